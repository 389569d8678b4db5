// Stands in for the mediation ad SDK's adapter ad base (not served). An adapter overrides what its
// network reports; the defaults are what a network without that API gives.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PAGMBaseAd {

    public enum AdIsReadyStatus {
        AD_IS_READY,
        ADN_NO_READY_API
    }

    public boolean isAdnPreload() {
        return false;
    }

    public AdIsReadyStatus isReadyStatus() {
        return AdIsReadyStatus.ADN_NO_READY_API;
    }

    public JSONObject getAdnEventExtra() {
        return null;
    }

    public String getReqId() {
        return null;
    }

    public double getClientBiddingCpm() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getSubAdnName() {
        return null;
    }
}
