package app.layout;

/**
 * A ConstraintLayout widget. Dimension behaviours are coded as ints: 1 fixed, 2 wrap content, 3 match constraint,
 * 4 match parent.
 */
public class ConstraintWidget {
    /** Horizontal and vertical dimension behaviour. */
    public int[] listDimensionBehaviors = {1, 1};
    /** Resolved match-constraint default per axis (4: resolved by the ratio). */
    public int[] resolvedMatchConstraintDefault = {0, 0};
    /** Dimension ratio. */
    public float dimensionRatio;
    /** Minimum width and height. */
    public int minWidth;
    public int minHeight;
    /** Whether the widget has a baseline, and its distance. */
    public boolean hasBaseline;
    public int baselineDistance;
    int width;
    int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Sets the width, not below the minimum. */
    public void setWidth(int width) {
        this.width = Math.max(width, minWidth);
    }

    /** Sets the height, not below the minimum. */
    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }
}
