// Stands in for the mediation ad SDK's ad error (not served): a code and its message.
package com.bytedance.sdk.openadsdk.mediation.qc;

public class tO_2 {
    public final int code;
    public final String message;

    public tO_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static String tO(int code) {
        switch (code) {
            case 40031:
                return "ad unit does not match the ad type";
            case 40034:
                return "app open ads are disabled";
            case 40035:
                return "template native ads are disabled";
            case 40038:
                return "self-rendering native ads are disabled";
            default:
                return "error " + code;
        }
    }
}
