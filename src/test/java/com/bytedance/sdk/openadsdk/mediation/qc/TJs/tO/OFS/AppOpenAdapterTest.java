/*
 * Exercises tO, built from the application and a unit id, against the process-wide tO_2 settings.
 * Each test sets the unit's ad type and the two flags that ad() writes, calls a load, and then
 * reads the listener: errors are kept by code and successes are counted in loads. Each test uses
 * its own unit id, so map entries another test leaves in the shared settings do not change its
 * result. The first test checks the refusals, the second a load and a show, and the third a load
 * that is held until zx.markReady().
 */
package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.OFS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc.XUW;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.OFS;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.zx;
import com.bytedance.sdk.openadsdk.mediation.TJs.tO_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdapterTest {
    /**
     * tO_2.Asu() always returns the same instance, so any field written here stays set for every
     * later reader in the process.
     */
    final tO_2 settings = tO_2.Asu();
    final XUW params = new XUW(3000);
    final List<Integer> errors = new ArrayList<>();
    int loads;
    /**
     * The no-argument callback counts completed loads, and the error callback keeps only the code,
     * in the order the errors arrive.
     */
    final Asu listener = new Asu() {
        public void tO() {
            loads++;
        }

        public void tO(com.bytedance.sdk.openadsdk.mediation.qc.tO_2 adError) {
            errors.add(adError.code);
        }
    };

    /**
     * This always turns appOpenEnabled on, so a test that needs the disabled case has to clear it
     * after calling this, as the first test does.
     */
    private tO ad(String unitId, boolean waitForStart) {
        settings.appOpenEnabled = true;
        settings.waitForStart = waitForStart;
        return new tO(RuntimeEnvironment.getApplication(), unitId);
    }

    @Test
    public void loadChecksAnswerTheListener() {
        tO ad = ad("open-1", false);
        // "open-1" has no ad type in the settings yet, so this load is refused with 40031.
        ad.tO(params, null, listener);
        settings.unitAdTypes.put("open-1", 5);
        // Type 5 is the native type in tO_2's map, not app open (3), so this load gets the same
        // 40031.
        ad.tO(params, null, listener);
        settings.unitAdTypes.put("open-1", 3);
        settings.appOpenEnabled = false;
        // With the type now right but app open switched off, the error changes to 40034.
        ad.tO(params, null, listener);
        assertEquals(List.of(40031, 40031, 40034), errors);
        assertEquals(0, loads);
    }

    @Test
    public void loadsThenShowsOnTheMainThread() {
        settings.unitAdTypes.put("open-2", 3);
        tO ad = ad("open-2", false);
        // waitForStart is false, so the load completes before tO returns; the count is checked on
        // the very next line without idling.
        ad.tO(params, new OFS() {}, listener);
        assertEquals(1, loads);
        assertTrue(ad.XUW());
        assertEquals("open-2", ad.Asu());
        // The two getters must agree; the test checks only that they are equal, not what they
        // return.
        assertEquals(ad.OFS(), ad.TJs());
        // XUW() is still true right after the show call and turns false only once the main looper
        // has run. So the show is posted to the main thread and not run inline.
        ad.tO(Robolectric.buildActivity(Activity.class).get());
        assertTrue(ad.XUW());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.XUW());
    }

    @Test
    public void deferredStartWaitsForTheGate() {
        settings.unitAdTypes.put("open-3", 3);
        tO ad = ad("open-3", true);
        // With waitForStart on, the load is held: no load callback has fired when the call
        // returns.
        ad.tO(params, null, listener);
        assertEquals(0, loads);
        // Releasing the start gate runs the held load at once, so the count is 1 without any
        // idling.
        zx.markReady();
        assertEquals(1, loads);
    }
}
