/*
 * Coroutine body that waits for a fixed interval and then shows the shared interstitial ad on the
 * given activity. It resumes as a small state machine: state 0 is the first entry and starts the
 * delay, state 1 is the resume after the delay, and state 2 is the resume after the main-thread
 * show finishes. The ad is read from the static Entire.interstitialAd only after the wait, so an
 * ad that finished loading during the delay is still shown. A missing ad or a finishing activity
 * ends the coroutine without showing anything.
 */
package app.screen;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.torriria.vibe.coma.HornActivity;
import com.torriria.vibe.nail.Entire;

import app.util.ByteJoiner;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.Unit;

/**
 * 等待设定的时长后，若插页广告已加载且页面未结束，则切换调度器显示广告
 */
public final class DelayedAdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume label of the state machine; it is set before each suspending call so that the next
     * invokeSuspend knows where to continue.
     */
    public int state;
    public final Entire entire;
    public final HornActivity activity;

    public DelayedAdCoroutine(Entire entire, HornActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.entire = entire;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                long delayMillis = Entire.pollIntervalMillis;
                this.state = 1;
                // If delay returns without suspending, control falls straight through to the ad
                // check in the same call.
                if (kotlinx.coroutines.DelayKt.delay(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(ByteJoiner.decode(new byte[]{}, new byte[]{}));
        }

        PAGInterstitialAd adLocal = Entire.interstitialAd;
        if (adLocal == null) {
            return Unit.INSTANCE;
        }

        // Skipping here keeps the ad from being shown over a screen that is already closing.
        if (this.activity.isFinishing()) {
            return Unit.INSTANCE;
        }

        MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        ShowAdCoroutine showAd = new ShowAdCoroutine(adLocal, this.activity, null);
        this.state = 2;
        // The actual show runs inside ShowAdCoroutine on the main dispatcher, and this coroutine
        // resumes in state 2 when it returns.
        if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, showAd, this) == suspended) {
            return suspended;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DelayedAdCoroutine(this.entire, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance bound to the new continuation, so state always
        // starts at 0.
        return ((DelayedAdCoroutine) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
