package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** Material's colour helpers (used by MaterialRadioButton). */
public final class MaterialColors {
    private MaterialColors() {
    }

    /** The colour that theme attribute {@code attr} holds in {@code view}'s theme; throws when the theme lacks it. */
    public static int getColor(int attr, View view) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** {@code foreground}, its alpha scaled by {@code alpha}, laid over {@code background}. */
    public static int layer(float alpha, int background, int foreground) {
        int overlay = ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alpha));
        return ColorUtils.compositeColors(overlay, background);
    }
}
