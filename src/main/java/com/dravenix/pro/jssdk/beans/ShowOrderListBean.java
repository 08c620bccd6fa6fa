/*
 * Carries a request to show an order list. The nested OrderType holds one integer order type, next
 * to the callback name and token key of the H5 call.
 */
package com.dravenix.pro.jssdk.beans;

public class ShowOrderListBean {
	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;

	// 数据实体
	private OrderType businessParameters;

	public void setBusinessParameters(OrderType businessParameters) {
		this.businessParameters = businessParameters;
	}

	public OrderType getBusinessParameters() {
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
	 * This inner class is bound to an enclosing ShowOrderListBean instance. orderType reads 0
	 * until it is set.
	 */
	public class OrderType {
		private int orderType;

		public void setOrderType(int orderType) {
			this.orderType = orderType;
		}

		public int getOrderType() {
			return orderType;
		}
	}
}
