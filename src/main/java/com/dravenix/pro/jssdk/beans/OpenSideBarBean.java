package com.dravenix.pro.jssdk.beans;

/**
 * 打开侧边栏的 JS 调用参数。
 */
public class OpenSideBarBean {
    private String callbackName;
    private String tokenKey;
    private BusinessParametersBean businessParameters;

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

    public BusinessParametersBean getBusinessParameters() {
        return businessParameters;
    }

    public void setBusinessParameters(BusinessParametersBean businessParameters) {
        this.businessParameters = businessParameters;
    }

    public static class BusinessParametersBean {
        private boolean isOpen;

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }
    }
}
