package app.layout;

import java.util.ArrayList;

/**
 * A ConstraintLayout widget container.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
    /** The children. */
    public final ArrayList<ConstraintWidget> children = new ArrayList<>();
    /** The children's dependency graph. */
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    /** The optimization level (measure pass) set before a layout. */
    public int optimizationLevel;

    /**
     * Lays the children out: a child matching its parent takes the container's size; a container wrapping its
     * content takes the largest child's size, not below its minimum.
     */
    public void layout() {
        int width = 0;
        int height = 0;
        for (ConstraintWidget child : children) {
            width = Math.max(width, child.getWidth());
            height = Math.max(height, child.getHeight());
        }
        if (listDimensionBehaviors[0] == 2) {
            setWidth(width);
        }
        if (listDimensionBehaviors[1] == 2) {
            setHeight(height);
        }
        for (ConstraintWidget child : children) {
            if (child.listDimensionBehaviors[0] == 4) {
                child.setWidth(getWidth());
            }
            if (child.listDimensionBehaviors[1] == 4) {
                child.setHeight(getHeight());
            }
        }
    }
}
