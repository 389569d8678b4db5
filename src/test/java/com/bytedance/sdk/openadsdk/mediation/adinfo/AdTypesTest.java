/*
 * Checks AdTypes in both directions: network codes against their names, and the ad-type name
 * picked from an ad type, a second int and, for type 5, a NativeRenderInfo plus a last int.
 */
package com.bytedance.sdk.openadsdk.mediation.adinfo;

import static org.junit.Assert.*;

import com.bytedance.sdk.openadsdk.mediation.core.config.NativeRenderInfo;

import org.junit.Test;

public class AdTypesTest {
    @Test
    public void adnNamesAndCodesRoundTrip() {
        for (int code : new int[]{1, 2, 5, -1}) {
            // Each code must come back unchanged after going to a name and back, including -1.
            assertEquals(code, AdTypes.getAdnCode(AdTypes.getAdnName(code)));
        }
        assertEquals(0, AdTypes.getAdnCode(AdTypes.getAdnName(0)));
        // More than one name can lead to the same code: "admob_v2" also gives 2.
        assertEquals(2, AdTypes.getAdnCode("admob_v2"));
        // This spelling is not recognised and falls back to -1.
        assertEquals(-1, AdTypes.getAdnCode("AdMob"));
    }

    @Test
    public void adTypeNames() {
        assertEquals("FullVideo", AdTypes.getAdTypeName(10, 2));
        // Type 10 has a name only for some values of the second argument; with 3 there is none, so
        // the result is null.
        assertNull(AdTypes.getAdTypeName(10, 3));
        // For type 5 the NativeRenderInfo picks the wording: 2 gives self-rendering and 0 gives
        // template rendering.
        assertEquals("native-self-rendering", AdTypes.getAdTypeName(5, 0, new NativeRenderInfo(2), 1));
        assertEquals("native-template rendering", AdTypes.getAdTypeName(5, 0, new NativeRenderInfo(0), 1));
        // With no render info, type 5 still comes out as self-rendering.
        assertEquals("native-self-rendering", AdTypes.getAdTypeName(5, 0, null, 0));
    }
}
