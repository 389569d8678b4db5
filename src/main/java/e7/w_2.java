package e7;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/** The shrinker's name for Material's resource reading (used by MaterialRadioButton). */
public final class w_2 {
    private w_2() {
    }

    /** The colour state list at {@code index}: a referenced list resolved through AppCompat, else the plain value. */
    public static ColorStateList h(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }
}
