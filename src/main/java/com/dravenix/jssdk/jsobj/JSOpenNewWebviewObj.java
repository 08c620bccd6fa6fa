/*
 * Forwards a request to open another webview to the registered listener. Nothing happens unless
 * both the bean and the listener are non-null, so a missing argument never reaches the host.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.OpenNewWebviewBean;
import com.dravenix.jssdk.listener.JSOpenNewWebviewListener;

public class JSOpenNewWebviewObj {
	public JSOpenNewWebviewListener getOpenNewWebviewListener() {
		return listener;
	}

	public void setOpenNewWebviewListener(
			JSOpenNewWebviewListener listener) {
		this.listener = listener;
	}

	/**
	 * openNewWebView:(打开新的webview)
	 * parameters:
	 * @param bean
	 * returnType void
	 */
	public void openNewWebView(OpenNewWebviewBean bean){
		if(bean!=null&&listener!=null){
			listener.openNewWebView(bean);
		}
	}
	private JSOpenNewWebviewListener listener;
}
