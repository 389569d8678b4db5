package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.OFS;

import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdCallback;
import com.bytedance.sdk.openadsdk.mediation.tO.qc.zx;

/**
 * 应用开屏广告展示监听回调
 */
public interface qc extends PAGMAppOpenAdCallback, zx {

}
