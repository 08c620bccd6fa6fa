/*
 * Reads and sets the current window's brightness on a 0-255 scale, mapped to and from the window's
 * 0-1 screenBrightness.
 */
package com.dravenix.pro.video;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 播放页的亮度调节：读取当前亮度（0-255），只改变本窗口的亮度，不改系统设置
 */
public class LightnessController {

    /** 当前亮度 0-255：窗口设过亮度时取窗口的，否则取系统亮度 */
    public static int getLightness(Activity activity) {
        float windowValue = activity.getWindow().getAttributes().screenBrightness;
        // A negative screenBrightness means the window follows the system; for example, 0.5 gives
        // round(127.5) = 128.
        if (windowValue >= 0) {
            return Math.round(windowValue * 255);
        }
        // Falls back to 255 when the system value cannot be read.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /** 设置本窗口亮度，超出 0-255 的值取边界 */
    public static void setLightness(Activity activity, int value) {
        int v = Math.max(0, Math.min(255, value));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // For example, 128 becomes about 0.502; setAttributes must be called for the change to
        // take effect.
        lp.screenBrightness = v / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
