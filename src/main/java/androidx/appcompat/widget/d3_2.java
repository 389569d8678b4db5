package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SheetSavedState;

/** The shrinker's merged parcel creator; kind 10 (the only one in the tree) makes the side sheet's saved state. */
public final class d3_2 implements Parcelable.ClassLoaderCreator<SheetSavedState> {
    public final int kind;

    public d3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public SheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SheetSavedState(source, loader);
    }

    @Override
    public SheetSavedState createFromParcel(Parcel source) {
        return new SheetSavedState(source, null);
    }

    @Override
    public SheetSavedState[] newArray(int size) {
        return new SheetSavedState[size];
    }
}
