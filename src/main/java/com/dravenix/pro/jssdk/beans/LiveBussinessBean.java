/*
 * Plain holder of the IDs and user details for a live session; every field is read and written
 * through a plain getter and setter with no validation.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * 进入直播（startLive）的业务参数：直播ID、场次（locationID）和当前用户信息。
 */
public class LiveBussinessBean {

	/**
	 * The three int IDs default to 0 when never set, so here 0 cannot be told apart from a missing
	 * value.
	 */
	private int liveID;
	private int locationID;
	private int userID;
	private String userName;
	// 用户头像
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
