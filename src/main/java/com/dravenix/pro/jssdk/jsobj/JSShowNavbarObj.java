/*
 * Passes navigation-bar display arguments, null included, to the registered JSShowNavbarListener
 * without validating them. Calls made before setListener has supplied a listener do nothing.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.ShowNavbarArgBean;
import com.dravenix.pro.jssdk.listener.JSShowNavbarListener;

public class JSShowNavbarObj {

    private JSShowNavbarListener listener;

    public void setListener(JSShowNavbarListener listener) {

        this.listener = listener;

    }

    public JSShowNavbarListener getListener() {

        return listener;

    }

    public void showNavbar(ShowNavbarArgBean argBean) {

        if (listener != null) {

            listener.showNavbar(argBean);

        }

    }
}
