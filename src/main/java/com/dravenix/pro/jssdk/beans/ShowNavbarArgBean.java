/*
 * Carries a request to show or hide the navigation bar. The nested ShowNavbar holds one flag, next
 * to the callback name and token key of the H5 call.
 */
package com.dravenix.pro.jssdk.beans;

public class ShowNavbarArgBean {

	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	// 数据实体
	private ShowNavbar businessParameters;

	public void setBusinessParameters(ShowNavbar businessParameters) {
		this.businessParameters = businessParameters;
	}

	public ShowNavbar getBusinessParameters() {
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

	public class ShowNavbar {
		private boolean isShowNavBar;

		public void setShowNavBar(boolean isShowNavBar) {
			this.isShowNavBar = isShowNavBar;
		}

		/**
		 * Returns the nav-bar flag written by setShowNavBar through the getter named
		 * getShowTabbar. It returns false if the flag was never set.
		 */
		public boolean getShowTabbar() {
			return isShowNavBar;
		}
	}

}
