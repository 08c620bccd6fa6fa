/*
 * Formats a count of seconds as play time; negative input counts as 0.
 */
package com.dravenix.localplayer.utils;

import java.util.Locale;

/**
 * 播放时间格式化
 */
public class TimeUtil {

    /**
     * @param seconds  秒数
     * @param showHour 为 true 时满一小时显示为 h:mm:ss，否则分钟累计显示为 mm:ss
     */
    public static String formatPlayTime(int seconds, boolean showHour) {
        if (seconds < 0) {
            seconds = 0;
        }
        int s = seconds % 60;
        int hours = seconds / 3600;
        if (showHour && hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds / 60) % 60, s);
        }
        // Without the hour form, minutes keep counting past 59. For example, 3725 seconds gives
        // 62:05, or 1:02:05 when showHour is true.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, s);
    }
}
