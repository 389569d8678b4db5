package app.layout;

/**
 * BasicMeasure's measure record: what a measurer is asked (behaviours, dimensions, strategy) and what it answers.
 */
public final class Measure {
    /** Horizontal and vertical behaviour (1 fixed, 2 wrap content, 3 match constraint, 4 match parent). */
    public int horizontalBehavior;
    public int verticalBehavior;
    /** Horizontal and vertical dimension asked for. */
    public int horizontalDimension;
    public int verticalDimension;
    /** Measured width, height and baseline, and whether there is a baseline. */
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    /** Whether the measure needs a solver pass. */
    public boolean measuredNeedsSolverPass;
    /** The measure strategy. */
    public int measureStrategy;
}
