/*
 * Forwards a WebViewHightAndWidthBean from webViewHightAndWidth to the registered listener,
 * unchanged.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.WebViewHightAndWidthBean;
import com.dravenix.pro.jssdk.listener.JSWebViewHightAndWidthListener;

public class JSWebViewHightAndWidthObj {

    private JSWebViewHightAndWidthListener listener;

    public JSWebViewHightAndWidthListener getListener() {
        return listener;
    }

    public void setListener(JSWebViewHightAndWidthListener listener) {
        this.listener = listener;
    }

    public void webViewHightAndWidth(WebViewHightAndWidthBean webViewHightAndWidthBean) {
        // If no listener is set, the bean is discarded without error, so setListener has to run
        // before calls arrive.
        if (listener != null) {
            listener.webViewHightAndWidth(webViewHightAndWidthBean);
        }
    }
}
