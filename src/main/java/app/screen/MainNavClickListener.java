/*
 * Opens one of three screens from the main activity when a navigation view is clicked. The target
 * is chosen by the index fixed at construction.
 */
package app.screen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torriria.vibe.coma.TknpAddActivity;
import com.torriria.vibe.coma.TknpHistoryActivity;
import com.torriria.vibe.coma.TknpMainActivity;
import com.torriria.vibe.coma.TknpSettingActivity;

public final class MainNavClickListener implements View.OnClickListener {
    public final int index;
    public final TknpMainActivity activity;

    public MainNavClickListener(TknpMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The main activity itself serves as the Context that starts each new screen.
        Context context = this.activity;
        switch (index) {
            case 0:
                context.startActivity(new Intent(context, TknpHistoryActivity.class));
                return;
            case 1:
                context.startActivity(new Intent(context, TknpSettingActivity.class));
                return;
            // Any index other than 0 or 1, including negatives, opens the add screen.
            default:
                context.startActivity(new Intent(context, TknpAddActivity.class));
                return;
        }
    }
}
