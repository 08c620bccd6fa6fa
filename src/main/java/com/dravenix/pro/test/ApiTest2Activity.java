/*
 * Test screen that sends one fixed HTTP GET request per button to the API endpoints and prints
 * each reply in a single text view. onInitView inflates the layout and calls onInitEvent, which
 * builds one shared click listener and one response listener per endpoint. onInitView then
 * attaches that click listener to every button. On a click, the listener picks a branch by view
 * ID, builds a request with hard-coded parameters, and queues it on the NetJSONManager singleton
 * with a bean class and the matching response listener. Each response listener forwards to
 * showSuccessData (reply as JSON in black) or showFailedMessage (code and exception in red), and
 * both also write to the log.
 */
package com.dravenix.pro.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.AwardsBean;
import com.dravenix.pro.bean.BoxOfficeCityBean;
import com.dravenix.pro.bean.BoxOfficeDailyBean;
import com.dravenix.pro.bean.CalendarDetailsBean;
import com.dravenix.pro.bean.CalendarSummaryBean;
import com.dravenix.pro.bean.CompanyDetailBean;
import com.dravenix.pro.bean.CompanyListBean;
import com.dravenix.pro.bean.CreditsBean;
import com.dravenix.pro.bean.CurrencyRateBean;
import com.dravenix.pro.bean.FilmOgraphiesBean;
import com.dravenix.pro.bean.MovieAwardsBean;
import com.dravenix.pro.bean.MovieDetailBean;
import com.dravenix.pro.bean.NewsDetailBean;
import com.dravenix.pro.bean.NewsListBean;
import com.dravenix.pro.bean.PersonDetailBean;
import com.dravenix.pro.bean.PersonRankListBean;
import com.dravenix.pro.bean.SearchBean;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

/**
 * 作为界面模拟测试使用，对API相关接口进行测试
 */
public class ApiTest2Activity extends BaseActivity {

    /**
     * Log tag used by showFailedMessage and showSuccessData; the LogManager.e call in the
     * rank-list listener does not pass it.
     */
    private static final String TAG = "MtimeProNet";
    /**
     * Single output view; each reply overwrites whatever the previous one wrote, so with several
     * requests in flight the last callback to run decides what is shown.
     */
    private TextView testApi;//测试显示
    /**
     * One response listener per endpoint, all assigned in onInitEvent; every one except the daily
     * box-office listener is raw-typed, so its onSucceed receives Object and any cast to a bean
     * type must happen inside the listener.
     */
    private NetResponseListener awardsResponseListener;
    private NetResponseListener newsListResponseListener;
    private NetResponseListener filmOrgResponseListener;
    private NetResponseListener newsDetailResponseListener;
    private NetResponseListener companyDetailResponseListener;
    private NetResponseListener personDetailResponseListener;
    private NetResponseListener searchResponseListener;
    private NetResponseListener personRankListResponseListener;
    private NetResponseListener movieDetailResponseListener;
    /**
     * The only typed listener: its onSucceed takes BoxOfficeDailyBean directly, matching the class
     * passed with the daily request.
     */
    private NetResponseListener<BoxOfficeDailyBean> officeBoxDailyResponseListener;
    /**
     * The weekend and weekly requests also pass BoxOfficeDailyBean.class, but these two listeners
     * stay raw-typed and only forward the response to showSuccessData.
     */
    private NetResponseListener officeBoxWeekendResponseListener;
    private NetResponseListener officeBoxWeeklyResponseListener;
    private NetResponseListener officeBoxCityResponseListener;
    private NetResponseListener creditsResponseListener;
    private NetResponseListener companyListResponseListener;
    private NetResponseListener movieAwardsResponseListener;
    private NetResponseListener currencyRateResponseListener;
    private NetResponseListener calendarSummaryResponseListener;
    private NetResponseListener calendarDetailsResponseListener;
    /**
     * Shared click handler for all buttons; it stays null until onInitEvent assigns it.
     */
    private View.OnClickListener onClickListener;

    /**
     * No fields are set up here; every listener is built later, from onInitView through
     * onInitEvent.
     */
    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_api_test2);
        // onInitEvent must run before the setOnClickListener calls below, because they read the
        // onClickListener field; if it ran later, every button would be given null and clicks
        // would send nothing.
        onInitEvent();
        // testApi can be assigned after onInitEvent because the listeners only read it inside
        // callbacks, and those run after a request is queued from a click.
        testApi = (TextView) findViewById(R.id.testAPI);
        // All nineteen buttons share one listener, which tells them apart by view ID, so any ID
        // wired here needs a matching branch in onClick or its click does nothing.
        findViewById(R.id.get_awards).setOnClickListener(onClickListener);
        findViewById(R.id.get_news).setOnClickListener(onClickListener);
        findViewById(R.id.get_filmOgraphies).setOnClickListener(onClickListener);
        findViewById(R.id.get_newsDetail).setOnClickListener(onClickListener);
        findViewById(R.id.get_companyDetail).setOnClickListener(onClickListener);
        findViewById(R.id.get_personDetail).setOnClickListener(onClickListener);
        findViewById(R.id.searchKeyWord).setOnClickListener(onClickListener);
        findViewById(R.id.rankList).setOnClickListener(onClickListener);
        findViewById(R.id.movieDetail).setOnClickListener(onClickListener);
        findViewById(R.id.movieDaily).setOnClickListener(onClickListener);
        findViewById(R.id.movieWeekend).setOnClickListener(onClickListener);
        findViewById(R.id.movieWeekly).setOnClickListener(onClickListener);
        findViewById(R.id.movieCity).setOnClickListener(onClickListener);
        findViewById(R.id.movieCredits).setOnClickListener(onClickListener);
        findViewById(R.id.movieCompanyList).setOnClickListener(onClickListener);
        findViewById(R.id.movieAward).setOnClickListener(onClickListener);
        findViewById(R.id.rate).setOnClickListener(onClickListener);
        findViewById(R.id.calendarDetails).setOnClickListener(onClickListener);
        findViewById(R.id.calendarSummary).setOnClickListener(onClickListener);
    }

    /**
     * Builds the click listener and all per-endpoint response listeners; it only assigns fields
     * and sends no request itself, and it must finish before the buttons are wired in onInitView.
     */
    private void onInitEvent() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first branch whose ID matches wins; an ID with no branch falls through the
                // chain and nothing is sent.
                int id = v.getId();
                if (id == R.id.get_awards) {
                    // Every branch follows the same steps: create a GET request from the endpoint
                    // constant, add query parameters with fixed test values, then queue it with
                    // its listener and a bean class. The cast in the rank-list listener relies on
                    // the listener receiving an instance of that class.
                    Request<String> request = NetJSONManager.get(APIConstant.GET_AWARDS);
                    request.add("pId", 1);
                    NetJSONManager.getInstance().add(request, awardsResponseListener, AwardsBean.class);
                } else if (id == R.id.get_awards) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_AWARDS);
                    request.add("pId", 1);
                    NetJSONManager.getInstance().add(request, awardsResponseListener, AwardsBean.class);
                } else if (id == R.id.get_news) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_NEWSLIST);
                    // pTime is sent in whole seconds: milliseconds are divided by 1000 with
                    // integer division, so 12,345 ms becomes 12.
                    long pTime = System.currentTimeMillis() / 1000;
                    request.add("pTime", pTime);
                    // Only the time and page size are sent here; no pageIndex is added, unlike the
                    // paged branches below.
                    request.add("pageSize", 10);
                    NetJSONManager.getInstance().add(request, newsListResponseListener, NewsListBean.class);
                } else if (id == R.id.get_filmOgraphies) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_FILMORGRAPHIES);
                    // Uses the same personId value as the person-detail branch further down.
                    request.add("personId", 906007);
                    // proType is sent as -1, the same value the rank-list branch sends for pro.
                    request.add("proType", -1);
                    // Paging starts at index 1 here and in the other paged branches, with a page
                    // size of 5 in this one.
                    request.add("pageIndex", 1);
                    request.add("field", 1);
                    request.add("sorted", 1);
                    request.add("pageSize", 5);
                    NetJSONManager.getInstance().add(request, filmOrgResponseListener, FilmOgraphiesBean.class);
                } else if (id == R.id.get_newsDetail) {
                    // This branch and the company- and person-detail branches each send a single
                    // ID parameter with no paging.
                    Request<String> request = NetJSONManager.get(APIConstant.GET_NEWS_DETAIL);
                    request.add("newsId", 1235104);
                    NetJSONManager.getInstance().add(request, newsDetailResponseListener, NewsDetailBean.class);
                } else if (id == R.id.get_companyDetail) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_COMPANY_DETAIL);
                    request.add("companyId", 25878);
                    NetJSONManager.getInstance().add(request, companyDetailResponseListener, CompanyDetailBean.class);
                } else if (id == R.id.get_personDetail) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_PERSON_DETAIL);
                    request.add("personId", 906007);
                    NetJSONManager.getInstance().add(request, personDetailResponseListener, PersonDetailBean.class);
                } else if (id == R.id.searchKeyWord) {
                    Request<String> request = NetJSONManager.get(APIConstant.SEARCH);
                    // The keyword is a fixed non-ASCII string passed as-is to request.add.
                    request.add("keyWord", "成龙");
                    NetJSONManager.getInstance().add(request, searchResponseListener, SearchBean.class);
                } else if (id == R.id.rankList) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_PERSON_RANKLIST);
                    // Rank-list page 1 with 20 entries, the largest page size of any branch.
                    request.add("pro", -1);
                    request.add("pageIndex", 1);
                    request.add("pageSize", 20);
                    NetJSONManager.getInstance().add(request, personRankListResponseListener, PersonRankListBean.class);
                } else if (id == R.id.movieDetail) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_DETAIL);
                    // The same movieId value is reused by the credits and company-list branches.
                    request.add("movieId", 41867);
                    NetJSONManager.getInstance().add(request, movieDetailResponseListener, MovieDetailBean.class);
                } else if (id == R.id.movieDaily) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_DIALY);
                    // The daily, weekend and weekly branches send identical parameters and the
                    // same bean class; they differ only in endpoint and listener.
                    request.add("movieId", 10411);
                    request.add("pageIndex", 1);
                    request.add("pageSize", 5);
                    // The listener here is typed for BoxOfficeDailyBean, so the bean class passed
                    // alongside must stay consistent with that type.
                    NetJSONManager.getInstance().add(request, officeBoxDailyResponseListener, BoxOfficeDailyBean.class);
                } else if (id == R.id.movieWeekend) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_BOXOFFICE_WEEKEND);
                    request.add("movieId", 10411);
                    request.add("pageIndex", 1);
                    request.add("pageSize", 5);
                    NetJSONManager.getInstance().add(request, officeBoxWeekendResponseListener, BoxOfficeDailyBean.class);
                } else if (id == R.id.movieWeekly) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_BOXOFFICE_WEEKLY);
                    request.add("movieId", 10411);
                    request.add("pageIndex", 1);
                    request.add("pageSize", 5);
                    NetJSONManager.getInstance().add(request, officeBoxWeeklyResponseListener, BoxOfficeDailyBean.class);
                } else if (id == R.id.movieCity) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_BOXOFFICE_CITY);
                    // The city breakdown uses a different movieId from the other box-office
                    // branches and sends no paging parameters.
                    request.add("movieId", 225721);
                    NetJSONManager.getInstance().add(request, officeBoxCityResponseListener, BoxOfficeCityBean.class);
                } else if (id == R.id.movieCredits) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_CREDITS);
                    request.add("movieId", 41867);
                    NetJSONManager.getInstance().add(request, creditsResponseListener, CreditsBean.class);
                } else if (id == R.id.movieCompanyList) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_COMPANYLIST);
                    request.add("movieId", 41867);
                    NetJSONManager.getInstance().add(request, companyListResponseListener, CompanyListBean.class);
                } else if (id == R.id.movieAward) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_AWARD);
                    request.add("movieId", 123456);
                    NetJSONManager.getInstance().add(request, movieAwardsResponseListener, MovieAwardsBean.class);
                } else if (id == R.id.rate) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_CURRENCY_RATE);
                    // targetDate is added as an int, not a String; the calendar-details branch
                    // sends the same value.
                    request.add("targetDate", 20160909);
                    request.add("type", 1);
                    NetJSONManager.getInstance().add(request, currencyRateResponseListener, CurrencyRateBean.class);
                } else if (id == R.id.calendarDetails) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_CALENDARDETAILS);
                    request.add("targetDate", 20160909);
                    request.add("country", 1);
                    NetJSONManager.getInstance().add(request, calendarDetailsResponseListener, CalendarDetailsBean.class);
                } else if (id == R.id.calendarSummary) {
                    Request<String> request = NetJSONManager.get(APIConstant.GET_CALENDARSUMMARY);
                    // startDate is the smaller of the two int values, so the pair is sent in
                    // ascending order.
                    request.add("startDate", 20160907);
                    request.add("endDate", 20160909);
                    NetJSONManager.getInstance().add(request, calendarSummaryResponseListener, CalendarSummaryBean.class);
                }
            }
        };
        // The response listeners below differ only in which field holds them. onSucceed renders
        // the response, and onFailed renders the status code and exception while ignoring the url,
        // tag and timing arguments.
        awardsResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        newsListResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        filmOrgResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        newsDetailResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        companyDetailResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        personDetailResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        searchResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        personRankListResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                // The cast assumes the manager delivers a PersonRankListBean, as requested with
                // PersonRankListBean.class; any other type throws ClassCastException here, and a
                // null response fails at bean.toString().
                PersonRankListBean bean = (PersonRankListBean) response;
                showSuccessData(response);
                // Logged at error level without the shared TAG, after the text view has already
                // been updated.
                LogManager.e("PersonRankListBean  " + bean.toString());
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        movieDetailResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        // Typed as BoxOfficeDailyBean so onSucceed gets the bean without a cast, though it still
        // passes it on as Object.
        officeBoxDailyResponseListener = new NetResponseListener<BoxOfficeDailyBean>() {
            @Override
            public void onSucceed(BoxOfficeDailyBean response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        officeBoxWeekendResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        officeBoxWeeklyResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        officeBoxCityResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        creditsResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        companyListResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        movieAwardsResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        currencyRateResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        calendarDetailsResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
        calendarSummaryResponseListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                showSuccessData(response);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                showFailedMessage(responseCode, e);
            }
        };
    }

    /**
     * 测试失败
     *
     * @param responseCode
     * @param e
     */
    private void showFailedMessage(int responseCode, Exception e) {
        // Red marks a failure; showSuccessData sets black again, so the color always matches the
        // latest reply shown.
        testApi.setTextColor(Color.RED);
        // Produces text like resCode=404,message=<exception text>; e must not be null, because
        // toString is called on it here and again in the log line.
        testApi.setText("resCode=" + responseCode + ",message=" + e.toString());
        LogManager.d(TAG, "resCode=" + responseCode + ",message=" + e.toString());
    }

    /**
     * 测试成功
     *
     * @param response
     */
    private void showSuccessData(Object response) {
        // A new Gson is created on each call and serializes the bean's fields back to JSON, so the
        // view shows the parsed bean rather than the raw server text; a null response becomes the
        // text null.
        String data = new Gson().toJson(response);
        testApi.setTextColor(Color.BLACK);
        // The new text replaces the previous reply entirely, just as a failure message does.
        testApi.setText(data);
        LogManager.d(TAG, data);
    }

    /**
     * This and the hooks below are left empty, so nothing is requested or loaded on lifecycle
     * events; requests go out only from button clicks.
     */
    @Override
    protected void onRequestData() {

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


}
