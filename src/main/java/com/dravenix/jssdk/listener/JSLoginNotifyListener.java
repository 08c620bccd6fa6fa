/*
 * Single callback receiving a LoginNotifyBean for a login notification.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.LoginNotifyBean;

public interface JSLoginNotifyListener {
    void loginNotify(LoginNotifyBean bean);
}
