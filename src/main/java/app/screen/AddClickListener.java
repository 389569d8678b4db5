/*
 * Routes clicks on the add screen to one of four handlers, chosen by the action code fixed at
 * construction, so one listener class can serve several views. The back handler closes the screen.
 * The plus and minus handlers step the activity's limit field by 20 within bounds and echo the new
 * value into the limit text view. The save handler launches SaveAndFinishCoroutine in the
 * activity's lifecycle scope. The limit lives on the activity, so every listener instance for that
 * activity reads and writes the same value.
 */
package app.screen;

import android.view.View;
import android.widget.Toast;

import com.torriria.vibe.coma.TknpAddActivity;

import app.util.ByteJoiner;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * TknpAddActivity 页面相关交互监听集中处理
 */
public final class AddClickListener implements View.OnClickListener {
    public final TknpAddActivity activity;
    /**
     * Action code: 0 is back, 1 is plus and 2 is minus; any other value falls through to save, not
     * only 3.
     */
    public final int action;

    public AddClickListener(TknpAddActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                onBackClick(this.activity);
                break;
            case 1:
                onPlusClick(this.activity);
                break;
            case 2:
                onMinusClick(this.activity);
                break;
            default:
                onSaveClick(this.activity);
                break;
        }
    }
    /**
     * 处理保存按钮的点击事件，启动保存记录并结束页面的协程。
     */
    private void onSaveClick(TknpAddActivity activity) {
        Intrinsics.checkNotNullParameter(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        // Launched in the lifecycle scope, so the save-and-finish work is cancelled if the
        // activity is destroyed first; the click returns at once without waiting for the insert.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAndFinishCoroutine(activity, null));
    }
    private void onMinusClick(TknpAddActivity activity) {
        Intrinsics.checkNotNullParameter(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        int current = activity.limit;
        // The floor is checked before subtracting: 120 steps to 100, and a further press shows a
        // short toast instead of changing the value.
        if (current > 100) {
            activity.limit = current - 20;
            activity.getBinding().limitText.setText(activity.limit + ByteJoiner.decode(new byte[]{}, new byte[]{}));
        } else {
            Toast.makeText(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }
    private void onPlusClick(TknpAddActivity activity) {
        Intrinsics.checkNotNullParameter(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        int current = activity.limit;
        // The ceiling is checked before adding: 480 steps to 500, and the next press only shows
        // the toast.
        if (current < 500) {
            activity.limit = current + 20;
            activity.getBinding().limitText.setText(activity.limit + ByteJoiner.decode(new byte[]{}, new byte[]{}));
        } else {
            Toast.makeText(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 处理返回点击事件，结束当前活动。
     */
    private void onBackClick(TknpAddActivity activity) {
        Intrinsics.checkNotNullParameter(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }
}
