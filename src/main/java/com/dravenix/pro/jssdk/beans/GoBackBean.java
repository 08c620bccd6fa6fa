/*
 * Carries a go-back request from the H5 page. The callback name and token key identify the call,
 * and the nested GoBack holds two independent flags: one for refreshing the window and one for
 * closing it.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * 提供返回功能的交易<br/>
 */
public class GoBackBean {

	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	private GoBack businessParameters;

	public void setBusinessParameters(GoBack businessParameters) {
		this.businessParameters = businessParameters;
	}

	public GoBack getBusinessParameters() {
		return businessParameters;
	}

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

	/**
	 * Both flags default to false and can be set at the same time. This class gives neither flag
	 * precedence over the other.
	 */
	public class GoBack {

		private boolean refreshWindow;

		private boolean isCloseWindow;

		public void setRefreshWindow(boolean isRefresh) {
			this.refreshWindow = isRefresh;
		}

		public boolean isRefreshWindow() {
			return refreshWindow;
		}

		public boolean isCloseWindow() {
			return isCloseWindow;
		}

		public void setCloseWindow(boolean isCloseWindow) {
			this.isCloseWindow = isCloseWindow;
		}

	}

}
