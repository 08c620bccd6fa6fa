/*
 * Carries a dial request. The nested DialNumber holds the phone number as a plain, unvalidated
 * string, next to the callback name and token key of the H5 call.
 */
package com.dravenix.pro.jssdk.beans;

public class DialBean {
	
	private DialNumber businessParameters;
	private String callbackName;
	private String tokenKey;
	
	public void setBusinessParameters(DialNumber businessParameters){
		this.businessParameters = businessParameters;
	}
	
	public DialNumber getBusinessParameters(){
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
	
	/**
	 * DialNumber is an inner class, so it can only be created through a DialBean instance.
	 */
	public class DialNumber{
		private String phoneNumber;
		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}
	}
	
}
