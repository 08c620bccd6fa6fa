/*
 * Forwards a news-info bean to the registered listener. The call is skipped when either the
 * listener or the bean is null.
 */
package com.dravenix.jssdk.jsobj;

import com.dravenix.jssdk.beans.NewsInfoBean;
import com.dravenix.jssdk.listener.JSNewsInfoListener;

public class JSNewsInfoObj {
	public void setNewsInfoListener(JSNewsInfoListener listener) {
		this.listener = listener;
	}

	public JSNewsInfoListener getNewsInfoListener() {
		return this.listener;
	}

	public void newsInfo(NewsInfoBean newsInfo) {
		if (this.listener != null && newsInfo != null) {
			this.listener.newsInfo(newsInfo);
		}
	}

	private JSNewsInfoListener listener;
}
