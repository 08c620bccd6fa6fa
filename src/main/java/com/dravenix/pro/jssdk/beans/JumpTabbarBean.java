/*
 * Carries a tab-bar jump request. The callback name and token key identify the call, and the
 * nested JumpBean holds a tab bar name, a close flag and a new URL. Inside this class, the name
 * JumpBean refers to the inner class, which shadows the top-level JumpBean in the same package.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * H5调用APP端本地方法传过来的实体<br/>
 */
public class JumpTabbarBean {

	private JumpBean businessParameters;
	private String callbackName;
	private String tokenKey;

	public void setBusinessParameters(JumpBean businessParameters) {
		this.businessParameters = businessParameters;
	}

	public JumpBean getBusinessParameters() {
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

	public class JumpBean {
		private String tabBarName;
		private boolean isClose;
		private String newUrl;

		public boolean isClose() {
			return isClose;
		}

		public void setClose(boolean isClose) {
			this.isClose = isClose;
		}

		public String getNewUrl() {
			return newUrl;
		}

		public void setNewUrl(String newUrl) {
			this.newUrl = newUrl;
		}

		/**
		 * The tab bar value lives in tabBarName, and both setTabBarIndex and getTabBarIndex use
		 * that one field.
		 */
		public void setTabBarIndex(String tabBarName) {
			this.tabBarName = tabBarName;
		}
		
		public String getTabBarIndex(){
			return tabBarName;
		}
		
	}

}
