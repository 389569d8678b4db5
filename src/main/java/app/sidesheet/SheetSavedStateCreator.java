/*
 * Rebuilds SheetSavedState objects from a parcel for the Parcelable framework; none of the
 * creator's methods read kind.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;


/** The side sheet's saved-state parcel creator; kind 10 is the only one in the tree. */
public final class SheetSavedStateCreator implements Parcelable.ClassLoaderCreator<SheetSavedState> {
    public final int kind;

    public SheetSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SheetSavedState(source, loader);
    }

    @Override
    public SheetSavedState createFromParcel(Parcel source) {
        // With no class loader supplied, null is passed on to SheetSavedState.
        return new SheetSavedState(source, null);
    }

    @Override
    public SheetSavedState[] newArray(int size) {
        // Returns an array of null slots for the framework to fill.
        return new SheetSavedState[size];
    }
}
