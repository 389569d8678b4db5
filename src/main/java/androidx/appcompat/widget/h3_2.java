package androidx.appcompat.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The shrinker's merged form of the {@code item_tknp} row binding (RecordAdapter): a = root, b = ImageView,
 * c = TextView1, d = ImageViewdelete, e = TextView2, f = TextView3, g = ll_move (the root again).
 */
public final class h3_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public h3_2(LinearLayout root, ImageView imageView, ImageView imageViewdelete, TextView textView1,
                TextView textView2, TextView textView3, LinearLayout llMove) {
        this.a = root;
        this.b = imageView;
        this.c = textView1;
        this.d = imageViewdelete;
        this.e = textView2;
        this.f = textView3;
        this.g = llMove;
    }
}
