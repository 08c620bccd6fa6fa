/*
 * Routes an open-new-webview request bean to the registered listener.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.OpenNewWebviewBean;
import com.dravenix.pro.jssdk.listener.JSOpenNewWebviewListener;

public class JSOpenNewWebviewObj {

    private JSOpenNewWebviewListener listener;

    public JSOpenNewWebviewListener getOpenNewWebviewListener() {
        return listener;
    }

    public void setOpenNewWebviewListener(JSOpenNewWebviewListener openNewWebViewListener) {
        this.listener = openNewWebViewListener;
    }

    public void openNewWebView(OpenNewWebviewBean openNewWebviewBeanentity) {

        // Null beans are filtered out before the listener check, so the listener never receives
        // null. A missing listener silently drops valid requests.
        if (openNewWebviewBeanentity != null) {

            if (listener != null) {

                listener.openNewWebView(openNewWebviewBeanentity);

            }

        }

    }
}
