/*
 * Carries a cookie string from the H5 page. The string is wrapped in the nested Cookie object,
 * alongside the callback name and token key that identify the call.
 */
package com.dravenix.pro.jssdk.beans;

public class CookieBean {
	
	private Cookie businessParameters;
	private String callbackName;
	private String tokenKey;
	
	public void setBusinessParameters(Cookie businessParameters){
		this.businessParameters = businessParameters;
	}
	
	public Cookie getBusinessParameters(){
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
	 * This inner class is tied to an enclosing CookieBean instance. getCookie returns null until
	 * setCookie is called.
	 */
	public class Cookie{
		private String cookie;
		
		public String getCookie(){
			return cookie;
		}
		
		public void setCookie(String cookie){
			this.cookie = cookie;
		}
	}
}
