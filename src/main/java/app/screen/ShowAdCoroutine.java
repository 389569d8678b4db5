/*
 * Shows a given interstitial ad on a given activity as a one-step coroutine body.
 * DelayedAdCoroutine runs it through withContext on the main dispatcher, so the show call happens
 * on the UI thread. It never suspends and returns Unit right after show.
 */
package app.screen;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.torriria.vibe.coma.HornActivity;

import kotlin.Unit;

public final class ShowAdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PAGInterstitialAd ad;
    public final HornActivity activity;

    public ShowAdCoroutine(PAGInterstitialAd ad, HornActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // No null or finishing check is made here; DelayedAdCoroutine performs both before it
        // creates this body.
        this.ad.show(this.activity);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowAdCoroutine(this.ad, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowAdCoroutine) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
