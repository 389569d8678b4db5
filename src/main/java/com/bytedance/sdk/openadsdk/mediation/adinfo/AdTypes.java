/*
 * Converts between numeric ad network or ad type codes and their names. getAdnName and getAdnCode
 * map network codes 1, 2, 5 and -1 in both directions, and the two getAdTypeName overloads turn an
 * ad type code, plus a format for type 10, into a label; the longer overload also picks template
 * or self rendering for type 5.
 */
package com.bytedance.sdk.openadsdk.mediation.adinfo;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.core.config.NativeRenderInfo;

/**
 * @功能简述: 广告类型
 */
public final class AdTypes {
    /**
     * Any other code, including the 0 that getAdnCode returns for empty input, gives an empty
     * string.
     */
    public static String getAdnName(int adn) {
        if (adn == 2) {
            return "admob";
        } else if (adn == 1) {
            return "pangle";
        } else if (adn == 5) {
            return "unity";
        } else if (adn == -1) {
            return "custom";
        }
        return "";
    }

    /**
     * Types 3 and 4 share one label; type 10 depends on adFormat, and a format other than 1 or 2,
     * like any unlisted type, returns null.
     */
    public static String getAdTypeName(int pagmAdType, int adFormat) {
        switch (pagmAdType) {
            case 3:
            case 4:
                return "Splash";
            case 1:
                return "Banner";
            case 2:
                return "Interstitial";
            case 8:
                return "FullVideo";
            case 7:
                return "RewardVideo";
            case 5:
                return "Native";
            case 9:
                return "Draw";
            case 10:
                if (adFormat == 1) {
                    return "Interstitial";
                } else if (adFormat == 2) {
                    return "FullVideo";
                }
                break;
        }
        return null;
    }

    /**
     * Empty or null input gives 0. "admob" is matched as a case-sensitive prefix, so "admob_x"
     * gives 2 but "AdMob" gives -1, while "pangle" and "unity" match ignoring case; any other name
     * gives -1, which getAdnName maps back to "custom".
     */
    public static int getAdnCode(String adn) {
        if (TextUtils.isEmpty(adn)) {
            return 0;
        }
        if (adn.startsWith("admob")) {
            return 2;
        } else if (adn.equalsIgnoreCase("pangle")) {
            return 1;
        } else if (adn.equalsIgnoreCase("unity")) {
            return 5;
        }
        return -1;
    }

    public static String getAdTypeName(int pagmAdType, int adFormat, NativeRenderInfo renderInfo, int renderType) {
        switch (pagmAdType) {
            case 3:
            case 4:
                return "Splash";
            case 1:
                return "Banner";
            case 2:
                return "Interstitial";
            case 8:
                return "FullVideo";
            case 7:
                return "RewardVideo";
            case 5:
                // A renderInfo render type of 1 or 2 decides first; otherwise the renderType
                // argument decides, where only 1 means template and any other value means self
                // rendering.
                if (renderInfo != null) {
                    int rendertype = renderInfo.getRenderType();
                    if (rendertype == 1) {
                        return "native-template rendering";
                    } else if (rendertype == 2) {
                        return "native-self-rendering";
                    }
                }
                if (renderType == 1) {
                    return "native-template rendering";
                } else {
                    return "native-self-rendering";
                }
            case 9:
                return "NativeDraw";
            // Type 10 labels here differ from the two-argument overload; any other format breaks
            // out of the switch and returns null.
            case 10:
                if (adFormat == 1) {
                    return "intersertialfull -interstital";
                } else if (adFormat == 2) {
                    return "Internal Full — Full Video";
                }
                break;
        }
        return null;
    }
}
