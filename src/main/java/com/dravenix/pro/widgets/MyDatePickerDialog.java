/*
 * Wraps the platform date dialog for picking a year and month. It opens on day 1 of the given year
 * and month, and the listener always receives day 1, whatever day the user picks.
 */
package com.dravenix.pro.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * 选年月的对话框（日固定为 1 日）；month 从 0 起算，与 DatePicker 相同。
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }

    /**
     * month is 0-based, as in DatePicker. A null listener is allowed, and the pick is then
     * dropped.
     */
    public MyDatePickerDialog(Context context, int year, int month, final OnDateSetListener listener) {
        super(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    listener.onDateSet(view, y, m, 1);
                }
            }
        }, year, month, 1);
    }
}
