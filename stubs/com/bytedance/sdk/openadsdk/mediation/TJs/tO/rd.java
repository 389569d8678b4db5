// Stands in for the mediation ad SDK's native ad loader (not served). It has no network behind it:
// a load succeeds with no ads.
package com.bytedance.sdk.openadsdk.mediation.TJs.tO;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs.Asu;

import java.util.ArrayList;

public class rd {
    private final String adUnitId;
    private volatile String requestId;

    public rd(Context context, String adUnitId) {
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

    // the network that filled the ads: none here
    public String eGc() {
        return null;
    }

    public void tO(String requestId, com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc.rd adParams, Asu loadListener) {
        this.requestId = requestId;
        if (loadListener != null) {
            loadListener.tO(new ArrayList<>());
        }
    }
}
