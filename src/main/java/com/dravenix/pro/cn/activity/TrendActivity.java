/*
 * Shows box-office totals for a chosen day, week, month or year range as a line chart with a
 * matching summary list, and lets the user share the scrolling page. onInitVariable builds a
 * seven-day range, onInitView wires the views, and onRequestData fires the first daily request.
 * Each response callback hands its summary to a setXxxData method, which resets the chart, fills
 * dateMap and valueMap keyed by chart x index, refills an adapter and draws the line through
 * setLineData. Tapping the date label opens CalendarSelectActivity; its result sets typeOfBox (1
 * daily, 2 monthly, 3 weekly, 4 yearly) and the range fields, then the matching request runs. The
 * chart selection listener reads the same two maps to fill the marker view.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.autolayout.utils.ScreenUtils;
import com.library.charting.components.Legend;
import com.library.charting.components.XAxis;
import com.library.charting.components.YAxis;
import com.library.charting.data.Entry;
import com.library.charting.data.LineData;
import com.library.charting.data.LineDataSet;
import com.library.charting.highlight.Highlight;
import com.library.charting.interfaces.datasets.ILineDataSet;
import com.library.charting.listener.OnChartValueSelectedListener;
import com.library.charting.utils.Utils;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.CalendarBean;
import com.dravenix.pro.bean.DailySummary;
import com.dravenix.pro.bean.MonthlySummary;
import com.dravenix.pro.bean.RmbCoordinateBean;
import com.dravenix.pro.bean.SelectTime;
import com.dravenix.pro.bean.WeeklySummary;
import com.dravenix.pro.bean.YearlySummary;
import com.dravenix.pro.cn.adapter.TrendDayAdapter;
import com.dravenix.pro.cn.adapter.TrendYearAdapter;
import com.dravenix.pro.cn.chartformatter.DateValueFormatter;
import com.dravenix.pro.cn.chartformatter.DateXValueFormatter;
import com.dravenix.pro.cn.chartformatter.TrendYValueFormater;
import com.dravenix.pro.cn.chartformatter.YValueFormatter;
import com.dravenix.pro.cn.view.FlushScrollView;
import com.dravenix.pro.cn.view.FocusTextView;
import com.dravenix.pro.cn.view.FullyLinearLayoutManager;
import com.dravenix.pro.cn.viewbean.TrendDateBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.BoxOfficeCalendar.CalendarSelectActivity;
import com.dravenix.pro.widgets.ChartViewUtils;
import com.dravenix.pro.widgets.LegendLineChart;
import com.dravenix.pro.widgets.ShareView;
import com.dravenix.pro.widgets.SmoothRecyclerView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateType;
import com.pridevik.utils.DateUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendActivity extends BaseActivity {
    /**
     * Header container handed to TitleOfNormalView, which builds the back and share actions on it.
     */
    private View title;
    /**
     * 滚动视图，分享时使用
     */
    private FlushScrollView scrollView;
    /**
     * 趋势表的标题
     **/
    private TextView chartTitle;
    /**
     * 日期类型
     */
    private FocusTextView dateType;
    /**
     * 图表视图容器
     */
    private LegendLineChart legendLineChart;
    //更新时间
    private TextView updateTimeTv;
    //汇总标题
    private View trendTitle;
    //日期
    private TextView trendDate;
    //票房
    private TextView trendGross;
    //环比
    private TextView trendContrast;
    //场次
    private TextView trendFilmcount;
    //汇总列表
    private SmoothRecyclerView recyclerView;
    //数据视图
    private View dataView;
    //默认无数据
    private View emptyView;
    //数据加载错误
    private View failedView;
    //坐标marker 视图
    private View markerView;
    //坐标日期文案
    private TextView dateTv;
    //坐标票房值文案
    private TextView valueTv;
    /**
     * Built in onInitEvent; attached once in onInitView and again after every setData in
     * setLineData, so the marker keeps working after the chart is rebuilt.
     */
    private OnChartValueSelectedListener onChartValueSelectedListener;
    //每日汇总适配器
    private TrendDayAdapter trendDayAdapter;
    //每周/月/年 汇总适配器
    private TrendYearAdapter trendYearAdapter;
    //每日汇总数据
    private ArrayList<TrendDateBean> trendDateBeenList = new ArrayList<>();
    //进入日历页面时，选择不同日期类型的请求Code
    private int requestToCalendarCode = 100;
    //日期类型的点击事件
    private View.OnClickListener onClickListener;
    //当前页面选中票房类型,默认每日票房
    private int typeOfBox = 1;
    //每日票房回调
    private NetResponseListener<DailySummary> dailyCallBack;
    //每周票房回调
    private NetResponseListener<WeeklySummary> weeklyCallBack;
    //每月票房回调
    private NetResponseListener<MonthlySummary> monthCallBack;
    //每年票房回调
    private NetResponseListener<YearlySummary> yearlyCallBack;
    //选中时间开始日期
    private long selectStartDateTime;
    //选中时间结束日期
    private long selectEndDateTime;
    //选中时间开始周
    private int startWeek;
    //选中时间结束周
    private int endWeek;
    //选中时间开始月
    private int startMonth;
    //选中时间结束月
    private int endMonth;
    //选中时间开始年
    private int startYear;
    //选中时间结束年
    private int endYear;
    //选中时间开始日期
    private String selectStartDate = "";
    //选中时间结束日期
    private String selectEndDate = "";
    /**
     * Point labels keyed by the integer x of each chart entry. Each setXxxData clears and refills
     * it, setLineData hands it to DateXValueFormatter for the x axis, and the selection listener
     * reads it for the marker. With 7 items, item 0 is stored under key 6 and item 6 under key 0.
     */
    private Map<Integer, String> dateMap = new HashMap<>();
    /**
     * Display strings of the gross, stored under the same x keys as dateMap so one x gives both
     * the marker's date and its value.
     */
    private Map<Integer, String> valueMap = new HashMap<>();
    //当前页面所显示的票房类型
    private int type = 1;
    /**
     * Kept so a later share tap can destroy the previous sheet before building a new one.
     */
    private ShareView shareView;
    //购票/票房切换   true-票房
    private boolean isFilm = true;
    //选中的时间
    private SelectTime passSelectTime = null;
    /**
     * One formatter instance reused for the left axis; setAxisLeftValue replaces its unit label on
     * every response.
     */
    private TrendYValueFormater trendYValueFormater;
    /**
     * Length of the default range in days. The start is set FIRSTDAYNUM - 1 days before the end,
     * so both ends count and the range holds 7 days.
     */
    private static final int FIRSTDAYNUM = 7;

    /**
     * Works out the default daily range from the "trend_time" extra, in milliseconds. A missing
     * extra reads as 0 and is replaced by the current time. The strings built here are the header
     * label format; requestDailyData later overwrites them with the request format.
     */
    @Override
    protected void onInitVariable() {
        typeOfBox = 1;
        selectEndDateTime = getIntent().getLongExtra("trend_time", 0);
        //如果前一页面没有传递时间过来，此时默认显示截止当天的一周日期
        if(selectEndDateTime==0){
            selectEndDateTime = System.currentTimeMillis();
            // (7 - 1) * 24 * 60 * 60 = 518,400 seconds; multiplying by 1000L makes the product a
            // long of 518,400,000 ms before it is subtracted from the current time.
            selectStartDateTime = System.currentTimeMillis()-(FIRSTDAYNUM-1)*24*60*60*1000L;
            selectStartDate = new DateType(selectStartDateTime).getDateYearMonthDay2();
            selectEndDate = new DateType(selectEndDateTime).getDateYearMonthDay2();
        }else{
            // Same six-day step back, taken from the passed end time instead of the clock.
            selectStartDateTime = selectEndDateTime-(FIRSTDAYNUM-1)*24*60*60*1000L;
            selectStartDate = new DateType(selectStartDateTime).getDateYearMonthDay2();
            selectEndDate = new DateType(selectEndDateTime).getDateYearMonthDay2();
        }
        trendYValueFormater= new TrendYValueFormater();
        // Turns on swipe-to-go-back for this screen.
        setSwipeBack(true);
    }

    @Override
    protected void onInitView(Bundle bundle) {
        setContentView(R.layout.act_trend);
        // Must run before the setOnClickListener and setOnChartValueSelectedListener calls below.
        // Those read the listener fields, which stay null until onInitEvent assigns them.
        onInitEvent();
        title = findViewById(R.id.title);
        // Back finishes the activity. Share replaces any earlier ShareView with a new one built
        // over scrollView, whose field is read when the tap happens, so the later assignment below
        // is in place by then.
        TitleOfNormalView titleOfNormalView = new TitleOfNormalView(this, title, "", BaseTitleView.TitleType.TITLE_BACK_LOGO_SHARE, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                } else if (actionType == BaseTitleView.ActionType.TYPE_SHARE) {
                    if (shareView != null) {
                        shareView.destroy();
                    }
                    shareView = new ShareView(TrendActivity.this, scrollView);
                    shareView.showActionSheet();
                }
            }
        });
        titleOfNormalView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
        scrollView = findViewById(R.id.scrollView);
        chartTitle = findViewById(R.id.chart_title);
        dateType = findViewById(R.id.date_type);
        legendLineChart = findViewById(R.id.legendLineChart);
        updateTimeTv = findViewById(R.id.updateTime);
        trendTitle = findViewById(R.id.trend_title);
        trendDate = findViewById(R.id.trend_date);
        trendGross = findViewById(R.id.trend_gross);
        trendContrast = findViewById(R.id.trend_contrast);
        trendFilmcount = findViewById(R.id.trend_filmcount);
        recyclerView = findViewById(R.id.recyclerView);
        dataView = findViewById(R.id.disp_data_view);
        emptyView = findViewById(R.id.loading_data_empty_layout);
        failedView = findViewById(R.id.loading_failed_layout);
        markerView = findViewById(R.id.markerView);
        dateTv = findViewById(R.id.date);
        valueTv = findViewById(R.id.value);

        chartTitle.setText(getString(R.string.trend_gross));
        trendDate.setText(getString(R.string.trend_date));
        trendGross.setText(getString(R.string.trend_gross));
        trendContrast.setText(getString(R.string.trend_daily_constract));
        trendFilmcount.setText(getString(R.string.trend_filmcount));
        dateType.setOnClickListener(onClickListener);
        // Base chart styling has to exist before any response arrives; each response reapplies it
        // after resetting the chart.
        initLineChart();
        final FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        recyclerView.setLayoutManager(fullyLinearLayoutManager);
        // Both adapters are constructed with the same trendDateBeenList instance. The daily
        // adapter is shown first, and the setXxxData methods swap adapters on the recycler view as
        // the box type changes.
        trendDayAdapter = new TrendDayAdapter(this, trendDateBeenList);
        trendYearAdapter = new TrendYearAdapter(this, trendDateBeenList);
        recyclerView.setAdapter(trendDayAdapter);
        // The inner pattern joins the start and end strings from onInitVariable, and the outer
        // pattern wraps that range as the daily box label.
        dateType.setText(String.format(getString(R.string.trend_daily_box), String.format(getString(R.string.trend_date_to_date), selectStartDate, selectEndDate)));
        legendLineChart.getLineChart().setOnChartValueSelectedListener(onChartValueSelectedListener);
    }

    /**
     * Applies the default axis look: legend hidden, x axis at the bottom, right axis off, pinch
     * zoom on, left axis starting at 0. Every setXxxData calls it after initLegendChart.
     * setAxisLeftValue then replaces the left-axis formatter and colors, and setLineData replaces
     * the x formatter.
     */
    private void initLineChart() {
        legendLineChart.setLegendVisibility(false);
        legendLineChart.setXAxis(XAxis.XAxisPosition.BOTTOM, new DateValueFormatter(this, "boxoffice_monthly"), ContextCompat.getColor(this, R.color.color_c9cedc));
        legendLineChart.getLineChart().getAxisRight().setEnabled(false);
        legendLineChart.getLineChart().setPinchZoom(true);
        legendLineChart.getLineChart().setBarEnable(true);
        YAxis axisLeft = legendLineChart.getLineChart().getAxisLeft();
        axisLeft.setValueFormatter(new YValueFormatter(this, YValueFormatter.TYPE_Y_BOX.TYPE_DAY)); //设置表格的单位
        axisLeft.setAxisMinValue(0);
        axisLeft.setAxisLineWidth(0.25f);
        axisLeft.setZeroLineWidth(0.25f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(this, R.color.color_e3e5ed));
        axisLeft.setZeroLineColor(ContextCompat.getColor(this, R.color.color_e3e5ed));
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.color_c9cedc));
    }

    /**
     * typeOfBox starts at 1, so the first load is always the daily summary.
     */
    @Override
    protected void onRequestData() {
        requestDailyData();
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    /**
     * 请求每日票房汇总数据
     */
    private void requestDailyData() {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_DAILYSUMMARY);
        // Rebuilds the start and end strings from the millisecond fields in the DateType
        // getDateString format sent to the server. This replaces the header format set in
        // onInitVariable, which is no longer needed once the label has been drawn.
        selectStartDate = new DateType(selectStartDateTime).getDateString();
        selectEndDate = new DateType(selectEndDateTime).getDateString();
        request.add("startDate", selectStartDate);
        request.add("endDate", selectEndDate);
        // The activity's hashCode is passed as the request tag; the parsed DailySummary reaches
        // dailyCallBack.
        NetJSONManager.getInstance().add(request, dailyCallBack, DailySummary.class, hashCode());
    }

    /**
     * 请求每周票房汇总数据
     */
    private void requestWeeklyData() {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_WEEKLYSUMMARY);
        // The year and week fields are filled in getDataWithType; this request is only reached
        // once a calendar result has set typeOfBox to 3.
        request.add("startYear", startYear);
        request.add("endYear", endYear);
        request.add("startWeek", startWeek);
        request.add("endWeek", endWeek);
        NetJSONManager.getInstance().add(request, weeklyCallBack, WeeklySummary.class, hashCode());
    }

    /**
     * 请求每月票房汇总数据
     */
    private void requestMonthlyData() {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_MONTHLYSUMMARY);
        // Year and month fields come from the monthly branch of getDataWithType.
        request.add("startYear", startYear);
        request.add("endYear", endYear);
        request.add("startMonth", startMonth);
        request.add("endMonth", endMonth);
        NetJSONManager.getInstance().add(request, monthCallBack, MonthlySummary.class, hashCode());
    }

    /**
     * 请求每年票房汇总数据
     */
    private void requestYearlyData() {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_YEARLYSUMMARY);
        // Only the two year fields are sent; getDataWithType sets them from the calendar's year
        // interval.
        request.add("startYear", startYear);
        request.add("endYear", endYear);
        NetJSONManager.getInstance().add(request, yearlyCallBack, YearlySummary.class, hashCode());
    }

    /**
     * 处理数据为空展示布局
     *
     * @param isDispEmpty 是否显示无数据布局
     */
    private void setDispEmpty(boolean isDispEmpty) {
        // When showing the empty state, the empty layout is first resized to the screen width, and
        // the chart and list container is hidden. The false branch reverses both.
        if (isDispEmpty) {
            emptyDataResize();
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.loading_data_empty_layout, true);
            dataView.setVisibility(View.GONE);
        } else {
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.loading_data_empty_layout, false);
            dataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the chart selection listener, the date-label click handler and the four response
     * callbacks that route each summary type to its setter.
     */
    private void onInitEvent() {
        onChartValueSelectedListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
               // Entries are created with whole-number x values, so casting x to int gives back
               // the exact key used in dateMap and valueMap.
               float x= e.getX();
                markerView.setVisibility(View.VISIBLE);

                String date = dateMap.get((int) x);
                // An empty or missing label hides its text view instead of leaving the previous
                // point's text in place.
                if (!TextUtils.isEmpty(date)) {
                    dateTv.setVisibility(View.VISIBLE);
                    dateTv.setText(date);
                } else {
                    dateTv.setVisibility(View.GONE);
                    dateTv.setText("");
                }
                String value = valueMap.get((int) x);
                if (!TextUtils.isEmpty(value)) {
                    valueTv.setVisibility(View.VISIBLE);
                    valueTv.setText(value);
                } else {
                    valueTv.setVisibility(View.GONE);
                    valueTv.setText("");
                }
            }

            @Override
            public void onNothingSelected() {

            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the date-type label is given this listener, but the id check keeps other
                // views from opening the calendar.
                if (v.getId() == R.id.date_type) {
                    jumpToCalendar();
                }
            }
        };
        dailyCallBack = new NetResponseListener<DailySummary>() {
            @Override
            public void onSucceed(DailySummary result) {
                DialogUtils.dismissLoadingDialog();
                // setDailyData repeats this null check; the other three callbacks rely only on the
                // check inside their setter.
                if (result == null) {
                    setDispEmpty(true);
                    return;
                }
                setDailyData(result);
            }

            @Override
            public void onFailed(String message, Object tag, Exception e, int errorCode, long time) {
                e.printStackTrace();
                DialogUtils.dismissLoadingDialog();
                // On failure the data view is hidden and the retry layout is shown; the retry
                // repeats whichever request matches the current typeOfBox.
                handleLoadFailed();
            }
        };
        weeklyCallBack = new NetResponseListener<WeeklySummary>() {
            @Override
            public void onSucceed(WeeklySummary result) {
                DialogUtils.dismissLoadingDialog();
                setWeeklyData(result);
            }

            @Override
            public void onFailed(String message, Object tag, Exception e, int errorCode, long time) {
                DialogUtils.dismissLoadingDialog();
                handleLoadFailed();
                e.printStackTrace();
            }
        };
        monthCallBack = new NetResponseListener<MonthlySummary>() {
            @Override
            public void onSucceed(MonthlySummary result) {
                DialogUtils.dismissLoadingDialog();
                setMonthlyData(result);
            }

            @Override
            public void onFailed(String message, Object tag, Exception e, int errorCode, long time) {
                DialogUtils.dismissLoadingDialog();
                handleLoadFailed();
                e.printStackTrace();
            }
        };
        yearlyCallBack = new NetResponseListener<YearlySummary>() {
            @Override
            public void onSucceed(YearlySummary result) {
                DialogUtils.dismissLoadingDialog();
                setYearlyData(result);
            }

            @Override
            public void onFailed(String message, Object tag, Exception e, int errorCode, long time) {
                DialogUtils.dismissLoadingDialog();
                handleLoadFailed();
                e.printStackTrace();
            }

        };
    }

    /**
     * 跳转到日历控件界面
     */
    private void jumpToCalendar() {
        // On the first visit it builds a range selection tagged with the current typeOfBox and
        // seeded with the seven days from selectStartDateTime. Starting at day D, the dates are D,
        // D+1 … D+6 at 86,400,000 ms steps. After any calendar result, the stored passSelectTime
        // is sent instead, so the calendar reopens on the last choice.
        Intent intent = new Intent(this, CalendarSelectActivity.class);
        if (passSelectTime == null) {
            SelectTime time = new SelectTime();
            time.isSingleSelecte = false;
            time.tag = typeOfBox;
            time.isFilmDate = true;
            SelectTime.DayInterval dayInterval = time.new DayInterval();
            ArrayList<java.util.Date> dates = new ArrayList<>();
            for (int i = 0; i < FIRSTDAYNUM; i++) {
                dates.add(new java.util.Date(selectStartDateTime + i*24 * 60 * 60 * 1000L));
            }
            dayInterval.dates = dates;
            time.dayInterval = dayInterval;
            intent.putExtra("select_time", time);
        } else {
            intent.putExtra("select_time", passSelectTime);
        }
        // The result comes back to onActivityResult under requestToCalendarCode.
        startActivityForResult(intent, requestToCalendarCode);
    }

    /**
     * 票房数据加载失败
     */
    private void handleLoadFailed() {
        // Resizes the failed layout to the screen width and hides the data view. The retry
        // listener shows the data view again and repeats the request for the current typeOfBox: 1
        // daily, 3 weekly, 2 monthly, 4 yearly.
        failedViewResize();
        dataView.setVisibility(View.GONE);
        DialogUtils.showLoadingFailedLayout(this, R.id.loading_failed_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataView.setVisibility(View.VISIBLE);
                if (typeOfBox == 1) {
                    requestDailyData();
                } else if (typeOfBox == 3) {
                    requestWeeklyData();
                } else if (typeOfBox == 2) {
                    requestMonthlyData();
                } else if (typeOfBox == 4) {
                    requestYearlyData();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the calendar with a non-null Intent changes the range.
        if (resultCode == RESULT_OK && requestCode == requestToCalendarCode && data != null) {
            getDataWithType(data);
        }
        // Every result is also handed to the Tencent SDK so its share flow can receive its own
        // callbacks; the listener ignores all three outcomes.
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
    }

    /**
     * 按照日，周，月，年的汇总类型进行请求。
     */
    private void getDataWithType(Intent intent) {
        //选择的日期类型
        SelectTime selectTime = (SelectTime) intent.getSerializableExtra("select_time");
        // Saved before the type branches run, so even a branch that returns early has already
        // replaced the selection that jumpToCalendar sends next time.
        passSelectTime = selectTime;
        //tag--日期类型
        typeOfBox = selectTime.tag;
        // Daily: the first and last dates in the list become the range ends. If the interval is
        // null or the list is empty, no request is made and the label is left unchanged.
        if (typeOfBox == 1) {
            SelectTime.DayInterval dayInterval = selectTime.dayInterval;
            if (dayInterval != null) {
                List<java.util.Date> dates = dayInterval.dates;
                if (dates != null && dates.size() > 0) {
                    Date firstDate = dates.get(0);
                    Date lastDate = dates.get(dates.size() - 1);

                    selectStartDateTime = firstDate.getTime();
                    selectEndDateTime = lastDate.getTime();
                    // DateUtil.sdf1 formats the header label only; requestDailyData builds its own
                    // request strings from the millisecond fields.
                    String start = DateUtil.sdf1.format(firstDate);
                    String end = DateUtil.sdf1.format(lastDate);
                    String dateString = String.format(getString(R.string.trend_date_to_date), start, end);
                    dateType.setText(String.format(getString(R.string.trend_daily_box), dateString));
                    trendContrast.setText(getString(R.string.trend_daily_constract));
                    requestDailyData();
                }
            }
        } else if (typeOfBox == 3) {
            SelectTime.WeekInterval weekInterval = selectTime.weekInterval;
            if(weekInterval==null) return;
            trendContrast.setText(getString(R.string.trend_weekly_constract));
            CalendarBean calendarBeanStart = weekInterval.startWeek;
            CalendarBean calendarBeanEnd = weekInterval.endWeek;
            if (calendarBeanStart != null) {
                // The calendar's startWeek bean fills the end fields and its endWeek bean fills
                // the start fields. A null bean leaves the earlier values of its pair in place.
                endWeek = calendarBeanStart.week;
                endYear = calendarBeanStart.year;
            }
            if (calendarBeanEnd != null) {
                startWeek = calendarBeanEnd.week;
                startYear = calendarBeanEnd.year;
            }
            // When both years match, the one-year pattern takes year, start week and end week;
            // otherwise the two-year pattern takes both year and week pairs.
            String dateStr = startYear == endYear ? String.format(getString(R.string.trend_year_week1), startYear, startWeek, endWeek) : String.format(getString(R.string.trend_year_week2), startYear, startWeek, endYear, endWeek);
            dateType.setText(String.format(getString(R.string.trend_weekly_box), dateStr));
            requestWeeklyData();
        } else if (typeOfBox == 2) {
            SelectTime.MonthInterval monthInterval = selectTime.monthInterval;
            if(monthInterval==null) return;
            trendContrast.setText(getString(R.string.trend_monthly_constract));
            CalendarBean calendarBeanStart = monthInterval.startMonth;
            CalendarBean calendarBeanEnd = monthInterval.endMonth;
            if (calendarBeanStart != null) {
                // As with weeks, the calendar's start bean fills the end month and year, and its
                // end bean fills the start month and year.
                endMonth = calendarBeanStart.month;
                endYear = calendarBeanStart.year;
            }
            if (calendarBeanEnd != null) {
                startMonth = calendarBeanEnd.month;
                startYear = calendarBeanEnd.year;
            }
            String dateStr = startYear == endYear ? String.format(getString(R.string.trend_year_month1), startYear, startMonth, endMonth) : String.format(getString(R.string.trend_year_month2), startYear, startMonth, endYear, endMonth);
            dateType.setText(String.format(getString(R.string.trend_monthly_box), dateStr));
            requestMonthlyData();
        } else if (typeOfBox == 4) {
            SelectTime.YearInterval yearInterval = selectTime.yearInterval;
            if(yearInterval==null) return;
            // The year interval is read the same crossed way: its startYear becomes endYear and
            // its endYear becomes startYear.
            endYear = yearInterval.startYear;
            startYear = yearInterval.endYear;
            trendContrast.setText(getString(R.string.trend_yearly_constract));
            // The range reaches the label as two plain year strings inside the box_week_formatter
            // pattern.
            dateType.setText(String.format(getString(R.string.trend_yearly_box), String.format(getString(R.string.box_week_formatter), String.valueOf(startYear), String.valueOf(endYear))));
            requestYearlyData();
        }
    }


    /**
     * 汇总数据请求成功后填充数据
     *
     * @param result
     */
    private void setDailyData(DailySummary result) {
        // Clears or shows the empty state, resets the chart, and derives the y scale from the
        // coordinate data. It then turns each item into a list row and a chart point. Without
        // items, the update time and axis change but the list and line keep their earlier
        // contents.
        if (result == null) {
            setDispEmpty(true);
            return;
        } else {
            setDispEmpty(false);
        }
        legendLineChart.initLegendChart();
        // initLegendChart resets the chart, so the default axis styling has to be applied again
        // before the response-specific axis values.
        initLineChart();
        long unitValue;
        String updateTime = result.getUpdateTimeShow();
        updateTimeTv.setText(updateTime);
        DailySummary.CoordinateBean coordinateBean = result.getCoordinate();
        if (coordinateBean == null) {
            setDispEmpty(true);
            return;
        }

        RmbCoordinateBean rmbCoordinateBean = coordinateBean.getRmbCoordinate();
        unitValue = rmbCoordinateBean.getUnitValue();
        // A zero unit would divide by zero below; with a unit of 1 the raw amount is plotted. For
        // example, a gross of 2,500,000 with unit 10,000 plots at 250.
        if (0 == unitValue) {
            unitValue = 1;
        }
        setAxisLeftValue(rmbCoordinateBean);
        List<DailySummary.ItemsBean> items = result.getItems();
        if (items != null && items.size() > 0) {
            ArrayList<TrendDateBean> dataList = new ArrayList<>();//数据列表
            dateMap.clear();
            valueMap.clear();
            ArrayList<Entry> values = new ArrayList<>();
            //List列表按照时间先后顺序 从查询时间选择的开始时间到结束时间，所以展示的时候需倒序展示
            for (int i = 0; i < items.size(); i++) {
                TrendDateBean trendDayBean = new TrendDateBean();
                DailySummary.ItemsBean itemsBean = items.get(i);
                if (itemsBean != null) {
                    trendDayBean.setDate(itemsBean.getDateShow());
                    trendDayBean.setFilmCount(String.valueOf(itemsBean.getMovieCount()));
                    trendDayBean.setFestival(itemsBean.getFestivalName());
                    trendDayBean.setDayOfWeek(itemsBean.getDayOfWeekShow());
                    //环比值与变化类型  1：上涨    2：下跌
                    int type = itemsBean.getSumRevChangeType();

                    // Type 0 gives 0, type 1 gives the change as is, and type 2 negates it. Any
                    // other type leaves the rate at whatever TrendDateBean starts with.
                    if (type == 0) {
                        trendDayBean.setConstractRate(0);
                    } else if (type == 1) {
                        trendDayBean.setConstractRate(itemsBean.getSumRevChange());
                    } else if (type == 2) {
                        trendDayBean.setConstractRate(-itemsBean.getSumRevChange());
                    }

                    trendDayBean.setConstractRateShow(itemsBean.getSumRevChangeShow());
                    trendDayBean.setGross(itemsBean.getSumRevRmbShow());
                    // The festival flag is true only when the item has a non-empty festival name.
                    if (!TextUtils.isEmpty(itemsBean.getFestivalName())) {
                        trendDayBean.setFestival(true);
                    } else {
                        trendDayBean.setFestival(false);
                    }
                    // x runs backward from the list index: with 5 items, i = 0 gets x = 4 and i =
                    // 4 gets x = 0. The list rows keep response order. A skipped null item leaves
                    // its x slot empty.
                    Entry entry = new Entry(items.size() - 1 - i, (float) ((double) itemsBean.getSumRevRmb() / unitValue));
                    dateMap.put(items.size() - 1 - i, itemsBean.getDateShow());
                    valueMap.put(items.size() - 1 - i, itemsBean.getSumRevRmbShow());
                    values.add(entry);
                    dataList.add(trendDayBean);
                }
            }
            // Entries were added in descending x; sorting puts them in ascending x before they
            // form the data set.
            Collections.sort(values, new EntryComparer());
            trendDayAdapter.clear();
            trendDayAdapter.addAll(dataList);
            // Setting the adapter again switches the list back from the year adapter if a monthly
            // or yearly result was shown last.
            recyclerView.setAdapter(trendDayAdapter);
            // The marker's old text belongs to the previous data, so it is hidden until a new
            // point is selected.
            markerView.setVisibility(View.GONE);
            setLineData(values, "boxoffice_daily", dateMap);
        }
    }

    /**
     * Stretches the empty layout to the screen width, with a height of the 520px dimension scaled
     * by AutoUtils. The other layout params are left unchanged.
     */
    private void emptyDataResize() {
        if (emptyView != null) {
            ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
            int[] ints1 = ScreenUtils.getScreenSize(this, true);
            layoutParams.width = ints1[0];
            layoutParams.height = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelOffset(R.dimen.offset_520px));
        }
    }

    private void failedViewResize() {
        if (failedView != null) {
            ViewGroup.LayoutParams layoutParams = failedView.getLayoutParams();
            int[] ints1 = ScreenUtils.getScreenSize(this, true);
            layoutParams.width = ints1[0];
            layoutParams.height = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelOffset(R.dimen.offset_520px));
        }
    }

    /**
     * Fixes the left axis to run from 0 to maxValue / unit with one label per gap. For example,
     * maxValue 50,000,000, unit 10,000 and gap 10,000,000 give max 5,000 and a step of 1,000, so
     * the label count is (int)(5,000 / 1,000) + 1 = 6, covering 0 to 5,000. A null coordinate
     * leaves the defaults from initLineChart.
     */
    private void setAxisLeftValue(RmbCoordinateBean rmbCoordinate) {
        if (rmbCoordinate == null) return;
        YAxis axisLeft = legendLineChart.getLineChart().getAxisLeft();
        long gap = rmbCoordinate.getGap();
        long maxValue = rmbCoordinate.getMaxValue();
        long unitValue = rmbCoordinate.getUnitValue();
        String unitLabel = rmbCoordinate.getUnitLabel();
        axisLeft.setAxisMinValue(0);
        if (0 == unitValue) {
            unitValue = 1;
        }
        axisLeft.setGridColor(ContextCompat.getColor(this, R.color.color_e3e5ed));
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.color_8798af));
        axisLeft.setZeroLineColor(ContextCompat.getColor(this, R.color.color_e3e5ed));
        axisLeft.setZeroLineWidth(1f);
        axisLeft.setGridLineWidth(1f);
        float max = (float) ((double) maxValue / unitValue);
        axisLeft.setAxisMaxValue(max);
        // The true flag forces exactly this many labels, so the gap lands on evenly spaced ticks.
        axisLeft.setLabelCount(((int) (max / ((float) ((double) gap / unitValue)))) + 1, true);
        // The unit label from the response becomes the suffix text that the shared formatter uses
        // for axis values.
        trendYValueFormater.setUnit(unitLabel);
        axisLeft.setValueFormatter(trendYValueFormater);
    }


    /**
     * Orders entries by ascending x; equal x values compare as 0.
     */
    public class EntryComparer implements Comparator<Entry> {
        @Override
        public int compare(Entry lhs, Entry rhs) {
            float xLhs = lhs.getX();
            float xRhs = rhs.getX();
            return xLhs > xRhs ? 1 : (xLhs < xRhs ? -1 : 0);
        }
    }

    /**
     * Builds a single filled line with no point circles or value text. On SDK 18 and above it
     * fills with the fade_cyan drawable, and below that with the solid line color.
     */
    private void setLineData(ArrayList<Entry> values, String type, Map<Integer, String> data) {
        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setColor(ContextCompat.getColor(this, R.color.color_3ab791));  //设置曲线的颜色
        lineDataSet.setDrawFilled(true);//设置填充区域
        lineDataSet.setLineWidth(1f); //设置线宽
        lineDataSet.setDrawValues(false);//设置不显示图表上的值
        lineDataSet.setDrawCircles(false);//设置不显示焦点的原点
        if (Utils.getSDKInt() >= 18){
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(this,R.drawable.fade_cyan));
        }
        else{
            lineDataSet.setFillColor(ContextCompat.getColor(this,R.color.color_3ab791));
        }

        // Axis labels come from the map filled by the caller, so an x with no map entry has no
        // label text from it.
        legendLineChart.setXAxis(0, XAxis.XAxisPosition.BOTTOM, new DateXValueFormatter(data));
        XAxis xAxis = legendLineChart.getLineChart().getXAxis();
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_8798af));
        xAxis.setAxisMinValue(0);
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.color_e3e5ed));
        // Spaces the x-axis labels according to the number of points.
        ChartViewUtils.setXAxisValue(values.size(), xAxis);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);
        // setData replaces whatever line the chart held before; the selection listener is attached
        // again afterwards.
        legendLineChart.setData(lineData, this, Legend.LegendForm.CIRCLE);
        legendLineChart.getLineChart().setOnChartValueSelectedListener(onChartValueSelectedListener);
    }

    /**
     * Same flow as setDailyData, but each row's date is the week date text and its day-of-week
     * slot holds the formatted week number, which is also the chart label. Festival name and flag
     * are cleared. Weekly rows use the daily adapter, while monthly and yearly rows use the year
     * adapter.
     */
    private void setWeeklyData(WeeklySummary result) {
        if (result == null) {
            setDispEmpty(true);
            return;
        } else {
            setDispEmpty(false);
        }
        legendLineChart.initLegendChart();
        initLineChart();
        long unitValue;
        String updateTime = result.getUpdateTimeShow();
        updateTimeTv.setText(updateTime);
        WeeklySummary.CoordinateBean coordinateBean = result.getCoordinate();
        if (coordinateBean == null) {
            setDispEmpty(true);
            return;
        }

        RmbCoordinateBean rmbCoordinateBean = coordinateBean.getRmbCoordinate();
        unitValue = rmbCoordinateBean.getUnitValue();
        if (0 == unitValue) {
            unitValue = 1;
        }
        setAxisLeftValue(rmbCoordinateBean);
        List<WeeklySummary.ItemsBean> items = result.getItems();
        if (items != null && items.size() > 0) {
            ArrayList<TrendDateBean> dataList = new ArrayList<>();//数据列表
            ArrayList<Entry> values = new ArrayList<>();
            dateMap.clear();
            valueMap.clear();
            //List列表按照时间先后顺序 从查询时间选择的开始时间到结束时间，所以展示的时候需倒序展示
            for (int i = 0; i < items.size(); i++) {
                TrendDateBean trendDayBean = new TrendDateBean();
                WeeklySummary.ItemsBean itemsBean = items.get(i);
                if (itemsBean != null) {
                    trendDayBean.setDate(itemsBean.getWeekDateShow());
                    trendDayBean.setFilmCount(String.valueOf(itemsBean.getMovieCount()));
                    // This overload sets the festival name; the boolean overload below sets the
                    // flag.
                    trendDayBean.setFestival("");
                    trendDayBean.setDayOfWeek(String.format(getString(R.string.trend_week_formatter), itemsBean.getWeek()));
                    //环比值与变化类型  1：上涨    2：下跌
                    int type = itemsBean.getSumRevChangeType();

                    if (type == 0) {
                        trendDayBean.setConstractRate(0);
                    } else if (type == 1) {
                        trendDayBean.setConstractRate(itemsBean.getSumRevChange());
                    } else if (type == 2) {
                        trendDayBean.setConstractRate(-itemsBean.getSumRevChange());
                    }

                    trendDayBean.setConstractRateShow(itemsBean.getSumRevChangeShow());
                    trendDayBean.setGross(itemsBean.getSumRevRmbShow());
                    trendDayBean.setFestival(false);
                    Entry entry = new Entry(items.size() - 1 - i, (float) ((double) itemsBean.getSumRevRmb() / unitValue));
                    dateMap.put(items.size() - 1 - i, String.format(getString(R.string.trend_week_formatter), itemsBean.getWeek()));
                    valueMap.put(items.size() - 1 - i, itemsBean.getSumRevRmbShow());
                    values.add(entry);
                    dataList.add(trendDayBean);
                }
            }
            Collections.sort(values, new EntryComparer());
            trendDayAdapter.clear();
            trendDayAdapter.addAll(dataList);
            recyclerView.setAdapter(trendDayAdapter);
            markerView.setVisibility(View.GONE);
            setLineData(values, "boxoffice_weekly", dateMap);
        }
    }

    /**
     * Same flow as setDailyData, using the month date text for rows and the year adapter for the
     * list. Rows get no day-of-week or festival values.
     */
    private void setMonthlyData(MonthlySummary result) {
        if (result == null) {
            setDispEmpty(true);
            return;
        } else {
            setDispEmpty(false);
        }
        legendLineChart.initLegendChart();
        initLineChart();
        long unitValue;
        String updateTime = result.getUpdateTimeShow();
        updateTimeTv.setText(updateTime);
        MonthlySummary.CoordinateBean coordinateBean = result.getCoordinate();
        if (coordinateBean == null) {
            setDispEmpty(true);
            return;
        }

        RmbCoordinateBean rmbCoordinateBean = coordinateBean.getRmbCoordinate();
        unitValue = rmbCoordinateBean.getUnitValue();
        if (0 == unitValue) {
            unitValue = 1;
        }
        setAxisLeftValue(rmbCoordinateBean);
        List<MonthlySummary.ItemsBean> items = result.getItems();
        if (items != null && items.size() > 0) {
            ArrayList<TrendDateBean> dataList = new ArrayList<>();//数据列表
            ArrayList<Entry> values = new ArrayList<>();
            dateMap.clear();
            valueMap.clear();
            //List列表按照时间先后顺序 从查询时间选择的开始时间到结束时间，所以展示的时候需倒序展示
            for (int i = 0; i < items.size(); i++) {
                TrendDateBean trendDayBean = new TrendDateBean();
                MonthlySummary.ItemsBean itemsBean = items.get(i);
                if (itemsBean != null) {
                    trendDayBean.setDate(itemsBean.getMonthDateShow());
                    trendDayBean.setFilmCount(String.valueOf(itemsBean.getMovieCount()));
                    //环比值与变化类型  1：上涨    2：下跌
                    int type = itemsBean.getSumRevChangeType();

                    if (type == 0) {
                        trendDayBean.setConstractRate(0);
                    } else if (type == 1) {
                        trendDayBean.setConstractRate(itemsBean.getSumRevChange());
                    } else if (type == 2) {
                        trendDayBean.setConstractRate(-itemsBean.getSumRevChange());
                    }

                    trendDayBean.setConstractRateShow(itemsBean.getSumRevChangeShow());
                    StringBuffer buffer = new StringBuffer(String.valueOf(itemsBean.getYear()));
                    String date = buffer.append(String.valueOf(itemsBean.getMonth())).toString();
                    trendDayBean.setGross(itemsBean.getSumRevRmbShow());
                    Entry entry = new Entry(items.size() - 1 - i, (float) ((double) itemsBean.getSumRevRmb() / unitValue));
                    // The chart label is year, "-" and month with no zero padding, so month 3
                    // gives a label ending in "-3".
                    StringBuffer strNowDate = new StringBuffer(String.valueOf(itemsBean.getYear()));
                    strNowDate.append("-");
                    String nowDate = strNowDate.append(String.valueOf(itemsBean.getMonth())).toString();
                    dateMap.put(items.size() - 1 - i, nowDate);
                    valueMap.put(items.size() - 1 - i, itemsBean.getSumRevRmbShow());
                    values.add(entry);
                    dataList.add(trendDayBean);
                }
            }
            Collections.sort(values, new EntryComparer());
            trendYearAdapter.clear();
            trendYearAdapter.addAll(dataList);
            recyclerView.setAdapter(trendYearAdapter);
            markerView.setVisibility(View.GONE);
            setLineData(values, "boxoffice_monthly", dateMap);
        }
    }

    /**
     * Unlike the other three setters, it shows the update time before the coordinate check. It
     * also accepts a null RMB coordinate, plotting raw amounts with a unit of 1 and leaving the
     * default left axis.
     */
    private void setYearlyData(YearlySummary result) {
        if (result == null) {
            setDispEmpty(true);
            return;
        }
        String updateTime = result.getUpdateTimeShow();
        updateTimeTv.setText(updateTime);

        setDispEmpty(false);
        legendLineChart.initLegendChart();
        initLineChart();
        long unitValue;

        YearlySummary.CoordinateBean coordinateBean = result.getCoordinate();
        if (coordinateBean == null) {
            setDispEmpty(true);
            return;
        }
        RmbCoordinateBean rmbCoordinateBean = coordinateBean.getRmbCoordinate();
        unitValue = rmbCoordinateBean != null ? rmbCoordinateBean.getUnitValue() : 0;
        if (0 == unitValue) {
            unitValue = 1;
        }
        setAxisLeftValue(rmbCoordinateBean);
        List<YearlySummary.ItemsBean> items = result.getItems();
        if (items != null && items.size() > 0) {
            ArrayList<TrendDateBean> dataList = new ArrayList<>();//数据列表
            ArrayList<Entry> values = new ArrayList<>();
            dateMap.clear();
            valueMap.clear();
            //List列表按照时间先后顺序 从查询时间选择的开始时间到结束时间，所以展示的时候需倒序展示
            for (int i = 0; i < items.size(); i++) {
                TrendDateBean trendDayBean = new TrendDateBean();
                YearlySummary.ItemsBean itemsBean = items.get(i);
                if (itemsBean != null) {
                    // The year string serves as both the row date and the chart label.
                    trendDayBean.setDate(itemsBean.getYear());
                    trendDayBean.setFilmCount(String.valueOf(itemsBean.getMovieCount()));
                    //环比值与变化类型  1：上涨    2：下跌
                    int type = itemsBean.getSumRevChangeType();

                    if (type == 0) {
                        trendDayBean.setConstractRate(0);
                    } else if (type == 1) {
                        trendDayBean.setConstractRate(itemsBean.getSumRevChange());
                    } else if (type == 2) {
                        trendDayBean.setConstractRate(-itemsBean.getSumRevChange());
                    }
                    trendDayBean.setConstractRateShow(itemsBean.getSumRevChangeShow());
                    trendDayBean.setGross(itemsBean.getSumRevRmbShow());
                    Entry entry = new Entry(items.size() - i - 1, (float) ((double) itemsBean.getSumRevRmb() / unitValue));
                    dateMap.put(items.size() - i - 1, itemsBean.getYear());
                    valueMap.put(items.size() - i - 1, itemsBean.getSumRevRmbShow());
                    values.add(entry);
                    dataList.add(trendDayBean);
                }
            }
            Collections.sort(values, new EntryComparer());
            trendYearAdapter.clear();
            trendYearAdapter.addAll(dataList);
            // Uses the same year adapter as the monthly view; only the row contents differ.
            recyclerView.setAdapter(trendYearAdapter);
            markerView.setVisibility(View.GONE);
            setLineData(values, "boxoffice_yearly", dateMap);
        }
    }

}
