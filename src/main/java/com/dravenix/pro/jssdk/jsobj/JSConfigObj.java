package com.dravenix.pro.jssdk.jsobj;

import com.pridevik.utils.LogWriter;

public class JSConfigObj {

    private boolean isDebug;

    /**
     * Writes LogWriter's static debug flag, so every LogWriter caller shares the setting.
     */
    public void config(boolean isDebug) {
        LogWriter.isDebug = isDebug;
    }


    public boolean isDebug() {
        return LogWriter.isDebug;
    }

    public void setDebug(boolean debug) {
        config(debug);
    }
}
