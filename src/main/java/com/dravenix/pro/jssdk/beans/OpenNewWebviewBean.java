/*
 * Carries a request to open a new web view. The nested OpenNewWebView holds the URL plus a
 * navigation-bar flag and a refresh flag, alongside the callback name and token key of the H5
 * call.
 */
package com.dravenix.pro.jssdk.beans;

public class OpenNewWebviewBean {
	private OpenNewWebView businessParameters;
	private String callbackName;
	private String tokenKey;

	public void setBusinessParameters(OpenNewWebView businessParameters) {
		this.businessParameters = businessParameters;
	}

	public OpenNewWebView getBusinessParameters() {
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
	 * This inner class is created through an enclosing OpenNewWebviewBean. Both flags default to
	 * false and newUrl defaults to null, so an unset request reads as nav bar off, no refresh and
	 * no URL.
	 */
	public class OpenNewWebView {
		private boolean isShowNavBar;
		private String newUrl;
		private boolean isRefreshWindow;

		public boolean isShowNavBar() {
			return isShowNavBar;
		}

		public boolean isRefreshWindow() {
			return isRefreshWindow;
		}

		public void setRefreshWindow(boolean isRefreshWindow) {
			this.isRefreshWindow = isRefreshWindow;
		}

		public void setShowNavBar(boolean isShowNavBar) {
			this.isShowNavBar = isShowNavBar;
		}

		public String getNewUrl() {
			return newUrl;
		}

		public void setNewUrl(String newUrl) {
			this.newUrl = newUrl;
		}

	}

}
