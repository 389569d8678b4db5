// Stands in for the mediation ad SDK's show listener given to a load (not served).
package com.bytedance.sdk.openadsdk.mediation.qc.TJs;

public interface OFS {
}
