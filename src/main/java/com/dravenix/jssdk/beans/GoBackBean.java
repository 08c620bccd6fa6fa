/*
 * Carries a go-back request: callback name, token key and a nested GoBack object with two
 * independent flags, one for refreshing the previous window and one for closing the current one.
 */
package com.dravenix.jssdk.beans;

public class GoBackBean {

    private GoBack businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(GoBack businessParameters) {
        this.businessParameters = businessParameters;
    }

    public GoBack getBusinessParameters() {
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
     * Inner class needing an enclosing GoBackBean; both flags default to false, and nothing here
     * stops both being true at once.
     */
    public class GoBack{

        private boolean refreshWindow;//后退后,是否刷新上一窗口

        // 关闭当前窗口
        private boolean isCloseWindow;

        public void setRefreshWindow(boolean pRefreshWindow) {
            this.refreshWindow = pRefreshWindow;
        }

        public boolean getRefreshWindow() {
            return refreshWindow;
        }

        /**
         * The accessor is named IsCloseWindow, so the property seen through the accessors differs
         * from the field name isCloseWindow.
         */
        public boolean getIsCloseWindow() {
            return isCloseWindow;
        }

        public void setIsCloseWindow(boolean isCloseWindow) {
            this.isCloseWindow = isCloseWindow;
        }
    }


}
