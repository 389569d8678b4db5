// Stands in for the mediation ad SDK's native ad show callback (not served).
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

public interface PAGMNativeAdCallback {
}
