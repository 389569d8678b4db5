// Stands in for the mediation ad SDK's native load parameters (not served).
package com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc;

public class rd {
    // 1: template rendering, 2: self-rendering
    private final int renderType;

    public rd(int renderType) {
        this.renderType = renderType;
    }

    public int JiE() {
        return renderType;
    }
}
