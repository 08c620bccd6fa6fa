/*
 * Carries a tab-switch request: callback name, token key and a nested JumpBean with a close flag,
 * a tab name and an optional new URL.
 */
package com.dravenix.jssdk.beans;

/**
 * JSSDK 传过来的数据模型
 */
public class JumpTabbarBean {

    private JumpBean businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(JumpBean businessParameters) {
        this.businessParameters = businessParameters;
    }

    public JumpBean getBusinessParameters() {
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
     * Inner class requiring an enclosing JumpTabbarBean instance; isClose defaults to false and
     * both strings to null.
     */
    public class JumpBean {
        /**
         * 是否关闭当前窗口
         */
        private boolean isClose;
        /**
         * tabBar名字
         */
        private String tabBarName;
        /**
         * 如果该字段不为nil，则切换到对应名字的tab，并加载这个url代表的内容
         */
        private String newUrl;

        public boolean getIsClose() {
            return isClose;
        }

        public void setIsClose(boolean isClose) {
            this.isClose = isClose;
        }

        /**
         * Returns the tabBarName field. The accessor pair is named TabBarIndex, so code matching
         * by accessor name sees tabBarIndex while code matching by field sees tabBarName.
         */
        public String getTabBarIndex() {
            return tabBarName;
        }

        public String getNewUrl() {
            return newUrl;
        }

        public void setNewUrl(String newUrl) {
            this.newUrl = newUrl;
        }

        /**
         * Writes tabBarName; the value is a string name, not a numeric index.
         */
        public void setTabBarIndex(String tabBarIndex) {
            this.tabBarName = tabBarIndex;
        }
    }
}
