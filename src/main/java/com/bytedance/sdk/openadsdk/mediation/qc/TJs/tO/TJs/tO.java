package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs_2;

import java.util.List;
import java.util.Map;

/**
 * A single loaded native ad. Check tO() before registering views: a false result means the ad must
 * not be shown.
 */
public interface tO {

    /**
     * 用于设置广告展示时的监听。
     *
     * @param callback 广告结果回调
     */
    void tO(qc callback);

    @Nullable
    TJs_2 IoZ();

    @Nullable
    TJs_2 XUW();

    @Nullable
    String Asu();

    @Nullable
    String OFS();

    @Nullable
    String TJs();

    String oy();

    /**
     * 广告点击交互文本
     *
     * @return 广告点击交互文本信息
     */
    @Nullable
    @Deprecated
    String KF();

    String rY();

    String yU();

    @Nullable
    String zx();

    /**
     * 视频广告素材的相关信息
     *
     * @return 如果是视频广告，返回true；否则，返回false
     */
    @Deprecated
    boolean lsP();

    int Sw();

    /**
     * 视频广告素材的view,
     * 如果返回null，则认为是图片或者其他类型广告
     *
     * @return 可显示的视频广告View
     */
    View JiE();

    /**
     * 广告容器，可直接从此 view 获取广告宽高。
     *
     * @return 广告显示的view容器
     */
    @Nullable
    @Deprecated
    View rd();

    void oa();

    /**
     * @return 此次广告des 网络回调信息。
     */
    Map<String, Object> Kup();

    /**
     * @return 广告是否有效 false 时不能展示
     */
    boolean tO();

    @Deprecated
    com.bytedance.sdk.openadsdk.mediation.Asu.Asu qc();

    /**
     * 注册广告事件
     *
     * @param context        上下文
     * @param rootView       信息流父容器
     * @param clickViewList  需要触发点击事件的view
     * @param creativeViews  不希望被广告点击事件覆盖的 view
     * @param pagmViewBinder 信息流广告自渲染适配的各个视图
     */
    void tO(@NonNull Context context,
            @NonNull ViewGroup rootView,
            @NonNull List<View> clickViewList,
            @Nullable List<View> creativeViews,
            PAGMViewBinder pagmViewBinder);
}
