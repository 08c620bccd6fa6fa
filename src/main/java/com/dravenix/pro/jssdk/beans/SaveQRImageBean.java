/*
 * Carries a request to save a QR code image to the system album. The nested BusinessParametersBean
 * holds the QR code URL, an icon URL and a title, next to the callback name and token key of the
 * H5 call.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * 保存二维码到系统相册
 */
public class SaveQRImageBean {


    /**
     * This nested class is static, so it can be created with new
     * SaveQRImageBean.BusinessParametersBean() without an enclosing instance.
     */
    public static class BusinessParametersBean {
        private String qrCodeUrl;
        private String iconUrl;
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }
    }

    /**
     * H5端JS本地方法时传的函数名称
     */
    private String callbackName;

    /**
     * 交易唯一标识
     */
    private long tokenKey;

    /**
     * H5端JS通知APP的业务参数
     */
    private        BusinessParametersBean businessParameters;

    /**
     * The token key is a long here, while the sibling beans use a String, and it reads 0 until it
     * is set.
     */
    public long getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(long tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getCallbackName() {
        return this.callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public BusinessParametersBean getBusinessParameters() {
        return businessParameters;
    }

    public void setBusinessParameters(BusinessParametersBean businessParameters) {
        this.businessParameters = businessParameters;
    }


}
