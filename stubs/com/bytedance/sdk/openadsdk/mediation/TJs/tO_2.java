// Stands in for the mediation ad SDK's settings (not served). Every answer comes from a setting that
// the host (or a test) puts here.
package com.bytedance.sdk.openadsdk.mediation.TJs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class tO_2 {
    private static final tO_2 instance = new tO_2();

    // ad unit id -> the ad type it is set up for (3: app open, 5: native)
    public final Map<String, Integer> unitAdTypes = new ConcurrentHashMap<>();
    public volatile boolean appOpenEnabled;
    public volatile boolean templateNativeEnabled;
    public volatile boolean selfRenderNativeEnabled;
    // app-open loads wait for the start gate (qc.TJs.zx)
    public volatile boolean waitForStart;

    public static tO_2 Asu() {
        return instance;
    }

    public boolean tO(String adUnitId, int adType) {
        Integer type = adUnitId == null ? null : unitAdTypes.get(adUnitId);
        return type != null && type == adType;
    }

    public boolean oy() {
        return appOpenEnabled;
    }

    public boolean yO() {
        return templateNativeEnabled;
    }

    public boolean pWy() {
        return selfRenderNativeEnabled;
    }

    public boolean kUu() {
        return waitForStart;
    }
}
