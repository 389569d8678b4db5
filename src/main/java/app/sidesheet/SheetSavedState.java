/*
 * Carries the side sheet's state int through a saved-instance cycle. One constructor copies it
 * from a behavior, and writeToParcel writes the super state followed by that int.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * 侧边抽屉面板保存状态
 */
public final class SheetSavedState extends androidx.customview.view.AbsSavedState {

    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SheetSavedStateCreator(10);
    public final int state;

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Read after the super state that super(source, loader) consumed, so it mirrors the write
        // order below.
        state = source.readInt();
    }

    public SheetSavedState(AbsSavedState superState, SideSheetBehavior sheet) {
        super(superState);
        state = sheet.state;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeParcelable(getSuperState(), flags);
        output.writeInt(state);
    }
}
