/*
 * Shows a combined chart, with bars drawn beneath any other layer, above a legend whose rows each
 * toggle one bar data set on and off. The constructor inflates the layout and applies the chart's
 * fixed settings. The inflated view only becomes this layout's child when one of the setData
 * methods runs, so nothing is shown before that. The axis setters pass the inner chart to
 * ChartViewUtils. setFormSize must be called before setData to change the legend rows that setData
 * builds.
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

import com.library.charting.charts.CombinedChart;
import com.library.charting.components.Legend;
import com.library.charting.components.XAxis;
import com.library.charting.components.YAxis;
import com.library.charting.data.BarData;
import com.library.charting.data.BarDataSet;
import com.library.charting.data.CombinedData;
import com.library.charting.data.LineData;
import com.library.charting.formatter.IAxisValueFormatter;
import com.library.charting.interfaces.datasets.IBarDataSet;
import com.library.charting.utils.Utils;
import com.library.charting.widget.LegendView;
import com.dravenix.R;

/**
 * LegendBarChart
 */
public class LegendBarChart extends LinearLayout {

    /**
     * Kept from the constructor so init can inflate the layout before any data arrives.
     */
    private Context context;
    private CombinedChart combinedChart;
    /**
     * Legend marker side and legend text size, in pixels. The 8 here is replaced in init by 8dp
     * converted to pixels, and setFormSize stores its dp argument converted the same way.
     */
    private float formSize = 8f;
    private LinearLayout legendContent;
    /**
     * Root of the inflated layout, holding both the chart and the legend container. Each setData
     * call attaches it as this layout's only child.
     */
    private View     view;

    public LegendBarChart(Context context) {
        this(context, null);
    }

    public LegendBarChart(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // init must run first, because setBaseAttribuate configures the chart that init looks up.
        init();
        setBaseAttribuate();
    }

    /**
     * 图表静态属性设置
     */
    private void setBaseAttribuate() {
        // A blank description, with pinch, scaling and shadows off, keeps the chart fixed at its
        // laid-out size. setData does not apply these settings again.
        combinedChart.setDescription("");

        combinedChart.setPinchZoom(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setScaleEnabled(false);
        combinedChart.setHighlightFullBarEnabled(false);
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
        // Passes a granularity of 0 to ChartViewUtils when the caller gives none.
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
                         IAxisValueFormatter valueFormatter, final float granularity) {
        ChartViewUtils.setXAxis(combinedChart, axisMinimum, axisMaximum, position, valueFormatter,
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
        ChartViewUtils.setXAxis(combinedChart, position, valueFormatter);
    }

    private void init() {
        formSize = Utils.convertDpToPixel(8f);
        setOrientation(VERTICAL);
        // Inflated with no parent, so the view is attached later by setData rather than here.
        view = LayoutInflater.from(context).inflate(R.layout.view_bar_chart, null);
        combinedChart = (CombinedChart) view.findViewById(R.id.combinedChart);
        legendContent = (LinearLayout) view.findViewById(R.id.legendContent);
        // Bars are listed first so they are drawn first, and any line, candle, bubble or scatter
        // layer paints over them.
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
        });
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
     * Rebuilds the legend from barData and shows the chart. Each row stores its data set in a tag
     * under R.string.app_name and a shown flag under R.string.tab_home, and the click listener
     * reads and flips both. Clicks add sets to and remove sets from the caller's barData object
     * itself.
     */
    public void setData(final BarData barData, Context context, Legend.LegendForm legendForm) {
        final CombinedData combinedData = new CombinedData();
        // The chart's own legend is switched off because the rows built below stand in for it.
        combinedChart.getLegend().setEnabled(false);
        int count1 = legendContent.getChildCount();
        // Removing child 0 count1 times empties the container. count1 is read before the loop
        // because the child count drops with each removal.
        for (int i = 0; i < count1; i++) {
            legendContent.removeView(legendContent.getChildAt(0));
        }
        int count = barData.getDataSetCount();
        for (int i = 0; i < count; i++) {
            final IBarDataSet barDataSet = barData.getDataSetByIndex(i);
            LinearLayout frameLayout = new LinearLayout(context);
            LegendView legendView = new LegendView(context);
            frameLayout.setTag(R.string.app_name, barDataSet);
            frameLayout.setTag(R.string.tab_home, true);
            LayoutParams fl1;
            // Line forms get a square twice the form size. With the default 8dp at density 2,
            // formSize is 16px, so line markers are 32px squares and other forms are 16px.
            if (legendForm == Legend.LegendForm.LINE_CIRCLE || legendForm == Legend.LegendForm.LINE) {
                legendView.setFormSize(formSize * 2);
                fl1 = new LayoutParams((int) (formSize * 2), (int) (formSize * 2));
            } else {
                legendView.setFormSize(formSize);
                fl1 = new LayoutParams((int) formSize, (int) formSize);
            }
            fl1.gravity = Gravity.CENTER_VERTICAL;
            // Margins are raw pixels and are not converted from dp.
            fl1.setMargins(5, 0, 5, 0);
            legendView.setLegendType(legendForm, barDataSet.getColor());
            TextView textView = new TextView(context);
            textView.setText(barDataSet.getLabel());
            // The label uses the same pixel size as the marker, so setFormSize scales both.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, formSize);
            textView.setTextColor(barDataSet.getColor());
            frameLayout.addView(legendView, 0, fl1);
            LayoutParams ll = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            ll.gravity = Gravity.CENTER_VERTICAL;
            frameLayout.addView(textView, ll);

            frameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds an IBarDataSet, and this cast needs it to be a BarDataSet.
                    BarDataSet setdata = (BarDataSet) v.getTag(R.string.app_name);
                    setdata.notifyDataSetChanged();
                    boolean isvisible = (boolean) v.getTag(R.string.tab_home);
                    // A shown row is marked hidden before the contains check, so a row whose set
                    // is already gone still flips to hidden, and its next click adds the set back.
                    if (isvisible) {
                        v.setTag(R.string.tab_home, false);
                        if (!barData.contains(setdata)) {
                            return;
                        }
                        barData.removeDataSet(setdata);
                    } else {
                        v.setTag(R.string.tab_home, true);
                        barData.addDataSet(setdata);
                    }
                    barData.notifyDataChanged();
                    combinedChart.notifyDataSetChanged();
                    // The same CombinedData is given the changed barData and set on the chart
                    // again, so the chart redraws with the current set list.
                    combinedData.setData(barData);
                    combinedChart.setData(combinedData);
                    combinedChart.animateX(10);
                }
            });
            legendContent.addView(frameLayout);
        }
        combinedChart.notifyDataSetChanged();
        combinedChart.invalidate();
        combinedChart.animateXY(300, 300);
        // combinedData holds bar data only, so line data set by the other overload is not kept.
        combinedData.setData(barData);
        combinedChart.setData(combinedData);

        int viewCount = getChildCount();
        // Emptying this layout first detaches view from a previous call, so addView never receives
        // a view that already has a parent.
        for (int i = 0; i < viewCount; i++) {
            removeView(getChildAt(0));
        }
        addView(view);
    }

    /**
     * 设置图表数据
     *
     * @param barData   柱状图数据
     * @param lineData  线条数据
     * @param context
     * @param legendForm
     */
    public void setData(BarData barData , LineData lineData  , Context context , Legend.LegendForm legendForm) {

        // Shows bars and lines together. Unlike the other overload, it builds no legend rows,
        // leaves any existing rows in place, and does not use its context or legendForm arguments.
        CombinedData combinedDatas = new CombinedData();
        combinedDatas.setData(barData);
        combinedDatas.setData(lineData);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.notifyDataSetChanged();
        combinedChart.animateXY(300, 300);
        combinedChart.setData(combinedDatas);
        combinedChart.invalidate();
        int viewCount = getChildCount();
        for (int i = 0; i < viewCount; i++) {
            removeView(getChildAt(0));
        }
        addView(view);
    }

    public CombinedChart getCombinedChart() {
        return combinedChart;
    }

    public void setFormSize(float formSize) {
        // Takes dp and stores pixels. Only rows built by later setData calls use the new size.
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
    public void setRightAxis(float min, float max, YAxis.YAxisLabelPosition position,
                             IAxisValueFormatter valueFormatter, boolean isDrawGridLines) {
        ChartViewUtils.setAxisRight(combinedChart, min, max, position, valueFormatter,
                isDrawGridLines);
    }

    /**
     * 设置右面的y 轴 变量
     *
     * @param position
     * @param valueFormatter
     */
    public void setRightAxis(YAxis.YAxisLabelPosition position,
                             IAxisValueFormatter valueFormatter, boolean isDrawGridLines) {
        ChartViewUtils.setAxisRight(combinedChart, position, valueFormatter,
                isDrawGridLines);
    }

    /**
     * 设置左面的y 轴 变量
     *
     * @param min
     * @param max
     * @param position
     * @param valueFormatter
     */
    public void setLeftAxis(float min, float max, YAxis.YAxisLabelPosition position,
                            IAxisValueFormatter valueFormatter, boolean isDrawGridLines) {
        ChartViewUtils.setAxisLeft(combinedChart, min, max, position, valueFormatter,
                isDrawGridLines);
    }

    /**
     * 设置左面的y 轴 变量
     *
     * @param position
     * @param valueFormatter
     */
    public void setLeftAxis(YAxis.YAxisLabelPosition position,
                            IAxisValueFormatter valueFormatter, boolean isDrawGridLines) {
        ChartViewUtils.setAxisLeft(combinedChart, position, valueFormatter,
                isDrawGridLines);
    }


}
