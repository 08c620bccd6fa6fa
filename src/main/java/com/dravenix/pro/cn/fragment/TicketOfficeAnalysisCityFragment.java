/*
 * Shows a movie's box office split by city for one date: it fetches the per-city data, lists every
 * returned city through the adapter and charts the first ten as revenue bars with two rate lines.
 * onRequestData sends the request. On success, setData fills four index-keyed maps (axis label,
 * revenue text, showtime-rate text, revenue-share text) while it builds the bar and line sets. The
 * chart's selection listener reads those maps back to fill the tip row. A click on the
 * revenue-share legend removes or re-adds that line, and the tip lookup follows whichever line
 * sets are present.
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
import com.dravenix.pro.bean.MovieCityBoxOfficeBean;
import com.dravenix.pro.cn.activity.MovieBoxOfficeDetailActivity;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.adapter.TicketOfficeAnalysisCityAdapter;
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
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads two arguments: "startTime", which is sent as targetDate, and "isAll", which hides the
 * see-all link when true and is also passed to the adapter.
 */
public class TicketOfficeAnalysisCityFragment extends BaseFragment {
    private AutoLinearLayout llaCityLayout;
    private View view;
    private XListView ticketOfficeAnalysisRecyclerView;
    private TicketOfficeAnalysisCityAdapter adapter;

    private TextView tvTypeName;
    private View scanAllView;
    private LegendBarChart legendBarChart;
    private TextView unitLabel;
    private AutoLinearLayout tipsLayout;
    private TextView date, dayBoxoffice, contractRateTv, grossRateTv;
    private LegendView contractRateLegend, grossRateLegend, dailyGrossLegend;
    private AutoLinearLayout grossRateLayout;
    private boolean isAll;
    /**
     * Stays null when the argument is absent; a null or empty value makes the request step show
     * the empty view without calling the server.
     */
    private String targetDate = null;

    @Override
    protected void onInitVariable() {
        targetDate = (String) getArguments().get("startTime");
        isAll = getArguments().getBoolean("isAll");
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ticket_office_analysis_city_layout, null);
        // initEvent must run first because initView hands onClickListener to the scan-all and
        // revenue-share views; with the order swapped they would get null and their clicks would
        // do nothing.
        initEvent();
        initView(view);
        return view;
    }

    private void initView(View view) {
        llaCityLayout = (AutoLinearLayout) view.findViewById(R.id.lla_city_layout);
        ticketOfficeAnalysisRecyclerView = (XListView) view.findViewById(R.id.ticket_office_analysis_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ticketOfficeAnalysisRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the list field, which is still empty at this point; rows arrive
        // later through addData when a response succeeds.
        adapter = new TicketOfficeAnalysisCityAdapter(getActivity(), list, isAll);
        ticketOfficeAnalysisRecyclerView.setAdapter(adapter);

        tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        tvTypeName.setText(getString(R.string.tickets_office_analysis_city_spreat));
        scanAllView = view.findViewById(R.id.scan_all);
        scanAllView.setOnClickListener(onClickListener);

        // 图表
        legendBarChart = (LegendBarChart) view.findViewById(R.id.time_map_analysis_bar);

        unitLabel = (TextView) view.findViewById(R.id.unit_label);
        tipsLayout = (AutoLinearLayout) view.findViewById(R.id.tips_layout);
        date = (TextView) view.findViewById(R.id.date);
        dayBoxoffice = (TextView) view.findViewById(R.id.day_boxoffice);
        contractRateTv = (TextView) view.findViewById(R.id.contract_rate);
        grossRateTv = (TextView) view.findViewById(R.id.gross_rate_tv);

        dailyGrossLegend = (LegendView) view.findViewById(R.id.daily_gross_legend);
        contractRateLegend = (LegendView) view.findViewById(R.id.contract_rate_legend);
        grossRateLayout = (AutoLinearLayout) view.findViewById(R.id.gross_rate_layout);
        grossRateLegend = (LegendView) view.findViewById(R.id.gross_rate_legend);
        dailyGrossLegend = (LegendView) view.findViewById(R.id.daily_gross_legend);
        // The legend swatches live in this row rather than in the chart; the two line legends
        // reuse the colours that setData gives the type-1 and type-2 line sets.
        dailyGrossLegend.setLegendType(Legend.LegendForm.SQUARE, ContextCompat.getColor(getActivity(), R.color.color_1587cd));
        contractRateLegend = (LegendView) view.findViewById(R.id.contract_rate_legend);
        contractRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(getActivity(), R.color.color_feb12a));
        contractRateLegend.setFormSize(Utils.convertDpToPixel(14));
        grossRateLayout = (AutoLinearLayout) view.findViewById(R.id.gross_rate_layout);
        // Only this layout and the scan-all view get the shared listener, so the revenue-share
        // line is the only series that can be toggled.
        grossRateLayout.setOnClickListener(onClickListener);
        grossRateLegend = (LegendView) view.findViewById(R.id.gross_rate_legend);
        grossRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(getActivity(),
                R.color.color_3ab791));
        grossRateLegend.setFormSize(Utils.convertDpToPixel(14));

        legendBarChart.getCombinedChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                tipsLayout.setVisibility(View.VISIBLE);
                // Chart x values are city indexes 0..9 plus a padding bar at -1, and flooring
                // turns a selected x back into the integer key used by every map. Selecting the
                // padding bar gives -1, which has no label, so the tip row is hidden.
                String xValues = xMap.get((int) Math.floor(e.getX()));

                if (!TextUtils.isEmpty(xValues)) {
                    date.setText(xValues);
                    tipsLayout.setVisibility(View.VISIBLE);
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }

                CombinedData data = legendBarChart.getCombinedChart().getData();
                BarData barData = data.getBarData();
                LineData lineData = data.getLineData();

                String dailyGross = getDailyGross(barData, (int) Math.floor(e.getX()));

                if (!TextUtils.isEmpty(dailyGross)) {
                    dayBoxoffice.setVisibility(View.VISIBLE);
                    dayBoxoffice.setText(String.format(getActivity().getString(R.string.movie_daily_gross), dailyGross));
                } else {
                    dayBoxoffice.setVisibility(View.GONE);
                }

                // Type 1 reads the first line set (showtime rate) and type 2 reads the second
                // (revenue share). While the revenue-share line is toggled off, no second set
                // exists, so type 2 returns "" and its text view is hidden.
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
                tipsLayout.setVisibility(View.GONE);

            }
        });
        if(isAll) {
            scanAllView.setVisibility(View.GONE);
        } else {
            scanAllView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks for the entry in the chosen line set whose floored x equals index, and uses that
     * entry's position within the set as the key into the matching text map. When nothing matches,
     * pos stays -1; no map holds a -1 key, so the null result makes the caller hide the view. A
     * type other than 1 or 2 returns "".
     */
    private String getRateValue(LineData lineData, int index, int type) {
        if (lineData != null) {
            List<ILineDataSet> list = lineData.getDataSets();
            if (list != null && list.size() > 0) {
                ILineDataSet iLineDataSet = null;
                if (type == 1) {
                    iLineDataSet = list.get(0);
                } else if(type == 2) {
                    if (list.size() >= 2) {
                        iLineDataSet = list.get(1);
                    }
                }
                if (iLineDataSet != null && iLineDataSet.getEntryCount() > 0) {
                    int pos = -1;
                    for (int i = 0; i < iLineDataSet.getEntryCount(); i++) {
                        if (index == (int) Math.floor(iLineDataSet.getEntryForIndex(i).getX())) {
                            pos = i;
                            break;
                        }
                    }
                    if (type == 1) {
                        return contractRateMap.get(pos);
                    } else if (type == 2) {
                        return grossRateMap.get(pos);
                    }
                }
            }
        }

        return "";
    }

    /**
     * The text comes straight from dailyGrossMap keyed by index. Selecting the padding bar at -1,
     * or any index past the first ten cities, therefore yields "".
     */
    private String getDailyGross(BarData barData, int index) {
        if (barData != null) {
            List<IBarDataSet> list = barData.getDataSets();
            if (list != null && list.size() > 0) {
                IBarDataSet iBarDataSet = list.get(0);
                if (iBarDataSet != null && iBarDataSet.getEntryCount() > 0) {
                    for (int i = 0; i < iBarDataSet.getEntryCount(); i++) {
                        if (index == (int) Math.floor(iBarDataSet.getEntryForIndex(i).getX())) {
                            break;
                        }
                    }
                    String dailyGross = dailyGrossMap.get(index);
                    return dailyGross == null ? "" : dailyGross;
                }
            }
        }

        return "";
    }

    /**
     * Running maximum of raw revenue. It is never reset, so across reloads it can only grow and
     * keeps the highest value this fragment instance has seen.
     */
    private long dailyGrossMax = 0;
    /**
     * A quarter of dailyGrossMax, recomputed in setData; for example, a maximum of 1200 gives 300.
     */
    private long gap = 1L;

    /**
     * X轴标签
     */
    private Map<Integer, String> xMap = new HashMap<>();
    /**
     * 票房
     */
    private Map<Integer, String> dailyGrossMap = new HashMap<>();
    /**
     * 排片率
     */
    private Map<Integer, String> contractRateMap = new HashMap<>();
    /**
     * 票房占比
     */
    private Map<Integer, String> grossRateMap = new HashMap<>();
    /**
     * Holds the type-2 (revenue-share) line set from the latest setData, so the legend click can
     * remove and re-add that same instance.
     */
    private LineDataSet grossRateDataSet;
    /**
     * True while the revenue-share set is out of the chart's line data.
     */
    private boolean isClearGross = false;

    private void initEvent() {
        onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.gross_rate_layout:
                        if (legendBarChart == null) return;
                        CombinedData combinedData = legendBarChart.getCombinedChart().getData();
                        if (combinedData != null) {
                            LineData d = combinedData.getLineData();
                            if (d != null) {
                                if (isClearGross) {
                                    // Re-adding appends the set after the showtime-rate set, which
                                    // puts it back at position 1, the position that getRateValue's
                                    // type 2 reads.
                                    d.addDataSet(grossRateDataSet);
                                    isClearGross = false;

                                } else {
                                    isClearGross = true;
                                    d.removeDataSet(grossRateDataSet);
                                }
                                // The line data, the combined data and the chart each recalculate
                                // their value ranges in turn, so that invalidate redraws with
                                // bounds that match the sets now present.
                                d.notifyDataChanged();

                                combinedData.notifyDataChanged();
                                legendBarChart.getCombinedChart().notifyDataSetChanged();
                                legendBarChart.getCombinedChart().invalidate();
                            }
                        }
                        break;
                    case R.id.scan_all:
                        // The jump happens only when the host is a MovieDetailActivity. It goes
                        // through the parent fragment, which must be a
                        // TicketOfficeAnalysisFragment or the cast fails.
                        if (context instanceof MovieDetailActivity) {
                            ((TicketOfficeAnalysisFragment) getParentFragment()).jumpToBoxofficeDetail();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private View.OnClickListener onClickListener;

    @Override
    protected void onRequestData() {
        requestCityBoxOfficeData();
    }

    private void requestCityBoxOfficeData() {
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_CITY_BOXOFFICE);
        // movieId comes from whichever of the two host activities is present; under any other host
        // the request carries no movieId.
        if (context instanceof MovieDetailActivity) {
            request.add("movieId", ((MovieDetailActivity) getActivity()).keyMovieId);
        } else if (context instanceof MovieBoxOfficeDetailActivity){
            request.add("movieId", ((MovieBoxOfficeDetailActivity) getActivity()).keyMovieId);
        }
        // Without a target date no request is sent: the loading dialog is closed and the empty
        // view is shown instead.
        if (!TextUtil.isEmpty(targetDate)) {
            request.add("targetDate", targetDate);
            NetJSONManager.getInstance().add(request, new NetResponseListener<MovieCityBoxOfficeBean>() {

                @Override
                public void onSucceed(MovieCityBoxOfficeBean result) {
                    DialogUtils.dismissLoadingDialog();
                    if (result != null) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            String upd = result.getUpd();
                            if (context instanceof MovieDetailActivity) {
                                ((MovieDetailActivity)context).setBoxTipsUpdateTime(upd);
                            }
                            // Both empty layouts are hidden here because dispEmptyView picks one
                            // of them by host type, and either may still be showing from an
                            // earlier response.
                            DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_celebrate_city, false);
                            DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_city, false);
                            // setData charts only the first ten cities, while the adapter receives
                            // the whole result.
                            setData(result);
                            adapter.addData(result);
                            llaCityLayout.setVisibility(View.VISIBLE);
                        } else {
                            llaCityLayout.setVisibility(View.GONE);
                            dispEmptyView();
                        }
                    } else {
                        llaCityLayout.setVisibility(View.GONE);
                        dispEmptyView();
                    }
                }

                @Override
                public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    DialogUtils.dismissLoadingDialog();
                    // The retry click re-runs onRequestData, so the whole request repeats, loading
                    // dialog included.
                    DialogUtils.showLoadingFailedLayout(view, R.id.view_network_unavailable_city, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onRequestData();
                        }
                    });
                }
            }, MovieCityBoxOfficeBean.class, getActivity().hashCode());
        }else {
            DialogUtils.dismissLoadingDialog();
            dispEmptyView();
        }
    }

    /**
     * A MovieDetailActivity host shows view_empty_city; every other host shows
     * view_empty_celebrate_city.
     */
    private void dispEmptyView(){
        if (context instanceof MovieDetailActivity) {
            DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_city, true);
        } else {
            DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_celebrate_city, true);
        }
    }

    @Override
    protected void onRelease() {

    }

    @Override
    protected void onUnLoadData() {

    }

    private List<MovieCityBoxOfficeBean.DataBean> list = new ArrayList<>();

    /**
     * Step order matters here. The maximum has to be known before the line sets scale their rates
     * and before initChartView sets the axis top. xMap is filled only inside getLineDataSet, so
     * the axis bounds that read xMap.size() must come after both line sets are built.
     */
    private void setData(MovieCityBoxOfficeBean bean) {
        xMap.clear();
        if (null == bean) {
            return;
        }

        List<MovieCityBoxOfficeBean.DataBean> dataBeen = bean.getData();
        if (null == dataBeen) {
            return;
        }

        for (int i = 0; i < dataBeen.size(); i++) {
            MovieCityBoxOfficeBean.DataBean dataBean = dataBeen.get(i);
            if (dataBean != null) {
                long r = dataBean.getRev();
                // With revenues 500, 1200 and 800, the loop leaves dailyGrossMax at 1200 and gap
                // at 300. gap is recomputed after every item, but only the last value is kept.
                dailyGrossMax = dailyGrossMax <= r ? r : dailyGrossMax;
                gap = (long) ((double) dailyGrossMax / 4);
            }
        }

        dailyGrossMap.clear();
        BarData barData = getBarData(bean);
        contractRateMap.clear();
        grossRateMap.clear();
        // Despite its name, this local holds the type-1 (showtime-rate) set, while the field of
        // the same name holds the type-2 (revenue-share) set. They are added in this order, which
        // places showtime rate at position 0 and revenue share at position 1.
        LineDataSet grossRateDataSet = getLineDataSet(bean, ContextCompat.getColor(getActivity(), R.color.color_feb12a), 1);
        this.grossRateDataSet = getLineDataSet(bean, ContextCompat.getColor(getActivity(), R.color.color_3ab791), 2);

        LineData lineData = new LineData();
        lineData.addDataSet(grossRateDataSet);
        lineData.addDataSet(this.grossRateDataSet);

        XAxis xAxis = legendBarChart.getCombinedChart().getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        YAxis rightYAxis = legendBarChart.getCombinedChart().getAxisRight();
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));

        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawLabels(false);
        rightYAxis.setDrawAxisLine(false);

        YAxis leftYAxis = legendBarChart.getCombinedChart().getAxisLeft();
        legendBarChart.getCombinedChart().setDrawYLine(true);
        leftYAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));
        initChartView();


        // The range from -1 to xMap.size() leaves room for the padding bar at -1 and one slot past
        // the last city; with ten cities the keys run 0..9 and the axis spans -1 to 10.
        xAxis.setAxisMinValue(-1);
        xAxis.setLabelRotationAngle(-45);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaxValue(xMap.size());
        xAxis.setGranularityEnabled(true);
        ChartViewUtils.setXAxisValue(xMap.size(), xAxis);
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8798af));
        xAxis.setTextSize(8f);
        xAxis.setCenterAxisLabels(false);

        // Labels are looked up by index in xMap, which holds the city names collected in
        // getLineDataSet.
        xAxis.setValueFormatter(new DateXValueFormatter(xMap));
        legendBarChart.setData(barData, lineData, getActivity(), Legend.LegendForm.LINE);

        legendBarChart.getCombinedChart().invalidate();
    }

    // 初始化图表
    private void initChartView() {
        CombinedChart chart = legendBarChart.getCombinedChart();
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinValue(0f);
        leftAxis.setLabelCount(5, true);
        // The axis top is the formatted maximum revenue. Every bar and line value goes through the
        // same conversion, so both the tallest bar and a rate of 1.0 reach the top.
        // setLabelCount(5, true) spaces five labels evenly from 0 to that top.
        leftAxis.setAxisMaxValue(PriceUtils.formatPriceToFloat(dailyGrossMax));

        leftAxis.setValueFormatter(new MovieYFormatter(getActivity()));
        // 单位
        unitLabel.setText(String.format(getActivity().getString(R.string.film_box_wan), getString(R.string.cinema_box_wan)));
        // 图表
        chart.setPinchZoom(false);
        // Zoom is off in both directions while touch stays on, so taps still select values for the
        // tip row.
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setTouchEnabled(true);
    }

    /**
     * 获得柱状图数据
     */
    private BarData getBarData(MovieCityBoxOfficeBean bean) {
        BarData barData = new BarData();
        dailyGrossMap.clear();
        if (bean != null) {
            List<MovieCityBoxOfficeBean.DataBean> list = bean.getData();

            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
            // 在 x = -1 处补一个值为 0 的柱子
            yVals.add(new BarEntry(-1, 0));
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MovieCityBoxOfficeBean.DataBean dataBean = list.get(i);
                    // Only the first ten items are charted. Items at index 10 and beyond, and null
                    // items, get no bar and no dailyGrossMap entry, though the adapter still lists
                    // them.
                    if (dataBean != null && i < 10) {
                        // 票房
                        dailyGrossMap.put(i, dataBean.getRevShow());
                        // The bar height uses the raw revenue through formatPriceToFloat, while
                        // the tip shows the ready-made text from getRevShow.
                        yVals.add(new BarEntry(i, PriceUtils.formatPriceToFloat(dataBean.getRev())));
                    }
                }

                // The set is built only when the list has items; otherwise the returned BarData
                // has no data set and the padding entry is discarded.
                BarDataSet set1 = new BarDataSet(yVals, "");
                set1.setHighlightEnabled(true);
                set1.setColor(getResources().getColor(R.color.color_005497));
                set1.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.color_1587cd));
                set1.setValueTextColor(getResources().getColor(R.color.color_c9cedc));
                set1.setValueTextSize(6f);
                set1.setDrawValues(false);
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                barData.addDataSet(set1);
                // Each bar takes half of one x unit, leaving a gap between neighbouring cities.
                barData.setBarWidth(0.5f);
            }
        }
        return barData;
    }

    private LineDataSet getLineDataSet(MovieCityBoxOfficeBean bean, int color, int type) {
        LineDataSet set = null;
        if (bean != null) {
            List<MovieCityBoxOfficeBean.DataBean> list = bean.getData();
            // Returns null for an empty list; setData is reached only after onSucceed has checked
            // that the data is not empty.
            if (null == list || list.size() <= 0) {
                return null;
            }

            ArrayList<Entry> yVals = new ArrayList<Entry>();
            for (int i = 0; i < list.size(); i++) {
                MovieCityBoxOfficeBean.DataBean dataBean = list.get(i);
                if (dataBean != null && i < 10) {
                    Entry entry;
                    if (type == 1) {
                        // 排片率
                        contractRateMap.put(i, dataBean.getShowtimeRateShow());

                        // Scaling the rate by dailyGrossMax puts both lines on the revenue axis.
                        // For example, a rate of 0.25 with a maximum of 1200 gives 300 before
                        // formatting, and the cast to long drops any fraction.
                        entry = new Entry(i, PriceUtils.formatPriceToFloat((long) (dataBean.getShowtimeRate() * dailyGrossMax)));
                        yVals.add(entry);
                    } else if (type == 2) {
                        // 票房占比
                        grossRateMap.put(i, dataBean.getRevRateShow());
                        entry = new Entry(i, PriceUtils.formatPriceToFloat((long) (dataBean.getRevRate() * dailyGrossMax)));
                        yVals.add(entry);
                    }

                    // Both calls write the same names under the same keys, so the second call only
                    // overwrites identical entries.
                    xMap.put(i, dataBean.getName());
                }
            }

            set = new LineDataSet(yVals, "");
            set.setHighlightEnabled(true);
            set.setHighLightColor(color);
            set.setColor(color);
            set.setDrawCircles(true);
            set.setCircleColor(color);
            // The circle size depends on the number of points: ten cities give ten entries and a
            // radius of 4, while eight or fewer get a radius of 6.
            if (yVals.size() <= 8) {
                set.setCircleRadius(6f);
            } else {
                set.setCircleRadius(4f);
            }

            set.setCircleColorHole(color);
            set.setDrawValues(false);
        }
        return set;
    }
}
