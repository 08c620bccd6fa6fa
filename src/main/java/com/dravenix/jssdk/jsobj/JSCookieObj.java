/*
 * Passes a cookie update from the web side to the registered listener, which applies it to the
 * webview. The bean is passed on even when null. While no listener is set, setCookie is ignored.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.CookieBean;
import com.dravenix.jssdk.listener.JSCookieListener;

public class JSCookieObj {
	public void setCookieListener(JSCookieListener cookieListener) {
		this.cookieListener = cookieListener;
	}
	
	public JSCookieListener getCookieListener(){
		return cookieListener;
	}
	/**
	 * setCookie:(更新webview中的 cookie)
	 * parameters:
	 * @param cookie
	 * returnType void
	 */
	public void setCookie(CookieBean cookie) {
		if (this.cookieListener != null) {
			this.cookieListener.setCookie(cookie);
		}

	}
	private JSCookieListener cookieListener;
}
