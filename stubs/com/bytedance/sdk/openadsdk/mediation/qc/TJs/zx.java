// Stands in for the mediation ad SDK's start gate (not served): tasks wait until the host marks the
// SDK ready, then run; after that they run at once.
package com.bytedance.sdk.openadsdk.mediation.qc.TJs;

import java.util.ArrayList;
import java.util.List;

public class zx {
    private static boolean ready;
    private static final List<KF> waiting = new ArrayList<>();

    public static void tO(KF task) {
        synchronized (waiting) {
            if (!ready) {
                waiting.add(task);
                return;
            }
        }
        task.tO();
    }

    public static void markReady() {
        List<KF> tasks;
        synchronized (waiting) {
            ready = true;
            tasks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (KF task : tasks) {
            task.tO();
        }
    }
}
