/*
 * Holds two image server strings, imageProxy and uploadImageUrl, each null until set and stored
 * unvalidated.
 */
package com.dravenix.pro.bean;

public class StartupConfImageServerBean {
    private String imageProxy;
    private String uploadImageUrl;

    public String getImageProxy() {
        return imageProxy;
    }

    public void setImageProxy(String imageProxy) {
        this.imageProxy = imageProxy;
    }

    public String getUploadImageUrl() {
        return uploadImageUrl;
    }

    public void setUploadImageUrl(String uploadImageUrl) {
        this.uploadImageUrl = uploadImageUrl;
    }
}
