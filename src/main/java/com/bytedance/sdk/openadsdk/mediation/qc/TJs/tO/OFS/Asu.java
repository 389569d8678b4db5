package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.OFS;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.qc.tO_2;

/**
 * 应用开屏广告加载事件回调
 */
public interface Asu {


    /**
     * 广告加载成功
     */
    void tO();

    /**
     * 广告加载失败
     *
     * @param adError 错误原因
     */
    void tO(@NonNull tO_2 adError);
}
