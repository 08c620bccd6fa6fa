/*
 * Carries a payment request from the H5 page. The callback name and token key identify the call,
 * and businessParameters holds an H5PayBussinessBean with the order string and the pay type.
 */
package com.dravenix.pro.jssdk.beans;

public class H5PayBean {
	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	private H5PayBussinessBean businessParameters;

	public void setBusinessParameters(H5PayBussinessBean businessParameters) {
		this.businessParameters = businessParameters;
	}
	
	public H5PayBussinessBean getBusinessParameters(){
		return businessParameters;
	}

	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}

	public String getCallbackName() {
		return callbackName;
	}
	
	public void setTokenKey(String tokenKey){
		this.tokenKey = tokenKey;
	}
	
	public String getTokenKey() {
		return tokenKey;
	}

}
