// Stands in for the mediation ad SDK's adapter native ad (not served). An adapter overrides what its
// network gives; the defaults are those of an ad without that asset.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.List;

public class PAGMNativeAd extends PAGMBaseAd {

    public String getIconUrl() {
        return null;
    }

    public boolean isVideo() {
        return false;
    }

    public String getTitle() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public String getActionText() {
        return null;
    }

    public View getMediaView() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(PAGMViewBinder viewBinder, List<View> clickViews) {
    }
}
