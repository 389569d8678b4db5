/*
 * Starts the seven-day chart load for the history screen. It creates a calendar set to now and an
 * empty list, then runs HistorySumsLoader on the IO dispatcher with both. The loader fills the
 * list and hands it to the activity's chart. As a resumable Kotlin suspend lambda, label records
 * whether this run is starting (0) or resuming after the IO work (1).
 */
package app.screen;

import com.torriria.vibe.coma.TknpHistoryActivity;

import kotlinx.coroutines.BuildersKt;

import app.util.ByteJoiner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.Calendar;

public final class HistoryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpHistoryActivity activity;
    public int label;

    public HistoryLoadCoroutine(TknpHistoryActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HistoryLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke goes through create, so each run gets a fresh instance starting at label 0 for
        // the same activity.
        return ((HistoryLoadCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Calendar instance;
        ArrayList arrayList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            instance = Calendar.getInstance();
            arrayList = new ArrayList();
            CoroutineDispatcher defaultIoScheduler = Dispatchers.getIO();
            HistorySumsLoader historySumsLoader = new HistorySumsLoader(this.activity, instance, arrayList, null);
            // label is set before withContext so that, if the call suspends, the later resume
            // re-enters through the branch for 1.
            this.label = 1;
            // COROUTINE_SUSPENDED means the IO work is still running, and returning it yields
            // until the loader finishes. The loader's own result is not used.
            if (BuildersKt.withContext(defaultIoScheduler, historySumsLoader, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Any label other than 0 or 1 is an illegal resume.
            if (i != 1) {
                throw new IllegalStateException(ByteJoiner.join(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
