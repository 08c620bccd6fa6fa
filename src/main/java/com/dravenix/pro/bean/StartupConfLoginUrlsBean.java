/*
 * Holds three URL strings with plain getters and setters and no checks, so any may be null or
 * empty; callers test each before opening it.
 */
package com.dravenix.pro.bean;

/**
 * 启动配置：登录、注册、账户首页地址。
 */
public class StartupConfLoginUrlsBean {
    private String loginUrl;
    private String registerUrl;
    private String accountHomeUrl;

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public String getAccountHomeUrl() {
        return accountHomeUrl;
    }

    public void setAccountHomeUrl(String accountHomeUrl) {
        this.accountHomeUrl = accountHomeUrl;
    }
}
