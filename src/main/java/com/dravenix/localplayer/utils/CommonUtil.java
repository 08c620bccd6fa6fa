/*
 * Provides player helpers. They format millisecond positions as clock text, convert dp to pixels
 * with round-to-nearest, and read the screen width and height in pixels from the display metrics
 * as floats.
 */
package com.dravenix.localplayer.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 播放器通用工具
 */
public class CommonUtil {

    /**
     * 毫秒转为 mm:ss，满一小时为 h:mm:ss
     */
    public static String stringForTime(int timeMs) {
        // Zero and negative times both show 00:00.
        if (timeMs <= 0) {
            return "00:00";
        }
        // Integer division drops partial seconds. For example, 3725500 ms is 3725 s, which gives
        // hours 1, minutes 2, seconds 5 and so 1:02:05.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static float getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static float getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
