package app.util;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/**
 * The shrinker's copy of {@code ViewCompat}'s private map of view animators, read where ViewCompat is first used.
 */
public final class ViewSupport {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap;

    private ViewSupport() {
    }
}
