/*
 * Shows a movie's box office broken down by cinema for one target date. It requests per-cinema
 * data for the host activity's movie, passes the rows to a list adapter, and draws a combined
 * chart for the first ten cinemas: daily-gross bars plus showtime-rate and gross-rate lines.
 * setData fills the shared maps xMap, dailyGrossMap, contractRateMap and grossRateMap, keyed by
 * cinema position, and the chart's selection listener later reads those same maps to fill a tips
 * panel. initView must have run before a response arrives, because the callbacks touch the
 * adapter, layouts and chart.
 */
package com.dravenix.pro.cn.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.charting.components.Legend;
import com.library.charting.components.XAxis;
import com.library.charting.components.YAxis;
import com.library.charting.data.BarData;
import com.library.charting.data.BarDataSet;
import com.library.charting.data.BarEntry;
import com.library.charting.data.CombinedData;
import com.library.charting.data.Entry;
import com.library.charting.data.LineData;
import com.library.charting.data.LineDataSet;
import com.library.charting.highlight.Highlight;
import com.library.charting.interfaces.datasets.IBarDataSet;
import com.library.charting.interfaces.datasets.ILineDataSet;
import com.library.charting.listener.OnChartValueSelectedListener;
import com.library.charting.utils.Utils;
import com.library.charting.widget.LegendView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.MovieCinemaBoxBean;
import com.dravenix.pro.cn.activity.MovieBoxOfficeDetailActivity;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.adapter.TicketOfficeAnalysisCinemaAdapter;
import com.dravenix.pro.cn.chartformatter.DateXValueFormatter;
import com.dravenix.pro.cn.chartformatter.MovieYFormatter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.utils.PriceUtils;
import com.dravenix.pro.widgets.ChartViewUtils;
import com.dravenix.pro.widgets.LegendBarChart;
import com.dravenix.pro.widgets.XListView;
import com.pridevik.frame.BaseFragment;
import com.pridevik.frame.FrameApplication;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 影院
 */
public class TicketOfficeAnalysisCinemaFragment extends BaseFragment {

    /**
     * Root of the inflated layout; DialogUtils shows and hides the empty and failed layouts inside
     * it by id.
     */
    private View view;
    private XListView ticketOfficeAnalysisRecyclerView;
    private TicketOfficeAnalysisCinemaAdapter adapter;
    private View scanAll;
    /**
     * Read from the "isAll" argument. When true, the scan-all entry is hidden, and the value is
     * also passed to the adapter.
     */
    private boolean isAll;
    private TextView tvTypeName;
    /**
     * Wraps the cinema content. It is shown only after a response with at least one cinema and
     * hidden on empty or failed responses.
     */
    private AutoLinearLayout llaCinemaLayout;

    @Override
    protected void onInitVariable() {
        // The date comes from the "startTime" argument. A null or empty value later stops the
        // request and shows the empty view instead.
        targetDate = (String) getArguments().get("startTime");
        isAll = getArguments().getBoolean("isAll");
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ticket_office_analysis_cinema_layout, null);
        initView(view);
        return view;
    }


    private void initView(View view) {
        // Must run first so that onClickListener already exists when it is attached to scanAll and
        // grossRateLayout below; attaching it earlier would attach null.
        initEvent();
        llaCinemaLayout = (AutoLinearLayout) view.findViewById(R.id.lla_threrat_layout);
        ticketOfficeAnalysisRecyclerView = (XListView) view.findViewById(R.id.ticket_office_analysis_list_view);
        // The adapter starts on the empty list field; rows arrive later through adapter.addData
        // after a successful request.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        /**设置LayoutManager*/
        ticketOfficeAnalysisRecyclerView.setLayoutManager(linearLayoutManager);
        /**设置Adapter*/
        adapter = new TicketOfficeAnalysisCinemaAdapter(getActivity(), list, isAll);
        ticketOfficeAnalysisRecyclerView.setAdapter(adapter);
        scanAll = view.findViewById(R.id.scan_all);
        scanAll.setOnClickListener(onClickListener);
        tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        tvTypeName.setText(FrameApplication.getInstance().getApplicationContext().getString(R.string.tickets_office_analysis_cinema_name));
        legendBarChart = (LegendBarChart) view.findViewById(R.id.time_map_analysis_bar);
        unitLabel = (TextView) view.findViewById(R.id.unit_label);
        tipsLayout = (AutoLinearLayout) view.findViewById(R.id.tips_layout);
        date = (TextView) view.findViewById(R.id.date);
        dayBoxoffice = (TextView) view.findViewById(R.id.day_boxoffice);
        contractRateTv = (TextView) view.findViewById(R.id.contract_rate);
        grossRateTv = (TextView) view.findViewById(R.id.gross_rate_tv);
        dailyGrossLegend = (LegendView) view.findViewById(R.id.daily_gross_legend);
        // The legend swatches use the same color resources the chart uses: 1587cd is the bar
        // highlight, feb12a the showtime line and 3ab791 the gross line.
        dailyGrossLegend.setLegendType(Legend.LegendForm.SQUARE, ContextCompat.getColor(getActivity(), R.color.color_1587cd));
        contractRateLegend = (LegendView) view.findViewById(R.id.contract_rate_legend);
        contractRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(getActivity(), R.color.color_feb12a));
        contractRateLegend.setFormSize(Utils.convertDpToPixel(14f));
        grossRateLayout = (AutoLinearLayout) view.findViewById(R.id.gross_rate_layout);
        // Tapping this row toggles the gross-rate line in and out of the chart; see initEvent.
        grossRateLayout.setOnClickListener(onClickListener);
        grossRateLegend = (LegendView) view.findViewById(R.id.gross_rate_legend);
        grossRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(getActivity(), R.color.color_3ab791));
        grossRateLegend.setFormSize(Utils.convertDpToPixel(14f));

        ticketOfficeAnalysisListView = (XListView) view.findViewById(R.id.ticket_office_analysis_list_view);
        // Fills the tips panel for the tapped x position from the maps that setData built, hiding
        // each text whose value is missing.
        legendBarChart.getCombinedChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                tipsLayout.setVisibility(View.VISIBLE);
                // Entries sit at integer x values: -1 for the leading empty bar, then 0 to 9 for
                // cinemas. Flooring maps a tapped entry back to its cinema key, so x 3.0 gives key
                // 3.
                int x = (int) Math.floor(e.getX());
                String string = xMap.get(x);
                if (!TextUtils.isEmpty(string)) {
                    date.setText(string);
                    tipsLayout.setVisibility(View.VISIBLE);
                } else {
                    // No name exists for this x. For example, the leading bar at -1 has no xMap
                    // key, so the panel is hidden.
                    tipsLayout.setVisibility(View.GONE);
                }
                CombinedData combinedData = legendBarChart.getCombinedChart().getData();
                BarData barData = combinedData.getBarData();
                LineData lineData = combinedData.getLineData();
                String dailyGross = getDailyGross(barData, (int) Math.floor(e.getX()));
                if (!TextUtils.isEmpty(dailyGross)) {
                    dayBoxoffice.setVisibility(View.VISIBLE);
                    dayBoxoffice.setText(String.format(FrameApplication.getInstance().getApplicationContext().getString(R.string.movie_daily_gross), dailyGross));
                } else {
                    dayBoxoffice.setVisibility(View.GONE);
                }
                // Type 1 reads the first line dataset (showtime rate) and type 2 the second (gross
                // rate). While the gross line is toggled off, only one dataset remains,
                // getRateValue returns "" and the gross text is hidden.
                String contractRate = getRateValue(lineData, (int) Math.floor(e.getX()), 1);
                String grossRate = getRateValue(lineData, (int) Math.floor(e.getX()), 2);
                if (!TextUtils.isEmpty(contractRate)) {
                    contractRateTv.setVisibility(View.VISIBLE);
                    contractRateTv.setText(String.format(FrameApplication.getInstance().getApplicationContext().getString(R.string.movie_contract), contractRate));
                } else {
                    contractRateTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(grossRate)) {
                    grossRateTv.setVisibility(View.VISIBLE);
                    grossRateTv.setText(String.format(FrameApplication.getInstance().getApplicationContext().getString(R.string.movie_box_rate), grossRate));
                } else {
                    grossRateTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected() {
                tipsLayout.setVisibility(View.GONE);
            }
        });

        // The scan-all entry is offered only when this fragment is not already showing the full
        // list.
        if (isAll) {
            scanAll.setVisibility(View.GONE);
        } else {
            scanAll.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener onClickListener;

    private void initEvent() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.gross_rate_layout://切换票房占比曲线的显示
                        if (null == legendBarChart) return;
                        CombinedData combinedData = legendBarChart.getCombinedChart().getData();
                        if (combinedData != null) {
                            LineData lineData = combinedData.getLineData();
                            if (lineData != null) {
                                // isClearGross true means grossRateDataSet is currently removed.
                                // Re-adding appends it after the showtime line, so it is again the
                                // second dataset that getRateValue reads for type 2.
                                if (isClearGross) {
                                    lineData.addDataSet(grossRateDataSet);
                                    isClearGross = false;
                                } else {
                                    isClearGross = true;
                                    lineData.removeDataSet(grossRateDataSet);
                                }
                                // The data objects and the chart are all notified so the changed
                                // dataset list is reflected before invalidate redraws the chart.
                                lineData.notifyDataChanged();
                                combinedData.notifyDataChanged();
                                legendBarChart.getCombinedChart().notifyDataSetChanged();
                                legendBarChart.getCombinedChart().invalidate();
                            }
                        }
                        break;
                    case R.id.scan_all:
                        // Acts only inside MovieDetailActivity, and then requires the parent
                        // fragment to be a TicketOfficeAnalysisFragment for the cast to succeed.
                        if (context instanceof MovieDetailActivity) {
                            ((TicketOfficeAnalysisFragment) getParentFragment()).jumpToBoxofficeDetail();
                        }
                        break;
                }
            }
        };

    }

    /**
     * Returns the preformatted daily gross for position x, or "" when there is no bar data, no
     * dataset, no entries or no map key. For example, x -1 (the leading zero bar) yields ""
     * because the map holds only keys 0 to 9.
     */
    private String getDailyGross(BarData barData, int x) {
        if (barData != null) {
            List<IBarDataSet> barDataSets = barData.getDataSets();
            if (barDataSets != null && barDataSets.size() > 0) {
                IBarDataSet barDataSet = barDataSets.get(0);
                if (barDataSet != null && barDataSet.getEntryCount() > 0) {
                    int index = 0;
                    for (int i = 0; i < barDataSet.getEntryCount(); i++) {
                        BarEntry barEntry = (BarEntry) barDataSet.getEntryForIndex(i);
                        double floor = (int) Math.floor(barEntry.getX());
                        if (x == floor) {
                            index = i;
                            break;
                        }
                    }
                    // The text is looked up by x itself. That works because getBarData put the
                    // entry for cinema i at x = i and stored its text under key i.
                    String dailyGross = dailyGrossMap.get(x);
                    if (dailyGross == null) dailyGross = "";
                    return dailyGross;
                }
            }
        }
        return "";
    }

    /**
     * Picks the dataset by type, finds the position of the first entry whose floored x equals x,
     * and uses that position as the key into contractRateMap or grossRateMap. An unknown type, or
     * a missing second dataset, yields "".
     */
    private String getRateValue(LineData lineData, int x, int type) {
        if (lineData != null) {
            List<ILineDataSet> lineDataSets = lineData.getDataSets();
            if (lineDataSets != null && lineDataSets.size() > 0) {
                ILineDataSet lineDataSet = null;
                switch (type) {
                    case 1:
                        lineDataSet = lineDataSets.get(0);
                        break;
                    case 2:
                        if (lineDataSets.size() >= 2) {
                            lineDataSet = lineDataSets.get(1);
                        }
                        break;
                }
                if (lineDataSet != null && lineDataSet.getEntryCount() > 0) {
                    // If no entry matches, index stays -1, a key no map holds. The lookup then
                    // returns null, which the caller treats as empty and so hides the text.
                    int index = -1;
                    for (int i = 0; i < lineDataSet.getEntryCount(); i++) {
                        Entry entry = lineDataSet.getEntryForIndex(i);
                        double floor = (int) Math.floor(entry.getX());
                        if (x == floor) {
                            index = i;
                            break;
                        }
                    }
                    switch (type) {
                        case 1:
                            return contractRateMap.get(index);
                        case 2:
                            return grossRateMap.get(index);
                    }
                }
            }
        }
        return "";
    }

    /******
     * 处理图表的逻辑
     *****/
    private Map<Integer, String> xMap = new HashMap<>();
    /**
     * Keyed by cinema position 0 to 9, these maps hold the server's preformatted texts (revShow,
     * showtimeRateShow, revRateShow), which are shown in the tips panel.
     */
    private Map<Integer, String> dailyGrossMap = new HashMap<>();
    private Map<Integer, String> contractRateMap = new HashMap<>();
    private Map<Integer, String> grossRateMap = new HashMap<>();

    private LegendBarChart legendBarChart;
    /**
     * Kept as a field so the toggle removes and re-adds this same instance.
     */
    private LineDataSet grossRateDataSet;
    private LegendView dailyGrossLegend;
    private LegendView contractRateLegend;
    private LegendView grossRateLegend;
    private TextView unitLabel;
    private AutoLinearLayout tipsLayout;
    private TextView date;
    private TextView dayBoxoffice;
    private TextView contractRateTv;
    private TextView grossRateTv;

    /**
     * Set to a quarter of dailyGrossMax in setData; for example, a max of 1200 gives 300.
     */
    private long gap = 1;
    /**
     * The largest rev seen. It sets the top of the left axis and scales both rate lines. setData
     * only raises it and never resets it, so it keeps the largest value across responses.
     */
    private long dailyGrossMax = 0;
    /**
     * True while the gross-rate line is removed from the chart.
     */
    private boolean isClearGross = false;
    private String targetDate = null;
    private XListView ticketOfficeAnalysisListView;
    private AutoLinearLayout grossRateLayout;
    private List<MovieCinemaBoxBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {
        // Also used as the retry action from the failed layout.
        requestCinemaBoxOfficeData();
    }


    @Override
    protected void onUnLoadData() {
    }

    @Override
    protected void onRelease() {

    }

    private void requestCinemaBoxOfficeData() {
        // Every path below closes this dialog: success, failure and the missing-date branch.
        DialogUtils.showLoadingDialog(getActivity());
        final Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_CINEMA_BOXOFFICE);
        // Any host other than MovieDetailActivity is cast to MovieBoxOfficeDetailActivity to read
        // its movie id.
        if (context instanceof MovieDetailActivity) {
            request.add("movieId", ((MovieDetailActivity) getActivity()).keyMovieId);
        } else {
            request.add("movieId", ((MovieBoxOfficeDetailActivity) getActivity()).keyMovieId);
        }
        // Without a target date, no request is sent. The dialog is closed and the empty view is
        // shown.
        if (!TextUtil.isEmpty(targetDate)) {
            request.add("targetDate", targetDate);
            NetJSONManager.getInstance().add(request, new NetResponseListener<MovieCinemaBoxBean>() {
                @Override
                public void onSucceed(MovieCinemaBoxBean result) {
                    DialogUtils.dismissLoadingDialog();
                    if (null != result) {
                        if (null != result.getData() && result.getData().size() > 0) {
                            String upd = result.getUpd();
                            // Only the movie detail host receives the update time.
                            if (context instanceof MovieDetailActivity)
                                ((MovieDetailActivity) context).setBoxTipsUpdateTime(upd);
                            // Both empty layouts are hidden because an earlier call may have shown
                            // either one.
                            DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_celebrate_cinema, false);
                            DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_cinema, false);
                            // The chart and the adapter are both built from the same result.
                            setData(result);

                            adapter.addData(result);
                            llaCinemaLayout.setVisibility(View.VISIBLE);

                        } else {
                            llaCinemaLayout.setVisibility(View.GONE);
                            displayEmptyView();

                        }
                    } else {
                        llaCinemaLayout.setVisibility(View.GONE);
                        displayEmptyView();

                    }

                }

                @Override
                public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    DialogUtils.dismissLoadingDialog();
                    llaCinemaLayout.setVisibility(View.GONE);
                    // The failed layout's click runs onRequestData again, which reopens the
                    // loading dialog and resends the request.
                    DialogUtils.showLoadingFailedLayout(view, R.id.view_network_unavailable_cinema, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            onRequestData();
                        }
                    });
                }
            }, MovieCinemaBoxBean.class, getActivity().hashCode());
        } else {
            DialogUtils.dismissLoadingDialog();
            displayEmptyView();

        }
    }

    private void displayEmptyView() {
        // Each host has its own empty layout id.
        if (context instanceof MovieDetailActivity) {//电影详情页
            DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_cinema, true);
        } else {
            DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_celebrate_cinema, true);
        }
    }


    /***
     * 设置图表数据
     ***/
    private void setData(MovieCinemaBoxBean cinemaBoxBean) {
        // Cleared first so that names from an earlier response do not linger; getLineDataSet
        // refills it.
        xMap.clear();
        if (null == cinemaBoxBean) return;
        List<MovieCinemaBoxBean.DataBean> data = cinemaBoxBean.getData();
        if (null == data) return;
        for (int i = 0; i < data.size(); i++) {
            MovieCinemaBoxBean.DataBean dataBean = data.get(i);
            if (null != dataBean) {
                long rev = dataBean.getRev();
                // Takes the maximum over all rows, not only the ten that are charted. For example,
                // revs 800, 1200 and 500 give 1200.
                if (dailyGrossMax <= rev) {
                    dailyGrossMax = rev;
                }
                gap = (long) ((double) dailyGrossMax / 4);
            }
        }
        // Each map is cleared right before the builder that refills it: getBarData fills
        // dailyGrossMap, and getLineDataSet fills the two rate maps.
        dailyGrossMap.clear();
        BarData barData = getBarData(cinemaBoxBean);
        contractRateMap.clear();
        grossRateMap.clear();
        // Rates are multiplied by dailyGrossMax, so a rate of 1.0 reaches the top of the left
        // axis. For example, 0.25 with a max of 1200 plots at 300 before formatPriceToFloat, the
        // same conversion the bars use, so lines and bars share the left axis.
        LineDataSet contractDataSet = getLineDataSet(cinemaBoxBean, ContextCompat.getColor(getActivity(), R.color.color_feb12a), 1);
        grossRateDataSet = getLineDataSet(cinemaBoxBean, ContextCompat.getColor(getActivity(), R.color.color_3ab791), 2);
        LineData lineData = new LineData();
        lineData.addDataSet(contractDataSet);
        lineData.addDataSet(grossRateDataSet);
        XAxis xAxis = legendBarChart.getCombinedChart().getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        YAxis rightYAxis = legendBarChart.getCombinedChart().getAxisRight();
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));
        rightYAxis.setDrawGridLines(false);
        // The right axis is drawn without grid, labels or line; every dataset here depends on the
        // left axis.
        rightYAxis.setDrawLabels(false);
        rightYAxis.setDrawAxisLine(false);
        YAxis leftYAxis = legendBarChart.getCombinedChart().getAxisLeft();
        legendBarChart.getCombinedChart().setDrawYLine(true);
        leftYAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));
        // Must follow the max loop above, because the left axis range is taken from dailyGrossMax.
        initChartView();
        legendBarChart.setData(barData, lineData, getActivity(), Legend.LegendForm.LINE);
        /*x轴处理*/
        xAxis.setAxisMinValue(-1f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis spans -1 to xMap.size(). The -1 end leaves room for the leading zero bar, and
        // the upper end gives a slot past the last cinema at size-1; for example, 10 cinemas give
        // -1 to 10.
        xAxis.setAxisMaxValue(xMap.size());
        ChartViewUtils.setXAxisValue(xMap.size(), xAxis);
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));
        xAxis.setTextSize(8);
        xAxis.setCenterAxisLabels(false);
        // The formatter turns positions back into cinema names through xMap.
        xAxis.setValueFormatter(new DateXValueFormatter(xMap));//设置x轴 显示的字符串
    }

    /**
     * Fixes the left axis from 0 to dailyGrossMax with five forced labels, which makes four equal
     * steps. Zooming is disabled, but touch stays on so taps still select values.
     */
    private void initChartView() {
        YAxis axisLeft = legendBarChart.getCombinedChart().getAxisLeft();
        axisLeft.setAxisMinValue(0);
        axisLeft.setLabelCount(5, true);
        axisLeft.setAxisMaxValue(PriceUtils.formatPriceToFloat((dailyGrossMax)));
        axisLeft.setValueFormatter(new MovieYFormatter(getActivity()));
        unitLabel.setText(String.format(FrameApplication.getInstance().getApplicationContext().getString(R.string.film_box_wan), FrameApplication.getInstance().getApplicationContext().getString(R.string.cinema_box_wan)));
        legendBarChart.getCombinedChart().setPinchZoom(false);
        legendBarChart.getCombinedChart().setScaleXEnabled(false);
        legendBarChart.getCombinedChart().setScaleYEnabled(false);
        legendBarChart.getCombinedChart().setTouchEnabled(true);
    }

    /***
     * 数据处理 BarDataSet
     */
    private BarData getBarData(MovieCinemaBoxBean cinemaBoxBean) {
        // Returns an empty BarData when there are no rows, in which case no bars are drawn.
        BarData barData = new BarData();
        dailyGrossMap.clear();
        if (null != cinemaBoxBean) {
            List<MovieCinemaBoxBean.DataBean> data = cinemaBoxBean.getData();
            ArrayList<BarEntry> lineYValues = new ArrayList<>();
            // A zero bar at x -1 comes before the cinemas. It has no dailyGrossMap key, so
            // selecting it shows no gross text.
            lineYValues.add(new BarEntry(-1, 0));
            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    MovieCinemaBoxBean.DataBean dataBean = data.get(i);
                    // Only the first ten rows become bars and gross texts, matching the lines
                    // built in getLineDataSet.
                    if (i < 10) {
                        dailyGrossMap.put(i, dataBean.getRevShow());
                        lineYValues.add(new BarEntry(i, PriceUtils.formatPriceToFloat(dataBean.getRev())));
                    }
                }
                BarDataSet barDataSet = new BarDataSet(lineYValues, "");
                barDataSet.setHighlightEnabled(true);
                barDataSet.setColor(getResources().getColor(R.color.color_005497));
                barDataSet.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.color_1587cd));
                barDataSet.setValueTextColor(getResources().getColor(R.color.color_c9cedc));
                barDataSet.setValueTextSize(6);
                barDataSet.setDrawValues(false);
                barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                barData.addDataSet(barDataSet);
                // Each bar is half an x unit wide, centered on its integer position.
                barData.setBarWidth(0.5f);
            }

        }
        return barData;
    }

    /***
     *     数据处理 LineDataSet
     *     @param type 1：排片率 2：票房占比
     */
    private LineDataSet getLineDataSet(MovieCinemaBoxBean cinemaBoxBean, int color, int type) {
        // Returns null when there are no rows; otherwise it returns one line for the given type,
        // with at most ten points.
        if (null != cinemaBoxBean) {
            List<MovieCinemaBoxBean.DataBean> data = cinemaBoxBean.getData();
            if (null != data && data.size() > 0) {
                ArrayList<Entry> lineYValues = new ArrayList<>();
                float value = 0;
                for (int i = 0; i < data.size(); i++) {
                    MovieCinemaBoxBean.DataBean dataBean = data.get(i);
                    if (null != dataBean) {
                        if (i < 10) {
                            // Type 1 is showtime rate and type 2 is gross share; any other type
                            // produces a line with no points.
                            if (type == 1) {
                                contractRateMap.put(i, dataBean.getShowtimeRateShow());
                                double showtimeRate = dataBean.getShowtimeRate();
                                value = PriceUtils.formatPriceToFloat((long) (showtimeRate * dailyGrossMax));
                                lineYValues.add(new Entry(i, value));
                            } else if (type == 2) {
                                grossRateMap.put(i, dataBean.getRevRateShow());
                                double revRate = dataBean.getRevRate();
                                value = PriceUtils.formatPriceToFloat((long) (revRate * dailyGrossMax));
                                lineYValues.add(new Entry(i, value));
                            }
                            // Both line calls write the same keys and names, so the second call
                            // only overwrites identical values.
                            xMap.put(i, getShortName(dataBean.getName()));

                        }

                    }
                }
                LineDataSet lineDataSet = new LineDataSet(lineYValues, "");
                lineDataSet.setHighlightEnabled(true);
                lineDataSet.setHighLightColor(color);
                lineDataSet.setColor(color);
                lineDataSet.setDrawCircles(true);
                lineDataSet.setCircleColor(color);
                // Larger circles are used when there are eight points or fewer. With nine or ten
                // points, smaller circles keep neighboring points apart.
                if (lineYValues.size() <= 8) {
                    lineDataSet.setCircleRadius(6f);
                } else {
                    lineDataSet.setCircleRadius(4f);
                }

                lineDataSet.setCircleColorHole(color);
                lineDataSet.setDrawValues(false);
                return lineDataSet;
            }
        }

        return null;
    }


    /**
     * Cuts names of seven or more characters to their first seven and appends "...", so a
     * nine-character name becomes ten characters. A name of exactly seven characters also gains
     * "...". Null becomes "".
     */
    private String getShortName(String name) {
        if (null != name) {
            if (name.length() >= 7) {
                return name.substring(0, 7).concat("...");
            }
        } else {
            name = "";
        }
        return name;
    }

}
