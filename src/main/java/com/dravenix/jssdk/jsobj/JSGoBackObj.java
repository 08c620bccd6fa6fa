/*
 * Forwards a go-back request from the web side to the registered listener. The bean is passed on
 * even when null, and nothing happens while no listener is set.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.GoBackBean;
import com.dravenix.jssdk.listener.JSGoBackListener;

public class JSGoBackObj {

	public void setGoBackListener(JSGoBackListener pGoBackListener) {
		this.goBackListener = pGoBackListener;
	}

	public JSGoBackListener getGoBackListener() {
		return goBackListener;
	}

	/**
	 * goBack:(通知客户端回退)
	 * parameters:
	 * @param goBack
	 * returnType void
	 */
	public void goBack(GoBackBean goBack) {
		if (this.goBackListener != null) {
			this.goBackListener.goBack(goBack);
		}
	}
	private JSGoBackListener goBackListener;
}
