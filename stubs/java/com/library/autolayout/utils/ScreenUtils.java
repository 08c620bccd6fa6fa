// Stand-in for AndroidAutoLayout's ScreenUtils (not served): the screen size in pixels.
package com.library.autolayout.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** {width, height}; the same with or without the device's decorations here. */
    public static int[] getScreenSize(Context context, boolean useDeviceSize) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
