package app.screen;

import android.database.Cursor;

import com.torriria.vibe.coma.TknpHistoryActivity;
import com.torriria.vibe.strike.TknpDB;

import app.choice.DayCount;
import app.choice.MultiTypeHolder;

import app.util.ByteJoiner;

import e7.w_2;

import i6.z_2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 按所选日期从数据库读取每日统计
 */
public final class LoadHistoryCoroutine extends o6.g_2 implements u6.p_2 {
    public final TknpHistoryActivity activity;

    public LoadHistoryCoroutine(TknpHistoryActivity activity, m6.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n6.a_2 suspended = n6.a_2.COROUTINE_SUSPENDED;
        k3.i_2.x(result);
        MultiTypeHolder dao = TknpDB.Companion.getInstance(activity).recordDao();
        Calendar cal = activity.calendar;
        String prefix = activity.dayFormat.format(cal.getTimeInMillis());
        f5.b_2.o(prefix,
                ByteJoiner.decode(new byte[]{}, new byte[]{}));
        ByteJoiner.decode(new byte[]{}, new byte[]{});
        r1.z_2 query = r1.z_2.a(1,
                ByteJoiner.decode(new byte[]{}, new byte[]{}));
        query.c(1, prefix);
        ((r1.v_2) dao.database).b();
        Cursor cursor = w_2.B((r1.v_2) dao.database, query);
        ArrayList<DayCount> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                int day = cursor.getInt(1);
                list.add(new DayCount(count, day));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final m6.f_2 create(Object value, m6.f_2 continuation) {
        return new LoadHistoryCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadHistoryCoroutine) this.create(scope, (m6.f_2) continuation)).invokeSuspend(z_2.a);
    }
}
