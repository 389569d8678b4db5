// Stands in for the mediation ad SDK's logger (not served).
package com.bytedance.sdk.openadsdk.mediation.util.log;

import android.util.Log;

public class AdLogger {
    public static void error(String tag, String method, String message) {
        Log.e(tag, method + ": " + message);
    }
}
