/*
 * Holds the payment arguments: the order string, passed as is, and an integer pay type that reads
 * 0 until it is set.
 */
package com.dravenix.pro.jssdk.beans;

public class H5PayBussinessBean {
	private String orderString; // 订单支付信息参数
	private int payType; // 支付类型

	public String getOrderString() {
		return orderString;
	}

	public void setOrderString(String orderString) {
		this.orderString = orderString;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getPayType() {
		return payType;
	}

}
