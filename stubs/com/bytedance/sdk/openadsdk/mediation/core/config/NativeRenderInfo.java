// Stands in for the mediation ad SDK's native render setting (not served): how a native ad is drawn.
package com.bytedance.sdk.openadsdk.mediation.core.config;

public class NativeRenderInfo {
    // 1: template rendering, 2: self-rendering
    private final int renderType;

    public NativeRenderInfo(int renderType) {
        this.renderType = renderType;
    }

    public int getRenderType() {
        return renderType;
    }
}
