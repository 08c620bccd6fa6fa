/*
 * Carries an image-picking request from the H5 page. The callback name and token key identify the
 * call, and a ChooseImage holds the requested count, an upload type and an image file type. All
 * three values are stored as given, with no range checks.
 */
package com.dravenix.pro.jssdk.beans;

public class ChooseImageArgBean {

	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;
	//数据实体
	private ChooseImage businessParameters;
	
	public void setBusinessParameters(ChooseImage businessParameters) {
		this.businessParameters = businessParameters;
	}

	public ChooseImage getBusinessParameters() {
		return businessParameters;
	}
	
	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}

	public String getCallbackName() {
		return callbackName;
	}
	
	public String getTokenKey() {
		return tokenKey;
	}

	public void setTokenKey(String tokenKey) {
		this.tokenKey = tokenKey;
	}
	
	/**
	 * ChooseImage is a non-static inner class, so it can only be created through an enclosing
	 * instance, as in outer.new ChooseImage().
	 */
	public class ChooseImage{
		
		/**
		 * The int fields read 0 until they are set.
		 */
		private int count;
		private int uploadType;
		private String imageFileType;

		public int getCount(){
			return count;
		}
		
		public void setCount(int value){
			count = value;
		}
		
		public int getUploadType(){
			return uploadType;
		}
		
		public void setUploadType(int value){
			uploadType = value;
		}
		
		public String getImageFileType(){
			return imageFileType;
		}
		
		public void setImageFileType(String value){
			imageFileType = value;
		}
		
	}
	
	
}
