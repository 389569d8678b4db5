package app.util;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** The shrinker's merged Runnable; kind 4 (the only one in the tree) settles the side sheet's view to a state. */
public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior sheet;
    public final int state;
    public final int kind;

    public SettleRunnable(SideSheetBehavior sheet, int state, int kind) {
        this.sheet = sheet;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        sheet.startSettling(sheet.viewRef.get(), false, state);
    }
}
