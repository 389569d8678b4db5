// Stands in for the Pangle (PAG) ad SDK's interstitial load callback, which is not served.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public interface PAGInterstitialAdLoadCallback {
    void onAdLoaded(PAGInterstitialAd ad);

    void onError(PAGErrorModel error);
}
