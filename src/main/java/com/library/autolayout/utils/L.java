/*
 * Logs errors under one fixed tag, but only while the static debug flag is set; the flag defaults
 * to false.
 */
package com.library.autolayout.utils;

import android.util.Log;

public class L {

    /**
     * 调试开关
     */
    public static boolean debug;
    private static final String TAG = "AUTO_LAYOUT";

    public static void e(String msg) {
        if (debug)
            Log.e(TAG, msg);
    }
}
