/*
 * Turns a left swipe into a horizontal scroll of the row's ll_move child rather than a move or a
 * removal. While the finger is down, onChildDraw scrolls to startScrollX minus dX. After release,
 * it scales the scroll recorded at release by dX over the dX at release, so the row follows
 * ItemTouchHelper's return animation. clearView then restores elevation, zeroes translation and
 * clamps overshoot. The gesture fields are shared by every row this callback handles.
 */
package app.choice;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import app.util.ByteJoiner;
import app.util.SwipeHelper;
import androidx.core.view.ViewCompat;
import app.util.ViewSupport;

import java.util.WeakHashMap;

/**
 * 列表项左滑交互：通过 {@code View.scrollTo()} 水平滚动行内容视图 ({@code ll_move})，
 * 露出行末端的区域。滚动距离限制在 0 到 {@link #maxSwipeWidth} 之间。
 *
 * <p>{@link #clearView} 在交互结束时恢复先前的高度和平移，并把越界的滚动位置拉回范围内。
 */
public final class SwipeRevealCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * 行内容最大水平滚动距离：79dp 换算成的像素数。
     */
    public final int maxSwipeWidth = MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 79 + 0.5F);
    /**
     * 松手后第一次绘制时需要记录松手时的滚动位置和 dX。
     */
    public boolean pendingStart;
    /**
     * dX 为 0 时记录的行滚动位置，拖动时以此为起点。
     */
    public int startScrollX;
    /**
     * 松手时行的滚动位置。
     */
    public int cachedScrollX;
    /**
     * 松手时的 dX。
     */
    public float initialDx;

    /**
     * 本次左滑是否还需要通知滑动的位置。
     */
    public boolean SlidInDirtion;

    /** Rows swipe left only; nothing is dragged. */
    public SwipeRevealCallback() {
        super(0, ItemTouchHelper.LEFT);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, ByteJoiner.join(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(viewHolder, ByteJoiner.join(new byte[]{}, new byte[]{}));
        View itemView = viewHolder.itemView;
        // ItemTouchHelper stores the row's pre-lift elevation under this tag. Restoring it and
        // clearing the tag undoes the lift, because this override does not call super.clearView.
        Object object = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (object instanceof Float) {
            float preElevation = (Float) object;
            WeakHashMap<?, ?> viewMap = ViewSupport.viewMap;
            ViewCompat.setElevation(itemView, preElevation);
        }
        itemView.setTag( R.id.item_touch_helper_previous_elevation, null);

        // The visible motion comes from scrolling ll_move, so itemView itself is returned to its
        // laid-out place.
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);

        LinearLayout llMove = viewHolder.itemView.findViewById(com.chairs.hydrovibe.R.id.ll_move);
        // Only out-of-range scrolls are corrected, so a row left partly open, such as at 120 of
        // 238 pixels, stays where it is.
        int scrollX = llMove.getScrollX();
        if (scrollX > maxSwipeWidth) {
            llMove.scrollTo(maxSwipeWidth, 0);
        } else if (llMove.getScrollX() < 0) {
            llMove.scrollTo(0, 0);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, ByteJoiner.join(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(viewHolder, ByteJoiner.join(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * The swipe is used only for its drawing offsets, so a completed swipe leaves the adapter's
     * data as it was.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ByteJoiner.join(new byte[]{}, new byte[]{});
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, ByteJoiner.join(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(recyclerView, ByteJoiner.join(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(viewHolder, ByteJoiner.join(new byte[]{}, new byte[]{}));
        LinearLayout llMove = viewHolder.itemView.findViewById(com.chairs.hydrovibe.R.id.ll_move);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // notifyItemSwipe fires for this row's position on frames of a leftward swipe that
            // began with ll_move at 0. The flag drops once ll_move has been seen scrolled away
            // from 0, or as soon as dX is not negative.
            if (llMove.getScrollX() == 0) {
                SlidInDirtion = true;
            }
            boolean flag;
            boolean closed;
            if (SlidInDirtion && dX < 0.0f) {
                flag = true;
            } else {
                flag = false;
            }
            SlidInDirtion = flag;
            if (SlidInDirtion) {
                SwipeHelper.notifyItemSwipe(recyclerView, viewHolder.getAdapterPosition());
                if (llMove.getScrollX() != 0) {
                    closed = false;
                } else {
                    closed = true;
                }
                SlidInDirtion = closed;
            }
        } else {
            // Drag and idle draws end here, before any scrolling.
            return;
        }
        float dx = dX;
        boolean startMove;
        // A dX of 0, as at the start of a swipe, rebases on the current scroll, so reopening an
        // open row continues from where it rests.
        if (dx == 0) {
            startMove = true;
        } else {
            startMove = false;
        }
        if (startMove) {
            startScrollX = llMove.getScrollX();
            pendingStart = true;
        }
        // Worked example with maxSwipeWidth 238: base 0 and dX -100 give 100. dX -300 gives 300,
        // which is capped to 238. dX +50 gives -50, which is raised to 0.
        int scrollX = startScrollX + (int) -dx;
        int maxSwipeWidthValue = maxSwipeWidth;
        if (isCurrentlyActive) {
            if (scrollX <= maxSwipeWidthValue) {
                maxSwipeWidthValue = scrollX < 0 ? 0 : scrollX;
            }
            llMove.scrollTo(maxSwipeWidthValue, 0);
        } else {
            // On the first frame after release, the current scroll and dX are recorded. Later
            // frames scroll to cachedScrollX * dX / initialDx. For example, released at 200 with
            // dX -200, a dX of -50 scrolls to 50.
            if (pendingStart) {
                pendingStart = false;
                cachedScrollX = llMove.getScrollX();
                initialDx = dX;
            }
            // A row released at or beyond maxSwipeWidth is left fully open, so only partly open
            // rows follow the return animation.
            if (llMove.getScrollX() < maxSwipeWidthValue) {
                llMove.scrollTo((int) (cachedScrollX * dx / initialDx), 0);
            }
        }
    }
}
