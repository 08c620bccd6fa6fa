/*
 * Shows a line chart above a wrapping legend whose rows each toggle one line data set on and off.
 * The constructor inflates the layout and applies the fixed chart settings. The inflated view is
 * attached only by setData, which also rebuilds the legend rows. setFormSize and setTextSize must
 * be called before setData to affect those rows. The axis setters pass the inner chart to
 * ChartViewUtils, and initLegendChart re-inflates everything, so its new view appears only after
 * setData runs again.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.charting.charts.LineChart;
import com.library.charting.components.Legend;
import com.library.charting.components.XAxis;
import com.library.charting.components.YAxis;
import com.library.charting.data.LineData;
import com.library.charting.data.LineDataSet;
import com.library.charting.formatter.IAxisValueFormatter;
import com.library.charting.utils.Utils;
import com.library.charting.widget.LegendView;
import com.dravenix.R;

/**
 * LegendLineChart
 *
 */
public class LegendLineChart extends LinearLayout {
    private Context context;
    /**
     * Legend marker side in pixels. init replaces the 8 with 8dp converted to pixels, and it also
     * serves as the label size when textSize is unset.
     */
    private float formSize = 8f;
    private LineChart lineChart;
    private View view;
    private int mLastXIntercept = 0;
    private int mLastYIntercept = 0;
    /**
     * Wrapping container for the legend rows that setData rebuilds.
     */
    private AutoLinearLayout legendContent;
    /**
     * Label text size in pixels. The default of 0, or any value not above 0, makes the labels use
     * formSize instead.
     */
    private float textSize;

    public LegendLineChart(Context context) {
        this(context, null);
    }

    public LegendLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        setBaseAttribuate();
    }

    /**
     * 设置线条文字的大小
     * @param textSize
     */
    public void setTextSize(float textSize) {
        // Stored as given, in pixels, unlike setFormSize, which converts dp. Only later setData
        // calls read it.
        this.textSize = textSize;
    }

    private void init() {
        formSize = Utils.convertDpToPixel(8f);
        setOrientation(VERTICAL);
        // Inflated with no parent, so setData attaches it rather than init.
        view = LayoutInflater.from(context).inflate(R.layout.view_line_chart, null);
        lineChart = (LineChart) view.findViewById(R.id.lineChart);
        legendContent = (AutoLinearLayout) view.findViewById(R.id.legendContent);
    }

    /**
     * 设置图表的静态属性
     */
    private  void setBaseAttribuate(){
        lineChart.setPinchZoom(false);

        // Dragging stays on while every kind of scaling is off, so the user can pan along the
        // chart but not zoom it.
        lineChart.setDragEnabled(true);


        lineChart.setDescription("");
        lineChart.setScaleEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setDrawGridBackground(false);

    }

    public void setLegendVisibility(boolean visibile) {
        if (legendContent != null) {
            if (visibile) {
                legendContent.setVisibility(View.VISIBLE);
            } else {
                // GONE, unlike INVISIBLE, gives the legend's space back to the chart.
                legendContent.setVisibility(View.GONE);

            }
        }

    }

    /**
     * 设置线条的数据
     *
     *
     * @param lineData
     * @param context
     * @param legendForm
     */
    public void setData(final LineData lineData, Context context, Legend.LegendForm legendForm) {
        lineChart.getLegend().setEnabled(false);
        int count = lineData.getDataSetCount();
        int childCount = legendContent.getChildCount();
        // Removing child 0 childCount times empties the legend. childCount is read first because
        // each removal lowers the live count.
        for (int i = 0; i < childCount; i++) {
            legendContent.removeView(legendContent.getChildAt(0));
        }
        for (int i = 0; i < count; i++) {
            final LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);
            // A set with one entry has no second point to join a line to. It gets a filled circle
            // of radius 4 in the line colour so the point still shows.
            if (lineDataSet.getEntryCount() == 1) {
                lineDataSet.setDrawCircles(true);
                lineDataSet.setCircleColor(lineDataSet.getColor());
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setCircleRadius(4f);
            }
            LinearLayout frameLayout = new LinearLayout(context);
            LegendView legendView = new LegendView(context);
            frameLayout.setTag(R.string.app_name, lineDataSet);
            frameLayout.setTag(R.string.tab_home, true);

            LayoutParams fl1;
            // Line forms get a square twice formSize. With the default 8dp at density 2, that is
            // 32px against 16px for other forms.
            if (legendForm == Legend.LegendForm.LINE_CIRCLE || legendForm == Legend.LegendForm.LINE) {
                legendView.setFormSize(formSize * 2);
                fl1 = new LayoutParams((int) (formSize * 2), (int) (formSize * 2));
            } else {
                legendView.setFormSize(formSize);
                fl1 = new LayoutParams((int) formSize, (int) formSize);
            }
            fl1.gravity = Gravity.CENTER_VERTICAL;
            fl1.setMargins(5, 0, 5, 0);
            legendView.setLegendType(legendForm, lineDataSet.getColor());

            TextView textView = new TextView(context);
            textView.setText(lineDataSet.getLabel());
          if (textSize>0){
              textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
          }else{
              textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, formSize);
          }

            textView.setTextColor(lineDataSet.getColor());
            frameLayout.addView(legendView, 0, fl1);
            LayoutParams ll = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // The 60px right margin separates one row from the next in the wrapping legend.
            // Margins here are raw pixels.
            ll.setMargins(5, 0, 60, 0);
            ll.gravity = Gravity.CENTER_VERTICAL;
            frameLayout.addView(textView, ll);

            frameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the set that was already cast to LineDataSet when the row was
                    // built.
                    LineDataSet setdata = (LineDataSet) v.getTag(R.string.app_name);
                    setdata.notifyDataSetChanged();

                    boolean isvisible = (boolean) v.getTag(R.string.tab_home);

                    // A shown row is flagged hidden before the contains check, so even a row whose
                    // set is already gone flips, and its next click adds the set back.
                    if (isvisible) {
                        v.setTag(R.string.tab_home, false);
                        if (!lineData.contains(setdata)) {
                            return;
                        }
                        lineData.removeDataSet(setdata);
                    } else {
                        v.setTag(R.string.tab_home, true);
                        lineData.addDataSet(setdata);
                    }
                    lineData.notifyDataChanged();
                    lineChart.notifyDataSetChanged();
                    // lineData is set on the chart again after its set list changes, so the chart
                    // draws only the sets still in it.
                    lineChart.setData(lineData);
                    lineChart.animateX(10);
                }
            });
            legendContent.addView(frameLayout);
        }
        // lineData is notified after the circle settings above and before it is handed to the
        // chart.
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.setData(lineData);
        lineChart.animateXY(500, 500);
        int viewCount = getChildCount();
        // Emptying this layout first detaches view from an earlier call, so addView never receives
        // a view that already has a parent.
        for (int i = 0; i < viewCount; i++) {
            removeView(getChildAt(0));
        }
        addView(view);
    }

    public LineChart getLineChart() {
        if (lineChart != null) {
            lineChart.getAxisRight();
            return lineChart;
        }
        return null;
    }

    public void setFormSize(float formSize) {
        this.formSize = Utils.convertDpToPixel(formSize);
    }

    /**
     * 设置右面的y 轴 变量
     *
     * @param min
     * @param max
     * @param position
     * @param valueFormatter
     */
    public void setRightAxis(float min, float max, YAxis.YAxisLabelPosition position, IAxisValueFormatter valueFormatter,
                             boolean isGridLineDrawEnable) {
        ChartViewUtils.setAxisRight(lineChart, min, max, position, valueFormatter,
                isGridLineDrawEnable);
    }

    /**
     * Takes no min or max, unlike the overload above, and lists the formatter before the position.
     */
    public void setRightAxis(IAxisValueFormatter valueFormatter, YAxis.YAxisLabelPosition position , boolean isGridLineDrawEnable){
        ChartViewUtils.setAxisRight(lineChart, position, valueFormatter,
                isGridLineDrawEnable);
    }

    /**
     * 设置左面的y 轴 变量
     *
     * @param min
     * @param max
     * @param position
     * @param valueFormatter
     */
    public void setLeftAxis(float min, float max, YAxis.YAxisLabelPosition position, IAxisValueFormatter valueFormatter,
                            boolean isDrawGridLines) {
        ChartViewUtils.setAxisLeft(lineChart, min, max, position, valueFormatter,
                isDrawGridLines);
    }

    /**
     * 设置左面的y 轴 变量
     *
     * @param position
     * @param valueFormatter
     */
    public void setLeftAxis(YAxis.YAxisLabelPosition position, IAxisValueFormatter valueFormatter,
                            boolean isDrawGridLines) {
        ChartViewUtils.setAxisLeft(lineChart, position, valueFormatter,
                isDrawGridLines);
    }

    /**
     * 设置x 轴
     *
     * @param axisMinimum
     * @param axisMaximum
     * @param position
     * @param valueFormatter
     */
    public void setXAxis(float axisMinimum, float axisMaximum, XAxis.XAxisPosition position, IAxisValueFormatter valueFormatter) {
        setXAxis(axisMinimum, axisMaximum, position, valueFormatter, 0);
    }


    /**
     * 设置x 轴
     *
     * @param axisMinimum
     * @param axisMaximum
     * @param position
     * @param valueFormatter
     * @param granularity
     */
    public void setXAxis(float axisMinimum, float axisMaximum, XAxis.XAxisPosition position,
                         IAxisValueFormatter valueFormatter,final float granularity) {
        ChartViewUtils.setXAxis(lineChart, axisMinimum, axisMaximum, position, valueFormatter,
                granularity);
    }

    /**
     * 设置x 轴
     *
     * @param position
     * @param valueFormatter
     */
    public void setXAxis(XAxis.XAxisPosition position,
                         IAxisValueFormatter valueFormatter) {
        ChartViewUtils.setXAxis(lineChart, position, valueFormatter);
    }

    /**
     * 设置x 轴
     *
     * @param position x 轴的标示变量
     * @param formmter 值
     * @param labelCount 数量
     */
    public void setXAxis(XAxis.XAxisPosition position , IAxisValueFormatter formmter , final int labelCount){
        // Passes labelCount on to ChartViewUtils with the position and formatter.
        ChartViewUtils.setXAxis(lineChart, position, formmter, labelCount);

    }



    /**
     * Inflates a fresh layout and replaces the lineChart and legendContent references. Settings
     * and data on the old chart do not carry over.
     */
    public void initLegendChart() {
        init();
        setBaseAttribuate();
    }

    /**
     * 设置x 轴
     *
     * @param granularity 轴刻度
     * @param position
     * @param valueFormatter
     */
    public void setXAxis(float granularity, XAxis.XAxisPosition position,
                         IAxisValueFormatter valueFormatter) {
        // Differs from the other overloads by taking only a granularity, with no axis range.
        ChartViewUtils.setXAxis(lineChart, granularity, position,
                valueFormatter);
    }

}
