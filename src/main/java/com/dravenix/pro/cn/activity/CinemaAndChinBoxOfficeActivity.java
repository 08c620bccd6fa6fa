/*
 * Shows box-office rankings of single cinemas or of cinema chains in two web views, for a chosen
 * day, week, month or year and a chosen city. Intent extras supply the base date (govDate), the
 * city, the calendar bounds and the first selection. handleCalendarList must run before
 * handleSelectTime, because the month and year bounds it stores are read there. handleSelectTime
 * and the previous/next handlers update the shared fields dateType, selectDay, selectYear,
 * selectWeek and selectMonth. Each then redraws the date label and button states and calls
 * requestCinemaOrChainData, which builds a query URL for whichever tab is selected. The calendar
 * and city pickers report back through onActivityResult, which feeds the same path.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.BoxOfficeWeekBean;
import com.dravenix.pro.bean.CalendarBean;
import com.dravenix.pro.bean.CalendarListBean;
import com.dravenix.pro.bean.Daily;
import com.dravenix.pro.bean.Monthly;
import com.dravenix.pro.bean.SelectTime;
import com.dravenix.pro.bean.Yearly;
import com.dravenix.pro.cn.view.BoxOfficeWebView;
import com.dravenix.pro.cn.view.BoxTitileView;
import com.dravenix.pro.cn.view.CinemaAndChainUtils;
import com.dravenix.pro.cn.view.FlushScrollView;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.BoxOfficeCalendar.CalendarSelectActivity;
import com.dravenix.pro.widgets.ShareView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.utils.DateType;
import com.pridevik.utils.DateUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaAndChinBoxOfficeActivity extends BaseActivity {


    /**
     * Floating header that is shown once the scroll view passes the tab bar; setNewTitle(2) is
     * used for the cinema tab and setNewTitle(3) for the chain tab.
     */
    private BoxTitileView suppendView;
    private FlushScrollView scrollView;
    private FlushScrollView.ScrollViewListener scrollViewListener;
    /**
     * Window y coordinate of the tab bar, measured in a posted Runnable after layout; it stays 0
     * until that Runnable runs.
     */
    private int cinemaSuppendPosition = 0;
    private TextView dateLastTv, dateNextTv, dateTv, tabCinemaTv, tabCinemaChainTv;
    private TextView typeAndCityTv;
    private BoxOfficeWebView cinemaWebView, chainWebView;
    private View cinemaLayout, cinemaChainLayout;
    private View.OnClickListener onClickListener;
    /**
     * Sent as pageSize together with pageIdx 0, so the cinema request asks only for the first page
     * of up to 100 rows.
     */
    private static final int CINEMA_PAGESIZE = 100;
    /**
     * Request code used to recognise the calendar picker's result in onActivityResult.
     */
    private final static int requestToCalendar = 331;//请求调整到calendar
    /**
     * An empty cityId is sent when the chosen city name equals the R.string.box_city label.
     */
    private String cityId = "";
    private String selectCity = "";
    /**
     * Request code used to recognise the city picker's result in onActivityResult.
     */
    private int requestToCity = 101;//请求调整到cityList
    private ShareView shareView;//分享view
    /**
     * Epoch milliseconds read from the "govdate" extra, 0 if absent; day selections are clamped to
     * it and the next-day button stops at its day.
     */
    private long govDate;//政府设定时间
    /**
     * Selection passed in by the intent or returned by the calendar picker; getSelectTimeData
     * rebuilds an equivalent object from the select* fields.
     */
    private SelectTime selectTime;
    private CalendarListBean calendarListBean;
    /**
     * Only the fields that match the current dateType are meaningful: year and week for weeks,
     * year and month for months, year alone for years.
     */
    private int selectYear, selectWeek, selectMonth;
    /**
     * Selected day as epoch milliseconds, moved by dayMinSeconds and formatted through DateType.
     */
    private long selectDay;
    /**
     * DateType built from govDate; its year and month act as the upper limit when stepping through
     * months.
     */
    private DateType curentDateType;
    /**
     * Year bounds from the Yearly part of the calendar data; the year buttons are enabled only
     * strictly inside them.
     */
    private int endTrendYear, startTrendYear;
    /**
     * Month-range years taken from the first and last Monthly entries; both stay 0 when the
     * monthly list is null or empty.
     */
    private int startMonthYear = 0, endMonthYear = 0;
    /**
     * Daily bounds, compared as text against DateType.getDateString() to decide whether the
     * previous button is still usable.
     */
    private long startCalendarDate = 0, endCalendarDate = 0;
    /**
     * One day in milliseconds, 1000 * 24 * 60 * 60 = 86,400,000, which fits in an int before it is
     * widened to long.
     */
    private long dayMinSeconds = 1000 * 24 * 60 * 60;
    // 1 = day, 2 = month, 3 = week, 4 = year
    public int dateType = 1;

    @Override
    protected void onInitVariable() {
        // Requires the caller to put "calendar_data" in the intent, because handleCalendarList and
        // handleSelectTime dereference calendarListBean without a null check.
        govDate = getIntent().getLongExtra("govdate", 0);
        cityId = getIntent().getStringExtra("loc_city_id");
        selectCity = getIntent().getStringExtra("loc_city_name");
        calendarListBean = (CalendarListBean) getIntent().getSerializableExtra("calendar_data");
        selectTime = (SelectTime) getIntent().getSerializableExtra("select_time");
        curentDateType = new DateType(govDate);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_cinema_chain_boxoffice);
        // initEvent must come before initWidget, because initWidget attaches onClickListener and
        // scrollViewListener; in the other order both fields would still be null when attached.
        initEvent();
        View titleView = findViewById(R.id.title_view);
        // The title bar handles back (finish), search (opens SearchActivity with
        // Constants.searchUrl) and share.
        new TitleOfNormalView(this, titleView, "", BaseTitleView.TitleType.TITLE_BACK_LOGO_SEARCH_SHARE, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                } else if (type == BaseTitleView.ActionType.TYPE_SEARCH) {
                    Intent intent2 = new Intent(CinemaAndChinBoxOfficeActivity.this, SearchActivity.class);
                    intent2.putExtra("LOAD_URL", Constants.searchUrl);
                    startActivity(intent2);
                } else if (type == BaseTitleView.ActionType.TYPE_SHARE) {
                    if (null != scrollView) {
                        // Any earlier ShareView is destroyed before a new one is built over the
                        // scroll view, so only one share sheet object is held at a time.
                        if (null != shareView) {
                            shareView.destroy();
                        }
                        shareView = new ShareView(CinemaAndChinBoxOfficeActivity.this, scrollView);
                        shareView.showActionSheet();
                    }
                }
            }
        });
        initWidget();
        // Marks the cinema tab as selected before any request, so the first load targets
        // cinemaWebView.
        switchTab(true);
        final View view = findViewById(R.id.box_tab_layout);
        // Posting defers the measurement until after layout; before layout, getLocationInWindow
        // would not yet report the tab bar's final position.
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] local = new int[2];
                view.getLocationInWindow(local);
                cinemaSuppendPosition = local[1];//tab在scrollview的位置
            }
        });
        // Stores the day, month and year bounds first, because handleSelectTime reads them to set
        // the button states.
        handleCalendarList(calendarListBean);
        handleSelectTime(selectTime);
    }

    /**
     * Binds the views, routes every clickable label to the shared onClickListener and sets
     * placeholder labels that setTypeAndCityData later overwrites.
     */
    private void initWidget() {
        scrollView = (FlushScrollView) findViewById(R.id.scrollView);
        typeAndCityTv = (TextView) findViewById(R.id.typeAndCity);
        dateLastTv = (TextView) findViewById(R.id.date_last);
        dateTv = (TextView) findViewById(R.id.date);
        dateNextTv = (TextView) findViewById(R.id.date_next);
        tabCinemaTv = (TextView) findViewById(R.id.tab_cinema);
        tabCinemaChainTv = (TextView) findViewById(R.id.tab_cinema_chain);
        cinemaLayout = findViewById(R.id.cinemaLayout);
        cinemaWebView = (BoxOfficeWebView) findViewById(R.id.cinemaWebView);
        cinemaChainLayout = findViewById(R.id.cinemaChainLayout);
        chainWebView = (BoxOfficeWebView) findViewById(R.id.cinemaChainWebView);
        typeAndCityTv.setOnClickListener(onClickListener);
        dateLastTv.setOnClickListener(onClickListener);
        dateTv.setOnClickListener(onClickListener);
        dateNextTv.setOnClickListener(onClickListener);
        tabCinemaTv.setOnClickListener(onClickListener);
        tabCinemaChainTv.setOnClickListener(onClickListener);
        tabCinemaTv.setText(getResources().getString(R.string.box_cinema));
        tabCinemaChainTv.setText(getResources().getString(R.string.box_cinema_chain));

        dateLastTv.setText(getResources().getString(R.string.box_date_last));
        dateNextTv.setText(getResources().getString(R.string.box_date_next));

        // Initial label uses the day type and the generic city string until a selection is
        // applied.
        typeAndCityTv.setText(String.format(getString(R.string.box_type_city), getString(R.string.box_day), getString(R.string.box_city)));
        ((TextView) findViewById(R.id.cinema_tips)).setText(R.string.cinema_box_office_tips);

        suppendView = (BoxTitileView) findViewById(R.id.suspendView);
        suppendView.setNewTitle(2);

        // Both web views are set up with this activity, although only the visible tab's view is
        // loaded on each request.
        cinemaWebView.setValues(this);
        chainWebView.setValues(this);
        scrollView.setScrollViewListener(scrollViewListener);
    }

    /**
     * Applies a selection from the intent or the calendar picker: it stores the period in the
     * select* fields, sets the label and enables or disables the previous/next buttons. Then it
     * refreshes the type/city label and reloads. A null time, or a missing interval in the day or
     * week case, returns before anything is reloaded.
     */
    private void handleSelectTime(SelectTime time) {
        if (time == null) {
            return;
        }
        // getDaily() is used without a null check here, unlike in handleCalendarList.
        Daily daily = calendarListBean.getDaily();
        long endDate = daily.getEndDate();
        long startDate = daily.getStartDate();
        dateType = time.tag;
        switch (dateType) {
            case 1:
                SelectTime.DayInterval dayInterval = time.dayInterval;
                if (dayInterval == null) {
                    return;
                }
                List<Date> dates = dayInterval.dates;
                if (dates != null && dates.size() > 0) {
                    Date date = dates.get(0);
                    // A day on or after govDate is clamped to govDate. For example, a pick one day
                    // after govDate becomes govDate, and the next button is disabled.
                    if (date.getTime() >= govDate) {
                        selectDay = govDate;
                        setDateTextDateStatus(dateNextTv, false);
                        setDateTextDateStatus(dateLastTv, true);
                    } else {
                        selectDay = date.getTime();
                        setDateTextDateStatus(dateNextTv, true);
                        setDateTextDateStatus(dateLastTv, true);
                    }
                    DateType dateType = new DateType(selectDay);
                    String dowm = dateType.getDateString();
                    // Boundary checks against the daily range run after the govDate check and
                    // override it when the chosen day is the first or last day of the range.
                    if (dowm.equals(String.valueOf(startDate))) {
                        setDateTextDateStatus(dateLastTv, false);
                        setDateTextDateStatus(dateNextTv, true);
                    }
                    if (dowm.equals(String.valueOf(endDate))) {
                        setDateTextDateStatus(dateNextTv, false);
                        setDateTextDateStatus(dateLastTv, true);
                    }
                    dateTv.setText(dateType.getDateYearMonthDay());
                    setLastAndNextText(R.string.box_date_last, R.string.box_date_next);
                }
                break;
            case 3:
                SelectTime.WeekInterval weekTime = time.weekInterval;
                if (weekTime == null) {
                    return;
                }
                CalendarBean startWeek = weekTime.startWeek;
                if (startWeek == null) {
                    return;
                }
                selectYear = startWeek.year;
                selectWeek = startWeek.week;
                // Three lookups with different flag combinations: the first result's isBoundary
                // drives the previous button, the second drives the next button, and the third
                // supplies the start and end dates shown in the label.
                BoxOfficeWeekBean boxOfficeWeekBean = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, false, true, false);
                BoxOfficeWeekBean boxOfficeWeekBeanNext = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, false, false, true);

                setDateTextDateStatus(dateLastTv, !boxOfficeWeekBean.isBoundary());
                setDateTextDateStatus(dateNextTv, !boxOfficeWeekBeanNext.isBoundary());

                BoxOfficeWeekBean currentBoxOfficeWeekBean = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, true, false, true);
                int startDate2 = currentBoxOfficeWeekBean.getStartDate();
                int endDate2 = currentBoxOfficeWeekBean.getEndDate();
                try {
                    // The week's start and end come back as ints that are parsed with
                    // DateUtil.sdf8; on a ParseException the label keeps its old text but the
                    // buttons and request still update.
                    Date strDate = DateUtil.sdf8.parse(String.valueOf(startDate2));
                    Date endDate2Date = DateUtil.sdf8.parse(String.valueOf(endDate2));
                    DateType startType = new DateType(strDate.getTime());
                    DateType endType = new DateType(endDate2Date.getTime());
                    String dateYearMonthDay = startType.getDateYearMonthDay();
                    String dateMonthDay2 = endType.getDateMonthDay2();
                    dateTv.setText(String.format(getString(R.string.box_year_week2), dateYearMonthDay, dateMonthDay2));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setLastAndNextText(R.string.box_date_last_week, R.string.box_date_next_week);
                break;
            case 2:
                SelectTime.MonthInterval monthInterval = time.monthInterval;
                if (monthInterval != null) {
                    CalendarBean startMonth = monthInterval.startMonth;
                    if (startMonth != null) {
                        selectYear = startMonth.year;
                        selectMonth = startMonth.month;
                        // Next is disabled past the last month year. Within that year it is
                        // enabled only before govDate's month, so with govDate in month 5,
                        // choosing month 5 disables it and month 4 enables it.
                        if (selectYear > this.endMonthYear) {//发行月范围之外
                            setDateTextDateStatus(dateNextTv, false);
                        } else if (selectYear == this.endMonthYear) {
                            setDateTextDateStatus(dateNextTv, selectMonth < curentDateType.getMonth());//如果是当前年月，则+1按钮禁用
                        } else {
                            setDateTextDateStatus(dateNextTv, true);
                        }
                        // Previous is disabled before the first month year, and within that year
                        // only month 1 disables it.
                        if (selectYear < startMonthYear) {
                            setDateTextDateStatus(dateLastTv, false);
                        } else if (selectYear == this.startMonthYear) {
                            setDateTextDateStatus(dateLastTv, selectMonth > 1);//如果是1月，则-1按钮禁用
                        } else {
                            setDateTextDateStatus(dateLastTv, true);
                        }
                        dateTv.setText(String.format(getString(R.string.box_year_month_formatter), selectYear, selectMonth));
                    }
                }
                setLastAndNextText(R.string.box_date_last_month, R.string.box_date_next_month);
                break;
            case 4:
                SelectTime.YearInterval year = time.yearInterval;
                if (year != null) {
                    selectYear = year.startYear;
                    // Both year buttons use strict comparisons, so selecting exactly endTrendYear
                    // disables next and exactly startTrendYear disables previous.
                    setDateTextDateStatus(dateNextTv, selectYear < endTrendYear);
                    setDateTextDateStatus(dateLastTv, selectYear > startTrendYear);
                }
                // When yearInterval is null, the label still shows the selectYear left from an
                // earlier selection.
                dateTv.setText(String.format(getString(R.string.box_year_formatter), selectYear));
                setLastAndNextText(R.string.box_date_last_year, R.string.box_date_next_year);
                break;
        }
        // Every case that does not return early ends here, so the label and the loaded page follow
        // the new selection.
        setTypeAndCityData();
        requestCinemaOrChainData();
    }

    /**
     * Sets the previous/next captions for the current period unit, for example last/next week or
     * last/next month.
     */
    private void setLastAndNextText(int last, int next) {
        dateLastTv.setText(getString(last));
        dateNextTv.setText(getString(next));
    }

    /**
     * Reads the bounds from the calendar data; any part that is null leaves the matching fields at
     * their earlier values (0 at start).
     */
    private void handleCalendarList(CalendarListBean calendarList) {

        Yearly yearly = calendarList.getYearly();
        if (yearly != null) {
            endTrendYear = yearly.getEndYear();
            startTrendYear = yearly.getStartYear();
        }
        List<Monthly> monthlyList = calendarList.getMonthlyList();
        if (monthlyList != null && monthlyList.size() > 0) {//月排序按照从现在到以前的方式排序的
            Monthly start = monthlyList.get(0);
            // The last entry gives the oldest year and the first gives the newest, so
            // startMonthYear comes from end and endMonthYear from start.
            Monthly end = monthlyList.get(monthlyList.size() - 1);
            if (start != null) {
                endMonthYear = start.getYear();
            }
            if (end != null) {
                startMonthYear = end.getYear();
            }
        }
        Daily daily = calendarList.getDaily();
        if (daily != null) {
            startCalendarDate = daily.getStartDate();
            endCalendarDate = daily.getEndDate();
        }
    }

    /**
     * Opens the calendar picker preloaded with the current selection; its answer returns under
     * requestToCalendar.
     */
    private void jumpToCalendar() {
        Intent intent = new Intent(CinemaAndChinBoxOfficeActivity.this, CalendarSelectActivity.class);
        intent.putExtra("select_time", getSelectTimeData());
        startActivityForResult(intent, requestToCalendar);
    }

    /**
     * Builds a single-select SelectTime for the current period with govTime set from govDate. Only
     * the interval that matches dateType is filled, which mirrors what handleSelectTime reads
     * back.
     */
    private SelectTime getSelectTimeData() {
        SelectTime selectTime = new SelectTime();
        selectTime.isSingleSelecte = true;
        selectTime.tag = dateType;
        selectTime.isFilmDate = false;
        selectTime.govTime = new Date(govDate);
        switch (dateType) {
            case 1:
                // DayInterval and the other interval types are inner classes, so each is created
                // through the selectTime instance.
                SelectTime.DayInterval dayInterval = selectTime.new DayInterval();
                List<Date> dates = new ArrayList<>();
                dates.add(new Date(selectDay));
                dayInterval.dates = dates;
                selectTime.dayInterval = dayInterval;
                break;
            case 3:
                SelectTime.WeekInterval weekTime = selectTime.new WeekInterval();
                CalendarBean calendarBean = new CalendarBean();
                calendarBean.year = selectYear;
                calendarBean.week = selectWeek;
                weekTime.startWeek = calendarBean;
                selectTime.weekInterval = weekTime;
                break;
            case 2:
                SelectTime.MonthInterval monthInterval = selectTime.new MonthInterval();
                CalendarBean monthStartWeek = new CalendarBean();
                monthStartWeek.year = selectYear;
                monthStartWeek.month = selectMonth;
                monthInterval.startMonth = monthStartWeek;
                selectTime.monthInterval = monthInterval;
                break;
            case 4:
                SelectTime.YearInterval yearInterval = selectTime.new YearInterval();
                yearInterval.startYear = selectYear;
                selectTime.yearInterval = yearInterval;
                break;
        }

        return selectTime;
    }

    /**
     * Disabled buttons are drawn at half opacity and no longer respond to clicks.
     */
    private void setDateTextDateStatus(TextView view, boolean isStatus) {
        view.setAlpha(isStatus ? 1f : 0.5f);
        view.setEnabled(isStatus);
    }

    /**
     * Creates the listeners that initWidget attaches: one toggles the floating header while
     * scrolling, the other dispatches clicks by view id.
     */
    private void initEvent() {
        scrollViewListener = new FlushScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(FlushScrollView scrollView, int x, int y, int oldX, int oldY) {
                // On the cinema tab the header appears as soon as the scroll reaches the tab bar's
                // y.
                if (tabCinemaTv.isSelected()) {
                    if (y >= cinemaSuppendPosition) {
                        suppendView.setVisibility(View.VISIBLE);
                    } else {
                        suppendView.setVisibility(View.GONE);
                    }

                } else {
                    // On the chain tab the header needs an extra scroll of the offset_500px
                    // dimension, scaled by AutoUtils.getPercentHeightSize, before it appears.
                    if (y >= cinemaSuppendPosition + AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.offset_500px))) {
                        suppendView.setVisibility(View.VISIBLE);
                    } else {
                        suppendView.setVisibility(View.GONE);
                    }
                }
            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i1 = v.getId();
                if (i1 == R.id.typeAndCity) {//过滤
                    Intent intent = new Intent(CinemaAndChinBoxOfficeActivity.this, CityChangeActivity.class);
                    intent.putExtra("loc_city_name", selectCity);
                    // The city picker's answer is not read from its result intent;
                    // onActivityResult reads it from PrefsManager.
                    startActivityForResult(intent, requestToCity);

                } else if (i1 == R.id.date_last) {//左边日期按钮
                    handleLastDateBtn();

                } else if (i1 == R.id.date) {//日期
                    jumpToCalendar();
                } else if (i1 == R.id.date_next) {//右边日期按钮
                    handleNextDateBtn();

                } else if (i1 == R.id.tab_cinema) {
                    // Tapping the tab that is already selected does nothing, so the page is not
                    // reloaded twice.
                    if (tabCinemaTv.isSelected()) {
                        return;
                    }
                    // Scrolls back to the top before swapping layouts, so the floating header
                    // hides for the newly shown content.
                    scrollView.smoothScrollTo(0, 0);
                    switchTab(true);
                    cinemaLayout.setVisibility(View.VISIBLE);
                    cinemaChainLayout.setVisibility(View.GONE);
                    requestCinemaOrChainData();
                    suppendView.setNewTitle(2);
                } else if (i1 == R.id.tab_cinema_chain) {
                    if (tabCinemaChainTv.isSelected()) {
                        return;
                    }
                    scrollView.smoothScrollTo(0, 0);
                    switchTab(false);
                    cinemaChainLayout.setVisibility(View.VISIBLE);
                    cinemaLayout.setVisibility(View.GONE);
                    requestCinemaOrChainData();
                    suppendView.setNewTitle(3);
                }
            }
        };

    }

    /**
     * Shows a loading dialog and loads only the selected tab's web view; the hidden tab is
     * reloaded when it is next selected, because the tab click calls this method again.
     */
    private void requestCinemaOrChainData() {
        DialogUtils.showLoadingDialog(this);
        if (tabCinemaTv.isSelected()) {
            cinemaWebView.load(getCinemaUrl());
        } else {
            chainWebView.load(getCinemaChainUrl());
        }
    }

    /**
     * Tab state lives in each TextView's selected flag, which requestCinemaOrChainData and the
     * scroll listener read back.
     */
    private void switchTab(boolean isCinema) {
        if (isCinema) {
            setTextViewStyle(tabCinemaTv, tabCinemaChainTv);
        } else {
            setTextViewStyle(tabCinemaChainTv, tabCinemaTv);
        }
    }

    /**
     * Highlights the selected tab in white and dims the other with the 8799b0 colour.
     */
    private void setTextViewStyle(TextView selecteTv, TextView unSelecteTv) {
        selecteTv.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        unSelecteTv.setTextColor(ContextCompat.getColor(this, R.color.color_8799b0));
        selecteTv.setSelected(true);
        unSelecteTv.setSelected(false);
    }

    /**
     * No work here; the first load is started by handleSelectTime during onInitView.
     */
    @Override
    protected void onRequestData() {
    }

    @Override
    protected void reloadView() {

    }

    /**
     * Steps the selection back by one unit of the current dateType, updates the label and button
     * states, and then reloads like handleSelectTime.
     */
    private void handleLastDateBtn() {
        switch (dateType) {
            case 1:
                // Subtracts 86,400,000 ms. Next stays enabled unless the new day formats the same
                // as govDate's day, and previous is disabled once the day matches
                // startCalendarDate.
                selectDay -= dayMinSeconds;
                DateType dateType = new DateType(selectDay);
                setDateTextDateStatus(dateNextTv, !dateType.getDateYearMonthDay().equals(curentDateType.getDateYearMonthDay()));
                String dateString = dateType.getDateString();
                setDateTextDateStatus(dateLastTv, !dateString.equals(String.valueOf(startCalendarDate)));
                dateTv.setText(dateType.getDateYearMonthDay());
                break;
            case 3:
                // The returned bean gives the neighbouring week's year, week number and dates, and
                // whether it is the boundary; next is re-enabled because stepping back always
                // leaves a later week.
                BoxOfficeWeekBean boxOfficeWeekBean = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, false, true, true);
                setDateTextDateStatus(dateLastTv, !boxOfficeWeekBean.isBoundary());
                setDateTextDateStatus(dateNextTv, true);
                selectYear = boxOfficeWeekBean.getYear();
                selectWeek = boxOfficeWeekBean.getWeek();
                int startDate2 = boxOfficeWeekBean.getStartDate();
                int endDate2 = boxOfficeWeekBean.getEndDate();
                try {
                    Date strDate = DateUtil.sdf8.parse(String.valueOf(startDate2));
                    Date endDate2Date = DateUtil.sdf8.parse(String.valueOf(endDate2));

                    DateType startType = new DateType(strDate.getTime());
                    DateType endType = new DateType(endDate2Date.getTime());
                    String dateYearMonthDay = startType.getDateYearMonthDay();
                    String dateMonthDay2 = endType.getDateMonthDay2();
                    dateTv.setText(String.format(getString(R.string.box_year_week2), dateYearMonthDay, dateMonthDay2));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Month 1 minus one wraps to month 12 of the previous year. Landing exactly on
                // month 1 enables previous only if the year before is still at or after
                // startMonthYear; for example, month 2 of startMonthYear goes to month 1 and
                // disables it.
                selectMonth--;
                if (selectMonth <= 1) {
                    if (selectMonth <= 0) {
                        selectMonth = 12;
                        selectYear--;
                    } else {
                        setDateTextDateStatus(dateLastTv, selectYear - 1 >= startMonthYear);
                    }
                }
                dateTv.setText(String.format(getString(R.string.box_year_month_formatter), selectYear, selectMonth));
                // Any year up to govDate's year re-enables next after stepping back.
                if (selectYear <= curentDateType.getYear()) {
                    setDateTextDateStatus(dateNextTv, true);
                } else if (selectYear == curentDateType.getYear()) {
                    setDateTextDateStatus(dateNextTv, selectMonth < curentDateType.getMonth());
                }
                break;
            case 4:
                // Year bounds are rechecked after the decrement with the same strict rules as in
                // handleSelectTime.
                selectYear--;
                dateTv.setText(String.format(getString(R.string.box_year_formatter), selectYear));
                setDateTextDateStatus(dateNextTv, selectYear < endTrendYear);
                setDateTextDateStatus(dateLastTv, selectYear > startTrendYear);
                break;
        }

        setTypeAndCityData();
        requestCinemaOrChainData();
    }

    /**
     * Steps the selection forward by one unit of the current dateType; it mirrors
     * handleLastDateBtn, and previous ends up enabled in the week and month cases.
     */
    private void handleNextDateBtn() {
        switch (dateType) {
            case 1:
                // Adds 86,400,000 ms. Next is disabled once the new day formats the same as
                // govDate's day, which is the same cap that handleSelectTime applies.
                selectDay += dayMinSeconds;
                DateType dateType1 = new DateType(selectDay);
                DateType dateType2 = new DateType(govDate);
                setDateTextDateStatus(dateNextTv, !dateType1.getDateYearMonthDay().equals(dateType2.getDateYearMonthDay()));
                String dateString1 = dateType1.getDateString();
                setDateTextDateStatus(dateLastTv, !dateString1.equals(String.valueOf(startCalendarDate)));
                dateTv.setText(dateType1.getDateYearMonthDay());
                break;
            case 3:
                // The flag set differs from the backward call, and the resulting bean supplies the
                // following week and whether it is the boundary.
                BoxOfficeWeekBean boxOfficeWeekBean = CinemaAndChainUtils.getSelectWeekInfo(calendarListBean, selectYear, selectWeek, false, false, false);
                setDateTextDateStatus(dateNextTv, !boxOfficeWeekBean.isBoundary());
                setDateTextDateStatus(dateLastTv, true);
                selectYear = boxOfficeWeekBean.getYear();
                selectWeek = boxOfficeWeekBean.getWeek();
                int startDate2 = boxOfficeWeekBean.getStartDate();
                int endDate2 = boxOfficeWeekBean.getEndDate();
                try {
                    Date strDate = DateUtil.sdf8.parse(String.valueOf(startDate2));
                    Date endDate2Date = DateUtil.sdf8.parse(String.valueOf(endDate2));

                    DateType startType = new DateType(strDate.getTime());
                    DateType endType = new DateType(endDate2Date.getTime());
                    String dateYearMonthDay = startType.getDateYearMonthDay();
                    String dateMonthDay2 = endType.getDateMonthDay2();
                    dateTv.setText(String.format(getString(R.string.box_year_week2), dateYearMonthDay, dateMonthDay2));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Month 12 plus one wraps to month 1 of the next year. Next is then disabled past
                // govDate's year, and within that year it stays enabled only before govDate's
                // month.
                selectMonth++;
                if (selectMonth > 12) {
                    selectMonth = 1;
                    selectYear++;
                }
                dateTv.setText(String.format(getString(R.string.box_year_month_formatter), selectYear, selectMonth));
                if (selectYear > curentDateType.getYear()) {
                    setDateTextDateStatus(dateNextTv, false);
                } else if (selectYear == curentDateType.getYear()) {
                    setDateTextDateStatus(dateNextTv, selectMonth < curentDateType.getMonth());
                }
                setDateTextDateStatus(dateLastTv, true);
                break;
            case 4:
                // Year bounds are rechecked after the increment, so reaching endTrendYear disables
                // next.
                selectYear++;
                dateTv.setText(String.format(getString(R.string.box_year_formatter), selectYear));
                setDateTextDateStatus(dateNextTv, selectYear < endTrendYear);
                setDateTextDateStatus(dateLastTv, selectYear > startTrendYear);
                break;
        }
        setTypeAndCityData();
        requestCinemaOrChainData();
    }

    /**
     * 热门 - 影院
     */
    private String getCinemaUrl() {
        // Builds the cinema ranking query: the period keys depend on dateType (targetDate;
        // year+week; year+month; or year). For example, dateType 2 with selectMonth 3 adds year
        // and month=3, plus cityId, empty provinceId and cinemaLineId, pageIdx 0 and pageSize 100.
        Map<String, String> params = new HashMap<>();
        params.clear();
        switch (dateType) {
            case 1:
                DateType type = new DateType(selectDay);
                params.put("targetDate", type.getDateString());
                break;
            case 3:
                params.put("year", String.valueOf(selectYear));
                params.put("week", String.valueOf(selectWeek));
                break;
            case 2:
                params.put("year", String.valueOf(selectYear));
                params.put("month", String.valueOf(selectMonth));
                break;
            case 4:
                params.put("year", String.valueOf(selectYear));
                break;
        }
        params.put("cityId", cityId);
        params.put("provinceId", "");
        params.put("cinemaLineId", "");
        params.put("pageIdx", String.valueOf(0));
        params.put("pageSize", String.valueOf(CINEMA_PAGESIZE));
        // HashMap iteration decides the order of the query parameters, and values are appended
        // without URL encoding.
        String url = getWebUrl(Constants.topTheaterUrl, params);

        LogManager.e("CinemaURL", url);
        return url;
    }

    /**
     * 影院线
     */
    private String getCinemaChainUrl() {
        // Same period keys as the cinema query, but only cityId and an empty provinceId are added,
        // with no paging parameters.
        Map<String, String> params = new HashMap<>();
        switch (dateType) {
            case 1:
                DateType type = new DateType(selectDay);
                params.put("targetDate", type.getDateString());
                break;
            case 3:
                params.put("year", String.valueOf(selectYear));
                params.put("week", String.valueOf(selectWeek));
                break;
            case 2:
                params.put("year", String.valueOf(selectYear));
                params.put("month", String.valueOf(selectMonth));
                break;
            case 4:
                params.put("year", String.valueOf(selectYear));
                break;
        }
        params.put("cityId", cityId);
        params.put("provinceId", "");
        String url = getWebUrl(Constants.topCinemalineUrl, params);
        LogManager.e("ChainURL", url);
        return url;
    }

    /**
     * Joins the params as key=value pairs; the counter finds the last pair so that it gets no
     * trailing "&". For example, {a=1, b=2} gives base?a=1&b=2, in HashMap order.
     */
    private String getWebUrl(String BASE_PARAM, Map<String, String> params) {
        StringBuilder url = new StringBuilder(BASE_PARAM);
        url.append("?");
        // A null map returns the bare base URL without "?", while an empty map yields the base
        // followed by "?".
        if (params == null) {
            return BASE_PARAM;
        }
        int index = 0;
        for (String s : params.keySet()) {
            index++;
            if (index == params.size()) {
                url.append(s).append("=").append(params.get(s));
            } else {
                url.append(s).append("=").append(params.get(s)).append("&");
            }
        }
        return url.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to the QQ SDK, which it needs to finish a share started from
        // this screen; the callbacks are left empty.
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
        // Results other than RESULT_OK are ignored, so a cancelled picker keeps the current
        // selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestToCity) {
                cityId = PrefsManager.getInstance().getString("loc_city_id");
                selectCity = PrefsManager.getInstance().getString("loc_city_name");
                // Choosing the generic all-city label clears cityId, so requests carry an empty
                // cityId.
                if (selectCity.equals(getResources().getString(R.string.box_city))) {
                    cityId = "";
                }
                setTypeAndCityData();
                requestCinemaOrChainData();

            } else if (requestCode == requestToCalendar) {
                // A missing result intent leaves the selection unchanged; otherwise
                // handleSelectTime applies the new selection and triggers the reload.
                if (data == null) {
                    return;
                }
                selectTime = (SelectTime) data.getSerializableExtra("select_time");
                handleSelectTime(selectTime);
            }
        }
    }

    /**
     * Rebuilds the "type + city" label from dateType and selectCity; a dateType outside 1–4 leaves
     * the type part empty.
     */
    private void setTypeAndCityData() {
        String typeStr = "";
        switch (dateType) {
            case 1:
                typeStr = getString(R.string.box_day);
                break;
            case 3:
                typeStr = getString(R.string.box_week);
                break;
            case 2:
                typeStr = getString(R.string.box_month);
                break;
            case 4:
                typeStr = getString(R.string.box_year);
                break;
        }
        typeAndCityTv.setText(String.format(getString(R.string.box_type_city), typeStr, selectCity));
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

}
