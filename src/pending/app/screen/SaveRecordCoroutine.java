package app.screen;

import com.torriria.vibe.coma.TknpAddActivity;
import com.torriria.vibe.strike.TknpDB;

import app.choice.ChoiceRecord;
import app.choice.MultiTypeHolder;

import app.util.ByteJoiner;

import i6.z_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveRecordCoroutine extends o6.g_2 implements u6.p_2 {
    public final TknpAddActivity activity;

    public SaveRecordCoroutine(TknpAddActivity activity, m6.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n6.a_2 suspended = n6.a_2.COROUTINE_SUSPENDED;
        k3.i_2.x(result);
        String pattern = ByteJoiner.decode(new byte[]{}, new byte[]{});
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date now = new Date();

        MultiTypeHolder dao = TknpDB.Companion.getInstance(activity).recordDao();
        long timestamp = now.getTime();
        String today = format.format(now);
        f5.b_2.o(today, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        ChoiceRecord record = new ChoiceRecord(null, timestamp, today,
                activity.adapter.selectedPosition, activity.limit);
        // 在事务中插入记录
        ((r1.v_2) dao.database).b();
        ((r1.v_2) dao.database).c();
        try {
            ((r1.d_2) dao.insertAdapter).u(record);
            ((r1.v_2) dao.database).n();
        } finally {
            ((r1.v_2) dao.database).j();
        }

        return z_2.a;
    }

    @Override
    public final m6.f_2 create(Object value, m6.f_2 continuation) {
        return new SaveRecordCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveRecordCoroutine) this.create(scope, (m6.f_2) continuation)).invokeSuspend(z_2.a);
    }
}
