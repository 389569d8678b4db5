package app.ads

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.torriria.vibe.nail.Entire

/** Follows a loaded interstitial: once shown it is used up; once closed the next one loads. */
class InterstitialAdCallback(private val ad: PAGInterstitialAd) : PAGInterstitialAdInteractionListener {
    override fun onAdShowed() {
        if (Entire.interstitialAd === ad) Entire.interstitialAd = null
    }

    override fun onAdClicked() {
    }

    override fun onAdDismissed() {
        Entire.launchEnableAds()
    }
}
