/*
 * Starts QR scanning by calling the registered listener's openQR. Without a listener, openQRScan
 * does nothing.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.listener.JSOpenQRListener;

public class JSOpenQRObj {
	public void setQRListener(JSOpenQRListener scanListener) {
		this.listener = scanListener;
	}
	
	/**
	 * openQRScan:(打开二维码扫描)
	 * returnType void
	 */
	public void openQRScan(){
		if(this.listener!=null){
			this.listener.openQR();
		}
	}
	private JSOpenQRListener listener;
}
