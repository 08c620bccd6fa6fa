/*
 * Single callback receiving an OpenNewWebviewBean to open another web view.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.OpenNewWebviewBean;

public interface JSOpenNewWebviewListener {
    void openNewWebView(OpenNewWebviewBean bean);
}
