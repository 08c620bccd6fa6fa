/*
 * Callback the host implements to report the app's supported payment types as a single int.
 */
package com.dravenix.jssdk.jsobj;

public interface JSSupportTypeListener {
	
	//----------------global method----------------------
	/**
	 * 获取app支持的支付类型
	 */
	int supportPayType();
	
}
