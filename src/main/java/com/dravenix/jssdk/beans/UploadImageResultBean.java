/*
 * Holds one server id string, null until set.
 */
package com.dravenix.jssdk.beans;

public class UploadImageResultBean {

    private String serverID;

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String id) {
        this.serverID = id;
    }


}
