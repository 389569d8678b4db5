package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the side sheet's edge helpers; also holds the view-binding child lookup.
 */
public abstract class EdgeDelegate {

    /** The first descendant of one of {@code root}'s children with {@code id}, or null. */
    public static View findChild(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
