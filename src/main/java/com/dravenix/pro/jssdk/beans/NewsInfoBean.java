/*
 * Carries a news request. The nested NewsBean holds one integer news id, alongside the callback
 * name and token key of the H5 call.
 */
package com.dravenix.pro.jssdk.beans;

public class NewsInfoBean {
	private NewsBean businessParameters;
	private String callbackName;
	private String tokenKey;

	public void setBusinessParameters(NewsBean businessParameters) {
		this.businessParameters = businessParameters;
	}

	public NewsBean getBusinessParameters() {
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
	 * This inner class needs an enclosing NewsInfoBean instance. newsId reads 0 until it is set.
	 */
	public class NewsBean {
		private int newsId;

		public int getNewsId() {
			return newsId;
		}

		public void setNewsId(int newsId) {
			this.newsId = newsId;
		}

	}

}
