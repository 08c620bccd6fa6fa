/*
 * Drives a movie's box-office analysis panel, where four tabs (time, theatre chain, cinema, city)
 * each swap a child chart fragment into fra_graph_content and pass it startTime, endTime and isAll
 * in a Bundle. The tabs share date state. initView sets a seven-day range ending one day before
 * DateUtil.getServiceTime. requestDate then loads the server date, a BoxOfficeBean posted to the
 * exposed handler resets the range, and CalendarSelectActivity results replace either the range or
 * the single day. The time tab works on a range, while the other three use one day that
 * getCorrectDate keeps no later than the server date, and jumpToBoxofficeDetail forwards the
 * current tab and dates to the detail screen.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.BoxOfficeBean;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.SelectTime;
import com.dravenix.pro.cn.activity.MovieBoxOfficeDetailActivity;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BoxOfficeCalendar.CalendarSelectActivity;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateType;
import com.pridevik.utils.DateUtil;
import com.yolanda.nohttp.rest.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 电影票房分析页
 */
public class TicketOfficeAnalysisFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 时间tab
     */
    private TextView tv_ticket_office_analysis_time;

    /**
     * 院线tab
     */
    private TextView tv_ticket_office_analysis_theatre;
    /**
     * 影院tab
     */
    private TextView tv_ticket_office_analysis_cinema;
    /**
     * 城市tab
     */
    private TextView tv_ticket_office_analysis_city;
    /**
     * tab选择布局
     */
    private AutoLinearLayout llaTabContent;
    //    历史排名
    private TextView tvHistoryRank;
    //    累计票房
    private TextView tvTotalGrossRmb;
    //    首周票房
    private TextView tvOpeningWeekGrossRmb;
    //    首日票房
    private TextView tvOpeningDayGrossRmb;
    //    每场票房
    private TextView tvPointRevRmb;
    /**
     * 选择时间布局
     */
    private AutoLinearLayout llaSelectTimeLayout;
    /**
     * 选择的时间
     */
    private TextView tv_ticket_office_analysis_time_select;
    //    开始时间
    private long selectStartDateTime;
    //    结束时间
    private long selectEndDateTime;
    //    单日查询使用的结束时间
    private long selectEndDateParams;
    //    开始时间字符串
    private String selectStartDate = "";
    //    结束时间字符串
    private String selectEndDate = "";
    //    时间选择跳转requestcode
    private int requestToCalendarCode = 100;
    //    时间选择类型
    private int typeOfTime = 1;
    //    开始时间
    private String transTimeDateStart = null;
    //    结束时间
    private String transTimeDateEnd = null;
    //    服务器日期
    private String transDateEnd = "";
    //    显示时间或者区间
    private String formatTime;
    //    服务器日期
    private Date date;
    /**
     * falg 是否已经初始化过票房分析图表
     * false：首次初始化
     * true：之后切换时需要用服务器日期校正结束日期
     */
    private boolean falg = false;

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onInitVariable() {
        // The host activity must be a MovieDetailActivity, since the cast throws otherwise;
        // jumpToBoxofficeDetail and jumpToCalendar read its fields too.
        context = (MovieDetailActivity) getActivity();
        // transDateEnd starts as the day before DateUtil.getServiceTime (86400000 ms is 24 hours),
        // formatted with sdf8. It is the single-day query date for the theatre, cinema and city
        // tabs until requestDate, onGetData or a calendar pick replaces it.
        transDateEnd = DateUtil.sdf8.format(DateUtil.getServiceTime(context) - 86400000L);
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_ticket_office_analysis, null);
        // initView must run before initAnalysisTypeFragment, because it looks up the tab views and
        // marks the time tab selected. That makes the first child the time chart, and its
        // startTime and endTime are still null then.
        initView(view);
        //======默认选择时间tab===========
        initAnalysisTypeFragment();
        return view;
    }

    @Override
    protected void onRequestData() {
        // Only the server date is requested here; box-office figures reach the fragment through
        // handler.
        requestDate();
    }

    /**
     * Built with the no-argument constructor, the Handler binds to the Looper of the thread that
     * creates this fragment; messages whose obj is not a BoxOfficeBean are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null && msg.obj instanceof BoxOfficeBean) {
                onGetData((BoxOfficeBean) msg.obj);

            }
        }
    };

    /**
     * Exposed so other code can send a BoxOfficeBean as Message.obj to refresh the summary figures
     * and the date range.
     */
    public Handler getHandler() {
        return handler;
    }


    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {
    }

    /**
     * 更改票房分析
     */
    private void initAnalysisTypeFragment() {
        // The first call, from onInitView, skips this block. Later calls clamp selectEndDate to
        // the server date held in date when DateUtil.isToday reports it as today, so the label
        // never shows a time past it.
        if (falg) {
            try {
                if (DateUtil.isToday(DateUtil.sdf1.parse(selectEndDate), getActivity())) {
                    long selectEndTime = DateUtil.sdf1.parse(selectEndDate).getTime();
                    if (selectEndTime > date.getTime()) {
                        selectEndTime = date.getTime();
                    }
                    selectEndDate = DateUtil.sdf1.format(selectEndTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        falg = true;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        BaseFragment baseFragment = null;
        Bundle bundle = new Bundle();
        if (tv_ticket_office_analysis_time.isSelected()) {
            // transTimeDateStart and transTimeDateEnd stay null until a range comes back from the
            // calendar, so the first time chart receives null dates.
            bundle.putString("startTime", transTimeDateStart);
            bundle.putString("endTime", transTimeDateEnd);
            bundle.putBoolean("isAll", false);
            // Picking the time tab after a range was picked copies the range end into the
            // single-day values, so a later switch to another tab queries the last day of this range.
            if (transTimeDateEnd != null) {
                transDateEnd = transTimeDateEnd;
                selectEndDateParams = selectEndDateTime;
            }
            baseFragment = new TicketOfficeAnalysisTimeFragment();
            tv_ticket_office_analysis_time_select.setText(formatTime);
        } else if (tv_ticket_office_analysis_theatre.isSelected()) {
            baseFragment = new TicketOfficeAnalysisThreratFragment();
            // The other tabs get one day and no endTime: transDateEnd clamped by getCorrectDate in
            // sdf8 format, while the label shows selectEndDate clamped the same way in sdf1
            // format.
            bundle.putString("startTime", getCorrectDate(transDateEnd, date, DateUtil.sdf8));
            bundle.putBoolean("isAll", false);
            tv_ticket_office_analysis_time_select.setText(getCorrectDate(selectEndDate, date, DateUtil.sdf1));//截止时间是服务时间就用服务时间
        } else if (tv_ticket_office_analysis_cinema.isSelected()) {
            baseFragment = new TicketOfficeAnalysisCinemaFragment();
            bundle.putString("startTime", getCorrectDate(transDateEnd, date, DateUtil.sdf8));
            bundle.putBoolean("isAll", false);
            tv_ticket_office_analysis_time_select.setText(getCorrectDate(selectEndDate, date, DateUtil.sdf1));

        } else if (tv_ticket_office_analysis_city.isSelected()) {
            baseFragment = new TicketOfficeAnalysisCityFragment();
            bundle.putString("startTime", getCorrectDate(transDateEnd, date, DateUtil.sdf8));
            bundle.putBoolean("isAll", false);
            tv_ticket_office_analysis_time_select.setText(getCorrectDate(selectEndDate, date, DateUtil.sdf1));
        }
        // Only the first selected tab in time, theatre, cinema, city order picks the child;
        // setContext hands it the activity stored in onInitVariable.
        baseFragment.setArguments(bundle);
        baseFragment.setContext(context);
        // replace drops the previous child chart, so each tab switch or calendar pick builds a
        // fresh fragment with the current dates.
        fragmentTransaction.replace(R.id.fra_graph_content, baseFragment);
        //允许状态丢失，避免保存状态后提交出现异常
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * description ：此block用来校正时间，如果结束时间超过了服务时间就用服务时间
     */
    private String getCorrectDate(String previousTime, Date govTime, SimpleDateFormat simpleDateFormat) {
        // Empty input yields an empty string rather than a date.
        if (TextUtils.isEmpty(previousTime)) {
            return "";
        }
        Date previousTimePar = null;
        try {
            previousTimePar = simpleDateFormat.parse(previousTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The result keeps the input's format. When the parsed time is after govTime, govTime is
        // formatted instead: with govTime at midnight of some day, an input naming the next day
        // returns that day, and an input equal to or before it comes back unchanged. A null
        // govTime turns the clamp off.
        if (govTime != null && previousTimePar.getTime() > govTime.getTime()) {
            return simpleDateFormat.format(govTime);
        }
        return previousTime;
    }

    /**
     * 打开详情界面
     */
    public void jumpToBoxofficeDetail() {
        Intent intent = new Intent(context, MovieBoxOfficeDetailActivity.class);
        // Movie name, id and release date come from public fields of the host MovieDetailActivity.
        intent.putExtra("movie_name", ((MovieDetailActivity) getActivity()).movieName);
        intent.putExtra("movie_id", ((MovieDetailActivity) getActivity()).keyMovieId);
        intent.putExtra("release_date", ((MovieDetailActivity) getActivity()).realseDate);
//        开始时间
        intent.putExtra("selectStartDateTime", selectStartDateTime);
//        结束时间
        intent.putExtra("selectEndDateTime", selectEndDateTime);
//        单日查询使用的结束时间
        intent.putExtra("selectEndDateParams", selectEndDateParams);
//        服务器的当前时间
        intent.putExtra("DATE", date);
        // time becomes display_date: the range text for the time tab, otherwise the clamped single
        // day in sdf1 format.
        String time = "";
        if (tv_ticket_office_analysis_time.isSelected()) {
            // The time tag carries both range ends; the chain, cinema and city tags carry only
            // startTime, the clamped single day in sdf8 format.
            intent.putExtra("movie_boxoffice_tag", "time");
            intent.putExtra("endTime", transTimeDateEnd);
            intent.putExtra("startTime", transTimeDateStart);
            time = formatTime;
        } else if (tv_ticket_office_analysis_theatre.isSelected()) {
            intent.putExtra("movie_boxoffice_tag", "chain");
            time = getCorrectDate(selectEndDate, date, DateUtil.sdf1);
            intent.putExtra("startTime", getCorrectDate(transDateEnd, date, DateUtil.sdf8));

        } else if (tv_ticket_office_analysis_cinema.isSelected()) {
            intent.putExtra("movie_boxoffice_tag", "cinema");
            time = getCorrectDate(selectEndDate, date, DateUtil.sdf1);
            intent.putExtra("startTime", getCorrectDate(transDateEnd, date, DateUtil.sdf8));
        } else if (tv_ticket_office_analysis_city.isSelected()) {
            intent.putExtra("movie_boxoffice_tag", "city");
            time = getCorrectDate(selectEndDate, date, DateUtil.sdf1);
            intent.putExtra("startTime", getCorrectDate(transDateEnd, date, DateUtil.sdf8));
        }
        intent.putExtra("display_date", time);
        startActivity(intent);
    }

    /**
     * 请求全局时间
     */
    private void requestDate() {
        // The loading dialog is dismissed on success and on failure alike.
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_DATE);
        NetJSONManager.getInstance().add(request, new NetResponseListener<FilterDateBean>() {
            @Override
            public void onSucceed(FilterDateBean filterDateBean) {
                DialogUtils.dismissLoadingDialog();
                if (filterDateBean != null) {
                    // getGovDate is turned into a string and parsed with sdf8, so it has to match
                    // that pattern. date then bounds getCorrectDate, the clamp in
                    // initAnalysisTypeFragment and the calendar's govTime.
                    transDateEnd = String.valueOf(filterDateBean.getGovDate());
                    try {
                        date = DateUtil.sdf8.parse(transDateEnd);
                        // selectEndDate becomes the server date in display form, replacing the
                        // value set in initView.
                        selectEndDate = new DateType(date.getTime()).getDateYearMonthDay2();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // On failure date keeps its previous value, null if never fetched, and
                // getCorrectDate then returns its inputs unchanged.
                DialogUtils.dismissLoadingDialog();
            }
        }, FilterDateBean.class, getActivity().hashCode());
    }

    /**
     * 初始化View
     */
    private void initView(View view) {
        llaTabContent = (AutoLinearLayout) view.findViewById(R.id.lla_tab_content);
        tv_ticket_office_analysis_time = (TextView) view.findViewById(R.id.tv_ticket_office_analysis_time);
        // The time tab is selected by default, and initAnalysisTypeFragment relies on some tab
        // being selected.
        tv_ticket_office_analysis_time.setSelected(true);
        tv_ticket_office_analysis_theatre = (TextView) view.findViewById(R.id.tv_ticket_office_analysis_theatre);
        tv_ticket_office_analysis_cinema = (TextView) view.findViewById(R.id.tv_ticket_office_analysis_cinema);
        tv_ticket_office_analysis_city = (TextView) view.findViewById(R.id.tv_ticket_office_analysis_city);
        tvHistoryRank = (TextView) view.findViewById(R.id.tv_history_rank);
        tvTotalGrossRmb = (TextView) view.findViewById(R.id.tv_total_gross_rmb);
        tvOpeningDayGrossRmb = (TextView) view.findViewById(R.id.tv_opening_day_gross_rmb);
        tvOpeningWeekGrossRmb = (TextView) view.findViewById(R.id.tv_opening_week_gross_rmb);
        tvPointRevRmb = (TextView) view.findViewById(R.id.tv_point_rev_rmb);
        tv_ticket_office_analysis_time.setOnClickListener(this);
        tv_ticket_office_analysis_theatre.setOnClickListener(this);
        tv_ticket_office_analysis_cinema.setOnClickListener(this);
        tv_ticket_office_analysis_city.setOnClickListener(this);
        // selectEndDateTime is one day before DateUtil.getServiceTime, and the start is 518400000
        // ms (six days) earlier, which gives seven calendar days counting both ends. The
        // single-day value starts at the same end.
        selectEndDateTime = DateUtil.getServiceTime(context) - 86400000L;
        selectEndDateParams = selectEndDateTime;
        selectStartDateTime = selectEndDateParams - 518400000L;
//        显示开始日期
        selectStartDate = new DateType(selectStartDateTime).getDateYearMonthDay2();
//        显示结束日期
        selectEndDate = new DateType(selectEndDateTime).getDateYearMonthDay2();
        llaSelectTimeLayout = (AutoLinearLayout) view.findViewById(R.id.lla_select_time);
        tv_ticket_office_analysis_time_select = (TextView) view.findViewById(R.id.tv_ticket_office_analysis_time_select);
        // formatTime is not yet assigned here, so the label gets null text until onGetData or a
        // range pick sets it.
        tv_ticket_office_analysis_time_select.setText(formatTime);
        llaSelectTimeLayout.setOnClickListener(this);
    }

    /**
     * 默认跳转日历
     */
    private void jumpToCalendar() {
        Intent intent = new Intent(getActivity(), CalendarSelectActivity.class);
        SelectTime selectTime = new SelectTime();
        // tag carries typeOfTime, which starts at 1 and is updated from each calendar result.
        selectTime.tag = typeOfTime;
        selectTime.formMovieDetail = true;
        selectTime.movieId = ((MovieDetailActivity) getActivity()).keyMovieId;
        SelectTime.DayInterval dayInterval = selectTime.new DayInterval();
        ArrayList<Date> dates = new ArrayList<>();
        // The time tab opens the calendar in range mode, preloaded with the current start and end;
        // the other tabs open single-day mode with the server date passed as govTime.
        if (tv_ticket_office_analysis_time.isSelected()) {
            selectTime.isFilmDate = true;
            selectTime.isSingleSelecte = false;
            dates.add(new Date(selectStartDateTime));
            dates.add(new Date(selectEndDateTime));
        } else {
            selectTime.isFilmDate = false;
            selectTime.govTime = date;
            selectTime.isSingleSelecte = true;
            // A single-day pick is offered at most the server date: selectEndDateParams when it is
            // not later than govTime or govTime is unknown, otherwise govTime itself.
            if (selectTime.govTime == null || selectTime.govTime.getTime() >= selectEndDateParams) {
                dates.add(new Date(selectEndDateParams));
            } else {
                dates.add(selectTime.govTime);
            }
        }
        dayInterval.dates = dates;
        selectTime.dayInterval = dayInterval;
        intent.putExtra("select_time", selectTime);
        // The pick returns through onActivityResult, which is only reached after this call.
        startActivityForResult(intent, requestToCalendarCode);
    }

    /**
     * 用于处理日历选择日期
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked: any non-null result Intent is read for
        // select_time, and only tag 1 changes anything.
        if (data != null) {
            SelectTime selectTime = (SelectTime) data.getSerializableExtra("select_time");
            typeOfTime = selectTime.tag;
            if (typeOfTime == 1) {
                SelectTime.DayInterval dayInterval = selectTime.dayInterval;
                if (dayInterval != null) {
                    List<Date> dateList = dayInterval.dates;
                    if (dateList != null && dateList.size() > 0) {
                        // A single-day pick sets selectStartDateTime and selectEndDateParams to
                        // that day and transDateEnd to its sdf8 form, which the non-time tabs then
                        // query. selectEndDateTime and formatTime are left as they were.
                        if (selectTime.isSingleSelecte) {
                            Date mDate = dateList.get(0);
                            selectStartDateTime = mDate.getTime();
                            selectEndDate = new DateType(selectStartDateTime).getDateYearMonthDay2();
                            transDateEnd = DateUtil.sdf8.format(mDate);
                            selectEndDateParams = selectStartDateTime;
                            tv_ticket_office_analysis_time_select.setText(new DateType(selectEndDateParams).getDateYearMonthDay2());

                        } else {
                            // A range takes the first and last list entries as its ends, so list
                            // order decides which is the start. Both ends are stored as millis, as
                            // sdf8 strings for the time chart, and in the formatted label.
                            Date mStartDate = dateList.get(0);
                            Date mENDDate = dateList.get(dateList.size() - 1);
                            selectStartDateTime = mStartDate.getTime();
                            selectEndDateTime = mENDDate.getTime();
                            transTimeDateStart = DateUtil.sdf8.format(mStartDate);
                            transTimeDateEnd = DateUtil.sdf8.format(mENDDate);
                            selectEndDate = new DateType(selectEndDateTime).getDateYearMonthDay2();
                            formatTime = String.format(getString(R.string.movie_detail_analysis_date_to_date),
                                    new DateType(selectStartDateTime).getDateYearMonthDay2(), new DateType(selectEndDateTime).getDateYearMonthDay2());
                            tv_ticket_office_analysis_time_select.setText(formatTime);
                        }
                        // Rebuilds the child chart for the current tab with the new dates.
                        initAnalysisTypeFragment();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The date layout opens the calendar; each tab click goes to cancleSelectedStatus with the
        // clicked id.
        switch (view.getId()) {
            case R.id.lla_select_time:
                jumpToCalendar();
                break;
            case R.id.tv_ticket_office_analysis_time:
                cancleSelectedStatus(view.getId());
                break;
            case R.id.tv_ticket_office_analysis_theatre:
                cancleSelectedStatus(view.getId());
                break;
            case R.id.tv_ticket_office_analysis_cinema:
                cancleSelectedStatus(view.getId());
                break;
            case R.id.tv_ticket_office_analysis_city:
                cancleSelectedStatus(view.getId());
                break;

        }
    }

    /**
     * 取消tab的选中状态,并更新票房分析的图表
     */
    private void cancleSelectedStatus(int id) {
        // Every child of llaTabContent whose id differs from the clicked one is deselected.
        // Clicking a tab that is already selected still rebuilds the chart.
        int childCount = llaTabContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (id != (llaTabContent.getChildAt(i)).getId()) {
                llaTabContent.getChildAt(i).setSelected(false);
            } else {
                llaTabContent.getChildAt(i).setSelected(true);
                // This runs inside the loop, so children after the clicked one still hold their
                // old selection state at this moment; initAnalysisTypeFragment takes the first
                // selected tab in time, theatre, cinema, city order.
                initAnalysisTypeFragment();
            }
        }
    }

    private void onGetData(BoxOfficeBean data) {
        // The rank is shown only for values 1 to 99; outside that range its visibility is left as
        // it was.
        if (data.getHistoryRank() < 100 && data.getHistoryRank() > 0) {
            tvHistoryRank.setVisibility(View.VISIBLE);
            tvHistoryRank.setText(String.format(getResources()
                    .getString(R.string.movie_detail_info_history_rank), data.getHistoryRank()));

        }
        // An empty display string becomes a dash for each of the four figures.
        tvTotalGrossRmb.setText(
                TextUtils.isEmpty(data.getTotalGrossRmbShow()) ? "-" : data.getTotalGrossRmbShow());
        tvOpeningWeekGrossRmb.setText(
                TextUtils.isEmpty(data.getOpeningWeekGrossRmbShow()) ? "-" : data.getOpeningWeekGrossRmbShow());
        tvOpeningDayGrossRmb.setText(
                TextUtils.isEmpty(data.getOpeningDayGrossRmbShow()) ? "-" : data.getOpeningDayGrossRmbShow());
        tvPointRevRmb
                .setText(TextUtils.isEmpty(data.getPointRevRmbShow()) ? "-" : data.getPointRevRmbShow());
        // A failure anywhere in this block is caught and printed. The summary texts above stay
        // set, and any fields assigned before the failing step keep their new values.
        try {
            // Begin and end come from the bean, are turned into strings and parsed with sdf8, and
            // replace the range used by the time tab and the calendar.
            String beginDate = String.valueOf(data.getBeginDateSelect());
            String endDate = String.valueOf(data.getEndDateSelect());
            selectStartDateTime = DateUtil.sdf8.parse(beginDate).getTime();
            selectEndDateTime = DateUtil.sdf8.parse(endDate).getTime();

            selectStartDate = new DateType(selectStartDateTime).getDateYearMonthDay2();
            selectEndDate = new DateType(selectEndDateTime).getDateYearMonthDay2();
            selectStartDateTime = DateUtil.sdf8.parse(beginDate).getTime();
            selectEndDateTime = DateUtil.sdf8.parse(endDate).getTime();
//            针对于当前时间是服务器时间的过滤，除去当前时间
            if (!DateUtil.isToday(DateUtil.sdf8.parse(endDate), getActivity())) {
                transDateEnd = endDate;
                selectEndDateParams = DateUtil.sdf8.parse(endDate).getTime();
            } else {
                selectEndDateParams = DateUtil.sdf8.parse(endDate).getTime() - 86400000L;
                long previousDay = selectEndDateTime - 86400000L;
                transDateEnd = DateUtil.sdf8.format(previousDay);
            }
            formatTime = String.format(getString(R.string.movie_detail_analysis_date_to_date),
                    selectStartDate, selectEndDate);
            tv_ticket_office_analysis_time_select.setText(formatTime);
            // The date selector is made visible only after the whole range has parsed.
            llaSelectTimeLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
