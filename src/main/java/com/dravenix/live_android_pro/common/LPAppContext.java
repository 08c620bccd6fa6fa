/*
 * A single app-wide ContextWrapper that initialize creates once from the given Context, and that
 * getInstance then hands out. Other code, such as the HTTP client setup, reads it through
 * getInstance.
 */
package com.dravenix.live_android_pro.common;

import android.content.Context;
import android.content.ContextWrapper;

public class LPAppContext extends ContextWrapper {

    private static LPAppContext mInstance;

    private LPAppContext(Context base) {
        super(base);
        init();
    }

    /**
     * 单例模式，以防万一，注意和initialize必现搭配使用
     *
     * @return
     */
    public static LPAppContext getInstance() {
        // Returns null until initialize has run, so initialize must be called before any caller
        // relies on this.
        return mInstance;
    }

    /**
     * Double-checked creation: the first call wraps its context, and later calls ignore their
     * argument.
     */
    public static void initialize(Context context) {
        if (mInstance == null) {
            synchronized (LPAppContext.class) {
                if (mInstance == null) {
                    mInstance = new LPAppContext(context);
                }
            }
        }
    }

    /**
     * 初始化
     */
    public void init() {
    }
}
