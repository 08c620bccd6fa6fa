/*
 * Holds the outcome of one native call that is sent back to the H5 page. The callback name and
 * token key identify the call, a success flag and an error message report how it went, and data
 * carries any business payload. Every field is null or false until it is set.
 */
package com.dravenix.pro.jssdk.beans;

public class BaseModelBean {

	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	/**
	 * 本地方法执行成功或失败标识，true表示成功，false表示失败	 
	 */
	private boolean success;

	/**
	 * 错误提示信息
	 */
	private String errMsg;

	/**
	 * 本地方法需要回传给H5端的业务数据对象
	 */
	private Object data;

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

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * The flag is a primitive boolean, so a result that was never set reads as false, not null.
	 */
	public boolean getSuccess() {
		return success;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
