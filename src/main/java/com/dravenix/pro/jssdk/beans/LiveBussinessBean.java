package com.dravenix.pro.jssdk.beans;

/**
 * 进入直播间的业务参数。
 */
public class LiveBussinessBean {
    private int liveID;
    private int locationID;
    private int userID;
    private String userName;
    private String userAvatar;

    public int getLiveID() {
        return liveID;
    }

    public void setLiveID(int liveID) {
        this.liveID = liveID;
    }

    public int getLocationID() {
        return locationID;
    }

    public void setLocationID(int locationID) {
        this.locationID = locationID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
