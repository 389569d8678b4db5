/*
 * Exposes two package-private parts of a FragmentManager: a static check of whether fragment
 * logging is on at a given level, and forwarding of a selected options item to the manager.
 */
package androidx.fragment.app;

import android.util.Log;
import android.view.MenuItem;

/**
 * A FragmentManager's logging switch and its options-item dispatch.
 */
public final class FragmentManagerAccess {
    private final FragmentManagerImpl manager;

    public FragmentManagerAccess(FragmentManager manager) {
        // The cast throws ClassCastException for any manager that is not a FragmentManagerImpl.
        this.manager = (FragmentManagerImpl) manager;
    }

    public static boolean isLoggingEnabled(int level) {
        return FragmentManagerImpl.DEBUG || Log.isLoggable("FragmentManager", level);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return manager.dispatchOptionsItemSelected(item);
    }
}
