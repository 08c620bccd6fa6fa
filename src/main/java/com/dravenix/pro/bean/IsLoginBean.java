/*
 * Reports a login check as a success flag plus the user's id, name, mobile and merchant type, all
 * plain fields with no logic.
 */
package com.dravenix.pro.bean;

/**
 * 登录状态。
 */
public class IsLoginBean {
    private boolean success;
    /**
     * The user fields are independent of success and nothing clears them, so a bean with success
     * false may still carry values.
     */
    private int userId;
    private String userName;
    private String mobile;
    /**
     * merchantType is a bare int, 0 when unset; its codes are not defined here.
     */
    private int merchantType;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }
}
