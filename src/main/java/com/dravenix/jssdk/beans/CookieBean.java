/*
 * Carries a cookie request made of a callback name, a token key and a nested Cookie object holding
 * one string; every accessor just stores or returns its field.
 */
package com.dravenix.jssdk.beans;

public class CookieBean {

    private Cookie businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(Cookie businessParameters) {
        this.businessParameters = businessParameters;
    }

    public Cookie getBusinessParameters() {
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

    /**
     * Inner class tied to an enclosing CookieBean instance; cookie stays null until set.
     */
    public class Cookie{
        //获取token
        private String cookie;

        public String getCookie() {
            return cookie;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }
    }
}
