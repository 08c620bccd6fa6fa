/*
 * Holds process-wide network and device settings as public static fields. The final fields are
 * fixed strings and numbers such as HTTP header names and the image cache duration. The others are
 * mutable and start unset, at null, 0 or a default, until assigned at runtime.
 */
package com.dravenix.pro.utils;

public class FrameConstant {

	public static String REG_MEMBER_SERVICE_URL;
	public static String REG_URL;
	public static String uploadImageUrl;
	public static String RefererURL;
	public static String IMAGE_PROXY_URL;


	/** 定义当前网络状态 */
	public static final int CONNECTON_NO_NET = 0;
	/**
	 * Together with CONNECTON_NO_NET these are the possible values of CONNECTION_TYPE, whose
	 * initial 0 means no network.
	 */
	public static final int CONNECTON_WIFI = 1;
	public static final int CONNECTION_WAP = 2;
	public static final int CONNECTION_UNKNOW = 3;
	/** 设置当前连接的类型 */
	public static int CONNECTION_TYPE = 0;

	/** APPID */
	public static int APP_ID;
	/** APP渠道 */
	public static String CHANNEL_ID;
	/** 网站客户端的key */
	public static String CLIENT_KEY;
	/** 版本号 */
	public static String PACKAGE_VERSION = null;
	/** 请求头公共部分 */
	public static String HEADER;
	/** 设备默认android ua */
	public static String UA_STR;
	/** 图片质量默认值 */
	public static int image_quality = 70;
	/** image_proxy的ip地址 */
	public static String PROXY_IP = null;
	/** image_proxy的端口 */
	public static int PROXY_PORT;
	/** 判断返回是否有错误信息的标志 */
	public static final String ERROR_INFO = "errorInfo";
	/** 错误码 */
	public static final String ERROR_ACTIVITY = "000000";
	/** 设备屏幕高度 */
	public static int SCREEN_HEIGHT = 0;
	/* 设备屏幕宽度 */
	public static int SCREEN_WIDTH = 0;

	/**
	 * Header names and values for building request headers; UTF8 is a value for the Accept-Charset
	 * header, allowing UTF-8 and any other charset.
	 */
	public static final String COMMA = ",";
	public static final String UTF8 = "UTF-8,*";
	public static final String ACCEPT = "Accept-Charset";
	public static final String AE = "Accept-Encoding";
	public static final String UA = "User-Agent";

	/** 图片缓存时间（7天） */
	public static final long IMAGE_CACHE_TIME = 7*24*3600*1000;
	/** 客户端机器头的公共key */
	public final static String HEADER_DEVICE_INFO = "X-Mtime-Mobile-DeviceInfo";

}
