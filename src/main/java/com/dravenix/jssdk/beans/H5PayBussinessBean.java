/*
 * Holds a payment type code and an order string; payType defaults to 0, which is not among the
 * codes listed beside the field.
 */
package com.dravenix.jssdk.beans;

public class H5PayBussinessBean {

    private int payType;	// 1支付宝 2银联 3微信 4苹果
    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String pOrderString) {
        this.orderString = pOrderString;
    }

    public void setPayType(int pPayType) {
        this.payType = pPayType;
    }

    public int getPayType() {
        return payType;
    }

}
