/*
 * Builds one ChoiceRecord from the add screen's current state and inserts it through Room in a
 * single transaction. The record stores the current time both as epoch milliseconds and as a
 * string formatted in the default locale. It also stores the adapter's selected position and the
 * activity's limit. The work blocks and has no suspension points, and SaveAndFinishCoroutine runs
 * it on the IO dispatcher.
 */
package app.screen;

import com.torriria.vibe.coma.TknpAddActivity;
import com.torriria.vibe.strike.TknpDB;

import app.choice.ChoiceRecord;
import app.choice.MultiTypeHolder;

import app.util.ByteJoiner;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TknpAddActivity activity;

    public SaveRecordCoroutine(TknpAddActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String pattern = ByteJoiner.decode(new byte[]{}, new byte[]{});
        // A new SimpleDateFormat is created for each call and not shared, since that class is not
        // thread-safe.
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // One Date supplies both the millisecond timestamp and the formatted string, so the two
        // fields always describe the same instant.
        Date now = new Date();

        MultiTypeHolder dao = TknpDB.provider.getDatabase(activity).recordDao();
        long timestamp = now.getTime();
        String today = format.format(now);
        Intrinsics.checkNotNullExpressionValue(today, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        // selectedPosition and limit are read when this coroutine runs, not at the moment the
        // button was clicked.
        ChoiceRecord record = new ChoiceRecord(null, timestamp, today,
                activity.adapter.selectedPosition, activity.limit);
        // 在事务中插入记录
        ((RoomDatabase) dao.first).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.first).beginTransaction();
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if
        // insert throws, the transaction rolls back and the exception propagates to the caller.
        try {
            ((EntityInsertionAdapter) dao.second).insert(record);
            ((RoomDatabase) dao.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.first).endTransaction();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveRecordCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveRecordCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
