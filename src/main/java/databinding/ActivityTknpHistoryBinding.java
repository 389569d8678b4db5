/*
 * Holds direct references to the views of the history layout, including the TknpView chart.
 * TknpHistoryActivity reads these fields to show the chosen day, its list and its click targets.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torriria.vibe.strike.TknpView;

/**
 * View binding of {@code activity_tknp_history}; built by {@code AppObjectFactory} case 7.
 */
public final class ActivityTknpHistoryBinding {
    public final ConstraintLayout root;
    public final ImageView ImageViewback;
    public final LinearLayout LinearLayouttime;
    public final RecyclerView RecyclerView;
    public final TextView TextViewtime;
    /** {@code TknpView}: the seven-day chart. */
    public final TknpView recordChart;

    /**
     * The last argument, a TknpView, is stored as recordChart. The argument order is what pairs
     * each view with its field.
     */
    public ActivityTknpHistoryBinding(ConstraintLayout root, ImageView imageViewback, LinearLayout linearLayouttime,
                                      RecyclerView recyclerView, TextView textViewtime, TknpView tknpView) {
        this.root = root;
        this.ImageViewback = imageViewback;
        this.LinearLayouttime = linearLayouttime;
        this.RecyclerView = recyclerView;
        this.TextViewtime = textViewtime;
        this.recordChart = tknpView;
    }
}
