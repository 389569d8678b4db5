// Stands in for the Pangle (PAG) ad SDK's interstitial ad, which is not served. A plain ad: a load
// answers with a blank ad through its callback; showing it does what a blank ad would: it is shown
// and, having nothing to display, closed again.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String adUnitId, PAGInterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new PAGInterstitialAd());
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdDismissed();
        }
    }
}
