/*
 * Callback delivering an OpenNewWebviewBean to the implementer through openNewWebView.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.OpenNewWebviewBean;

public interface JSOpenNewWebviewListener {

    void openNewWebView(OpenNewWebviewBean bean);
}
