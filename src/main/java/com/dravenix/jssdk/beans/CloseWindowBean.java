/*
 * Carries a close-window request: callback name, token key, and a nested CloseWindow whose one
 * flag tells whether the previous window should be refreshed.
 */
package com.dravenix.jssdk.beans;

/**
 * 传入OC参数
 */
public class CloseWindowBean {

    private CloseWindow businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(CloseWindow businessParameters) {
        this.businessParameters = businessParameters;
    }

    public CloseWindow getBusinessParameters() {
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
     * Inner, not static, so instances need an enclosing CloseWindowBean; the flag stays false
     * unless set.
     */
    public class CloseWindow{
        /**
         * 关闭窗口后是否刷新上一窗口
         */
        private boolean refreshWindow;

        public void setRefreshWindow(boolean refreshWindow) {
            this.refreshWindow = refreshWindow;
        }

        public boolean getRefreshWindow() {
            return refreshWindow;
        }
    }
}
