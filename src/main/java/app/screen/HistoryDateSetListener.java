/*
 * Writes a date chosen in the picker into the history activity's shared calendar and asks the
 * activity to reload its view for that date.
 */
package app.screen;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.torriria.vibe.coma.TknpHistoryActivity;

import app.util.ByteJoiner;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * 一个实现 `DatePickerDialog.OnDateSetListener` 的类，用于处理来自 `DatePickerDialog` 的日期选择事件。
 */
public final class HistoryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TknpHistoryActivity activity;

    public HistoryDateSetListener(TknpHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker v, int y, int m, int d) {
        Intrinsics.checkNotNullParameter(this.activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        Calendar calendar = this.activity.calendar;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; DatePicker reports the
        // month zero-based, the same as Calendar numbers it, so no adjustment is needed.
        calendar.set(1, y);
        calendar.set(2, m);
        calendar.set(5, d);
        this.activity.refresh();
    }
}
