/*
 * Holds a single exit flag, which is false until it is set.
 */
package com.dravenix.pro.jssdk.beans;

public class ExitLoginBean {
	boolean isExit;
	
	public boolean isExit() {
		return isExit;
	}

	public void setExit(boolean isExit) {
		this.isExit = isExit;
	}
}
