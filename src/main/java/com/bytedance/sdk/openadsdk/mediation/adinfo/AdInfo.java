/*
 * Wraps one mediated ad (a PAGMBaseAd) with the ranking, pricing and reporting data the mediation
 * layer attaches to it. Setters fill these fields after construction, and getters derive values
 * from them, such as a price whose formula depends on adType and a ready state that falls back to
 * AdRuleManager when the adapter has no ready API. Many methods delegate to the wrapped ad,
 * casting it to PAGMNativeAd for native content and view registration, and return empty or null
 * defaults when no ad is wrapped. Instances sort by rank, then subRank. The try* methods act as
 * one-shot flags for firing, reporting and notifying.
 */
package com.bytedance.sdk.openadsdk.mediation.adinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.feed.FeedAdCallback;
import com.bytedance.sdk.openadsdk.mediation.core.ad.rule.AdRuleManager;
import com.bytedance.sdk.openadsdk.mediation.util.log.AdLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @功能简述: 聚合SDK广告信息，包含广告相关的所有信息
 */
public class AdInfo implements Comparable {

    /**
     * Flags behind tryFire, tryReport and tryNotify; each starts false and is set true by the
     * first call to its method.
     */
    private volatile boolean fired = false;
    private volatile boolean reported = false;
    private volatile boolean notified = false;
    private volatile boolean consumed = false;
    /**
     * Written only through setPreloaded and read by isPreloaded.
     */
    private volatile boolean preloaded = false;

    /**
     * Used by getPrice for publisher-defined and fallback entries, as the bidding default when no
     * client bid CPM is known, and as getPrice's final default.
     */
    private double basePrice = 0.0;
    /**
     * Read only for entries whose adType is 2; negative values become 0 in getPrice and
     * getEffectivePrice and "-1" in getNetPriceText.
     */
    private double netPrice;
    /**
     * getPrice overwrites this with the adapter's client bidding CPM on every call for a bidding
     * entry, so a stored value is reused only while no ad is wrapped.
     */
    private double clientBidCpm = 0;
    /**
     * When true, getPriceAccuracy reports "undefined" whatever the adType; together with adType 1
     * it marks a bid that is still pending.
     */
    private boolean priceUndefined = false;
    private String secondaryId;
    // 0: publisher defined, 1: bidding, 2: net price, 3: fallback, 100: extra
    private int adType = 0;
    private boolean frozen = false;
    protected FeedAdCallback mediaHolder;

    /**
     * rank and subRank are the two sort keys of compareRank; ecpmRank is stored and returned
     * separately and plays no part in ordering.
     */
    private int rank;
    private int subRank;
    private int ecpmRank;

    private int position;
    /**
     * Returned by resolveRank when the queried source differs from slotId.
     */
    private int fallbackValue = 1;
    private int priorityLevel;
    private String sourceLabel;
    private String placementName;
    private String adnTag;
    private String vendorName;
    private String subtitle;
    private String requestTag;
    private String sessionId;
    private String creativeId;
    private String dspName;
    private String sourceAdnName;
    private int bidStatus;
    private String bidId;
    private String adSource;

    private boolean hasVideo = false;
    private boolean skipped = false;
    private int clickCount;

    private String slotId;
    private boolean fromCache;
    private int sequence;
    /**
     * Kept as text and parsed again on each getPrice call; ratio is parsed once in setRatio, and
     * both start at 1 so they leave a price unchanged until set.
     */
    private String exchangeRate ="1";
    private double ratio = 1;
    private double cpmValue;

    private List<String> trackers = new ArrayList<>();
    /**
     * primaryLevel and secondaryLevel are returned by resolveRank and resolveFallback when the
     * source matches slotId; fallbackValue and fallbackLevel are returned otherwise.
     */
    private int primaryLevel = 1;
    private int fallbackLevel = 1;
    private int secondaryLevel = 1;
    private boolean winner = false;
    private String cacheKey;
    /**
     * 0 means not yet recorded; setFirstSeenTime writes only while it is 0.
     */
    private long firstSeenTime;
    /**
     * Both extra maps accept only non-empty keys with non-null values.
     */
    private Map<String, Object> extras = new HashMap<>();
    private PAGMBaseAd mBaseAd;
    private Map<String, Object> adExtras = new HashMap<>();
    /**
     * Filled lazily from the native ad by getLogoView and reused on later calls.
     */
    private View logoView;


    /**
     * Returns false on the first call and true on every later one, so a caller that sends its
     * report only on false sends it once per instance.
     */
    public boolean tryReport() {
        if (reported) {
            return true;
        }
        reported = true;
        return false;
    }

    /**
     * False when no ad is wrapped; otherwise the adapter's own answer.
     */
    public boolean isAdnPreload() {
        if (mBaseAd == null) {
            return false;
        }
        return mBaseAd.isAdnPreload();
    }

    public boolean isPreloaded() {
        return this.preloaded;
    }

    public String getBidId() {
        return bidId;
    }


    public int getSequence() {
        return sequence;
    }

    public String getAdSource() {
        return adSource;
    }


    public int getPosition() {
        return position;
    }

    /**
     * Same one-shot pattern as tryReport, applied to the notified flag.
     */
    public boolean tryNotify() {
        if (notified) {
            return true;
        }
        notified = true;
        return false;
    }

    public String getDspName() {
        return dspName;
    }

    public String getSubtitle(){
        return subtitle;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Same one-shot pattern as tryReport, applied to the fired flag.
     */
    public boolean tryFire() {
        if (fired) {
            return true;
        }
        fired = true;
        return false;
    }

    public Map<String, Object> getAdExtras() {
        return adExtras;
    }

    public String getPlacementName() {
        return placementName;
    }

    public PAGMBaseAd getBaseAd() {
        return mBaseAd;
    }

    public final long getFirstSeenTime() {
        return firstSeenTime;
    }

    public int getEcpmRank() {
        return ecpmRank;
    }

    public void setSourceAdnName(String sourceName) {
        this.sourceAdnName = sourceName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    /**
     * TextUtils.equals also treats two nulls as equal; e.g. slotId "s1" with adSource "s1" gives
     * primaryLevel, while "s2" gives fallbackValue.
     */
    public int resolveRank(String adSource) {
        return TextUtils.equals(adSource, slotId)? primaryLevel : fallbackValue;
    }

    public void setAdnTag(String adnTag) {
        this.adnTag = adnTag;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    /**
     * Same matching as resolveRank, but picks secondaryLevel on a match and fallbackLevel
     * otherwise.
     */
    public int resolveFallback(String adSource) {
        return TextUtils.equals(adSource, slotId)? secondaryLevel : fallbackLevel;
    }

    public void setEcpmRank(int ecpmRank) {
        this.ecpmRank = ecpmRank;
    }

    /**
     * An adapter without a ready API counts as ready unless AdRuleManager blocks it for this sign;
     * otherwise only AD_IS_READY counts. getReadyStatus also yields ADN_NO_READY_API when no ad is
     * wrapped or the adapter throws, so those cases go through the rule check too.
     */
    public final boolean isReady(String sign) {
        PAGMBaseAd.AdIsReadyStatus isReadyStatus = getReadyStatus();
        if (isReadyStatus == PAGMBaseAd.AdIsReadyStatus.ADN_NO_READY_API) {
            return !AdRuleManager.getInstance().isBlocked(sign, this);
        }
        return isReadyStatus == PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * 设置 BID ID
     */
    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    /**
     * "1.5" stores 1.5, while "0", "-2", null or "abc" all store 1: zero or negative results are
     * replaced and any parse error, including a null argument, is caught.
     */
    public void setRatio(String ratio) {
        try {
            this.ratio = Double.parseDouble(ratio);
            if (this.ratio <= 0) {
                this.ratio = 1;
            }
        }catch (Throwable ignore){
            this.ratio = 1;
        }
    }

    public void setBidStatus(int status) {
        bidStatus = status;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSubRank(int rank) {
        this.subRank = rank;
    }

    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    public void setClickCount(int count) {
        this.clickCount = count;
    }

    public void setPriorityLevel(int level) {
        this.priorityLevel = level;
    }

    public void setPlacementName(String name) {
        this.placementName = name;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setSecondaryLevel(int level) {
        this.secondaryLevel = level;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setPrimaryLevel(int level) {
        this.primaryLevel = level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Calls with an empty or null key or a null value are ignored without notice.
     */
    public void putExtra(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            this.extras.put(key, value);
        }
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void setCpmValue(double value) {
        this.cpmValue = value;
    }

    public void setFallbackValue(int value) {
        this.fallbackValue = value;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void putAdExtra(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            this.adExtras.put(key, value);
        }
    }

    public void setFallbackLevel(int level) {
        this.fallbackLevel = level;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setAdType(int type) {
        this.adType = type;
    }

    public void setPriceUndefined(boolean undefined) {
        this.priceUndefined = undefined;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public void setNetPrice(double price) {
        this.netPrice = price;
    }

    /**
     * Only the first non-zero time is kept; passing 0 leaves the field open for a later call.
     */
    public final void setFirstSeenTime(long time) {
        if (this.firstSeenTime == 0) {
            this.firstSeenTime = time;
        }
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public void setBasePrice(double price) {
        this.basePrice = price;
    }

    /**
     * priceUndefined takes precedence; otherwise adType 0 gives "publisher_defined", 1 or 2 gives
     * "exact", and 3, 100 or any other value gives "undefined".
     */
    public String getPriceAccuracy() {
        if (priceUndefined) {
            return "undefined";
        } else {
            switch (adType) {
                case 0:
                    return "publisher_defined";
                case 1:
                case 2:
                    return "exact";
                default:
                    return "undefined";
            }
        }
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /**
     * Throwables from the adapter are logged and, like a missing adapter, reported as
     * ADN_NO_READY_API, so callers never see an exception from here.
     */
    public PAGMBaseAd.AdIsReadyStatus getReadyStatus() {
        try {
            if (mBaseAd != null) {
                return mBaseAd.isReadyStatus();
            }
        } catch (Throwable throwable) {
            AdLogger.error("PAGMediationSDK", "isReadyStatus", throwable.getMessage());
        }
        return PAGMBaseAd.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public JSONObject getEventExtra() {
        if (mBaseAd != null) {
            return mBaseAd.getAdnEventExtra();
        }
        return null;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    /**
     * Like the other native accessors with a 2 suffix, this casts the wrapped ad to PAGMNativeAd
     * and returns an empty string when no ad is wrapped.
     */
    public String getIconUrl2() {
        if (mBaseAd != null) {
            return ((PAGMNativeAd) mBaseAd).getIconUrl();
        }
        return "";
    }

    public int getAdType() {
        return adType;
    }

    public String getRequestId() {
        if (mBaseAd != null) {
            return mBaseAd.getReqId();
        }
        return null;
    }

    public String getVendorName() {
        return vendorName;
    }

    public int getBidStatus() {
        return bidStatus;
    }

    /**
     * Net-priced entries show cpmValue, with any negative value shown as "-1"; other entries show
     * getPrice, e.g. a publisher-defined entry with basePrice 2.0 gives "2.0".
     */
    public String getPriceText() {
        if (isNetPriced()) {
            if (getCpmValue() < 0) {
                return "-1";
            }
            return String.valueOf(getCpmValue());
        }
        return String.valueOf(getPrice());
    }

    public String getCreativeId() {
        return creativeId;
    }

    // 5: video, 1: image
    public int getMediaType() {
        // 5 only when a wrapped native ad reports video; 1 otherwise, including when no ad is
        // wrapped.
        if (mBaseAd != null && ((PAGMNativeAd) mBaseAd).isVideo()) {
            return 5;
        }
        return 1;
    }

    public String getTitle2() {
        if (mBaseAd != null) {
            return ((PAGMNativeAd) mBaseAd).getTitle();
        }
        return "";
    }

    /**
     * Same as getPriceText but shows netPrice for net-priced entries.
     */
    public String getNetPriceText() {
        if (isNetPriced()) {
            if (getNetPrice() < 0) {
                return "-1";
            }
            return String.valueOf(getNetPrice());
        }
        return String.valueOf(getPrice());
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public int getClickCount() {
        return clickCount;
    }

    public double getPrice() {
        try {
            // Net-priced entries return netPrice, with negative values clamped to 0, and never use
            // the exchange rate or ratio.
            if (isNetPriced()) {
                if (getNetPrice() < 0) {
                    return 0;
                }
                return getNetPrice();
            }
            // Bidding entries refresh clientBidCpm from the adapter and prefer it when non-zero;
            // e.g. bid CPM 2.0, exchangeRate "7" and ratio 1.5 give 21.0, while a zero bid uses
            // basePrice with the same multipliers.
            if (isBiddingType()) {
                if (mBaseAd != null) {
                    clientBidCpm = mBaseAd.getClientBiddingCpm();
                }
                if (clientBidCpm != 0) {
                    return clientBidCpm * Double.valueOf(exchangeRate) * ratio;
                } else {
                    return basePrice * Double.valueOf(exchangeRate) * ratio;
                }
            } else if (isFallbackType()) {
                // Fallback entries convert basePrice with the same exchange rate and ratio.
                return basePrice * Double.valueOf(exchangeRate) * ratio;
            }
        } catch (NumberFormatException ignore) {
        }
        // Reached by publisher-defined, extra and other types, and whenever exchangeRate is not a
        // parsable number, giving the unconverted basePrice.
        return basePrice;
    }

    public boolean isExtraType() {
        return adType == 100;
    }

    public boolean isNetPriced() {
        return adType == 2;
    }

    /**
     * Returns a new empty map when no ad is wrapped, so callers always get a non-null map.
     */
    public Map<String, Object> getMediaExtraInfo() {
        if (mBaseAd != null) {
            return mBaseAd.getMediaExtraInfo();
        }
        return new HashMap<>();
    }

    public String getAdDescription2() {
        if (mBaseAd != null) {
            return ((PAGMNativeAd) mBaseAd).getAdDescription();
        }
        return "";
    }

    /**
     * Drops only the reference to the media holder; the wrapped ad and its views are left
     * untouched.
     */
    public void clearMediaView() {
        mediaHolder = null;
    }

    public double getCpmValue() {
        return cpmValue;
    }

    public String getActionText2() {
        if (mBaseAd != null) {
            return ((PAGMNativeAd) mBaseAd).getActionText();
        }
        return "";
    }

    public boolean isPublisherDefined() {
        return adType == 0;
    }

    /**
     * Delegates to compareRank, so sorting a list of AdInfo puts lower rank first and breaks ties
     * by lower subRank.
     */
    @Override
    public int compareTo(Object object) {
        return compareRank((AdInfo) object);
    }

    public boolean isFallbackType() {
        return adType == 3;
    }

    public boolean isSupportBidding() {
        return false;
    }

    public String getSourceAdnName() {
        return sourceAdnName;
    }

    public View getMediaView2() {
        if (mBaseAd != null) {
            return ((PAGMNativeAd) mBaseAd).getMediaView();
        }
        return null;
    }

    public View getLogoPlaceholder() {
        return null;
    }

    /**
     * Empty string, not null, when no ad is wrapped.
     */
    public String getSubAdnName() {
        if (mBaseAd != null) {
            return mBaseAd.getSubAdnName();
        }
        return "";
    }

    public boolean isSupportNative() {
        return false;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    /**
     * Matches getPrice for net-priced entries, but every other type returns plain basePrice
     * without bid CPM, exchange rate or ratio.
     */
    public double getEffectivePrice() {
        if (isNetPriced()) {
            if (getNetPrice() < 0) {
                return 0;
            }
            return getNetPrice();
        }
        return basePrice;
    }

    public double getNetPrice() {
        return netPrice;
    }

    @Deprecated
    public View getLogoView() {
        // The logo view is fetched from the native ad only once and then cached.
        if (logoView == null && mBaseAd != null) {
            logoView = ((PAGMNativeAd) mBaseAd).getAdLogoView();
        }
        // Detaches the view from any ViewGroup parent on every call, since Android refuses to add
        // a view that still has a parent to another container.
        if (logoView != null) {
            ViewParent parentView = logoView.getParent();
            if (parentView instanceof ViewGroup) {
                ((ViewGroup) parentView).removeView(logoView);
            }
        }
        return logoView;
    }

    public int getSubRank() {
        return subRank;
    }

    /**
     * Errors thrown by the adapter while unregistering are logged, not rethrown.
     */
    public void unregisterView2() {
        try {
            if (mBaseAd != null) {
                ((PAGMNativeAd) mBaseAd).unregisterView();
            }
        } catch (Throwable throwable) {
            AdLogger.error("PAGMediationSDK", "unregisterView", throwable.getMessage());
        }
    }

    public int getRank() {
        return rank;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Pending means a bidding entry that is not skipped and whose price is still undefined.
     */
    public boolean isPendingBidding() {
        return adType == 1 && !skipped && priceUndefined;
    }

    /**
     * Publisher-defined and extra entries always qualify, bidding entries only while pending, and
     * net-price and fallback entries never.
     */
    public boolean isDisplayable() {
        return isPublisherDefined() || isExtraType()|| isPendingBidding();
    }

    public boolean isFrozen() {
        return frozen;
    }

    public String getPriorityText() {
        return String.valueOf(priorityLevel);
    }

    /**
     * The ad may be null; accessors that delegate to it then return empty, null or default values.
     */
    public AdInfo(PAGMBaseAd ad) {
        this.mBaseAd = ad;
    }

    /**
     * Adapter errors during registration are logged and swallowed, so the call never throws from
     * the adapter side.
     */
    public void registerView(@NonNull PAGMViewBinder viewBinder, @NonNull List<View> viewArrayList) {
        try {
            if (mBaseAd != null) {
                ((PAGMNativeAd) mBaseAd).registerViewForInteraction(viewBinder, viewArrayList);
            }
        } catch (Throwable throwable) {
            AdLogger.error("PAGMediationSDK", "registerViewForInteraction", throwable.getMessage());
        }
    }

    public void registerInteraction(@NonNull Context context, @NonNull ViewGroup view, List<View> clickArrayList, List<View> creativeArrayList, List<View> downloadArrayList, PAGMViewBinder viewBinder) {
        // Copies into a new list so the caller's lists are left unchanged; null lists count as
        // empty, and the order is click, creative, then download views.
        List<View> list = clickArrayList == null ? new ArrayList<>() : new ArrayList<>(clickArrayList);
        if (creativeArrayList != null) {
            list.addAll(creativeArrayList);
        }
        if (downloadArrayList != null) {
            list.addAll(downloadArrayList);
        }
        registerView(viewBinder, list);
    }

    /**
     * Ascending by rank, then by subRank; a null argument sorts this instance after it. E.g. rank
     * 2 and subRank 5 against rank 2 and subRank 3 returns 1.
     */
    public int compareRank(AdInfo ad) {
        if (ad == null) {
            return 1;
        } else if (rank > ad.getRank()) {
            return 1;
        } else if (rank < ad.getRank()) {
            return -1;
        } else {
            if (subRank > ad.getSubRank()) {
                return 1;
            } else if (subRank < ad.getSubRank()) {
                return -1;
            }
            return 0;
        }
    }

    public String getAdnTag() {
        return adnTag;
    }

    public boolean isWinner() {
        return winner;
    }

    public boolean isBiddingType() {
        return adType == 1;
    }
}
