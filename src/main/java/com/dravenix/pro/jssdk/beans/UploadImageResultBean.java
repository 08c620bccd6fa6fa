/*
 * Carries a single serverID string, exposed only through a getter and setter pair.
 */
package com.dravenix.pro.jssdk.beans;

public class UploadImageResultBean {

    private String serverID;

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }
}
