/*
 * Resets the static image proxy URL and screen width, empties the application's image queue, and
 * then asks open screens to close.
 */
package com.dravenix.pro.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dravenix.pro.base.FrameApplication;
import com.dravenix.pro.utils.FrameConstant;

/**
 * 清除会话相关的图片配置，并通知页面关闭
 */

public class SessionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		FrameConstant.IMAGE_PROXY_URL = null;
		FrameConstant.SCREEN_WIDTH = 0;
		FrameApplication.getInstance().imageQueue.clear();

		// Sent through LocalBroadcastManager, so only receivers registered in this process for
		// this action receive it.
		Intent i = new Intent("com.dravenix.pro.close_activity_self");
		LocalBroadcastManager.getInstance(FrameApplication.getInstance()).sendBroadcast(i);
	}
}
