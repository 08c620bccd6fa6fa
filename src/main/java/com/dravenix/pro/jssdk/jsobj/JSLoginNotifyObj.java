/*
 * Relays a login notification bean to the JSLoginNotifyListener set through
 * setLoginNotifyListener. The bean is forwarded as-is, null included, and the notification is lost
 * if no listener has been registered yet.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.LoginNotifyBean;
import com.dravenix.pro.jssdk.listener.JSLoginNotifyListener;

public class JSLoginNotifyObj {

    private JSLoginNotifyListener loginNotifyListener;

    public void setLoginNotifyListener(JSLoginNotifyListener loginNotifyListener) {
        this.loginNotifyListener = loginNotifyListener;
    }

    public JSLoginNotifyListener getLoginNotifyListener() {
        return loginNotifyListener;
    }

    public void loginNotify(LoginNotifyBean loginNotifyBean) {

        if (loginNotifyListener != null) {

            loginNotifyListener.loginNotify(loginNotifyBean);

        }

    }

}
