/*
 * Keeps a QR scan listener set through setQRScanListener. onQRScan takes no arguments and returns
 * at once without calling the listener.
 */
package com.dravenix.jssdk.jsobj;

import android.content.Context;

import com.dravenix.jssdk.listener.JSOpenQRListener;

public class JSQRScanObj {
	private Context context;
	private JSOpenQRListener scanListener;

	public void setQRScanListener(JSOpenQRListener scanListener) {
		this.scanListener = scanListener;
	}

	/**
	 * onQRScan:(qrScan), currently does nothing
	 */
	public void onQRScan() {
	}
}
