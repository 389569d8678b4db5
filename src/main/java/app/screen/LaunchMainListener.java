/*
 * Opens the main screen once an animation ends and closes the launching activity, so back
 * navigation does not return to it. Start, cancel and repeat events are ignored.
 */
package app.screen;

import android.animation.Animator;
import android.content.Intent;

import com.torriria.vibe.coma.TknpActivity;
import com.torriria.vibe.coma.TknpMainActivity;

/**
 * 动画结束后跳转主界面
 */
public final class LaunchMainListener implements Animator.AnimatorListener {
    public final TknpActivity activity;

    public LaunchMainListener(TknpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.activity.startActivity(new Intent(this.activity, TknpMainActivity.class));
        // Animator also calls onAnimationEnd after a cancel, so a cancelled animation still
        // navigates to the main screen.
        this.activity.finish();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
