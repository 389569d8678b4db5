/*
 * Adapts an app-open ad to the base class Asu_2 by handing each call to one IoZ built in the
 * constructor from the context and ad unit id. The getters return the IoZ value, or a fixed
 * fallback when the field is null. Loading calls the base class first, then must pass two
 * tO_2.Asu() checks before IoZ gets the OFS() value, the params, the event listener and the load
 * callback, either at once or from a zx.tO callback. Showing posts the IoZ show call through a
 * Runnable.
 */
package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.OFS;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.TJs.tO.IoZ;
import com.bytedance.sdk.openadsdk.mediation.TJs.tO_2;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.KF;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.OFS;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc.XUW;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.Asu_2;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.zx;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用开屏广告适配器
 */
public class tO extends Asu_2 {

    /**
     * Assigned only in the constructor; the methods below fall back to fixed values when it is
     * null.
     */
    private IoZ tO_5;

    public tO(Context context, String adUnitId) {
        tO_5 = new IoZ(context, adUnitId);
    }

    /**
     * @return 查询广告位 id
     */
    @Override
    public String Asu() {
        if (tO_5 != null) {
            return tO_5.IJJ();
        }
        // The fallback here is the text "undefined", unlike the empty string the other string
        // getters return.
        return "undefined";
    }

    @Override
    public String TJs() {
        if (tO_5 != null) {
            return tO_5.TYW();
        }
        return "";
    }

    @Override
    public String rd() {
        if (tO_5 != null) {
            return tO_5.JM();
        }
        return "";
    }

    @Override
    public String zx() {
        if (tO_5 != null) {
            return tO_5.eGc();
        }
        return "";
    }

    /**
     * @return 检查广告是否有效，过期，加载、展示。
     */
    public boolean XUW() {
        if (tO_5 != null) {
            return tO_5.qc();
        }
        return false;
    }

    /**
     * @return 获取最高价格信息
     */
    @Override
    public TJs_2 tO() {
        if (tO_5 != null) {
            return tO_5.fyr();
        }
        return null;
    }

    /**
     * @return 获取最低价格信息
     */
    @Override
    public TJs_2 qc() {
        if (tO_5 != null) {
            return tO_5.OFS();
        }
        return null;
    }

    /**
     * @return 查询额外信息
     */
    public Map<String, Object> KF() {
        if (tO_5 != null) {
            return tO_5.nP();
        }
        // Gives a new empty map rather than null when there is no IoZ.
        return new HashMap<>();
    }

    /**
     * 加载广告
     *
     * @param adParams           广告参数
     * @param eventListener      广告展示监听，加载广告之前的监听设置
     * @param appOpenLoadAdEvent 广告加载结果回调，加载广告
     */
    @Override
    public void tO(XUW adParams, OFS eventListener, Asu appOpenLoadAdEvent) {
        // Base class handling runs before any check, so it happens even when the load is refused
        // below.
        super.tO(adParams, eventListener, appOpenLoadAdEvent);

        if (tO_5 != null) {
            // Each failed check stops the load; only a non-null listener is told why.
            if (!tO_2.Asu().tO(tO_5.JM(), 3)) {
                if (appOpenLoadAdEvent != null) {
                    appOpenLoadAdEvent.tO(new com.bytedance.sdk.openadsdk.mediation.qc.tO_2(40031,
                            com.bytedance.sdk.openadsdk.mediation.qc.tO_2.tO(40031)));
                }
                return;
            }

            // Second check; failure reports 40034 and skips the load.
            if (!tO_2.Asu().oy()) {
                if (appOpenLoadAdEvent != null) {
                    appOpenLoadAdEvent.tO(new com.bytedance.sdk.openadsdk.mediation.qc.tO_2(40034,
                            com.bytedance.sdk.openadsdk.mediation.qc.tO_2.tO(40034)));
                }
                return;
            }

            // Hands adParams.JiE() to IoZ before loading, so it is set on both load paths below.
            tO_5.tO(adParams.JiE());

            // When kUu() is true the load waits for the zx.tO callback; otherwise IoZ loads at
            // once on the calling thread.
            if (tO_2.Asu().kUu()) {
                zx.tO(new KF() {
                    @Override
                    public void tO() {
                        tO_5.tO(tO.this.OFS(), adParams, eventListener, appOpenLoadAdEvent);
                    }
                });
            } else {
                tO_5.tO(OFS(), adParams, eventListener, appOpenLoadAdEvent);
            }
        }
    }

    /**
     * 展示广告
     */
    public void tO(Activity activity) {
        if (tO_5 != null) {
            tO_5.qc((com.bytedance.sdk.openadsdk.mediation.Asu.Asu) null);

            // The show call is posted as a Runnable, and the field is checked again when it runs.
            com.bytedance.sdk.openadsdk.mediation.tO.Asu.Asu.qc(new Runnable() {
                @Override
                public void run() {
                    if (tO_5 != null) {
                        tO_5.tO(activity);
                    }
                }
            });
        }
    }

    /**
     * 注册开屏广告事件监听
     *
     * @param eventCallback 开屏广告展示回调，展示广告前已设置
     */
    public void tO(qc eventCallback) {
        if (tO_5 != null) {
            tO_5.tO(eventCallback);
        }
    }
    
}
