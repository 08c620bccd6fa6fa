/*
 * Carries a close-window request from the H5 page. The callback name and token key identify the
 * call, and the nested CloseWindow holds one flag for whether the window should be refreshed.
 */
package com.dravenix.pro.jssdk.beans;

public class CloseWindowBean {
	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;
	//数据实体
	private CloseWindow businessParameters;
	
	public void setBusinessParameters(CloseWindow businessParameters) {
		this.businessParameters = businessParameters;
	}

	public CloseWindow getBusinessParameters() {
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
	 * This is a non-static inner class, so it needs an enclosing CloseWindowBean to be created.
	 * The refresh flag defaults to false.
	 */
	public class CloseWindow{
		private boolean refreshWindow;
		public void setRefreshWindow(boolean isRefresh) {
			this.refreshWindow = isRefresh;
		}

		public boolean isRefreshWindow() {
			return refreshWindow;
		}
	}

}
