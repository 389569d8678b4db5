/*
 * Checks AdInfo, which wraps an ad adapter object and answers questions about reporting, ranking,
 * pricing, readiness, views and ordering. Tests build AdInfo over null, over a bare PAGMBaseAd, or
 * over anonymous adapters that override one method to supply a value or record a call. The
 * readiness test changes the shared AdRuleManager singleton and clears it again in finally.
 */
package com.bytedance.sdk.openadsdk.mediation.adinfo;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.core.ad.rule.AdRuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdInfoTest {
    /**
     * Builds an AdInfo with no adapter, with the given ad type, base price, exchange rate and
     * ratio, the last two as text.
     */
    private static AdInfo ad(int type, double base, String rate, String ratio) {
        AdInfo info = new AdInfo(null);
        info.setAdType(type);
        info.setBasePrice(base);
        info.setExchangeRate(rate);
        info.setRatio(ratio);
        return info;
    }

    @Test
    public void oneShotFlagsAndExtras() {
        AdInfo info = new AdInfo(null);
        // The first tryReport returns false and the next returns true, so only the first caller
        // sees false.
        assertFalse(info.tryReport());
        assertTrue(info.tryReport());
        // After an empty key, a null value and then 2 under "k", the extras hold only "k" mapped
        // to 2.
        info.putAdExtra("", 1);
        info.putAdExtra("k", null);
        info.putAdExtra("k", 2);
        assertEquals(Map.of("k", 2), info.getAdExtras());
    }

    @Test
    public void rankAndFallbackFollowTheSlot() {
        AdInfo info = new AdInfo(null);
        info.setSlotId("s1");
        info.setPrimaryLevel(3);
        info.setSecondaryLevel(4);
        // A matching slot gives the primary level, and any other slot gives 1.
        assertEquals(3, info.resolveRank("s1"));
        assertEquals(1, info.resolveRank("s2"));
        // The fallback uses the secondary level for the matching slot and gives 1 for a null slot.
        assertEquals(4, info.resolveFallback("s1"));
        assertEquals(1, info.resolveFallback(null));
    }

    @Test
    public void prices() {
        AdInfo bid = new AdInfo(new PAGMBaseAd() {
            public double getClientBiddingCpm() {
                return 2.0;
            }
        });
        bid.setAdType(1);
        bid.setBasePrice(3);
        bid.setExchangeRate("7");
        bid.setRatio("0.5");
        // With the bid CPM 2.0, rate 7 and ratio 0.5, the text is 2.0 × 7 × 0.5 = 7.0.
        assertEquals("7.0", bid.getPriceText());
        assertEquals("exact", bid.getPriceAccuracy());
        bid.setRatio("-2");
        // The negative ratio is not applied: the price is 2.0 × 7 = 14.0.
        assertEquals(14.0, bid.getPrice(), 0);
        bid.setExchangeRate("x");
        // An unparsable rate gives the base price 3 instead.
        assertEquals(3.0, bid.getPrice(), 0);

        AdInfo fallback = ad(3, 2, "3", "abc");
        // For type 3 with no adapter, the price is base 2 × rate 3 = 6.0 without the unparsable
        // ratio, while the effective price stays at the base 2.
        assertEquals(6.0, fallback.getPrice(), 0);
        assertEquals(2.0, fallback.getEffectivePrice(), 0);

        AdInfo net = ad(2, 5, "3", "1");
        net.setNetPrice(-1);
        net.setCpmValue(4);
        // For type 2, a negative net price gives an effective price of 0. The price text shows the
        // CPM value 4, and the net price text keeps −1.
        assertEquals(0.0, net.getEffectivePrice(), 0);
        assertEquals("4.0", net.getPriceText());
        assertEquals("-1", net.getNetPriceText());
        net.setPriceUndefined(true);
        assertEquals("undefined", net.getPriceAccuracy());
    }

    @Test
    public void readinessFallsBackToTheRules() {
        AdInfo noApi = new AdInfo(new PAGMBaseAd());
        AdInfo broken = new AdInfo(new PAGMBaseAd() {
            public AdIsReadyStatus isReadyStatus() {
                throw new IllegalStateException("adapter");
            }
        });
        AdInfo ready = new AdInfo(new PAGMBaseAd() {
            public AdIsReadyStatus isReadyStatus() {
                return AdIsReadyStatus.AD_IS_READY;
            }
        });
        // A bare adapter counts as ready while its sign is not blocked.
        assertTrue(noApi.isReady("sign"));
        AdRuleManager.getInstance().blockedSigns.add("sign");
        try {
            assertFalse(noApi.isReady("sign"));
            // With the sign blocked, a bare adapter and a throwing status are not ready, but an
            // adapter reporting AD_IS_READY is still ready.
            assertFalse(broken.isReady("sign"));
            assertTrue(ready.isReady("sign"));
        } finally {
            // The rule manager is a shared singleton, so the block must be undone for later tests.
            AdRuleManager.getInstance().blockedSigns.clear();
        }
    }

    @Test
    public void nativeLogoIsDetachedFromItsParent() {
        View logo = new View(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(logo);
        AdInfo info = new AdInfo(new PAGMNativeAd() {
            public View getAdLogoView() {
                return logo;
            }
        });
        // Fetching the logo also removes it from its old parent, and a native adapter gives media
        // type 1.
        assertSame(logo, info.getLogoView());
        assertNull(logo.getParent());
        assertEquals(1, info.getMediaType());
    }

    @Test
    public void registersClickCreativeAndDownloadViews() {
        List<View> registered = new ArrayList<>();
        AdInfo info = new AdInfo(new PAGMNativeAd() {
            public void registerViewForInteraction(PAGMViewBinder viewBinder, List<View> clickViews) {
                registered.addAll(clickViews);
            }
        });
        View click = new View(RuntimeEnvironment.getApplication());
        View creative = new View(RuntimeEnvironment.getApplication());
        View download = new View(RuntimeEnvironment.getApplication());
        List<View> creatives = new ArrayList<>(List.of(creative));
        info.registerInteraction(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()),
                List.of(click), creatives, List.of(download), null);
        // Click, creative and download views reach the adapter in that order, and the caller's
        // creative list stays as it was given.
        assertEquals(List.of(click, creative, download), registered);
        assertEquals(List.of(creative), creatives);
    }

    @Test
    public void ordersByRankThenSubRank() {
        List<AdInfo> ads = new ArrayList<>();
        for (int[] r : new int[][]{{3, 0}, {2, 5}, {2, 1}}) {
            AdInfo info = new AdInfo(null);
            info.setRank(r[0]);
            info.setSubRank(r[1]);
            ads.add(info);
        }
        List<AdInfo> sorted = new ArrayList<>(ads);
        Collections.sort(sorted);
        // Lower rank sorts first, and the sub-rank breaks ties: (2,1), (2,5), (3,0).
        assertEquals(List.of(ads.get(2), ads.get(1), ads.get(0)), sorted);
        assertEquals(1, ads.get(0).compareRank(null));
    }
}
