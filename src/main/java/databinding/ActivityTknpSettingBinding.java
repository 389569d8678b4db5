package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of {@code activity_tknp_setting}; built by {@code AppObjectFactory} case 9.
 */
public final class ActivityTknpSettingBinding {
    public final ConstraintLayout root;
    /** {@code AppCompatSeekBar}: the goal. */
    public final AppCompatSeekBar seekBarVol;
    /** {@code ImageViewback}. */
    public final ImageView r_3_data;
    /** {@code TextView}: the goal's value. */
    public final TextView coluEctri;
    /** {@code TextViewsave}. */
    public final TextView exptAni;

    public ActivityTknpSettingBinding(ConstraintLayout root, AppCompatSeekBar appCompatSeekBar,
                                      ImageView imageViewback, TextView textView, TextView textViewsave) {
        this.root = root;
        this.seekBarVol = appCompatSeekBar;
        this.r_3_data = imageViewback;
        this.coluEctri = textView;
        this.exptAni = textViewsave;
    }
}
