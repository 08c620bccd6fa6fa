/*
 * Holds a single version string, stored and returned as given and null until set.
 */
package com.dravenix.jssdk.beans;

public class VersionResultBean {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String ver) {
        this.version = ver;
    }
}
