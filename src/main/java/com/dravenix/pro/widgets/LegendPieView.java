/*
 * Shows a pie chart together with a list legend, using a layout chosen by type, and lists the
 * first three entries of the data in that legend. The constructors inflate nothing. setType
 * inflates the vertical or horizontal layout, applies the chart settings and adds the view, so it
 * must be called before setPieData, setYValueDisp or setPieChartOutRadius, which use fields that
 * are null until then. setPieData gives the data to the chart and fills the list through an
 * adapter matched to the same type.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.library.autolayout.AutoLinearLayout;
import com.library.charting.adatper.PieHorLegendAdapter;
import com.library.charting.adatper.PieVerLegendAdapter;
import com.library.charting.animation.Easing;
import com.library.charting.charts.PieChart;
import com.library.charting.components.Legend;
import com.library.charting.data.PieData;
import com.library.charting.data.PieEntry;
import com.library.charting.formatter.IValueFormatter;
import com.library.charting.interfaces.datasets.IPieDataSet;
import com.library.charting.viewbean.PieHorBean;
import com.library.charting.viewbean.PieVerBean;
import com.dravenix.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  LegendPie chart
 */
public class LegendPieView extends com.library.autolayout.AutoLinearLayout {

    private com.library.charting.widget.SmoothRecyclerView recyclerView;

    private PieChart pieChart;
    private View rootView;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The constructor sets this to VERTICAL. It chooses both the layout that setType inflates and
     * the adapter that setPieData builds.
     */
    private LegendPieChart type;

    public enum LegendPieChart{
        HORIZONTAL , VERTICAL
    }

    public LegendPieView(Context context) {
        this(context, null);
    }

    public LegendPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.type = LegendPieChart.VERTICAL;
        layoutInflater = LayoutInflater.from(context);
    }


    private  void  initView(){

        if (type == LegendPieChart.VERTICAL){
            // Inflated with no parent, and attached by the addView at the end of this method.
            rootView = layoutInflater.inflate(R.layout.view_pie_vertical_chart , null);
        }else{
            rootView = layoutInflater.inflate(R.layout.view_pie_horizontal_chart, null);
        }
        pieChart = (PieChart) rootView.findViewById(R.id.pieChart);
        recyclerView = (com.library.charting.widget.SmoothRecyclerView) rootView.findViewById(R.id.recyclerView);
        // The recycler view serves as the legend and lists its rows through a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        setAttribuate();
        addView(rootView);
    }

    public PieChart getPieChart() {
        return pieChart;
    }

    private void setAttribuate() {
        pieChart.setDescription(" ");
        pieChart.setNoDataText(" ");
        Legend legend = pieChart.getLegend();
        // The built-in legend and entry labels are off because the recycler view lists the
        // entries. Values are shown as percents, and taps highlight slices while rotation is off.
        legend.setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setHoleRadius(63f);
        pieChart.setExtraOffsets(0,0,0,0);
        pieChart.setHoleColor(Color.WHITE);


        pieChart.animateY(1000, Easing.EasingOption.EaseOutQuad);

    }

    /**
     * Turns value labels on or off for every non-null set in the data already on the chart. With
     * no data, it returns without redrawing.
     */
    public void setYValueDisp(boolean show) {
        PieData pieData = pieChart.getData();
        if (pieData ==  null){
            return ;
        }else{
            List<IPieDataSet> pieDataSets = pieData.getDataSets();
            if (pieDataSets != null ){
                int count = pieDataSets.size();
                for (int i = 0; i < count; i++) {
                    IPieDataSet pieDataSet = pieDataSets.get(i);
                    if (pieDataSet != null){
                        pieDataSet.setDrawValues(show);
                    }
                }
            }
        }
        pieChart.invalidate();
    }

    public void setType(LegendPieChart type) {
        this.type = type;
        initView();
    }

    public void setPieChartOutRadius(float shiftValue) {
        pieChart.setShiftValue(shiftValue);
    }

    /**
     * Legend rows come from at most three entries, counted across all data sets in order. With
     * sets of two and two entries, the first set's two and the second set's first are listed, and
     * count reaching 4 breaks the loop. A null pieData leaves the chart untouched and sets an
     * empty legend.
     */
    public void setPieData(PieData pieData) {
        ArrayList<PieVerBean> pieVerBeans = new ArrayList<>();
        ArrayList<PieHorBean> pieHorBeans = new ArrayList<>();

        if (pieData != null){
            List<IPieDataSet> pieDataSets = pieData.getDataSets();
            if (pieDataSets != null){
                int entryCount = pieDataSets.size();
                // Shared by all sets and never reset, so the limit of three covers the whole data,
                // not each set.
                int count = 0;
                for (int j = 0; j < entryCount; j++) {
                    IPieDataSet pieDataSet = pieDataSets.get(j);
                    if (pieDataSet != null) {
                        int entryCount1 = pieDataSet.getEntryCount();
                        IValueFormatter pieValueFormatter = pieDataSet.getValueFormatter();

                        for (int i = 0; i < entryCount1; i++) {
                            count++;
                            PieEntry pieEntryForIndex = pieDataSet.getEntryForIndex(i);
                            float y = pieEntryForIndex.getValue();
                            String label = pieEntryForIndex.getLabel();
                            String countShow = pieEntryForIndex.getCountShow();
                            // Colours are read by entry position before the three-row cut. A set
                            // with fewer colours than entries repeats its colours from the start.
                            int color = pieDataSet.getColor(i);
                            int movieId = pieEntryForIndex.getMovieId();
                            pieValueFormatter.getFormattedValue(y, pieEntryForIndex, j, pieChart.getViewPortHandler());
                            // The break ends only the inner loop. Once count passes 3, each later
                            // set stops at its first entry, which is counted but not listed.
                            if (count > 3){
                                break;
                            }

                            pieVerBeans.add(new PieVerBean(color, label ,  countShow));
                            pieHorBeans.add(new PieHorBean(color, label, pieEntryForIndex.getRevRateShow() , countShow , movieId));

                        }
                    }
                }
            }
            pieChart.notifyDataSetChanged();
            // The chart receives the whole pieData, with every entry, even though the legend lists
            // at most three.
            pieChart.setData(pieData);
            pieChart.animateY(1000, Easing.EasingOption.EaseOutQuad);
            pieChart.invalidate();
            pieData.notifyDataChanged();
        }

        // Adapter choice follows the same type that picked the layout. The horizontal adapter gets
        // beans that also carry the rate text and movie id.
        if (type == LegendPieChart.VERTICAL){
            PieVerLegendAdapter adapter = new PieVerLegendAdapter(context, pieVerBeans);
            adapter.clear();
            adapter.addAll(pieVerBeans);
            recyclerView.setAdapter(adapter);

        }else{
            PieHorLegendAdapter adapter = new PieHorLegendAdapter(context ,  pieHorBeans);
            adapter.clear();
            adapter.addAll(pieHorBeans);
            recyclerView.setAdapter(adapter);
        }


    }

}
