/*
 * Holds update details: a version name, download url, change log and a force flag, each with a
 * plain getter and setter.
 */
package com.dravenix.pro.bean;

/**
 * 旧版：版本更新信息。
 */
public class UpdateVersion {
    private String versionName;
    private String url;
    private String changeLog;
    /**
     * Defaults to false, so an unset value reads as an optional update.
     */
    private boolean forceUpdate;

    public String getVersionName() {
        return versionName;
    }

    /**
     * Version text only; comparing versions needs parsing, since text puts "1.10" before "1.9".
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
