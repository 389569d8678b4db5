package w;

/**
 * BasicMeasure's measure record (R8 name b_2): what a measurer is asked (a-d, j) and what it answers (e-i).
 */
public final class b_2 {
    /** Horizontal and vertical behaviour (1 fixed, 2 wrap content, 3 match constraint, 4 match parent). */
    public int a;
    public int b;
    /** Horizontal and vertical dimension asked for. */
    public int c;
    public int d;
    /** Measured width, height and baseline, and whether there is a baseline. */
    public int e;
    public int f;
    public int g;
    public boolean h;
    /** Whether the measure needs a solver pass. */
    public boolean i;
    /** The measure strategy. */
    public int j;
}
