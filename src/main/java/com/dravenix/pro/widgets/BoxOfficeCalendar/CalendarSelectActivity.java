/*
 * Hosts a picker for a box-office time range by day, week, month, year or auction slot, and
 * returns the choice to its caller as a SelectTime extra. The incoming SelectTime is read first,
 * and the interval of its own type is copied into a matching *IntervalTemp field. The calendar
 * data is then requested from the server, handleDateData builds the per-type lists, and setBoxTag
 * creates the fragments and shows the one for the current tag. The fragments report picks through
 * setDayTime, setWeekTime, setMonthTime, setYearTime and setAuctionTime. In single-select mode a
 * pick returns at once; otherwise the span count is shown and the done button sends the result.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.library.autolayout.AutoFrameLayout;
import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.AuctionBean;
import com.dravenix.pro.bean.Auctionly;
import com.dravenix.pro.bean.CalendarBean;
import com.dravenix.pro.bean.CalendarListBean;
import com.dravenix.pro.bean.Daily;
import com.dravenix.pro.bean.Month;
import com.dravenix.pro.bean.Monthly;
import com.dravenix.pro.bean.SelectTime;
import com.dravenix.pro.bean.Week;
import com.dravenix.pro.bean.Weekly;
import com.dravenix.pro.bean.Yearly;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateType;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.ScreenUtils;
import com.yolanda.nohttp.rest.Request;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key used both to receive the starting selection and to return the final one in
     * callBackResule.
     */
    public static final String SELECT_TIME = "select_time";
    private TextView dailyTV, weekly, monthly, yearlyTV, auctionlyTV;
    private TextView prompt;
    /**
     * Holds the five tab views in the order daily, weekly, monthly, yearly, auction; it stays
     * empty when opened from movie detail, so displaySelectView then changes nothing.
     */
    private ArrayList<TextView> textViewList = new ArrayList<>();
    /**
     * Shared result object: initializeSelectTime refreshes its flags and intervals, the set*Time
     * methods write the new interval, and callBackResule sends it back.
     */
    public SelectTime selectTime;

    /**
     * When true, a pick returns immediately and the done bar is hidden; when false, a range is
     * built and confirmed with the done button.
     */
    public boolean isSingleSelect = true;

    /**
     * Type codes stored in tag, tempTag and SelectTime.tag; note that MONTHLY is 2 and WEEKLY is
     * 3.
     */
    public static final int DAILY = 1;
    public static final int MONTHLY = 2;
    public static final int WEEKLY = 3;
    public static final int YEARLY = 4;
    public static final int AUCTION = 5;
    /**
     * 票房收入类型  1 日 2 月 3 周 4 年 5 拍卖档期
     */
    public int tempTag;
    /**
     * Type of the tab currently shown; the tab listener changes it, while tempTag keeps the type
     * of the selection passed in.
     */
    public int tag = DAILY;
    public boolean isFilmDate;     //是否首映日

    public Daily daily;
    /**
     * weeklys, monthlys and auctionlies are index-aligned with weekYears, monthYears and
     * auctionYears, so indexOf(year) on a year list gives the position of that year's data.
     */
    public ArrayList<Weekly> weeklys;
    public ArrayList<Monthly> monthlys;
    public ArrayList<Auctionly> auctionlies;

    public Yearly yearly;

    public ArrayList<Integer> weekYears;
    public ArrayList<Integer> monthYears;
    public ArrayList<Integer> auctionYears;

    public List<CalendarListBean.FestivalListBean> festivalList;

    private TextView showTime, done;

    private DailyCalendarFragment dailyCalendarFragment;

    private WeeklyCalendarFragment weeklyCalendarFragment;

    private MonthlyCalendarFragment monthlyCalendarFragment;

    private YearlyCalendarFragment yearlyCalendarFragment;

    private AuctionCalendarFragment auctionCalendarFragment;

    private View arl;

    private View.OnClickListener tabClickListener;

    /**
     * Only the temp matching the incoming tempTag is filled in onInitVariable;
     * initializeSelectTime puts it back into selectTime whenever selectTime is reset.
     */
    private SelectTime.YearInterval yearIntervalTemp;    //保存上一次年选择的数据
    private SelectTime.MonthInterval monthIntervalTemp;    //保存上一次月选择的数据
    private SelectTime.DayInterval dayIntervalTemp;      //保存上一次天选择的数据
    private SelectTime.WeekInterval weekIntervalTemp;    //保存上一次周选择的数据
    private SelectTime.AuctionInterval auctionIntervalTemp;    //保存上一次拍卖档期选择的数据
    private TextView movieDetailTag;
    private AutoFrameLayout calendarTag;
    private boolean formMovieDetail;
    /**
     * Copied from the incoming SelectTime; when it is null in single-select mode, handleDateData
     * extends the daily end date by the presell days.
     */
    public Date govTime;

    @Override
    protected void onInitVariable() {

        // With no extra, a default multi-select daily selection is built so that the later fields
        // can be read from it.
        selectTime = (SelectTime) getIntent().getSerializableExtra(SELECT_TIME);

        if (selectTime == null) {
            selectTime = new SelectTime();
            selectTime.tag = DAILY;
            selectTime.isSingleSelecte = false;
            selectTime.isFilmDate = false;
            selectTime.formMovieDetail = false;
        }
        isSingleSelect = selectTime.isSingleSelecte;
        tag = selectTime.tag;
        tempTag = tag;
        isFilmDate = selectTime.isFilmDate;
        formMovieDetail = selectTime.formMovieDetail;
        govTime = selectTime.govTime;
        // Copies the incoming interval into new interval objects, so later setters that replace
        // selectTime's interval fields leave these copies untouched; the copies share the same
        // start and end values.
        switch (tempTag) {
            case DAILY:
                // DayInterval is an inner class of SelectTime, so it needs an enclosing SelectTime
                // instance to be created.
                dayIntervalTemp = (new SelectTime()).new DayInterval();
                dayIntervalTemp.dates = selectTime.dayInterval.dates;
                break;
            case MONTHLY:
                monthIntervalTemp = (new SelectTime()).new MonthInterval();
                monthIntervalTemp.startMonth = selectTime.monthInterval.startMonth;
                monthIntervalTemp.endMonth = selectTime.monthInterval.endMonth;
                break;
            case WEEKLY:
                weekIntervalTemp = (new SelectTime()).new WeekInterval();
                weekIntervalTemp.startWeek = selectTime.weekInterval.startWeek;
                weekIntervalTemp.endWeek = selectTime.weekInterval.endWeek;
                break;
            case YEARLY:
                yearIntervalTemp = (new SelectTime()).new YearInterval();
                yearIntervalTemp.startYear = selectTime.yearInterval.startYear;
                yearIntervalTemp.endYear = selectTime.yearInterval.endYear;
                break;
            case AUCTION:
                auctionIntervalTemp = (new SelectTime()).new AuctionInterval();
                auctionIntervalTemp.selectAuciton = selectTime.auctionInterval.selectAuciton;
                break;
        }

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run before the tab views get their listeners below; otherwise tabClickListener
        // would still be null when it is set.
        onInitEvent();
        setContentView(R.layout.act_calendar_select);
        // Sizes the window to the full width and to the screen height minus the status bar.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight(CalendarSelectActivity.this) - ScreenUtils.getStatusBarHeight(CalendarSelectActivity.this)));
        movieDetailTag = (TextView) findViewById(R.id.tv_movie_detail_daily);
        calendarTag = (AutoFrameLayout) findViewById(R.id.fl_calendar);
        // Opened from movie detail, only the daily calendar is offered, so the tab bar is hidden
        // and its views are never looked up.
        if (formMovieDetail) {
            movieDetailTag.setVisibility(View.VISIBLE);
            calendarTag.setVisibility(View.GONE);
        } else {
            movieDetailTag.setVisibility(View.GONE);
            calendarTag.setVisibility(View.VISIBLE);
            dailyTV = (TextView) findViewById(R.id.tv_daily);
            weekly = (TextView) findViewById(R.id.tv_weekly);
            monthly = (TextView) findViewById(R.id.tv_monthly);
            yearlyTV = (TextView) findViewById(R.id.tv_yearly);
            auctionlyTV = (TextView) findViewById(R.id.tv_auction);

            textViewList.add(dailyTV);
            textViewList.add(weekly);
            textViewList.add(monthly);
            textViewList.add(yearlyTV);
            textViewList.add(auctionlyTV);

            dailyTV.setSelected(true);

            dailyTV.setOnClickListener(tabClickListener);
            weekly.setOnClickListener(tabClickListener);
            monthly.setOnClickListener(tabClickListener);
            yearlyTV.setOnClickListener(tabClickListener);
            auctionlyTV.setOnClickListener(tabClickListener);
        }

        prompt = (TextView) findViewById(R.id.tv_prompt);
        arl = findViewById(R.id.arl_done);

        findViewById(R.id.iv_close).setOnClickListener(this);
        showTime = (TextView) findViewById(R.id.tv_show_select_time);
        done = (TextView) findViewById(R.id.tv_done);
        done.setOnClickListener(this);

    }

    /**
     * Shows the prompt asking the user to select the date again; the tab listener hides it in
     * multi-select mode when the tab changes.
     */
    public void setAgainSelectDatePrompt(boolean isFillterDate) {
        prompt.setVisibility(isFillterDate ? View.VISIBLE : View.GONE);
    }

    private void onInitEvent() {
        if (!formMovieDetail) {
            // Only built for the tabbed layout; in movie-detail mode the tabs are never bound, so
            // no listener is needed.
            tabClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets selectTime to the incoming selection's interval before the switch, so
                    // a half-built range from the previous tab is dropped.
                    initializeSelectTime();
                    if (!isSingleSelect) {
                        setAgainSelectDatePrompt(false);
                    }
                    int id = v.getId();
                    displaySelectView(id);

                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                    // For each tab in multi-select mode, returning to the type of the incoming
                    // selection shows that selection's span again; any other type shows the
                    // please-select text, which also disables done.
                    if (id == R.id.tv_daily) {
                        if (!isSingleSelect) {
                            if (tempTag == DAILY) {
                                setDaysStatus(dayIntervalTemp.dates);
                            } else {
                                setShowTimeAndDone(getString(R.string.please_select_time));
                            }
                        }

                        tag = DAILY;
                        fragmentTransaction.replace(R.id.calendar_content, dailyCalendarFragment).commit();

                    } else if (id == R.id.tv_weekly) {
                        if (!isSingleSelect) {
                            if (tempTag == WEEKLY) {
                                setWeekTime(weekIntervalTemp.startWeek, weekIntervalTemp.endWeek);
                            } else {
                                setShowTimeAndDone(getString(R.string.please_select_time));
                            }
                        }
                        tag = WEEKLY;
                        fragmentTransaction.replace(R.id.calendar_content, weeklyCalendarFragment).commit();

                    } else if (id == R.id.tv_monthly) {
                        if (!isSingleSelect) {
                            if (tempTag == MONTHLY) {
                                setMonthTime(monthIntervalTemp.startMonth, monthIntervalTemp.endMonth);
                            } else {
                                setShowTimeAndDone(getString(R.string.please_select_time));
                            }
                        }
                        tag = MONTHLY;
                        fragmentTransaction.replace(R.id.calendar_content, monthlyCalendarFragment).commit();

                    } else if (id == R.id.tv_yearly) {
                        if (!isSingleSelect) {
                            if (tempTag == YEARLY) {
                                setYearTime(yearIntervalTemp.startYear, yearIntervalTemp.endYear);
                            } else {
                                setShowTimeAndDone(getString(R.string.please_select_time));
                            }
                        }


                        tag = YEARLY;
                        fragmentTransaction.replace(R.id.calendar_content, yearlyCalendarFragment).commit();

                    } else if (id == R.id.tv_auction) {
                        // The auction tab never restores an earlier span in multi-select mode,
                        // because setAuctionTime always returns on the first pick.
                        if (!isSingleSelect) {
                            setShowTimeAndDone(getString(R.string.please_select_time));
                        }
                        tag = AUCTION;
                        fragmentTransaction.replace(R.id.calendar_content, auctionCalendarFragment).commit();
                    }
                    // Called a second time so that selectTime.tag takes the tab type just set
                    // above.
                    initializeSelectTime();
                }
            };
        }

    }

    /**
     * Runs only after the calendar data has arrived, so the fragments can read daily, weeklys and
     * the other lists when they are created.
     */
    private void setBoxTag() {
        if (isSingleSelect) {
            prompt.setVisibility(View.GONE);
            arl.setVisibility(View.GONE);
        } else {
            arl.setVisibility(View.VISIBLE);
        }

        // All fragments are created here and reused by the tab listener through replace; the first
        // one is shown with add.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        dailyCalendarFragment = new DailyCalendarFragment();
        // In multi-select mode the incoming daily dates are shown as the current span before the
        // fragment appears; this needs selectTime.dayInterval to be set.
        if (formMovieDetail) {
            if (!isSingleSelect)
                setDayTime(selectTime.dayInterval.dates);
            transaction.add(R.id.calendar_content, dailyCalendarFragment).commit();

        } else {
            weeklyCalendarFragment = new WeeklyCalendarFragment();
            monthlyCalendarFragment = new MonthlyCalendarFragment();
            yearlyCalendarFragment = new YearlyCalendarFragment();
            auctionCalendarFragment = new AuctionCalendarFragment();
            // Selects the tab for the incoming type, shows its span in multi-select mode, and adds
            // its fragment; the auction case shows no span.
            switch (tag) {
                case DAILY:
                    if (!isSingleSelect)
                        setDayTime(selectTime.dayInterval.dates);
                    displaySelectView(dailyTV.getId());
                    transaction.add(R.id.calendar_content, dailyCalendarFragment).commit();
                    break;
                case MONTHLY:
                    if (!isSingleSelect)
                        setMonthTime(selectTime.monthInterval.startMonth, selectTime.monthInterval.endMonth);
                    displaySelectView(monthly.getId());
                    transaction.add(R.id.calendar_content, monthlyCalendarFragment).commit();

                    break;
                case WEEKLY:
                    if (!isSingleSelect)
                        setWeekTime(selectTime.weekInterval.startWeek, selectTime.weekInterval.endWeek);
                    displaySelectView(weekly.getId());
                    transaction.add(R.id.calendar_content, weeklyCalendarFragment).commit();
                    break;
                case YEARLY:
                    if (!isSingleSelect)
                        setYearTime(selectTime.yearInterval.startYear, selectTime.yearInterval.endYear);
                    displaySelectView(yearlyTV.getId());
                    transaction.add(R.id.calendar_content, yearlyCalendarFragment).commit();
                    break;
                case AUCTION:
                    displaySelectView(auctionlyTV.getId());
                    transaction.add(R.id.calendar_content, auctionCalendarFragment).commit();
                    break;
            }
        }

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {
        requestCalendarList();
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    /**
     * Shows a loading dialog until the response arrives; a null body or any failure shows an error
     * toast and closes the activity without a result.
     */
    private void requestCalendarList() {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = null;
        // Movie-detail mode asks for the calendar of one film by movieId; otherwise the general
        // calendar is requested.
        if (formMovieDetail) {
            request = NetJSONManager.get(APIConstant.GET_MOVIE_DETAIL_CALENDAR);
            request.add("movieId", selectTime.movieId);
        } else {
            request = NetJSONManager.get(APIConstant.GET_CALENDAR);
        }
        NetJSONManager nim = NetJSONManager.getInstance();
        nim.add(request, new NetResponseListener<CalendarListBean>() {
            @Override
            public void onSucceed(CalendarListBean data) {
                DialogUtils.dismissLoadingDialog();
                if (data == null) {
                    DialogUtils.makeToast(CalendarSelectActivity.this, "服务器请求数据出错");
                    finish();
                    return;
                }
                handleDateData(data);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                e.printStackTrace();
                DialogUtils.makeToast(CalendarSelectActivity.this, "服务器请求数据出错");
                finish();
            }
        }, CalendarListBean.class, hashCode());
    }

    /**
     * Fills the shared model fields that the fragments read, then calls setBoxTag to build the
     * calendar UI.
     */
    private void handleDateData(CalendarListBean calendarListBean) {
        if (formMovieDetail) {
            daily = new Daily();
            daily.setStartDate(Long.parseLong(calendarListBean.getStartDateChange()));
            if (isSingleSelect) {
                // In single-select mode the daily range ends today, per the service time formatted
                // with DateUtil.sdf8 and parsed as a number; in multi-select mode it ends at the
                // server's end date.
                daily.setEndDate(Long.parseLong(DateUtil.sdf8.format(new Date(DateUtil.getServiceTime(this)))));
            } else {
                daily.setEndDate(Long.parseLong(calendarListBean.getEndDateChange()));
            }
        } else {
            festivalList = calendarListBean.getFestivalList();
            Daily tempDaily = calendarListBean.getDaily();
            // Without a government time in single-select mode, a copy of the daily range is made
            // whose end date lies Constants.presellDay days later, so presale days can be picked.
            if (govTime == null && isSingleSelect) {
                Daily dailyPresell = new Daily();
                dailyPresell.setStartDate(tempDaily.getStartDate());
                dailyPresell.setToday(tempDaily.getToday());
                dailyPresell.setEndDate(getPresellEndDate(tempDaily.getEndDate()));
                daily = dailyPresell;
            } else {
                daily = tempDaily;
            }

            // The year lists are built in the same order as the data lists, which keeps indexOf
            // lookups in the status methods aligned.
            weeklys = new ArrayList<>(calendarListBean.getWeeklyList());
            weekYears = new ArrayList<>();
            for (Weekly weekly : weeklys) {
                weekYears.add(weekly.getYear());
            }

            monthlys = new ArrayList<>(calendarListBean.getMonthlyList());
            monthYears = new ArrayList<>();
            for (Monthly monthly : monthlys) {
                monthYears.add(monthly.getYear());
            }

            yearly = calendarListBean.getYearly();

            // Auction slots come from the fixed list built locally, not from the server response.
            auctionlies = new ArrayList<>(getAuctionList());
            auctionYears = new ArrayList<>();
            for (Auctionly auctionly : auctionlies) {
                auctionYears.add(auctionly.getYear());
            }
        }


        // The UI is built only once the data is in place; nothing is shown before the request
        // succeeds.
        setBoxTag();
    }

    /**
     * 生成固定的拍卖档期数据
     */
    private ArrayList<Auctionly> getAuctionList() {
        // Builds two year entries, the first with 6 slots and the second with 12; each slot's
        // number is its zero-based index and its label uses index + 1.
        ArrayList<Auctionly> arrayList = new ArrayList<>();
        List<AuctionBean> data;
        Auctionly auctionly2017 = new Auctionly();
        data = new ArrayList<>();
        auctionly2017.setYear(2017);
        for (int i = 0; i < 6; i++) {
            AuctionBean bean = new AuctionBean();
            bean.setNumber(i);
            bean.setDtShow(String.format("节日档%1$d", i + 1));
            bean.setYear(auctionly2017.getYear());
            data.add(bean);
        }
        auctionly2017.setData(data);
        arrayList.add(auctionly2017);
        Auctionly auctionly = new Auctionly();
        data = new ArrayList<>();
        auctionly.setYear(2016);
        for (int i = 0; i < 12; i++) {
            AuctionBean bean = new AuctionBean();
            bean.setNumber(i);
            bean.setDtShow(String.format("节日档%1$d", i + 1));
            bean.setYear(auctionly.getYear());
            data.add(bean);
        }
        auctionly.setData(data);
        arrayList.add(auctionly);
        return arrayList;

    }

    /**
     * Turns a numeric date into a Date with DateUtil.sdf8, adds Constants.presellDay days of
     * 86400000 ms each, and converts the result back to a number through DateType.getDateString.
     */
    private long getPresellEndDate(long endDate) {
        DateFormat simpleDateFormat = DateUtil.sdf8;
        long sellEndDate = 0;
        try {
            // If parsing fails, sellEndDate stays 0 and the returned value is built from time 0.
            sellEndDate = simpleDateFormat.parse(String.valueOf(endDate)).getTime() + Constants.presellDay * 86400000L;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Long.parseLong(new DateType(sellEndDate).getDateString());
    }

    /**
     * Marks the tab with the given view id as selected in white and all other tabs as unselected
     * in gray.
     */
    private void displaySelectView(int id) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            if (id == textView.getId()) {
                textView.setSelected(true);
                textView.setTextColor(getResources().getColor(R.color.color_ffffff));
            } else {
                textView.setSelected(false);
                textView.setTextColor(getResources().getColor(R.color.color_8798af));
            }
        }
    }

    /**
     * Done returns the current selection; close finishes with no result set, so the caller gets
     * the default canceled result.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_done) {
            callBackResule();
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    /**
     * Sends selectTime back with RESULT_OK and closes; in multi-select mode done can only trigger
     * this when setShowTimeAndDone has made it clickable.
     */
    private void callBackResule() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_TIME, selectTime);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Resets selectTime, then stores the year range; single-select returns it at once, while
     * multi-select only updates the status text.
     */
    public void setYearTime(int startYear, int endYear) {
        initializeSelectTime();
        selectTime.yearInterval = (new SelectTime()).new YearInterval();
        selectTime.yearInterval.startYear = startYear;
        selectTime.yearInterval.endYear = endYear;
        if (isSingleSelect) {
            callBackResule();
        } else {
            showYearsStatus(startYear, endYear);
        }
    }

    /**
     * The count assumes startYear is not before endYear, for example start 2017 and end 2015 gives
     * 2 + 1 = 3 years; equal years count as no range and show the please-select text.
     */
    private void showYearsStatus(int startYear, int endYear) {
        String years;

        int yearCount = startYear - endYear;
        if (yearCount == 0) {
            years = getString(R.string.please_select_time);
        } else {
            years = String.format(getString(R.string.number_year), yearCount + 1);
        }

        setShowTimeAndDone(years);
    }

    /**
     * Same flow as setYearTime for a month range; the bounds may be null while only one end has
     * been picked.
     */
    public void setMonthTime(CalendarBean startMonth, CalendarBean endMonth) {
        initializeSelectTime();
        selectTime.monthInterval = (new SelectTime()).new MonthInterval();
        selectTime.monthInterval.startMonth = startMonth;
        selectTime.monthInterval.endMonth = endMonth;
        if (isSingleSelect) {
            callBackResule();
        } else {
            showMonthsStatus(startMonth, endMonth);
        }
    }

    /**
     * Returns immediately in both modes, so an auction pick is never confirmed through the done
     * button.
     */
    public void setAuctionTime(CalendarBean auciton) {
        initializeSelectTime();
        selectTime.auctionInterval = (new SelectTime()).new AuctionInterval();
        selectTime.auctionInterval.selectAuciton = auciton;
        callBackResule();
    }


    /**
     * A range whose start and end are the same month counts as no selection, and so do two null
     * bounds.
     */
    private void showMonthsStatus(CalendarBean startMonth, CalendarBean endMonth) {
        String months;
        if ((startMonth == null && endMonth == null) || (startMonth.year == endMonth.year && startMonth.month == endMonth.month)) {
            months = getString(R.string.please_select_time);
        } else {
            int monthCount = 0;
            if (startMonth.year == endMonth.year && startMonth.month != endMonth.month) {
                Monthly monthly = monthlys.get(monthYears.indexOf(startMonth.year));
                int startIndex = 0;
                for (int i = 0; i < monthly.getData().size(); i++) {
                    Month month = monthly.getData().get(i);
                    if (month.getMonth() == startMonth.month) {
                        startIndex = i;
                        break;
                    }
                }
                // In the same year the count reduces to startMonth.month - endMonth.month + 1,
                // since startIndex cancels out; for example start 8 and end 5 gives 4 months, so
                // start is expected to be the later month.
                int selectMonthCount = startMonth.month - endMonth.month + startIndex;
                int endIndex = selectMonthCount;

                monthCount = endIndex - startIndex + 1;

            } else {
                // Different years: counts the months in the start year at or below startMonth,
                // plus those in the end year at or above endMonth, plus every month of the years
                // in between. Each year must be present in
                // monthYears, or indexOf returns -1 and get throws.
                Monthly startMonthly = monthlys.get(monthYears.indexOf(startMonth.year));
                for (Month month : startMonthly.getData()) {
                    // For example, with start 2017-03 and end 2016-11 and full years of months,
                    // the start year counts months 1 to 3 and the end year counts 11 and 12,
                    // giving 5.
                    if (startMonth.month >= month.getMonth()) {
                        monthCount++;
                    }
                }

                Monthly endMonthly = monthlys.get(monthYears.indexOf(endMonth.year));
                for (Month month : endMonthly.getData()) {
                    if (endMonth.month <= month.getMonth()) {
                        monthCount++;
                    }
                }

                for (Monthly monthly : monthlys) {
                    if (monthly.getYear() < startMonth.year && monthly.getYear() > endMonth.year) {
                        monthCount += monthly.getData().size();
                    }
                }
            }


            months = String.format(getString(R.string.number_month), monthCount);
        }
        setShowTimeAndDone(months);
    }

    /**
     * Like setMonthTime, but in single-select mode the full weekly list is attached to the result
     * before it is returned.
     */
    public void setWeekTime(CalendarBean startWeek, CalendarBean endWeek) {
        initializeSelectTime();
        selectTime.weekInterval = (new SelectTime()).new WeekInterval();
        selectTime.weekInterval.startWeek = startWeek;
        selectTime.weekInterval.endWeek = endWeek;
        if (isSingleSelect) {
            selectTime.weekInterval.weeklyList = weeklys;
            callBackResule();
        } else {
            setWeeksStatus(startWeek, endWeek);
        }
    }

    /**
     * Mirrors showMonthsStatus for weeks: a single week or two null bounds show the please-select
     * text.
     */
    private void setWeeksStatus(CalendarBean startWeek, CalendarBean endWeek) {
        String weeks;
        if ((startWeek == null && endWeek == null) || (startWeek.year == endWeek.year && startWeek.week == endWeek.week)) {
            weeks = getString(R.string.please_select_time);

        } else {
            int weekCount = 0;
            if (startWeek.year == endWeek.year && startWeek.week != endWeek.week) {
                Weekly weekly = weeklys.get(weekYears.indexOf(startWeek.year));
                int startIndex = 0;
                for (int i = 0; i < weekly.getData().size(); i++) {
                    Week week = weekly.getData().get(i);
                    if (week.getWeek() == startWeek.week) {
                        startIndex = i;
                        break;
                    }
                }


                // startIndex cancels out, so the count is startWeek.week - endWeek.week + 1; for
                // example weeks 10 to 7 give 4 weeks.
                int selectWeekCount = startWeek.week - endWeek.week + startIndex;

                int endIndex = selectWeekCount;

                weekCount = endIndex - startIndex + 1;
            } else {
                // Different years: weeks in the start year up to startWeek, plus weeks in the end
                // year from endWeek on, plus every week of the years in between. Each year must be
                // present in weekYears.
                Weekly startWeekly = weeklys.get(weekYears.indexOf(startWeek.year));
                for (Week week : startWeekly.getData()) {
                    if (startWeek.week >= week.getWeek()) {
                        weekCount++;
                    }
                }

                Weekly endWeekly = weeklys.get(weekYears.indexOf(endWeek.year));
                for (Week week : endWeekly.getData()) {
                    if (endWeek.week <= week.getWeek()) {
                        weekCount++;
                    }
                }

                for (Weekly weekly : weeklys) {
                    if (weekly.getYear() < startWeek.year && weekly.getYear() > endWeek.year) {
                        weekCount += weekly.getData().size();
                    }
                }
            }

            weeks = String.format(getString(R.string.number_week), weekCount);
        }

        setShowTimeAndDone(weeks);
    }

    /**
     * Stores the picked dates; in multi-select mode the status is taken from the first and last
     * entries of the list.
     */
    public void setDayTime(List<Date> selectedDate) {
        initializeSelectTime();
        selectTime.dayInterval = (new SelectTime()).new DayInterval();
        selectTime.dayInterval.dates = selectedDate;
        if (isSingleSelect) {
            callBackResule();
        } else {
            setDaysStatus(selectedDate);
        }
    }

    /**
     * The list must hold at least one date: a single date shows the please-select text, while two
     * or more show getGapCount between the first and last entries plus one, so a gap of 6 shows 7
     * days.
     */
    private void setDaysStatus(List<Date> selectedDate) {
        String days;
        if (selectedDate.size() == 1) {
            days = getString(R.string.please_select_time);
        } else {
            int count = DateUtil.getGapCount(selectedDate.get(0), selectedDate.get(selectedDate.size() - 1));
            days = String.format(getString(R.string.number_day), count + 1);
        }
        setShowTimeAndDone(days);
    }


    /**
     * Rebuilds selectTime from the current flags, keeps only the interval of the incoming type
     * tempTag from its temp copy, and nulls the other four. A setter called afterwards adds its
     * own interval, so the result can hold both the incoming interval and the new one, with tag
     * marking the new type.
     */
    public void initializeSelectTime() {
        if (selectTime == null) {
            selectTime = new SelectTime();
        }
        selectTime.tag = tag;
        selectTime.isSingleSelecte = isSingleSelect;
        selectTime.isFilmDate = isFilmDate;
        selectTime.formMovieDetail = formMovieDetail;
        selectTime.govTime = govTime;
        switch (tempTag) {
            case AUCTION:
                selectTime.auctionInterval = auctionIntervalTemp;
                selectTime.yearInterval = null;
                selectTime.monthInterval = null;
                selectTime.weekInterval = null;
                selectTime.dayInterval = null;
                break;
            case YEARLY:
                selectTime.yearInterval = yearIntervalTemp;
                selectTime.dayInterval = null;
                selectTime.weekInterval = null;
                selectTime.monthInterval = null;
                selectTime.auctionInterval = null;
                break;
            case MONTHLY:
                selectTime.monthInterval = monthIntervalTemp;
                selectTime.dayInterval = null;
                selectTime.weekInterval = null;
                selectTime.yearInterval = null;
                selectTime.auctionInterval = null;
                break;
            case WEEKLY:
                selectTime.weekInterval = weekIntervalTemp;
                selectTime.dayInterval = null;
                selectTime.monthInterval = null;
                selectTime.yearInterval = null;
                selectTime.auctionInterval = null;
                break;
            case DAILY:
                selectTime.dayInterval = dayIntervalTemp;
                selectTime.weekInterval = null;
                selectTime.monthInterval = null;
                selectTime.yearInterval = null;
                selectTime.auctionInterval = null;
                break;

        }


    }

    /**
     * The done button is enabled or disabled by comparing the shown text with the please-select
     * string, so any status equal to that string disables it.
     */
    private void setShowTimeAndDone(String showTime1) {
        showTime.setText(showTime1);
        if (showTime1.equals(getString(R.string.please_select_time))) {
            done.setClickable(false);
            done.setTextColor(ContextCompat.getColor(this, R.color.color_57aade));
        } else {
            done.setClickable(true);
            done.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        }
    }

    /**
     * Callback contract for reporting a chosen month and year.
     */
    public interface OnMonthEvent {
        public void onSelectMonth(int month);

        public void onSelectYear(int year);
    }

    /**
     * Callback contract for reporting a chosen week and year.
     */
    public interface OnWeekEvent {
        public void onSelectWeek(int week);

        public void onSelectYear(int year);
    }
}
