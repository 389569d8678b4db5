package util;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Lifecycle's saved-state support as the merged code reads it.
 */
public final class LifecycleSupport {
    private LifecycleSupport() {
    }

    /** The owner's view model that keeps its saved-state handles (made on first use, then kept by its store). */
    public static ViewModel forOwner(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
