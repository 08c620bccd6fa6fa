/*
 * Forwards a parameterless box-office-trends request to the listener set through setListener.
 * While no listener is set, the call is silently dropped.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.listener.JSBoxOfficeTrendsListener;

public class JSBoxOfficeTrendsObj {

    private JSBoxOfficeTrendsListener listener;

    public JSBoxOfficeTrendsListener getListener() {

        return listener;

    }

    public void setListener(JSBoxOfficeTrendsListener listener) {

        this.listener = listener;

    }

    public void goToBoxOfficeTrends() {

        if (listener != null) {

            listener.goToBoxOfficeTrends();

        }

    }
}
