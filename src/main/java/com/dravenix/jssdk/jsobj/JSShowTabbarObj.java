/*
 * Forwards a show-tab-bar argument to the registered listener, but only when both the listener and
 * the argument are non-null.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.ShowTabbarArgBean;
import com.dravenix.jssdk.listener.JSShowTabbarListener;

public class JSShowTabbarObj {
	public void setShowTabbarListener(JSShowTabbarListener tabbarListener) {
		this.listener = tabbarListener;
	}

	/**
	 * showTabbar:(显示标签栏)
	 * parameters:
	 * @param arg
	 * returnType void
	 */
	public void showTabbar(ShowTabbarArgBean arg){
		if(this.listener!=null&&arg!=null){
			this.listener.showTabbar(arg);
		}
	}
	private JSShowTabbarListener listener;
}
