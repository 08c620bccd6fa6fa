/*
 * Holds a host-check flag and an allowed-host string. The setter is named setIsCheckHost while the
 * getter is isCheckHost, so a rename must keep both names in step.
 */
package com.dravenix.pro.bean;

public class CheckHost {
    private boolean isCheckHost;
    private String allowHost;

    public boolean isCheckHost() {
        return isCheckHost;
    }

    public void setIsCheckHost(boolean isCheckHost) {
        this.isCheckHost = isCheckHost;
    }

    public String getAllowHost() {
        return allowHost;
    }

    public void setAllowHost(String allowHost) {
        this.allowHost = allowHost;
    }
}
