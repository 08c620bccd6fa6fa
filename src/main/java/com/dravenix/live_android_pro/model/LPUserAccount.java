/*
 * Process-wide singleton holding the logged-in user's cookies, name, avatar and id, the current
 * room's identifiers and the user-agent strings. LPEventManager writes the login fields after a
 * successful login, and other code reads them through getters. Several of those getters turn null
 * into an empty string. Login state is not stored separately but derived from the cookie string.
 */
package com.dravenix.live_android_pro.model;

import android.text.TextUtils;

/**
 * 用户信息
 */

public class LPUserAccount {

    /**
     * volatile so the double-checked locking in getInstance does not publish a partly constructed
     * instance.
     */
    private static volatile LPUserAccount sUserAccount; // 账号

    private String mWebviewUA;
    private String mHttpUA;


    private String mCookies;
    private String mUserName;
    private String mUserAvatar;
    private int userId;

    // 房间信息
    private int mLiveId;
    private String roomNum;
    private int mLocationId;
    private String mClientId;

    protected LPUserAccount() {
    }

    public static LPUserAccount getInstance() {
        if (sUserAccount == null) {
            synchronized (LPUserAccount.class) {
                if (sUserAccount == null) {
                    sUserAccount = new LPUserAccount();
                }
            }
        }
        return sUserAccount;
    }

    /**
     * 是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // Counts as logged in only when the cookie string is non-empty and contains the substring
        // "b2b"; for example, a null cookie or one without that text counts as logged out.
        return !TextUtils.isEmpty(mCookies) && mCookies.contains("b2b");
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getLiveId() {
        return mLiveId;
    }

    public void setLiveId(int liveId) {
        mLiveId = liveId;
    }

    public int getLocationId() {
        return mLocationId;
    }

    public void setLocationId(int locationId) {
        mLocationId = locationId;
    }

    public String getClientId() {
        // getClientId, getCookies, getUserName and getUserAvatar return "" instead of null, so
        // callers can skip a null check; getRoomNum and the user-agent getters can still return
        // null.
        return TextUtils.isEmpty(mClientId) ? "" : mClientId;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    public String getCookies() {
        return TextUtils.isEmpty(mCookies) ? "" : mCookies;
    }

    public void setCookies(String cookies) {
        mCookies = cookies;
    }

    public String getUserName() {
        return TextUtils.isEmpty(mUserName) ? "" : mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUserAvatar() {
        return TextUtils.isEmpty(mUserAvatar) ? "" : mUserAvatar;
    }

    public void setUserAvatar(String mUserAvatar) {
        this.mUserAvatar = mUserAvatar;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getWebviewUA() {
        return mWebviewUA;
    }

    public void setWebviewUA(String mWebviewUA) {
        this.mWebviewUA = mWebviewUA;
    }

    public String getHttpUA() {
        return mHttpUA;
    }

    public void setHttpUA(String mHttpUA) {
        this.mHttpUA = mHttpUA;
    }
}
