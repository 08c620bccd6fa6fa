/*
 * Runs the box office ranking tab. About 300 ms after the view is built it inflates the list. It
 * then requests the server's today and city dates, then the calendar bounds, then the first page
 * of the daily ranking. After that it reloads a ranking whenever the user steps the date arrows,
 * picks a period in the calendar screen or changes city. One Handler keeps the work on the main
 * thread: the delayed inflation, the once-a-second update-time ticker, polling of today's live
 * list, and the socket status messages. The paging state (pageIndex, isFinish, isLoadingFinish) is
 * shared by all four period kinds and is reset before each new selection is loaded.
 */
package com.dravenix.pro.cn.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.utils.AutoUtils;
import com.library.autolayout.utils.ScreenUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.BoxOfficeWeekBean;
import com.dravenix.pro.bean.CalendarBean;
import com.dravenix.pro.bean.CalendarListBean;
import com.dravenix.pro.bean.Daily;
import com.dravenix.pro.bean.DailyRankingBean;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.Monthly;
import com.dravenix.pro.bean.MonthlyRankingBean;
import com.dravenix.pro.bean.SelectTime;
import com.dravenix.pro.bean.SocketDailyRankBean;
import com.dravenix.pro.bean.WeeklyRankingBean;
import com.dravenix.pro.bean.Yearly;
import com.dravenix.pro.bean.YearlyRankingBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.CinemaAndChinBoxOfficeActivity;
import com.dravenix.pro.cn.activity.CityChangeActivity;
import com.dravenix.pro.cn.activity.RealTimeActivity;
import com.dravenix.pro.cn.activity.SearchActivity;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.cn.activity.TrendActivity;
import com.dravenix.pro.cn.view.BoxTitileView;
import com.dravenix.pro.cn.view.BoxofficeTipsPopupWindow;
import com.dravenix.pro.cn.view.CinemaAndChainUtils;
import com.dravenix.pro.cn.view.FilmBoxView;
import com.dravenix.pro.cn.view.FlushScrollView;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.BoxOfficeCalendar.CalendarSelectActivity;
import com.dravenix.pro.widgets.ShareView;
import com.dravenix.pro.widgets.TitleOfMenuView;
import com.pridevik.frame.BaseFragment;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateType;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.TextUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yolanda.nohttp.rest.Request;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps all state for one tab. rootView is cached, so a later onInitView returns the same view
 * tree instead of inflating it again. Every method that touches filmBoxHelper relies on handler
 * message 1 having inflated the list before any data request starts.
 */
public class TabBoxOfficeFragment extends BaseFragment {
    /**
     * MESSAGE_TIME_UPDATE:            消息定义：时间更新
     * MESSAGE_POLL:                   消息定义：Socket轮询开始轮询请求
     * MESSAGE_NET_ERROR:              消息定义：Socket异常（没有网络）
     * MESSAGE_NOTIFYADAPTER:          消息定义 :刷新数据
     * MESSAGE_DISCONNECT:             消息定义 :Socket断开连接
     * MESSAGE_CONNECT_DELAYED:        消息定义 :Socket延时连接
     * MESSAGE_UPDATE:                 消息定义 :更新底部累计票房
     */
    public static final int MESSAGE_TIME_UPDATE = 2;
    public static final int MESSAGE_POLL = 3;
    public static final int MESSAGE_NET_ERROR = 4;
    public static final int MESSAGE_NOTIFYADAPTER = 6;
    public static final int MESSAGE_DISCONNECT = 7;
    public static final int MESSAGE_CONNECT_DELAYED = 8;
    /**
     * MESSAGE_UPDATE is 5 and sits out of numeric order. The handler also uses the bare value 1
     * for the delayed list inflation, so no constant here may take the value 1.
     */
    public static final int MESSAGE_UPDATE = 5;
    /**
     * Public and read by the handler, the callbacks and every navigation method. getSelectDate
     * overwrites it from the calendar result. Every branch in this class tests the values in the
     * order 1, 3, 2, 4.
     */
    public int dateType = 1; // 1:日票房 2:月票房 3:周票房 4:年票房
    private static final int PAGESIZE = 10;
    private static final int PAGESIZE2 = 20;
    /**
     * Compared with selectCity.length() in switchDateAndWeeklyDate. In weekly mode, a city name of
     * 7 or more characters swaps the date label for weeklyDateTv.
     */
    private static final int CITY_MAX_NUMBER = 6;// 城市最大个数
    private FlushScrollView scrollView;
    private ImageView iconBoxInfo;
    private ViewGroup content_liner_layout;
    private ImageView content_img_iv;

    /**
     * Set once the date request succeeds and null before that. Click handlers return early while
     * it is null, so the arrows, the calendar and the city change do nothing until the server date
     * is known.
     */
    private DateType curentDateType;// 当前票房日期
    /**
     * Today plus Constants.presellDay days, computed in requestDate. For example, with presellDay
     * 3 it lies 3 × 86,400,000 ms after today. When presellDay is 0 it equals today, and the
     * next-day arrow stays disabled on today.
     */
    private DateType endDateType;// 最大到票房预售的那一天
    private ViewStub viewStub;
    private View rootView;
    /**
     * Null until handler message 1 inflates viewStub. The failed and empty layouts are shown
     * inside this view, so it must exist before any request callback runs.
     */
    private View filmBoxView;
    private FilmBoxView filmBoxHelper;
    private NetResponseListener<DailyRankingBean> dailyCallback;
    private NetResponseListener<WeeklyRankingBean> weeklyCallback;
    private NetResponseListener<MonthlyRankingBean> monthlyCallback;
    private NetResponseListener<YearlyRankingBean> yearlyCallback;

    private TextView date, typeAndCity, dateLast, dateNext, copyRight, weeklyDateTv, dateInfo, updateTimeTips, realGrossValueTv, realGrossUnitTv;
    private TextView netErrorView;
    private View dateInfoLayout;
    private View titleView, emptyView, failedView;
    private AutoLinearLayout analysis, realtime, vs, customized, tipsLayout;
    private ImageView analysisIv, realtimeIv, vsIv, customizedIv;
    private TextView analysisTv, realtimeTv, vsTv, customizedTv;
    private View cinemaBoxofficeBtn;
    /**
     * True only while daily mode shows a day that FilmBoxView.isSellable rejects against today. It
     * is passed to supendView and filmBoxHelper so the column titles and units switch to the
     * presale form.
     */
    public boolean preSell;
    private int requestToCalendar = 100;
    private int requestToCity = 101;
    /**
     * Request codes for startActivityForResult. onActivityResult tells the three returning screens
     * apart by these, so the three values must stay distinct.
     */
    private int requestToMyCustom = 102;
    /**
     * Starts as the nationwide label from onInitVariable. It is compared with R.string.box_city
     * throughout to decide between nationwide rules, which are bounded by today and endDateType,
     * and city rules, which are bounded by govDate.
     */
    private String selectCity = "";
    private View dateLastLayout, dateNextLayout;
    /**
     * timer marks a long stay in the background after onPause. mTimer drives the 30-minute presale
     * refresh. Each one is cancelled and nulled by its own cancel method.
     */
    private Timer timer, mTimer;
    // 一天的毫秒数
    private long dayMinSeconds = 24 * 60 * 60 * 1000;
    /**
     * Delay before the next MESSAGE_POLL. dailyCallback schedules it only after a successful load
     * of today, so a failed poll does not schedule another one.
     */
    private long pollTime = Constants.realtimeRefreshTime;

    private ShareView shareView;
    private View.OnClickListener onClickListener;
    private BoxTitileView supendView;
    /**
     * The response's display string for the last loaded period. setDateInfoStyle shows it in
     * updateTimeTips when the view is not real-time.
     */
    private String updateTimeShow1704 = "";
    private BoxofficeTipsPopupWindow boxofficeTipsPopupWindow;
    /**
     * Set by pollRealTimeFilmGross just before its silent reload. If that reload fails,
     * dailyCallback keeps the current list instead of replacing it with the failed layout. Both
     * daily callbacks clear it again.
     */
    private boolean isSocketRequest = false;

    /**
     * @fields isFirst:                     首次进入不进行Timer30分钟判断
     * @fields isEnteyBack:                 是否判断为进入后台
     * @fields boxTabLayoutBottom:          表头到scrollView顶部的距离
     * @fields endTrendYear   服务端返回的年票房的最大年份
     * @fields startTrendYear  服务端返回的年票房的最小年份
     */
    private boolean isFirst = true;
    private boolean isEnteyBack = false;
    /**
     * Window y of box_info_layout, measured once after the list is inflated. The scroll listener
     * compares the scroll offset with it to show or hide the sticky header supendView.
     */
    private int boxTabLayoutBottom = 0;

    private int endTrendYear;
    /**
     * First filled from the date response's yearTrend, then overwritten by the calendar's yearly
     * range when that is present. The year arrows are disabled at these bounds.
     */
    private int startTrendYear;

    @Override
    protected void onInitVariable() {
        // 初始化默认城市名字
        selectCity = getString(R.string.box_city);
    }

    @Override
    protected void onRelease() {

    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onUnLoadData() {

    }


    @Override
    protected void onRequestData() {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle bundle) {
        // Builds onClickListener, scrollViewListener and the four ranking callbacks. This has to
        // happen first because onViewCreate registers these objects on the widgets. Calling it on
        // every onInitView replaces the callbacks each time.
        onInitEvent();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_tab_boxoffice, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // The cast requires the host to be a SlidingMenuActivity. The menu action in the title bar
        // casts getContext() to the same type to toggle the sliding menu.
        setContext((SlidingMenuActivity) this.getActivity());
        return rootView;
    }

    @Override
    protected void onViewCreate(View view) {
        super.onViewCreate(view);
        // initwidget has to bind every view before the listeners below are attached and before
        // setWidgetValue writes the labels.
        initwidget(view);
        /**
         * 设置标题
         */
        TitleOfMenuView titleView = new TitleOfMenuView(getContext(), this.titleView, BaseTitleView.TitleType.TITLE_MENU_LOGO_SEARCH_SHARE, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (actionType == BaseTitleView.ActionType.TYPE_MENU) {
                    // 菜单
                    ((SlidingMenuActivity) getContext()).getSlidingMenu().toggle();
                } else if (actionType == BaseTitleView.ActionType.TYPE_SEARCH) {
                    // 搜索
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtra("LOAD_URL", Constants.searchUrl);
                    context.startActivity(intent);
                } else if (actionType == BaseTitleView.ActionType.TYPE_SHARE) {
                    // Sharing needs the scroll view as the content. Any earlier ShareView is
                    // destroyed before a new one is made for this tap.
                    if (scrollView == null) {
                        return;
                    } else {
                        if (shareView != null) {
                            shareView.destroy();
                        }
                    }
                    shareView = new ShareView(getContext(), scrollView);
                    shareView.showActionSheet();

                }
            }
        });

        titleView.setTitleBackGroundColor(ContextCompat.getColor(getContext(), R.color.color_1587cd));
        analysis.setOnClickListener(onClickListener);
        realtime.setOnClickListener(onClickListener);
        vs.setOnClickListener(onClickListener);
        customized.setOnClickListener(onClickListener);
        typeAndCity.setOnClickListener(onClickListener);
        dateLastLayout.setOnClickListener(onClickListener);
        dateNextLayout.setOnClickListener(onClickListener);
        date.setOnClickListener(onClickListener);
        dateInfoLayout.setOnClickListener(onClickListener);
        weeklyDateTv.setOnClickListener(onClickListener);
        cinemaBoxofficeBtn = view.findViewById(R.id.cinema_boxoffice_layout);
        cinemaBoxofficeBtn.setOnClickListener(onClickListener);
        cinemaBoxofficeBtn.setEnabled(false);// 初始化没有请求日历数据的时候点击不情况Activity
        // After a ViewStub inflates, it removes itself from the hierarchy, so findViewById finds
        // nothing for a cached rootView that was already inflated. This guard keeps the list from
        // being inflated and the data chain from starting twice.
        if (viewStub != null) {
            // 延迟300ms填充票房布局
            handler.sendEmptyMessageDelayed(1, 300);
        }
        // The next arrow stays disabled until requestDate learns whether presale days exist
        // (Constants.presellDay > 0).
        setDateNextStatut(false);
        setWidgetValue();
        supendView.setNewTitle(1);
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.down_in);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.down_out);
        // The fade-out only animates. The view is set GONE when the animation ends, so the network
        // banner disappears after the fade rather than before it.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                netErrorView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Looks up every widget from the given view and rootView. It also sets up the scroll view's
     * touch and scroll listeners, which feed load-more and the sticky header.
     */
    private void initwidget(View view) {
        scrollView = (FlushScrollView) rootView.findViewById(R.id.scrollView);
        scrollView.setOnTouchListener(new TouchListenerImpl());
        scrollView.setScrollViewListener(scrollViewListener);
        tipsLayout = (AutoLinearLayout) rootView.findViewById(R.id.tips);
        supendView = (BoxTitileView) rootView.findViewById(R.id.suspendView);
        updateTimeTips = ((TextView) rootView.findViewById(R.id.updateTime));
        netErrorView = (TextView) rootView.findViewById(R.id.net_error_view);
        dateInfoLayout = rootView.findViewById(R.id.date_info_layout);
        // Measures the tips footer on its first pre-draw. The touch listener uses tipsHeight to
        // start load-more once the bottom edge comes within the footer's height. The hasMeasured
        // flag stops remeasuring on later frames. Returning true lets each frame draw.
        tipsLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    tipsHeight = tipsLayout.getMeasuredHeight();
                    tipsLayout.getMeasuredWidth();
                    hasMeasured = true;
                }
                return true;
            }
        });
        titleView = (View) view.findViewById(R.id.title);
        viewStub = (ViewStub) view.findViewById(R.id.viewStub);
        analysis = (AutoLinearLayout) view.findViewById(R.id.analysis);
        analysisIv = (ImageView) view.findViewById(R.id.analysis_iv);
        analysisTv = (TextView) view.findViewById(R.id.analysis_tv);
        realtime = (AutoLinearLayout) view.findViewById(R.id.realtime);
        realtimeIv = (ImageView) view.findViewById(R.id.realtime_iv);
        realtimeTv = (TextView) view.findViewById(R.id.realtime_tv);
        vs = (AutoLinearLayout) view.findViewById(R.id.vs);
        vsIv = (ImageView) view.findViewById(R.id.vs_iv);
        vsTv = (TextView) view.findViewById(R.id.vs_tv);

        customized = (AutoLinearLayout) view.findViewById(R.id.customized);
        customizedIv = (ImageView) view.findViewById(R.id.customized_iv);
        customizedTv = (TextView) view.findViewById(R.id.customized_tv);

        typeAndCity = (TextView) view.findViewById(R.id.typeAndCity);
        dateLast = (TextView) view.findViewById(R.id.date_last);
        date = (TextView) view.findViewById(R.id.date);
        weeklyDateTv = (TextView) view.findViewById(R.id.weekly_date);
        dateNext = (TextView) view.findViewById(R.id.date_next);
        dateNextLayout = view.findViewById(R.id.next_date_layout);
        dateLastLayout = view.findViewById(R.id.last_date_layout);
        dateInfo = (TextView) view.findViewById(R.id.date_info);
        copyRight = (TextView) view.findViewById(R.id.box_copyright);
        realGrossValueTv = (TextView) view.findViewById(R.id.realtime_gross_value);
        realGrossUnitTv = (TextView) view.findViewById(R.id.realtime_gross_value_unit);
        iconBoxInfo = (ImageView) view.findViewById(R.id.box_info);
        // The popup size comes from two dimension resources, scaled by AutoUtils to the screen's
        // percentage layout.
        boxofficeTipsPopupWindow = new BoxofficeTipsPopupWindow(
                context,
                AutoUtils.getPercentWidthSize((int)
                        ProApplication.getInstance().getResources().getDimension(R.dimen.offset_420px)
                ), AutoUtils.getPercentHeightSize((int)
                ProApplication.getInstance().getResources().getDimension(R.dimen.offset_76px)
        ));
        content_liner_layout = (ViewGroup) view.findViewById(R.id.content_liner_layout);
        content_img_iv = (ImageView) view.findViewById(R.id.content_img_iv);
    }

    /**
     * Changes the existing LayoutParams of the failed or empty layout in place: full screen width,
     * and a height scaled from a 630px design value. A null view, before the list is inflated, is
     * skipped.
     */
    public void setViewSize(View view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ScreenUtils.getScreenSize(context, true)[0];
            params.height = AutoUtils.getPercentHeightSize((int) context.getResources().getDimension(R.dimen.offset_630px));
        }
    }

    // 设置悬浮表格呈现的sticky状态所需要的Indicator
    public void setTitleIndicator(ArrayList<Integer> indicatorList) {
        if (supendView != null) {
            supendView.setIndicatorList(indicatorList, preSell);
        }
    }

    private void setWidgetValue() {
        analysisIv.setImageResource(R.mipmap.ic_boxoffice_analysis);
        analysisTv.setText(getString(R.string.box_trend));
        realtimeIv.setImageResource(R.mipmap.ic_boxoffice_realtimepiece);
        realtimeTv.setText(getString(R.string.box_realtime));
        ImageView cinemaIv = (ImageView) rootView.findViewById(R.id.cinema_boxoffice_iv);
        cinemaIv.setImageResource(R.mipmap.ic_boxoffice_cinema);
        TextView cinemaTv = (TextView) rootView.findViewById(R.id.cinema_boxoffice_tv);
        cinemaTv.setText(R.string.cinema_boxoffice);

        vsIv.setImageResource(R.mipmap.ic_boxoffice_vs);
        vsTv.setText(getString(R.string.box_vs));
        customizedIv.setImageResource(R.mipmap.ic_boxoffice_customized);
        customizedTv.setText(getString(R.string.box_followed));

        typeAndCity.setText(ProApplication.getInstance().getString(R.string.box_city));
        dateLast.setText(getString(R.string.box_date_last));
        dateNext.setText(getString(R.string.box_date_next));
        copyRight.setText(getString(R.string.box_copy_right));
        netErrorView.setText(ProApplication.getInstance().getResources().getString(R.string.net_error_tips));
    }

    /**
     * 票房日期设置
     *
     * @param dateInfoStr 日期信息
     * @param isRealTime
     */
    private void setDateInfoStyle(String dateInfoStr, boolean isRealTime) {
        if (isRealTime) {// 实时票房属性    实时票房和预售票房的区别化信息
            preSell = false;
            supendView.updateTitleName(preSell);
            dateInfo.setTextColor(ContextCompat.getColor(context, R.color.color_ff5a36));
            handler.removeMessages(MESSAGE_TIME_UPDATE);
            updateTimeTips.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
            iconBoxInfo.setVisibility(View.VISIBLE);
            cancelPreSellTimer();
        } else {
            handler.removeMessages(MESSAGE_TIME_UPDATE);
            dateInfo.setTextColor(ContextCompat.getColor(context, R.color.color_8799b0));
            updateTimeTips.setText(updateTimeShow1704);
            updateTimeTips.setVisibility(View.VISIBLE);
            iconBoxInfo.setVisibility(View.GONE);
            if (netErrorView.getVisibility() == View.VISIBLE) {// 票房不是实时性的话该网络异常提示
                netErrorView.startAnimation(outAnimation);
            }
            // Only daily mode reaches filmBoxHelper here, so this branch requires the list to be
            // inflated. Weekly, monthly and yearly callers never enter it.
            if (dateType == 1) {
                DateType startDate = new DateType(selectDay);
                if (FilmBoxView.isSellable(startDate, curentDateType)) {
                    preSell = false;
                    supendView.updateTitleName(preSell);
                    filmBoxHelper.updateListTitleName(preSell);
                    dateInfo.setTextColor(ContextCompat.getColor(context, R.color.color_8799b0));
                    cancelPreSellTimer();
                } else {// 票房预售属性显示区别化信息
                    preSell = true;
                    startLoopGetPreSellData();
                    supendView.updateTitleName(preSell);
                    filmBoxHelper.updateListTitleName(preSell);
                    dateInfo.setTextColor(ContextCompat.getColor(context, R.color.color_ff5a36));
                    // The suffix is added to the parameter's local copy, which the setText at the
                    // end of the method displays.
                    dateInfoStr += ProApplication.getInstance().getString(R.string.boxoffice_presell);
                    updateTimeTips.setVisibility(View.VISIBLE);
                    updateTimeTips.setText(TextUtil.isEmpty(updateTimeShow1704) ? "" : updateTimeShow1704);
                }
            }
        }
        dateInfo.setText(dateInfoStr);
    }

    /**
     * An empty or null unit description is replaced by "", so supendView is never given null for
     * the box office unit.
     */
    public void setSuppendUint(String boxUnitDesc, String personUnit) {
        if (supendView != null) {
            if (!TextUtils.isEmpty(boxUnitDesc)) {
                supendView.setFilmBoxOfficeUnit(boxUnitDesc, preSell);
            } else {
                supendView.setFilmBoxOfficeUnit("", preSell);
            }
            supendView.setPersonUnit(personUnit);
        }
    }

    /**
     * socket 的累计票房
     *
     * @param sumRevRmb        累计票房
     * @param sumSaledSeat
     * @param sumRevRmb1704    不同模样的字符串
     * @param sumRevRmbUnit
     * @param sumSaledSeatShow
     */
    public void updateSumRevRMB(long sumRevRmb, long sumSaledSeat, String sumRevRmb1704, String sumRevRmbUnit, String sumSaledSeatShow) {
        //只更新当日实时票房数据
        if (dateType == 1 && selectDay != 0 && curentDateType != null) {
            // This local DateType is named dateType and hides the int field of the same name
            // inside this block.
            DateType dateType = new DateType(selectDay);
            String selectDate = dateType.getDateString();
            String curDate = curentDateType.getDateString();
            if (!selectDate.equals(curDate)) {
                return;
            }
        } else {
            return;
        }
        if (realGrossValueTv.getTag() == null) {
            return;
        }
        realGrossValueTv.setText(sumRevRmb1704);
        realGrossUnitTv.setText(sumRevRmbUnit);
        realGrossValueTv.setTag(sumRevRmb);
        filmBoxHelper.updatePercnt(sumSaledSeat, sumSaledSeatShow);
    }

    private FlushScrollView.ScrollViewListener scrollViewListener;

    private void onInitEvent() {
        // Creates one listener for every button. Date and city actions return while curentDateType
        // is null. That happens before the first date response, and the arrows, calendar and city
        // code would otherwise dereference it.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.analysis:
                        intent = new Intent(getActivity(), TrendActivity.class);
                        if (curentDateType != null) {
                            intent.putExtra("trend_time", curentDateType.getTimeStamp());
                        }
                        startActivity(intent);
                        break;
                    case R.id.realtime:
                        intent = new Intent(getActivity(), RealTimeActivity.class);
                        intent.putExtra("LOAD_URL", Constants.showtimeUrl);
                        startActivity(intent);
                        break;
                    case R.id.vs:
                        intent = new Intent(getActivity(), GeneralActivity.class);
                        intent.putExtra("LOAD_URL", Constants.ticketCompareUrl);
                        startActivity(intent);
                        break;
                    case R.id.customized:
                        intent = new Intent(getActivity(), GeneralActivity.class);
                        // Copies the WebView cookie for the service URL into preferences under
                        // "Set-Cookie" before opening the page. onActivityResult copies it again
                        // when that screen returns.
                        String cookie = CookieManager.getInstance().getCookie(Constants.serviceUrl);
                        PrefsManager.getInstance().putString("Set-Cookie", cookie);
                        intent.putExtra("LOAD_URL", Constants.serviceUrl);
                        startActivityForResult(intent, requestToMyCustom);
                        break;
                    case R.id.typeAndCity:
                        if (curentDateType == null) {
                            return;
                        }
                        intent = new Intent(getActivity(), CityChangeActivity.class);
                        intent.putExtra("loc_city_name", selectCity);
                        startActivityForResult(intent, requestToCity);

                        break;
                    case R.id.last_date_layout:
                        if (curentDateType == null) {
                            return;
                        }
                        handleLastDateBtn();
                        break;
                    case R.id.next_date_layout:
                        if (curentDateType == null) {
                            return;
                        }
                        handleNextDateBtn();
                        break;
                    case R.id.date:
                    case R.id.weekly_date:
                        if (curentDateType == null) {
                            return;
                        }
                        jumpToCalendar();
                        break;
                    // Passes the city date, the calendar data and the city. getSelectTimeData(2)
                    // builds a selection with isFilmDate false and govTime set, for the period
                    // currently shown.
                    case R.id.cinema_boxoffice_layout:
                        intent = new Intent(getContext(), CinemaAndChinBoxOfficeActivity.class);
                        intent.putExtra("govdate", govDate);
                        intent.putExtra("calendar_data", calendarListBean);
                        intent.putExtra("loc_city_name", selectCity);
                        intent.putExtra("loc_city_id", cityId);
                        intent.putExtra("select_time", getSelectTimeData(2));
                        startActivity(intent);
                        break;
                    case R.id.date_info_layout:
                        // The tips popup belongs to the real-time info icon. When the icon is
                        // hidden, which is every non-real-time view, taps on the date info do
                        // nothing.
                        if (iconBoxInfo.getVisibility() != View.VISIBLE) {
                            return;
                        }

                        if (boxofficeTipsPopupWindow.isShowing()) {// popupWindow 显示
                            boxofficeTipsPopupWindow.dismiss();
                        } else {
                            boxofficeTipsPopupWindow.showAsDropDown(
                                    dateInfoLayout,
                                    -AutoUtils.getPercentWidthSize((int)
                                            ProApplication.getInstance().
                                                    getResources().getDimension(R
                                                    .dimen.offset_50px)), 0);
                        }
                        break;
                }
            }
        };
        // On success it clears both loading flags, removes pending poll and ticker messages so
        // they are not duplicated, and blanks the totals. If the selected day is today, it
        // restarts the ticker (unless the network banner is up), schedules the next poll after
        // pollTime and makes sure the socket runs. Otherwise it applies the weekday style. Paging:
        // page 1 clears the list first. Loading stops once totalCount is no more than the helper's
        // movie count. For example, with totalCount 25 and 20 per page, page 1 leaves 20 < 25, so
        // pageIndex becomes 2. Page 2 reaches 25 ≤ 25 and sets isFinish.
        dailyCallback = new NetResponseListener<DailyRankingBean>() {
            @Override
            public void onSucceed(DailyRankingBean baseData) {
                isLoadingFinish = true;
                isSocketRequest = false;
                DialogUtils.dismissLoadingDialog();
                handler.removeMessages(MESSAGE_POLL);
                handler.removeMessages(MESSAGE_TIME_UPDATE);
                // clear totalBox
                filmBoxHelper.setRealGrossAndUnit("", "", 0L);
                // A null body on a later page changes nothing: pageIndex and isFinish stay as they
                // were, and the list keeps its rows.
                if (baseData == null) {
                    if (pageIndex == 1) {// 只有在第一页的时候才显示
                        handleEmptyView(true);
                    }
                } else {
                    updateTimeShow1704 = baseData.getUpdateTimeShow1704();
                    if (new DateType(selectDay).getDateString().equals(curentDateType.getDateString())) {
                        if (netErrorView.getVisibility() != View.VISIBLE) {// 网络不正常的时候不能显示时间更新
                            handler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                        }
                        handler.sendEmptyMessageDelayed(MESSAGE_POLL, pollTime);
                        startSocket();
                    } else {
                        setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format),
                                new DateType(selectDay).getDayOfWeek()), false);
                    }
                    handleEmptyView(false);
                    long countTotal = baseData.getTotalCount();
                    if (pageIndex == 1) {
                        filmBoxHelper.clearData();
                        filmBoxHelper.setDailyData(baseData, true, isFirstIn);
                    } else {
                        filmBoxHelper.setDailyData(baseData, false, isFirstIn);
                    }
                    if (countTotal <= filmBoxHelper.getMovieCount()) {
                        isFinish = true;
                    } else {
                        pageIndex++;
                        isFinish = false;
                    }
                }
                // isFirstIn is true only for the first daily response after creation. setDailyData
                // receives it on every call, and from then on it is false.
                isFirstIn = false;
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                isLoadingFinish = true;
                handler.removeMessages(MESSAGE_TIME_UPDATE);
                DialogUtils.dismissLoadingDialog();
                if (!isSocketRequest) {
                    handleLoadFailed();
                }
                isSocketRequest = false;
                e.printStackTrace();
            }
        };

        // Weekly success. The date info is restyled only after the rows are loaded, using
        // selectWeek and the response's updateTimeShow1704. Paging follows the same totalCount
        // rule as daily.
        weeklyCallback = new NetResponseListener<WeeklyRankingBean>() {
            @Override
            public void onSucceed(WeeklyRankingBean baseData) {
                isLoadingFinish = true;
                DialogUtils.dismissLoadingDialog();
                // clear box info
                filmBoxHelper.setRealGrossAndUnit("", "", 0L);
                if (baseData == null) {
                    if (pageIndex == 1) {
                        handleEmptyView(true);
                    }
                } else {
                    handleEmptyView(false);
                    if (pageIndex == 1) {
                        filmBoxHelper.clearData();
                        filmBoxHelper.setWeeklyData(baseData, true);
                    } else {
                        filmBoxHelper.setWeeklyData(baseData, false);
                    }
                    updateTimeShow1704 = baseData.getUpdateTimeShow1704();
                    setDateInfoStyle(String.format(ProApplication.getInstance()
                            .getString(R.string.trend_week_formatter), selectWeek), false);
                    long countTotal = baseData.getTotalCount();
                    if (countTotal <= filmBoxHelper.getMovieCount()) {
                        isFinish = true;
                    } else {
                        pageIndex++;
                        isFinish = false;
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                isLoadingFinish = true;
                DialogUtils.dismissLoadingDialog();
                handleLoadFailed();
                e.printStackTrace();
            }
        };

        // Monthly success. Same paging rule as daily. The date info is set to "" in non-real-time
        // style, which hides the info icon and shows the response's update text.
        monthlyCallback = new NetResponseListener<MonthlyRankingBean>() {
            @Override
            public void onSucceed(MonthlyRankingBean baseData) {
                isLoadingFinish = true;
                DialogUtils.dismissLoadingDialog();
                // clear box info
                filmBoxHelper.setRealGrossAndUnit("", "", 0L);
                if (baseData == null) {
                    if (pageIndex == 1) {
                        handleEmptyView(true);
                    }
                } else {
                    updateTimeShow1704 = baseData.getUpdateTimeShow1704();
                    setDateInfoStyle("", false);
                    handleEmptyView(false);
                    long countTotal = baseData.getTotalCount();
                    if (pageIndex == 1) {
                        filmBoxHelper.clearData();
                        filmBoxHelper.setMonthData(baseData, true);
                    } else {
                        filmBoxHelper.setMonthData(baseData, false);
                    }
                    if (countTotal <= filmBoxHelper.getMovieCount()) {
                        isFinish = true;
                    } else {
                        pageIndex++;
                        isFinish = false;
                    }
                }

            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                isLoadingFinish = true;
                DialogUtils.dismissLoadingDialog();
                handleLoadFailed();
                e.printStackTrace();
            }
        };

        // Yearly success, the same flow as monthly, with setYearData filling the list.
        yearlyCallback = new NetResponseListener<YearlyRankingBean>() {
            @Override
            public void onSucceed(YearlyRankingBean baseData) {
                isLoadingFinish = true;
                DialogUtils.dismissLoadingDialog();
                // clear box info
                filmBoxHelper.setRealGrossAndUnit("", "", 0L);
                if (baseData == null) {
                    if (pageIndex == 1) {
                        handleEmptyView(true);
                    }
                } else {
                    updateTimeShow1704 = baseData.getUpdateTimeShow1704();
                    setDateInfoStyle("", false);
                    handleEmptyView(false);
                    long countTotal = baseData.getTotalCount();
                    if (pageIndex == 1) {
                        filmBoxHelper.clearData();
                        filmBoxHelper.setYearData(baseData, true);
                    } else {
                        filmBoxHelper.setYearData(baseData, false);
                    }
                    if (countTotal <= filmBoxHelper.getMovieCount()) {
                        isFinish = true;
                    } else {
                        pageIndex++;
                        isFinish = false;
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                isLoadingFinish = true;
                DialogUtils.dismissLoadingDialog();
                handleLoadFailed();
                e.printStackTrace();
            }
        };
        // Shows supendView once the scroll offset reaches boxTabLayoutBottom minus a scaled 9px
        // margin. For example, with bottom 800 and margin 9 it appears from y = 791. A jump of
        // more than 200 px in one callback is reverted to the previous offset.
        scrollViewListener = new FlushScrollView.ScrollViewListener() {
            int differHeight = AutoUtils.getPercentHeightSize((int) ProApplication.getInstance().getResources().getDimension(R.dimen.offset_9px));

            @Override
            public void onScrollChanged(FlushScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y >= boxTabLayoutBottom - differHeight) {
                    supendView.setVisibility(View.VISIBLE);
                } else {
                    supendView.setVisibility(View.GONE);
                }
                if (y - oldy > 200) {
                    scrollView.scrollTo(oldx, oldy);
                }
            }
        };
    }

    /**
     * Builds the calendar screen's starting selection. curType 1 asks for film dates and adds
     * govTime only when a city is chosen. Any other value asks for non-film dates with govTime.
     * The interval matches dateType. For example, in monthly mode startMonth holds selectYear and
     * selectMonth, and in daily mode it is a one-element list holding selectDay.
     */
    private SelectTime getSelectTimeData(int curType) {
        SelectTime selectTime = new SelectTime();
        selectTime.isSingleSelecte = true;
        selectTime.tag = dateType;
        if (curType == 1) {
            if (selectCity.equals(getString(R.string.box_city))) {// 选择全国
                selectTime.isFilmDate = true;
            } else {
                selectTime.isFilmDate = true;
                selectTime.govTime = new Date(govDate);
            }
        } else {
            selectTime.isFilmDate = false;
            selectTime.govTime = new Date(govDate);
        }
        switch (dateType) {
            case 1:
                SelectTime.DayInterval dayInterval = selectTime.new DayInterval();
                ArrayList<Date> dates = new ArrayList<Date>();
                dates.add(new Date(selectDay));
                dayInterval.dates = dates;
                selectTime.dayInterval = dayInterval;
                break;
            case 2:
                SelectTime.MonthInterval monthInterval = selectTime.new MonthInterval();
                CalendarBean calendarBean = new CalendarBean();
                calendarBean.year = selectYear;
                calendarBean.month = selectMonth;
                monthInterval.startMonth = calendarBean;
                selectTime.monthInterval = monthInterval;
                break;
            case 3:
                SelectTime.WeekInterval weekInterval = selectTime.new WeekInterval();
                CalendarBean startWeek = new CalendarBean();
                startWeek.year = selectYear;
                startWeek.week = selectWeek;
                weekInterval.startWeek = startWeek;
                selectTime.weekInterval = weekInterval;
                break;
            case 4:
                SelectTime.YearInterval yearInterval = selectTime.new YearInterval();
                yearInterval.startYear = selectYear;
                selectTime.yearInterval = yearInterval;
                break;
        }
        return selectTime;
    }

    private void jumpToCalendar() {
        Intent intent = new Intent(getActivity(), CalendarSelectActivity.class);
        // boxType is 1 throughout this class, so the calendar always opens in the film-date form
        // of getSelectTimeData.
        intent.putExtra("select_time", getSelectTimeData(boxType));
        startActivityForResult(intent, requestToCalendar);
    }

    /**
     * On page 1 it blanks the totals, clears the list and shows the failed layout. Its retry
     * button reloads the current period. A failure on a later page only shows a toast and keeps
     * the rows already loaded. Both paths hide the empty layout.
     */
    private void handleLoadFailed() {
        if (pageIndex == 1) {
            isDisFailedView = true;
            filmBoxHelper.setRealGrossAndUnit("", "", 0L);
            setViewSize(failedView);
            filmBoxHelper.clearData();
            DialogUtils.showLoadingFailedLayout(filmBoxView, R.id.loading_failed_layout_boxoffice, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDisFailedView = false;
                    if (dateType == 1) {
                        onRequestDailyData(false);
                    } else if (dateType == 3) {
                        onRequestWeeklyData();
                    } else if (dateType == 2) {
                        onRequestMonthlyData();
                    } else if (dateType == 4) {
                        onRequestYearlyData();
                    }
                }
            });
        } else {
            DialogUtils.makeToast(context, getString(R.string.loading_network_fail));
        }
        handleEmptyView(false);
    }

    /**
     * Both flags block load-more in the touch listener, so scrolling past an empty or failed
     * layout does not request the next page.
     */
    private boolean isDispEmpty = false;
    private boolean isDisFailedView = false;

    /**
     * true clears the list and shows the empty layout sized by setViewSize. false only hides that
     * layout.
     */
    private void handleEmptyView(boolean flag) {
        isDispEmpty = flag;
        if (flag) {
            setViewSize(emptyView);
            filmBoxHelper.clearData();
            DialogUtils.showLoadingDataEmptyLayout(filmBoxView, R.id.loading_data_empty_layout_boxoffice, true);
        } else {
            DialogUtils.showLoadingDataEmptyLayout(filmBoxView, R.id.loading_data_empty_layout_boxoffice, false);
        }
    }

    private Animation inAnimation;
    private Animation outAnimation;
    /**
     * Runs on the main thread for every timed or posted step. Message 1 inflates the list and
     * starts the date request. MESSAGE_TIME_UPDATE reschedules itself every second. The other
     * cases handle polling, socket totals, network state and reconnects.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 延迟填充电影票房布局
                    if (rootView != null) {
                        filmBoxView = viewStub.inflate();
                        View boxInfoLayout = filmBoxView.findViewById(R.id.box_info_layout);
                        // box_info_layout has no position until it is laid out, so it is read in a
                        // posted Runnable after the next layout pass.
                        boxInfoLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                int location[] = new int[2];
                                boxInfoLayout.getLocationInWindow(location);
                                boxTabLayoutBottom = location[1];
                            }
                        });
                        failedView = filmBoxView.findViewById(R.id.loading_failed_layout_boxoffice);
                        emptyView = filmBoxView.findViewById(R.id.loading_data_empty_layout_boxoffice);
                        // The helper receives this handler. It is bound to the two total TextViews
                        // before requestDate starts, because the callbacks clear and set those
                        // totals through it.
                        filmBoxHelper = new FilmBoxView(
                                getContext(),
                                filmBoxView,
                                handler
                        );
                        filmBoxHelper.setRealGrossAndUnit(realGrossValueTv, realGrossUnitTv);
                        new WebView(getActivity());
                        // Stores the current cookie for the service URL in preferences before any
                        // data request is made.
                        String cookie = CookieManager.getInstance().getCookie(Constants.serviceUrl);
                        PrefsManager.getInstance().putString("Set-Cookie", cookie);
                        requestDate();
                        sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    }
                    break;
                case MESSAGE_TIME_UPDATE:// 更新时间（无网络判断）
                    DateType timeType = new DateType(System.currentTimeMillis());
                    updateTimeTips.setText(String.format(ProApplication.getInstance().getString(R.string.box_pie_update_time), timeType.getDateShowTime3()));
                    // Each tick formats the current time and queues the next tick 1000 ms later.
                    // The chain stops only when MESSAGE_TIME_UPDATE is removed from the queue.
                    sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000L);
                    break;
                case MESSAGE_POLL://轮询
                    pollRealTimeFilmGross();
                    break;
                case MESSAGE_UPDATE:// 更新底部累计票房
                    // msg.obj must be a SocketDailyRankBean.DataBean. Its totals go through
                    // updateSumRevRMB, which drops them unless today is shown.
                    SocketDailyRankBean.DataBean dataBean = (SocketDailyRankBean.DataBean) msg.obj;
                    updateSumRevRMB(dataBean.getSumRevRmb(), dataBean.getSumSaledSeat()
                            , dataBean.getSumRevRmbShow1704(), dataBean.getSumRevRmbShow1704Unit()
                            , dataBean.getSumSaledSeatShow());
                    break;
                case MESSAGE_NET_ERROR:// socket异常（异常更新UI：没有网络）
                    String tempDateString = new DateType(selectDay).getDateString();
                    // msg.obj must be a Boolean. true, while today is shown, calls
                    // sendSocketMessage on the helper, shows the banner once and stops the ticker
                    // so no update time shows while offline. false fades out the banner and
                    // restarts the ticker.
                    boolean isNetError = (boolean) msg.obj;
                    if (isNetError) {
                        if (curentDateType == null) {
                            return;
                        }
                        if (tempDateString.equals(curentDateType.getDateString())) {
                            filmBoxHelper.sendSocketMessage();
                            if (netErrorView.getVisibility() == View.VISIBLE) {
                                return;
                            }
                            netErrorView.setVisibility(View.VISIBLE);
                            netErrorView.startAnimation(inAnimation);
                            handler.removeMessages(MESSAGE_TIME_UPDATE);
                        }
                    } else {
                        if (netErrorView.getVisibility() == View.VISIBLE) {
                            netErrorView.startAnimation(outAnimation);
                        }
                        handler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    }
                    break;
                case MESSAGE_DISCONNECT:// socket 断开
                    // Reconnects only when today's daily view is still on screen and the fragment
                    // is resumed. After a pause, navigation or a mode change, the socket stays
                    // closed.
                    String tempDateString1 = new DateType(selectDay).getDateString();
                    if (curentDateType == null) {
                        return;
                    }
                    if (tempDateString1.equals(curentDateType.getDateString()) && isResumed()) {
                        if (dateType == 1) {// 日票房自动切换实时抢票房轮询连接
                            startSocket();
                        }
                    }
                    break;
                // Resets a live connection: setNoMessage(true) is set on the helper before
                // disconnect, then the socket is started again. The same today, resumed and daily
                // checks apply.
                case MESSAGE_CONNECT_DELAYED:// 断开连接延时重连():手动刷新socket
                    String tempDateString2 = new DateType(selectDay).getDateString();
                    if (curentDateType == null) {
                        return;
                    }
                    if (tempDateString2.equals(curentDateType.getDateString()) && isResumed()) {
                        if (dateType == 1) {// 日票房自动切换实时抢票房轮询连接
                            if (filmBoxHelper != null) {
                                filmBoxHelper.setNoMessage(true);
                                filmBoxHelper.disconnect();
                            }
                            startSocket();
                        }
                    }
                    break;
                case MESSAGE_NOTIFYADAPTER:// 更新adapter
                    // msg.obj must be a Boolean. It is passed straight to the helper's real-time
                    // adapter update.
                    filmBoxHelper.updateRealTimeBoxAdapter((boolean) msg.obj);
                    break;
            }
        }
    };

    /**
     * pageIndex is the next page to request. Callbacks advance it, and every new selection resets
     * it to 1. In daily mode pageSize is 10 for today and 20 for other days.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean isFinish = false;
    private String cityId = "";
    private int boxType = 1;

    /**
     * Calendar bounds from handleCalendarList. startCalendarDate is compared as String.valueOf
     * with DateType.getDateString(), so it must hold the same digits that getDateString produces.
     */
    private long startCalendarDate = 0;
    private long endCalendarDate = 0;
    private int startMonthYear = 0;
    private int endMonthYear = 0;

    // 获取票房日期
    private void requestDate() {
        DialogUtils.showLoadingDialog(getContext());
        Request<String> request = NetJSONManager.get(APIConstant.GET_DATE);
        NetJSONManager.getInstance().add(request, new NetResponseListener<FilterDateBean>() {
            @Override
            public void onSucceed(FilterDateBean baseData) {
                if (baseData != null) {
                    govTime = baseData.getGovDate();
                    int currentdate = baseData.getToday();
                    FilterDateBean.YearTrendBean yearBean = baseData.getYearTrend();
                    if (yearBean != null) {
                        startTrendYear = yearBean.getStart();
                        endTrendYear = yearBean.getEnd();
                    }
                    try {
                        selectDay = DateUtil.sdf8.parse(String.valueOf(currentdate)).getTime();
                        govDate = DateUtil.sdf8.parse(String.valueOf(govTime)).getTime();
                        curentDateType = new DateType(selectDay);
                        endDateType = new DateType(selectDay + (long) Constants.presellDay * 24 * 60 * 60 * 1000);
                        if (Constants.presellDay > 0) {// 从服务获取到票房presell配置
                            setDateNextStatut(true);
                        } else {
                            setDateNextStatut(false);
                        }
                        date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                                ProApplication.getInstance().getString(R.string.box_day), curentDateType.getDateYearMonthDay()));
                        setDateInfoStyle(ProApplication.getInstance().getString(R.string.box_date_today_realtime), true);
                        boxHideConfig(currentdate, currentdate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    requestCalendarList();
                } else {
                    // onFailed never reads its arguments, which is why this path can pass nulls
                    // and zeros.
                    onFailed(null, null, null, 0, 0L);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                handler.removeMessages(MESSAGE_TIME_UPDATE);
                LogManager.e(TabBoxOfficeFragment.class.getSimpleName(), "时间请求失败");
                setViewSize(failedView);
                // Its retry restarts the whole chain from the date request, because everything
                // later depends on curentDateType and govDate.
                DialogUtils.showLoadingFailedLayout(filmBoxView, R.id.loading_failed_layout_boxoffice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDate();
                    }
                });
            }
        }, FilterDateBean.class, this.getContext().hashCode());
    }


    private CalendarListBean calendarListBean;
    /**
     * govTime is the raw sdf8-style number from the server. govDate is the same day in ms. The
     * city rules use govDate as the last selectable day.
     */
    private long govDate;
    private long govTime;

    /**
     * Runs only for today's daily view. If no load is in flight, it resets paging and silently
     * reloads page 1, marked as a socket request. It always (re)starts the socket. When
     * dailyCallback succeeds it queues the next MESSAGE_POLL, so polling continues only while
     * loads succeed.
     */
    public void pollRealTimeFilmGross() {
        if (dateType == 1 && selectDay != 0 && curentDateType != null) {
            DateType dateType = new DateType(selectDay);
            String selectDate = dateType.getDateString();
            String curDate = curentDateType.getDateString();
            if (!selectDate.equals(curDate)) {
                return;
            }
        } else {
            return;
        }
        if (isLoadingFinish) {
            pageIndex = 1;
            isFinish = false;
            isSocketRequest = true;
            onRequestDailyData(true);
        }
        startSocket();
    }

    /**
     * socket start
     */
    private void startSocket() {
        if (filmBoxHelper != null) {
            filmBoxHelper.startSocket();
        }
    }

    /**
     * socket end
     */
    private void disconnect() {
        if (filmBoxHelper != null) {
            hideNetErrorView();
            filmBoxHelper.disconnect();
            filmBoxHelper.setNoMessage(false);
        }
    }

    //网络请求：日票房
    private void onRequestDailyData(boolean isSilent) {
        isLoadingFinish = false;
        if (isFinish) {
            return;
        }
        if (!isSilent) {
            DialogUtils.showLoadingDialog(this.getContext());
        }
        filmBoxHelper.setFaildLayoutVisibility(View.GONE);
        Request<String> request = NetJSONManager.get(APIConstant.GET_DAILYRANK);
        DateType dateType = new DateType(selectDay);
        request.add("date", dateType.getDateString());
        if (dateType.getDateString().equals(curentDateType.getDateString())) {
            // 实时票房
            pageSize = 10;
        } else {
            pageSize = 20;
        }
        request.add("cityId", cityId);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", pageSize);
        request.add("dynamicFlag", String.valueOf(1));
        NetJSONManager.getInstance().add(request, dailyCallback, DailyRankingBean.class, this.getContext().hashCode());
    }

    //网络请求：周票房

    private void onRequestWeeklyData() {
        isLoadingFinish = false;
        if (isFinish) {
            return;
        }
        filmBoxHelper.setFaildLayoutVisibility(View.GONE);
        DialogUtils.showLoadingDialog(this.getContext());
        Request<String> request = NetJSONManager.get(APIConstant.GET_WEEKLYRANK);
        request.add("year", selectYear);
        request.add("week", selectWeek);
        request.add("cityId", cityId);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", 20);
        NetJSONManager.getInstance().add(request, weeklyCallback, WeeklyRankingBean.class, this.getContext().hashCode());
    }

    //网络请求：月票房

    private void onRequestMonthlyData() {
        isLoadingFinish = false;
        if (isFinish) {
            return;
        }
        filmBoxHelper.setFaildLayoutVisibility(View.GONE);
        DialogUtils.showLoadingDialog(this.getContext());
        Request<String> request = NetJSONManager.get(APIConstant.GET_MONTHLYRANK);
        request.add("year", selectYear);
        request.add("month", selectMonth);
        request.add("cityId", cityId);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", 20);
        NetJSONManager.getInstance().add(request, monthlyCallback, MonthlyRankingBean.class, this.getContext().hashCode());
    }

    //网络请求：年票房

    private void onRequestYearlyData() {
        isLoadingFinish = false;
        if (isFinish) {
            return;
        }
        filmBoxHelper.setFaildLayoutVisibility(View.GONE);
        DialogUtils.showLoadingDialog(this.getContext());
        Request<String> request = NetJSONManager.get(APIConstant.GET_YEARLYRANK);
        request.add("year", selectYear);
        request.add("cityId", cityId);
        request.add("pageIndex", pageIndex);
        request.add("pageSize", 20);
        NetJSONManager.getInstance().add(request, yearlyCallback, YearlyRankingBean.class, this.getContext().hashCode());
    }

    private int selectYear;
    private int selectMonth;
    private int selectWeek;
    /**
     * The current selection: selectDay in ms for daily mode, selectYear with selectMonth 1 to 12
     * or selectWeek for the other modes.
     */
    private long selectDay;


    /**
     * Stores the response even when it is null. A null body or a failure shows the failed layout,
     * whose retry restarts from requestDate. A valid body enables the cinema button, records the
     * bounds and loads the first daily page. That makes this the last step of the startup chain.
     */
    private void requestCalendarList() {
        DialogUtils.showLoadingDialog(getContext());
        Request<String> request = NetJSONManager.get(APIConstant.GET_CALENDAR);
        NetJSONManager.getInstance().add(request, new NetResponseListener<CalendarListBean>() {
            @Override
            public void onSucceed(CalendarListBean baseData) {
                calendarListBean = baseData;
                DialogUtils.dismissLoadingDialog();
                if (baseData == null) {
                    LogManager.e(TabBoxOfficeFragment.class.getSimpleName(), "时间请求失败");
                    setViewSize(failedView);
                    DialogUtils.showLoadingFailedLayout(rootView, R.id.loading_failed_layout_boxoffice, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestDate();
                        }
                    });
                } else {
                    cinemaBoxofficeBtn.setEnabled(true);// 请求日历数据完成后启动按钮可点击
                    handleCalendarList(baseData);
                    // 获取日票房
                    onRequestDailyData(false);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                handler.removeMessages(MESSAGE_TIME_UPDATE);
                e.printStackTrace();
                LogManager.e(TabBoxOfficeFragment.class.getSimpleName(), "时间请求失败");
                setViewSize(failedView);
                DialogUtils.showLoadingFailedLayout(rootView, R.id.loading_failed_layout_boxoffice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDate();
                    }
                });
            }
        }, CalendarListBean.class, this.getContext().hashCode());
    }

    /**
     * Treats the first monthly entry as the newest, setting endMonthYear, and the last as the
     * oldest, setting startMonthYear. The yearly range overwrites the trend years set from the
     * date response. An empty or missing part leaves the earlier values unchanged.
     */
    private void handleCalendarList(CalendarListBean baseData) {
        Yearly yearlyData = baseData.getYearly();
        if (yearlyData != null) {
            endTrendYear = yearlyData.getEndYear();
            startTrendYear = yearlyData.getStartYear();
        }
        List<Monthly> monthlyDataList = baseData.getMonthlyList();
        if (monthlyDataList != null && monthlyDataList.size() > 0) {
            Monthly endMonthData = monthlyDataList.get(0);
            Monthly startMonthData = monthlyDataList.get(monthlyDataList.size() - 1);
            if (endMonthData != null) {
                endMonthYear = endMonthData.getYear();
            }
            if (startMonthData != null) {
                startMonthYear = startMonthData.getYear();
            }
        }
        Daily dailyData = baseData.getDaily();
        if (dailyData != null) {
            startCalendarDate = dailyData.getStartDate();
            endCalendarDate = dailyData.getEndDate();
        }
    }

    //设置右箭头的可选状态

    private void setDateNextStatut(boolean isAbled) {
        if (isAbled) {
            dateNextLayout.setAlpha(1);
        } else {
            dateNextLayout.setAlpha(0.5f);
        }
        dateNextLayout.setEnabled(isAbled);
    }

    //设置左箭头的可选状态

    private void setDateLastStatut(boolean isAbled) {
        if (isAbled) {
            dateLastLayout.setAlpha(1);
        } else {
            dateLastLayout.setAlpha(0.5f);
        }
        dateLastLayout.setEnabled(isAbled);
    }

    // 隐藏错误view

    private void hideNetErrorView() {
        handler.removeMessages(MESSAGE_NET_ERROR);
        netErrorView.setVisibility(View.GONE);
    }

    //点击左箭头操作

    private void handleLastDateBtn() {
        pageIndex = 1;
        isFinish = false;
        dateInfo.setVisibility(View.GONE);
        disconnect();// 日票房socket断开
        if (dateType == 1) {// 日
            dateInfo.setVisibility(View.VISIBLE);
            // current is built from the new day, but selectDay changes only further down. So
            // setDateInfoStyle, which reads selectDay in its daily branch, runs before the
            // decrement.
            DateType current = new DateType(selectDay - dayMinSeconds);
            if (FilmBoxView.isSellable(current, curentDateType)) {
                if (current.getDateYearMonthDay().equals(curentDateType.getDateYearMonthDay())) {// 今天
                    if (curentDateType.getDateString().equals(endDateType.getDateString())) {
                        setDateInfoStyle(ProApplication.getInstance().getResources().getString(R.string.box_date_today_realtime), true);
                        setDateNextStatut(false);
                    } else {
                        setDateInfoStyle(ProApplication.getInstance().getResources().getString(R.string.box_date_today_realtime), true);
                        setDateNextStatut(true);
                    }
                } else {
                    setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format), current.getDayOfWeek()), false);
                    setDateNextStatut(true);
                }
            } else {
                if (current.getDateString().equals(endDateType.getDateString())) {
                    setDateNextStatut(false);
                } else {
                    setDateNextStatut(true);
                }
                setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format), current.getDayOfWeek()), false);
            }
            String selectDate = current.getDateString();
            LogManager.d("TabBox", selectDate + "----" + String.valueOf(startCalendarDate));
            if (selectDate.equals(String.valueOf(startCalendarDate))) {
                setDateLastStatut(false);
            } else {
                setDateLastStatut(true);
            }
            selectDay -= dayMinSeconds;
            date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                    ProApplication.getInstance().getString(R.string.box_day), current.getDateYearMonthDay()));
            getDailyData();
        } else if (dateType == 3) {// 周
            dateInfo.setVisibility(View.VISIBLE);
            // Asks the calendar helper for the adjacent week with these flags. It reads the year,
            // week and date range from the returned bean, and its boundary flag turns off the left
            // arrow.
            BoxOfficeWeekBean weekBean = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, false, true, true);
            if (weekBean.isBoundary()) {
                setDateLastStatut(false);
            } else {
                setDateLastStatut(true);
            }
            setDateNextStatut(true);
            selectYear = weekBean.getYear();
            selectWeek = weekBean.getWeek();
            int startDate = weekBean.getStartDate();
            int endDate = weekBean.getEndDate();
            try {
                Date startDateObj = DateUtil.sdf8.parse(String.valueOf(startDate));
                Date endDateObj = DateUtil.sdf8.parse(String.valueOf(endDate));
                DateType startDateType = new DateType(startDateObj.getTime());
                DateType endDateType = new DateType(endDateObj.getTime());
                date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                        ProApplication.getInstance().getString(R.string.box_week), String.format(getString(R
                                .string.box_year_week2), startDateType.getDateYearMonthDay(), endDateType.getDateMonthDay2())));
                weeklyDateTv.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                        ProApplication.getInstance().getString(R.string.box_week), String.format(getString(R
                                .string.box_year_week2), startDateType.getDateYearMonthDay(), endDateType.getDateMonthDay2())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.trend_week_formatter), selectWeek), false);
            getWeeklyData();
        } else if (dateType == 2) {// 月
            // Wraps month 1 to month 12 of the year before. For example, month 1 of year Y becomes
            // month 12 of year Y−1. When the new month is 1, the left arrow is enabled or disabled
            // by comparing Y−1 with startMonthYear.
            selectMonth--;
            if (selectMonth <= 1) {
                if (selectMonth <= 0) {
                    selectMonth = 12;
                    selectYear--;
                } else {
                    if ((selectYear - 1) < startMonthYear) {
                        setDateLastStatut(false);
                    } else {
                        setDateLastStatut(true);
                    }
                }
            }
            date.setText(String.format(getString(R.string.box_type_city), getString(R.string.box_month),
                    String.format(getString(R.string.box_year_month_formatter), selectYear, selectMonth)));
            if (selectYear <= curentDateType.getYear()) {
                setDateNextStatut(true);
            } else if (selectYear == curentDateType.getYear()) {
                if (selectMonth >= curentDateType.getMonth()) {
                    setDateNextStatut(false);
                } else {
                    setDateNextStatut(true);
                }
            }
            getMonthlyData();
        } else if (dateType == 4) {// 年
            // Steps back one year. The arrows are bounded inclusively by the trend years, so
            // reaching startTrendYear turns off the left arrow.
            selectYear--;
            date.setText(String.format(getString(R.string.box_type_city), getString(R.string.box_year),
                    String.format(getString(R.string.box_year_formatter), selectYear)));
            if (selectYear >= endTrendYear) {
                setDateNextStatut(false);
            } else {
                setDateNextStatut(true);
            }
            if (selectYear <= startTrendYear) {
                setDateLastStatut(false);
            } else {
                setDateLastStatut(true);
            }
            getYearlyData();
        }
    }

    //点击右箭头操作

    private void handleNextDateBtn() {
        pageIndex = 1;
        isFinish = false;
        disconnect();// 日票房socket断开
        dateInfo.setVisibility(View.GONE);
        if (dateType == 1) {
            dateInfo.setVisibility(View.VISIBLE);
            DateType current = new DateType(selectDay + dayMinSeconds);
            selectDay += dayMinSeconds;
            if (boxType == 1) {
                if (getString(R.string.box_city).equals(selectCity)) {// 全国
                    if (FilmBoxView.isSellable(current, endDateType)) {
                        if (current.getDateYearMonthDay().equals(curentDateType.getDateYearMonthDay())) {// 今天
                            if (curentDateType.getDateString().equals(endDateType.getDateString())) {
                                setDateNextStatut(false);
                            } else {
                                setDateNextStatut(true);
                            }
                            setDateInfoStyle(ProApplication.getInstance().getResources().getString(R.string.box_date_today_realtime), true);
                        } else {
                            setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format), current.getDayOfWeek()), false);
                            if (current.getDateString().equals(endDateType.getDateString())) {
                                setDateNextStatut(false);
                            } else {
                                setDateNextStatut(true);
                            }
                        }
                    } else {
                        setDateNextStatut(false);
                    }
                } else {// 城市
                    DateType cinemaDateType = new DateType(govDate);
                    String cinemaDateStr = cinemaDateType.getDateYearMonthDay();
                    String selectDate = current.getDateYearMonthDay();
                    if (selectDate.equals(cinemaDateStr)) {
                        setDateNextStatut(false);
                    } else {
                        setDateNextStatut(true);
                    }
                    setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format), current.getDayOfWeek()), false);
                }
            }
            String selectDate = current.getDateString();
            if (selectDate.equals(String.valueOf(startCalendarDate))) {
                setDateLastStatut(false);
            } else {
                setDateLastStatut(true);
            }
            date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                    ProApplication.getInstance().getString(R.string.box_day), current.getDateYearMonthDay()));
            getDailyData();
        } else if (dateType == 3) {
            dateInfo.setVisibility(View.VISIBLE);
            // The boundary flag of the next week turns off the right arrow. The left arrow is
            // enabled again because a move forward always leaves an earlier week.
            BoxOfficeWeekBean weekBean = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, false, false, false);
            if (weekBean.isBoundary()) {
                setDateNextStatut(false);
            } else {
                setDateNextStatut(true);
            }
            setDateLastStatut(true);
            selectYear = weekBean.getYear();
            selectWeek = weekBean.getWeek();
            int startDate = weekBean.getStartDate();
            int endDate = weekBean.getEndDate();
            try {
                Date startDateObj = DateUtil.sdf8.parse(String.valueOf(startDate));
                Date endDateObj = DateUtil.sdf8.parse(String.valueOf(endDate));
                DateType startDateType = new DateType(startDateObj.getTime());
                DateType endDateType = new DateType(endDateObj.getTime());
                date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                        ProApplication.getInstance().getString(R.string.box_week), String.format(getString(R.string.box_year_week2),
                                startDateType.getDateYearMonthDay(), endDateType.getDateMonthDay2())));
                weeklyDateTv.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                        ProApplication.getInstance().getString(R.string.box_week), String.format(getString(R.string.box_year_week2),
                                startDateType.getDateYearMonthDay(), endDateType.getDateMonthDay2())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.trend_week_formatter), selectWeek), false);

            getWeeklyData();
        } else if (dateType == 2) {
            // Wraps month 12 to month 1 of the next year. The next arrow turns off once the
            // selection reaches the current month or goes past the current year.
            selectMonth++;
            if (selectMonth > 12) {
                selectMonth = 1;
                selectYear++;
            }
            date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                    ProApplication.getInstance().getString(R.string.box_month),
                    String.format(getString(R.string.box_year_month_formatter), selectYear, selectMonth)));
            if (selectYear > curentDateType.getYear()) {
                setDateNextStatut(false);
            } else if (selectYear == curentDateType.getYear()) {
                if (selectMonth >= curentDateType.getMonth()) {
                    setDateNextStatut(false);
                } else {
                    setDateNextStatut(true);
                }
            }
            setDateLastStatut(true);
            getMonthlyData();
        } else if (dateType == 4) {
            // Steps forward one year. The next arrow turns off once selectYear reaches
            // endTrendYear.
            selectYear++;
            date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city), ProApplication
                    .getInstance().getString(R.string.box_year), String.format(getString(R.string.box_year_formatter), selectYear)));
            if (selectYear >= endTrendYear) {
                setDateNextStatut(false);
            } else {
                setDateNextStatut(true);
            }
            if (selectYear <= startTrendYear) {
                setDateLastStatut(false);
            } else {
                setDateLastStatut(true);
            }
            getYearlyData();
        }
    }

    //Fragment请求

    private void setDateLastAndNextDisp(int dateType) {
        pageIndex = 1;
        isFinish = false;
        isLoadingFinish = false;
        if (dateType == 1) {// 日
            dateLast.setText(getString(R.string.box_date_last));
            dateNext.setText(getString(R.string.box_date_next));
            getDailyData();
        } else if (dateType == 3) {// 周
            dateLast.setText(getString(R.string.box_date_last_week));
            dateNext.setText(getString(R.string.box_date_next_week));
            getWeeklyData();
        } else if (dateType == 2) {// 月
            dateLast.setText(getString(R.string.box_date_last_month));
            dateNext.setText(getString(R.string.box_date_next_month));
            getMonthlyData();
        } else if (dateType == 4) {// 年
            dateLast.setText(getString(R.string.box_date_last_year));
            dateNext.setText(getString(R.string.box_date_next_year));
            getYearlyData();
        }
    }

    // 重新获取数据(resetPage页数重置)

    private void resetData(boolean resetPage) {
        if (resetPage) {
            pageIndex = 1;
            isFinish = false;
        }
        if (boxType == 1) {
            if (dateType == 1) {
                getDailyData();
            } else if (dateType == 3) {
                getWeeklyData();
            } else if (dateType == 2) {
                getMonthlyData();
            } else if (dateType == 4) {
                getYearlyData();
            }
        }
    }

    private void getDailyData() {
        onRequestDailyData(false);
    }

    private void getWeeklyData() {
        onRequestWeeklyData();
    }

    private void getMonthlyData() {
        onRequestMonthlyData();
    }

    private void getYearlyData() {
        onRequestYearlyData();
    }


    /**
     * Every result is first passed to Tencent.onActivityResultData so the share SDK can finish its
     * callbacks. The listener ignores the outcome. Only RESULT_OK continues. The socket is closed
     * first, then the result is sent to the calendar, city or custom-page handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
        if (resultCode == Activity.RESULT_OK) {
            disconnect();// 切换父页面或者内容socket需要断开
            if (requestCode == requestToCalendar) {
                if (data != null) {
                    Object object = data.getSerializableExtra("select_time");
                    getSelectDate((SelectTime) object);
                }
                // Runs even when getSelectDate returns early for hidden content, so the request
                // for the chosen period is still sent.
                setDateLastAndNextDisp(dateType);
            } else if (requestCode == requestToCity) {
                handleCityData();
            } else if (requestCode == requestToMyCustom) {
                pageIndex = 1;
                String cookie = CookieManager.getInstance().getCookie(Constants.serviceUrl);
                PrefsManager.getInstance().putString("Set-Cookie", cookie);
                resetData(true);
            }
        }
    }

    //从城市选择中返回处理

    private void handleCityData() {
        cityId = PrefsManager.getInstance().getString(
                "loc_city_id");
        selectCity = PrefsManager.getInstance().getString(
                "loc_city_name");
        if (selectCity.equals(getString(R.string.box_city))) {// 全国
            cityId = "";
        }
        if (dateType == 1) {
            DateType selectType = new DateType(selectDay);
            if (!selectCity.equals(getString(R.string.box_city))) {// 城市
                if (FilmBoxView.isSellable(selectType, new DateType(govDate))) {
                    if (selectType.getDateString().equals(new DateType(govDate).getDateString())) {
                        setDateNextStatut(false);
                    } else {
                        setDateNextStatut(true);
                    }
                } else {
                    selectDay = govDate;
                    setDateNextStatut(false);
                    selectType = new DateType(selectDay);
                    String strDate = selectType.getDateYearMonthDay();
                    date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                            ProApplication.getInstance().getString(R.string.box_day), strDate));
                    setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format),
                            selectType.getDayOfWeek()), false);
                    setDateNextStatut(false);
                }
            } else {// 全国
                if (FilmBoxView.isSellable(selectType, curentDateType)) {
                    if (selectType.getDateString().equals(curentDateType.getDateString())) {
                        if (Constants.presellDay > 0) {
                            setDateNextStatut(true);
                        } else {
                            setDateNextStatut(false);
                        }
                    } else {
                        setDateNextStatut(true);
                    }
                } else {
                    if (Constants.presellDay > 0) {
                        if (selectType.getDateString().equals(endDateType.getDateString())) {
                            setDateNextStatut(false);
                        } else {
                            setDateNextStatut(true);
                        }
                    } else {
                        setDateNextStatut(false);
                    }
                }
            }
        }
        switchDateAndWeeklyDate();
        typeAndCity.setText(selectCity);
        resetData(true);
    }

    // 不同条件控制

    private void switchDateAndWeeklyDate() {
        if (dateType == 3) {
            if (selectCity.length() > CITY_MAX_NUMBER) {
                weeklyDateTv.setVisibility(View.VISIBLE);
                date.setVisibility(View.GONE);
            } else {
                weeklyDateTv.setVisibility(View.GONE);
                date.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * false from the moment a request starts until its callback runs. The poll and the load-more
     * touch check both wait for it to be true.
     */
    private boolean isLoadingFinish;

    // 下拉刷新后进行的二次获取
    public void requestData() {
        if (dateType == 1) {
            getDailyData();
        } else if (dateType == 3) {
            getWeeklyData();
        } else if (dateType == 2) {
            getMonthlyData();
        } else if (dateType == 4) {
            getYearlyData();
        }
    }

    /**
     * 内容隐藏配置
     *
     * @param beginTimer 开始隐藏天数
     * @param endTimer   结束隐藏结束天数
     * @return false 没有配置隐藏配置
     */
    private boolean boxHideConfig(int beginTimer, int endTimer) {
        Log.e("zzssqq", "boxHideConfig startTime=" + beginTimer + " endTime=" + endTimer);
        if (Constants.boxHideConfig != null && Constants.boxHideConfig.boxHideFlag == 1) {
            Log.e("zzssqq", "boxHideConfig boxHideStart=" + Constants.boxHideConfig.boxHideStart + " boxHideEnd=" + Constants.boxHideConfig.boxHideEnd);
            if (Constants.boxHideConfig.boxHideStart <= beginTimer && endTimer <= Constants.boxHideConfig.boxHideEnd) {
                content_liner_layout.setVisibility(View.GONE);
                content_img_iv.setVisibility(View.VISIBLE);
                Glide.with(getContext().getApplicationContext()).
                        load(Constants.boxHideConfig.boxHideImageDaily).
                        into(content_img_iv);
                return true;
            }
        }
        content_liner_layout.setVisibility(View.VISIBLE);
        content_img_iv.setVisibility(View.GONE);
        return false;
    }

    //返回选择日期的处理

    private void getSelectDate(SelectTime selectTime) {
        if (selectTime == null) {
            return;
        }
        dateType = selectTime.tag; // 日票房、周票房、月票房
        dateInfo.setVisibility(View.GONE);
        if (dateType == 1) {// 选择日
            dateInfo.setVisibility(View.VISIBLE);
            SelectTime.DayInterval dayInterval = selectTime.dayInterval;
            if (dayInterval != null) {
                List<Date> dates = dayInterval.dates;
                if (dates != null && dates.size() > 0) {
                    Date date = dates.get(0);
                    selectDay = date.getTime();
                    dateType = 1;
                    DateType selectType = new DateType(selectDay);
                    this.date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                            ProApplication.getInstance().getString(R.string.box_day), selectType.getDateYearMonthDay()));
                    // Turns the picked day into its sdf8 digits as an int for boxHideConfig. A
                    // hidden day keeps the new label, but the arrows and style are not updated.
                    int data = Integer.valueOf(DateUtil.sdf8.format(date));
                    if (boxHideConfig(data, data)) {
                        return;
                    }
                    if (getString(R.string.box_city).equals(selectCity)) {// 全国

                        if (FilmBoxView.isSellable(selectType, curentDateType)) {
                            if (curentDateType.getDateString().equals(endDateType.getDateString())) {
                                if (selectType.getDateString().equals(curentDateType.getDateString())) {
                                    setDateInfoStyle(ProApplication.getInstance().getResources().getString(R.string.box_date_today_realtime), true);
                                    setDateNextStatut(false);
                                } else {
                                    setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format), selectType.getDayOfWeek()), false);
                                    setDateNextStatut(true);
                                }
                            } else {
                                if (selectType.getDateString().equals(curentDateType.getDateString())) {
                                    setDateInfoStyle(ProApplication.getInstance().getResources().getString(R.string.box_date_today_realtime), true);
                                } else {
                                    setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format), selectType.getDayOfWeek()), false);
                                }
                                setDateNextStatut(true);
                            }
                        } else {
                            if (selectType.getDateString().equals(endDateType.getDateString())) {
                                setDateNextStatut(false);
                            } else {
                                setDateNextStatut(true);
                            }
                            setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format), selectType.getDayOfWeek()), false);
                        }
                    } else {// 城市
                        DateType cinemaDateType = new DateType(govDate);
                        if (FilmBoxView.isSellable(selectType, cinemaDateType)) {
                            if (selectType.getDateString().equals(cinemaDateType.getDateString())) {
                                setDateNextStatut(false);
                            } else {
                                setDateNextStatut(true);
                            }
                        } else {
                            setDateNextStatut(false);
                        }
                        setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.box_date_week_format), selectType.getDayOfWeek()), false);
                    }
                    if (selectType.getDateString().equals(String.valueOf(startCalendarDate))) {
                        setDateLastStatut(false);
                    } else {
                        setDateLastStatut(true);
                    }
                }
                weeklyDateTv.setVisibility(View.GONE);
                date.setVisibility(View.VISIBLE);
            }
        } else if (dateType == 3) {// 选择周
            dateInfo.setVisibility(View.VISIBLE);
            SelectTime.WeekInterval weekInter = selectTime.weekInterval;
            if (weekInter != null) {
                CalendarBean week = weekInter.startWeek;
                if (week != null) {
                    selectYear = week.year;
                    selectWeek = week.week;
                    dateType = 3;
                    BoxOfficeWeekBean weekBean1 = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, false, true, false);
                    BoxOfficeWeekBean weekBean2 = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, false, false, true);
                    if (weekBean1.isBoundary()) {
                        setDateLastStatut(false);
                    } else {
                        setDateLastStatut(true);
                    }
                    if (weekBean2.isBoundary()) {
                        setDateNextStatut(false);
                    } else {
                        setDateNextStatut(true);
                    }
                    BoxOfficeWeekBean boxOfficeWeekBean = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, true, false, true);
                    int startDate = boxOfficeWeekBean.getStartDate();
                    int endDate = boxOfficeWeekBean.getEndDate();
                    if (boxHideConfig(startDate, endDate)) {
                        return;
                    }
                    try {
                        Date startDateObj = DateUtil.sdf8.parse(String.valueOf(startDate));
                        Date endDateObj = DateUtil.sdf8.parse(String.valueOf(endDate));
                        DateType startDateType = new DateType(startDateObj.getTime());
                        DateType endDateType = new DateType(endDateObj.getTime());
                        date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                                ProApplication.getInstance().getString(R.string.box_week), String.format(getString(R
                                        .string.box_year_week2), startDateType.getDateYearMonthDay(), endDateType.getDateMonthDay2())));
                        weeklyDateTv.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                                ProApplication.getInstance().getString(R.string.box_week), String.format(getString(R
                                        .string.box_year_week2), startDateType.getDateYearMonthDay(), endDateType.getDateMonthDay2())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    setDateInfoStyle(String.format(ProApplication.getInstance().getString(R.string.trend_week_formatter), selectWeek), false);
                }
                switchDateAndWeeklyDate();
            }
        } else if (dateType == 2) {// 选择月
            dateInfo.setVisibility(View.GONE);
            setDateInfoStyle("", false);
            SelectTime.MonthInterval monthInter = selectTime.monthInterval;
            if (monthInter != null) {
                CalendarBean month = monthInter.startMonth;
                if (month != null) {
                    selectYear = month.year;
                    selectMonth = month.month;

                    // Pads one-digit months, so month 3 becomes "03" and month 11 stays "11". The
                    // hide check then covers day 01 to 31 of that month. Day 31 is used for every
                    // month, which works because the comparison is inclusive.
                    String dateYM = selectYear + (selectMonth < 10 ? "0" : "") + selectMonth;
                    String startDate = dateYM + "01";
                    String endDate = dateYM + "31";
                    if (boxHideConfig(Integer.valueOf(startDate), Integer.valueOf(endDate))) {
                        return;
                    }
                    dateType = 2;
                    // The next arrow turns off after endMonthYear, or within that year from the
                    // current month on. The left arrow turns off before startMonthYear, or at
                    // month 1 of that year.
                    if (selectYear > endMonthYear) {
                        setDateNextStatut(false);
                    } else if (selectYear == endMonthYear) {
                        if (selectMonth >= curentDateType.getMonth()) {
                            setDateNextStatut(false);
                        } else {
                            setDateNextStatut(true);
                        }
                    } else {
                        setDateNextStatut(true);
                    }
                    if (selectYear < startMonthYear) {
                        setDateLastStatut(false);
                    } else if (selectYear == startMonthYear) {
                        if (selectMonth <= 1) {
                            setDateLastStatut(false);
                        } else {
                            setDateLastStatut(true);
                        }
                    } else {
                        setDateLastStatut(true);
                    }

                    date.setText(String.format(ProApplication.getInstance().getString(R.string.box_type_city),
                            ProApplication.getInstance().getString(R.string.box_month),
                            String.format(getString(R.string.box_year_month_formatter), selectYear, selectMonth)));
                }
                weeklyDateTv.setVisibility(View.GONE);
                date.setVisibility(View.VISIBLE);
            }
        } else if (dateType == 4) {// 选择年
            dateInfo.setVisibility(View.GONE);
            setDateInfoStyle("", false);
            SelectTime.YearInterval yearInter = selectTime.yearInterval;
            if (yearInter != null) {
                // Year bounds are inclusive at both trend years, the same as the year arrows use.
                selectYear = yearInter.startYear;
                if (selectYear >= endTrendYear) {
                    setDateNextStatut(false);
                } else {
                    setDateNextStatut(true);
                }
                if (selectYear <= startTrendYear) {
                    setDateLastStatut(false);
                } else {
                    setDateLastStatut(true);
                }
            }
            date.setText(String.format(getString(R.string.box_type_city), getString(R.string.box_year),
                    String.format(getString(R.string.box_year_formatter), selectYear)));
            weeklyDateTv.setVisibility(View.GONE);
            date.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // A tab left within 300 ms would still inflate the list and open its socket afterwards.
        handler.removeCallbacksAndMessages(null);
        if (filmBoxHelper != null) {
            // After pending messages are dropped, the helper's socket is shut with offSocket. Both
            // timers are then cancelled, so no TimerTask runs against the destroyed fragment.
            filmBoxHelper.offSocket();
        }
        cancleTimer();
        cancelPreSellTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The first pause ends the startup phase, so onResume starts checking the background
        // timer. Polling stops and the socket is closed while the tab is hidden.
        isFirst = false;
        startTimer();
        handler.removeMessages(MESSAGE_POLL);
        disconnect();// 日票房socket断开
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the 5-minute timer fired while paused, the whole startup chain runs again from
        // requestDate. Otherwise the pending timer is cancelled. A MESSAGE_POLL is always sent,
        // and pollRealTimeFilmGross ignores it unless today's daily view is shown.
        if (!isFirst) {
            if (isEnteyBack) {// 后台停留超过5分钟后重新请求
                isEnteyBack = false;
                requestDate();
            } else {
                cancleTimer();
                isEnteyBack = false;
            }
        }
        handler.sendEmptyMessage(MESSAGE_POLL);
    }

    private boolean hasMeasured = false;
    private int tipsHeight = 0;
    private float lastY = -1;
    private int scrollY = 0;
    private int height = 0;
    private int scrollViewMeasuredHeight = 0;
    /**
     * isFirstIn is passed to setDailyData and cleared after the first daily response. The other
     * fields are the scroll metrics that TouchListenerImpl records during a drag.
     */
    private boolean isFirstIn = true;

    /**
     * ACTION_MOVE records the offset, viewport height and content height. ACTION_UP triggers
     * load-more when the bottom edge is within tipsHeight of the content end. For example, with
     * offset 1500, height 1000, content 2600 and tips 120, 2500 ≥ 2480 loads more. Today's daily
     * list is excluded, because polling refreshes it. Returning false lets the scroll view handle
     * the touch itself.
     */
    private class TouchListenerImpl implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    scrollY = v.getScrollY();
                    height = v.getHeight();
                    scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (scrollY + height >= (scrollViewMeasuredHeight - tipsHeight)) {
                        // 开始刷新
                        if (isLoadingFinish) {
                            if (boxType == 1) {
                                if (!isFinish) {// 没有加载完直接通过阀值判断加载更多
                                    if (dateType == 1) {
                                        if (!curentDateType.getDateString().equals(new DateType(selectDay).getDateString())) {
                                            if (!isDispEmpty && !isDisFailedView) {
                                                requestData();
                                            }
                                        }
                                    } else {
                                        if (!isDispEmpty && !isDisFailedView) {
                                            requestData();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
            lastY = y;
            return false;
        }
    }

    /**
     * Both popup helpers tolerate a null popup. When there is none, isBoxPopupWindowShowing
     * returns false.
     */
    public boolean isBoxPopupWindowShowing() {
        if (boxofficeTipsPopupWindow != null) {
            return boxofficeTipsPopupWindow.isShowing();
        }
        return false;
    }

    public void boxPopupWIndowDismiss() {
        if (boxofficeTipsPopupWindow != null) {
            boxofficeTipsPopupWindow.dismiss();
        }
    }

    // 函数：TimerTask；Timer定时器
    // 开启Timer当Activity不显示的时候
    private void cancleTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Replaces any running timer, so only the latest pause counts. After 300,000 ms (5 minutes) in
     * the background it sets isEnteyBack from the timer's thread, and the next onResume reloads
     * everything.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isEnteyBack = true;
            }
        }, 300000);
    }

    private void cancelPreSellTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void startPreSellTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        } else {
            mTimer = null;
            mTimer = new Timer();
        }
        // The first refresh comes 30 minutes after start and then every 30 minutes; each tick
        // posts the request to the main thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging before the silent reload, so the refresh replaces page 1
                        // instead of appending another page.
                        pageIndex = 1;
                        isFinish = false;
                        onRequestDailyData(true);
                    }
                });
            }
        }, 30 * 60 * 1000, 30 * 60 * 1000);
    }

    /**
     * Cancels any existing schedule first, so choosing presale days again keeps a single 30-minute
     * refresh running.
     */
    private void startLoopGetPreSellData() {
        cancelPreSellTimer();
        startPreSellTimer();
    }
}
