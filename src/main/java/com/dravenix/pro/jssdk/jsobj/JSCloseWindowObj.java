/*
 * Passes a close-window request bean unchanged to the registered listener. While the listener is
 * null nothing happens, and no error is raised.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.CloseWindowBean;
import com.dravenix.pro.jssdk.listener.JSCloseWindowListener;

public class JSCloseWindowObj {

    private JSCloseWindowListener listener;

    public void setCloseWindowListener(JSCloseWindowListener listener) {
        this.listener = listener;
    }

    public void closeWindow(CloseWindowBean bean) {

        if (listener != null) {

            listener.closeWindow(bean);
        }

    }
}
