/*
 * Shows a side-by-side comparison of the films whose ids arrive in the "film_ids" intent extra: a
 * horizontal list of per-film summary cards above a box-office line chart with daily and weekly
 * tabs. onRequestData selects the daily tab and starts two requests, one for daily gross and one
 * for film summaries. The summary response is turned into ShowDownResultBean items, and then the
 * list adapter is created. Each gross response is cached in a field and turned into
 * GrossChartView.ChartData by a matching show method. Tab clicks reuse a cached response when one
 * exists and request it otherwise; lastSelectId makes a repeated tap on the current tab a no-op.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.charting.data.Entry;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ShowDownGrossDailyBean;
import com.dravenix.pro.bean.ShowDownGrossWeeklyBean;
import com.dravenix.pro.bean.ShowDownResultBean;
import com.dravenix.pro.bean.ShowDownSummaryBean;
import com.dravenix.pro.cn.adapter.ShowDownResultAdapterCn;
import com.dravenix.pro.cn.grossChartView.GrossChartView;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowDownResultActivity extends BaseActivity implements View.OnClickListener {

    // Tab
    private TextView tabBoxofficeDaily, tabBoxofficeWeekly;
    /**
     * Holds both tab TextViews so displaySelectView can walk them and set selection and text color
     * for each.
     */
    private ArrayList<TextView> tvList = new ArrayList<>();
    /**
     * Starts as the daily tab id, matching onRequestData marking daily as selected, so tapping
     * daily first does nothing.
     */
    private int lastSelectId = R.id.tab_boxoffice_daily;
    // RecyclerView
    private RecyclerView resultRecyclerview;
    private ShowDownResultAdapterCn resultAdapter;
    /**
     * Filled by the summary response; the adapter that reads it is only created afterwards in
     * initDate.
     */
    private ArrayList<ShowDownResultBean> showdownList = new ArrayList<>();
    // 表格
    private GrossChartView grossChartView;
    /**
     * Set only after a daily response passes the emptiness checks, so a non-null value always has
     * items in every series and can be redrawn without another request.
     */
    private ShowDownGrossDailyBean darilyGrossBean;
    /**
     * Set only when the first weekly series has items; reused by the weekly tab instead of
     * requesting again.
     */
    private ShowDownGrossWeeklyBean weeklyGrossBean;
    // 其它
    private String filmIDs;
    /**
     * tabView is hidden whenever daily data is missing or fails, which also removes the tabs;
     * weekEmpty is shown in place of the chart when weekly data is empty.
     */
    private View tabView,
            weekEmpty;

    @Override
    protected void onInitVariable() {
        // Passed unchanged as the "movieIds" parameter of all three requests.
        filmIDs = getIntent().getStringExtra("film_ids");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below and in the init helpers.
        setContentView(R.layout.act_compare_showdown_result);
        initTitle();
        initTab();
        grossChartView = (GrossChartView) findViewById(R.id.compare_result_legend);
        tabView = (View) findViewById(R.id.showdown_result_tab_view);
        weekEmpty = (View) findViewById(R.id.showdown_result_week_empty);
        // Only the layout manager is set here; the adapter is attached later by initDate once
        // summaries arrive.
        initRecycler();
    }

    /**
     * 请求日票房数据
     */
    private void requestDailyGross() {
        // Each callback below dismisses this dialog, on success and on failure alike.
        DialogUtils.showLoadingDialog(this, false);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHOWDOWN_GROSS_DAILY);
        request.add("movieIds", filmIDs);
        NetResponseListener<ShowDownGrossDailyBean> listener = new NetResponseListener<ShowDownGrossDailyBean>() {

            @Override
            public void onSucceed(ShowDownGrossDailyBean daily) {
                DialogUtils.dismissLoadingDialog();
                grossChartView.setVisibility(View.VISIBLE);
                tabView.setVisibility(View.VISIBLE);
                // The outer test requires the first series to have items; the loop then requires
                // every series to have items. Example: two films where the second has an empty
                // list, so the chart and the tabs are hidden and nothing is cached.
                if (daily != null && daily.getGrossStatistics() != null && daily.getGrossStatistics().size() != 0
                        && daily.getGrossStatistics().get(0).getGrossItems() != null && daily.getGrossStatistics().get(0).getGrossItems().size() != 0) {
                    for (ShowDownGrossDailyBean.GrossStatisticsBean grossStatisticsBean : daily.getGrossStatistics()) {
                        if (grossStatisticsBean.getGrossItems() == null || grossStatisticsBean.getGrossItems().size() == 0) {
                            grossChartView.setVisibility(View.GONE);
                            tabView.setVisibility(View.GONE);
                            return;
                        }
                    }
                    // Already guaranteed non-null by the outer test; the response is cached before
                    // drawing so a later daily tab tap can redraw without a request.
                    if (daily != null) {
                        darilyGrossBean = daily;
                        showDailyGrossChart(darilyGrossBean);
                    }
                } else {
                    grossChartView.setVisibility(View.GONE);
                    tabView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // A failed daily request hides both the chart and the tab row, so there is no
                // retry path from this screen for the chart.
                grossChartView.setVisibility(View.GONE);
                tabView.setVisibility(View.GONE);
            }
        };
        NetJSONManager.getInstance().add(request, listener, ShowDownGrossDailyBean.class, hashCode());
    }

    /**
     * 请求周票房数据
     */
    private void requestWeekGross() {
        DialogUtils.showLoadingDialog(this, false);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHOWDOWN_GROSS_WEEKLY);
        request.add("movieIds", filmIDs);
        NetResponseListener<ShowDownGrossWeeklyBean> listener = new NetResponseListener<ShowDownGrossWeeklyBean>() {

            @Override
            public void onSucceed(ShowDownGrossWeeklyBean weekly) {
                DialogUtils.dismissLoadingDialog();
                // Only the first series is checked here; later series with null items are handled
                // inside showWeeklyGrossChart, which gives them an empty point list.
                if (weekly != null && weekly.getGrossStatistics() != null && weekly.getGrossStatistics().size() != 0
                        && weekly.getGrossStatistics().get(0).getGrossItems() != null && weekly.getGrossStatistics().get(0).getGrossItems().size() != 0) {
                    if (weekly != null) {
                        weeklyGrossBean = weekly;
                        showWeeklyGrossChart(weeklyGrossBean);
                    }
                } else {
                    // The daily tab branch of onClick undoes this by making the chart visible and
                    // hiding weekEmpty again.
                    grossChartView.setVisibility(View.GONE);
                    weekEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // The failure layout retries only the weekly request, leaving the summary and
                // daily data as they are.
                DialogUtils.showLoadingFailedLayout(ShowDownResultActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestWeekGross();
                    }
                });
            }
        };
        NetJSONManager.getInstance().add(request, listener, ShowDownGrossWeeklyBean.class, hashCode());
    }

    /**
     * 根据数据绘制周票房曲线
     */
    private void showWeeklyGrossChart(ShowDownGrossWeeklyBean data) {
        // Builds one series per film, keyed by its Chinese title. x is order - 1, so orders start
        // at 0, and y is grossRmb / unitValue. Example: order 1, grossRmb 250000000, unitValue
        // 10000000 gives Entry(0, 25.0).
        HashMap<String, ArrayList<Entry>> chartValue = new HashMap<>();
        GrossChartView.ChartData chartData = new GrossChartView.ChartData();
        chartData.setYMinValue(0f);
        chartData.setXMinValue(0f);
        Map<Integer, String> weeklyXlabels = new HashMap<>();
        // Tips are keyed by the scaled y value, so two points with the same value, even from
        // different films, share one entry and the later one wins.
        Map<Float, String> weeklyTips = new HashMap<Float, String>();

        // Returning here leaves the chart showing whatever it last drew.
        if (data.getCoordinate() == null) {
            return;
        }

        ArrayList<String> filmNames = new ArrayList<>();
        ShowDownGrossWeeklyBean.CoordinateBean.RmbCoordinateBean rmbCoordinate = data.getCoordinate().getRmbCoordinate();
        // Series are keyed by title in chartValue, so two films with the same titleCn end up as
        // one map entry holding the later film's points.
        String[] types = new String[data.getGrossStatistics().size()];
        int maxCount = 0;
        Entry v1;
        for (int i = 0; i < data.getGrossStatistics().size(); i++) {
            types[i] = data.getGrossStatistics().get(i).getTitleCn();
            filmNames.add(data.getGrossStatistics().get(i).getTitleCn());
            ArrayList<Entry> itemValues = new ArrayList<>();

            ShowDownGrossWeeklyBean.GrossStatisticsBean gross = data.getGrossStatistics().get(i);
            if (gross.getGrossItems() == null) {
                chartValue.put(types[i], itemValues);
                continue;
            }
            // maxCount is the longest series length, used for both the x maximum and the x label
            // count. Example: series of 7 and 5 weeks give 7.
            if (gross.getGrossItems().size() > maxCount) {
                maxCount = gross.getGrossItems().size();
            }
            for (int m = 0; m < gross.getGrossItems().size(); m++) {
                ShowDownGrossWeeklyBean.GrossStatisticsBean.GrossItemsBean item = gross.getGrossItems().get(m);
                float mVal = (float) ((double) item.getGrossRmb() / (double) rmbCoordinate.getUnitValue());
                v1 = new Entry(item.getOrder() - 1, mVal);
                // Labels are shared across films by x index; when films disagree on the label for
                // an index, the later film's label stays.
                weeklyXlabels.put(item.getOrder() - 1, item.getAbscissaCnShow());
                weeklyTips.put(mVal, item.getGrossRmbShow());
                itemValues.add(v1);
            }

            chartValue.put(types[i], itemValues);
        }
        chartData.setXMaxValue(maxCount);
        chartData.setXLabelCount(maxCount);
        chartData.setUnit(rmbCoordinate.getUnitLabel());
        // The axis maximum is scaled by the same unitValue as the points so they line up. Example:
        // maxValue 500000000 / unitValue 100000000 = 5.0.
        chartData.setYMaxValue((float) rmbCoordinate.getMaxValue() / rmbCoordinate.getUnitValue());
        chartData.setTypes(types);
        chartData.setPointValues(chartValue);
        chartData.setxLabelValue(weeklyXlabels);
        // Number of y labels is maxValue / gap plus one, so both 0 and the max get a label.
        // Example: 500000000 / 100000000 = 5, giving 6 labels. The int cast drops any fraction.
        chartData.setYLabelCount((int) (rmbCoordinate.getMaxValue() / rmbCoordinate.getGap()) + 1);
        // The gap is scaled by unitValue like the points, so grid lines match the plotted values.
        chartData.setYGap((float) rmbCoordinate.getGap() / rmbCoordinate.getUnitValue());
        chartData.setUnitValue(rmbCoordinate.getUnitValue());

        // All chart data is set first and refreshTips runs last, after tips, values and names are
        // in place.
        grossChartView.setChartTitle("票房");
        grossChartView.setTipsMap(weeklyTips);
        grossChartView.setLineChartValue(chartData);
        grossChartView.setFilmNames(filmNames);
        grossChartView.refreshTips();
    }

    /**
     * 根据数据绘制日票房曲线
     */
    private void showDailyGrossChart(ShowDownGrossDailyBean data) {
        // Same conversion as showWeeklyGrossChart. Here grossItems is read without a null check,
        // which holds because requestDailyGross only calls this after every series passed the
        // non-empty check, and onClick only passes that cached bean.
        HashMap<String, ArrayList<Entry>> chartValue = new HashMap<>();
        GrossChartView.ChartData chartData = new GrossChartView.ChartData();
        chartData.setYMinValue(0f);
        chartData.setXMinValue(0f);
        Map<Integer, String> dailyXlabels = new HashMap<>();
        Map<Float, String> dailyTips = new HashMap<Float, String>();

        if (data.getCoordinate() == null) {
            return;
        }

        ArrayList<String> filmNames = new ArrayList<>();
        // Example with the same numbers as the weekly chart: day order 3 with grossRmb 50000000
        // and unitValue 10000000 becomes Entry(2, 5.0).
        ShowDownGrossDailyBean.CoordinateBean.RmbCoordinateBean rmbCoordinate = data.getCoordinate().getRmbCoordinate();
        String[] types = new String[data.getGrossStatistics().size()];
        int maxCount = 0;
        Entry v1;
        for (int i = 0; i < data.getGrossStatistics().size(); i++) {
            types[i] = data.getGrossStatistics().get(i).getTitleCn();
            filmNames.add(data.getGrossStatistics().get(i).getTitleCn());
            ArrayList<Entry> itemValues = new ArrayList<>();

            ShowDownGrossDailyBean.GrossStatisticsBean gross = data.getGrossStatistics().get(i);
            if (gross.getGrossItems().size() > maxCount) {
                maxCount = gross.getGrossItems().size();
            }
            for (int m = 0; m < gross.getGrossItems().size(); m++) {
                ShowDownGrossDailyBean.GrossStatisticsBean.GrossItemsBean item = gross.getGrossItems().get(m);
                float mVal = (float) ((double) item.getGrossRmb() / (double) rmbCoordinate.getUnitValue());
                v1 = new Entry(item.getOrder() - 1, mVal);
                dailyXlabels.put(item.getOrder() - 1, item.getAbscissaCnShow());
                dailyTips.put(mVal, item.getGrossRmbShow());
                itemValues.add(v1);
            }

            chartValue.put(types[i], itemValues);
        }
        chartData.setXMaxValue(maxCount);
        chartData.setXLabelCount(maxCount);
        chartData.setUnit(rmbCoordinate.getUnitLabel());
        chartData.setYMaxValue((float) rmbCoordinate.getMaxValue() / rmbCoordinate.getUnitValue());
        chartData.setTypes(types);
        chartData.setPointValues(chartValue);
        chartData.setxLabelValue(dailyXlabels);
        chartData.setYLabelCount((int) (rmbCoordinate.getMaxValue() / rmbCoordinate.getGap()) + 1);
        chartData.setYGap((float) rmbCoordinate.getGap() / rmbCoordinate.getUnitValue());
        chartData.setUnitValue(rmbCoordinate.getUnitValue());

        grossChartView.setChartTitle("票房");
        grossChartView.setTipsMap(dailyTips);
        grossChartView.setLineChartValue(chartData);
        grossChartView.setFilmNames(filmNames);
        grossChartView.refreshTips();
    }

    private void initTitle() {
        View titleLayout = findViewById(R.id.showdown_result_title);
        // The title bar only reacts to the back action, which closes the activity.
        TitleOfNormalView title = new TitleOfNormalView(this, titleLayout, "", BaseTitleView.TitleType.TITLE_BACK_LOGO, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
        title.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
    }

    private void initTab() {
        tabBoxofficeDaily = (TextView) findViewById(R.id.tab_boxoffice_daily);
        tabBoxofficeWeekly = (TextView) findViewById(R.id.tab_boxoffice_weekly);
        // Both tabs route to this activity's onClick, which tells them apart by view id.
        tabBoxofficeDaily.setOnClickListener(this);
        tabBoxofficeWeekly.setOnClickListener(this);
        tvList.add(tabBoxofficeDaily);
        tvList.add(tabBoxofficeWeekly);
    }

    @Override
    protected void onRequestData() {
        // Marks daily as selected to match the initial lastSelectId, then starts the daily chart
        // and summary requests. Each request shows the loading dialog and dismisses it in its own
        // callbacks.
        tabBoxofficeDaily.setSelected(true);
        tabBoxofficeDaily.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        requestDailyGross();
        requestFilmSummaries();
    }

    @Override
    protected void reloadView() {
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onUnLoadData() {
    }

    @Override
    public void onClick(View v) {
        // Each branch returns early when its tab is already selected, so repeated taps neither
        // redraw nor request.
        switch (v.getId()) {
            case R.id.tab_boxoffice_daily: // 日票房
                if (lastSelectId == v.getId()) {
                    return;
                }
                // Restores the chart that the weekly empty path may have hidden, and hides the
                // weekly empty view.
                grossChartView.setVisibility(View.VISIBLE);
                weekEmpty.setVisibility(View.GONE);
                displaySelectView(v.getId());
                grossChartView.refreshText();
                // Uses the cached daily data when present; otherwise requests again, which caches
                // it on success.
                if (darilyGrossBean != null) {
                    showDailyGrossChart(darilyGrossBean);
                } else {
                    requestDailyGross();
                }
                break;
            case R.id.tab_boxoffice_weekly: // 周票房
                if (lastSelectId == v.getId()) {
                    return;
                }
                // Unlike the daily branch, visibility is not reset here; requestWeekGross hides
                // the chart itself when the response is empty.
                displaySelectView(v.getId());
                grossChartView.refreshText();
                if (weeklyGrossBean != null) {
                    showWeeklyGrossChart(weeklyGrossBean);
                } else {
                    requestWeekGross();
                }
                break;
        }

    }

    /**
     * 根据传入ID显示View
     */
    private void displaySelectView(int id) {
        // Recorded before the loop so onClick's early return sees the new tab on the next tap.
        lastSelectId = id;
        for (int i = 0; i < tvList.size(); i++) {
            TextView textView = tvList.get(i);
            // Exactly the tab with the matching id gets the selected state and white text; the
            // others get the unselected color.
            if (id == textView.getId()) {
                textView.setSelected(true);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
            } else {
                textView.setSelected(false);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_4e5e73));
            }
        }
    }

    private void initRecycler() {
        resultRecyclerview = (RecyclerView) findViewById(R.id.compare_right_recyler);
        resultRecyclerview.setFocusable(false);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        // Film cards are laid out side by side and scroll horizontally.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        resultRecyclerview.setLayoutManager(ms);
    }

    /**
     * Called once showdownList is fully built, so the adapter is created with complete items.
     */
    private void initDate() {
        resultAdapter = new ShowDownResultAdapterCn(ShowDownResultActivity.this, showdownList, false);
        resultRecyclerview.setAdapter(resultAdapter);

    }

    /**
     * 请求电影摘要信息
     */
    private void requestFilmSummaries() {
        DialogUtils.showLoadingDialog(this, false);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHOWDOWN_SUMMARY);
        request.add("movieIds", filmIDs);
        NetResponseListener<ShowDownSummaryBean> listener = new NetResponseListener<ShowDownSummaryBean>() {
            @Override
            public void onSucceed(ShowDownSummaryBean bean) {
                DialogUtils.dismissLoadingDialog();
                // 无数据时显示部分空布局
                if (bean == null) {
                    DialogUtils.showLoadingDataEmptyLayout(ShowDownResultActivity.this, R.id.loading_data_empty_layout, true);
                    return;
                }
                // 显示基本信息
                if (bean.getMovieBasicInformations() == null || bean.getMovieBasicInformations().size() == 0) {
                    DialogUtils.showLoadingDataEmptyLayout(ShowDownResultActivity.this, R.id.loading_data_empty_layout, true);
                    return;
                }
                for (ShowDownSummaryBean.MovieBasicInformationsBean basicInformation : bean.getMovieBasicInformations()) {
                    ShowDownResultBean itemBean = new ShowDownResultBean(1020);
                    itemBean.setFilmId(basicInformation.getMovieId());
                    itemBean.setFilmImgUrl(basicInformation.getImage());
                    itemBean.setTitle(basicInformation.getTitleCn());
                    itemBean.setFilmType(basicInformation.getTypesCn());
                    itemBean.setFilmFormat(basicInformation.getVersionCn());
                    itemBean.setTime(basicInformation.getRuntimeCnShow());
                    itemBean.setDateChina(basicInformation.getReleaseDateCnShow());
                    itemBean.setMtimeRating(basicInformation.getRating());
                    StringBuilder company = new StringBuilder();
                    // The loop breaks once i passes 0, so only the first production company's name
                    // is used; with none the company is an empty string.
                    for (int i = 0; basicInformation.getProductionCompanys() != null && i < basicInformation.getProductionCompanys().size(); i++) {
                        if (i > 0) {
                            break;
                        }
                        company.append(basicInformation.getProductionCompanys().get(i).getNameCn());
                    }
                    itemBean.setCompany(company.toString());

                    List<ShowDownSummaryBean.MovieBasicInformationsBean.DistributionCompanysBean> distributionCompanys = basicInformation.getDistributionCompanys();
                    // The first distributor's name is used, or "-" when there is none.
                    if (distributionCompanys != null && distributionCompanys.size() > 0) {
                        itemBean.setCompany2(distributionCompanys.get(0).getNameCn());
                    } else {
                        itemBean.setCompany2("-");
                    }

                    if (basicInformation.getDirectors() != null && basicInformation.getDirectors().size() > 0) {
                        itemBean.setDirector(basicInformation.getDirectors().get(0).getNameCn());
                    } else {
                        itemBean.setDirector("-");
                    }
                    // The first three actors fill cast, cast2 and cast3 in order; further actors
                    // are ignored, and fewer than three leave the rest unset.
                    for (int i = 0; basicInformation.getActors() != null && i < basicInformation.getActors().size(); i++) {
                        if (i == 0) {
                            itemBean.setCast(basicInformation.getActors().get(i).getNameCn());
                        } else if (i == 1) {
                            itemBean.setCast2(basicInformation.getActors().get(i).getNameCn());
                        } else if (i == 2) {
                            itemBean.setCast3(basicInformation.getActors().get(i).getNameCn());
                        }
                    }
                    showdownList.add(itemBean);
                }

                // 显示总票房、首日票房、首周票房
                for (ShowDownSummaryBean.ShowdownBasicInformationsBean showdownInfo : bean.getShowdownBasicInformations()) {
                    for (ShowDownResultBean itemBean : showdownList) {
                        if (showdownInfo.getMovieId() == itemBean.getFilmId()) {
                            itemBean.setTotalGross(showdownInfo.getTotalGrossRmbShow());
                            itemBean.setDayGross(showdownInfo.getOpeningDayGrossRmbShow());
                            itemBean.setWeekGross(showdownInfo.getOpeningWeekGrossRmbShow());
                        }
                    }
                }

                // 显示男女比例
                for (ShowDownSummaryBean.GenderDistrbutionsBean genderInfo : bean.getGenderDistrbutions()) {
                    for (ShowDownResultBean itemBean : showdownList) {
                        if (genderInfo.getMovieId() == itemBean.getFilmId()) {
                            // Empty percentage strings are shown as "-" instead of blank.
                            itemBean.setMale(genderInfo.getMalePercentage().isEmpty() ? "-" : genderInfo.getMalePercentage());
                            itemBean.setFemale(genderInfo.getFemalePercentage().isEmpty() ? "-" : genderInfo.getFemalePercentage());
                        }
                    }
                }

                // Runs last, so the adapter sees items with basic info, gross and gender data
                // already merged.
                initDate();
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // The retry reruns onRequestData, which starts both the daily chart request and
                // the summary request again and reselects the daily tab.
                DialogUtils.showLoadingFailedLayout(ShowDownResultActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRequestData();
                    }
                });
            }
        };
        NetJSONManager.getInstance().add(request, listener, ShowDownSummaryBean.class, hashCode());
    }

}
