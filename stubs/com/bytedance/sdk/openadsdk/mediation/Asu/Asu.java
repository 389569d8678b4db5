// Stands in for a mediation ad SDK type handed to an ad's interaction hooks (not served). No member
// of it is called here.
package com.bytedance.sdk.openadsdk.mediation.Asu;

public interface Asu {
}
