// Stands in for the mediation ad SDK's base of the show callbacks (not served).
package com.bytedance.sdk.openadsdk.mediation.tO.qc;

public interface zx {
}
