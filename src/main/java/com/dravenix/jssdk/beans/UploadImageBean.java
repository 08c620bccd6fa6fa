/*
 * Holds an upload request: a local id string and an optional progress-tips flag kept as a nullable
 * Boolean.
 */
package com.dravenix.jssdk.beans;

public class UploadImageBean {

    private Boolean isShowProgressTips;
    private String localId;

    public void setLocalId(String id) {
        localId = id;
    }

    public String getLocalId() {
        return localId;
    }

    /**
     * Passing null returns the flag to its unset state.
     */
    public void setShowProgressTips(Boolean isShow) {
        isShowProgressTips = isShow;
    }

    public boolean getShowProgressTips() {
        // an unset value counts as false
        return isShowProgressTips != null && isShowProgressTips;
    }
}
