/*
 * Forwards a go-back-to-root request, which takes no arguments, to the registered listener, and
 * does nothing when no listener is set.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.listener.JSGoBackToRootListener;

public class JSGoBackToRootObj {

	public void setListener(JSGoBackToRootListener pListener) {
		this.listener = pListener;
	}

	public JSGoBackToRootListener getListener() {
		return listener;
	}

	/**
	 * goBackToRoot:(回退到指定栈)
	 */
	public void goBackToRoot() {
		if (this.listener != null) {
			this.listener.goBackToRoot();
		}
	}
	private JSGoBackToRootListener listener;
}
