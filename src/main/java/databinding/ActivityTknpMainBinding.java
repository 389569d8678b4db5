package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of {@code activity_tknp_main}; built by {@code AppObjectFactory} case 8.
 */
public final class ActivityTknpMainBinding {
    public final ConstraintLayout root;
    /** {@code ImageView_cups}: the cups image showing the share of the goal. */
    public final ImageView cupsImage;
    public final ImageView ImageView_his;
    public final ImageView ImageView_set;
    public final ImageView ImageViewadd;
    /** {@code LinearLayoutempty}: shown when there are no records. */
    public final LinearLayout emptyView;
    public final RecyclerView RecyclerView;
    /** {@code TextView_cups1}: today's total. */
    public final TextView totalText;
    /** {@code TextView_cups2}: "/" and the goal. */
    public final TextView goalText;

    public ActivityTknpMainBinding(ConstraintLayout root, ImageView imageViewCups, ImageView imageViewHis,
                                   ImageView imageViewSet, ImageView imageViewadd, LinearLayout linearLayoutempty,
                                   RecyclerView recyclerView, TextView textViewCups1, TextView textViewCups2) {
        this.root = root;
        this.cupsImage = imageViewCups;
        this.ImageView_his = imageViewHis;
        this.ImageView_set = imageViewSet;
        this.ImageViewadd = imageViewadd;
        this.emptyView = linearLayoutempty;
        this.RecyclerView = recyclerView;
        this.totalText = textViewCups1;
        this.goalText = textViewCups2;
    }
}
