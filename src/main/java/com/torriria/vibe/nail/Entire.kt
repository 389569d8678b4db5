package com.torriria.vibe.nail

import android.app.Application
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd

/**
 * The app's Application: holds the interstitial ad state and runs the startup steps.
 */
class Entire : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        navigator = Navigator(this)
    }

    companion object {
        @JvmField var interstitialAd: PAGInterstitialAd? = null
        @JvmField var interstitialLoading: Boolean = false
        @JvmField var pollIntervalMillis: Long = 30_000L
        @JvmField var fastPathEnabled: Boolean = false
        @JvmField var pendingMessage: String = ""
        lateinit var navigator: Navigator
        lateinit var app: Entire

        @JvmStatic fun launchInitSdks() { TODO() }
        @JvmStatic fun launchConsent() { TODO() }
        @JvmStatic fun launchFetchRemoteConfig() { TODO() }
        @JvmStatic fun launchStartTracking() { TODO() }
        @JvmStatic fun launchReferrer() { TODO() }
        @JvmStatic fun launchRunSyncTask() { TODO() }
        @JvmStatic fun launchScheduling() { TODO() }
        @JvmStatic fun launchEnableAds() { TODO() }
        @JvmStatic fun launchDeviceInfo() { TODO() }
        @JvmStatic fun launchConsentFlag() { TODO() }
    }
}
