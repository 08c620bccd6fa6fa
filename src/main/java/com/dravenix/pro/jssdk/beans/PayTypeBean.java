/*
 * Pairs a PayType, which carries the supported pay type, with the callback name and token key of
 * the H5 call. businessParameters stays null until setBusinessParameters is called.
 */
package com.dravenix.pro.jssdk.beans;

public class PayTypeBean {
	
	private PayType businessParameters;
	private String callbackName;
	private String tokenKey;
	
	public void setBusinessParameters(PayType businessParameters){
		this.businessParameters = businessParameters;
	}
	
	public PayType getBusinessParameters(){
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
	
	public String getTokenKey(){
		return tokenKey;
	}

}
