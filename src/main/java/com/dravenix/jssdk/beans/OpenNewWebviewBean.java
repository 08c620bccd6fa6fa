/*
 * Carries an open-new-webview request: callback name, token key and a nested OpenNewWebView with a
 * nav-bar flag, a refresh-parent flag and the URL to load.
 */
package com.dravenix.jssdk.beans;

public class OpenNewWebviewBean {

    private OpenNewWebView businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(OpenNewWebView businessParameters) {
        this.businessParameters = businessParameters;
    }

    public OpenNewWebView getBusinessParameters() {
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
     * Inner class requiring an enclosing OpenNewWebviewBean; both flags default to false and
     * newUrl to null, and the URL is stored without any check.
     */
    public class OpenNewWebView {

        private boolean isShowNavBar;//是否要显示NavBar
        private boolean isRefreshWindow;//关闭打开的window, 是否刷新其父window (默认NO)
        private String newUrl; //新的url

        /**
         * The accessors keep the Is prefix inside their names, as in getIsShowNavBar, rather than
         * the isX form usual for booleans.
         */
        public boolean getIsShowNavBar() {
            return isShowNavBar;
        }

        public boolean getIsRefreshWindow() {
            return isRefreshWindow;
        }

        public void setIsRefreshWindow(boolean isRefreshWindow) {
            this.isRefreshWindow = isRefreshWindow;
        }

        public void setIsShowNavBar(boolean isShowNavBar) {
            this.isShowNavBar = isShowNavBar;
        }

        public String getNewUrl() {
            return newUrl;
        }

        public void setNewUrl(String newUrl) {
            this.newUrl = newUrl;
        }
    }
}
