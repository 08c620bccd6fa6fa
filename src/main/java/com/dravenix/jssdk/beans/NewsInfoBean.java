/*
 * Carries a news request: callback name, token key and a nested NewsBean holding one integer news
 * id.
 */
package com.dravenix.jssdk.beans;

public class NewsInfoBean {

    private NewsBean businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(NewsBean businessParameters) {
        this.businessParameters = businessParameters;
    }

    public NewsBean getBusinessParameters() {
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
     * Inner class needing an enclosing NewsInfoBean; newsId is 0 when never set, so a stored 0
     * cannot be told apart from an unset id.
     */
    public class NewsBean {

        private int newsId;

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }
    }
}
