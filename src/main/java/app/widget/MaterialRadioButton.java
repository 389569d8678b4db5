package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.chairs.hydrovibe.R;

import e7.w_2;

import androidx.core.widget.CompoundButtonCompat;

import w2.g_2;

import z2.j_2;

public final class MaterialRadioButton extends AppCompatRadioButton {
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
                g_2.f(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);
        Context themedContext = getContext();
        int radioButtonStyle = R.attr.radioButtonStyle;
        int radioButtonStyle2 = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
        TypedArray attributes = j_2.e(
                themedContext, attrs, R.styleable.MaterialRadioButton, radioButtonStyle, radioButtonStyle2);
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, w_2.h(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int[] colorsArray = new int[4];
            int colorControlActivated =
                    h.b_2.E(R.attr.colorControlActivated, this);
            int colorOnSurface =
                    h.b_2.E(R.attr.colorOnSurface, this);
            int colorSurface =
                    h.b_2.E(R.attr.colorSurface, this);
            colorsArray[0] =
                    h.b_2.N(1.0F, colorSurface, colorControlActivated);
            colorsArray[1] =
                    h.b_2.N(0.54F, colorSurface, colorOnSurface);
            colorsArray[2] =
                    h.b_2.N(0.38F, colorSurface, colorOnSurface);
            colorsArray[3] =
                    h.b_2.N(0.38F, colorSurface, colorOnSurface);
            this.themeTintList = new ColorStateList(stateColors, colorsArray);
        }
        return this.themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
