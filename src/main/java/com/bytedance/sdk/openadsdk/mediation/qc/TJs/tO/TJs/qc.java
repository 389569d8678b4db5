package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs;

import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdCallback;

/**
 * 信息流广告展示监听回调
 */
public interface qc extends PAGMNativeAdCallback, com.bytedance.sdk.openadsdk.mediation.tO.qc.zx {

}
