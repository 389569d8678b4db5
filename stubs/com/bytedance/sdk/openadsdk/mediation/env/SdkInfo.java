// Stands in for the mediation ad SDK's build information (not served). The host sets the tag.
package com.bytedance.sdk.openadsdk.mediation.env;

public class SdkInfo {
    public static String sdkTag;

    public static String getSdkTag() {
        return sdkTag;
    }
}
