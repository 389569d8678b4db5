/*
 * Adapts a feed ad to Asu_2 by delegating to one rd built in the constructor from the context and
 * ad unit id. Loading calls the base class, then checks the rd JM() value and, by ad type from
 * adParams.JiE(), a per-type tO_2.Asu() flag before handing OFS(), the params and the listener to
 * rd. The price getters return null; the string getters return the rd value, or null without one,
 * except rd() which gives an empty string.
 */
package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.TJs.tO.rd;
import com.bytedance.sdk.openadsdk.mediation.TJs.tO_2;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.Asu_2;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs_2;

public class zx extends Asu_2 {
    private static final String tO = "zx";
    private rd qc;

    @Override
    public void tO(com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc.rd adParams, Asu loadListener) {
        // Base class runs first, even if a check below refuses the load.
        super.tO(adParams, loadListener);

        if (qc != null) {
            // Same check as the app-open adapter but with the number 5; failure reports 40031.
            if (!tO_2.Asu().tO(qc.JM(), 5)) {
                if (loadListener != null) {
                    loadListener.tO(new com.bytedance.sdk.openadsdk.mediation.qc.tO_2(40031,
                            com.bytedance.sdk.openadsdk.mediation.qc.tO_2.tO(40031)));
                }
                return;
            }
            // A null adParams skips both type checks and goes straight to the load.
            if (adParams != null) {
                // Type 1 needs yO() and fails with 40035; type 2 needs pWy() and fails with 40038;
                // any other value loads with no type check.
                if (adParams.JiE() == 1) {
                    if (!tO_2.Asu().yO()) {
                        if (loadListener != null) {
                            loadListener.tO(new com.bytedance.sdk.openadsdk.mediation.qc.tO_2(40035,
                                    com.bytedance.sdk.openadsdk.mediation.qc.tO_2.tO(40035)));
                        }
                        return;
                    }
                } else if (adParams.JiE() == 2) {
                    if (!tO_2.Asu().pWy()) {
                        if (loadListener != null) {
                            loadListener.tO(new com.bytedance.sdk.openadsdk.mediation.qc.tO_2(40038,
                                    com.bytedance.sdk.openadsdk.mediation.qc.tO_2.tO(40038)));
                        }
                        return;
                    }
                }
            }

            // Reached only when every check passes; a refused load returns before this with at
            // most one error sent.
            qc.tO(OFS(), adParams, loadListener);
        }
    }

    /**
     * 无作用
     */
    @Override
    public TJs_2 tO() {
        return null;
    }

    /**
     * 无作用
     */
    @Override
    public TJs_2 qc() {
        return null;
    }

    public zx(Context context, String adUnitId) {
        qc = new rd(context, adUnitId);
    }

    @Override
    public String Asu() {
        if (qc != null) {
            return qc.IJJ();
        }
        return null;
    }

    @Override
    public String TJs() {
        if (qc != null) {
            return qc.TYW();
        }
        return null;
    }

    @Override
    public String rd() {
        if (qc != null) {
            return qc.JM();
        }
        // Returns an empty string rather than null, unlike the other string getters here.
        return "";
    }

    @Override
    public String zx() {
        if (qc != null) {
            return qc.eGc();
        }
        return null;
    }
}
