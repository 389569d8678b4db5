/*
 * Dispatches clicks on the history screen by a fixed action code: 0 closes the activity and any
 * other value opens a date picker. The picker starts on the date held in the activity's shared
 * calendar. It hands the chosen date to HistoryDateSetListener, which writes it back into that
 * calendar and refreshes the screen.
 */
package app.screen;

import android.app.DatePickerDialog;
import android.view.View;

import com.torriria.vibe.coma.TknpHistoryActivity;

import app.util.ByteJoiner;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * TknpHistoryActivity 页面相关交互监听集中处理
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final TknpHistoryActivity activity;
    /**
     * Action code; only 0 is special, and every other value opens the date picker.
     */
    public final int action;

    public HistoryClickListener(TknpHistoryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                onBackClick(this.activity);
                break;
            default:
                onDateClick(this.activity);
                break;
        }
    }

    /**
     * 处理日期 click 事件。此方法负责显示 DatePickerDialog 供用户选择日期，
     * 初始日期取自当前活动的日历实例。
     * DatePicker 还设置为当前日期的最大日期，以防止用户选择未来的日期。
     */
    private void onDateClick(TknpHistoryActivity activity) {
        Intrinsics.checkNotNullParameter(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        Calendar calendar = activity.calendar;
        DatePickerDialog dialog = new DatePickerDialog(activity, 3,
                new HistoryDateSetListener(activity),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The cap is the current clock time, so days after today cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void onBackClick(TknpHistoryActivity activity) {
        Intrinsics.checkNotNullParameter(activity, ByteJoiner.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }
}
