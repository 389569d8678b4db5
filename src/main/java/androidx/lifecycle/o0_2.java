package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.setup.AdAndUiHelper;

/** Sends an activity's lifecycle events to its LifecycleRegistry from the activity callbacks of API 29 and later. */
public final class o0_2 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        AdAndUiHelper.dispatch(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        AdAndUiHelper.dispatch(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        AdAndUiHelper.dispatch(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        AdAndUiHelper.dispatch(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        AdAndUiHelper.dispatch(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        AdAndUiHelper.dispatch(activity, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
