/*
 * Radio button that can tint its button from the current theme instead of a fixed tint. The
 * constructor wraps the context with a theme overlay, applies an explicit button tint from
 * styleable attribute 0 if one is present, and reads the theme-colors flag from attribute 1. When
 * the flag is on and no tint is set at attach time, a four-state ColorStateList is built once from
 * colorControlActivated, colorOnSurface and colorSurface and cached in themeTintList.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.chairs.hydrovibe.R;


import androidx.core.widget.CompoundButtonCompat;



public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * State specs are matched in order and the first match wins; a negative attribute means that
     * state is absent. The order is enabled checked, enabled unchecked, disabled checked, disabled
     * unchecked, and the colors array follows the same order.
     */
    public static final int[][] stateColors = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);
        // getContext() returns the wrapped, themed context, so attributes and colors resolve
        // against the overlay.
        Context themedContext = getContext();
        int radioButtonStyle = R.attr.radioButtonStyle;
        int radioButtonStyle2 = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(
                themedContext, attrs, R.styleable.MaterialRadioButton, radioButtonStyle, radioButtonStyle2);
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // Recycled after both reads; no value may be read from it afterwards.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built lazily once and then reused; a later theme change does not rebuild it.
        if (this.themeTintList == null) {
            int[] colorsArray = new int[4];
            int colorControlActivated =
                    MaterialColors.getColor(R.attr.colorControlActivated, this);
            int colorOnSurface =
                    MaterialColors.getColor(R.attr.colorOnSurface, this);
            int colorSurface =
                    MaterialColors.getColor(R.attr.colorSurface, this);
            colorsArray[0] =
                    MaterialColors.layer(1.0F, colorSurface, colorControlActivated);
            colorsArray[1] =
                    MaterialColors.layer(0.54F, colorSurface, colorOnSurface);
            // Both disabled entries get the same 0.38 blend of colorOnSurface, so checked and
            // unchecked look alike when disabled.
            colorsArray[2] =
                    MaterialColors.layer(0.38F, colorSurface, colorOnSurface);
            colorsArray[3] =
                    MaterialColors.layer(0.38F, colorSurface, colorOnSurface);
            this.themeTintList = new ColorStateList(stateColors, colorsArray);
        }
        return this.themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint from attribute 0 wins, since the theme list is applied only when no
        // tint exists yet.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears the tint entirely, including a tint set from attributes.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
