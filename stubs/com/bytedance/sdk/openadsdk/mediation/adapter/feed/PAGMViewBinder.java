// Stands in for the mediation ad SDK's native view binder (not served): which views show a native
// ad's assets. No member of it is read here.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

public class PAGMViewBinder {
}
