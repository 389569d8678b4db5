// Stands in for the mediation ad SDK's app-open ad show callback (not served).
package com.bytedance.sdk.openadsdk.mediation.adapter.appopenad;

public interface PAGMAppOpenAdCallback {
}
