/*
 * Backs a picker whose rows show an icon and a name looked up in DrinkStore by row position, with
 * one row highlighted. onCreateViewHolder wraps the row's root, icon and name in a MultiTypeHolder
 * that a ChoiceViewHolder holds. onBindViewHolder fills those views and gives the root a
 * DeleteClickListener, which writes the tapped position back into selectedPosition and redraws the
 * list. The selection therefore lives only in this public field, so code that sets it from outside
 * must also call a notify method before the rows change.
 */
package app.choice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.util.ByteJoiner;
import app.util.EdgeDelegate;

import com.chairs.hydrovibe.R;

/**
 * 固定 6 项的选择列表适配器，每一项由 {@code item_tknp_add} 布局（图标 + 名称）表示。
 * 选中项的名称使用 {@code tknp_bg_choose} 背景，其余使用 {@code tknp_bg_unchoose}。
 *
 * @see ChoiceViewHolder
 * @see DrinkStore
 */
public final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {

    /** 当前所选位置，默认为 0。 */
    public int selectedPosition = 0;

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, ByteJoiner.join(new byte[]{}, new byte[]{}));
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still gives the root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tknp_add, parent, false);
        // 依次查找子视图, 缺少任何一个时抛出带资源名的异常
        int missingId = R.id.ImageView;
        // missingId is moved to the next id before each lookup. With the icon present but the name
        // missing, the exception below therefore reports the TextView id.
        ImageView icon = (ImageView) EdgeDelegate.findChild(R.id.ImageView, view);
        if (icon != null) {
            missingId = R.id.TextView;
            TextView name = (TextView) EdgeDelegate.findChild(R.id.TextView, view);
            if (name != null) {
                MultiTypeHolder binding = new MultiTypeHolder((LinearLayout) view, icon, name, 17, 0);
                ByteJoiner.join(new byte[]{}, new byte[]{});
                return new ChoiceViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(ByteJoiner.join(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, ByteJoiner.join(new byte[]{}, new byte[]{}));
        // The background and click listener are also reset on every bind, so a recycled row drops
        // the old highlight and the position of the row it showed before.
        MultiTypeHolder binding = holder.binding;
        //↑ 每個 ViewHolder 會重複使用 → 必須每次綁定時重新設定圖片＆文字
        ((ImageView) binding.second).setImageResource(DrinkStore.getIconResource(position));
        ((TextView) binding.third).setText(DrinkStore.getDrinkName(position));
        //     position 等于 selectedPosition → 選中背景（tknp_bg_choose）
        ((TextView) binding.third).setBackgroundResource(selectedPosition == position ? R.drawable.tknp_bg_choose : R.drawable.tknp_bg_unchoose);
        ((LinearLayout) binding.first).setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Because the count is fixed, positions 0 to 5 are the only ones this adapter asks
        // DrinkStore about.
        return 6;
    }
}
