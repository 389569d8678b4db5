// Stands in for the mediation ad SDK's app-open load parameters (not served).
package com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc;

public class XUW {
    private final int timeout;

    public XUW(int timeout) {
        this.timeout = timeout;
    }

    public int JiE() {
        return timeout;
    }
}
