/*
 * Shows genre analysis charts for a box-office history: a line chart of one of four metrics per
 * genre over time, and a bar chart counting films per gross range per genre. Loading starts in
 * onRequestData. The first time, it fetches the date bounds and genre list in parallel and then
 * requests monthly or yearly history, depending on the filter's date type (0 means monthly). Each
 * history listener stores the response, sets the shared movie data, redraws both charts and hands
 * the filter back to the parent DataAnalysisFragment. Tab clicks redraw only the line chart from
 * the cached response, and tapping a chart point opens MovieAnalysisActivity with that point's
 * movie list.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.library.charting.components.AxisBase;
import com.library.charting.data.BarEntry;
import com.library.charting.data.Entry;
import com.library.charting.formatter.IAxisValueFormatter;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.HistoryMovieDataBean;
import com.dravenix.pro.bean.MonthlyHistoryBean;
import com.dravenix.pro.bean.MovieGenreTypesBean;
import com.dravenix.pro.bean.TypeAnalysisDateAndTypesBean;
import com.dravenix.pro.bean.YearlyHistoryBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.MovieAnalysisActivity;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.DataAnalysisView.AnalysisGeneralChartView;
import com.dravenix.pro.widgets.DataAnalysisView.AnalysisTypeSelectedView;
import com.dravenix.pro.widgets.DataAnalysisView.LineChartXAxisValueFormatter;
import com.dravenix.pro.widgets.InnerTabView;
import com.dravenix.pro.widgets.ListenerScrollView;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the tab click listener for the four metric tabs and as the navigation callback for both
 * chart views, both registered in initView.
 */
public class TypeAnalysisFragment extends BaseFragment implements InnerTabView.IClickListener, AnalysisGeneralChartView.gotoMovieAnalysisActivityListener {


    /**
     * Filter state shared by every request and render: date type, selected year, start and end
     * year, start and end month, and selected genres. setValue replaces it, and the listeners pass
     * it back to the parent after each successful load.
     */
    private TypeAnalysisDateAndTypesBean typeAnalysisDateAndTypesBean = new TypeAnalysisDateAndTypesBean();
    /**
     * Root view kept so loadDataFailed can place the failure layout inside it.
     */
    private View convertView;

    /**
     * Reset to the top after each successful history load, so a new result is shown from its first
     * chart.
     */
    private ListenerScrollView scrollView;
    private int scrollY;

    private AnalysisTypeSelectedView analysisTypeSelectedView;
    /**
     * Line chart for the selected metric. Its xLabelTags map is cleared and rebuilt on every trend
     * render.
     */
    private AnalysisGeneralChartView chartTrendView;

    /**
     * Bar chart for the gross-range distribution. Its map field of x position to range label is
     * cleared and rebuilt on every distribution render.
     */
    private AnalysisGeneralChartView chartDistributionView;

    /**
     * Movie data from the most recent monthly or yearly response. getTrendMovieList reads it, so
     * it has to be assigned before the charts are built.
     */
    private HistoryMovieDataBean historyMovieDataBean;
    private InnerTabView tabView;
    /**
     * Selected metric tab, 0 to 3, in the same order as tabNames. The listeners read it after a
     * reload so the redraw keeps the tab the user chose.
     */
    private int tabIndex = 0;
    /**
     * Tab labels. Their positions are the indexes that onClick and both show methods switch on.
     */
    private ArrayList<String> tabNames = new ArrayList<String>();

    /**
     * Resolved from the application instance when the fragment is constructed, not from the
     * fragment's own context, so these strings are available before the fragment is attached.
     */
    private final String tabTotalGross = ProApplication.getInstance().getString(R.string.analy_total_gross);
    private final String tabAvgGross = ProApplication.getInstance().getString(R.string.ananly_avg_gross);
    private final String tabMovieCount = ProApplication.getInstance().getString(R.string.analy_film_count);
    private final String tabPercentGross = ProApplication.getInstance().getString(R.string.analy_gross_rate);
    /**
     * Last monthly response. It is kept so tab switches can redraw without a new request while the
     * date type is monthly.
     */
    private MonthlyHistoryBean monthlyHistoryBean;

    /**
     * Last yearly response, used the same way when the date type is not monthly.
     */
    private YearlyHistoryBean yearlyHistoryBean;
    /**
     * Both listeners are built once in onInitVariable and reused for every history request.
     */
    private NetResponseListener yearlyHistoryListener;
    private NetResponseListener monthlyHistoryListener;

    @Override
    protected void onInitVariable() {
        // Yearly result handler. It closes the loading dialog and shows the failure layout for a
        // null result. Otherwise it stores the bean, redraws the trend chart for the current tab
        // and the distribution chart, and reports the filter to the parent.
        yearlyHistoryListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object result) {
                DialogUtils.dismissLoadingDialog();
                yearlyHistoryBean = (YearlyHistoryBean)result;
                if(yearlyHistoryBean == null){
                    loadDataFailed();
                    return;
                }
                // Assigned before the charts are built because every EntryTag looks up its movie
                // list through getTrendMovieList, which reads this field.
                historyMovieDataBean = yearlyHistoryBean.getMovieData();
                showYearlyChart(tabIndex);
                showYearlyDistributionChart();
                ((DataAnalysisFragment) getParentFragment()).setFilterTypeBean(typeAnalysisDateAndTypesBean);
                scrollView.scrollTo(0,0);
            }
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                loadDataFailed();
            }
        };

        // Monthly result handler. It works like the yearly one and also derives the start and end
        // month shown in the header from the returned data.
        monthlyHistoryListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object result) {
                DialogUtils.dismissLoadingDialog();
                monthlyHistoryBean = (MonthlyHistoryBean) result;
                if(monthlyHistoryBean == null){
                    loadDataFailed();
                    return;
                }
                historyMovieDataBean = monthlyHistoryBean.getMovieData();
                showMonthlyChart(tabIndex);
                showMonthlyDistributionChart();
                // Runs before the filter is handed to the parent, so the parent receives the start
                // and end month taken from this response rather than the previous values.
                getMonthlySelectedDate();
                ((DataAnalysisFragment) getParentFragment()).setFilterTypeBean(typeAnalysisDateAndTypesBean);
                scrollView.scrollTo(0,0);
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                loadDataFailed();
            }
        };
    }

    /**
     * Returns the movies for one genre in one period. It scans the items for the first one whose
     * duration equals the given string, then returns the movie list of the first entry in it with
     * a matching genre id. It returns null when no data is loaded, when no duration matches, or
     * when the matched duration has no such genre. For example, duration "A" with genre 3 returns
     * the list from the first "A" item's genre-3 entry.
     */
    public List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> getTrendMovieList(String duration, int genreId) {
        if (historyMovieDataBean == null || historyMovieDataBean.getItems() == null)
            return null;

        for (int i = 0; i < historyMovieDataBean.getItems().size(); i++) {
            HistoryMovieDataBean.ItemsBean itemsBean = historyMovieDataBean.getItems().get(i);
            // Only the first item with an equal duration string is checked. If that item lacks the
            // genre, the method returns null without looking at later items with the same
            // duration.
            if (itemsBean.getDuration().equals(duration)) {
                List<HistoryMovieDataBean.ItemsBean.DataItemsBean> datasBeans = itemsBean.getItems();
                if (datasBeans == null)
                    return null;

                for (int j = 0; j < datasBeans.size(); j++) {
                    HistoryMovieDataBean.ItemsBean.DataItemsBean dataItemsBean = datasBeans.get(j);
                    if (dataItemsBean.getGenreId() == genreId)
                        return dataItemsBean.getMovieList();
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Same lookup as getTrendMovieList, over the same historyMovieDataBean and with the same null
     * results, exposed under a second name.
     */
    public List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> getDistributionMovieList(String duration, int genreId) {
        if (historyMovieDataBean == null || historyMovieDataBean.getItems() == null)
            return null;

        for (int i = 0; i < historyMovieDataBean.getItems().size(); i++) {
            HistoryMovieDataBean.ItemsBean itemsBean = historyMovieDataBean.getItems().get(i);
            if (itemsBean.getDuration().equals(duration)) {
                List<HistoryMovieDataBean.ItemsBean.DataItemsBean> datasBeans = itemsBean.getItems();
                if (datasBeans == null)
                    return null;

                for (int j = 0; j < datasBeans.size(); j++) {
                    HistoryMovieDataBean.ItemsBean.DataItemsBean dataItemsBean = datasBeans.get(j);
                    if (dataItemsBean.getGenreId() == genreId)
                        return dataItemsBean.getMovieList();
                }
                return null;
            }
        }
        return null;
    }

    @Override
    protected View onInitView(LayoutInflater inflater,Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the base fragment receives the returned
        // view.
        convertView = inflater.inflate(R.layout.fragment_child_analysis_type, null,false);
        initView(convertView);

        return convertView;
    }

    /**
     * Wires the header, tabs and charts. onClick(0) sets the titles for the first tab before any
     * data exists; its render call returns early because no history bean is loaded yet.
     */
    private void initView(View convertView) {
        // Added in index order, 0 total gross, 1 average gross, 2 film count, 3 gross share,
        // matching the switch cases in onClick and the show methods.
        tabNames.add(tabTotalGross);
        tabNames.add(tabAvgGross);
        tabNames.add(tabMovieCount);
        tabNames.add(tabPercentGross);
        tabView = (InnerTabView)convertView.findViewById(R.id.tab);
        analysisTypeSelectedView = (AnalysisTypeSelectedView)convertView.findViewById(R.id.type_selected);
        scrollView = (ListenerScrollView)convertView.findViewById(R.id.scroll);
        // The filter button opens the parent's filter panel only when this fragment is hosted
        // inside a DataAnalysisFragment; otherwise the click does nothing.
        analysisTypeSelectedView.setFilterClickListener(new AnalysisTypeSelectedView.FilterClickListener() {
            @Override
            public void onClick() {
                if(getParentFragment() != null && getParentFragment() instanceof DataAnalysisFragment) {
                    ((DataAnalysisFragment)getParentFragment()).openFilterView();
                }
            }
        });


        chartTrendView = (AnalysisGeneralChartView)convertView.findViewById(R.id.chart_trend);
        chartDistributionView = (AnalysisGeneralChartView) convertView.findViewById(R.id.chart_distribution_view);
        // The distribution chart's tag and title do not depend on the tab, so they are set once
        // here, unlike the trend chart's, which onClick sets.
        chartDistributionView.setChartTag(ProApplication.getInstance().getApplicationContext().getResources().getString(R.string.analy_gross_film_count));
        chartDistributionView.setChartTitle(ProApplication.getInstance().getApplicationContext().getResources().getString(R.string.analy_gross_film_unit));
        // Four tab slots, one per entry in tabNames.
        tabView.setTextViewCount(4);
        tabView.setTextSize(12);
        tabView.setTextViewShowValue(tabNames);
        tabView.setIActionListener(this);
        // Selects tab 0 so the trend chart has a tag and title from the start. Its call to
        // showMonthlyChart or showYearlyChart returns early until a response has been stored.
        onClick(0);
        // An empty ChartData lets the bar chart render in an empty state before the first
        // distribution result arrives.
        chartDistributionView.setBarChartValue(new AnalysisGeneralChartView.ChartData());
        // Both charts report point taps back to gotoMovieAnalysis.
        chartTrendView.setGotoMovieAnalysisActivityListener(this);
        chartDistributionView.setGotoMovieAnalysisActivityListener(this);
    }

    /**
     * Sets the filter's start and end month from the first genre's duration list in the
     * total-gross block, then refreshes the header. For periods shown as M1 to M12, the start is
     * M1 and the end is M12. Missing or empty data sets both to null. Only genre 0 is checked;
     * other genres are assumed to cover the same periods.
     */
    public void getMonthlySelectedDate() {
        if (monthlyHistoryBean == null) {
            return;
        }
        MonthlyHistoryBean.TotalGrossBean totalGrossBean = monthlyHistoryBean.getTotalGross();
        if (totalGrossBean == null || totalGrossBean.getItems() == null || totalGrossBean.getItems().size() <= 0 || totalGrossBean.getItems().get(0) == null || totalGrossBean.getItems().get(0).getDurationData() == null || totalGrossBean.getItems().get(0).getDurationData().size() <= 0) {
            typeAnalysisDateAndTypesBean.getFilterResultBean().setStartMonth(null);
            typeAnalysisDateAndTypesBean.getFilterResultBean().setEndMonth(null);
        } else {
            // With one period, the start and end are the same label. The else branch would give
            // the same result for one element.
            if (totalGrossBean.getItems().get(0).getDurationData().size() == 1) {
                typeAnalysisDateAndTypesBean.getFilterResultBean().setStartMonth(totalGrossBean.getItems().get(0).getDurationData().get(0).getDurationShow());
                typeAnalysisDateAndTypesBean.getFilterResultBean().setEndMonth(totalGrossBean.getItems().get(0).getDurationData().get(0).getDurationShow());
            } else {
                typeAnalysisDateAndTypesBean.getFilterResultBean().setStartMonth(totalGrossBean.getItems().get(0).getDurationData().get(0).getDurationShow());
                typeAnalysisDateAndTypesBean.getFilterResultBean().setEndMonth(totalGrossBean.getItems().get(0).getDurationData().get(totalGrossBean.getItems().get(0).getDurationData().size() - 1).getDurationShow());
            }
        }
        analysisTypeSelectedView.setValue(typeAnalysisDateAndTypesBean.getFilterResultBean());
    }
    /**
     * Builds the trend line chart from the monthly response for tab index 0 to 3. Each case turns
     * every genre into a series keyed by genre name, places points at x positions from their
     * period order, gives each point an EntryTag, and sets the y axis from the response's
     * coordinate data or a fixed percent scale. A missing sub-block for the tab returns before
     * setLineChartValue, so the chart keeps what it last showed.
     */
    public void showMonthlyChart(int index) {
        if(monthlyHistoryBean == null){
            return;
        }
        // Genre name to series. A repeated genre name would overwrite the earlier series, because
        // the map key is the name.
        HashMap<String, ArrayList<Entry>> pointValues1 = new HashMap<>();
        String[] types = null;
        // Formats to two decimals with grouping, then strips trailing zeros and a trailing dot.
        // For example, 1234.5 becomes "1,234.50" then "1,234.5", and 3 becomes "3.00", then "3.",
        // then "3". The regex starts at the leftmost position from which zeros reach the end, so
        // every trailing zero is removed.
        final DecimalFormat df2 = new DecimalFormat("###,###,##0.00");
        IAxisValueFormatter defaultFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(double value, AxisBase axis) {
                return String.valueOf(df2.format(value).replaceAll("0+?$", "").replaceAll("[.]$", ""));
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };

        IAxisValueFormatter yFormatter = defaultFormatter;
        LineChartXAxisValueFormatter lineChartXAxisValueFormatter = new LineChartXAxisValueFormatter();
        Map<Integer, String> xLabelValue = new HashMap<>();
        AnalysisGeneralChartView.ChartData chartData = new AnalysisGeneralChartView.ChartData();
        chartData.setXMinValue(0f);
        chartData.setYMinValue(0f);
        float maxYValue = 0f;
        int yLabelCount = 0;
        float yGap = 0;
        String unit = "";
        // xLabelTags lives on the chart view and groups tags by period label across genres. It is
        // cleared first so tags from the previous tab or response do not pile up.
        chartTrendView.xLabelTags.clear();
        switch (index){
            case 0:
                MonthlyHistoryBean.TotalGrossBean totalGrossBean = monthlyHistoryBean.getTotalGross();
                if(totalGrossBean == null){
                    return;
                }
                // Money values are divided by the coordinate's unit value, so points, axis maximum
                // and gap all share the display unit named by unitLabel.
                MonthlyHistoryBean.TotalGrossBean.CoordinateBean.RmbCoordinateBean rmbCoordinateBean = totalGrossBean.getCoordinate().getRmbCoordinate();
                types = new String[totalGrossBean.getItems().size()];
                unit = rmbCoordinateBean.getUnitLabel();
                for (int i = 0; i < totalGrossBean.getItems().size(); i++) {
                    types[i] = totalGrossBean.getItems().get(i).getGenreName();
                    ArrayList<Entry> pointValues2 = new ArrayList<>();
                    pointValues1.put(types[i], pointValues2);
                    MonthlyHistoryBean.TotalGrossBean.ItemsBean itemsBean = totalGrossBean.getItems().get(i);
                    for (int j = 0; j < itemsBean.getDurationData().size(); j++) {
                        MonthlyHistoryBean.TotalGrossBean.ItemsBean.DurationDataBean durationDataBean = itemsBean.getDurationData().get(j);
                        // The x-axis range and label count are taken from the first genre's first
                        // period only, so all genres are assumed to have as many periods as genre
                        // 0.
                        if (i == 0 && j == 0) {
                            // a single point is drawn in the middle of a three-slot x axis
                            if (itemsBean.getDurationData().size() == 1) {
                                chartData.setXMaxValue(2f);
                                chartData.setXLabelCount(3);
                                lineChartXAxisValueFormatter.setDefaultValue(durationDataBean.getDurationShow());
                            } else {
                                chartData.setXLabelCount(itemsBean.getDurationData().size());
                                chartData.setXMaxValue(itemsBean.getDurationData().size() - 1);
                            }
                        }


                        Entry entry;
                        // One period is plotted at x = 1, the middle of the 0 to 2 axis set above.
                        // With n periods, period j sits at x = j on a 0 to n-1 axis; for 12
                        // periods that is 0 to 11.
                        if (itemsBean.getDurationData().size() == 1) {
                            entry = new Entry(j + 1, (float) durationDataBean.getGrossRmb() / rmbCoordinateBean.getUnitValue());
                            // Each x position keeps the first genre's period label; later genres
                            // at the same x do not replace it.
                            if (xLabelValue.get(j + 1) == null) {
                                xLabelValue.put(j + 1, durationDataBean.getDurationShow());
                            }
                        } else {
                            entry = new Entry(j, (float) durationDataBean.getGrossRmb() / rmbCoordinateBean.getUnitValue());
                            if (xLabelValue.get(j) == null) {
                                xLabelValue.put(j, durationDataBean.getDurationShow());
                            }
                        }
                        AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                        entryTag.setTypeName(types[i]);
                        entryTag.setxValue(durationDataBean.getDurationShow());
                        // The tag keeps the server's preformatted display value, so the popup text
                        // does not depend on the scaled float used for plotting.
                        entryTag.setyValue(durationDataBean.getGrossRmbShow());
                        entryTag.setUnit(unit);
                        entryTag.setIndex(index);
                        entryTag.setNumberOfFilm(durationDataBean.getNumberOfFilm());
                        entryTag.setTypeId(totalGrossBean.getItems().get(i).getGenreId());
                        // The movie list is matched by the raw duration key and genre id, not by
                        // the display label, and may be null when the movie data has no matching
                        // entry.
                        entryTag.setMovieList(getTrendMovieList(durationDataBean.getDuration(), totalGrossBean.getItems().get(i).getGenreId()));

                        // Tags are grouped by display label so one x position can list every
                        // genre. With two genres, the label for period 1 maps to a list of two
                        // tags.
                        ArrayList<AnalysisGeneralChartView.EntryTag> entryTags = chartTrendView.xLabelTags.get(entryTag.getxValue());
                        if (entryTags == null) {
                            entryTags = new ArrayList<AnalysisGeneralChartView.EntryTag>();
                        }

                        entryTags.add(entryTag);
                        chartTrendView.xLabelTags.put(entryTag.getxValue(), entryTags);

                        entry.setTag(entryTag);
                        pointValues2.add(entry);
                    }
                }
                // Axis from the coordinate block. With maxValue 5,000,000, gap 1,000,000 and
                // unitValue 10,000, the axis tops at 500 with steps of 100 and 5,000,000 /
                // 1,000,000 + 1 = 6 labels (0 to 500).
                maxYValue = (float) rmbCoordinateBean.getMaxValue() / (float) rmbCoordinateBean.getUnitValue();
                yGap = (float) rmbCoordinateBean.getGap() / (float) rmbCoordinateBean.getUnitValue();
                yLabelCount = (int) (rmbCoordinateBean.getMaxValue() / rmbCoordinateBean.getGap()) + 1;
                yFormatter = defaultFormatter;
                break;
            case 1:
                MonthlyHistoryBean.AvgGrossBean avgGrossBean = monthlyHistoryBean.getAvgGross();
                if(avgGrossBean == null){
                    return;
                }
                MonthlyHistoryBean.AvgGrossBean.CoordinateBean.RmbCoordinateBean coordinateBean = avgGrossBean.getCoordinate().getRmbCoordinate();
                types = new String[avgGrossBean.getItems().size()];
                unit = coordinateBean.getUnitLabel();
                for (int i = 0; i < avgGrossBean.getItems().size(); i++) {
                    types[i] = avgGrossBean.getItems().get(i).getGenreName();
                    ArrayList<Entry> pointValues2 = new ArrayList<>();
                    pointValues1.put(types[i], pointValues2);
                    MonthlyHistoryBean.AvgGrossBean.ItemsBean itemsBean = avgGrossBean.getItems().get(i);
                    for (int j = 0; j < itemsBean.getDurationData().size(); j++) {
                        MonthlyHistoryBean.AvgGrossBean.ItemsBean.DurationDataBean durationDataBean = itemsBean.getDurationData().get(j);
                        if (i == 0 && j == 0) {
                            if (itemsBean.getDurationData().size() == 1) {
                                chartData.setXMaxValue(2f);
                                chartData.setXLabelCount(3);
                                lineChartXAxisValueFormatter.setDefaultValue(durationDataBean.getDurationShow());
                            } else {
                                chartData.setXLabelCount(itemsBean.getDurationData().size());
                                chartData.setXMaxValue(itemsBean.getDurationData().size() - 1);
                            }
                        }
                        // Average gross in the display unit, computed in float, so the y axis and
                        // points use the same scale.
                        float avgGrossRmb = (float) durationDataBean.getAvgGrossRmb() / (float) coordinateBean.getUnitValue();

                        Entry entry;
                        if (itemsBean.getDurationData().size() == 1) {
                            entry = new Entry(j + 1, avgGrossRmb);
                            if (xLabelValue.get(j + 1) == null) {
                                xLabelValue.put(j + 1, durationDataBean.getDurationShow());
                            }
                        } else {
                            entry = new Entry(j, avgGrossRmb);
                            if (xLabelValue.get(j) == null) {
                                xLabelValue.put(j, durationDataBean.getDurationShow());
                            }
                        }

                        AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                        entryTag.setTypeName(types[i]);
                        entryTag.setxValue(durationDataBean.getDurationShow());
                        entryTag.setyValue(durationDataBean.getAvgGrossRmbShow());
                        entryTag.setUnit(unit);
                        entryTag.setIndex(index);
                        entryTag.setNumberOfFilm(durationDataBean.getNumberOfFilm());
                        entryTag.setTypeId(avgGrossBean.getItems().get(i).getGenreId());
                        entryTag.setMovieList(getTrendMovieList(durationDataBean.getDuration(), avgGrossBean.getItems().get(i).getGenreId()));

                        ArrayList<AnalysisGeneralChartView.EntryTag> entryTags = chartTrendView.xLabelTags.get(entryTag.getxValue());
                        if (entryTags == null) {
                            entryTags = new ArrayList<AnalysisGeneralChartView.EntryTag>();
                        }

                        entryTags.add(entryTag);
                        chartTrendView.xLabelTags.put(entryTag.getxValue(), entryTags);

                        entry.setTag(entryTag);
                        pointValues2.add(entry);
                    }
                }
                maxYValue = (float) coordinateBean.getMaxValue() / (float) coordinateBean.getUnitValue();
                yGap = (float) coordinateBean.getGap() / (float) coordinateBean.getUnitValue();
                yLabelCount = (int) (coordinateBean.getMaxValue() / coordinateBean.getGap()) + 1;
                yFormatter = defaultFormatter;
                break;
            case 2:
                MonthlyHistoryBean.NumberOfFilmsBean numberOfFilmsBean = monthlyHistoryBean.getNumberOfFilms();
                if(numberOfFilmsBean == null){
                    return;
                }
                // Film counts use the coordinate's max and gap directly, with no unit scaling.
                MonthlyHistoryBean.NumberOfFilmsBean.CoordinateBean coordinateBean1 = numberOfFilmsBean.getCoordinate();
                types = new String[numberOfFilmsBean.getItems().size()];
                for (int i = 0; i < numberOfFilmsBean.getItems().size(); i++) {
                    types[i] = numberOfFilmsBean.getItems().get(i).getGenreName();
                    ArrayList<Entry> pointValues2 = new ArrayList<>();
                    pointValues1.put(types[i], pointValues2);
                    MonthlyHistoryBean.NumberOfFilmsBean.ItemsBean itemsBean = numberOfFilmsBean.getItems().get(i);

                    float maxValue = 0f;

                    for (int j = 0; j < itemsBean.getDurationData().size(); j++) {
                        MonthlyHistoryBean.NumberOfFilmsBean.ItemsBean.DurationDataBean durationDataBean = itemsBean.getDurationData().get(j);
                        if (i == 0 && j == 0) {
                            if (itemsBean.getDurationData().size() == 1) {
                                chartData.setXMaxValue(2f);
                                chartData.setXLabelCount(3);
                                lineChartXAxisValueFormatter.setDefaultValue(durationDataBean.getDurationShow());
                            } else {
                                chartData.setXLabelCount(itemsBean.getDurationData().size());
                                chartData.setXMaxValue(itemsBean.getDurationData().size() - 1);
                            }
                        }
                        Entry entry;
                        if (itemsBean.getDurationData().size() == 1) {
                            entry = new Entry(j + 1, durationDataBean.getNumberOfFilm());
                            if (xLabelValue.get(j + 1) == null) {
                                xLabelValue.put(j + 1, durationDataBean.getDurationShow());
                            }
                        } else {
                            entry = new Entry(j, durationDataBean.getNumberOfFilm());
                            if (xLabelValue.get(j) == null) {
                                xLabelValue.put(j, durationDataBean.getDurationShow());
                            }
                        }

                        AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                        entryTag.setTypeName(types[i]);
                        entryTag.setxValue(durationDataBean.getDurationShow());
                        entryTag.setyValue(durationDataBean.getNumberOfFilmShow());
                        // Count unit string shown after the value in the popup; case 2 also uses
                        // it as the chart unit.
                        entryTag.setUnit("部");
                        entryTag.setIndex(index);
                        entryTag.setNumberOfFilm(durationDataBean.getNumberOfFilm());
                        entryTag.setTypeId(numberOfFilmsBean.getItems().get(i).getGenreId());
                        entryTag.setMovieList(getTrendMovieList(durationDataBean.getDuration(), numberOfFilmsBean.getItems().get(i).getGenreId()));

                        ArrayList<AnalysisGeneralChartView.EntryTag> entryTags = chartTrendView.xLabelTags.get(entryTag.getxValue());
                        if (entryTags == null) {
                            entryTags = new ArrayList<AnalysisGeneralChartView.EntryTag>();
                        }

                        entryTags.add(entryTag);
                        chartTrendView.xLabelTags.put(entryTag.getxValue(), entryTags);

                        entry.setTag(entryTag);
                        if (durationDataBean.getNumberOfFilm() > maxValue) {
                            maxValue = durationDataBean.getNumberOfFilm();
                        }
                        pointValues2.add(entry);
                    }

                }
                lineChartXAxisValueFormatter.setMap(xLabelValue);

                // Raw count axis. With max 40 and gap 10, the axis runs 0 to 40 with 40 / 10 + 1 =
                // 5 labels.
                maxYValue = coordinateBean1.getMaxValue();
                yGap = coordinateBean1.getGap();
                yLabelCount = (int) (coordinateBean1.getMaxValue() / coordinateBean1.getGap()) + 1;

                // Counts are whole numbers, so labels are truncated to int with no decimals.
                yFormatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(double value, AxisBase axis) {
                        return String.valueOf((int) value);
                    }

                    @Override
                    public int getDecimalDigits() {
                        return 0;
                    }
                };
                unit = "部";
                break;
            case 3:
                // Share of total gross. Points use getPercentOfTotalGross unscaled, so the values
                // are expected on a 0 to 100 scale to fit the fixed axis below.
                MonthlyHistoryBean.PercentOfTotalGrossBean percentOfTotalGrossBean = monthlyHistoryBean.getPercentOfTotalGross();
                if(percentOfTotalGrossBean == null){
                    return;
                }
                types = new String[percentOfTotalGrossBean.getItems().size()];
                for (int i = 0; i < percentOfTotalGrossBean.getItems().size(); i++) {
                    types[i] = percentOfTotalGrossBean.getItems().get(i).getGenreName();
                    ArrayList<Entry> pointValues2 = new ArrayList<>();
                    pointValues1.put(types[i], pointValues2);
                    MonthlyHistoryBean.PercentOfTotalGrossBean.ItemsBean itemsBean = percentOfTotalGrossBean.getItems().get(i);
                    for (int j = 0; j < itemsBean.getDurationData().size(); j++) {
                        MonthlyHistoryBean.PercentOfTotalGrossBean.ItemsBean.DurationDataBean durationDataBean = itemsBean.getDurationData().get(j);
                        if (i == 0 && j == 0) {
                            if (itemsBean.getDurationData().size() == 1) {
                                chartData.setXMaxValue(2f);
                                chartData.setXLabelCount(3);
                                lineChartXAxisValueFormatter.setDefaultValue(durationDataBean.getDurationShow());
                            } else {
                                chartData.setXLabelCount(itemsBean.getDurationData().size());
                                chartData.setXMaxValue(itemsBean.getDurationData().size() - 1);
                            }
                        }
                        Entry entry;
                        if (itemsBean.getDurationData().size() == 1) {
                            entry = new Entry(j + 1, (float) durationDataBean.getPercentOfTotalGross());
                            if (xLabelValue.get(j + 1) == null) {
                                xLabelValue.put(j + 1, durationDataBean.getDurationShow());
                            }
                        } else {
                            entry = new Entry(j, (float) durationDataBean.getPercentOfTotalGross());
                            if (xLabelValue.get(j) == null) {
                                xLabelValue.put(j, durationDataBean.getDurationShow());
                            }
                        }

                        AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                        entryTag.setTypeName(types[i]);
                        entryTag.setxValue(durationDataBean.getDurationShow());
                        entryTag.setyValue(durationDataBean.getPercentOfTotalGrossShow());
                        entryTag.setUnit("");
                        entryTag.setIndex(index);
                        entryTag.setNumberOfFilm(durationDataBean.getNumberOfFilm());
                        entryTag.setTypeId(percentOfTotalGrossBean.getItems().get(i).getGenreId());
                        entryTag.setMovieList(getTrendMovieList(durationDataBean.getDuration(), percentOfTotalGrossBean.getItems().get(i).getGenreId()));

                        ArrayList<AnalysisGeneralChartView.EntryTag> entryTags = chartTrendView.xLabelTags.get(entryTag.getxValue());
                        if (entryTags == null) {
                            entryTags = new ArrayList<AnalysisGeneralChartView.EntryTag>();
                        }

                        entryTags.add(entryTag);
                        chartTrendView.xLabelTags.put(entryTag.getxValue(), entryTags);
                        entry.setTag(entryTag);
                        pointValues2.add(entry);
                    }
                }
                // Fixed 0 to 100 percent axis with a step of 20, which gives 100 / 20 + 1 = 6
                // labels: 0, 20, 40, 60, 80, 100.
                yGap = 20f;
                yLabelCount = 6;
                yFormatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(double value, AxisBase axis) {
                        // Appends a percent sign to the truncated value, so 40.0 becomes "40%".
                        return String.format("%1$s%2$s", String.valueOf((int) value), "%");
                    }

                    @Override
                    public int getDecimalDigits() {
                        return 0;
                    }
                };
                maxYValue = 100f;
                unit = "";
                break;
        }

        // The x formatter maps each x position to the period label collected above. In the
        // single-period case its default value holds that period's label.
        lineChartXAxisValueFormatter.setMap(xLabelValue);

        chartData.setYMaxValue(maxYValue);
        chartData.setTypes(types);
        chartData.setPointValues1(pointValues1);
        chartData.setYLabelCount(yLabelCount);
        chartData.setYGap(yGap);
        chartData.setUnit(unit);
        chartData.setLineChartXAxisValueFormatter(lineChartXAxisValueFormatter);
        chartData.setyFormatter(yFormatter);

        // Hands the finished data to the line chart; it is built afresh on each call.
        chartTrendView.setLineChartValue(chartData);
    }

    /**
     * Builds the trend chart from the yearly response. It follows showMonthlyChart case by case:
     * the same x layout, tags and y-axis rules, with movie lists from the yearly movie data. It
     * also records the tab index on the chart data, and each series is added to the map once it is
     * filled.
     */
    public void showYearlyChart(int index){
        if(yearlyHistoryBean == null){return;}
        HashMap<String, ArrayList<Entry>> pointValues1 = new HashMap<String, ArrayList<Entry>>();
        Map<Integer, String> xLabelValue = new HashMap<>();
        final DecimalFormat df2 = new DecimalFormat("###,###,##0.00");
        // The default money formatter, using the same trailing-zero stripping as the monthly
        // chart. Only the count and percent cases replace it.
        IAxisValueFormatter yFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(double value, AxisBase axis) {
                return String.valueOf(df2.format(value).replaceAll("0+?$", "").replaceAll("[.]$", ""));
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };
        LineChartXAxisValueFormatter lineChartXAxisValueFormatter = new LineChartXAxisValueFormatter();
        String[] types = null;

        // Cleared so that a multi-period year carries no fallback label. Only the single-period
        // branch below sets one.
        lineChartXAxisValueFormatter.setDefaultValue(null);
        AnalysisGeneralChartView.ChartData chartData = new AnalysisGeneralChartView.ChartData();
        chartData.setXMinValue(0f);
        chartData.setYMinValue(0f);
        chartData.setYMinValue(0f);
        int yLabelCount = 0;
        float maxYValue = 0f;
        float yGap = 0f;
        String unit = "";

        chartTrendView.xLabelTags.clear();

        switch (index){
            case 0:
                YearlyHistoryBean.TotalGrossBean totalGrossBean = yearlyHistoryBean.getTotalGross();
                if(totalGrossBean == null){
                    return;
                }
                // As in the monthly chart, yearly gross is divided by unitValue and labelled with
                // unitLabel.
                YearlyHistoryBean.TotalGrossBean.CoordinateBean.RmbCoordinateBean rmbCoordinateBean = totalGrossBean.getCoordinate().getRmbCoordinate();
                types = new String[totalGrossBean.getItems().size()];
                unit = rmbCoordinateBean.getUnitLabel();
                for (int i = 0; i < totalGrossBean.getItems().size(); i++) {
                    YearlyHistoryBean.TotalGrossBean.ItemsBean itemsBean = totalGrossBean.getItems().get(i);
                    types[i] = itemsBean.getGenreName();
                    ArrayList<Entry> pointValues2 = new ArrayList<>();
                    for (int j = 0; j < itemsBean.getDurationData().size(); j++) {
                        YearlyHistoryBean.TotalGrossBean.ItemsBean.DurationDataBean durationDataBean = itemsBean.getDurationData().get(j);

                        // Axis extent comes from genre 0's first period only, as in the monthly
                        // chart.
                        if (i == 0 && j == 0) {
                            if (itemsBean.getDurationData().size() == 1) {
                                chartData.setXMaxValue(2f);
                                chartData.setXLabelCount(3);
                                lineChartXAxisValueFormatter.setDefaultValue(durationDataBean.getDurationShow());
                            } else {
                                chartData.setXLabelCount(itemsBean.getDurationData().size());
                                chartData.setXMaxValue(itemsBean.getDurationData().size() - 1);
                            }
                        }

                        float grossRmb = (float) durationDataBean.getGrossRmb() / (float) rmbCoordinateBean.getUnitValue();

                        Entry entry;
                        // Single-period data is centred at x = 1 on the 0 to 2 axis; otherwise
                        // period j sits at x = j.
                        if (itemsBean.getDurationData().size() == 1) {
                            entry = new Entry(j + 1, grossRmb);
                            if (xLabelValue.get(j + 1) == null) {
                                xLabelValue.put(j + 1, durationDataBean.getDurationShow());
                            }
                        } else {
                            entry = new Entry(j, grossRmb);
                            if (xLabelValue.get(j) == null) {
                                xLabelValue.put(j, durationDataBean.getDurationShow());
                            }
                        }

                        AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                        entryTag.setTypeName(types[i]);
                        entryTag.setxValue(durationDataBean.getDurationShow());
                        entryTag.setyValue(durationDataBean.getGrossRmbShow());
                        entryTag.setUnit(unit);
                        entryTag.setIndex(index);
                        entryTag.setNumberOfFilm(durationDataBean.getNumberOfFilm());
                        entryTag.setTypeId(totalGrossBean.getItems().get(i).getGenreId());
                        entryTag.setMovieList(getTrendMovieList(durationDataBean.getDuration(), totalGrossBean.getItems().get(i).getGenreId()));

                        // Tags are grouped by period label across genres; this works because the
                        // map was cleared at the start of the call.
                        ArrayList<AnalysisGeneralChartView.EntryTag> entryTags = chartTrendView.xLabelTags.get(entryTag.getxValue());
                        if (entryTags == null) {
                            entryTags = new ArrayList<AnalysisGeneralChartView.EntryTag>();
                        }

                        entryTags.add(entryTag);
                        chartTrendView.xLabelTags.put(entryTag.getxValue(), entryTags);

                        entry.setTag(entryTag);

                        pointValues2.add(entry);
                    }
                    pointValues1.put(types[i], pointValues2);
                }
                // Same axis arithmetic as the monthly chart: max and gap are divided by unitValue,
                // and the label count is the truncated max-to-gap ratio plus one.
                maxYValue = (float) rmbCoordinateBean.getMaxValue() / (float) rmbCoordinateBean.getUnitValue();
                yGap = (float) rmbCoordinateBean.getGap() / (float) rmbCoordinateBean.getUnitValue();
                yLabelCount = (int) (rmbCoordinateBean.getMaxValue() / rmbCoordinateBean.getGap()) + 1;
                break;
            case 1:
                YearlyHistoryBean.AvgGrossBean avgGrossBean = yearlyHistoryBean.getAvgGross();
                if(avgGrossBean == null){
                    return;
                }
                // Average gross is plotted in the display unit from unitValue and labelled with
                // unitLabel.
                YearlyHistoryBean.AvgGrossBean.CoordinateBean.RmbCoordinateBean coordinateBean = avgGrossBean.getCoordinate().getRmbCoordinate();
                types = new String[avgGrossBean.getItems().size()];
                unit = coordinateBean.getUnitLabel();
                for (int i = 0; i < avgGrossBean.getItems().size(); i++) {
                    YearlyHistoryBean.AvgGrossBean.ItemsBean itemsBean = avgGrossBean.getItems().get(i);
                    types[i] = itemsBean.getGenreName();
                    ArrayList<Entry> pointValues2 = new ArrayList<>();
                    for (int j = 0; j < itemsBean.getDurationData().size(); j++) {
                        YearlyHistoryBean.AvgGrossBean.ItemsBean.DurationDataBean durationDataBean = itemsBean.getDurationData().get(j);
                        if (i == 0 && j == 0) {
                            if (itemsBean.getDurationData().size() == 1) {
                                chartData.setXMaxValue(2f);
                                chartData.setXLabelCount(3);
                                lineChartXAxisValueFormatter.setDefaultValue(durationDataBean.getDurationShow());
                            } else {
                                chartData.setXLabelCount(itemsBean.getDurationData().size());
                                chartData.setXMaxValue(itemsBean.getDurationData().size() - 1);
                            }
                        }
                        float avgGrossRmb = (float) durationDataBean.getAvgGrossRmb() / (float) coordinateBean.getUnitValue();
                        Entry entry;
                        if (itemsBean.getDurationData().size() == 1) {
                            entry = new Entry(j + 1, avgGrossRmb);
                            if (xLabelValue.get(j + 1) == null) {
                                xLabelValue.put(j + 1, durationDataBean.getDurationShow());
                            }
                        } else {
                            entry = new Entry(j, avgGrossRmb);
                            if (xLabelValue.get(j) == null) {
                                xLabelValue.put(j, durationDataBean.getDurationShow());
                            }
                        }

                        AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                        entryTag.setTypeName(types[i]);
                        entryTag.setxValue(durationDataBean.getDurationShow());
                        entryTag.setyValue(durationDataBean.getAvgGrossRmbShow());
                        entryTag.setUnit(unit);
                        entryTag.setIndex(index);
                        entryTag.setNumberOfFilm(durationDataBean.getNumberOfFilm());
                        entryTag.setTypeId(avgGrossBean.getItems().get(i).getGenreId());
                        entryTag.setMovieList(getTrendMovieList(durationDataBean.getDuration(), avgGrossBean.getItems().get(i).getGenreId()));

                        ArrayList<AnalysisGeneralChartView.EntryTag> entryTags = chartTrendView.xLabelTags.get(entryTag.getxValue());
                        if (entryTags == null) {
                            entryTags = new ArrayList<AnalysisGeneralChartView.EntryTag>();
                        }

                        entryTags.add(entryTag);
                        chartTrendView.xLabelTags.put(entryTag.getxValue(), entryTags);
                        entry.setTag(entryTag);
                        pointValues2.add(entry);
                    }
                    pointValues1.put(types[i], pointValues2);
                }
                // Same max, gap and label-count arithmetic as total gross, from this block's
                // coordinate.
                maxYValue = (float) coordinateBean.getMaxValue() / (float) coordinateBean.getUnitValue();
                yGap = (float) coordinateBean.getGap() / (float) coordinateBean.getUnitValue();
                yLabelCount = (int) (coordinateBean.getMaxValue() / coordinateBean.getGap()) + 1;
                break;
            case 2:
                YearlyHistoryBean.NumberOfFilmsBean numberOfFilmsBean = yearlyHistoryBean.getNumberOfFilms();
                if(numberOfFilmsBean == null){
                    return;
                }
                // Counts are plotted raw against the coordinate's own max and gap.
                YearlyHistoryBean.NumberOfFilmsBean.CoordinateBean coordinateBean1 = numberOfFilmsBean.getCoordinate();
                types = new String[numberOfFilmsBean.getItems().size()];
                for (int i = 0; i < numberOfFilmsBean.getItems().size(); i++) {
                    YearlyHistoryBean.NumberOfFilmsBean.ItemsBean itemsBean = numberOfFilmsBean.getItems().get(i);
                    types[i] = itemsBean.getGenreName();
                    ArrayList<Entry> pointValues2 = new ArrayList<>();

                    for (int j = 0; j < itemsBean.getDurationData().size(); j++) {
                        YearlyHistoryBean.NumberOfFilmsBean.ItemsBean.DurationDataBean durationDataBean = itemsBean.getDurationData().get(j);
                        if (i == 0 && j == 0) {
                            if (itemsBean.getDurationData().size() == 1) {
                                chartData.setXMaxValue(2f);
                                chartData.setXLabelCount(3);
                                lineChartXAxisValueFormatter.setDefaultValue(durationDataBean.getDurationShow());
                            } else {
                                chartData.setXLabelCount(itemsBean.getDurationData().size());
                                chartData.setXMaxValue(itemsBean.getDurationData().size() - 1);
                            }
                        }
                        Entry entry;
                        if (itemsBean.getDurationData().size() == 1) {
                            entry = new Entry(j + 1, durationDataBean.getNumberOfFilm());
                            if (xLabelValue.get(j + 1) == null) {
                                xLabelValue.put(j + 1, durationDataBean.getDurationShow());
                            }
                        } else {
                            entry = new Entry(j, durationDataBean.getNumberOfFilm());
                            if (xLabelValue.get(j) == null) {
                                xLabelValue.put(j, durationDataBean.getDurationShow());
                            }
                        }
                        AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                        entryTag.setTypeName(types[i]);
                        entryTag.setxValue(durationDataBean.getDurationShow());
                        entryTag.setyValue(durationDataBean.getNumberOfFilmShow());
                        entryTag.setUnit("部");
                        entryTag.setIndex(index);
                        entryTag.setNumberOfFilm(durationDataBean.getNumberOfFilm());
                        entryTag.setTypeId(numberOfFilmsBean.getItems().get(i).getGenreId());
                        entryTag.setMovieList(getTrendMovieList(durationDataBean.getDuration(), numberOfFilmsBean.getItems().get(i).getGenreId()));

                        ArrayList<AnalysisGeneralChartView.EntryTag> entryTags = chartTrendView.xLabelTags.get(entryTag.getxValue());
                        if (entryTags == null) {
                            entryTags = new ArrayList<AnalysisGeneralChartView.EntryTag>();
                        }

                        entryTags.add(entryTag);
                        chartTrendView.xLabelTags.put(entryTag.getxValue(), entryTags);

                        entry.setTag(entryTag);
                        pointValues2.add(entry);
                    }
                    pointValues1.put(types[i], pointValues2);
                }
                // With max 40 and gap 10, the axis has 5 labels from 0 to 40.
                maxYValue = coordinateBean1.getMaxValue();
                yGap = coordinateBean1.getGap();
                yLabelCount = (int) (coordinateBean1.getMaxValue() / coordinateBean1.getGap()) + 1;
                // Counts are shown as whole numbers.
                yFormatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(double value, AxisBase axis) {
                        return String.valueOf((int) value);
                    }

                    @Override
                    public int getDecimalDigits() {
                        return 0;
                    }
                };
                unit = "部";
                break;
            case 3:
                YearlyHistoryBean.PercentOfTotalGrossBean percentOfTotalGrossBean = yearlyHistoryBean.getPercentOfTotalGross();
                if(percentOfTotalGrossBean == null){
                    return;
                }
                // Percentages are plotted unscaled, expecting a 0 to 100 range.
                types = new String[percentOfTotalGrossBean.getItems().size()];
                for (int i = 0; i < percentOfTotalGrossBean.getItems().size(); i++) {
                    YearlyHistoryBean.PercentOfTotalGrossBean.ItemsBean itemsBean = percentOfTotalGrossBean.getItems().get(i);
                    types[i] = itemsBean.getGenreName();
                    ArrayList<Entry> pointValues2 = new ArrayList<>();

                    for (int j = 0; j < itemsBean.getDurationData().size(); j++) {
                        YearlyHistoryBean.PercentOfTotalGrossBean.ItemsBean.DurationDataBean durationDataBean = itemsBean.getDurationData().get(j);
                        if (i == 0 && j == 0) {
                            if (itemsBean.getDurationData().size() == 1) {
                                chartData.setXMaxValue(2f);
                                chartData.setXLabelCount(3);
                                lineChartXAxisValueFormatter.setDefaultValue(durationDataBean.getDurationShow());
                            } else {
                                chartData.setXLabelCount(itemsBean.getDurationData().size());
                                chartData.setXMaxValue(itemsBean.getDurationData().size() - 1);
                            }
                        }
                        Entry entry;
                        if (itemsBean.getDurationData().size() == 1) {
                            entry = new Entry(j + 1, (float) durationDataBean.getPercentOfTotalGross());
                            if (xLabelValue.get(j + 1) == null) {
                                xLabelValue.put(j + 1, durationDataBean.getDurationShow());
                            }
                        } else {
                            entry = new Entry(j, (float) durationDataBean.getPercentOfTotalGross());
                            if (xLabelValue.get(j) == null) {
                                xLabelValue.put(j, durationDataBean.getDurationShow());
                            }
                        }

                        AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                        entryTag.setTypeName(types[i]);
                        entryTag.setxValue(durationDataBean.getDurationShow());
                        entryTag.setyValue(durationDataBean.getPercentOfTotalGrossShow());
                        entryTag.setUnit("");
                        entryTag.setIndex(index);
                        entryTag.setNumberOfFilm(durationDataBean.getNumberOfFilm());
                        entryTag.setTypeId(percentOfTotalGrossBean.getItems().get(i).getGenreId());
                        entryTag.setMovieList(getTrendMovieList(durationDataBean.getDuration(), percentOfTotalGrossBean.getItems().get(i).getGenreId()));

                        ArrayList<AnalysisGeneralChartView.EntryTag> entryTags = chartTrendView.xLabelTags.get(entryTag.getxValue());
                        if (entryTags == null) {
                            entryTags = new ArrayList<AnalysisGeneralChartView.EntryTag>();
                        }

                        entryTags.add(entryTag);
                        chartTrendView.xLabelTags.put(entryTag.getxValue(), entryTags);

                        entry.setTag(entryTag);

                        pointValues2.add(entry);
                    }
                    pointValues1.put(types[i], pointValues2);
                }
                // Same fixed 0 to 100 percent axis as the monthly chart, 6 labels 20 apart.
                yGap = 20f;
                yLabelCount = 6;

                yFormatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(double value, AxisBase axis) {
                        return String.format("%1$s%2$s", String.valueOf((int) value), "%");
                    }

                    @Override
                    public int getDecimalDigits() {
                        return 0;
                    }
                };
                maxYValue = 100f;
                unit = "";
                break;
        }
        lineChartXAxisValueFormatter.setMap(xLabelValue);
        chartData.setYMaxValue(maxYValue);
        chartData.setTypes(types);
        chartData.setPointValues1(pointValues1);
        chartData.setYLabelCount(yLabelCount);
        chartData.setYGap(yGap);
        chartData.setUnit(unit);
        // The tab index is passed to the chart view only on the yearly path.
        chartData.setLineChartIndex(index);
        chartData.setLineChartXAxisValueFormatter(lineChartXAxisValueFormatter);
        chartData.setyFormatter(yFormatter);

        chartTrendView.setLineChartValue(chartData);
    }
    /**
     * Builds the bar chart of how many films of each genre fall into each gross range for the
     * yearly response. Each genre is a bar series keyed by name, and each range is a bar tagged
     * with its count, genre and own movie list. Range labels go into two maps: xValue for the
     * axis, and the chart view's map, keyed by the bar's x position as a string.
     */
    public void showYearlyDistributionChart() {
        if(yearlyHistoryBean == null){return;}
        YearlyHistoryBean.BoxofficeSpreadBean boxofficeSpreadBean = yearlyHistoryBean.getBoxofficeSpread();
        if(boxofficeSpreadBean == null || boxofficeSpreadBean.getItems() == null){return;}

        YearlyHistoryBean.BoxofficeSpreadBean.CoordinateBean coordinateBean = boxofficeSpreadBean.getSpreadDataCoordinate();
        Map<Integer, String> xValue = new HashMap<>();
        // The view's map is shared across calls, so it is cleared before labels are added.
        chartDistributionView.map.clear();
        HashMap<String, ArrayList<BarEntry>> points = new HashMap<String, ArrayList<BarEntry>>();
        AnalysisGeneralChartView.ChartData chartData = new AnalysisGeneralChartView.ChartData();
        chartData.setXMinValue(0f);
        chartData.setYMinValue(0f);
        String[] types = new String[boxofficeSpreadBean.getItems().size()];
        for (int i = 0; i < boxofficeSpreadBean.getItems().size(); i++) {
            YearlyHistoryBean.BoxofficeSpreadBean.ItemsBean itemsBean = boxofficeSpreadBean.getItems().get(i);
            types[i] = itemsBean.getGenreName();
            ArrayList<BarEntry> pointValues1 = new ArrayList<>();
            for (int j = 0; j < itemsBean.getSpreadData().size(); j++) {
                // The axis width comes from genre 0 and is set once. With 5 ranges and 3 genres
                // the maximum is 5 * 3 = 15; with one genre and 5 ranges it is 5 * 1 + 1 = 6,
                // leaving room for bars shifted to x = 1.
                if (j == 0 && i == 0) {
                    if (boxofficeSpreadBean.getItems().size() == 1) {
                        chartData.setXMaxValue(itemsBean.getSpreadData().size() * (boxofficeSpreadBean.getItems().size()) + 1);
                    } else {
                        chartData.setXMaxValue(itemsBean.getSpreadData().size() * (boxofficeSpreadBean.getItems().size()));
                    }

                }
                YearlyHistoryBean.BoxofficeSpreadBean.ItemsBean.SpreadDataBean spreadDataBean = itemsBean.getSpreadData().get(j);
                // With several genres, range j is at x = j; with one genre it is at x = j + 1,
                // keeping the first bar off the axis edge.
                BarEntry entry = new BarEntry(boxofficeSpreadBean.getItems().size() > 1 ? ((float) j) : j + 1, spreadDataBean.getFilmNumOfScope());

                if (boxofficeSpreadBean.getItems().size() > 1) {
                    // With several genres, axis labels are keyed at j * 2 while the view's map
                    // uses j. The two maps use different keys in this case. In both maps the first
                    // genre's label for a position wins.
                    if (xValue.get(j * 2) == null) {
                        xValue.put(j * 2, spreadDataBean.getGrossScope());
                    }
                    if (chartDistributionView.map.get(j + "") == null) {
                        chartDistributionView.map.put(j + "", spreadDataBean.getGrossScope());
                    }
                } else {
                    // With one genre, both label maps use j + 1, the same as the bar position.
                    if (xValue.get(j + 1) == null) {
                        xValue.put(j + 1, spreadDataBean.getGrossScope());
                    }
                    if (chartDistributionView.map.get(j + 1 + "") == null) {
                        chartDistributionView.map.put(j + 1 + "", spreadDataBean.getGrossScope());
                    }
                }

                AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                entryTag.setTypeName(types[i]);

                // The tag's x value matches the bar position chosen above, stored as text.
                if (boxofficeSpreadBean.getItems().size() > 1) {
                    entryTag.setxValue(String.valueOf(j));
                } else {
                    entryTag.setxValue(String.valueOf(j + 1));
                }
                // Start and end date are both the filter's single selected year.
                entryTag.setStartDate(typeAnalysisDateAndTypesBean.getFilterResultBean().getYear());
                entryTag.setEndDate(typeAnalysisDateAndTypesBean.getFilterResultBean().getYear());
                // The %d conversion requires an integral count; for 7 films this gives "7"
                // followed by the count unit.
                entryTag.setyValue(String.format("%1$d%2$s", spreadDataBean.getFilmNumOfScope(), "部"));
                entryTag.setUnit("部");
                entryTag.setTypeId(itemsBean.getGenreId());
                // The movie list comes from the spread entry itself, not from getTrendMovieList.
                entryTag.setMovieList(spreadDataBean.getMovieList());

                entry.setTag(entryTag);
                pointValues1.add(entry);
            }
            points.put(types[i], pointValues1);
        }

        // Y axis from the spread coordinate. With max 30 and gap 10 there are 30 / 10 + 1 = 4
        // labels.
        chartData.setYMaxValue(coordinateBean.getMaxValue());
        chartData.setTypes(types);
        chartData.setPointValues2(points);
        chartData.setYGap(coordinateBean.getGap());
        chartData.setYLabelCount((int) (coordinateBean.getMaxValue() / coordinateBean.getGap()) + 1);
        chartData.setxLabelValue(xValue);
        chartDistributionView.setBarChartValue(chartData);
    }

    /**
     * Builds the distribution bar chart from the monthly response. Bar positions, label keys and
     * tags follow showYearlyDistributionChart, and the tag dates also come from the filter's year.
     */
    public void showMonthlyDistributionChart(){
        if(monthlyHistoryBean == null){return;}
        MonthlyHistoryBean.BoxofficeSpreadBean boxofficeSpreadBean = monthlyHistoryBean.getBoxofficeSpread();
        if(boxofficeSpreadBean == null || boxofficeSpreadBean.getItems() == null){return;}
        Map<Integer, String> xValue = new HashMap<>();
        chartDistributionView.map.clear();
        HashMap<String, ArrayList<BarEntry>> points = new HashMap<String, ArrayList<BarEntry>>();
        AnalysisGeneralChartView.ChartData chartData = new AnalysisGeneralChartView.ChartData();
        chartData.setXMinValue(0f);
        chartData.setYMinValue(0f);
        String[] types = new String[boxofficeSpreadBean.getItems().size()];
        MonthlyHistoryBean.BoxofficeSpreadBean.CoordinateBean coordinateBean = boxofficeSpreadBean.getSpreadDataCoordinate();
        for (int i = 0; i < boxofficeSpreadBean.getItems().size(); i++) {
            MonthlyHistoryBean.BoxofficeSpreadBean.ItemsBean itemsBean = boxofficeSpreadBean.getItems().get(i);
            types[i] = itemsBean.getGenreName();
            ArrayList<BarEntry> pointValues1 = new ArrayList<>();
            for (int j = 0; j < itemsBean.getSpreadData().size(); j++) {
                // Unlike the yearly version, the axis maximum is recomputed on every pass from the
                // current genre's range count. The last genre with any ranges decides the final
                // value, which equals the yearly result when every genre has the same count.
                if (boxofficeSpreadBean.getItems().size() == 1) {
                    chartData.setXMaxValue(itemsBean.getSpreadData().size() * (boxofficeSpreadBean.getItems().size()) + 1);
                } else {
                    chartData.setXMaxValue(itemsBean.getSpreadData().size() * (boxofficeSpreadBean.getItems().size()));
                }
                MonthlyHistoryBean.BoxofficeSpreadBean.ItemsBean.SpreadDataBean spreadDataBean = itemsBean.getSpreadData().get(j);
                // Several genres put range j at x = j; a single genre puts it at x = j + 1.
                BarEntry entry = new BarEntry(boxofficeSpreadBean.getItems().size() > 1 ? ((float) j) : j + 1, spreadDataBean.getFilmNumOfScope());
                // Label keys follow the same scheme as the yearly chart: j * 2 and j with several
                // genres, j + 1 with one.
                if (boxofficeSpreadBean.getItems().size() > 1) {
                    if (xValue.get(j * 2) == null) {
                        xValue.put(j * 2, spreadDataBean.getGrossScope());
                    }
                    if (chartDistributionView.map.get(j + "") == null) {
                        chartDistributionView.map.put(j + "", spreadDataBean.getGrossScope());
                    }
                } else {
                    if (xValue.get(j + 1) == null) {
                        xValue.put(j + 1, spreadDataBean.getGrossScope());
                    }
                    if (chartDistributionView.map.get(j + 1 + "") == null) {
                        chartDistributionView.map.put(j + 1 + "", spreadDataBean.getGrossScope());
                    }
                }

                AnalysisGeneralChartView.EntryTag entryTag = new AnalysisGeneralChartView.EntryTag();
                entryTag.setTypeName(types[i]);

                if (boxofficeSpreadBean.getItems().size() > 1) {
                    entryTag.setxValue(String.valueOf(j));
                } else {
                    entryTag.setxValue(String.valueOf(j + 1));
                }
                entryTag.setStartDate(typeAnalysisDateAndTypesBean.getFilterResultBean().getYear());
                entryTag.setEndDate(typeAnalysisDateAndTypesBean.getFilterResultBean().getYear());
                entryTag.setyValue(String.format("%1$d%2$s", spreadDataBean.getFilmNumOfScope(), "部"));
                entryTag.setUnit("部");
                entryTag.setTypeId(itemsBean.getGenreId());
                entryTag.setMovieList(spreadDataBean.getMovieList());

                entry.setTag(entryTag);

                pointValues1.add(entry);
            }
            points.put(types[i], pointValues1);
        }

        // The label count is the truncated max-to-gap ratio plus one, as for the yearly spread.
        chartData.setYMaxValue(coordinateBean.getMaxValue());
        chartData.setYLabelCount((int) (coordinateBean.getMaxValue() / coordinateBean.getGap()) + 1);
        chartData.setTypes(types);
        chartData.setPointValues2(points);
        chartData.setYGap(coordinateBean.getGap());
        chartData.setxLabelValue(xValue);
        chartDistributionView.setBarChartValue(chartData);
    }

    /**
     * Handles a tab click and the initial selection from initView. It records the tab, sets the
     * trend chart's tag and title for that metric, and redraws from the cached response for the
     * current date type. No request is made.
     */
    @Override
    public void onClick(int index) {
        tabIndex = index;

        switch (tabIndex){
            case 0:
                chartTrendView.setChartTag(ProApplication.getInstance().getApplicationContext().getResources().getString(R.string.analy_type_total_gross));
                chartTrendView.setChartTitle(tabTotalGross);
                break;
            case 1:
                chartTrendView.setChartTag(ProApplication.getInstance().getApplicationContext().getResources().getString(R.string.analy_film_avg_gross));
                chartTrendView.setChartTitle(tabAvgGross);
                break;
            case 2:
                chartTrendView.setChartTag(ProApplication.getInstance().getApplicationContext().getResources().getString(R.string.analy_hot_film));
                chartTrendView.setChartTitle(tabMovieCount);
                break;
            case 3:
                chartTrendView.setChartTag(ProApplication.getInstance().getApplicationContext().getResources().getString(R.string.analy_total_gross_rate));
                // The share tab uses a separate title resource instead of its tab label.
                chartTrendView.setChartTitle(ProApplication.getInstance().getResources().getString(R.string.analy_rate));
                break;
        }
        // Date type 0 draws from the monthly bean, any other value from the yearly bean. If the
        // matching bean has not loaded yet, the show method returns without drawing.
        if (typeAnalysisDateAndTypesBean.getFilterResultBean().getDateType() == 0) {
            showMonthlyChart(tabIndex);
        } else {
            showYearlyChart(tabIndex);
        }

    }

    /**
     * Applies a filter supplied from outside, typically the parent after the user edits the
     * filter. A null argument becomes a fresh bean. The header is refreshed and history for the
     * new date type is requested, so the view must already be created.
     */
    public void setValue(TypeAnalysisDateAndTypesBean typeAnalysisDateAndTypesBean) {
        if(typeAnalysisDateAndTypesBean == null){
            typeAnalysisDateAndTypesBean = new TypeAnalysisDateAndTypesBean();
        }
        this.typeAnalysisDateAndTypesBean = typeAnalysisDateAndTypesBean;

        analysisTypeSelectedView.setValue(typeAnalysisDateAndTypesBean.getFilterResultBean());
        if(typeAnalysisDateAndTypesBean.getFilterResultBean().getDateType() == 0){
            requestMonthlyHistory();
        }else {
            requestYearlyHistory();
        }
    }

    /**
     * Loading is driven by onRequestData, so this hook does nothing.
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

    /**
     * Entry point for loading, also used as the retry action of the failure layout. While the
     * filter holds no dates or genres yet, the metadata is fetched first; otherwise history is
     * requested directly.
     */
    @Override
    protected void onRequestData() {
        if(typeAnalysisDateAndTypesBean.isEmpty()){
            requestDateAndMovieTypes();
        }else {
            requestHistoryData();
        }
    }
    /**
     * Refreshes the header from the current filter, then requests monthly history when the date
     * type is 0 and yearly history otherwise.
     */
    private void requestHistoryData() {
        analysisTypeSelectedView.setValue(typeAnalysisDateAndTypesBean.getFilterResultBean());
        if(typeAnalysisDateAndTypesBean.getFilterResultBean().getDateType() == 0){
            requestMonthlyHistory();
        }else {
            requestYearlyHistory();
        }
    }
    /**
     * Sends the date-bounds request and the genre-list request in parallel. Each success fills its
     * half of the filter, and history is requested when the other half is already present: the
     * date callback checks for genres, the genre callback checks for a year. If both succeed,
     * whichever finishes second starts the history load.
     */
    private void requestDateAndMovieTypes() {
        Request<String> updateVersion1 = NetJSONManager.get(APIConstant.GET_DATE);
        NetJSONManager.getInstance().add(updateVersion1, new NetResponseListener() {
            @Override
            public void onSucceed(Object result) {
                FilterDateBean filterDateBean = (FilterDateBean) result;
                // A response without month trend data counts as a failure, so the filter never
                // gets a default year.
                if (filterDateBean == null||filterDateBean.getMonthTrend() == null) {
                    loadDataFailed();
                    return;
                }else {
                    typeAnalysisDateAndTypesBean.setDateBean(filterDateBean);
                    if(filterDateBean.getMonthTrend() != null) {
                        // Defaults span the trend's start to end, and the selected year and API
                        // year are set to the end, so monthly history first covers the latest
                        // default year.
                        typeAnalysisDateAndTypesBean.getFilterResultBean().setStartYear(String.valueOf(filterDateBean.getMonthTrend().getDefStart()));
                        typeAnalysisDateAndTypesBean.getFilterResultBean().setEndYear(String.valueOf(filterDateBean.getMonthTrend().getDefEnd()));
                        typeAnalysisDateAndTypesBean.getFilterResultBean().setApiYear(String.valueOf(filterDateBean.getMonthTrend().getDefEnd()));
                        typeAnalysisDateAndTypesBean.getFilterResultBean().setYear(String.valueOf(filterDateBean.getMonthTrend().getDefEnd()));
                    }
                    // The first load is monthly.
                    typeAnalysisDateAndTypesBean.getFilterResultBean().setDateType(0);
                    // History is requested here only if the genre list has already arrived and is
                    // not empty.
                    if(typeAnalysisDateAndTypesBean.getFilterResultBean().getItems() != null && typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().size() > 0){
                        requestHistoryData();
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                loadDataFailed();
            }
        }, FilterDateBean.class,getActivity().hashCode());

        Request<String> updateVersion = NetJSONManager.get(APIConstant.GET_MOVIE_GENRE_TYPES);
        NetJSONManager.getInstance().add(updateVersion, new NetResponseListener() {
            @Override
            public void onSucceed(Object result) {
                // This callback closes the loading dialog; the date callback does not.
                DialogUtils.dismissLoadingDialog();
                MovieGenreTypesBean movieGenreTypesBean = (MovieGenreTypesBean) result;
                if (movieGenreTypesBean == null||movieGenreTypesBean.getHotItems() == null) {
                    loadDataFailed();
                    return;
                }else {
                    typeAnalysisDateAndTypesBean.setTypesBean(movieGenreTypesBean);
                    // The hot genres become both the API list and the selected list. The selected
                    // items are what history requests send as genres.
                    typeAnalysisDateAndTypesBean.getFilterResultBean().setApiItems(movieGenreTypesBean.getHotItems());
                    typeAnalysisDateAndTypesBean.getFilterResultBean().setItems(movieGenreTypesBean.getHotItems());
                    typeAnalysisDateAndTypesBean.getFilterResultBean().setDateType(0);

                    // History is requested here only if the date callback has already set the
                    // year.
                    if(!TextUtils.isEmpty(typeAnalysisDateAndTypesBean.getFilterResultBean().getYear())){
                        requestHistoryData();
                    }
                }
            }
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                loadDataFailed();
            }
        }, MovieGenreTypesBean.class,getActivity().hashCode());
    }
    /**
     * Requests yearly history for the filter's start and end year. The loading dialog shown here
     * is closed by yearlyHistoryListener or loadDataFailed.
     */
    private void requestYearlyHistory() {
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> updateVersion = NetJSONManager.get(APIConstant.GET_YEARLY_HISTORY);
        updateVersion.add("startYear", typeAnalysisDateAndTypesBean.getFilterResultBean().getStartYear());
        updateVersion.add("endYear", typeAnalysisDateAndTypesBean.getFilterResultBean().getEndYear());
        // Selected genre ids are joined with commas, so ids 1, 5 and 9 give "1,5,9". With no
        // selected genres, the parameter is left out.
        if(typeAnalysisDateAndTypesBean.getFilterResultBean().getItems() != null && typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().size() > 0) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().size(); i++) {
                str.append(typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().get(i).getGenreId());
                if (i != typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().size() - 1) {
                    str.append(",");
                }
            }
            updateVersion.add("genres", str.toString());
        }
        updateVersion.add("movieDataFlag", true);
        NetJSONManager.getInstance().add(updateVersion, yearlyHistoryListener, YearlyHistoryBean.class,getActivity().hashCode());
    }

    /**
     * Requests monthly history for the whole of the filter's selected year. The loading dialog is
     * closed by monthlyHistoryListener or loadDataFailed.
     */
    private void requestMonthlyHistory() {
        DialogUtils.showLoadingDialog(getActivity());

        Request<String> request = NetJSONManager.get(APIConstant.GET_MONTHLY_HISTORY);
        // The month range is built by appending month numbers to the year text: "01" for the
        // start, "12" for the end.
        request.add("startMonth", typeAnalysisDateAndTypesBean.getFilterResultBean().getYear()+"01");
        request.add("endMonth", typeAnalysisDateAndTypesBean.getFilterResultBean().getYear()+"12");
        // Genre ids are joined with commas as in the yearly request, and left out when none are
        // selected.
        if(typeAnalysisDateAndTypesBean.getFilterResultBean().getItems() != null && typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().size(); i++) {
                stringBuffer.append(typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().get(i).getGenreId());
                if (i != typeAnalysisDateAndTypesBean.getFilterResultBean().getItems().size() - 1) {
                    stringBuffer.append(",");
                }
            }
            request.add("genres", stringBuffer.toString());
        }
        request.add("movieDataFlag", true);

        NetJSONManager.getInstance().add(request, monthlyHistoryListener, MonthlyHistoryBean.class,getActivity().hashCode());

    }

    /**
     * Closes the loading dialog and shows the failure layout inside convertView. Its retry calls
     * onRequestData, which again chooses between the metadata and history requests based on the
     * filter's state.
     */
    private void loadDataFailed(){
        DialogUtils.dismissLoadingDialog();
        DialogUtils.showLoadingFailedLayout(convertView, R.id.loading_failed_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRequestData();
            }
        });
    }

    /**
     * Opens MovieAnalysisActivity for a tapped point. The title is always passed, but the movie
     * list only when it is not null, so the receiving screen may find no list extra. The cast
     * requires the list object to be serializable at runtime.
     */
    @Override
    public void gotoMovieAnalysis(List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movieList, String title) {
        Bundle bundle = new Bundle();
        if (movieList != null) {
            bundle.putSerializable(Constants.MOVIE_LIST, (Serializable) movieList);
        }
        bundle.putString(Constants.MOVIE_LIST_TITLE, title);
        Intent intent = new Intent(getActivity(), MovieAnalysisActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Slides the header up by its own height, then hides it with GONE after 200 milliseconds so
     * the slide can run before it stops taking space.
     */
    private void hideViews() {
        analysisTypeSelectedView.animate().translationY(-analysisTypeSelectedView.getHeight()).setInterpolator(new AccelerateInterpolator(1));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                analysisTypeSelectedView.setVisibility(View.GONE);
            }
        },200);
    }
    /**
     * Makes the header visible before sliding it back to its resting position, so the slide-in is
     * shown.
     */
    private void showViews() {
        analysisTypeSelectedView.setVisibility(View.VISIBLE);
        analysisTypeSelectedView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(1));
    }

}
