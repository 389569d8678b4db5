package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chairs.hydrovibe.R;

/**
 * Helper of the swipe-to-reveal rows.
 */
public final class SwipeHelper {
    private SwipeHelper() {
    }

    /** A row at {@code position} starts opening: close every other open row. */
    public static void notifyItemSwipe(RecyclerView recyclerView, int position) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(child) != position) {
                child.findViewById(R.id.ll_move).scrollTo(0, 0);
            }
        }
    }
}
