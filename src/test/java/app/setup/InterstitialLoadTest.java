/*
 * Checks the interstitial load cycle through Entire's static fields and
 * AdAndUiHelper.defaultInstance, which receives the load's answer. The fields persist between
 * tests, so each test sets interstitialAd or interstitialLoading before acting.
 */
package app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.torriria.vibe.nail.Entire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialLoadTest {
    /** The load answers AdAndUiHelper: the ad is kept; once shown and closed, the next one is loaded. */
    @Test
    public void loadedAdIsKeptAndReplacedAfterShow() {
        Entire.interstitialAd = null;
        Entire.interstitialLoading = false;
        // The ad is present as soon as this call returns, so the load has completed by then.
        Entire.launchEnableAds();
        PAGInterstitialAd ad = Entire.interstitialAd;
        assertNotNull(ad);
        assertFalse(Entire.interstitialLoading);
        // Showing with a null activity still leads to a replacement, a different object stored in
        // interstitialAd.
        ad.show(null);
        assertNotNull(Entire.interstitialAd);
        assertNotSame(ad, Entire.interstitialAd);
    }

    /** A failed load ends loading and reports the SDK's message. */
    @Test
    public void errorEndsLoadingAndReports() {
        Entire.interstitialLoading = true;
        // The log is cleared first, so the count of one covers only onError's message.
        ShadowLog.clear();
        AdAndUiHelper.defaultInstance.onError(new PAGErrorModel("no fill"));
        assertFalse(Entire.interstitialLoading);
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.msg.endsWith("=no fill")).count());
    }
}
