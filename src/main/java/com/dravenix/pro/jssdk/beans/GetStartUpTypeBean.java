/*
 * Holds the app start-up type as an int, which reads 0 until it is set.
 */
package com.dravenix.pro.jssdk.beans;

public class GetStartUpTypeBean {

	/**
	 * App启动类型
	 */
	private int startUpType;

	public int getStartUpType() {
		return startUpType;
	}

	public void setStartUpType(int startUpType) {
		this.startUpType = startUpType;
	}
}
