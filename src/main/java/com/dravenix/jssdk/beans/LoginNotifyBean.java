/*
 * Carries a login notification: callback name, token key and a nested LoginNotify with a logged-in
 * flag, a login token and a user name, each set independently.
 */
package com.dravenix.jssdk.beans;

public class LoginNotifyBean {

    private LoginNotify businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(LoginNotify businessParameters) {
        this.businessParameters = businessParameters;
    }

    public LoginNotify getBusinessParameters() {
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
     * Inner class built through a LoginNotifyBean instance. Nothing ties the token or user name to
     * the flag, so they may be null while isLogin is true, or set while it is false.
     */
    public class LoginNotify{

        private boolean isLogin;//是否登录
        private String loginToken;//登录标识
        private String userName;//其他信息

        /**
         * Defaults to false when never set.
         */
        public boolean getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(boolean isLogin) {
            this.isLogin = isLogin;
        }

        public void setLoginToken(String loginToken) {
            this.loginToken = loginToken;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }

}
