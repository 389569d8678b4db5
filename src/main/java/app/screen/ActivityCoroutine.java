/*
 * A coroutine body, started through invoke, that saves the settings screen's goal and then closes
 * the screen. create makes a fresh copy bound to the same activity and goal holder for each start.
 * invokeSuspend does the work in one step, with no suspension point.
 */
package app.screen;

import com.torriria.vibe.coma.TknpSettingActivity;

import app.choice.DrinkStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Settings' save: stores the goal held in {@code goal} and closes the screen.
 */
public final class ActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpSettingActivity activity;
    public final Ref.ObjectRef goal;

    public ActivityCoroutine(TknpSettingActivity activity, Ref.ObjectRef goal, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.goal = goal;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActivityCoroutine(this.activity, this.goal, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is stored.
        ResultKt.throwOnFailure(result);
        // goal.element is read when the body runs, not when the coroutine is made, so a value put
        // into the holder after creation is the one saved.
        DrinkStore.insertValue(this.activity, (Integer) this.goal.element);
        // finish runs only after insertValue returns, so the screen stays open until the value has
        // been handed over.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
