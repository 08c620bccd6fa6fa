// Stand-in for MPAndroidChart's Utils (not served): dp conversion and the SDK level.
package com.library.charting.utils;

import android.content.res.Resources;
import android.os.Build;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
