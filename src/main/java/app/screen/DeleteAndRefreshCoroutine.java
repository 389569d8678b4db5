/*
 * Deletes one drink record off the main thread, then refreshes the main screen. invokeSuspend is a
 * two-state machine keyed by label. State 0 switches to the IO dispatcher to run
 * DeleteRecordCoroutine, and state 1 is the resume after that call. Both paths end by launching
 * RefreshMainUiCoroutine in the activity's lifecycle scope.
 */
package app.screen;

import com.torriria.vibe.coma.TknpMainActivity;

import app.choice.ChoiceRecord;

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
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteAndRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpMainActivity activity;
    /**
     * The resume point: 0 before the delete starts, 1 once withContext has been called.
     */
    public int label;
    public final ChoiceRecord record;

    public DeleteAndRefreshCoroutine(TknpMainActivity a, ChoiceRecord r, Continuation continuation) {
        super(2, continuation);
        this.activity = a;
        this.record = r;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAndRefreshCoroutine(this.activity, this.record, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAndRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TknpMainActivity tknpMainActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            CoroutineDispatcher defaultIoScheduler = Dispatchers.getIO();
            DeleteRecordCoroutine deleteRecordCoroutine = new DeleteRecordCoroutine(this.activity, this.record, null);
            // label is set before the call, so that if withContext suspends, the resumed body goes
            // on to the refresh and does not delete a second time.
            this.label = 1;
            // COROUTINE_SUSPENDED means the delete is still running. Returning it lets this
            // coroutine be resumed later, with the delete's outcome in obj.
            if (BuildersKt.withContext(defaultIoScheduler, deleteRecordCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Any other label is a state this body never sets, so it throws.
            if (i != 1) {
                throw new IllegalStateException(ByteJoiner.join(new byte[]{}, new byte[]{}));
            }
            // A failed delete is rethrown here, so the refresh below runs only after a delete that
            // completed.
            ResultKt.throwOnFailure(obj);
        }
        tknpMainActivity = this.activity;
        // The refresh is launched, not awaited, in the lifecycle scope. It runs on that scope's
        // main dispatcher and is cancelled when the activity is destroyed, and this coroutine
        // finishes without waiting for it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tknpMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshMainUiCoroutine(tknpMainActivity, null));
        return Unit.INSTANCE;
    }
}
