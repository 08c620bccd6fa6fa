/*
 * Writes debug mode into the static LogManager.isDebug flag, so every setter call changes logging
 * for all LogManager users.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.pridevik.managers.LogManager;

public class JSConfigObj {

    private boolean isDebug;

    public void config(boolean isDebug) {
        LogManager.isDebug = isDebug;
    }


    public boolean isDebug() {
        return LogManager.isDebug;
    }

    public void setDebug(boolean debug) {
        config(debug);
    }
}
