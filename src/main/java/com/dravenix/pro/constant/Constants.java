/*
 * Gathers app-wide constants such as Intent keys and report page prefixes, plus mutable static
 * fields for runtime state such as the current tab, the WeChat pay response and the URLs from the
 * startup configuration. Every field is static, so any class reads and writes the same values.
 * Fields without an initializer stay null, false or 0 until some code assigns them.
 */
package com.dravenix.pro.constant;

import com.dravenix.pro.bean.PricacyPolicyBean;
import com.dravenix.pro.bean.StartupConfBoxHideConfigBean;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 全局常量，以及启动配置（appStartupConf）下发后保存的运行时数据
 */
public class Constants {
    /** Intent key：评分 */
    public static final String KEY_RATING = "key_rating";
    /** Intent key：影片列表及其标题 */
    public static final String MOVIE_LIST = "movie_list";
    /**
     * Key for the title that goes with the list passed under MOVIE_LIST.
     */
    public static final String MOVIE_LIST_TITLE = "movie_list_title";
    /** Intent key：新用户注册页地址 */
    public static final String NEW_REGISTER_GIT_URL = "new_register_git_url";

    /** 票补活动报告页，后接活动ID */
    public static final String movieReport = "http://subsidy.boxoffice.example/report/movie.html?activityId=";
    /**
     * Same form as movieReport: the activity ID is appended directly after the trailing "=".
     */
    public static final String cinemaReport = "http://subsidy.boxoffice.example/report/cinema.html?activityId=";

    /** 当前选中的Tab */
    public static String currentTag;
    /** 引导页选中的首页名称 */
    public static String selectGuideName;
    /** 从微信返回 */
    public static boolean isFromWx;
    /** 微信支付结果 */
    public static BaseResp wechatPayBaseResp;
    /** 隐私政策 */
    public static PricacyPolicyBean privacyPolicyBean;

    // 启动配置下发的地址
    public static String accountHomeUrl;
    public static String loginUrl;
    public static String registerUrl;
    public static String mallIndexUrl;
    public static String searchUrl;
    public static String topTheaterUrl;
    public static String topCinemalineUrl;
    public static String showtimeUrl;
    public static String ticketCompareUrl;
    public static String serviceUrl;
    public static String movieCompareUrl;
    public static String newsDetailUrl;
    public static String uploadImageUrl;
    /** 实时票房刷新间隔（毫秒），默认10分钟 */
    public static long realtimeRefreshTime = 10 * 60 * 1000L;
    /** 可查看的预售天数 */
    public static int presellDay;
    /** 票房隐藏配置 */
    public static StartupConfBoxHideConfigBean boxHideConfig;
}
