package androidx.fragment.app;

import android.util.Log;
import android.view.MenuItem;

/**
 * A FragmentManager as the merged code reads it (R8 name x0): its logging switch and its options-item dispatch.
 */
public final class x0 {
    private final FragmentManagerImpl manager;

    public x0(FragmentManager manager) {
        this.manager = (FragmentManagerImpl) manager;
    }

    public static boolean H(int level) {
        return FragmentManagerImpl.DEBUG || Log.isLoggable("FragmentManager", level);
    }

    public boolean o(MenuItem item) {
        return manager.dispatchOptionsItemSelected(item);
    }
}
