/*
 * Manual test screen that sends one API request per button and prints each outcome in a single
 * TextView. onInitView sets the layout and wires seven buttons to onClick. onClick builds a
 * request through NetJSONManager.get, adds fixed parameters and queues it on the shared
 * NetJSONManager instance, passing a listener and the bean class for the response. Most success
 * callbacks turn the bean back into JSON with Gson, show it in black and log it. Failure callbacks
 * show the response code and exception in red. testTextView is the only output and every callback
 * writes to it, so each displayed result replaces the one before.
 */
package com.dravenix.pro.test;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.CompanyFilmOgraohiesBean;
import com.dravenix.pro.bean.CompanySummaryBean;
import com.dravenix.pro.bean.FeedBackBean;
import com.dravenix.pro.bean.ReportListBean;
import com.dravenix.pro.bean.SearchSuggestBean;
import com.dravenix.pro.bean.YearlyBoxOfficeSummaryBean;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

public class ApiTest5Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Used for both android.util.Log and LogManager calls, so all output from this screen can be
     * filtered under one tag.
     */
    private static final String TAG = "MtimeProNet";
    /**
     * Assigned in initView and written by every network callback, so it must be bound before any
     * button can be clicked.
     */
    private TextView testTextView;
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The layout must be set before initView, whose findViewById lookups would otherwise
        // return null.
        setContentView(R.layout.act_api_test5);
        initView();
    }

    private void initView(){
        testTextView = (TextView) findViewById(R.id.test_textview);
        findViewById(R.id.btn_box_office_summary).setOnClickListener(this);
        findViewById(R.id.btn_film_ographies).setOnClickListener(this);
        findViewById(R.id.btn_commany_summary).setOnClickListener(this);
        findViewById(R.id.btn_search_suggest).setOnClickListener(this);
        findViewById(R.id.btn_report_list).setOnClickListener(this);
        findViewById(R.id.btn_report_download).setOnClickListener(this);
        findViewById(R.id.btn_feed_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch handles one button id. An id that matches none of them falls through and
        // sends nothing.
        int id = v.getId();
        if (id == R.id.btn_box_office_summary) {
                // This endpoint gets no parameters. The request only runs once it is queued with
                // add on the shared manager below.
                Request<String> re = NetJSONManager.get(APIConstant.GET_YEAYLY_BOX_OFFICE_SUMMARY);
                NetJSONManager.getInstance().add(re, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object successObj) {
                        // The cast matches the class passed as the last argument to add,
                        // YearlyBoxOfficeSummaryBean.class. The same pairing is kept in every
                        // branch that casts.
                        YearlyBoxOfficeSummaryBean yearlyBoxOfficeSummaryBean = (YearlyBoxOfficeSummaryBean) successObj;
                        // Re-serializing with Gson shows the fields the bean holds, not the raw
                        // response body.
                        Gson gson = new Gson();
                        String result = gson.toJson(yearlyBoxOfficeSummaryBean);
                        // The color is reset to black because an earlier failure may have left the
                        // shared view red.
                        testTextView.setTextColor(Color.BLACK);
                        testTextView.setText(result);
                        Log.d(TAG, result);
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        testTextView.setTextColor(Color.RED);
                        // The code and exception are joined into one line; a 404 with exception e,
                        // for example, reads "resCode=404,message=" followed by e.toString().
                        testTextView.setText("resCode=" + responseCode + ",message=" + exception.toString());
                        LogManager.d(TAG, "resCode=" + responseCode + ",message=" + exception.toString());
                    }
                } , YearlyBoxOfficeSummaryBean.class);
        } else if (id == R.id.btn_film_ographies) {
                Request<String> req = NetJSONManager.get(APIConstant.GET_FILM_OGRAPHIES);
                // All four query parameters are fixed test values; a different company or page
                // needs a code change.
                req.add("companyId", 23226);
                req.add("pageIndex", 1);
                req.add("sortType", 1);
                req.add("companyType", 1);
                NetJSONManager.getInstance().add(req, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object successObj) {
                        CompanyFilmOgraohiesBean companyFilmOgraohiesBean = (CompanyFilmOgraohiesBean) successObj;
                        Gson gson = new Gson();
                        String result = gson.toJson(companyFilmOgraohiesBean);
                        testTextView.setTextColor(Color.BLACK);
                        testTextView.setText(result);
                        Log.d(TAG, result);
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        testTextView.setTextColor(Color.RED);
                        testTextView.setText("resCode=" + responseCode + ",message=" + exception.toString());
                        LogManager.d(TAG, "resCode=" + responseCode + ",message=" + exception.toString());
                    }
                } , CompanyFilmOgraohiesBean.class);
        } else if (id == R.id.btn_commany_summary) {
                // Only companyId is sent, with the same fixed value as the filmography request.
                Request<String> r = NetJSONManager.get(APIConstant.GET_COMPANY_SUMMARY);
                r.add("companyId", 23226);
                NetJSONManager.getInstance().add(r, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object successObj) {
                        CompanySummaryBean companySummaryBean = (CompanySummaryBean) successObj;
                        Gson gson = new Gson();
                        String result = gson.toJson(companySummaryBean);
                        testTextView.setTextColor(Color.BLACK);
                        testTextView.setText(result);
                        Log.d(TAG, result);
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        testTextView.setTextColor(Color.RED);
                        testTextView.setText("resCode=" + responseCode + ",message=" + exception.toString());
                        LogManager.d(TAG, "resCode=" + responseCode + ",message=" + exception.toString());
                    }
                } , CompanySummaryBean.class);
        } else if (id == R.id.btn_search_suggest) {
                Request<String> request = NetJSONManager.get(APIConstant.GET_SEARCH_SUGGEST);
                // A fixed search keyword is sent, so every click queries the same term.
                request.add("keyWord", "永远");
                NetJSONManager.getInstance().add(request, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object successObj) {
                        SearchSuggestBean searchSuggestBean = (SearchSuggestBean) successObj;
                        Gson gson = new Gson();
                        String result = gson.toJson(searchSuggestBean);
                        testTextView.setTextColor(Color.BLACK);
                        testTextView.setText(result);
                        Log.d(TAG, result);
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        testTextView.setTextColor(Color.RED);
                        testTextView.setText("resCode=" + responseCode + ",message=" + exception.toString());
                        LogManager.d(TAG, "resCode=" + responseCode + ",message=" + exception.toString());
                    }
                } , SearchSuggestBean.class);
        } else if (id == R.id.btn_report_list) {

                // No parameters are added, so the endpoint's default list is requested.
                Request<String> reportList = NetJSONManager.get(APIConstant.GET_REPORT_LIST);
                NetJSONManager.getInstance().add(reportList, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object successObj) {
                        ReportListBean reportListBean = (ReportListBean) successObj;
                        Gson gson = new Gson();
                        String result = gson.toJson(reportListBean);
                        testTextView.setTextColor(Color.BLACK);
                        testTextView.setText(result);
                        Log.d(TAG, result);
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        testTextView.setTextColor(Color.RED);
                        testTextView.setText("resCode=" + responseCode + ",message=" + exception.toString());
                        LogManager.d(TAG, "resCode=" + responseCode + ",message=" + exception.toString());
                    }
                }, ReportListBean.class);
        } else if (id == R.id.btn_report_download) {
                Request<String> reportDown = NetJSONManager.get(APIConstant.GET_REPORT_DOWN_LOAD);
                // Fixed report id for the download test.
                reportDown.add("id", 12);
                // No bean class is passed here, so the listener never casts the result.
                NetJSONManager.getInstance().add(reportDown, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object successObj) {
                        // On success this branch only logs. String concatenation prints "obj:null"
                        // for a null result, and the TextView keeps its previous text and color.
                        Log.d(TAG, "obj:"+successObj);
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // Java picks the showInTextView(Exception) overload because the argument's
                        // static type is Exception. Only the text is set, so the color stays
                        // whatever the last result left.
                        showInTextView(exception);
                    }
                }, null);
        } else if (id == R.id.btn_feed_back) {
                // Four fixed form fields are sent: title, name, email and content.
                Request<String> feedBack = NetJSONManager.get(APIConstant.GET_FEED_BACK);
                feedBack.add("title", "wo");
                feedBack.add("name", "tester");
                feedBack.add("email", "tester@mail.example");
                feedBack.add("content", "我要反馈问题");
                NetJSONManager.getInstance().add(feedBack, new NetResponseListener() {
                    @Override
                    public void onSucceed(Object successObj) {
                        FeedBackBean feedBackBean = (FeedBackBean) successObj;
                        Gson gson = new Gson();
                        String result = gson.toJson(feedBackBean);
                        testTextView.setTextColor(Color.BLACK);
                        testTextView.setText(result);
                        Log.d(TAG, result);
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        testTextView.setTextColor(Color.RED);
                        testTextView.setText("resCode=" + responseCode + ",message=" + exception.toString());
                        LogManager.d(TAG, "resCode=" + responseCode + ",message=" + exception.toString());
                    }
                }, FeedBackBean.class);
        }
    }

    /**
     * Writes any object's toString into the output view without changing its color; a null
     * argument throws NullPointerException.
     */
    public void showInTextView(Object object){
        testTextView.setText(object .toString());
    }

    /**
     * The more specific overload for exceptions, chosen over the Object version whenever the
     * argument is typed as Exception.
     */
    public void showInTextView(Exception exception){
        testTextView.setText(exception .toString());
    }

    /**
     * These BaseActivity hooks are left empty; all setup happens in onInitView.
     */
    @Override
    protected void reloadView() {

    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

}
