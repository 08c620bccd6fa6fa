package com.dravenix.jssdk.beans;

/**
 * Holds the outcome for one image, an image string and an integer status code, both stored exactly
 * as set, with null and 0 as defaults.
 */
public class ChooseImageBean {


    private String uploadImage;
    private int uploadStatus;

    public void setUploadStatus(int pUploadStatus) {
        this.uploadStatus = pUploadStatus;
    }

    public void setUploadImage(String pUploadImage) {
        this.uploadImage = pUploadImage;
    }

    public String getUploadImage() {
        return uploadImage;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }
}
