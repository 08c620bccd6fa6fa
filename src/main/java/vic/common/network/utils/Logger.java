/*
 * Static log switch and tag: nothing is written until initLogger enables output, and every message
 * goes out under one shared tag, with the caller's tag prefixed to the text.
 */
package vic.common.network.utils;

import android.util.Log;

/**
 * 网络层日志，initLogger 打开后才输出。
 */
public class Logger {

    private static String sTag = "HttpApi";
    private static boolean sEnabled;

    public static void initLogger(String tag, boolean enabled) {
        // A null tag keeps the current one, which starts as HttpApi.
        if (tag != null) {
            sTag = tag;
        }
        sEnabled = enabled;
    }

    public static void i(String tag, Object msg) {
        if (sEnabled) {
            Log.i(sTag, tag + " " + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(sTag, tag + " " + msg);
        }
    }
}
