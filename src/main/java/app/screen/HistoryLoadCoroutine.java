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

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.Calendar;

public final class HistoryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpHistoryActivity activity;
    public int label;

    public HistoryLoadCoroutine(TknpHistoryActivity a, Continuation continuation) {
        super(2, continuation);
        this.activity = a;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HistoryLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Calendar instance;
        ArrayList arrayList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            instance = Calendar.getInstance();
            arrayList = new ArrayList();
            CoroutineDispatcher defaultIoScheduler = Dispatchers.getIO();
            HistorySumsLoader historySumsLoader = new HistorySumsLoader(this.activity, instance, arrayList, null);
            this.label = 1;
            if (BuildersKt.withContext(defaultIoScheduler, historySumsLoader, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(ByteJoiner.join(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
