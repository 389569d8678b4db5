package v;

import java.util.ArrayList;

import w.DependencyGraph;

/**
 * A ConstraintLayout widget container as the merged code reads it (R8 name f_2).
 */
public class f_2 extends e_2 {
    /** The children. */
    public final ArrayList<e_2> q0 = new ArrayList<>();
    /** The children's dependency graph. */
    public final DependencyGraph s0 = new DependencyGraph();
    /** The optimization level (measure pass) set before a layout. */
    public int t0;

    /**
     * Lays the children out: a child matching its parent takes the container's size; a container wrapping its
     * content takes the largest child's size, not below its minimum.
     */
    public void R() {
        int width = 0;
        int height = 0;
        for (e_2 child : q0) {
            width = Math.max(width, child.r());
            height = Math.max(height, child.l());
        }
        if (p0[0] == 2) {
            O(width);
        }
        if (p0[1] == 2) {
            L(height);
        }
        for (e_2 child : q0) {
            if (child.p0[0] == 4) {
                child.O(r());
            }
            if (child.p0[1] == 4) {
                child.L(l());
            }
        }
    }
}
