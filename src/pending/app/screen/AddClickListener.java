package app.screen;

import android.view.View;
import android.widget.Toast;

import com.torriria.vibe.coma.TknpAddActivity;

import app.util.ByteJoiner;

import e7.w_2;

/**
 * TknpAddActivity 页面相关交互监听集中处理
 */
public final class AddClickListener implements View.OnClickListener {
    public final TknpAddActivity activity;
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
        f5.b_2.p(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        e5.k_2.G(w_2.p(activity), null, new SaveAndFinishCoroutine(activity, null), 3);
    }
    private void onMinusClick(TknpAddActivity activity) {
        f5.b_2.p(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        int current = activity.limit;
        if (current > 100) {
            activity.limit = current - 20;
            activity.getBinding().limitText.setText(activity.limit + ByteJoiner.decode(new byte[]{}, new byte[]{}));
        } else {
            Toast.makeText(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}), 0).show();
        }
    }
    private void onPlusClick(TknpAddActivity activity) {
        f5.b_2.p(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        int current = activity.limit;
        if (current < 500) {
            activity.limit = current + 20;
            activity.getBinding().limitText.setText(activity.limit + ByteJoiner.decode(new byte[]{}, new byte[]{}));
        } else {
            Toast.makeText(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}), 0).show();
        }
    }
    /**
     * 处理返回点击事件，结束当前活动。
     */
    private void onBackClick(TknpAddActivity activity) {
        f5.b_2.p(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }
}
