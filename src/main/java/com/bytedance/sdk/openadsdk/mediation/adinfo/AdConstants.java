/*
 * Shared static settings: an SDK tag read once at class load and a mutable enabled switch.
 */
package com.bytedance.sdk.openadsdk.mediation.adinfo;

import com.bytedance.sdk.openadsdk.mediation.env.SdkInfo;

/**
 * @功能简述: 聚合SDK广告相关的常量
 */
public class AdConstants {
    public static final String sdkTag = SdkInfo.getSdkTag();
    public static boolean enabled = true;

}
