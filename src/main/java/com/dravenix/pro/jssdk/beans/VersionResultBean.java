package com.dravenix.pro.jssdk.beans;

/**
 * JS SDK 版本号，回传给 H5。
 */
public class VersionResultBean {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
