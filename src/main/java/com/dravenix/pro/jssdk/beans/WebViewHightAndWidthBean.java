/*
 * Plain holder of two strings with a getter and setter each; neither is checked, so unset values
 * stay null.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * H5通知webview宽高（webViewHightAndWidth）的调用参数，只有回调名和交易标识。
 */
public class WebViewHightAndWidthBean {
	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}

	public String getCallbackName() {
		return callbackName;
	}

	public String getTokenKey() {
		return tokenKey;
	}

	public void setTokenKey(String tokenKey) {
		this.tokenKey = tokenKey;
	}
}
