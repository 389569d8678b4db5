/*
 * Sets up the application at start-up. It stores itself and a Navigator in companion fields, then
 * hands each named step of STARTUP_STEPS, in list order, to FeatureLambda.FUNC_12. The companion's
 * launch functions read and write shared static state. pendingMessage links launchDeviceInfo to
 * launchRunSyncTask, the MMKV consent flag links launchConsent to launchConsentFlag, and the
 * remoteConfig map feeds both launchFetchRemoteConfig and launchScheduling. The interstitial
 * fields keep launchEnableAds from starting a second load while one is loaded or loading.
 */
package com.torriria.vibe.nail

import android.app.Application
import android.os.Build
import app.ads.AdErrorReporter
import app.retry.LogSink
import app.setup.AdAndUiHelper
import app.settings.FeatureLambda
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.tencent.mmkv.MMKV

/**
 * The app's Application: holds the interstitial ad state and runs the startup steps.
 */
class Entire : Application() {
    override fun onCreate() {
        super.onCreate()
        // app and navigator must be set before the steps run, because each launch function reads
        // app.
        app = this
        navigator = Navigator(this)
        // each step by its name, through the startup-step dispatcher
        for (step in STARTUP_STEPS) FeatureLambda.FUNC_12.invoke(step)
    }

    companion object {
        /**
         * The steps run in this order. Reordering can leave a later step reading state that an
         * earlier one has not filled yet.
         */
        @JvmField val STARTUP_STEPS = listOf("init_sdks", "consent", "device_info", "fetch_remote_config", "scheduling",
            "start_tracking", "referrer", "run_sync_task", "consent_flag", "enable_ads")
        const val INTERSTITIAL_UNIT_ID = "interstitial"
        const val KEY_CONSENT = "consent"
        const val KEY_DEVICE_INFO = "device_info"
        const val CONFIG_POLL_INTERVAL = "poll_interval_millis"

        @JvmField var interstitialAd: PAGInterstitialAd? = null
        @JvmField var interstitialLoading: Boolean = false
        /**
         * Stays at 30 000 ms unless launchScheduling finds a remote value that parses as a Long.
         */
        @JvmField var pollIntervalMillis: Long = 30_000L
        @JvmField var fastPathEnabled: Boolean = false
        /**
         * Empty until launchDeviceInfo fills it.
         */
        @JvmField var pendingMessage: String = ""
        /** The remote config as last fetched and activated. */
        @JvmField val remoteConfig = HashMap<String, FirebaseRemoteConfigValue>()
        lateinit var navigator: Navigator
        lateinit var app: Entire

        @JvmStatic fun launchInitSdks() {
            // MMKV must be initialised before any defaultMMKV() call in the later steps.
            MMKV.initialize(app)
        }

        /** Consent as a consent platform stored it (IAB TCF keys in the default preferences). */
        @JvmStatic fun launchConsent() {
            val prefs = app.getSharedPreferences(app.packageName + "_preferences", MODE_PRIVATE)
            // Consent counts as granted when gdprApplies is anything but 1 (a missing key reads as
            // 0), or when a non-empty TC string is stored. For example, gdprApplies = 1 with no TC
            // string gives false.
            val granted = prefs.getInt("IABTCF_gdprApplies", 0) != 1 || !prefs.getString("IABTCF_TCString", null).isNullOrEmpty()
            MMKV.defaultMMKV().putBoolean(KEY_CONSENT, granted)
        }

        @JvmStatic fun launchFetchRemoteConfig() {
            // Each entry is formatted by FUNC_10 on its own line. An empty map gives an empty
            // string.
            val entries = remoteConfig.entries.joinToString("\n") { FeatureLambda.FUNC_10.invoke(it) as String }
            AdErrorReporter.report("remote_config", "entries", entries, 24)
        }

        @JvmStatic fun launchStartTracking() {
            LogSink.sendEvent(app, "app_start", 0)
        }

        @JvmStatic fun launchReferrer() {
            // The installer package may be null, for example when the app was side-loaded.
            // orEmpty() then sends an empty string.
            LogSink.sendValueEvent(app, app.packageManager.getInstallerPackageName(app.packageName).orEmpty(), 0)
        }

        @JvmStatic fun launchRunSyncTask() {
            // This sends an empty string unless launchDeviceInfo has already run.
            LogSink.sendEvent(app, pendingMessage, 0)
        }

        @JvmStatic fun launchScheduling() {
            // The default is replaced only by a value that parses as a Long. A missing key or a
            // value like "abc" leaves 30 000.
            remoteConfig[CONFIG_POLL_INTERVAL]?.asString()?.toLongOrNull()?.let { pollIntervalMillis = it }
        }

        /** Loads the next interstitial unless one is loaded or loading; AdAndUiHelper takes the answer. */
        @JvmStatic fun launchEnableAds() {
            // This guard stops duplicate loads. Nothing here clears interstitialLoading, so
            // another load starts only after the receiver of the result resets it.
            if (interstitialAd != null || interstitialLoading) return
            interstitialLoading = true
            PAGInterstitialAd.loadAd(INTERSTITIAL_UNIT_ID, AdAndUiHelper.defaultInstance)
        }

        @JvmStatic fun launchDeviceInfo() {
            // The result has the form manufacturer and model, the Android release with its SDK
            // level in brackets, then the first configured locale, with parts separated by
            // semicolons.
            pendingMessage = "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}); ${app.resources.configuration.locales[0]}"
            MMKV.defaultMMKV().putString(KEY_DEVICE_INFO, pendingMessage)
        }

        @JvmStatic fun launchConsentFlag() {
            // The event is named "consent_granted" or "consent_denied". If no consent value is
            // stored, the read defaults to false and "consent_denied" is sent.
            LogSink.sendFlagEvent(app, KEY_CONSENT + if (MMKV.defaultMMKV().getBoolean(KEY_CONSENT, false)) "_granted" else "_denied", 0)
        }
    }
}
