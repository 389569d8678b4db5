package com.google.android.material.sidesheet;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.sidesheet.SideSheetEdgeHelper;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The side sheet's state and sizes, under the member letters the shrinker gave them
 * (the side sheet pieces in app/sidesheet read them). States: 1 dragging, 2 settling, 3 expanded, 5 hidden.
 */
public class SideSheetBehavior {
    /** Edge geometry; orientation 0 is a sheet on the left, any other value one on the right. */
    public SideSheetEdgeHelper a = new SideSheetEdgeHelper(this, 1);
    /** Draggable. */
    public boolean g = true;
    /** State. */
    public int h = 3;
    /** Hide friction. */
    public float k = 0.1F;
    /** Child width. */
    public int l;
    /** Parent width. */
    public int m;
    /** Parent inner edge. */
    public int n;
    /** Inner margin. */
    public int o;
    /** The sheet's view. */
    public WeakReference<View> p;
    /** The coplanar sibling's view. */
    public WeakReference<View> q;
    /** Callbacks. */
    public final Set<Object> u = new LinkedHashSet<>();

    /** Sets the state. */
    public void s(int state) {
        h = state;
    }

    /** Settles {@code child} at the edge of {@code state} (3 expanded, 5 hidden), then takes that state. */
    public void t(View child, boolean isReleasingView, int state) {
        int left;
        if (state == 3) {
            left = a.getExpandedEdge();
        } else if (state == 5) {
            left = a.getHiddenEdge();
        } else {
            throw new IllegalArgumentException("Invalid state to get outer edge offset: " + state);
        }
        ViewCompat.offsetLeftAndRight(child, left - child.getLeft());
        s(state);
    }
}
