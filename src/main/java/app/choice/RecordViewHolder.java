package app.choice;

import android.widget.LinearLayout;

import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ByteJoiner;

public final class RecordViewHolder extends RecyclerView.ViewHolder {

    public final h3_2 binding;

    public RecordViewHolder(h3_2 binding) {
        super((LinearLayout) binding.a);
        ByteJoiner.join(new byte[]{}, new byte[]{});
        this.binding = binding;
    }
}
