/*
 * Carries a payment-types request: callback name, token key and a PayType whose single integer
 * code tells which payment types are supported; no range check is made on it.
 */
package com.dravenix.jssdk.beans;

public class PayTypeBean {
    private PayType businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(PayType businessParameters) {
        this.businessParameters = businessParameters;
    }

    public PayType getBusinessParameters() {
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
