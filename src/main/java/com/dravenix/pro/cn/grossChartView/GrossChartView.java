/*
 * Builds a line chart of up to six series, plus a two-row legend of clickable name rows and a tap
 * tooltip. setLineChartValue turns a ChartData into line data sets, coloured in the order they are
 * added. setFilmNames must follow it: it copies the chart's current data sets into lineDatas by
 * index and labels one row per name. Clicking a row removes or re-inserts that stored set and
 * flips its rowBool flag. Selecting a point shows the x label and, for each visible series, the
 * tipsMap text for its y value at that x. The tooltip needs both chartData and tipsMap to be set.
 */
package com.dravenix.pro.cn.grossChartView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.charting.charts.LineChart;
import com.library.charting.components.AxisBase;
import com.library.charting.components.Legend;
import com.library.charting.components.XAxis;
import com.library.charting.components.YAxis;
import com.library.charting.data.Entry;
import com.library.charting.data.LineData;
import com.library.charting.data.LineDataSet;
import com.library.charting.formatter.DefaultValueFormatter;
import com.library.charting.formatter.IAxisValueFormatter;
import com.library.charting.highlight.Highlight;
import com.library.charting.interfaces.datasets.IDataSet;
import com.library.charting.interfaces.datasets.ILineDataSet;
import com.library.charting.listener.OnChartValueSelectedListener;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.chartformatter.DateXValueFormatter;
import com.dravenix.pro.widgets.ChartViewUtils;
import com.dravenix.pro.widgets.LegendLineChart;
import com.pridevik.managers.LogManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrossChartView extends AutoLinearLayout {

    private Context context;
    private View tips;
    private TextView grossTitle;
    /**
     * Maps a data point's exact y value to the text shown in the tooltip; lookups go through Float
     * autoboxing, so the keys must equal the entry values bit for bit.
     */
    private Map<Float,String> tipsMap;
    private TextView[] grossGroup=new TextView[6];
    private ArrayList<Entry> resultList =new ArrayList<>();
    /**
     * Seven colours: the first six go to data sets 0–5, and the seventh is shared by every data
     * set after the sixth.
     */
    private int[] colors={R.color.color_005497,R.color.color_ff5a36,R.color.color_1587cd,R.color.color_fdb029,R.color.color_996efa,R.color.color_3ab791,R.color.color_feb12a};
    private int[] pointBg={R.drawable.bg_text_point_005497,R.drawable.bg_text_point_ff5a36,R.drawable.bg_text_point_1587cd,R.drawable.bg_text_point_fdb029,R.drawable.bg_text_point_996efa,R.drawable.bg_text_point_3ab791};
    private ArrayList<String> filmNames=new ArrayList<>();
    private LegendLineChart lineChart;
    private TextView[] point=new TextView[6];
    private AutoLinearLayout[] rowGroup =new AutoLinearLayout[6];
    private TextView[] rowGroupText=new TextView[6];
    /**
     * True means the series at this index is currently hidden from the chart; Boolean objects must
     * be filled in initWeight, because unboxing a null element would throw.
     */
    private Boolean[] rowBool =new Boolean[6];
    /**
     * Snapshot of the chart's data sets taken in initFilmNames; hidden sets stay here, so they can
     * be re-added and still answer tooltip lookups.
     */
    private ILineDataSet[] lineDatas=new ILineDataSet[6];
    private AutoLinearLayout firstRow;
    private AutoLinearLayout secondRow;


    public GrossChartView(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        init();
    }

    public GrossChartView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void setTipsMap(Map<Float,String> tipsMap){
        this.tipsMap=tipsMap;
    }

    /**
     * df must exist before any y-axis label is formatted, so it is created here, before any chart
     * data can arrive.
     */
    private void init() {
        df=new DecimalFormat("###,##0.0");
        LayoutInflater.from(getContext()).inflate(R.layout.view_gross_chart, this);
        lineChart = findViewById(R.id.line_chart);
        tvChartTitle = findViewById(R.id.tv_chart_title);
        tips=(View) findViewById(R.id.gross_tips);
        initWeight();
        // On a tap, this fills the tooltip rows from lineDatas rather than from the chart, so
        // hidden series are looked up but then shown as gone.
        lineChart.getLineChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                tips.setVisibility(VISIBLE);
                float x = e.getX();
               ArrayList<Entry> resultValue= getTextByX(x);
                int i = (int) e.getX();
                // The x value is truncated to an int key into chartData's label map, e.g. x 3.0
                // gives key 3; chartData must already be set by setLineChartValue.
                grossTitle.setText((String) chartData.getxLabelValue().get(i));
                if (tipsMap!=null){
                    for (int j = 0; j < grossGroup.length; j++) {
                        // resultValue only acts as a gate: rows are updated only when at least one
                        // series on the chart has a point at exactly this x.
                        if (resultValue!=null&&resultValue.size()>0){
                            if (rowBool[j]||lineDatas[j]==null){
                                grossGroup[j].setVisibility(GONE);
                                grossGroup[j].setText("-");
                            }else{
                                grossGroup[j].setVisibility(VISIBLE);
                                Entry remove = getEntryByX(lineDatas[j], x);
                                // A missing entry, or a y of zero or below, shows "-"; otherwise
                                // the text comes from tipsMap keyed by that y.
                                if (remove!=null&&remove.getY()>0){
                                    grossGroup[j].setText(tipsMap.get(remove.getY()));
                                }else{
                                    grossGroup[j].setText("-");
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Call after setLineChartValue, so initFilmNames can snapshot the data sets just built; names
     * must be in the same order as the data sets were added.
     */
    public void setFilmNames(ArrayList<String> filmNames){
        this.filmNames=filmNames;
        initFilmNames();
    }

    private View.OnClickListener filmNameOnclickListener;

    private void initFilmNames() {
        if (lineChart==null)return;
        // Index i of lineDatas ends up matching data set i and, through the row loop below, name
        // row i.
        for(int i=0;i<lineChart.getLineChart().getLineData().getDataSetCount();i++){
            lineDatas[i]= lineChart.getLineChart().getLineData().getDataSetByIndex(i);

        }

        filmNameOnclickListener=new OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Clicks are ignored when the chart has no data sets, so there is nothing to
                // toggle.
                if (lineChart==null|| lineChart.getLineChart()==null||lineChart.getLineChart().getLineData()==null||lineChart.getLineChart().getLineData().getDataSetCount()<=0)return;
                if (id==R.id.gross_first_row1){
                    changeDataByIndex(0);
                }else if (id==R.id.gross_first_row2){
                    changeDataByIndex(1);
                }else if (id==R.id.gross_first_row3){
                    changeDataByIndex(2);
                }else if (id==R.id.gross_second_row1){
                    changeDataByIndex(3);
                }else if (id==R.id.gross_second_row2){
                    changeDataByIndex(4);
                }else if (id==R.id.gross_second_row3){
                    changeDataByIndex(5);
                }
            }

            private void changeDataByIndex(int index) {

                // Re-showing a series: its insert position is the count of visible stored sets
                // before it, so the chart order keeps following row order. For example, index 3
                // with rowBool [false, true, false] counts k=0 and k=2, giving position 2.
                if (rowBool[index]){
                    int position = 0;
                    for (int k = 0; k < index; k++) {
                        if (!rowBool[k] && lineDatas[k] != null) position++;
                    }
                    lineChart.getLineChart().getLineData().addDataSet(position,lineDatas[index]);
                    rowBool[index]=false;
                    point[index].setBackgroundResource(pointBg[index]);
                    rowGroupText[index].setTextColor(getResources().getColor(R.color.color_4e5e73));
                    grossGroup[index].setVisibility(VISIBLE);
                }else{
                    // keep at least one line on the chart
                    if (lineChart.getLineChart().getLineData().getDataSetCount()<2){
                        return;
                    }else{
                    // Hiding a series removes the stored set from the chart but keeps it in
                    // lineDatas, greys its point and text, and hides its tooltip row.
                    rowBool[index]=true;
                    lineChart.getLineChart().getLineData().removeDataSet(lineDatas[index]);
                    point[index].setBackgroundResource(R.drawable.bg_text_point_c9cedc);
                    rowGroupText[index].setTextColor(getResources().getColor(R.color.color_c9cedc));
                        grossGroup[index].setVisibility(GONE);

                }
                }
                // Both the data and the chart are notified so the axis ranges are recomputed
                // before invalidate redraws.
                lineChart.getLineChart().getLineData().notifyDataChanged();
                lineChart.getLineChart().notifyDataSetChanged();
                lineChart.getLineChart().invalidate();
            }
        };
        // Every row starts hidden; then one row is shown per name. Rows 0–2 sit in the first line,
        // and the second line appears only when there are more than three names.
        for (int i = 0; i < rowGroup.length; i++)  rowGroup[i].setVisibility(GONE);
        if (filmNames!=null&&filmNames.size()>0){
            if (filmNames.size()>3){
                secondRow.setVisibility(VISIBLE);
            }else{
                secondRow.setVisibility(GONE);
            }
            for (int i = 0; i < filmNames.size(); i++) {
                rowGroup[i].setVisibility(VISIBLE);
                rowGroupText[i].setText(filmNames.get(i));
                rowGroup[i].setOnClickListener(filmNameOnclickListener);
            }
        }

    }

    /**
     * Only the flags and styling are reset to the shown state; the chart's data sets and tooltip
     * rows are left as they are.
     */
    public void refreshText(){
        for (int i = 0; i < lineDatas.length; i++) {
            rowBool[i]=false;
            point[i].setBackgroundResource(pointBg[i]);
            rowGroupText[i].setTextColor(getResources().getColor(R.color.color_4e5e73));
        }
    }


    /**
     * Binds the tooltip texts, legend rows, row labels and colour points in index order 0–5, which
     * the click handler and the tooltip loop rely on.
     */
    private void initWeight() {
        grossTitle=(TextView)findViewById(R.id.gross_title);
        grossGroup[0]=(TextView)findViewById(R.id.gross1);
        grossGroup[1]=(TextView)findViewById(R.id.gross2);
        grossGroup[2]=(TextView)findViewById(R.id.gross3);
        grossGroup[3]=(TextView)findViewById(R.id.gross4);
        grossGroup[4]=(TextView)findViewById(R.id.gross5);
        grossGroup[5]=(TextView)findViewById(R.id.gross6);
        firstRow=(AutoLinearLayout)findViewById(R.id.gross_first_row);
        secondRow=(AutoLinearLayout)findViewById(R.id.gross_second_row);
        rowGroup[0]=(AutoLinearLayout)findViewById(R.id.gross_first_row1);
        rowGroup[1]=(AutoLinearLayout)findViewById(R.id.gross_first_row2);
        rowGroup[2]=(AutoLinearLayout)findViewById(R.id.gross_first_row3);
        rowGroup[3]=(AutoLinearLayout)findViewById(R.id.gross_second_row1);
        rowGroup[4]=(AutoLinearLayout)findViewById(R.id.gross_second_row2);
        rowGroup[5]=(AutoLinearLayout)findViewById(R.id.gross_second_row3);
        rowGroupText[0]=(TextView)findViewById(R.id.gross_first_row1_text);
        rowGroupText[1]=(TextView)findViewById(R.id.gross_first_row2_text);
        rowGroupText[2]=(TextView)findViewById(R.id.gross_first_row3_text);
        rowGroupText[3]=(TextView)findViewById(R.id.gross_second_row1_text);
        rowGroupText[4]=(TextView)findViewById(R.id.gross_second_row2_text);
        rowGroupText[5]=(TextView)findViewById(R.id.gross_second_row3_text);
        // All series start visible.
        rowBool[0]=false;
        rowBool[1]=false;
        rowBool[2]=false;
        rowBool[3]=false;
        rowBool[4]=false;
        rowBool[5]=false;
        point[0]=(TextView)findViewById(R.id.gross_point1);
        point[1]=(TextView)findViewById(R.id.gross_point2);
        point[2]=(TextView)findViewById(R.id.gross_point3);
        point[3]=(TextView)findViewById(R.id.gross_point4);
        point[4]=(TextView)findViewById(R.id.gross_point5);
        point[5]=(TextView)findViewById(R.id.gross_point6);
    }


    /**
     * Groups thousands and keeps one decimal place, so 1234.56 becomes "1,234.6" and 0.5 becomes
     * "0.5".
     */
    private DecimalFormat df;


    public LineChart getLineChart(){
        return lineChart.getLineChart();
    }

    public void refreshTips(){
        tips.setVisibility(View.GONE);
    }


    /**
     * Returns a float in [startsfrom, startsfrom + range), e.g. range 10 and start 5 give values
     * from 5 up to just under 15.
     */
    private float getRandom(float range, float startsfrom) {
        return (float) (Math.random() * range) + startsfrom;
    }


    /**
     * Holds everything setLineData needs: axis bounds and label counts, y spacing and unit, and
     * per-type point lists. The types array fixes both the order and the colour of the series.
     */
    public static class ChartData {
        /**
         * Keyed by integer x; it feeds both the x-axis formatter and the tooltip title.
         */
        private Map<Integer,String> xLabelValue =new HashMap<>();
        private float unitValue;
        private String unit;
        private String[] types;

        private float xMaxValue;
        private float xMinValue;

        private float yMaxValue;
        private float yMinValue;
        private float yGap;
        private int xLabelCount;
        private int yLabelCount;

       /**
        * Keyed by the strings in types; a type with no list or an empty list is skipped when
        * building the chart.
        */
       private HashMap<String, ArrayList<Entry>> pointValues = new HashMap<>();

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public float getUnitValue() {
            return unitValue;
        }

        public void setUnitValue(float unitValue) {
            this.unitValue = unitValue;
        }

        public void setXMaxValue(float xMaxValue) {
            this.xMaxValue = xMaxValue;
        }

        public void setXMinValue(float xMinValue) {
            this.xMinValue = xMinValue;
        }

        public void setYMaxValue(float yMaxValue) {
            this.yMaxValue = yMaxValue;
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

        public void setPointValues(HashMap<String, ArrayList<Entry>> pointValues) {
            this.pointValues = pointValues;
        }


        public void setYGap(float gap){
            this.yGap=gap;
        }

        public float getyGap(){
            return this.yGap;
        }

        public void setTypes(String[] types) {
            this.types = types;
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


        public String[] getTypes() {
            return types;
        }


        public HashMap<String, ArrayList<Entry>> getPointValues() {
            return pointValues;
        }


        public int getXLabelCount() {
            return xLabelCount;
        }


        public int getYLabelCount() {
            return yLabelCount;
        }

        public void setxLabelValue(Map xLabelValue) {
            this.xLabelValue = xLabelValue;
        }
        public Map getxLabelValue() {
            return xLabelValue;
        }
    }



    private ChartData chartData;


    /**
     * Configures both axes from chartData, then builds one LineDataSet per non-empty type and
     * hands the result to the wrapped chart.
     */
    private void setLineData(final ChartData chartData) {
        if(lineChart == null || chartData == null)
            return;


        LineData lineData = new LineData();
        XAxis xAxis = lineChart.getLineChart().getXAxis();
        xAxis.setAxisMinValue(chartData.getXMinValue());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // More than 30 labels are thinned to every fifth x. Two to 30 labels go to ChartViewUtils
        // with one extra slot. A single label gets a fixed range of -0.5 to 0.5, centring the only
        // point at x 0.
        if (chartData.getXLabelCount()>30){
            xAxis.setGranularity(5);
        }else if (chartData.getXLabelCount()>1){
            ChartViewUtils.setXAxisValue(chartData.getXLabelCount()+1,xAxis);
        }else{
            xAxis.setAxisMinValue(-0.5F);
            xAxis.setAxisMaxValue(0.5F);
            xAxis.setGranularity(1);
        }
        xAxis.setTextColor(0xff8798af);
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-45F);
        xAxis.setValueFormatter(new DateXValueFormatter(chartData.getxLabelValue()));

        YAxis leftAxis = lineChart.getLineChart().getAxisLeft();
        leftAxis.setAxisMinValue(chartData.getYMinValue());
        leftAxis.setAxisMaxValue(chartData.getYMaxValue());
        // The units cancel, so the count is yMax / yGap + 1, truncated before the +1; for example
        // yMax 500, unitValue 10 and yGap 100 give 50 / 10 + 1 = 6 forced labels.
        leftAxis.setLabelCount((int) ((chartData.getYMaxValue()/ chartData.getUnitValue())/(chartData.getyGap()/chartData.getUnitValue()))+1,true);
        leftAxis.setGranularity(chartData.getyGap());

        leftAxis.setTextColor(0xff8798af);
        leftAxis.setTextSize(10);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(double value, AxisBase axis) {

                // Whole values print without decimals and add the unit, except zero, which prints
                // as a bare "0"; fractional values use df. With unit "k", 200 gives "200k" and 2.5
                // gives "2.5k".
                int intValue=(int)value;
                if (value==intValue){
                    if (intValue==0){
                        return String.valueOf(0);
                    }else{
                        return String.valueOf(intValue).concat(chartData.getUnit());
                    }
                }else{
                    String format = df.format(value);

                    return  format.concat(chartData.getUnit());
                }
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
        if (chartData.types != null && chartData.types.length > 0) {
            // j counts only the sets actually added, so skipped types do not leave gaps in the
            // colours or in the data set indexes.
            int j = 0;
            for (final String type : chartData.types) {
                ArrayList<Entry> pointValues = (ArrayList<Entry>) chartData.getPointValues().get(type);
                if(pointValues == null || pointValues.size() == 0){
                    continue;
                }
                LogManager.d(GrossChartView.class.getSimpleName(), pointValues.toString());
                LineDataSet lineDataSet = new LineDataSet(pointValues, type);
                lineDataSet.setDrawFilled(false);
                lineDataSet.setLineWidth(1f);

                lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                lineDataSet.setCircleHoleRadius(1f);
                lineDataSet.setCircleRadius(1f);
               lineDataSet.setDrawValues(false);
                // Sets 0–5 use their matching colour for the line and circles, and any later set
                // falls to the default seventh colour.
                switch (j) {
                    case 0:
                        lineDataSet.setColor(getResources().getColor(colors[0]));
                        lineDataSet.setCircleColorHole(getResources().getColor(colors[0]));
                        lineDataSet.setCircleColor(getResources().getColor(colors[0]));
                        break;
                    case 1:
                        lineDataSet.setColor(getResources().getColor(colors[1]));
                        lineDataSet.setCircleColorHole(getResources().getColor(colors[1]));
                        lineDataSet.setCircleColor(getResources().getColor(colors[1]));
                        break;
                    case 2:
                        lineDataSet.setColor(getResources().getColor(colors[2]));
                        lineDataSet.setCircleColorHole(getResources().getColor(colors[2]));
                        lineDataSet.setCircleColor(getResources().getColor(colors[2]));
                        break;
                    case 3:
                        lineDataSet.setColor(getResources().getColor(colors[3]));
                        lineDataSet.setCircleColorHole(getResources().getColor(colors[3]));
                        lineDataSet.setCircleColor(getResources().getColor(colors[3]));
                        break;
                    case 4:
                        lineDataSet.setColor(getResources().getColor(colors[4]));
                        lineDataSet.setCircleColorHole(getResources().getColor(colors[4]));
                        lineDataSet.setCircleColor(getResources().getColor(colors[4]));
                        break;
                    case 5:
                        lineDataSet.setColor(getResources().getColor(colors[5]));
                        lineDataSet.setCircleColorHole(getResources().getColor(colors[5]));
                        lineDataSet.setCircleColor(getResources().getColor(colors[5]));
                        break;
                    default:
                        lineDataSet.setColor(getResources().getColor(colors[6]));
                        lineDataSet.setCircleColorHole(getResources().getColor(colors[6]));
                        lineDataSet.setCircleColor(getResources().getColor(colors[6]));
                }
                lineDataSet.setValueFormatter(new DefaultValueFormatter(0) {
                });
                lineData.addDataSet(lineDataSet);
                j++;
            }
        }
        lineChart.setTextSize(24f);
        lineChart.setLegendVisibility(false);
        lineChart.setData(lineData, context, Legend.LegendForm.CIRCLE);
    }

    private TextView tvChartTitle;

    /**
     * Turns off the right axis, so only the left axis configured in setLineData shows.
     */
    private void initLineChart(){
        lineChart.setLegendVisibility(true);
        lineChart.getLineChart().getAxisRight().setEnabled(false);
    }



    /**
     * Returns the shared resultList field, cleared and refilled on every call: for each data set
     * now on the chart, the first entry whose x equals this x exactly. Hidden series are not
     * searched.
     */
    public  ArrayList<Entry> getTextByX(float x ){
        resultList.clear();
        if (lineChart.getLineChart()!=null&&lineChart.getLineChart().getData()!=null){
            List<ILineDataSet> dataSets = ((LineData) lineChart.getLineChart().getData()).getDataSets();
            if (dataSets!=null){
                int size = dataSets.size();
                for (int i = 0; i < size; i++) {
                    IDataSet dataSet = dataSets.get(i);
                    if (dataSet!=null){
                        int size1 = dataSet.getEntryCount();
                        for (int j = 0; j < size1; j++) {
                            Entry entryForIndex = dataSet.getEntryForIndex(j);
                            if (entryForIndex!=null&&x==entryForIndex.getX()){
                                resultList.add(entryForIndex);
                                break;
                            }
                        }
                    }

                }
            }

        }
        return resultList;
    }

    /**
     * Scans one stored data set, on the chart or not, for the first entry at exactly x, and
     * returns null when the set is null or has no such point.
     */
    private Entry getEntryByX(ILineDataSet dataSet, float x){
        if (dataSet==null)return null;
        for (int k = 0; k < dataSet.getEntryCount(); k++) {
            Entry entry = dataSet.getEntryForIndex(k);
            if (entry!=null&&x==entry.getX())return entry;
        }
        return null;
    }

    /**
     * A null chartData is still stored, and the chart is only made invisible, with its old data
     * kept. Otherwise the chart is cleared before being rebuilt, so the earlier data sets do not
     * stay on it.
     */
    public void setLineChartValue(final ChartData chartData) {
        this.chartData=chartData;
        if(chartData != null) {
            lineChart.getLineChart().clear();
            lineChart.setVisibility(VISIBLE);
            initLineChart();
            setLineData(chartData);
        }else{
            lineChart.setVisibility(INVISIBLE);
        }
    }

    /**
     * An empty or null title uses INVISIBLE, so the title keeps its space in the layout.
     */
    public void setChartTitle(String title) {
        if(!TextUtils.isEmpty(title)) {
            tvChartTitle.setVisibility(View.VISIBLE);
            tvChartTitle.setText(title);
        }else {
            tvChartTitle.setVisibility(View.INVISIBLE);
        }
    }

}
