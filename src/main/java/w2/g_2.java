package w2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.chairs.hydrovibe.R;

/** The shrinker's name for Material's theme overlay (used by MaterialRadioButton). */
public final class g_2 {
    private g_2() {
    }

    /** {@code context} wrapped in the theme overlay that the attributes or style name, unless it already has it. */
    public static Context f(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        if (overlay == 0 || (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlay)) {
            return context;
        }
        return new ContextThemeWrapper(context, overlay);
    }
}
