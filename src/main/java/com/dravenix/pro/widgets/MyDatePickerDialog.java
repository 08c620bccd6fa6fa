package com.dravenix.pro.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * 选择日期的对话框，选定后回调 OnDateSetListener（月份从 0 起，与 DatePicker 相同）。
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public MyDatePickerDialog(Context context, final OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    listener.onDateSet(view, y, m, d);
                }
            }
        }, year, monthOfYear, dayOfMonth);
    }
}
