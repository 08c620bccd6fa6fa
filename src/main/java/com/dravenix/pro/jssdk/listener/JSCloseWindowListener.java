/*
 * One-method callback that passes a CloseWindowBean to its implementer.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.CloseWindowBean;

public interface JSCloseWindowListener {

    void closeWindow(CloseWindowBean bean);
}
