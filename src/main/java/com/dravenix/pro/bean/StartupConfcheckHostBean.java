/*
 * Holds a boolean flag, false by default, and an allowHost string. The accessors name the property
 * checkHost, while the field is named isCheckHost.
 */
package com.dravenix.pro.bean;

public class StartupConfcheckHostBean {
    private boolean isCheckHost;
    private String allowHost;

    public boolean isCheckHost() {
        return isCheckHost;
    }

    public void setCheckHost(boolean checkHost) {
        isCheckHost = checkHost;
    }

    public String getAllowHost() {
        return allowHost;
    }

    public void setAllowHost(String allowHost) {
        this.allowHost = allowHost;
    }
}
