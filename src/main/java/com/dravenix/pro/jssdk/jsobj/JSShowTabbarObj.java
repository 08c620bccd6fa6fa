/*
 * Forwards tab-bar display arguments to the listener only when both the listener and the argument
 * bean are non-null, so null requests never reach it.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.ShowTabbarArgBean;
import com.dravenix.pro.jssdk.listener.JSShowTabbarListener;

public class JSShowTabbarObj {

    private JSShowTabbarListener listener;

    public void setShowTabbarListener(JSShowTabbarListener listener) {

        this.listener = listener;

    }

    public void showTabbar(ShowTabbarArgBean showTabbarArgBean) {

        if (listener != null && showTabbarArgBean != null) {

            listener.showTabbar(showTabbarArgBean);

        }

    }
}
