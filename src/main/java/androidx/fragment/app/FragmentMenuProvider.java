package androidx.fragment.app;

/**
 * A FragmentManager's menu provider: a selected item goes to its {@link #manager}.
 */
public final class FragmentMenuProvider {
    public final FragmentManagerAccess manager;

    public FragmentMenuProvider(FragmentManagerAccess manager) {
        this.manager = manager;
    }
}
