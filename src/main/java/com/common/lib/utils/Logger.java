/*
 * Wraps Android Log so that nothing is written until initLogger enables it. The tag set there is
 * shared by every call except e(tag, msg), which uses its own tag.
 */
package com.common.lib.utils;

import android.util.Log;

/**
 * 日志工具，initLogger 打开后才输出。
 */
public class Logger {

    private static String sTag = "Logger";
    private static boolean sEnabled;

    public static void initLogger(String tag, boolean enabled) {
        // A null tag keeps the previous tag, so only the enabled flag changes.
        if (tag != null) {
            sTag = tag;
        }
        sEnabled = enabled;
    }

    public static void d(String msg) {
        if (sEnabled) {
            Log.d(sTag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (sEnabled) {
            Log.e(sTag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
