/*
 * Shows a movie's box office breakdown for one target date as a combined chart plus a list: one
 * bar per row for revenue, and two lines for the showtime rate and the revenue rate. onRequestData
 * fetches a CinemaLineCNBean for the host activity's movie id. On success, setData builds the
 * chart and the adapter receives the bean; otherwise an empty or failure layout is shown. The
 * chart builders fill per-x string maps (xMap, dailyGrossMap, contractRateMap, grossRateMap), and
 * the tap listener reads those maps, so the tip text and the plotted values come from the same
 * pass. Tapping the gross-rate legend removes or restores the second line, and isClearGross tracks
 * which of the two states is on screen.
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
import com.library.charting.charts.CombinedChart;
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
import com.dravenix.pro.bean.CinemaLineCNBean;
import com.dravenix.pro.cn.activity.MovieBoxOfficeDetailActivity;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.adapter.TicketOfficeAnalysisThreratAdapter;
import com.dravenix.pro.cn.chartformatter.DateXValueFormatter;
import com.dravenix.pro.cn.chartformatter.MovieYFormatter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.utils.PriceUtils;
import com.dravenix.pro.widgets.ChartViewUtils;
import com.dravenix.pro.widgets.LegendBarChart;
import com.dravenix.pro.widgets.XListView;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * @类别说明：票房分析页
 *
 */
public class TicketOfficeAnalysisThreratFragment extends BaseFragment {

    /**
     * Both list fields look up the same view id, ticket_office_analysis_list_view; only this one
     * gets a layout manager and the adapter.
     */
    private XListView ticketOfficeAnalysisRecyclerView;
    private AutoLinearLayout llaThreratLayout;
    private TicketOfficeAnalysisThreratAdapter adapter;

    private View rootView;

    private View scanAllView;
    private TextView tvTypeName;
    /**
     * Read from the fragment arguments; when true, the "scan all" entry is hidden and the flag is
     * passed on to the adapter.
     */
    private boolean isAll;//全部页面处理数据的方式不同

    //图表控件包
    private LegendBarChart legendBarChart;
    private TextView date;//日期
    private TextView dayBoxoffice;//日票房
    private TextView contractRateTv;//排片
    private TextView grossRateTv;//票房占比
    private LegendView dailyGrossLegend;//“日票房”柱状图例
    private LegendView contractRateLegend;//常规（线条+小点）
    private LegendView grossRateLegend;//票房占比线条+小点（与contractRateLegend一致）

    //存储坐标值，供点击事件时判断
    private Map<Integer, String> xMap = new HashMap<>();//x轴坐标值

    //日票房单位万元
    private TextView unitLabel;
    //日票房
    private Map<Integer, String> dailyGrossMap = new HashMap<>();

    //排片（contract）和票房占比（X2）数据类
    private Map<Integer, String> contractRateMap = new HashMap<>();
    /**
     * Set in setData to a quarter of dailyGrossMax, e.g. a maximum of 800 gives 200; it starts at
     * 1 before any data arrives.
     */
    private long gap = 1;
    /**
     * Largest rev value seen so far. It sets the top of the left axis and scales both rate lines
     * so they share that axis.
     */
    private long dailyGrossMax = 0;
    private AutoLinearLayout tipsLayout;

    //自定义点击事件
    private View.OnClickListener onClickListener;

    //票房占比（X2）
    private LineDataSet grossRateDataSet;
    //票房占比
    private Map<Integer, String> grossRateMap = new HashMap<>();

    /**
     * Tapping this layout toggles the gross-rate line on the chart.
     */
    private AutoLinearLayout grossRateLayout;

    private XListView ticketOfficeAnalysisListView;

    /**
     * True while grossRateDataSet is removed from the chart's line data; it starts false because
     * setData adds both lines.
     */
    private boolean isClearGross = false;
    /**
     * Handed to the adapter constructor; nothing in this class adds to it, and rows reach the
     * adapter through addData.
     */
    private List<CinemaLineCNBean.DataBean> list = new ArrayList<>();
    //默认取前一天
    private String targetDate = DateUtil.sdf8.format(
            System.currentTimeMillis() - (1000 * 60 * 60 * 24));
    /**
     * Replaces the default date (yesterday) with the "startTime" argument and reads isAll. Both
     * arguments are cast directly from the arguments bundle.
     */
    @Override
    protected void onInitVariable() {
        targetDate = (String) getArguments().get("startTime");
        isAll = (boolean) getArguments().get("isAll");
    }

    /**
     * Left empty; loading is started from onRequestData.
     */
    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is kept in rootView so the empty and
        // failure layouts can later be found inside it.
        rootView = inflater.inflate(R.layout.ticket_office_analysis_cinema_layout, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View v) {
        // Must run first so that onClickListener exists before it is attached to scanAllView and
        // grossRateLayout. Attached any later, both views would get a null listener and their
        // clicks would do nothing.
        initEvent();
        llaThreratLayout = (AutoLinearLayout) v.findViewById(R.id.lla_threrat_layout);

        ticketOfficeAnalysisRecyclerView = (XListView) v.findViewById(R.id.ticket_office_analysis_list_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ticketOfficeAnalysisRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built with isAll, so the list can format its rows differently on the full
        // page.
        adapter = new TicketOfficeAnalysisThreratAdapter(getActivity(),list,isAll);
        ticketOfficeAnalysisRecyclerView.setAdapter(adapter);
        tvTypeName = (TextView) v.findViewById(R.id.tv_type_name);
        tvTypeName.setText(getString(R.string.tickets_office_analysis_threrat_name));
        scanAllView = v.findViewById(R.id.scan_all);
        scanAllView.setOnClickListener(onClickListener);


        //对象1--日票房柱状图
        legendBarChart = (LegendBarChart) v.findViewById(R.id.time_map_analysis_bar);
        unitLabel = (TextView) v.findViewById(R.id.unit_label);
        //提示框
        tipsLayout = (AutoLinearLayout) v.findViewById(R.id.tips_layout);
        date = (TextView) v.findViewById(R.id.date);
        dayBoxoffice = (TextView) v.findViewById(R.id.day_boxoffice);
        contractRateTv = (TextView) v.findViewById(R.id.contract_rate);
        grossRateTv = (TextView) v.findViewById(R.id.gross_rate_tv);

        dailyGrossLegend = (LegendView) v.findViewById(R.id.daily_gross_legend);
        dailyGrossLegend.setLegendType(Legend.LegendForm.SQUARE, ContextCompat.getColor(getActivity(), R.color.color_1587cd));

        contractRateLegend = (LegendView) v.findViewById(R.id.contract_rate_legend);
        // Uses the same color as the showtime-rate line built in setData, so the legend matches
        // the plotted line.
        contractRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(getActivity(), R.color.color_feb12a));
        // 14 dp is converted to pixels for the legend mark.
        contractRateLegend.setFormSize(Utils.convertDpToPixel(14f));

        grossRateLayout = (AutoLinearLayout) v.findViewById(R.id.gross_rate_layout);
        grossRateLayout.setOnClickListener(onClickListener);

        grossRateLegend = (LegendView) v.findViewById(R.id.gross_rate_legend);
        // Uses the same color as grossRateDataSet.
        grossRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(getActivity(), R.color.color_3ab791));
        grossRateLegend.setFormSize(Utils.convertDpToPixel(14f));
        ticketOfficeAnalysisListView = (XListView) v.findViewById(R.id.ticket_office_analysis_list_view);

        //设置图表点击事件监听器
        legendBarChart.getCombinedChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                tipsLayout.setVisibility(View.VISIBLE);
                // Flooring the entry's x gives the integer key used by every map. The padding bar
                // at x = -1 has no key in xMap, so tapping it hides the tips.
                String dateStr = xMap.get((int) Math.floor(e.getX()));//处理x轴坐标点击问题
                if (!TextUtils.isEmpty(dateStr)) {
                    date.setText(dateStr);
                    tipsLayout.setVisibility(View.VISIBLE);
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
                // Reads the data back from the chart instead of from fields, so the tips reflect
                // whether the gross line is currently present.
                CombinedData data = legendBarChart.getCombinedChart().getData();
                BarData barData = data.getBarData();
                LineData lineData = data.getLineData();
                // The daily gross string is looked up by x key; the daily_gross text is hidden
                // when the lookup gives nothing.
                String dailyGross = getDailyGross(barData, (int) Math.floor(e.getX()));
                if (!TextUtils.isEmpty(dailyGross)) {
                    dayBoxoffice.setVisibility(View.VISIBLE);
                    dayBoxoffice.setText(String.format(getActivity().getString(R.string.movie_daily_gross), dailyGross));
                } else {
                    dayBoxoffice.setVisibility(View.GONE);
                }
                // Type 1 reads the first line (showtime rate) and type 2 the second. After the
                // gross line is toggled off only one line remains, so grossRate comes back empty
                // and its text is hidden.
                String contractRate = getRateValue(lineData, (int) Math.floor(e.getX()), 1);
                String grossRate = getRateValue(lineData, (int) Math.floor(e.getX()), 2);
                if (!TextUtils.isEmpty(contractRate)) {
                    contractRateTv.setVisibility(View.VISIBLE);
                    contractRateTv.setText(String.format(getString(R.string.movie_contract), contractRate));
                } else {
                    contractRateTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(grossRate)) {
                    grossRateTv.setVisibility(View.VISIBLE);
                    grossRateTv.setText(String.format(getString(R.string.movie_box_rate), grossRate));
                } else {
                    grossRateTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected() {
                // Deselecting hides the whole tip box; the individual text views keep their last
                // values.
                tipsLayout.setVisibility(View.GONE);
            }
        });
        // The full page has no further page to jump to, so the entry is hidden there.
        if (isAll) {
            scanAllView.setVisibility(View.GONE);
        }else {
            scanAllView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 日票房（私有方法）
     * @param data
     * @param index
     * @return
     */
    private String getDailyGross(BarData data, int index) {
        // Returns "" for null data, no data sets, or an empty first set. The returned string is
        // looked up in dailyGrossMap by index itself, so x = -1 (the padding bar) or any x past
        // the tenth row gives "".
        if (data == null) {
            return "";
        }
        int xIndex = -1;
        List<IBarDataSet> list = data.getDataSets();
        if (list == null || list.size() <= 0) {
            return "";
        }
        IBarDataSet barDataSet = list.get(0);
        if (barDataSet == null || barDataSet.getEntryCount() <= 0) {
            return "";
        }
        for (int i = 0; i < barDataSet.getEntryCount(); i++) {
            if (index == (int) Math.floor(barDataSet.getEntryForIndex(i).getX())) {
                xIndex = i;
                break;
            }
        }
        //日票房按x坐标取值
        String value = dailyGrossMap.get(index);
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Picks the line by type, then finds the entry whose floored x equals index and uses that
     * entry's position in the set as the key into contractRateMap or grossRateMap. Those maps are
     * keyed by row index. When no entry matches, key -1 yields null, which callers treat as empty
     * through TextUtils.isEmpty. A type other than 1 or 2 leaves lineDataSet null and returns "".
     */
    private String getRateValue(LineData data, int index, int type) {
        if (data == null) {
            return "";
        }
        int xIndex = -1;
        List<ILineDataSet> list = data.getDataSets();
        if (list == null || list.size() <= 0) {
            return "";
        }
        ILineDataSet lineDataSet = null;
        switch (type) {
            case 1:
                lineDataSet = list.get(0);
                break;
            case 2:
                // Guards the case where the gross line has been removed, leaving only one set.
                if (list.size() >= 2) {
                    lineDataSet = list.get(1);
                }
                break;
        }
        if (lineDataSet == null || lineDataSet.getEntryCount() <= 0) {
            return "";
        }
        for (int i = 0; i < lineDataSet.getEntryCount(); i++) {
            if (index == (int) Math.floor(lineDataSet.getEntryForIndex(i).getX())) {
                xIndex = i;
                break;
            }
        }
        String valueStr = "";
        switch (type) {
            case 1:
                valueStr = contractRateMap.get(xIndex);
                break;
            case 2:
                valueStr = grossRateMap.get(xIndex);
                break;
        }
        return valueStr;
    }

    private void initEvent() {
        // A single listener serves both clickable views and dispatches on the view id.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                if (vId == R.id.gross_rate_layout) {
                    //显示或隐藏票房占比折线后重新绘制组合图表
                    if (legendBarChart == null) {
                        return;
                    }
                    CombinedData data = legendBarChart.getCombinedChart().getData();
                    if (data == null) {
                        return;
                    }
                    //外部已经准备好数据
                    LineData lineData = data.getLineData();
                    if (lineData == null) {
                        return;
                    }
                    // addDataSet appends, so the restored gross line returns to index 1, which is
                    // where getRateValue type 2 looks for it.
                    if (isClearGross) {
                        lineData.addDataSet(grossRateDataSet);
                        isClearGross = false;
                    } else {
                        isClearGross = true;
                        lineData.removeDataSet(grossRateDataSet);
                    }

                    // The line data, the combined data and the chart are each told of the change,
                    // in that order, before invalidate redraws; otherwise the chart keeps its
                    // previous set list and bounds.
                    lineData.notifyDataChanged();
                    data.notifyDataChanged();

                    legendBarChart.getCombinedChart().notifyDataSetChanged();
                    legendBarChart.getCombinedChart().invalidate();
                } else if (vId == R.id.scan_all) {
                    // Only a MovieDetailActivity host can jump. The parent fragment is cast to
                    // TicketOfficeAnalysisFragment to reach jumpToBoxofficeDetail.
                    if (context instanceof MovieDetailActivity) {
                        ((TicketOfficeAnalysisFragment) getParentFragment()).jumpToBoxofficeDetail();
                    }
                }
            }
        };
    }

    @Override
    protected void onRequestData() {
        // Also used as the retry action from the failure layout.
        requestCinemaBoxOfficeData();
    }

    private void requestCinemaBoxOfficeData() {
        // The loading dialog is dismissed on every path: success, failure, and missing target
        // date.
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_THRERAT_BOXOFFICE);
        // The movie id comes from the host activity; any host other than MovieDetailActivity is
        // cast to MovieBoxOfficeDetailActivity.
        if (context instanceof MovieDetailActivity) {
            request.add("movieId", ((MovieDetailActivity) getActivity()).keyMovieId);
        } else {
            request.add("movieId", ((MovieBoxOfficeDetailActivity) getActivity()).keyMovieId);
        }
        // Without a target date no request is sent, and the empty view is shown instead.
        if (!TextUtil.isEmpty(targetDate)) {
            request.add("targetDate", targetDate);
            NetJSONManager.getInstance().add(request, new NetResponseListener<CinemaLineCNBean>() {
                @Override
                public void onSucceed(CinemaLineCNBean bean) {
                    DialogUtils.dismissLoadingDialog();
                    if (bean != null) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            String upd = bean.getUpd();
                            // The update time is passed on only when the host is
                            // MovieDetailActivity.
                            if (context instanceof MovieDetailActivity) {
                                ((MovieDetailActivity) context).setBoxTipsUpdateTime(upd);
                            }
                            // Both empty layouts are hidden, because dispEmptyView may have shown
                            // either one on an earlier load.
                            DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.view_empty_celebrate_cinema, false);
                            DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.view_empty_cinema, false);
                            setData(bean);
                            adapter.addData(bean);
                            llaThreratLayout.setVisibility(View.VISIBLE);
                        } else {
                            llaThreratLayout.setVisibility(View.GONE);
                            dispEmptyView();
                        }
                    } else {
                        llaThreratLayout.setVisibility(View.GONE);
                        dispEmptyView();
                    }
                }

                @Override
                public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                    DialogUtils.dismissLoadingDialog();
                    // The retry calls onRequestData, which repeats the whole request, including
                    // the loading dialog.
                    DialogUtils.showLoadingFailedLayout(rootView, R.id.view_network_unavailable_cinema, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRequestData();
                        }
                    });
                }
            }, CinemaLineCNBean.class, getActivity().hashCode());
        } else {
            DialogUtils.dismissLoadingDialog();
            dispEmptyView();
        }

    }

    /**
     * The host type decides which empty layout is shown: view_empty_cinema for
     * MovieDetailActivity, view_empty_celebrate_cinema otherwise.
     */
    private void dispEmptyView() {
        if (context instanceof MovieDetailActivity) {
            DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.view_empty_cinema, true);
        } else {
            DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.view_empty_celebrate_cinema, true);
        }
    }

    private void setData(CinemaLineCNBean bean) {
        // Cleared before the null checks, so a null bean still empties the x labels;
        // getLineDataSet refills the map later.
        xMap.clear();
        if (bean == null) {
            return;
        }
        List<CinemaLineCNBean.DataBean> list = bean.getData();
        if (list == null) {
            return;
        }
        //当前统一用最大值定 y 轴刻度
        for (int i = 0; i < list.size(); i++) {
            CinemaLineCNBean.DataBean bean1 = list.get(i);
            if (bean1 != null) {
                long temp = bean1.getRev();
                // Compared against the field's current value without resetting it, so the maximum
                // covers every load since the fragment was created.
                if (dailyGrossMax <= temp) {
                    dailyGrossMax = temp;
                }
                gap = (long) (dailyGrossMax / 4.0);
            }
        }

        // All three maps are cleared before the builders refill them, so no keys survive from an
        // earlier bean.
        dailyGrossMap.clear();
        BarData barData = getBarData(bean);//日票房柱状图
        contractRateMap.clear();
        grossRateMap.clear();
        //排片
        LineDataSet lineDataSet = getLineDataSet(bean, ContextCompat.getColor(getActivity(), R.color.color_feb12a), 1);
        //票房占比
        grossRateDataSet = getLineDataSet(bean, ContextCompat.getColor(getActivity(), R.color.color_3ab791), 2);
        // The showtime line is added first and the gross line second; getRateValue relies on these
        // positions 0 and 1.
        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);
        lineData.addDataSet(grossRateDataSet);


        XAxis xAxis = legendBarChart.getCombinedChart().getXAxis();
        xAxis.setDrawGridLines(false);//绘制网格线
        xAxis.setDrawAxisLine(true);//绘制轴线
        YAxis yAxisRight = legendBarChart.getCombinedChart().getAxisRight();
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));
        // The right axis is drawn with no grid, labels or line.
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawLabels(false);
        yAxisRight.setDrawAxisLine(false);

        YAxis yAxisLeft = legendBarChart.getCombinedChart().getAxisLeft();
        legendBarChart.getCombinedChart().setDrawYLine(true);
        yAxisLeft.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));
        // Runs after the maximum loop because it sets the left axis top from dailyGrossMax.
        initChartView();
        //图表数据加载
        legendBarChart.setData(barData, lineData, getActivity(), Legend.LegendForm.LINE);
        // An axis minimum of -1 exposes the zero-height padding bar, so the first real bar at x =
        // 0 is not covered by the y axis.
        xAxis.setAxisMinValue(-1);//兼容第一个数据点被遮住的窘境
        xAxis.setLabelRotationAngle(-45);//坐标轴标签旋转角度
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The maximum equals the number of labels, e.g. 10 rows give an x range of -1 to 10.
        xAxis.setAxisMaxValue(xMap.size());
        ChartViewUtils.setXAxisValue(xMap.size(), xAxis);
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));
        xAxis.setTextSize(8f);
        xAxis.setCenterAxisLabels(false);
        // The formatter receives xMap, whose keys are the integer x positions filled in
        // getLineDataSet.
        xAxis.setValueFormatter(new DateXValueFormatter(xMap));

    }

    /**
     * 设置外观与控制的耦合度
     */
    private void initChartView() {
        // The left axis runs from 0 to the converted dailyGrossMax with exactly five evenly spaced
        // labels (forced by true), i.e. steps of a quarter of the maximum.
        CombinedChart combinedChart = legendBarChart.getCombinedChart();
        YAxis yAxisLeft = combinedChart.getAxisLeft();
        yAxisLeft.setAxisMinValue(0f);

        yAxisLeft.setLabelCount(5, true);
        yAxisLeft.setAxisMaxValue((float) PriceUtils.formatPriceToFloat(dailyGrossMax));
        yAxisLeft.setValueFormatter(new MovieYFormatter(getActivity()));

        //y轴-其中一个用作单位左下角和视图右下角对应的位置
        unitLabel.setText(String.format(getActivity().getString(R.string.film_box_wan), getString(R.string.cinema_box_wan)));

        //一些功能控制
        combinedChart.setPinchZoom(false);//是否在X轴和Y轴上同时进行放大
        combinedChart.setScaleXEnabled(false);//设置是否启动X轴缩放
        combinedChart.setScaleYEnabled(false);//设置是否启动Y轴缩放
        combinedChart.setTouchEnabled(true);
    }

    /**
     * 柱状图
     */
    private BarData getBarData(CinemaLineCNBean beans) {
        // Returns an empty BarData when there are no rows; in that case the padding entry is
        // dropped along with its list.
        BarData barData = new BarData();
        dailyGrossMap.clear();
        if (beans == null) {
            return barData;
        }

        List<CinemaLineCNBean.DataBean> dataBeans = beans.getData();
        List<BarEntry> barEntryList = new ArrayList<>();
        //补0处理，防止第一个数据被y轴遮挡住
        barEntryList.add(new BarEntry(-1f, 0));

        if (dataBeans != null && dataBeans.size() > 0) {
            for (int i = 0; i < dataBeans.size(); i++) {
                CinemaLineCNBean.DataBean bean = dataBeans.get(i);
                // Only the first ten rows are plotted; later rows still count toward dailyGrossMax
                // and still reach the adapter.
                if (i < 10) {
                    dailyGrossMap.put(i, bean.getRevShow());//日票房单位显示
                    barEntryList.add(new BarEntry(i, (float) PriceUtils.formatPriceToFloat(bean.getRev())));
                }
            }
            BarDataSet barDataSet = new BarDataSet(barEntryList, "");
            barDataSet.setHighlightEnabled(true);
            barDataSet.setColor(getResources().getColor(R.color.color_005497));
            barDataSet.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.color_1587cd));
            barDataSet.setValueTextColor(getResources().getColor(R.color.color_c9cedc));
            barDataSet.setValueTextSize(6f);
            barDataSet.setDrawValues(false);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barData.addDataSet(barDataSet);
            // Bar width is in x units, so each bar fills half of its one-unit slot.
            barData.setBarWidth(0.5f);
        }
        return barData;
    }

    /**
     * Returns null when there are no rows, and skips null rows. Each type writes its display
     * string into its own map, keyed by row index.
     */
    private LineDataSet getLineDataSet(CinemaLineCNBean beans, int color, int type) {
        LineDataSet lineDataSet = null;
        if (beans == null) {
            return lineDataSet;
        }
        List<CinemaLineCNBean.DataBean> dataBeans = beans.getData();
        if (dataBeans == null || dataBeans.size() <= 0) {
            return lineDataSet;
        }
        List<Entry> entrys = new ArrayList<>();//折线上的点集合
        for (int i = 0; i < dataBeans.size(); i++) {
            CinemaLineCNBean.DataBean bean = dataBeans.get(i);
            if (bean == null) {
                continue;
            }
            if (i < 10) {
                float showTemp = 0;
                switch (type) {
                    case 1:
                        contractRateMap.put(i, bean.getShowtimeRateShow());
                        // Example: showtimeRate 0.25 with a maximum of 800 gives (long) 200, which
                        // is then converted. A rate of 1 lands exactly at the axis top, because
                        // the axis maximum goes through the same conversion.
                        showTemp = (float) PriceUtils.formatPriceToFloat((long) (bean.getShowtimeRate() * (double) dailyGrossMax));
                        entrys.add(new Entry(i, showTemp));
                        break;
                    case 2:
                        grossRateMap.put(i, bean.getRevRateShow());
                        showTemp = (float) PriceUtils.formatPriceToFloat((long) (bean.getRevRate() * (double) dailyGrossMax));
                        entrys.add(new Entry(i, showTemp));
                        break;
                }
                // Both line builds write the same keys and labels into xMap.
                xMap.put(i, getShortName(bean.getShortName()));
            }
        }
        lineDataSet = new LineDataSet(entrys, "");
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighLightColor(color);//高亮十字线颜色
        lineDataSet.setColor(color);
        lineDataSet.setDrawCircles(true);
        //添加点属性
        lineDataSet.setCircleColor(color);
        // Eight points or fewer get larger 6-unit circles; more points get 4.
        if (entrys.size() <= 8) {
            lineDataSet.setCircleRadius(6f);
        } else {
            lineDataSet.setCircleRadius(4f);
        }
        lineDataSet.setCircleColorHole(color);

        //字体属性
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }

    private String getShortName(String name) {
        if (name != null) {
            // Names of seven or more characters keep their first seven and gain "...", e.g. a
            // nine-character name becomes seven characters plus "..."; a seven-character name also
            // gains "...". A null name becomes "".
            if (name.length() >= 7) {
                name = name.substring(0, 7).concat("...");
            }
            return name;
        } else {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the superclass behaviour.
        super.onDestroy();
    }
}
