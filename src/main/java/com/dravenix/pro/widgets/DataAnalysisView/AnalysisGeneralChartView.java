/*
 * A compound view that shows either a line chart or a bar chart inside a ViewFlipper, together
 * with a tips panel that describes the point the user selects. Callers set the title and tag
 * first, then pass a ChartData to setLineChartValue or setBarChartValue, which switch the flipper,
 * clear the chart, set up the axes and build one data set per type name, coloured by its position.
 * Building the data fills typeColors. The selection listeners then read that map together with the
 * EntryTag attached to each Entry; line selections also read xLabelTags and bar selections read
 * map. Tapping a count row sends the movie list stored on that row, plus a text label, to the
 * registered listener.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.library.autolayout.AutoLinearLayout;
import com.library.charting.components.AxisBase;
import com.library.charting.components.Legend;
import com.library.charting.components.XAxis;
import com.library.charting.components.YAxis;
import com.library.charting.data.BarData;
import com.library.charting.data.BarDataSet;
import com.library.charting.data.BarEntry;
import com.library.charting.data.Entry;
import com.library.charting.data.LineData;
import com.library.charting.data.LineDataSet;
import com.library.charting.formatter.DefaultAxisValueFormatter;
import com.library.charting.formatter.DefaultValueFormatter;
import com.library.charting.formatter.IAxisValueFormatter;
import com.library.charting.highlight.Highlight;
import com.library.charting.interfaces.datasets.IBarDataSet;
import com.library.charting.listener.OnChartValueSelectedListener;
import com.library.charting.utils.Utils;
import com.dravenix.R;
import com.dravenix.pro.bean.HistoryMovieDataBean;
import com.dravenix.pro.widgets.LegendBarChart;
import com.dravenix.pro.widgets.LegendLineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalysisGeneralChartView extends AutoLinearLayout implements View.OnClickListener {
    /**
     * Called from onClick each time one of the two count rows is tapped, so it must be registered
     * before the rows become clickable.
     */
    private gotoMovieAnalysisActivityListener listener;

    public void setGotoMovieAnalysisActivityListener(gotoMovieAnalysisActivityListener listener) {
        this.listener = listener;
    }

    /**
     * setChartType shows child 1 for the bar type and child 0 for any other value.
     */
    private ViewFlipper flipper;
    private LegendLineChart lineChart;
    private LegendBarChart barChart;
    private TextView tvChartTag;
    private TextView tvChartTitle;
    /**
     * The count panel and the tips panel (next field) are hidden whenever new data is applied and
     * shown again only from a selection listener.
     */
    private AutoLinearLayout llMovieCount;
    private AutoLinearLayout llchartTips;
    private TextView tvChartDate;
    private TextView tvMovieDate;
    private TextView tvChartData1;
    private TextView tvMovieCount1;
    private TextView tvChartData2;
    private TextView tvMovieCount2;
    /**
     * Only the value 2 selects the bar child; every other value, CHARTTYPELINE included, falls
     * through to child 0.
     */
    private final int CHARTTYPEBAR = 2;
    public static final int CHARTTYPELINE = 1;
    private int chartType;
    private Context context;
    /**
     * Maps a type name to the colour of its data set. It is written while data sets are built and
     * read by both selection handlers to tint the value text. Entries are kept across calls, and a
     * type name that comes back overwrites its old colour.
     */
    private HashMap<String, Integer> typeColors = new HashMap<>();
    /**
     * Maps an x label string to the tags of every line data set at that x. Nothing in this class
     * writes it; the line selection handler only reads it, so the caller must fill it with keys
     * matching EntryTag.getxValue().
     */
    public HashMap<String, ArrayList<EntryTag>> xLabelTags = new HashMap<>();
    /**
     * Maps an EntryTag x value to the date text shown when a bar is selected; this class only
     * reads it.
     */
    public Map<String, String> map = new HashMap<>();

    public AnalysisGeneralChartView(Context context) {
        super(context);
        // Kept so that drawables and colours can be resolved when line data sets are built.
        this.context = context;
        init();
    }

    public AnalysisGeneralChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Returns a value in [min, min + max), because Math.random() lies in [0, 1) and is scaled by
     * max before min is added; for example max 10 and min 5 give values from 5 up to but not
     * including 15.
     */
    private float getRandom(float max, float min) {
        return (float) (Math.random() * max) + min;
    }

    /**
     * Hides both panels, configures the axes from chartData, then adds one LineDataSet for each
     * type that has a non-empty point list, and finally appends the unit to the title.
     */
    private void setLineData(ChartData chartData) {
        llchartTips.setVisibility(View.GONE);
        llMovieCount.setVisibility(View.GONE);
        if (null != lineChart && null != chartData) {
            LineData data = new LineData();

            XAxis x = lineChart.getLineChart().getXAxis();
            //设置数值范围
            x.setAxisMinValue(chartData.getXMinValue());
            x.setAxisMaxValue(chartData.getXMaxValue());
            //设置标签数量，强制平均分配
            x.setLabelCount(chartData.getXLabelCount(), true);
            //X轴只显示底部数值
            x.setPosition(XAxis.XAxisPosition.BOTTOM);
            x.setTextColor(0xff8798af);
            x.setTextSize(10);
            //不画X轴网格线
            x.setDrawGridLines(false);
            // A -45 degree rotation slants the x labels so that long labels can sit next to each
            // other.
            x.setLabelRotationAngle(-45);
            // The line-specific formatter takes priority. Granularity 1 stops the axis from
            // placing labels between whole x values, so each label falls on an integer position.
            if (null != chartData.getLineChartXAxisValueFormatter()) {
                x.setValueFormatter(chartData.getLineChartXAxisValueFormatter());
                x.setGranularity(1f);

            } else {
                // Otherwise the general x formatter from chartData is used, and the granularity is
                // left unchanged.
                x.setValueFormatter(chartData.getxFormatter());
            }

            YAxis axisLeft = lineChart.getLineChart().getAxisLeft();
            axisLeft.setAxisMinValue(chartData.getYMinValue());
            axisLeft.setAxisMaxValue(chartData.getYMaxValue());
            // yGap is the smallest step allowed between y labels. With the forced label count,
            // yLabelCount labels are spread evenly from min to max, for example min 0, max 100 and
            // count 5 give 0, 25, 50, 75 and 100.
            axisLeft.setGranularity(chartData.getyGap());
            axisLeft.setLabelCount(chartData.getYLabelCount(), true);
            axisLeft.setTextColor(0xff8798af);       //设置字体颜色
            axisLeft.setTextSize(10);                //设置字体大小
            //设置纵坐标（坐标线，基线）的宽度和颜色
            axisLeft.setAxisLineWidth(0.25f);
            axisLeft.setZeroLineWidth(0.25f);
            axisLeft.setAxisLineColor(0xffe3e5ed);
            axisLeft.setZeroLineColor(0xffe3e5ed);

            axisLeft.setValueFormatter(chartData.getyFormatter());


            /**
             * 行数据
             */
            if (null != chartData.types && chartData.types.length > 0) {
                int i = 0;
                String[] types = chartData.types;
                String typeName;
                ArrayList<Entry> values;
                for (String type : types) {
                    typeName = type;
                    values = chartData.getPointValues1().get(type);//获取数据集合
                    if (null != values && values.size() != 0) {
                        LineDataSet set1 = new LineDataSet(values, typeName);
                        //填充并设置线的宽度
                        set1.setDrawFilled(true);
                        set1.setLineWidth(2f);
                        //依赖左侧Y轴
                        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                        //设置折线上圆点的样式
                        set1.setCircleHoleRadius(1f);
                        set1.setCircleRadius(1f);
                        set1.setDrawValues(false); //值是否显示在点的上边
                        // The first three drawn sets get distinct colours, and the fourth and
                        // later sets reuse the first colour. Only the first two sets get an
                        // explicit fill drawable or fill colour.
                        if (i == 0) {
                            //背景
                            set1.setColor(0xfffeb12a);              //折线的颜色
                            set1.setCircleColorHole(0xfffeb12a);    //圆点中心的颜色
                            set1.setCircleColor(0xfffeb12a);      //圆点的颜色
                            // Drawable fills are used only on SDK 18 and above; older versions get
                            // a solid fill colour instead.
                            if (Utils.getSDKInt() >= 18) {
                                set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_yellow));
                            } else {
                                set1.setFillColor(0xfffeb12a);
                            }
                        } else if (i == 1) {
                            //背景
                            if (Utils.getSDKInt() >= 18) {
                                set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_cya));
                            } else {
                                set1.setFillColor(ContextCompat.getColor(context, R.color.color_3ab791));
                            }
                            set1.setColor(0xff3ab791);
                            set1.setCircleColorHole(0xff3ab791);    //圆点中心的颜色
                            set1.setCircleColor(0xff3ab791);      //圆点的颜色
                        } else if (i == 2) {
                            set1.setColor(0xffff5a36);              //折线的颜色
                            set1.setCircleColorHole(0xffff5a36);    //圆点中心的颜色
                            set1.setCircleColor(0xffff5a36);      //圆点的颜色
                        } else {
                            set1.setColor(0xfffeb12a);              //折线的颜色
                            set1.setCircleColorHole(0xfffeb12a);    //圆点中心的颜色
                            set1.setCircleColor(0xfffeb12a);      //圆点的颜色
                        }

                        // Records the colour under the type name so that a later selection can
                        // tint the value text to match the line.
                        typeColors.put(typeName, set1.getColor());

                        //数字格式化
                        set1.setValueFormatter(new DefaultValueFormatter(0){});

                        data.addDataSet(set1);
                        i++;
                    }
                }
            }
            // Hands the assembled sets to the wrapper chart with circular legend markers. If no
            // set was added, the data is empty.
            lineChart.setData(data, context, Legend.LegendForm.CIRCLE);


            // Appends "(单位:unit)" only when the title does not already contain the unit, so
            // repeated calls do not stack suffixes. For example, title "票房" with unit "万" becomes
            // "票房(单位:万)", and a second call sees "万" and leaves the title unchanged.
            if (!TextUtils.isEmpty(chartData.getUnit()) && !tvChartTitle.getText().toString().contains(chartData.getUnit())) {
                tvChartTitle.setText(String.format("%1$s(%2$s%3$s)", tvChartTitle.getText().toString(), "单位:", chartData.getUnit()));
            }
        }
    }

    private void init() {

        // The layout is inflated into this view first so that the findViewById calls below can
        // resolve its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_analysis_general_chart, this);

        flipper = (ViewFlipper) findViewById(R.id.flipper);
        lineChart = (LegendLineChart) findViewById(R.id.line_chart);
        barChart = (LegendBarChart) findViewById(R.id.chart_bar);
        tvChartTag = (TextView) findViewById(R.id.tv_chart_tag);
        tvChartTitle = (TextView) findViewById(R.id.tv_chart_title);
        llMovieCount = (AutoLinearLayout) findViewById(R.id.chart_movie_count);
        // The count panel starts hidden and appears only after a value is selected.
        llMovieCount.setVisibility(GONE);
        tvMovieDate = (TextView) findViewById(R.id.chart_movie_date);
        tvMovieCount1 = (TextView) findViewById(R.id.chart_movie_date1);
        tvMovieCount2 = (TextView) findViewById(R.id.chart_movie_date2);
        llchartTips = (AutoLinearLayout) findViewById(R.id.chart_tips);
        tvChartDate = (TextView) findViewById(R.id.chart_date);
        tvChartData1 = (TextView) findViewById(R.id.chart_data1);
        tvChartData2 = (TextView) findViewById(R.id.chart_data2);


        lineChart.getLineChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                llchartTips.setVisibility(View.VISIBLE);
                llMovieCount.setVisibility(View.VISIBLE);
                // Every selectable Entry must carry an EntryTag as its tag, because the tag is
                // cast without a type check.
                EntryTag entryTag = (EntryTag) e.getTag();
                tvChartDate.setText(entryTag.getxValue());
                // Fetches all tags that share the selected x label. Every row is then hidden, so
                // only the rows that match below become visible again.
                ArrayList<EntryTag> entrys = xLabelTags.get(entryTag.getxValue());
                tvChartData1.setVisibility(View.GONE);
                tvChartData2.setVisibility(View.GONE);
                tvMovieCount1.setVisibility(View.GONE);
                tvMovieCount2.setVisibility(View.GONE);
                // A tag is shown only if its index equals the selected tag's index. Its position
                // in the list picks the row: position 0 fills row one and the movie date, and any
                // later position fills row two, so a later match overwrites an earlier one. For
                // example, [A idx 3, B idx 3] with idx 3 selected puts A in row one and B in row
                // two.
                for (int i = 0; i < entrys.size(); i++) {
                    if (entryTag.getIndex() == entrys.get(i).getIndex()) {
                        if (i == 0) {
                            tvChartData1.setText(entrys.get(i).getyValue());
                            tvChartData1.setVisibility(View.VISIBLE);
                            tvChartData1.setTextColor(typeColors.get(entrys.get(i).getTypeName()));
                            tvMovieDate.setText(entrys.get(i).getxValue());
                            // Row one shows the type name and the film count, followed by "部".
                            tvMovieCount1.setText(String.format("%1$s %2$s部 ", entrys.get(i).getTypeName(), entrys.get(i).getNumberOfFilm()));
                            // The movie list is kept as the row's tag so that onClick can pass it
                            // to the listener.
                            tvMovieCount1.setTag(entrys.get(i).getMovieList());
                            tvMovieCount1.setOnClickListener(AnalysisGeneralChartView.this);
                            tvMovieCount1.setVisibility(View.VISIBLE);
                        } else {
                            tvChartData2.setText(entrys.get(i).getyValue());
                            tvChartData2.setVisibility(View.VISIBLE);
                            tvChartData2.setTextColor(typeColors.get(entrys.get(i).getTypeName()));
                            tvMovieCount2.setText(String.format("%1$s %2$s部 ", entrys.get(i).getTypeName(), entrys.get(i).getNumberOfFilm()));
                            tvMovieCount2.setOnClickListener(AnalysisGeneralChartView.this);
                            tvMovieCount2.setTag(entrys.get(i).getMovieList());
                            tvMovieCount2.setVisibility(View.VISIBLE);
                        }

                    }
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // A bar selection fills a single row: the date comes from map, the value from the tag, and
        // the count row shows the type name with the y value instead of a film count.
        barChart.getCombinedChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                EntryTag entryTag = (EntryTag) e.getTag();
                llMovieCount.setVisibility(View.VISIBLE);
                llchartTips.setVisibility(View.VISIBLE);
                tvChartDate.setText(map.get(entryTag.getxValue()));
                tvChartData1.setText(entryTag.getyValue());
                tvChartData1.setVisibility(View.VISIBLE);
                tvChartData2.setVisibility(View.GONE);
                tvChartData1.setTextColor(typeColors.get(entryTag.getTypeName()));
                tvMovieDate.setText(map.get(entryTag.getxValue()));
                tvMovieCount1.setText(String.format("%1$s %2$s ", entryTag.getTypeName(), entryTag.getyValue()));
                tvMovieCount1.setVisibility(View.VISIBLE);
                tvMovieCount2.setVisibility(View.GONE);
                tvMovieCount1.setTag(entryTag.getMovieList());
                tvMovieCount1.setOnClickListener(AnalysisGeneralChartView.this);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Switches the visible flipper child and stores the type. Data is set separately afterwards.
     */
    public void setChartType(int chartType) {
        if (chartType == CHARTTYPEBAR) {
            flipper.setDisplayedChild(1);
        } else {
            flipper.setDisplayedChild(0);
        }
        this.chartType = chartType;
    }

    /**
     * Turns the legend on and disables the right axis, so only the left axis carries y labels.
     */
    private void initBarChart() {
        barChart.setLegendVisibility(true);
        barChart.getCombinedChart().getAxisRight().setEnabled(false);
    }

    private void initLineChart() {
        lineChart.setLegendVisibility(true);
        lineChart.getLineChart().getAxisRight().setEnabled(false); //隐藏Y轴右边的label（刻度值）
    }

    /**
     * 设置线形图表数据
     */
    public void setLineChartValue(ChartData chartData) {
        if (null != chartData) {
            lineChart.getLineChart().clear();
            lineChart.setVisibility(VISIBLE);
            setChartType(CHARTTYPELINE);
            initLineChart();
            setLineData(chartData);
        } else {
            llMovieCount.setVisibility(View.GONE);
            lineChart.setVisibility(INVISIBLE);
        }

    }

    /**
     * 设置柱形图表数据
     */
    public void setBarChartValue(ChartData chartData) {
        if (null != chartData) {
            barChart.getCombinedChart().clear();
            barChart.setVisibility(VISIBLE);
            setChartType(CHARTTYPEBAR);
            initBarChart();
            setBarData(chartData);
        } else {
            barChart.setVisibility(INVISIBLE);
        }

    }

    /**
     * Wraps a non-empty tag in parentheses, so "全国" becomes "(全国)". A null or empty tag hides the
     * label but keeps its space.
     */
    public void setChartTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            tvChartTag.setVisibility(VISIBLE);
            tvChartTag.setText(String.format("(%s)", tag));
        } else {
            tvChartTag.setVisibility(INVISIBLE);
        }
    }

    /**
     * Should be called before data is set, because the data setters append the unit to whatever
     * title text is present at that moment.
     */
    public void setChartTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvChartTitle.setVisibility(VISIBLE);
            tvChartTitle.setText(title);
        } else {
            tvChartTitle.setVisibility(INVISIBLE);
        }
    }

    /**
     * Does nothing beyond hiding the panels unless chartData has at least one type. It disables
     * borders, grid background, bar shadow, vertical scaling and double-tap zoom before
     * configuring the axes.
     */
    private void setBarData(ChartData chartData) {
        llchartTips.setVisibility(View.GONE);
        llMovieCount.setVisibility(View.GONE);
        if (null != lineChart && null != chartData.types && chartData.types.length != 0) {
            //初始化柱形
            barChart.getCombinedChart().setDrawBorders(false);
            barChart.getCombinedChart().setDrawGridBackground(false);//表格颜色
            barChart.getCombinedChart().setDrawBarShadow(false);
            barChart.getCombinedChart().setScaleYEnabled(false);
            barChart.getCombinedChart().setDoubleTapToZoomEnabled(false);

            XAxis x = barChart.getCombinedChart().getXAxis();
            //设置数值范围
            x.setAxisMinValue(chartData.getXMinValue());
            x.setAxisMaxValue(chartData.getXMaxValue());

            x.setDrawAxisLine(true);
            // Keeps the first and last x labels from being clipped at the chart edges.
            x.setAvoidFirstLastClipping(true);

            // The granularity depends on how many type names there are, not on how many sets end
            // up with values: 0.5 for several types and 1 for a single type.
            if (chartData.types.length > 1) {
                x.setGranularity(0.5f);
            } else {
                x.setGranularity(1f);
            }
            x.setPosition(XAxis.XAxisPosition.BOTTOM);
            x.setTextColor(0xff8798af);
            x.setTextSize(10);
            //不画X轴网格线
            x.setDrawGridLines(false);

            YAxis axisLeft = barChart.getCombinedChart().getAxisLeft();
            //设置数值范围
            axisLeft.setAxisMinValue(chartData.getYMinValue());
            axisLeft.setAxisMaxValue(chartData.getYMaxValue());
            axisLeft.setLabelCount(chartData.getYLabelCount(), true);
            axisLeft.setTextColor(0xff8798af); //设置字体颜色
            axisLeft.setTextSize(10);//设置字体大小
            axisLeft.setGranularity(chartData.getyGap());
            axisLeft.setAxisLineWidth(0.25f);
            axisLeft.setZeroLineWidth(0.25f);
            axisLeft.setAxisLineColor(0xffe3e5ed);
            axisLeft.setZeroLineColor(0xffe3e5ed);
            // Y labels always use zero decimal places here; chartData's y formatter is ignored for
            // bar charts.
            axisLeft.setValueFormatter(new DefaultAxisValueFormatter(0){});


            List<IBarDataSet> iBarDataSets = new ArrayList<>();
            if (null != chartData.types && chartData.types.length > 0) {
                int i = 0;
                String[] types = chartData.types;
                String typeName;
                ArrayList<BarEntry> values;
                // Uses the same skip and palette rules as the line chart, with pointValues2 as the
                // source.
                for (String type : types) {
                    typeName = type;
                    values = chartData.getPointValues2().get(type);
                    if (null != values && values.size() != 0) {

                        BarDataSet barDataSet = new BarDataSet(values, typeName);
                        if (i == 0) {
                            barDataSet.setColor(0xfffeb12a);
                        } else if (i == 1) {
                            barDataSet.setColor(0xff3ab791);
                        } else if (i == 2) {
                            barDataSet.setColor(0xffff5a36);
                        } else {
                            barDataSet.setColor(0xfffeb12a);
                        }
                        barDataSet.setDrawValues(false);
                        iBarDataSets.add(barDataSet);
                        typeColors.put(typeName, barDataSet.getColor());
                        i++;
                    }
                }
            }

            x.setLabelRotationAngle(-45);
            // X labels come from chartData's index-to-label map, looked up by the rounded x
            // position.
            x.setValueFormatter(new XValueForamtter(chartData.getxLabelValue()));

            BarData data = new BarData(iBarDataSets);

            // With two or more drawn sets, the bars are grouped from x 0, with 0.99 between groups
            // and no gap between bars, and the labels are centred on each group. For example, two
            // sets of width 0.5 make each group span 2 × 0.5 + 0.99 = 1.99 x units.
            if (iBarDataSets.size() > 1) {
                x.setCenterAxisLabels(true);
                data.setBarWidth(0.5f);
                data.groupBars(0f, 0.99f, 0f);
                data.notifyDataChanged();
            } else {
                // A single set uses narrow 0.2-wide bars, with each label under its bar's own x
                // value.
                x.setCenterAxisLabels(false);
                data.setBarWidth(0.2f);
            }
            barChart.setData(data, context, Legend.LegendForm.CIRCLE);

            if (!TextUtils.isEmpty(chartData.getUnit()) && !tvChartTitle.getText().toString().contains(chartData.getUnit())) {
                tvChartTitle.setText(String.format("%1$s(%2$s%3$s)", tvChartTitle.getText().toString(), "单位:", chartData.getUnit()));
            }
        }
    }


    /**
     * An x-axis formatter that rounds the axis value to the nearest int and looks it up in a
     * copied index-to-label map. For example, 2.4 maps to label 2 and 2.6 to label 3. A missing or
     * empty label yields "", so positions without a mapping show nothing.
     */
    public class XValueForamtter implements IAxisValueFormatter {

        private Map<Integer, String> map = new HashMap<>();


        public XValueForamtter(Map<Integer, String> xLabelValue) {
            if (null != xLabelValue) {
                // The entries are copied, so later changes to the caller's map do not reach the
                // formatter.
                map.putAll(xLabelValue);
            }
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }

        @Override
        public String getFormattedValue(double value, AxisBase axis) {
            int index = (int) Math.round(value);
            String returnValue = map.get(index);
            if (!TextUtils.isEmpty(returnValue)) {
                return returnValue;
            }
            return "";
        }

        /**
         * Adds to the existing labels rather than replacing them; a key that is already present is
         * overwritten.
         */
        public void setValueMap(Map<Integer, String> xLabelValue) {
            if (null != xLabelValue) {
                map.putAll(xLabelValue);
            }
        }
    }

    /**
     * Holds everything one chart needs: axis ranges, label counts, formatters, the unit, and
     * per-type point lists keyed by type name. types sets both the drawing order and the keys that
     * are looked up. pointValues1 feeds the line chart and pointValues2 the bar chart.
     */
    public static class ChartData {

        private float xMinValue;
        private float xMaxValue;
        private float yMinValue;
        private float yMaxValue;
        private String[] types;
        /**
         * The maps start empty. The setters replace the references, so the caller's maps are used
         * directly.
         */
        private Map<Integer, String> xLabelValue = new HashMap<>();
        private HashMap<String, ArrayList<Entry>> pointValues1 = new HashMap<>();
        private HashMap<String, ArrayList<BarEntry>> pointValues2 = new HashMap<>();
        private int xLabelCount;
        private int yLabelCount;
        private IAxisValueFormatter xFormatter;
        private IAxisValueFormatter yFormatter;
        private LineChartXAxisValueFormatter lineChartXAxisValueFormatter;
        private float yGap;
        private String unit;
        private int lineChartIndex;


        public void setXMaxValue(float xMaxValue) {
            this.xMaxValue = xMaxValue;
        }

        public void setXMinValue(float xMinValue) {
            this.xMinValue = xMinValue;
        }

        public void setYMaxValue(float yMaxValue) {
            this.yMaxValue = yMaxValue;
        }

        public void setTypes(String[] types) {
            this.types = types;
        }

        public void setYMinValue(float yMinValue) {
            this.yMinValue = yMinValue;
        }

        public void setXLabelCount(int xLabelCount) {
            this.xLabelCount = xLabelCount;
        }

        public void setYLabelCount(int yLabelCount) {
            this.yLabelCount = yLabelCount;
        }

        public void setPointValues1(HashMap<String, ArrayList<Entry>> pointValues1) {
            this.pointValues1 = pointValues1;
        }

        public void setPointValues2(HashMap<String, ArrayList<BarEntry>> pointValues2) {
            this.pointValues2 = pointValues2;
        }

        public void setxFormatter(IAxisValueFormatter xFormatter) {
            this.xFormatter = xFormatter;
        }

        public void setLineChartXAxisValueFormatter(LineChartXAxisValueFormatter lineChartXAxisValueFormatter) {
            this.lineChartXAxisValueFormatter = lineChartXAxisValueFormatter;
        }


        public LineChartXAxisValueFormatter getLineChartXAxisValueFormatter() {
            return lineChartXAxisValueFormatter;
        }

        public void setyFormatter(IAxisValueFormatter yFormatter) {
            this.yFormatter = yFormatter;
        }

        public IAxisValueFormatter getxFormatter() {
            return xFormatter;
        }

        public IAxisValueFormatter getyFormatter() {
            return yFormatter;
        }

        public void setYGap(float gap) {
            this.yGap = gap;
        }

        public float getyGap() {
            return yGap;
        }


        public String[] getTypes() {
            return types;
        }

        public float getXMaxValue() {
            return xMaxValue;
        }

        public float getXMinValue() {
            return xMinValue;
        }

        public float getYMaxValue() {
            return yMaxValue;
        }

        public float getYMinValue() {
            return yMinValue;
        }

        public HashMap<String, ArrayList<Entry>> getPointValues1() {
            return pointValues1;
        }

        public HashMap<String, ArrayList<BarEntry>> getPointValues2() {
            return pointValues2;
        }

        public int getXLabelCount() {
            return xLabelCount;
        }

        public int getYLabelCount() {
            return yLabelCount;
        }


        /**
         * Accepts a raw Map. Its keys must be Integer, because XValueForamtter looks labels up by
         * the rounded int x position.
         */
        public void setxLabelValue(Map xLabelValue) {
            this.xLabelValue = xLabelValue;
        }

        public Map getxLabelValue() {
            return xLabelValue;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit() {
            return unit;
        }

        public void setLineChartIndex(int lineChartIndex) {
            this.lineChartIndex = lineChartIndex;
        }

        public int getLineChartIndex() {
            return lineChartIndex;
        }


    }

    /**
     * Metadata attached to each chart Entry as its tag. xValue is the key into xLabelTags and map,
     * index pairs entries across line sets at one x, numberOfFilm and yValue fill the count rows,
     * and movieList is forwarded when a row is tapped.
     */
    public static class EntryTag {

        private String xValue;
        private String yValue;
        private String typeName;
        private String unit;
        private int typeId;
        private int index;
        private String startDate;
        private String endDate;
        private int numberOfFilm;
        private List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movieList;

        public void setxValue(String xValue) {
            this.xValue = xValue;
        }

        public void setyValue(String yValue) {
            this.yValue = yValue;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getxValue() {
            return xValue;
        }

        public String getyValue() {
            return yValue;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUnit() {
            return unit;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setNumberOfFilm(int numberOfFilm) {
            this.numberOfFilm = numberOfFilm;
        }

        public int getNumberOfFilm() {
            return numberOfFilm;
        }

        public void setMovieList(List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movieList) {
            this.movieList = movieList;
        }

        public List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> getMovieList() {
            return movieList;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chart_movie_date1 || view.getId() == R.id.chart_movie_date2) {
            List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movieList = (List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean>) view.getTag();
            tvMovieDate = (TextView) findViewById(R.id.chart_movie_date);
            tvMovieCount1 = (TextView) findViewById(R.id.chart_movie_date1);
            tvMovieCount2 = (TextView) findViewById(R.id.chart_movie_date2);
            String Date = "";
            if (view.getId() == R.id.chart_movie_date2) {
                Date = String.format("%1$s,  %2$s", tvMovieCount2.getText().toString().trim(), tvMovieDate.getText().toString());
            } else {
                Date = String.format("%1$s,  %2$s", tvMovieCount1.getText().toString().trim(), tvMovieDate.getText().toString());
            }
            // Passes the movie list and the label to the listener registered through
            // setGotoMovieAnalysisActivityListener.
            listener.gotoMovieAnalysis(movieList, Date);
        }
    }

    /**
     * Callback that receives the movie list behind a tapped count row and the label built from
     * that row's text and the movie date.
     */
    public interface gotoMovieAnalysisActivityListener {
        void gotoMovieAnalysis(List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movieList, String date);
    }

}
