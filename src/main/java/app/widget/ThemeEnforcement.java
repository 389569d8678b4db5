/*
 * Passes styled-attribute reads straight to Context.obtainStyledAttributes with the same set,
 * defaults and style resource; the caller recycles the returned TypedArray.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Material's styled-attribute reading (used by MaterialRadioButton). */
public final class ThemeEnforcement {
    private ThemeEnforcement() {
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
