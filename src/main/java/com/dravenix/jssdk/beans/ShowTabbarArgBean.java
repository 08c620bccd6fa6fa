/*
 * Carries a tab-bar visibility request: callback name, token key and a nested ShowTabbar holding
 * one flag.
 */
package com.dravenix.jssdk.beans;

public class ShowTabbarArgBean {

    private ShowTabbar businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(ShowTabbar businessParameters) {
        this.businessParameters = businessParameters;
    }

    public ShowTabbar getBusinessParameters() {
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
     * Inner class needing an enclosing ShowTabbarArgBean; the flag defaults to false.
     */
    public class ShowTabbar{

        private boolean isShowTabBar;

        /**
         * The setter is named ShowTabBar and the getter ShowTabbar, with differing case, while the
         * field is isShowTabBar, so these accessor names do not line up with each other or with
         * the field.
         */
        public void setShowTabBar(boolean isShow) {
            this.isShowTabBar = isShow;
        }

        public boolean getShowTabbar() {
            return isShowTabBar;
        }
    }
}
