/*
 * Holds one record row's ItemTknpBinding so binds reach its views directly. The binding's root
 * becomes the itemView.
 */
package app.choice;

import databinding.ItemTknpBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ByteJoiner;

public final class RecordViewHolder extends RecyclerView.ViewHolder {

    public final ItemTknpBinding binding;

    public RecordViewHolder(ItemTknpBinding binding) {
        super(binding.root);
        ByteJoiner.join(new byte[]{}, new byte[]{});
        this.binding = binding;
    }
}
