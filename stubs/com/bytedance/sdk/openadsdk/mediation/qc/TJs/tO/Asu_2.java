// Stands in for the mediation ad SDK's ad loader base (not served): each load gets a new request id.
package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO;

import com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc.XUW;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs_2;

import java.util.UUID;

public abstract class Asu_2 {
    private volatile String requestId;

    public abstract String Asu();

    public abstract String TJs();

    public abstract String rd();

    public abstract String zx();

    public abstract TJs_2 tO();

    public abstract TJs_2 qc();

    public void tO(XUW adParams, com.bytedance.sdk.openadsdk.mediation.qc.TJs.OFS eventListener,
                   com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.OFS.Asu loadListener) {
        requestId = UUID.randomUUID().toString();
    }

    public void tO(com.bytedance.sdk.openadsdk.mediation.qc.TJs.qc.rd adParams,
                   com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.TJs.Asu loadListener) {
        requestId = UUID.randomUUID().toString();
    }

    // the request id of the current load
    public String OFS() {
        return requestId;
    }
}
