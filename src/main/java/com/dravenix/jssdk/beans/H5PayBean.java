/*
 * Carries a payment request: callback name, token key and an H5PayBussinessBean holding the pay
 * type and order string; the wrapper only stores and returns these.
 */
package com.dravenix.jssdk.beans;

public class H5PayBean {

    /**
     * Null until set; the getter returns it as is.
     */
    private H5PayBussinessBean businessParameters;
    /**
     * OC回调名
     */
    private String callbackName;

    /**
     * 获取token的接口
     */
    private String tokenKey;

    public void setBusinessParameters(H5PayBussinessBean businessParameters) {
        this.businessParameters = businessParameters;
    }

    public H5PayBussinessBean getBusinessParameters() {
        return businessParameters;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getTokenKey() {
        return tokenKey;
    }
}
