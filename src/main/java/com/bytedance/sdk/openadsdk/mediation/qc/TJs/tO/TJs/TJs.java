package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs;

/**
 * 信息流广告，加载回调
 */
public interface TJs extends Asu{

}
