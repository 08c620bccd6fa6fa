/*
 * Shared names and settings for the app: image file names, a proxy URL prefix, broadcast action
 * strings and intent keys. A few static fields are not final, such as the host settings, channel
 * and screen size, so runtime assignments change them for every reader.
 */
package com.pridevik.utils;

public class FrameConstant {

	public static final String SHAREEBITMAP_NAME = "sharebitmap.png";
	public static final String QRCODEBITMAP_NAME = "qrcodebitmap.png";
	/**
	 * Not final, so a runtime assignment replaces the prefix everywhere it is read.
	 */
	public static String IMAGE_PROXY_URL = "http://img.cdn.example/get.ashx?uri=";
	/**
	 * Holds null until assigned; ALLOW_USEING_HOST below starts as false.
	 */
	public static String ALLOW_USED_HOST;

	public static boolean ALLOW_USEING_HOST;

	/** 分享的二维码图片 */
	public static final String SHARE_QRCODEBITMAP_URL = "http://static.cdn.example/feature/mobile/pro/proqr.png?";

	/** 广播KEY名称--设置Tab的broadcast */
	public static final String ACTION_SET_TAB = "cn.receiver.SetTabReceiver";
	public static final String KEY_TAB = "TAB";

	/** 渠道配置文件 */
	public static final String BAIDU_CHANNEL_PATH = "baidu/baidu.txt";

	/** 渠道号 */
	public static String baiduChannel;

	/** 屏幕宽度 */
	public static int SCREEN_WIDTH;

	/** 屏幕高度 */
	public static int SCREEN_HEIGHT;

	/***************************************************************************
	 * 页面处理
	 **************************************************************************/
	/** 广播action名称 --- 结束指定页面 */
	public static final String ACTION_CLOSE_ACTIVITY_SELF = "com.dravenix.pro.close_activity_self";

	/** 需要进行页面更新或者关闭的广播 */
	public static final String ACTION_UPATE_SPECAL_ACTIVITY_SELF = "com.dravenix.pro.special.update_activity_self";
	/**
	 * 广播：更新Activity自己
	 */
	public static final String ACTION_UPATE_ACTIVITY_SELF = "com.dravenix.pro.update_activity_self";

	public static final String ACTION_DDOS_ATTACH = "com.dravenix.pro.ddos_attach";

	public static final String KEY_DDOS_URL = "ddos_url";

	/**
	 * 是否退出
	 */
	public static final String KEY_IS_CLOSE = "IS_CLOSE";
}
