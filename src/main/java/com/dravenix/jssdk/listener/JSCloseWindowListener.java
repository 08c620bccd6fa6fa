/*
 * Single callback receiving a CloseWindowBean to handle closing a window.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.CloseWindowBean;

public interface JSCloseWindowListener {
    void closeWindow(CloseWindowBean bean);
}
