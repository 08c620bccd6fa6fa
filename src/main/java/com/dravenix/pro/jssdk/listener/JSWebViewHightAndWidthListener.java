/*
 * Callback delivering a WebViewHightAndWidthBean to the implementer through webViewHightAndWidth.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.WebViewHightAndWidthBean;

public interface JSWebViewHightAndWidthListener {

    void webViewHightAndWidth(WebViewHightAndWidthBean bean);
}
