package app.choice;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v_2;

import app.sidesheet.NullChecks;
import app.util.ByteJoiner;
import app.util.SwipeHelper;
import app.util.ViewPropertyCompat;
import app.util.ViewSupport;

import java.util.WeakHashMap;

/**
 * 列表项左滑交互：通过 {@code View.scrollTo()} 水平滚动行内容视图 ({@code ll_move})，
 * 露出行末端的区域。滚动距离限制在 0 到 {@link #maxSwipeWidth} 之间。
 *
 * <p>{@link #a} 在交互结束时恢复先前的高度和平移，并把越界的滚动位置拉回范围内。
 */
public final class SwipeRevealCallback extends v_2 {

    /**
     * 行内容最大水平滚动距离：79dp 换算成的像素数。
     */
    public final int maxSwipeWidth = SwipeHelper.roundToInt(Resources.getSystem().getDisplayMetrics().density * 79 + 0.5F);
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

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        NullChecks.checkParameter(recyclerView, ByteJoiner.join(new byte[]{}, new byte[]{}));
        NullChecks.checkParameter(viewHolder, ByteJoiner.join(new byte[]{}, new byte[]{}));
        View itemView = viewHolder.itemView;
        Object object = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (object instanceof Float) {
            float preElevation = (Float) object;
            WeakHashMap<?, ?> viewMap = ViewSupport.viewMap;
            ViewPropertyCompat.setElevation(itemView, preElevation);
        }
        itemView.setTag( R.id.item_touch_helper_previous_elevation, (Object) null);

        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);

        LinearLayout llMove = viewHolder.itemView.findViewById(com.chairs.hydrovibe.R.id.ll_move);
        int scrollX = llMove.getScrollX();
        if (scrollX > maxSwipeWidth) {
            llMove.scrollTo(maxSwipeWidth, 0);
        } else if (llMove.getScrollX() < 0) {
            llMove.scrollTo(0, 0);
        }

    }

    @Override
    public void b(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        NullChecks.checkParameter(recyclerView, ByteJoiner.join(new byte[]{}, new byte[]{}));
        NullChecks.checkParameter(viewHolder, ByteJoiner.join(new byte[]{}, new byte[]{}));
    }

    @Override
    public void c(RecyclerView.ViewHolder viewHolder) {
        ByteJoiner.join(new byte[]{}, new byte[]{});
    }

    @Override
    public void e(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, int actionState, boolean isCurrentlyActive) {
        NullChecks.checkParameter(c, ByteJoiner.join(new byte[]{}, new byte[]{}));
        NullChecks.checkParameter(recyclerView, ByteJoiner.join(new byte[]{}, new byte[]{}));
        NullChecks.checkParameter(viewHolder, ByteJoiner.join(new byte[]{}, new byte[]{}));
        LinearLayout llMove = viewHolder.itemView.findViewById(com.chairs.hydrovibe.R.id.ll_move);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (llMove.getScrollX() == 0) {
                SlidInDirtion = true;
            }
            boolean flag;
            boolean z2;
            if (SlidInDirtion && dX < 0.0f) {
                flag = true;
            } else {
                flag = false;
            }
            SlidInDirtion = flag;
            if (SlidInDirtion) {
                SwipeHelper.notifyItemSwipe(recyclerView, viewHolder.getAdapterPosition());
                if (llMove.getScrollX() != 0) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                SlidInDirtion = z2;
            }
        } else {
            return;
        }
        float dx = dX;
        boolean startMove;
        if (dx == 0) {
            startMove = true;
        } else {
            startMove = false;
        }
        if (startMove) {
            startScrollX = llMove.getScrollX();
            pendingStart = true;
        }
        int scrollX = startScrollX + (int) -dx;
        int maxSwipeWidthValue = maxSwipeWidth;
        if (isCurrentlyActive) {
            if (scrollX <= maxSwipeWidthValue) {
                maxSwipeWidthValue = scrollX < 0 ? 0 : scrollX;
            }
            llMove.scrollTo(maxSwipeWidthValue, 0);
        } else {
            if (pendingStart) {
                pendingStart = false;
                cachedScrollX = llMove.getScrollX();
                initialDx = dX;
            }
            if (llMove.getScrollX() < maxSwipeWidthValue) {
                llMove.scrollTo((int) (cachedScrollX * dx / initialDx), 0);
            }
        }
    }
}
