package z2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** The shrinker's name for Material's styled-attribute reading (used by MaterialRadioButton). */
public final class j_2 {
    private j_2() {
    }

    public static TypedArray e(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
