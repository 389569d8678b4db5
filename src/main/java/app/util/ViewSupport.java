package app.util;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/** The views' property animators (ViewCompat's map), which the shrinker left as a static read. */
public final class ViewSupport {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
