/*
 * Shows the chosen day's per-drink totals in a RecyclerView, one DayCount per row. Each row's bar
 * is a weighted child of a LinearLayout track whose weight sum is maxCount, so the bar fills count
 * divided by maxCount of the track. The caller fills the list and sets maxCount before binding.
 * The list is kept by reference, so later changes reach the adapter only after a notify call.
 */
package app.choice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chairs.hydrovibe.R;

import java.util.ArrayList;

/**
 * The chosen day's rows on the history screen: per drink its icon, name, a bar scaled by {@link #maxCount}
 * and the amount.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    public final ArrayList<DayCount> items;
    /** The largest count of the rows; a row with this count fills its bar. */
    public int maxCount;

    public HistoryAdapter(ArrayList<DayCount> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tknp_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DayCount item = items.get(position);
        holder.icon.setImageResource(DrinkStore.getIconResource(item.day));
        holder.name.setText(DrinkStore.getDrinkName(item.day));
        // Example: with maxCount 500 and a count of 250, the bar gets weight 250 out of 500 and
        // fills half the track.
        holder.track.setWeightSum(maxCount);
        // The cast needs the bar's parent in the row layout to be a LinearLayout. The params are
        // changed and set back so that the new weight takes effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bar.getLayoutParams();
        params.weight = item.count;
        holder.bar.setLayoutParams(params);
        // String.valueOf avoids setText(int), which would look the number up as a string resource.
        holder.count.setText(String.valueOf(item.count));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding needs no findViewById.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final LinearLayout track;
        final View bar;
        final TextView count;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.ImageView);
            name = view.findViewById(R.id.TextView1);
            track = view.findViewById(R.id.LinearLayout);
            bar = view.findViewById(R.id.vbar);
            count = view.findViewById(R.id.TextView2);
        }
    }
}
