// Stands in for the mediation ad SDK's task run once the SDK is ready (not served).
package com.bytedance.sdk.openadsdk.mediation.qc.TJs;

public interface KF {
    void tO();
}
