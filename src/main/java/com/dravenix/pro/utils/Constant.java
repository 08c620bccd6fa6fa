/*
 * Holds app-wide constants: endpoint URL templates with numbered {n} placeholders, analytics event
 * IDs, intent and preference key names, and home-ad image sizes. The class also keeps a few
 * mutable static fields that act as global state shared across the process.
 */
package com.dravenix.pro.utils;

import com.dravenix.pro.bean.Photo;
import com.dravenix.pro.bean.TabInfo;

import java.util.ArrayList;

public class Constant {
	// 广告 入口
	public static final String REQUEST_GET_APP_HOME_TOP_PAGE_INFO_API = "http://api.studio.example/GetAppTopPageInfo.api";
	/**
	 * The ten placeholders are filled by position: {0} locationId, {1} lastTime, {2}–{5} the
	 * third-party values, and {6}–{9} the own-ad values. A wrong argument order puts values under
	 * the wrong names.
	 */
	public static final String REQUEST_GET_POP_AD_API = "http://api.studio.example/GetPopupAds.api?locationId={0}&lastTime={1}&thirdAdvId={2}&thirdOperate={3}&thirdTime={4}&thirdShowCount={5}&ownAdvId={6}&ownOperate={7}&ownTime={8}&ownShowCount={9}";
	// 上传推送token
	public static final String REQUEST_POST_PUSH_TOKEN_API = "http://api.studio.example/PostAppInfo.api";
	// 百度统计 商业化活动了解更多事件
	public static final String BAIDU_EVENTID_SHARE_TYPE = "100000";
	// 百度统计 到达app页面
	public static final String BAIDU_EVENT_ID_SCAN_OPEN_VIEW = "00002";
	// 百度统计 扫描二维码
	public static final String BAIDU_EVENT_ID_OPEN_SCAN = "00001";
	// 百度统计 来自push的打开
	public static final String BAIDU_EVENT_ID_OPEN_APP_FROM_PUSH = "00003";

	// ---------------------------------- 首页广告相关----------------------------------
	// 头图图片宽
	public static final int HOME_TOP_AD_IMG_WIDTH = 750;
	// 头图图片高
	public static final int HOME_TOP_AD_IMG_HEIGHT = 352;
	// 第三方推广SP的Key值
	public static final String HOME_THIRDADVID = "thirdAdvId";
	/**
	 * These key strings match the query parameter names in the popup ad template, so each stored
	 * value maps one-to-one onto its parameter.
	 */
	public static final String HOME_THIRDOPERATE = "thirdOperate";
	public static final String HOME_THIRDTIME = "thirdTime";
	public static final String HOME_THIRD_SHOW_COUNT = "thirdShowCount";
	// 自营广告SP的Key值
	public static final String HOME_OWNADVID = "ownAdvId";
	/**
	 * Same pattern for own ads. These names match placeholders {7}, {8} and {9}.
	 */
	public static final String HOME_OWNOPERATE = "ownOperate";
	public static final String HOME_OWNTIME = "ownTime";
	public static final String HOME_OWN_SHOW_COUNT = "ownShowCount";
	// SP最后广告请求时间Key
	public static final String HOME_LAST_TIME = "lastTime";
	// ---------------------------------- 首页广告相关----------------------------------

	private static final String baseUrl = "http://api.media.example/";
	private static final String baseProUrl = "http://api.studio.example/";

	// ==============================视频播放器Intent相关===========================
	/** 视频的id */
	public static final String KEY_VIDEO_ID = "video_id";

	/** 电影的名字 */
	public static final String KEY_MOVIE_NAME = "movie_name";

	/** 用户点评数量 */
	public static final String KEY_COMMENT_SIZE = "comment_size";

	/** 视频预告片的id */
	public static final String KEY_MOVIE_TRAILER = "movie_trailer";

	/** 视频封面地址 */
	public static final String KEY_VIDEO_HIGH_QUALITY_URL = "video_high_quality_url";

	/** 电影bean */
	public static final String KEY_MOVIE_BEAN = "movie_bean";

	/** 电影ID */
	public static final String KEY_MOVIE_ID = "movie_id";
	// ==============================视频播放器Intent相关===========================
	/* 获取推荐电影列表的地址 */
	public static final String GET_RECOMMEND_RELATEDTYPE_GOODS = "http://api.media.example/ECommerce/RecommendRelatedTypeGoods.api?relatedId={0}&relatedObjectType={1}&currentPage={2}&pageIndex={3}";
	/* 获取运营main页应用状况API */
	public static final String REQUEST_GET_APP_INFO_API = "http://api.studio.example/GetAppInfo.api";
	/* 获取购物车 */
	public static final String GET_CART_INFO = "http://api.studio.example/GetCartInfo.api";

	/* 当前的tab */
	public static String curTab;
	/* 获取详情底部广告 */
	public static final String NEWS_DETAIL_BOTTOM = "http://api.media.example/Advertisement/NewsDetailBottom.api";
	/**
	 * Kept as strings so they can be placed straight into URL templates or compared with string
	 * IDs.
	 */
	public static final String AD_NEWS_LIST_2 = "606";
	public static final String AD_NEWS_LIST_3 = "607";
	/* 启动页广告ID */
	public static final String AD_START_APP = "100";
	/* 启动页广告MOBILE_ADVERTISEMENT_INFO接口 */
	public static final String AD_MOBILE_ADVERTISEMENT_INFO = "http://api.media.example/Advertisement/MobileAdvertisementInfo.api?locationId={0}";
	/* 获取图片预览集合的LIST */
	public static ArrayList<Photo> photoList = null;
	/* 图片预览列表对应的点击的position */
	public static final String KEY_PHOTO_LIST_POSITION_CLICKED = "photo_list_position_clicked";
	/* 图片列表集合标题 */
	public static final String KEY_PHOTO_LIST_TITLE = "photo_list_title";
	/* 图片列表集合数据 */
	public static final String KEY_PHOTO_LIST_DATA = "photo_list_data";
	/* 推荐资讯详情接口 */
	public static final String GET_RECOMMEND_NEWS_DETAIL = "http://api.media.example/News/Detail.api?newsId={0}";
	/* 分享 */
	public static final String SHARE_INFO = "http://api.media.example/Share.api";
	/* 分享内容信息 */
	public static final String GET_SHARE_INFO = "http://api.media.example/GetShareContent.api?id={0}&type={1}&cityId={2}&fId={3}&imageUrl={4}&h5Title={5}&h5Content={6}&h5Link={7}";
	/**
	 * Not final, so any code can change it at runtime and every reader then sees the new value. It
	 * is null until something assigns it.
	 */
	public static String ALLOW_USED_HOST = null;
	/**
	 * Defaults to false until set elsewhere.
	 */
	public static boolean ALLOW_USEING_HOST = false;
	/**
	 * A single process-wide flag with no synchronization, so readers see whatever value was
	 * written last.
	 */
	public static boolean APP_RUN_FOREGROUND = false;
	/**
	 * Null until assigned, so readers must check before iterating.
	 */
	public static ArrayList<TabInfo> usedTabs;
	/* news_id */
	public final static String KEY_NEWSID = "news_id";
	/**
	 * An intent extra key, read by name on the receiving side.
	 */
	public final static String KEY_WEBVIEW_TITLE_NAME = "webview_title_name";
}
