/*
 * Holds the callback name, the token key and a nested OpenSideBar object whose single flag says
 * whether the side bar should be open.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * 打开/关闭侧边栏（openSideBar）的调用参数。
 */
public class OpenSideBarBean {
	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	// 数据实体
	private OpenSideBar businessParameters;

	public void setBusinessParameters(OpenSideBar businessParameters) {
		this.businessParameters = businessParameters;
	}

	public OpenSideBar getBusinessParameters() {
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
	 * An inner class rather than a static nested one, so new needs an enclosing OpenSideBarBean
	 * instance; isOpen defaults to false.
	 */
	public class OpenSideBar {
		// 是否打开侧边栏
		private boolean isOpen;

		public boolean isOpen() {
			return isOpen;
		}

		public void setOpen(boolean isOpen) {
			this.isOpen = isOpen;
		}
	}
}
