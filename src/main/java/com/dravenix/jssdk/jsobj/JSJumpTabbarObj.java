/*
 * Forwards a tab-bar jump request to the registered listener. The call is dropped when either the
 * listener or the bean is null.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.JumpTabbarBean;
import com.dravenix.jssdk.listener.JSJumpTabbarListener;

public class JSJumpTabbarObj {

	public JSJumpTabbarListener getJumpTabbarListener() {
		return this.listener;
	}

	public void setJumpTabbarListener(JSJumpTabbarListener listener) {
		this.listener = listener;
	}

	public void jumpTabbar(JumpTabbarBean bean) {
		if (this.listener != null && bean != null) {
			this.listener.jumpTabbar(bean);
		}
	}

	private JSJumpTabbarListener listener;
}
