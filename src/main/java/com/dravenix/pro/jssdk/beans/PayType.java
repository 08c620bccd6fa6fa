/*
 * Holds one integer for the supported pay type, which is 0 until it is set.
 */
package com.dravenix.pro.jssdk.beans;

public class PayType {
	private int supportPayType;

	public int getSupportPayType(){
		return supportPayType;
	}
	
	public void setSupportPayType(int supportPayType){
		this.supportPayType = supportPayType;
	}
}
