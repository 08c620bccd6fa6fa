/*
 * Forwards cookie data to a pluggable listener and holds no cookie state of its own. setCookie
 * does nothing until setCookieListener has supplied a listener, and the bean is passed through
 * unchecked, null included.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.CookieBean;
import com.dravenix.pro.jssdk.listener.JSCookieListener;

public class JSCookieObj {

    private JSCookieListener cookieListener;

    public void setCookieListener(JSCookieListener cookieListener) {

        this.cookieListener = cookieListener;

    }

    public JSCookieListener getCookieListener() {
        return cookieListener;
    }

    public void setCookie(CookieBean cookieBean) {

        if (cookieListener != null) {

            cookieListener.setCookie(cookieBean);

        }

    }

}
