/*
 * Forwards a version-check request to the registered listener's checkVersion, and does nothing
 * when no listener is set.
 */
package com.dravenix.jssdk.jsobj;

import android.content.Context;

import com.dravenix.jssdk.listener.JSCheckVerListener;

public class JSVersionObj {
	private Context context;
	public void setCheckVerListener(JSCheckVerListener checkVerListener) {
		this.listener = checkVerListener;
	}
	public JSVersionObj(Context context) {
		this.context=context;
	}

	/**
	 * checkVer:(checkVersion)
	 */
	public void checkVer() {
		if(this.listener!=null){
			this.listener.checkVersion();
		}
	}

	private JSCheckVerListener listener;
}
