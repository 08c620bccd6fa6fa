/*
 * Holds the HTTP endpoint addresses that the app's network code reads as public static strings;
 * the class has no methods and no instance state. Most addresses join one of several private base
 * addresses to a relative path. That joining happens once, when the class is first initialized, in
 * the order the fields are declared. The few addresses written as whole literals are compile-time
 * constants, so the compiler copies their values into every class that reads them. The endpoints
 * fall into groups by base: a legacy host, a main host, an HTTPS account host, a rating host, a
 * merchant host and a promotion host.
 */
package com.dravenix.pro.api;

/**
 *
 * api 接口常量
 */

public class APIConstant {
    //根据经纬度获取城市
    public static final String GET_CELLCHINA_LOCATIONS = "http://mobile.boxoffice.example/GetCityByLongitudelatitude.api?";
    /*票房WebSocket*/
    public static final String BOXOFFICE_SOCKET = "https://ws.boxoffice.example/";
    //分享
    public static final String GET_SHARE_INFO = "http://mobile.boxoffice.example/GetShareContent.api";

    /**
     * Base for the older endpoints whose paths are single capitalized names at the host root; it
     * uses plain http, unlike the account base declared further down. Because it is not final, no
     * constant built from it is a compile-time constant, so each one is computed when this class
     * initializes rather than copied into callers.
     */
    private static String oldbaseProUrl = "http://legacy.boxoffice.example/";
    /**
     * Base for most endpoints in the class; it ends with a slash, so appended paths are written
     * relative to it. Each base must be declared above the first constant that uses it, because
     * Java rejects an initializer that refers by simple name to a static field declared later in
     * the class.
     */
    private static String baseProUrl = "http://api2.boxoffice.example/";

    /**
     * HTTPS base used only by the eight rating, box-office estimate and comment constants that
     * follow; moving these endpoints means changing this one string.
     */
    private static String cnBaseProUrl1705 = "https://api.boxoffice.example/";
    /**
     * Posting and reading a rating use two paths under the same cinemaUser directory, so they
     * always move together when this base changes.
     */
    public static final String SET_MOVIE_RATING = cnBaseProUrl1705 + "cinemaUser/postMovieRating.api";
    public static final String GET_MOVIE_RATING = cnBaseProUrl1705 + "cinemaUser/getMovieRating.api";
    public static final String GET_SET_MOVIE_BOX_ESTIMATE = cnBaseProUrl1705 + "cinemaUser/postMovieBoxEstimate.api";//票房估值
    public static final String GET_MOVIE_BOX_ESTIMATE = cnBaseProUrl1705 + "cinemaUser/getMovieBoxEstimate.api";
    /**
     * Rating items and estimate scopes are separate lookups from the rating and estimate values
     * themselves, each on its own path.
     */
    public static final String GET_MOVIE_RATING_ITEM = cnBaseProUrl1705 + "cinemaUser/getMovieRatingItems.api";
    public static final String GET_MOVIE_BOX_ESTIMATE_SCOPES = cnBaseProUrl1705 + "cinemaUser/getMovieBoxEstimateScopes.api";
    /**
     * This result endpoint is a different path from GET_MOVIE_BOX_ESTIMATE above, though both sit
     * under the same directory and both read estimate data.
     */
    public static final String GET_BOXESTIMATE = cnBaseProUrl1705 + "cinemaUser/getMovieBoxEstimateResult.api";
    public static final String GET_MOVIE_COMMENT_LIST = cnBaseProUrl1705 + "cinemaUser/getMovieCommentList.api";

    /**
     * Second HTTPS base, used only by the five account endpoints from signup through saving a new
     * password.
     */
    private static String oldbaseProHttpsUrl1705 = "https://api2-secure.boxoffice.example/";
    /**
     * The login status check stays on the plain-http legacy base, while login itself goes to the
     * HTTPS account base, so the two addresses are set independently.
     */
    public static final String IS_LOGIN = oldbaseProUrl + "IsLogin.api";
    //城市列表接口
    public static final String GET_ALLCITY = baseProUrl + "common/getCityList.api";
    //是否有新版本
    public static final String GET_APP_UPDATE = baseProUrl + "common/appUpdate.api";

    /**
     * Resolves to the same path as GET_CALENDAR_DETAIL further down; the two strings are built
     * separately, so editing one leaves the other unchanged.
     */
    public static final String GET_CALENDARDETAILS = baseProUrl + "calendar/movies/details.api";
    //取排期信息统计
    public static final String GET_CALENDARSUMMARY = baseProUrl + "movie/calendarSummary.api";
    /**
     * This constant and the next three switch back to the legacy base, with paths at its root and
     * no subdirectory.
     */
    public static final String GET_SEARCH_CITY = oldbaseProUrl + "SearchRecommend.api";
    //影院票房接口
    public static final String GET_MOVIE_CINEMA_BOXOFFICE = oldbaseProUrl + "GetMovieTheaterRevenues.api";
    //加盟城市票房接口
    public static final String GET_MOVIE_CITY_BOXOFFICE = oldbaseProUrl + "GetMovieCityRevenues.api";
    /**
     * Completes the legacy revenue group, alongside the cinema and city revenue endpoints just
     * above.
     */
    public static final String GET_MOVIE_THRERAT_BOXOFFICE = oldbaseProUrl + "GetMovieCinemaLineRevenues.api";

    /**
     * Signup, login, sending a code, verifying it and saving a new password all resolve against
     * the HTTPS account base, in that order of declaration.
     */
    public static final String POST_SIGNUP = oldbaseProHttpsUrl1705 + "user/signup.api";
    public static final String GET_LOGIN = oldbaseProHttpsUrl1705 + "user/login.api";
    public static final String GET_SEND_CODE = oldbaseProHttpsUrl1705 + "user/sendCode.api";
    public static final String GET_VERIFY_CODE = oldbaseProHttpsUrl1705 + "user/verifyCode.api";
    public static final String GET_SAVE_NEW_PWD = oldbaseProHttpsUrl1705 + "user/saveNewPwd.api";
    /**
     * The remaining user endpoints return to the main base, so the user directory is split across
     * two hosts.
     */
    public static final String GET_CHILDREN = baseProUrl + "user/children.api";
    public static final String GET_SAVE_ACCOUNT = baseProUrl + "user/saveAccount.api";
    public static final String GET_CHECK_USER = baseProUrl + "user/checkUser.api";
    public static final String GET_SAVE_BIND_STATE = baseProUrl + "user/saveBindState.api";
    public static final String GET_AWARDS = baseProUrl + "person/awards.api";
    /**
     * GET_NEWS_LIST further down builds the identical address from the same base and path.
     */
    public static final String GET_NEWSLIST = baseProUrl + "news/list.api";
    /**
     * Person filmographies; GET_PERSON_FILM_GRAPH further down builds the same address, and
     * company filmographies differ from it only in the directory.
     */
    public static final String GET_FILMORGRAPHIES = baseProUrl + "person/filmographies.api";
    public static final String GET_NEWS_DETAIL = baseProUrl + "news/detail.api";
    public static final String GET_COMPANY_DETAIL = baseProUrl + "company/detail.api"; //获取公司详情
    /**
     * GET_ACTOR_DETAIL two lines down builds this exact address as well; both fields exist
     * independently.
     */
    public static final String GET_PERSON_DETAIL = baseProUrl + "person/detail.api"; //获取人物详情
    /**
     * Differs by one trailing letter from GET_SEARCH_KEYWORDS further down; the two are distinct
     * paths.
     */
    public static final String SEARCH = baseProUrl + "search/searchKeyWord.api";
    public static final String GET_ACTOR_DETAIL = baseProUrl + "person/detail.api";

    /**
     * Person ranking list under the person directory, separate from the box-office rankings
     * grouped below.
     */
    public static final String GET_PERSON_RANKLIST = baseProUrl + "person/rankList.api";
    public static final String GET_MOVIE_DETAIL = baseProUrl + "movie/detail.api";
    /**
     * These four box-office paths sit under the movie directory (daily, weekend, weekly, city),
     * while the ranking endpoints below sit under a top-level boxoffice directory.
     */
    public static final String GET_MOVIE_DIALY = baseProUrl + "movie/boxoffice/daily.api";
    public static final String GET_MOVIE_BOXOFFICE_WEEKEND = baseProUrl + "movie/boxoffice/weekend.api";
    public static final String GET_MOVIE_BOXOFFICE_WEEKLY = baseProUrl + "movie/boxoffice/weekly.api";
    public static final String GET_MOVIE_BOXOFFICE_CITY = baseProUrl + "movie/boxoffice/city.api";
    public static final String GET_CREDITS = baseProUrl + "movie/credits.api";
    public static final String GET_COMPANYLIST = baseProUrl + "movie/companyList.api";
    public static final String GET_MOVIE_AWARD = baseProUrl + "movie/award.api";
    public static final String GET_CURRENCY_RATE = baseProUrl + "/currency/rate.api";


    /**
     * Six ranking endpoints that share one pattern and differ only in the period word: daily,
     * weekly, weekend, monthly, yearly and history.
     */
    public static final String GET_DAILYRANK = baseProUrl + "boxoffice/dailyMovieRanking.api";
    public static final String GET_WEEKLYRANK = baseProUrl + "boxoffice/weeklyMovieRanking.api";
    public static final String GET_WEEKENDRANK = baseProUrl + "boxoffice/weekendMovieRanking.api";
    public static final String GET_MONTHLYRANK = baseProUrl + "boxoffice/monthlyMovieRanking.api";
    public static final String GET_YEARLYRANK = baseProUrl + "boxoffice/yearlyMovieRanking.api";
    public static final String GET_HISTORYRANK = baseProUrl + "boxoffice/historyMovieRanking.api";

    /**
     * Summary lists use the same period words as the rankings except history, which has no summary
     * endpoint here.
     */
    public static final String GET_DAILYSUMMARY = baseProUrl + "boxoffice/dailySummaryList.api";
    public static final String GET_WEEKLYSUMMARY = baseProUrl + "boxoffice/weeklySummaryList.api";
    public static final String GET_WEEKENDSUMMARY = baseProUrl + "boxoffice/weekendSummaryList.api";
    public static final String GET_MONTHLYSUMMARY = baseProUrl + "boxoffice/monthlySummaryList.api";
    public static final String GET_YEARLYSUMMARY = baseProUrl + "boxoffice/yearlySummaryList.api";
    /**
     * Validation code path sits at the root of the main base, outside any directory.
     */
    public static final String GET_VALIDATE_CODE = baseProUrl + "validateCode.api";
    /**
     * Cinema line rankings cover five periods, again with no history variant.
     */
    public static final String GET_DAILY_CINEMALINE_RANKING = baseProUrl + "boxoffice/dailyCinemaLineRanking.api";
    public static final String GET_WEEKLY_CINEMALINE_RANKING = baseProUrl + "boxoffice/weeklyCinemaLineRanking.api";
    public static final String GET_WEEKEND_CINEMALINE_RANKING = baseProUrl + "boxoffice/weekendCinemaLineRanking.api";
    public static final String GET_MONTHLY_CINEMALINE_RANKING = baseProUrl + "boxoffice/monthlyCinemaLineRanking.api";
    public static final String GET_YEARLY_CINEMALINE_RANKING = baseProUrl + "boxoffice/yearlyCinemaLineRanking.api";

    /**
     * Popular movies, upcoming movies, advertisements and the yearly summary are grouped in the
     * movie and index directories.
     */
    public static final String GET_MOST_POPULAR = baseProUrl + "movie/mostPopular.api";
    public static final String GET_TOP_COMMING_SOON = baseProUrl + "movie/topCommingSoon.api";
    public static final String GET_HOME_ADVERTISEMENT = baseProUrl + "index/advertisement.api";
    public static final String GET_YEAYLY_BOX_OFFICE_SUMMARY = baseProUrl + "index/yearlyBoxOfficeSummary.api";

    /**
     * Company filmographies and company summary share the company directory with
     * GET_COMPANY_DETAIL declared earlier.
     */
    public static final String GET_FILM_OGRAPHIES = baseProUrl + "company/filmographies.api";
    public static final String GET_COMPANY_SUMMARY = baseProUrl + "company/summary.api";

    /**
     * Search suggestions sit in the same search directory as the keyword search endpoints.
     */
    public static final String GET_SEARCH_SUGGEST = baseProUrl + "search/searchSuggest.api";
    public static final String GET_REPORT_LIST = baseProUrl + "report/list.api";
    /**
     * Report list and report download share one directory; they are declared as separate fields.
     */
    public static final String GET_REPORT_DOWN_LOAD = baseProUrl + "report/download.api";
    /**
     * Feedback path sits at the root of the main base.
     */
    public static final String GET_FEED_BACK = baseProUrl + "feedback.api";
    /**
     * Today's box office lives in the boxoffice directory with the rankings, not in the index
     * directory with the other home endpoints.
     */
    public static final String GET_HOME_BOXOFFICE_TODAY = baseProUrl + "boxoffice/today.api";
    public static final String GET_PERSON_FILM_ANALYSIS = baseProUrl + "/person/filmAnalysis.api";
    //案例分析接口
    public static final String GET_SELECTED_MOVIE = baseProUrl + "analysis/movies.api";
    //启动页接口
    public static final String GET_APP_STARTUP_CONF = baseProUrl + "common/appStartupConf.api";

    //搜索功能
    public static final String GET_MOVIE_GENRE_TYPES = baseProUrl + "analysis/movieGenreTypes.api";
    /**
     * Profession and genre lookups sit in the analysis directory next to the case analysis
     * endpoint above.
     */
    public static final String GET_PERSON_PROFESSIONS = baseProUrl + "analysis/personProfessions.api";
    /**
     * Server date endpoint in the common directory, alongside city list, app update and startup
     * configuration.
     */
    public static final String GET_DATE = baseProUrl + "common/getDate.api";
    /**
     * Yearly and monthly history are two paths under the analysis directory.
     */
    public static final String GET_YEARLY_HISTORY = baseProUrl + "analysis/yearlyHistory.api";
    public static final String GET_MONTHLY_HISTORY = baseProUrl + "analysis/monthlyHistory.api";

    /**
     * Privacy policy path sits at the root of the main base.
     */
    public static final String GET_PRIVACY_POLICY = baseProUrl + "privacyPolicy.api";
    public static final String GET_SEARCH_KEYWORDS = baseProUrl + "search/searchKeyWords.api";
    /**
     * Cooperation endpoint; the person filmography and news list constants that follow repeat
     * addresses already defined above.
     */
    public static final String GET_PERSON_COOPERATION = baseProUrl + "person/cooperation.api";
    public static final String GET_PERSON_FILM_GRAPH = baseProUrl + "person/filmographies.api";
    public static final String GET_NEWS_LIST = baseProUrl + "news/list.api";
    /**
     * Default period for a movie's calendar, under the movie directory rather than the calendar
     * one.
     */
    public static final String GET_MOVIE_DETAIL_CALENDAR = baseProUrl + "/movie/defaultPeriod.api";
    /**
     * Showdown group: searching movies, now playing, daily and weekly gross, and a summary, with
     * the list endpoint declared a few lines later.
     */
    public static final String GET_SHOWDOWN_SEARCH_RESULT = baseProUrl + "showdown/searchMovies.api";
    public static final String GET_SHOWDOWN_NOWPLAYING = baseProUrl + "showdown/nowPlaying.api";
    public static final String GET_SHOWDOWN_GROSS_DAILY = baseProUrl + "showdown/daily.api";
    public static final String GET_SHOWDOWN_GROSS_WEEKLY = baseProUrl + "showdown/weekly.api";
    public static final String GET_SHOWDOWN_SUMMARY = baseProUrl + "showdown/summary.api";


    /**
     * App top page belongs to the index directory with the home advertisement and yearly summary.
     */
    public static final String GET_APP_TOP_PAGE = baseProUrl + "index/appTopPage.api";
    /**
     * Showdown list, declared apart from the other showdown paths above.
     */
    public static final String GET_SHOWDOWN_LIST = baseProUrl + "showdown/list.api";
    //获取排期详情
    public static final String GET_CALENDAR_DETAIL = baseProUrl + "calendar/movies/details.api";
    //获取排期统计
    public static final String GET_CALENDAR_SUMMARY = baseProUrl + "calendar/movies/summary.api";
    public static final String GET_ANALYSIS_CELEBRITIES = baseProUrl + "analysis/celebrities.api";//案例分析搜索导演/演员接口

    public static final String GET_CALENDAR = baseProUrl + "calendar/control/params.api";//获取场控界面参数接口

    /**
     * 商家版接口
     */

    private static String balanceProUrl = "https://merchant.boxoffice.example/";

    //获取物流信息
    public static final String GET_LOGISTICS_INFO = balanceProUrl + "order/getLogisticsInfos.api";
    //取消自带配送的订单
    public static final String GET_CANCEL_ORDER = balanceProUrl + "order/cancel.api";
    //已取消退款订单列表
    public static final String GET_REFUND_ORDER_LIST = balanceProUrl + "order/refunded/list.api";
    //已取消退款详情
    public static final String GET_REFUND_ORDERINFO = balanceProUrl + "order/refunded/detail.api";
    //按订单id获取订单详情
    public static final String GET_ORDER_DETAIL = balanceProUrl + "order/detail.api";
    //待发货重新上传发货信息
    public static final String POST_SEND_ORDER_EDIT = balanceProUrl + "order/send/edit.api";
    //已取消退款确认回收
    public static final String GET_CONFIRM_RECEPT = balanceProUrl + "order/refunded/confirmReceipt.api";
    //抢单页面
    public static final String GET_GRABLIST = balanceProUrl + "order/grab/list.api";
    //商家详情
    public static final String GET_SHOP_DETAIL = balanceProUrl + "merchant/shop/detail.api";
    //根据影院ID和关键字搜索商品
    public static final String GET_SEARCH_SHOP_GOODS = balanceProUrl + "shop/goods/search.api";
    //扫描商品二维码
    public static final String GET_SHOP_GOODS_QRCODE = balanceProUrl + "shop/goods/QRCode.api";
    //取快递公司信息
    public static final String GET_EXPRESSCOMPANY_BYID = balanceProUrl + "express/companyById.api";
    //物流公司列表--发货编辑页
    public static final String GET_EXPRESSCOMPANY_LIST = balanceProUrl + "express/company/list.api";
    //重新填写待发货订单信息搜索
    public static final String GET_SEND_SEARCH_LIST = balanceProUrl + "order/send/searchList.api";
    //待发货列表
    public static final String GET_SEND_ORDER_LIST = balanceProUrl + "order/send/list.api";

    //添加极光推送registerID
    public static final String POST_ADD_PUSH = balanceProUrl + "push/info/add.api";
    //获取账户余额汇总信息
    public static final String GET_BALANCE_SUMMARY = balanceProUrl + "merchant/balance/summary.api";
    //获取交易列表--账户余额页面
    public static final String GET_TRADE_LIST = balanceProUrl + "merchant/balance/tradeList.api";
    //获取交易详情--账户余额页面
    public static final String GET_BALANCE_TRADE_DETAIL = balanceProUrl + "merchant/balance/tradeDetail.api";
    //获取银行卡列表--账户余额页面
    public static final String GET_CARD_LIST = balanceProUrl + "merchant/balance/cardList.api";
    //提交提现申请
    public static final String GET_SUBMITWITHDRAW = balanceProUrl + "merchant/balance/submitWithdraw.api";
    //查询影院运营商名称
    public static final String GET_GRAB_OPERATOR = balanceProUrl + "order/grab/operator.api";
    //查询提现交易中订单列表
    public static final String GET_TRADING_ORDERLIST = balanceProUrl + "merchant/balance/tradingOrderList.api";
    //最近提现完成订单列表
    public static final String GET_WITH_DRAW_DONE_LIST = balanceProUrl + "merchant/balance/withdrawDoneList.api";
    //解绑银行卡
    public static final String GET_UNBINDBANKCARD = balanceProUrl + "merchant/balance/unbindBankCard.api";
    //绑定银行卡
    public static final String GET_BINDBANKCARD = balanceProUrl + "merchant/balance/bindBankCard.api";
    //股权列表
    public static final String GET_SHARESTOCK_LIST = balanceProUrl + "shareStock/list.api";
    //股权签署验证信息
    public static final String GET_SHARESTOCK_CHECK = balanceProUrl + "shareStock/check.api";
    //股权签署确认
    public static final String GET_SHARESTOCK_CONFIRM = balanceProUrl + "shareStock/confirm.api";
    //二维码核销订单列表
    public static final String GET_QRORDER_LIST = balanceProUrl + "qrorder/list.api";
    //二维码列表搜索
    public static final String GET_QRORDER_SEARCH = balanceProUrl + "qrorder/search.api";

    //根据提货码获取订单详情
    public static final String GET_ORDERDETAIL_BY_TAKESELF_CODE = balanceProUrl + "order/takeSelf/getOrderByCode.api";
    //提货订单确认提货
    public static final String GET_TAKESELF_CONFIRM = balanceProUrl + "order/takeSelf/confirm.api";


    //“自送进行中”影院余额不足界面跳转
    public static final String GET_GRABSEND_COUNT = balanceProUrl + "order/grabSend/count.api";
    //退款单商家对应搜索结果展示
    @Deprecated
    public static final String GET_REFUND_SEARCH_LIST = balanceProUrl + "order/refunded/searchList.api";
    //商家版 首页-提醒
    public static final String GET_HOME_REMIND = balanceProUrl + "home/index.api";
    //提现银行卡 => 获取银行卡列表
    public static final String GET_BANK_LIST = balanceProUrl + "bank/list.api";
    //股权顺延 => 获取顺延的股权列表
    public static final String GET_SHARESTOCK_OPEN = balanceProUrl + "shareStock/open.api";
    //通用 => 查询通用参数
    public static final String GET_ORDER_PARAM = balanceProUrl + "common/param.api";
    //提现预检接口
    public static final String GET_WITHDRAW_CHECK = balanceProUrl + "merchant/balance/withdrawCheck.api";
    //获取抢单信息
    public static final String GET_GRABINFO = balanceProUrl + "order/grabInfo.api";

    //获取提现清算中订单列表
    public static final String GET_CLEARING_ORDER_LIST = balanceProUrl + "merchant/balance/clearingOrderList.api";


    /**
     * Plain-http base used only by the two activity constants that follow.
     */
    private static String filmPromotionUrl = "http://subsidy.boxoffice.example/";
    /**
     * Unlike every other path appended to a base in this class, these two have no .api suffix.
     */
    public static final String GET_CINEMA_ACTIVITY_LIST = filmPromotionUrl + "activity/cinemaactivitylist";
    public static final String GET_STUDIO_ACTIVITY_LIST = filmPromotionUrl + "activity/studiosactivitylist";


}
