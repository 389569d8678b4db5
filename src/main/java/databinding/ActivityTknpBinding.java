package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of {@code activity_tknp} (the splash); built by {@code AppObjectFactory} case 5.
 */
public final class ActivityTknpBinding {
    public final ConstraintLayout root;
    public final View vload;

    public ActivityTknpBinding(ConstraintLayout root, View vload) {
        this.root = root;
        this.vload = vload;
    }
}
