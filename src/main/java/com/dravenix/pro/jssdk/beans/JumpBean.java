/*
 * Holds a jump target as an integer id, which is 0 by default, plus an extra data string that may
 * stay null.
 */
package com.dravenix.pro.jssdk.beans;

public class JumpBean {
	private int jumpID;
	private String extData;
	public int getJumpID() {
		return jumpID;
	}
	public void setJumpID(int jumpID) {
		this.jumpID = jumpID;
	}
	public String getExtData() {
		return extData;
	}
	public void setExtData(String extData) {
		this.extData = extData;
	}
	
	

}
