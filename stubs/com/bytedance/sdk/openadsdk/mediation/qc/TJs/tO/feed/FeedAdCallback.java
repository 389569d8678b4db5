// Stands in for the mediation ad SDK's feed ad callback (not served); only used as a field type.
package com.bytedance.sdk.openadsdk.mediation.qc.TJs.tO.feed;

public interface FeedAdCallback {
}
