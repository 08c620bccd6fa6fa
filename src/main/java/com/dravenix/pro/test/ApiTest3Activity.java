/*
 * Sends a set of hard-coded GET queries for ranking and summary endpoints and shows a short result
 * for each in one text view. It also opens two other test screens. The base class calls
 * onInitView, which loads the layout and then wires every button to this activity as its click
 * listener. From there, each tap runs through onClick, which matches the view id and builds a
 * request with fixed parameters. It pairs the request with a listener typed to the bean class that
 * NetJSONManager parses the reply into. Results and failures all end in showInTextView, which
 * replaces the single text view's content.
 */
package com.dravenix.pro.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.DailyRankingBean;
import com.dravenix.pro.bean.DailySummary;
import com.dravenix.pro.bean.HistoryRankingBean;
import com.dravenix.pro.bean.MonthlyRankingBean;
import com.dravenix.pro.bean.MonthlySummary;
import com.dravenix.pro.bean.WeekendRankingBean;
import com.dravenix.pro.bean.WeekendSummary;
import com.dravenix.pro.bean.WeeklyRankingBean;
import com.dravenix.pro.bean.WeeklySummary;
import com.dravenix.pro.bean.YearlyRankingBean;
import com.dravenix.pro.bean.YearlySummary;
import com.dravenix.pro.widgets.compareView.CompareTestAcitity;
import com.dravenix.pro.widgets.reportRecycler.ReportTestActivity;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

/**
 * Implements View.OnClickListener itself so one onClick can handle all the buttons registered in
 * initWeight. The only state it shares across requests is testTextView, which each reply
 * overwrites, so the last reply to arrive is the one left on screen.
 */
public class ApiTest3Activity extends BaseActivity implements View.OnClickListener{
    //daily rank
    private Button dailyRank;
    //weekly rank
    private Button weeklyRank;
    //weekend rank
    private Button weekendRank;
    //monthly rank
    private Button monthlyRank;
    //yearly rank
    private Button yearlyRank;
    //history rank
    private Button historyRank;
    //daily summary
    private Button dailySummary;
    //weekly summary
    private Button weeklySummary;
    //weekend summary
    private Button weekendSummary;
    //month summary
    private Button monthlySummary;
    //yearly summary
    private Button yearlySummary;
    //textview
    private TextView testTextView;
    //report
    private Button testReport;
    //compare
    private Button testCompare;

    /**
     * The base class calls this hook when the view is created.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must come before initWeight, because findViewById only finds ids in the layout set here;
        // otherwise it returns null and the setOnClickListener calls throw.
        setContentView(R.layout.act_api_test3);
        initWeight();
    }

    /**
     * This and the following lifecycle hooks are left empty, so no request is sent on load;
     * requests go out only from onClick.
     */
    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    /**
     * init weight
     */
    private void initWeight(){
        // These two buttons open other screens instead of sending requests, and onClick handles
        // them in its last two branches.
        testReport = (Button) findViewById(R.id.test_report);
        testReport.setOnClickListener(this);
        testCompare = (Button) findViewById(R.id.test_compare);
        testCompare.setOnClickListener(this);

        // This is the only output target; it gets no listener because it only displays text.
        testTextView = (TextView) findViewById(R.id.test_textview);

        // Each button registers this activity as its listener, so adding a button here also needs
        // a matching id branch in onClick, or taps on it do nothing.
        dailyRank = (Button) findViewById(R.id.daily_rank);
        dailyRank.setOnClickListener(this);
        weeklyRank = (Button) findViewById(R.id.weekly_rank);
        weeklyRank.setOnClickListener(this);
        weekendRank = (Button) findViewById(R.id.weekend_rank);
        weekendRank.setOnClickListener(this);
        monthlyRank = (Button) findViewById(R.id.monthly_rank);
        monthlyRank.setOnClickListener(this);
        yearlyRank = (Button) findViewById(R.id.yearly_rank);
        yearlyRank.setOnClickListener(this);
        historyRank = (Button) findViewById(R.id.history_rank);
        historyRank.setOnClickListener(this);
        dailySummary = (Button) findViewById(R.id.daily_summary);
        dailySummary.setOnClickListener(this);
        weeklySummary = (Button) findViewById(R.id.weekly_summary);
        weeklySummary.setOnClickListener(this);
        weekendSummary = (Button) findViewById(R.id.weekend_summary);
        weekendSummary.setOnClickListener(this);
        monthlySummary = (Button) findViewById(R.id.monthly_summary);
        monthlySummary.setOnClickListener(this);
        yearlySummary = (Button) findViewById(R.id.yearly_summary);
        yearlySummary.setOnClickListener(this);

    }

    /**
     * Tests the tapped view's id against each known id in turn; an id with no branch falls through
     * with no effect. Request branches build a GET, add fixed query parameters, attach a typed
     * listener, and enqueue. The other two branches start an activity.
     */
    @Override
    public void onClick(View view) {
        // Asks for page 1 of 20 entries for one fixed date.
        if(view.getId() == R.id.daily_rank) {
            // NetJSONManager.get builds a Request<String> for the URL; parameters are added before
            // the request is enqueued.
            Request<String> getDailyRequest = NetJSONManager.get(APIConstant.GET_DAILYRANK);
            getDailyRequest.add("date", "20160503");
            getDailyRequest.add("pageIndex", "1");
            getDailyRequest.add("pageSize", "20");
            // The generic type argument must match the class passed to add below, since that class
            // is what the reply is parsed into before onSucceed receives it.
            NetResponseListener reposneListener = new NetResponseListener<DailyRankingBean>() {
                @Override
                public void onSucceed(DailyRankingBean object) {
                    // The conditional mixes an int and a String, so the result goes through the
                    // Object overload. For example, code 1 with 20 items shows "20", and any other
                    // code shows the text "null".
                    showInTextView(object.getCode() == 1 ? object.getItems().size() : "null");
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    // e is declared as Exception, so the compiler picks the Exception overload of
                    // showInTextView rather than the Object one.
                    showInTextView(e);
                }

            };
            // Enqueues the request on the shared manager, which parses the reply into
            // DailyRankingBean and calls one of the two listener methods.
            NetJSONManager.getInstance().add(getDailyRequest, reposneListener, DailyRankingBean.class);
        }else if(view.getId() == R.id.weekly_rank){
            // Weekly ranking selects a period by year and week number instead of a date, with the
            // same paging.
            Request<String> getWeeklyRequest = NetJSONManager.get(APIConstant.GET_WEEKLYRANK);
            getWeeklyRequest.add("year", "2016");
            getWeeklyRequest.add("week", "15");
            getWeeklyRequest.add("pageIndex", "1");
            getWeeklyRequest.add("pageSize", "20");
            NetResponseListener reposneListener = new NetResponseListener<WeeklyRankingBean>() {
                @Override
                public void onSucceed(WeeklyRankingBean object) {
                    // Same display rule as the daily branch: item count when the code is 1,
                    // otherwise "null".
                    showInTextView(object.getCode() == 1 ? object.getItems().size() : "null");
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getWeeklyRequest, reposneListener, WeeklyRankingBean.class);
        }else if(view.getId() == R.id.weekend_rank){
            // Weekend ranking takes the same year and week parameters as weekly, with a different
            // week value.
            Request<String> getWeekendRequest = NetJSONManager.get(APIConstant.GET_WEEKENDRANK);
            getWeekendRequest.add("year", "2016");
            getWeekendRequest.add("week", "35");
            getWeekendRequest.add("pageIndex", "1");
            getWeekendRequest.add("pageSize", "20");
            NetResponseListener reposneListener = new NetResponseListener<WeekendRankingBean>() {
                @Override
                public void onSucceed(WeekendRankingBean object) {
                    // The weekend bean keeps its list under getData().getWeekend() rather than
                    // getItems(), so the count comes from there.
                    showInTextView(object.getCode() == 1 ? object.getData().getWeekend().size() : "null");
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getWeekendRequest, reposneListener, WeekendRankingBean.class);
        }else if(view.getId() == R.id.monthly_rank){
            // Monthly ranking selects by year and month number.
            Request<String> getMonthlyRequest = NetJSONManager.get(APIConstant.GET_MONTHLYRANK);
            getMonthlyRequest.add("year", "2016");
            getMonthlyRequest.add("month", "8");
            getMonthlyRequest.add("pageIndex", "1");
            getMonthlyRequest.add("pageSize", "20");
            NetResponseListener reposneListener = new NetResponseListener<MonthlyRankingBean>() {
                @Override
                public void onSucceed(MonthlyRankingBean object) {
                    showInTextView(object.getCode() == 1 ? object.getItems().size() : "null");
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getMonthlyRequest, reposneListener, MonthlyRankingBean.class);
        }else if(view.getId() == R.id.yearly_rank){
            // Yearly ranking needs only the year plus paging.
            Request<String> getYearlyRequest = NetJSONManager.get(APIConstant.GET_YEARLYRANK);
            getYearlyRequest.add("year", "2016");
            getYearlyRequest.add("pageIndex", "1");
            getYearlyRequest.add("pageSize", "20");
            NetResponseListener reposneListener = new NetResponseListener<YearlyRankingBean>() {
                @Override
                public void onSucceed(YearlyRankingBean object) {
                    showInTextView(object.getCode() == 1 ? object.getItems().size() : "null");
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getYearlyRequest, reposneListener, YearlyRankingBean.class);
        }else if(view.getId() == R.id.history_rank){
            // History ranking sends paging only, with no period parameter.
            Request<String> getHistoryRequest = NetJSONManager.get(APIConstant.GET_HISTORYRANK);
            getHistoryRequest.add("pageIndex", "1");
            getHistoryRequest.add("pageSize", "20");
            NetResponseListener reposneListener = new NetResponseListener<HistoryRankingBean>() {
                @Override
                public void onSucceed(HistoryRankingBean object) {
                    // As with the weekend bean, the list is nested under getData(), here in
                    // getHistory().
                    showInTextView(object.getCode() == 1 ? object.getData().getHistory().size() : "null");
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getHistoryRequest, reposneListener, HistoryRankingBean.class);
        }else if(view.getId() == R.id.daily_summary){
            // Summary requests pass a start and end bound instead of paging; here the bounds are
            // two dates.
            Request<String> getDailySummaryRequest = NetJSONManager.get(APIConstant.GET_DAILYSUMMARY);
            getDailySummaryRequest.add("startDate", "20160503");
            getDailySummaryRequest.add("endDate", "20160520");
            NetResponseListener reposneListener = new NetResponseListener<DailySummary>() {
                @Override
                public void onSucceed(DailySummary object) {
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    // On failure the exception text replaces whatever the view showed before.
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getDailySummaryRequest, reposneListener, DailySummary.class);

        }else if(view.getId() == R.id.weekly_summary){
            // Weekly summary bounds are a start and end year plus a start and end week, here weeks
            // 1 to 30 within one year.
            Request<String> getWeeklySummaryRequest = NetJSONManager.get(APIConstant.GET_WEEKLYSUMMARY);
            getWeeklySummaryRequest.add("startYear", "2016");
            getWeeklySummaryRequest.add("endYear", "2016");
            getWeeklySummaryRequest.add("startWeek", "1");
            getWeeklySummaryRequest.add("endWeek", "30");
            NetResponseListener reposneListener = new NetResponseListener<WeeklySummary>() {
                @Override
                public void onSucceed(WeeklySummary object) {
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getWeeklySummaryRequest, reposneListener, WeeklySummary.class);
        }else if(view.getId() == R.id.weekend_summary){
            // Uses the same range parameters as the weekly summary, sent to the weekend summary
            // endpoint.
            Request<String> getWeekendSummaryRequest = NetJSONManager.get(APIConstant.GET_WEEKENDSUMMARY);
            getWeekendSummaryRequest.add("startYear", "2016");
            getWeekendSummaryRequest.add("endYear", "2016");
            getWeekendSummaryRequest.add("startWeek", "1");
            getWeekendSummaryRequest.add("endWeek", "30");
            NetResponseListener reposneListener = new NetResponseListener<WeekendSummary>() {
                @Override
                public void onSucceed(WeekendSummary object) {
                    // Reads the nested weekend list, as the weekend ranking branch does, and shows
                    // its size or "null".
                    showInTextView(object.getCode() == 1 ? object.getData().getWeekend().size() : "null");
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getWeekendSummaryRequest, reposneListener, WeekendSummary.class);
        }else if(view.getId() == R.id.monthly_summary){
            // Monthly summary spans months 1 to 12 within one year.
            Request<String> getMonthlySummaryRequest = NetJSONManager.get(APIConstant.GET_MONTHLYSUMMARY);
            getMonthlySummaryRequest.add("startYear", "2016");
            getMonthlySummaryRequest.add("endYear", "2016");
            getMonthlySummaryRequest.add("startMonth", "1");
            getMonthlySummaryRequest.add("endMonth", "12");
            NetResponseListener reposneListener = new NetResponseListener<MonthlySummary>() {
                @Override
                public void onSucceed(MonthlySummary object) {
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getMonthlySummaryRequest, reposneListener, MonthlySummary.class);
        }else if(view.getId() == R.id.yearly_summary){
            // Yearly summary takes only the start and end years.
            Request<String> getYearlySummaryRequest = NetJSONManager.get(APIConstant.GET_YEARLYSUMMARY);
            getYearlySummaryRequest.add("startYear", "2016");
            getYearlySummaryRequest.add("endYear", "2016");
            NetResponseListener reposneListener = new NetResponseListener<YearlySummary>() {
                @Override
                public void onSucceed(YearlySummary object) {
                }

                @Override
                public void onFailed(String msg, Object data, Exception e, int resCode, long ms) {
                    showInTextView(e);
                }

            };
            NetJSONManager.getInstance().add(getYearlySummaryRequest, reposneListener, YearlySummary.class);
        }
        else if(view.getId() == R.id.test_report){
            // Starts the report test screen with no extras; this activity stays on the back stack.
            Intent reportIntent = new Intent(ApiTest3Activity.this, ReportTestActivity.class);
            ApiTest3Activity.this.startActivity(reportIntent);
        }
        else if(view.getId() == R.id.test_compare){
            // Reuses the local name reportIntent, which is allowed because each branch is its own
            // block; this one opens the compare test screen.
            Intent reportIntent = new Intent(ApiTest3Activity.this, CompareTestAcitity.class);
            ApiTest3Activity.this.startActivity(reportIntent);
        }
    }

    /**
     * Receives either a boxed Integer or the String "null" from the success branches; toString
     * turns it into the displayed text.
     */
    public void showInTextView(Object object){
        testTextView.setText(object.toString());
    }

    /**
     * Shows the exception's toString, which gives the class name and, when present, its message.
     */
    public void showInTextView(Exception exception){
        testTextView.setText(exception.toString());
    }

}
