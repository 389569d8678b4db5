// Stands in for the mediation ad SDK's app-open ad (not served). It is a blank ad: a load succeeds at
// once and the ad stays ready until it is shown; showing it displays nothing.
package com.bytedance.sdk.openadsdk.mediation.TJs.tO;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.qc.TJs.OFS;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc.XUW;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.OFS.Asu;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.OFS.qc;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs_2;

import java.util.HashMap;
import java.util.Map;

public class IoZ {
    private final String adUnitId;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private volatile String requestId;
    private volatile boolean ready;

    public IoZ(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String IJJ() {
        return adUnitId;
    }

    // the unit id the settings know the ad by
    public String JM() {
        return adUnitId;
    }

    public String TYW() {
        return requestId;
    }

    // the network that filled the ad: none for a blank ad
    public String eGc() {
        return null;
    }

    public boolean qc() {
        return ready;
    }

    // highest and lowest price: a blank ad has none
    public TJs_2 fyr() {
        return null;
    }

    public TJs_2 OFS() {
        return null;
    }

    public Map<String, Object> nP() {
        return extraInfo;
    }

    // load timeout: a blank ad loads at once
    public void tO(int timeout) {
    }

    public void tO(String requestId, XUW adParams, OFS eventListener, Asu loadListener) {
        this.requestId = requestId;
        ready = true;
        if (loadListener != null) {
            loadListener.tO();
        }
    }

    public void qc(com.bytedance.sdk.openadsdk.mediation.Asu.Asu interaction) {
    }

    public void tO(Activity activity) {
        ready = false;
    }

    // a blank ad has no show events to report
    public void tO(qc eventCallback) {
    }
}
