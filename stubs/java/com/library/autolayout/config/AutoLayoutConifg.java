// Stand-in for the AutoLayout library's configuration (not served): the design size that layouts
// are scaled from, and the screen size they are scaled to.
package com.library.autolayout.config;

import android.content.Context;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg instance = new AutoLayoutConifg();
    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_HEIGHT = 1280;
    private boolean useDeviceSize;
    private int screenWidth;
    private int screenHeight;

    public static AutoLayoutConifg getInstance() {
        return instance;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public int getScreenWidth() { return screenWidth; }

    public int getScreenHeight() { return screenHeight; }

    public int getDesignWidth() { return DESIGN_WIDTH; }

    public int getDesignHeight() { return DESIGN_HEIGHT; }
}
