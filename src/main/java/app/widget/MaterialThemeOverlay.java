package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.chairs.hydrovibe.R;

/** Material's theme overlay (used by MaterialRadioButton). */
public final class MaterialThemeOverlay {
    private MaterialThemeOverlay() {
    }

    /** {@code context} wrapped in the theme overlay that the attributes or style name, unless it already has it. */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        if (overlay == 0 || (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlay)) {
            return context;
        }
        return new ContextThemeWrapper(context, overlay);
    }
}
