/*
 * Accessibility action that moves a SideSheetBehavior to the state it was built with. With no live
 * sheet view, only the behavior's recorded state changes. With one, a SettleRunnable moves the
 * view there. The action returns true every time it does not throw.
 */
package app.sidesheet;

import app.util.TextJoiner;
import app.util.SettleRunnable;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import app.util.ViewSupport;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/**
 * 更改Sheet状态命令。拖动(1)和放置(2)状态不能从外部设置。
 * 视图的父布局正在等待布局且视图已附加到窗口时, 状态更改会通过 post 延后执行。
 */
public final class SheetStateSetter implements AccessibilityViewCommand {

    public final SideSheetBehavior sheet;
    public final int state;

    public SheetStateSetter(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        int state = this.state;
        if (state == 1 || state == 2) {
            // The message names the state, so state 2 gives "STATE_SETTLING should not be set
            // externally."
            throw new IllegalArgumentException(TextJoiner.join(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING",
                    " should not be set externally."));
        }
        Reference<?> viewRef = sheet.viewRef;
        if (viewRef != null && viewRef.get() != null) {
            View child = sheet.viewRef.get();
            SettleRunnable settle = new SettleRunnable(sheet, state, 4);
            ViewParent parent = child.getParent();
            boolean postSettle;
            // Posting waits for the pending layout, so settling starts from the sheet's laid-out
            // position. A detached view runs the settle at once instead.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<?, ?> viewMap = ViewSupport.viewMap;
                postSettle = child.isAttachedToWindow();
            } else {
                postSettle = false;
            }
            if (postSettle) {
                child.post(settle);
            } else {
                settle.run();
            }
        } else {
            // Without a view there is nothing to animate, so only the state value is recorded.
            sheet.setStateInternal(state);
        }
        return true;
    }
}
