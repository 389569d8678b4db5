/*
 * Holds direct references to the views of one record row. The fields are public and final and are
 * set once in the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of {@code item_tknp} (a row of RecordAdapter); its root is also the row's {@code ll_move}.
 */
public final class ItemTknpBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView textView1;
    public final ImageView imageViewdelete;
    public final TextView textView2;
    public final TextView textView3;
    public final LinearLayout llMove;

    /**
     * The argument order differs from the field order: imageViewdelete is the third argument but
     * the fourth field. Callers must follow this signature, not the field list.
     */
    public ItemTknpBinding(LinearLayout root, ImageView imageView, ImageView imageViewdelete, TextView textView1,
                TextView textView2, TextView textView3, LinearLayout llMove) {
        this.root = root;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.imageViewdelete = imageViewdelete;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.llMove = llMove;
    }
}
