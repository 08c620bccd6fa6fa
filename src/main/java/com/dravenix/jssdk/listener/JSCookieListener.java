/*
 * Single callback receiving a CookieBean to set a cookie.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.CookieBean;

public interface JSCookieListener {
    void setCookie(CookieBean bean);
}
