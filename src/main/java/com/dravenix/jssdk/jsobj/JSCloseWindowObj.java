/*
 * Forwards a close-window request from the web side to the registered listener; with no listener
 * set, closeWindow does nothing.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.CloseWindowBean;
import com.dravenix.jssdk.listener.JSCloseWindowListener;

public class JSCloseWindowObj {

	public void setCloseWindowListener(JSCloseWindowListener closeWindowListener) {
		this.listener = closeWindowListener;
	}
	public void closeWindow(CloseWindowBean bean) {
		if(this.listener!=null){
			this.listener.closeWindow(bean);
		}
	}
	private JSCloseWindowListener listener;
	
}
