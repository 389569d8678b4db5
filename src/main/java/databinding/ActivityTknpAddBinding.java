/*
 * Holds direct references to the views of the add-a-drink layout. The constructor receives each
 * view as an argument and keeps it in a public final field. TknpAddActivity reads these fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of {@code activity_tknp_add}; built by {@code AppObjectFactory} case 6.
 */
public final class ActivityTknpAddBinding {
    public final ConstraintLayout root;
    public final ImageView ImageViewback;
    public final LinearLayout LinearLayoutadd;
    public final LinearLayout LinearLayoutsub;
    public final RecyclerView RecyclerView;
    /** {@code TextViewnum}: the amount to add. */
    public final TextView limitText;
    public final TextView TextViewsave;

    /**
     * The arguments are positional. The two LinearLayouts have the same type, and so do the two
     * TextViews, so swapping either pair compiles but binds the wrong view. textViewnum ends up in
     * limitText.
     */
    public ActivityTknpAddBinding(ConstraintLayout root, ImageView imageViewback, LinearLayout linearLayoutadd,
                                  LinearLayout linearLayoutsub, RecyclerView recyclerView, TextView textViewnum,
                                  TextView textViewsave) {
        this.root = root;
        this.ImageViewback = imageViewback;
        this.LinearLayoutadd = linearLayoutadd;
        this.LinearLayoutsub = linearLayoutsub;
        this.RecyclerView = recyclerView;
        this.limitText = textViewnum;
        this.TextViewsave = textViewsave;
    }
}
