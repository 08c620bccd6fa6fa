/*
 * Holds the result of one image upload: the uploaded image string and an integer status, both
 * stored without checks. The status reads 0 until it is set.
 */
package com.dravenix.pro.jssdk.beans;

public class ChooseImageBean {

	private String uploadImage;
	private int uploadStatus;

	public void setUploadStatus(int uploadStatus) {
		this.uploadStatus = uploadStatus;
	}
	
	public void setUploadImage(String uploadImage) {
		this.uploadImage = uploadImage;
	}

	public String getUploadImage() {
		return uploadImage;
	}
	
	public int getUploadStatus() {
		return uploadStatus;
	}
}
