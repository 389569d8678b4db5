// Stands in for the mediation ad SDK's thread helper (not served): posts work to the main thread.
package com.bytedance.sdk.openadsdk.mediation.tO.Asu;

import android.os.Handler;
import android.os.Looper;

public class Asu {
    public static void qc(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
