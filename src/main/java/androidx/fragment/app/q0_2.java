package androidx.fragment.app;

/**
 * A FragmentManager's menu provider (R8 name q0_2): a selected item goes to its manager {@link #a}.
 */
public final class q0_2 {
    public final x0 a;

    public q0_2(x0 a) {
        this.a = a;
    }
}
