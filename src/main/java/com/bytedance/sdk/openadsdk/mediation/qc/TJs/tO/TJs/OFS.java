package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs;

/**
 * 信息流广告展示监听回调
 */
public interface OFS extends com.bytedance.sdk.openadsdk.mediation.tO.qc.zx {

}
