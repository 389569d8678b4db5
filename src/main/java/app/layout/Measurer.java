package app.layout;

/**
 * BasicMeasure's measurer: measures a widget into a measure record.
 */
public interface Measurer {
    void measure(ConstraintWidget widget, Measure measure);
}
