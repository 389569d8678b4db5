// Stands in for the mediation ad SDK's ad rule manager (not served). The signs it blocks are set by
// its caller.
package com.bytedance.sdk.openadsdk.mediation.core.ad.rule;

import com.bytedance.sdk.openadsdk.mediation.adinfo.AdInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AdRuleManager {
    private static final AdRuleManager instance = new AdRuleManager();

    public final Set<String> blockedSigns = new CopyOnWriteArraySet<>();

    public static AdRuleManager getInstance() {
        return instance;
    }

    public boolean isBlocked(String sign, AdInfo adInfo) {
        return sign != null && blockedSigns.contains(sign);
    }
}
