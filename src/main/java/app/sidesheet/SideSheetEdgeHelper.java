/*
 * Converts a SideSheetBehavior's sizes into the left-coordinate edges and release decisions the
 * drag callback uses, mirrored by orientation. For a left sheet, hidden is -(childWidth +
 * innerMargin) and expanded is parentInnerEdge + innerMargin. For a right sheet, hidden is
 * parentWidth and expanded is hidden - childWidth - innerMargin. Expanded is floored at 0.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.util.EdgeDelegate;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * 抽屉滑动时, 处理边缘位置的计算
 * <p>
 * orientation 为 0 时抽屉位于左侧, 其他值时位于右侧
 */
public final class SideSheetEdgeHelper extends EdgeDelegate {

    public final int orientation;
    public final SideSheetBehavior sheet;

    public SideSheetEdgeHelper(SideSheetBehavior sheet, int orientation) {
        super();
        this.orientation = orientation;
        this.sheet = sheet;
    }

    /**
     * Gives the fraction of the way from the hidden edge to the expanded edge. For a right sheet
     * with parentWidth 1080, childWidth 300 and innerMargin 0, left 930 gives (1080 - 930) / (1080
     * - 780) = 0.5. The value leaves 0..1 once the view passes either edge.
     */
    public final float computeSlideOffset(int newLeft) {
        return switch (orientation) {
            case 0 -> {
                float hiddenEdge = getHiddenEdge();
                yield (newLeft - hiddenEdge) / (getExpandedEdge() - hiddenEdge);
            }
            default -> {
                float hiddenEdge = getHiddenEdge();
                yield (hiddenEdge - newLeft) / (hiddenEdge - getExpandedEdge());
            }
        };
    }

    public final int getExpandedEdge() {
        return switch (orientation) {
            // The floor at 0 keeps a sheet wider than its parent from getting a negative expanded
            // left, so 1080 - 1200 becomes 0.
            case 0 -> Math.max(0, sheet.parentInnerEdge + sheet.innerMargin);
            default -> Math.max(0, getHiddenEdge() - sheet.childWidth - sheet.innerMargin);
        };
    }

    public final int getHiddenEdge() {
        return switch (orientation) {
            case 0 -> -sheet.childWidth - sheet.innerMargin;
            default -> sheet.parentWidth;
        };
    }

    /**
     * The sheet's inner edge is pushed outward by innerMargin, giving right + margin for a left
     * sheet and left - margin for a right sheet.
     */
    public final int getViewEdge(View view) {
        return switch (orientation) {
            case 0 -> view.getRight() + sheet.innerMargin;
            default -> view.getLeft() - sheet.innerMargin;
        };
    }

    public final int getParentEdge(CoordinatorLayout parent) {
        return switch (orientation) {
            case 0 -> parent.getLeft();
            default -> parent.getRight();
        };
    }

    public final int getEdgeMargin(ViewGroup.MarginLayoutParams margins) {
        return switch (orientation) {
            case 0 -> margins.leftMargin;
            default -> margins.rightMargin;
        };
    }

    public final int getEdgeSign() {
        return switch (orientation) {
            case 0 -> 1;
            default -> 0;
        };
    }

    public final boolean isFlingOutward(float xVelocity) {
        return switch (orientation) {
            case 0 -> xVelocity > 0.0F;
            default -> xVelocity < 0.0F;
        };
    }

    public final boolean shouldHide(View child) {
        return switch (orientation) {
            // A left sheet hides when its right edge is below half the distance between the edges.
            // A right sheet hides past their midpoint, so edges 780 and 1080 put it at 930, and
            // left 950 hides.
            case 0 -> child.getRight() < (getExpandedEdge() - getHiddenEdge()) / 2;
            default ->
                    child.getLeft() > (getExpandedEdge() + getHiddenEdge()) / 2;
        };
    }

    /**
     * Both orientations use the same rule: a mostly horizontal release faster than 500 in either
     * direction, in ViewDragHelper's pixels per second.
     */
    public final boolean isFlingDismiss(float xVelocity, float yVelocity) {
        return switch (orientation) {
            case 0 ->
                    Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
            default ->
                    Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
        };
    }

    /**
     * Projects the sheet's position by velocity times hideFriction and compares the magnitude to
     * 0.5, using the left edge for a left sheet and the right edge otherwise.
     */
    public final boolean shouldSettleToEdge(View child, float xVelocity) {
        return switch (orientation) {
            case 0 ->
                    Math.abs((float) child.getLeft() + xVelocity * sheet.hideFriction) > 0.5F;
            default ->
                    Math.abs((float) child.getRight() + xVelocity * sheet.hideFriction) > 0.5F;
        };
    }
}
