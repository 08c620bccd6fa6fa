/*
 * Callback delivering a CookieBean to the implementer through setCookie.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.CookieBean;

public interface JSCookieListener {

    void setCookie(CookieBean bean);
}
