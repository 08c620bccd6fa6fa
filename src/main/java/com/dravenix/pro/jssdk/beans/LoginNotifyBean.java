/*
 * Carries a login notification. The nested LoginNotify holds a logged-in flag, a login token and a
 * user name, alongside the callback name and token key of the H5 call. The three values are
 * independent, so the token can be set while the flag is still false.
 */
package com.dravenix.pro.jssdk.beans;

public class LoginNotifyBean {

	private LoginNotify businessParameters;
	private String callbackName;
	private String tokenKey;
	
	public void setBusinessParameters(LoginNotify businessParameters) {
		this.businessParameters = businessParameters;
	}

	public LoginNotify getBusinessParameters() {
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
	 * This is an inner class, so it is created through an enclosing LoginNotifyBean. isLogin
	 * defaults to false and both strings default to null.
	 */
	public class LoginNotify{
		private  boolean isLogin;
		private String loginToken;
		private String userName;
		
		public boolean isLogin(){
			return isLogin;
		}
		
		public void setLogin(boolean login){
			isLogin = login;
		}
		
		public void setLoginToken(String loginToken) {
			this.loginToken = loginToken;
		}
		
		public String getLoginToken(){
			return loginToken;
		}
		
		public void setUserName(String userName) {
			this.userName = userName;
		}
		
		public String getUserName(){
			return userName;
		}
	}
	
}
