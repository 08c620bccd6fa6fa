/*
 * Carries a request to show or hide the bottom tab bar. The nested ShowTabbar holds one flag,
 * beside the callback name and token key of the H5 call.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * 打开或者关闭APP页面的底部菜单 <br/>
 */
public class ShowTabbarArgBean {

	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	// 数据实体
	private ShowTabbar businessParameters;


	public void setBusinessParameters(ShowTabbar businessParameters) {
		this.businessParameters = businessParameters;
	}

	public ShowTabbar getBusinessParameters() {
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
	 * This inner class is created through an enclosing ShowTabbarArgBean. Its flag defaults to
	 * false and is read back through getShowTabbar.
	 */
	public class ShowTabbar {
		private boolean isShowTabBar;

		public void setShowTabBar(boolean isShowTabBar) {
			this.isShowTabBar = isShowTabBar;
		}

		public boolean getShowTabbar() {
			return isShowTabBar;
		}
	}

}
