package w;

import v.e_2;

/**
 * BasicMeasure's measurer (R8 name m_2): measures a widget into a measure record.
 */
public interface m_2 {
    void b(e_2 widget, b_2 measure);
}
