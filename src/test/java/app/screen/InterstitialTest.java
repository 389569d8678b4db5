/*
 * Checks the delayed interstitial on HornActivity. The ad held in the static Entire.interstitialAd
 * is shown only after the main looper has run for Entire.pollIntervalMillis following setup. It is
 * not shown when no ad is present or the activity is finishing. countingAd counts onAdShowed calls
 * in shown, and idleFor moves the main looper's clock forward in steps.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.torriria.vibe.coma.HornActivity;
import com.torriria.vibe.nail.Entire;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * JUnit makes a new instance for each test, so this count starts at zero in each one.
     */
    private int shown;

    private PAGInterstitialAd countingAd() {
        PAGInterstitialAd ad = new PAGInterstitialAd();
        ad.setAdInteractionCallback(new PAGInterstitialAdInteractionListener() {
            public void onAdShowed() { shown++; }
            public void onAdClicked() { }
            public void onAdDismissed() { }
        });
        return ad;
    }

    /** Shows the ad only once the poll interval has passed after the screen came up. */
    @Test
    public void showsLoadedAdAfterInterval() {
        // The ad field is static and shared by all tests, so each test sets it before building the
        // activity.
        Entire.interstitialAd = countingAd();
        Robolectric.buildActivity(HornActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Entire.pollIntervalMillis / 2));
        assertEquals(0, shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Entire.pollIntervalMillis / 2));
        assertEquals(1, shown);
    }

    /** No ad at the time of the check, or a screen that is finishing: nothing is shown. */
    @Test
    public void noAdOrFinishingShowsNothing() {
        Entire.interstitialAd = null;
        Robolectric.buildActivity(HornActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Entire.pollIntervalMillis));
        // The ad is set only after the first activity's check has run, so that check found no ad.
        Entire.interstitialAd = countingAd();
        Robolectric.buildActivity(HornActivity.class).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Entire.pollIntervalMillis));
        assertEquals(0, shown);
    }
}
