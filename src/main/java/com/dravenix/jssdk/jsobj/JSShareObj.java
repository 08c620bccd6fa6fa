/*
 * Forwards share content from the web side to the registered listener. The argument is passed on
 * even when null, and the call is ignored while no listener is set.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.ShareArgBean;
import com.dravenix.jssdk.listener.JSShareListener;

public class JSShareObj {
	public void setShareListener(JSShareListener shareListener) {
		this.listener = shareListener;
	}
	
	/**
	 * shareTo:分享内容到客户端
	 * parameters:
	 * @param share
	 * returnType void
	 */
	public void shareTo(ShareArgBean share){
		if(this.listener!=null){
			this.listener.shareTo(share);
		}
	}
	private JSShareListener listener;
}
