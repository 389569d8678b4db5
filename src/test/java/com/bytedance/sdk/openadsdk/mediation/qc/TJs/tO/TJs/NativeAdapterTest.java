/*
 * Checks zx's refusals and loads for unit "feed-1" against the shared tO_2 settings. The listener
 * keeps error codes in one list and each delivered ad list in another. Error codes depend on the
 * unit's ad type, on the two native switches and on the rd argument, 1 or 2.
 */
package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs;

import static org.junit.Assert.*;

import com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc.rd;
import com.bytedance.sdk.openadsdk.mediation.TJs.tO_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdapterTest {
    final List<Integer> errors = new ArrayList<>();
    final List<List<tO>> loads = new ArrayList<>();
    /**
     * The listener is declared as Asu but built from TJs, and it overrides only the error callback
     * and the list callback.
     */
    final Asu listener = new TJs() {
        public void tO(com.bytedance.sdk.openadsdk.mediation.qc.tO_2 adError) {
            errors.add(adError.code);
        }

        public void tO(List<tO> feedAdList) {
            loads.add(feedAdList);
        }
    };

    @Test
    public void loadChecksAnswerTheListener() {
        tO_2 settings = tO_2.Asu();
        // Both native switches are turned off first, so the refusals below do not depend on values
        // left by earlier code.
        settings.templateNativeEnabled = false;
        settings.selfRenderNativeEnabled = false;
        zx ad = new zx(RuntimeEnvironment.getApplication(), "feed-1");
        // No ad type is set for "feed-1" yet, so the load gets 40031.
        ad.tO(new rd(1), listener);
        settings.unitAdTypes.put("feed-1", 5);
        // Type 5 is right, but both switches are off: rd(1) gets 40035 and rd(2) gets 40038, so
        // the argument decides which refusal is reported.
        ad.tO(new rd(1), listener);
        ad.tO(new rd(2), listener);
        assertEquals(List.of(40031, 40035, 40038), errors);

        settings.templateNativeEnabled = true;
        // With the template switch on, rd(1) loads; the success is a list, and here it is empty.
        ad.tO(new rd(1), listener);
        // Null parameters are accepted too, and they lead to a second empty-list success rather
        // than an error.
        ad.tO(null, listener);
        assertEquals(List.of(List.of(), List.of()), loads);
        assertEquals("feed-1", ad.Asu());
        // As in the app-open test, the two getters are only checked against each other.
        assertEquals(ad.OFS(), ad.TJs());
    }
}
