/*
 * Saves one record off the main thread and closes the add screen once the save completes. State 0
 * starts SaveRecordCoroutine on the IO dispatcher and suspends, and state 1 is the resume after it
 * returns. Both paths end by calling finish on the original dispatcher. If the save throws,
 * throwOnFailure rethrows the error on resume and finish is skipped, so the screen stays open.
 */
package app.screen;

import com.torriria.vibe.coma.TknpAddActivity;

import app.util.ByteJoiner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 在后台调度器上保存记录，完成后结束 activity。
 */
public final class SaveAndFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label; it moves to 1 before the suspending call, so a later resume skips launching
     * the save again.
     */
    public int state;
    public final TknpAddActivity activity;

    public SaveAndFinishCoroutine(TknpAddActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TknpAddActivity activity = this.activity;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineDispatcher dispatcher;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                dispatcher = Dispatchers.getIO();
                SaveRecordCoroutine saveRecord = new SaveRecordCoroutine(activity, null);
                this.state = 1;
                if (BuildersKt.withContext(dispatcher, saveRecord, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(ByteJoiner.decode(new byte[]{}, new byte[]{}));
        }

        // Runs only after the insert has finished, so the screen never closes before the record is
        // written.
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveAndFinishCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAndFinishCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
