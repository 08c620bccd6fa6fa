/*
 * Plain data holder that pairs a token key and a callback name with a nested parameters object
 * whose startUpType is an int defaulting to 0.
 */
package com.dravenix.pro.jssdk.beans;

public class StartUpBean {

    private String tokenKey;
    private String callbackName;
    private StartUpTypeBean businessParameters;

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public StartUpTypeBean getBusinessParameters() {
        return businessParameters;
    }

    public void setBusinessParameters(StartUpTypeBean businessParameters) {
        this.businessParameters = businessParameters;
    }

    /**
     * Non-static inner class, so creating one from Java code needs an enclosing StartUpBean, as in
     * outer.new StartUpTypeBean(). A value that is never set stays 0.
     */
    public class StartUpTypeBean {
        private int startUpType = 0;

        public int getStartUpType() {
            return startUpType;
        }

        public void setStartUpType(int startUpType) {
            this.startUpType = startUpType;
        }
    }
}
