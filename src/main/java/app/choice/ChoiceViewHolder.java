package app.choice;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ByteJoiner;

/**
 * {@link ChoiceAdapter} 的列表项 ViewHolder，持有 {@link MultiTypeHolder}
 * （根布局、图标和名称文本）。
 *
 * @see ChoiceAdapter
 * @see MultiTypeHolder
 */
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeHolder binding;

    public ChoiceViewHolder(MultiTypeHolder binding) {
        super((LinearLayout) binding.first);
        ByteJoiner.join(new byte[]{}, new byte[]{});
        this.binding = binding;
    }
}
