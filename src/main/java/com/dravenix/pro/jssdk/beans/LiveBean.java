/*
 * Pairs the callback name and token key of an H5 call with a LiveBussinessBean of business
 * parameters. All three fields stay null until their setters are called.
 */
package com.dravenix.pro.jssdk.beans;

public class LiveBean {
	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	private LiveBussinessBean businessParameters;

	public LiveBussinessBean getBusinessParameters() {
		return businessParameters;
	}

	public void setBusinessParameters(LiveBussinessBean businessParameters) {
		this.businessParameters = businessParameters;
	}

	public String getCallbackName() {
		return callbackName;
	}

	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}

	public String getTokenKey() {
		return tokenKey;
	}

	public void setTokenKey(String tokenKey) {
		this.tokenKey = tokenKey;
	}

}
