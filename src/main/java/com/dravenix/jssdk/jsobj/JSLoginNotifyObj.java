/*
 * Passes a login notification from the web side to the registered listener. Unlike the tab-bar and
 * news handlers, it forwards a null bean unchanged. The call is ignored only when no listener has
 * been registered.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.LoginNotifyBean;
import com.dravenix.jssdk.listener.JSLoginNotifyListener;

public class JSLoginNotifyObj {
	public void setLoginNotifyListener(JSLoginNotifyListener loginNotifyListener) {
		this.loginNotifyListener = loginNotifyListener;
	}

	public JSLoginNotifyListener getLoginNotifyListener() {
		return this.loginNotifyListener;
	}

	/**
	 * loginNotify:(pass the login notification to the listener)
	 */
	public void loginNotify(LoginNotifyBean loginNotify) {
		if (this.loginNotifyListener != null) {
			this.loginNotifyListener.loginNotify(loginNotify );
		}
	}

	private JSLoginNotifyListener loginNotifyListener;
}
