/*
 * Passes a version-check request on to the registered JSCheckVerListener. It does nothing when no
 * listener has been set.
 */
package com.dravenix.pro.jssdk.jsobj;

import android.content.Context;

import com.dravenix.pro.jssdk.listener.JSCheckVerListener;

public class JSVersionObj {

    private Context context;
    private JSCheckVerListener listener;

    public void setCheckVerListener(JSCheckVerListener listener) {
        this.listener = listener;
    }

    public JSVersionObj(Context context) {
        this.context = context;
    }

    public void checkVer() {
        if (listener != null) {
            listener.checkVersion();
        }
    }

}
