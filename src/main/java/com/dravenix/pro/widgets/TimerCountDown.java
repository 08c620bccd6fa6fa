/*
 * Runs an Android CountDownTimer with a one-second interval and turns each remaining time into
 * days plus an hh:mm:ss string for the subclass. start and cancel pass straight to the timer.
 */
package com.dravenix.pro.widgets;

import android.os.CountDownTimer;

/**
 * 倒计时：每秒回调剩余的天数与时分秒，结束时回调 onTimeFinish
 */
public abstract class TimerCountDown {
    private final CountDownTimer timer;

    public TimerCountDown(int millisInFuture) {
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, rounded down. E.g. 90061000 ms gives 90061 s, day "1", hour
                // "01:01:01" and minute 1.
                long seconds = millisUntilFinished / 1000;
                String day = String.valueOf(seconds / 86400);
                String hour = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
                // Both overloads are called on every tick, each with a null tag.
                onTickCallBack(null, day, hour);
                onTickCallBack(null, day, hour, seconds % 3600 / 60);
            }

            @Override
            public void onFinish() {
                onTimeFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    public abstract void onTickCallBack(String tag, String date, String hour);

    public abstract void onTickCallBack(String tag, String date, String hour, long minute);

    public abstract void onTickCallBackTo(String tag, String titleStr, String time, boolean isBefore);

    public abstract void onTimeFinish();
}
