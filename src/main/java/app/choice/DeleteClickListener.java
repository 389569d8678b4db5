/*
 * Remembers one row's position and, on click, makes that row the adapter's selected one.
 */
package app.choice;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.ByteJoiner;

/**
 * 列表项点击监听：点击后将 {@link ChoiceAdapter} 的 {@code selectedPosition}
 * 设为该项的位置，并调用 {@code notifyDataSetChanged()} 重新绑定所有可见项，
 * 选中项的背景随之更新。
 *
 * <p>注意：尽管名称为 DeleteClickListener，但这并不是删除操作。
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final ChoiceAdapter adapter;
    public final int position;

    public DeleteClickListener(ChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter,
                ByteJoiner.join(new byte[]{}, new byte[]{}));
        adapter.selectedPosition = position;
        // A full refresh is what clears the previous row's highlight, since the old selected
        // position is overwritten above and not kept anywhere.
        adapter.notifyDataSetChanged();
    }
}
