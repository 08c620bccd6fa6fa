/*
 * Carries a dial request: callback name, token key and a nested DialNumber holding the phone
 * number as a string, with no format check on it.
 */
package com.dravenix.jssdk.beans;

public class DialBean {

    private DialNumber businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(DialNumber businessParameters) {
        this.businessParameters = businessParameters;
    }

    public DialNumber getBusinessParameters() {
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
     * Non-static inner class, so it is built through a DialBean instance; phoneNumber is null
     * until set.
     */
    public class DialNumber{

        /**
         * 电话号码
         */
        private String phoneNumber;

        /**
         * Stores the value as given, including null or an empty string.
         */
        public void setPhoneNumber(String pPhoneNumber) {
            this.phoneNumber = pPhoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
