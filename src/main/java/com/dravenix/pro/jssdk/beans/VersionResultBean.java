/*
 * Wraps a single version string behind one getter and setter.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * 版本号结果（JS SDK 版本或 App 版本），以字符串原样返回给H5。
 */
public class VersionResultBean {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String ver) {
        this.version = ver;
    }
}
