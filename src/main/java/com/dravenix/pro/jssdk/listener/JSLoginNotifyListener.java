/*
 * Callback delivering a LoginNotifyBean to the implementer through loginNotify.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.LoginNotifyBean;

public interface JSLoginNotifyListener {

    void loginNotify(LoginNotifyBean bean);
}
