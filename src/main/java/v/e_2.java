package v;

/**
 * A ConstraintLayout widget as the merged code reads it (R8 name e_2). Dimension behaviours are coded as ints:
 * 1 fixed, 2 wrap content, 3 match constraint, 4 match parent.
 */
public class e_2 {
    /** Horizontal and vertical dimension behaviour. */
    public int[] p0 = {1, 1};
    /** Resolved match-constraint default per axis (4: resolved by the ratio). */
    public int[] t = {0, 0};
    /** Dimension ratio. */
    public float W;
    /** Minimum width and height. */
    public int b0;
    public int c0;
    /** Whether the widget has a baseline, and its distance. */
    public boolean E;
    public int a0;
    int width;
    int height;

    public int r() {
        return width;
    }

    public int l() {
        return height;
    }

    /** Sets the width, not below the minimum. */
    public void O(int width) {
        this.width = Math.max(width, b0);
    }

    /** Sets the height, not below the minimum. */
    public void L(int height) {
        this.height = Math.max(height, c0);
    }
}
