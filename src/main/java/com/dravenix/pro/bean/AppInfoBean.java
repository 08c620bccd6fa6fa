/*
 * Mutable holder for application settings: a success flag, two URL-like strings, a list of
 * TabInfo, and nested UpdateVersion and CheckHost objects. Each field is read and written through
 * a plain getter/setter pair with no checks or defaults.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class AppInfoBean {

    private boolean success;
    private String imageProxy;
    private String uploadImageURL;
    /**
     * getUsedTabs hands back this same list object, so edits made through the returned list change
     * the bean. It stays null until setUsedTabs is called.
     */
    private List<TabInfo> usedTabs;
    private UpdateVersion updateVersion;
    private com.dravenix.pro.bean.CheckHost checkHost;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getImageProxy() {
        return imageProxy;
    }

    public void setImageProxy(String imageProxy) {
        this.imageProxy = imageProxy;
    }

    public String getUploadImageURL() {
        return uploadImageURL;
    }

    public void setUploadImageURL(String uploadImageURL) {
        this.uploadImageURL = uploadImageURL;
    }

    public List<TabInfo> getUsedTabs() {
        return usedTabs;
    }

    public void setUsedTabs(List<TabInfo> usedTabs) {
        this.usedTabs = usedTabs;
    }

    public UpdateVersion getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(UpdateVersion updateVersion) {
        this.updateVersion = updateVersion;
    }

    public CheckHost getCheckHost() {
        return checkHost;
    }

    public void setCheckHost(CheckHost checkHost) {
        this.checkHost = checkHost;
    }
}
