/*
 * Shows ChoiceRecord entries as rows. Each row holds the drink icon and name looked up by the
 * record's drinkType, the timestamp formatted as a date, the amount, and a delete icon. The
 * constructor keeps the caller's list by reference without copying it, so the caller's later
 * changes appear after a notify call on this adapter. onCreateViewHolder collects item_tknp's
 * child views into an ItemTknpBinding, and onBindViewHolder fills them for the record at that
 * index.
 */
package app.choice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemTknpBinding;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ClickDispatcher;
import app.util.ByteJoiner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.EdgeDelegate;

import com.chairs.hydrovibe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {

    /**
     * Shared with the caller. getItemCount and onBindViewHolder read it live, so the list must not
     * shrink between a notify and the next bind, or get() throws IndexOutOfBoundsException.
     */
    public final List<ChoiceRecord> items;
    public final SimpleDateFormat dateFormat;
    public Function1<ChoiceRecord, Unit> clickListener;

    public RecordAdapter(ArrayList<ChoiceRecord> list) {
        ByteJoiner.join(new byte[]{}, new byte[]{});
        this.items = list;
        // Built once and reused for every bind, with the default locale captured when the adapter
        // is constructed.
        this.dateFormat = new SimpleDateFormat(ByteJoiner.join(new byte[]{}, new byte[]{}), Locale.getDefault());
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, ByteJoiner.join(new byte[]{}, new byte[]{}));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tknp, parent, false);
        // 依次查找子视图, 缺少任何一个时抛出带资源名的异常
        int missingId = R.id.ImageView;
        // Same lookup chain as the choice list. missingId advances before each lookup, so a layout
        // lacking TextView2, for example, fails with that id's resource name.
        ImageView icon = (ImageView) EdgeDelegate.findChild(R.id.ImageView, view);
        if (icon != null) {
            missingId = R.id.ImageViewdelete;
            ImageView delete = (ImageView) EdgeDelegate.findChild(R.id.ImageViewdelete, view);
            if (delete != null) {
                missingId = R.id.TextView1;
                TextView text1 = (TextView) EdgeDelegate.findChild(R.id.TextView1, view);
                if (text1 != null) {
                    missingId = R.id.TextView2;
                    TextView text2 = (TextView) EdgeDelegate.findChild(R.id.TextView2, view);
                    if (text2 != null) {
                        missingId = R.id.TextView3;
                        TextView text3 = (TextView) EdgeDelegate.findChild(R.id.TextView3, view);
                        if (text3 != null) {
                            LinearLayout root = (LinearLayout) view;
                            ItemTknpBinding binding = new ItemTknpBinding(root, icon, delete, text1, text2, text3, root);
                            ByteJoiner.join(new byte[]{}, new byte[]{});
                            return new RecordViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(ByteJoiner.join(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, ByteJoiner.join(new byte[]{}, new byte[]{}));
        ChoiceRecord currentRecord = items.get(position);
        ItemTknpBinding binding = holder.binding;
        binding.imageView.setImageResource(DrinkStore.getIconResource(currentRecord.drinkType));
        binding.textView1.setText(DrinkStore.getDrinkName(currentRecord.drinkType));
        // new Date(long) reads timestamp as milliseconds since the epoch.
        binding.textView2.setText(dateFormat.format(new Date(currentRecord.timestamp)));
        binding.textView3.setText(currentRecord.amount + ByteJoiner.join(new byte[]{}, new byte[]{}));
        // A new ClickDispatcher is made per bind and captures this adapter and the record object
        // rather than the position. A later tap therefore refers to the record the row showed at
        // bind time.
        binding.imageViewdelete.setOnClickListener(new ClickDispatcher(2, this, currentRecord));
    }

    @Override
    public int getItemCount() {
        // Read from the shared list each time, so it always matches what the caller currently
        // holds.
        return items.size();
    }
}
