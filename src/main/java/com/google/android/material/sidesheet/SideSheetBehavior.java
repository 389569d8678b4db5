package com.google.android.material.sidesheet;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.sidesheet.SideSheetEdgeHelper;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The side sheet's state and sizes (the side sheet pieces in app/sidesheet read them). States: 1 dragging, 2 settling, 3 expanded, 5 hidden.
 */
public class SideSheetBehavior {
    /** Edge geometry; orientation 0 is a sheet on the left, any other value one on the right. */
    public SideSheetEdgeHelper sheetDelegate = new SideSheetEdgeHelper(this, 1);
    /** Draggable. */
    public boolean draggable = true;
    /** State. */
    public int state = 3;
    /** Hide friction. */
    public float hideFriction = 0.1F;
    /** Child width. */
    public int childWidth;
    /** Parent width. */
    public int parentWidth;
    /** Parent inner edge. */
    public int parentInnerEdge;
    /** Inner margin. */
    public int innerMargin;
    /** The sheet's view. */
    public WeakReference<View> viewRef;
    /** The coplanar sibling's view. */
    public WeakReference<View> coplanarSiblingViewRef;
    /** Callbacks. */
    public final Set<Object> callbacks = new LinkedHashSet<>();

    /** Sets the state. */
    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Settles {@code child} at the edge of {@code state} (3 expanded, 5 hidden), then takes that state. */
    public void startSettling(View child, boolean isReleasingView, int state) {
        int left;
        if (state == 3) {
            left = sheetDelegate.getExpandedEdge();
        } else if (state == 5) {
            left = sheetDelegate.getHiddenEdge();
        } else {
            throw new IllegalArgumentException("Invalid state to get outer edge offset: " + state);
        }
        ViewCompat.offsetLeftAndRight(child, left - child.getLeft());
        setStateInternal(state);
    }
}
