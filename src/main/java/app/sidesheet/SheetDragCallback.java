/*
 * Connects a ViewDragHelper to a SideSheetBehavior. It lets the helper capture only the sheet's
 * own view, keeps that view moving horizontally within bounds from the behavior's
 * SideSheetEdgeHelper, and copies each position into a coplanar sibling's margin. On release it
 * picks the settle state, 3 for expanded or 5 for hidden. The edge helper's orientation decides
 * which margin and which bounds apply, and state 1 is dragging.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import app.util.ByteJoiner;
import app.util.Concat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

/**
 * 抽屉Sheet 拖动状态监听
 */
public final class SheetDragCallback extends ViewDragHelper.Callback {

    public final SideSheetBehavior sheet;

    public SheetDragCallback(SideSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // Only a transition into dragging is mirrored, and only for a draggable sheet. Other
        // helper states leave the behavior's state alone.
        if (state == 1 && sheet.draggable) {
            sheet.setStateInternal(1);
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // The sibling is held weakly, so if it has been collected or has no margin params, no
        // margin is updated.
        Reference<?> siblingRef = sheet.coplanarSiblingViewRef;
        View sibling;
        if (siblingRef != null) {
            sibling = (View) siblingRef.get();
        } else {
            sibling = null;
        }
        if (sibling != null) {
            ViewGroup.MarginLayoutParams changedLayoutParams = (ViewGroup.MarginLayoutParams) sibling.getLayoutParams();
            if (changedLayoutParams != null) {
                SideSheetEdgeHelper edgeHelper = sheet.sheetDelegate;
                int childLeft = changedView.getLeft();
                int childRight = changedView.getRight();
                // For a left sheet, the sibling's left margin follows the sheet's right edge.
                // Otherwise the right margin is the gap from the sheet's left to parentWidth, so
                // parentWidth 1080 and left 780 give 300.
                switch (edgeHelper.orientation) {
                    case 0 -> {
                        if (childLeft <= edgeHelper.sheet.parentWidth) {
                            changedLayoutParams.leftMargin = childRight;
                        }
                    }
                    default -> {
                        int hiddenEdge = edgeHelper.sheet.parentWidth;
                        if (childLeft <= hiddenEdge) {
                            changedLayoutParams.rightMargin = hiddenEdge - childLeft;
                        }
                    }
                }
                sibling.setLayoutParams(changedLayoutParams);
            }
        }

        Set<?> callbacks = sheet.callbacks;
        if (!callbacks.isEmpty()) {
            sheet.sheetDelegate.computeSlideOffset(left);
            Iterator<?> iterator = callbacks.iterator();
            if (iterator.hasNext()) {
                Concat.consume(iterator.next());
                throw null;
            }
        }
    }

    @Override
    public void onViewReleased(View released, float xVelocity, float yVelocity) {
        // A fling toward the open side settles straight to expanded.
        if (sheet.sheetDelegate.isFlingOutward(xVelocity)) {
            sheet.startSettling(released, true, 3);
            return;
        }
        boolean shouldSettleExpanded = sheet.sheetDelegate.shouldSettleToEdge(released, xVelocity);
        int targetState;
        if (shouldSettleExpanded) {
            // When the projected position passes the test, the sheet expands unless a fast
            // horizontal fling or a position past the midpoint calls for hiding.
            targetState = !sheet.sheetDelegate.isFlingDismiss(xVelocity, yVelocity)
                    && !sheet.sheetDelegate.shouldHide(released) ? 3 : 5;
        } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
            // With no horizontal velocity or a mostly vertical release, the nearer edge wins. For
            // example, edges 780 and 1080 with left 900 give 120 against 180, so the sheet
            // expands.
            int currentLeft = released.getLeft();
            targetState = (Math.abs(currentLeft - sheet.sheetDelegate.getExpandedEdge())
                    < Math.abs(currentLeft - sheet.sheetDelegate.getHiddenEdge())) ? 3 : 5;
        } else {
            // A remaining mostly horizontal release that is not outward hides the sheet.
            targetState = 5;
        }
        sheet.startSettling(released, true, targetState);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int minLeft, maxLeft;
        // A left sheet's left may range from -childWidth, with its right edge at 0, up to
        // innerMargin. A right sheet's left ranges from the expanded edge to parentWidth.
        switch (sheet.sheetDelegate.orientation) {
            case 0 -> {
                minLeft = -sheet.sheetDelegate.sheet.childWidth;
                maxLeft = sheet.sheetDelegate.sheet.innerMargin;
            }
            default -> {
                minLeft = sheet.sheetDelegate.getExpandedEdge();
                maxLeft = sheet.sheetDelegate.sheet.parentWidth;
            }
        }
        return ByteJoiner.clamp(left, minLeft, maxLeft);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top locks the sheet vertically.
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // A non-zero range is what lets ViewDragHelper treat the sheet as horizontally draggable.
        return sheet.childWidth + sheet.innerMargin;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Capture is refused while already dragging and for any view other than the one the
        // behavior holds.
        return sheet.state != 1
                && sheet.viewRef != null
                && sheet.viewRef.get() == child;
    }
}
