/*
 * Loads a movie's daily box-office figures for a date range and shows them in two places: a
 * combined chart and a list. The chart has bars for daily gross and three rate lines.
 * onRequestData shows a loading dialog and sends the request. On success, the response's
 * coordinate bean sets the left axis, and setValueForLineChart rebuilds the bar and line data.
 * That rebuild also fills xMap and four maps keyed by item position, which the chart's tap
 * listener reads by the floored x value to fill a tips panel. Two legend rows toggle the
 * gross-rate and 44key lines in and out of the chart, and the whole response is also posted as a
 * Message to the parent fragment's handler when one exists.
 */
package com.dravenix.pro.cn.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dravenix.pro.bean.BoxOfficeBean;
import com.dravenix.pro.bean.CoordinateBean;
import com.dravenix.pro.bean.RmbCoordinateBean;
import com.dravenix.pro.cn.activity.MovieBoxOfficeDetailActivity;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.adapter.TicketOfficeAnalysisAdapter;
import com.dravenix.pro.cn.chartformatter.DateXValueFormatter;
import com.dravenix.pro.cn.chartformatter.MovieYFormatter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.ChartViewUtils;
import com.dravenix.pro.widgets.LegendBarChart;
import com.dravenix.pro.widgets.XListView;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 影片累积累计票房、每日票房曲线图
 */
public class TicketOfficeAnalysisTimeFragment extends BaseFragment{

	/**
	 * These type values also pick the line data set in getRateValue: 1 is position 0, 2 is the
	 * box-office share set, 3 is the 44key set.
	 */
	public static final int TYPE_CONTRACT_RATE = 1;
	public static final int TYPE_GROSS_RATE = 2;
	private static final int TYPE_GLODEN_RATE = 3;
	
	private View view;
	private boolean isAll;
	private String startTime;
	private String endTime;
	private XListView ticketOfficeAnalysisRecyclerView;
	private TicketOfficeAnalysisAdapter adapter;
	private AutoLinearLayout llaTimeGraph;
	private LegendBarChart legendBarChart;
	private TextView unitLabelTv;
	private View tipsLayout;
	private TextView dateTv, dayBoxTv;
	private TextView contractRateTv, grossRateTv, glodenRateTv;
	private View scanAll;
	/**
	 * Maps each item position to its date label. generateLineData fills it, so key i is also the x
	 * of that item's line entry. The tap listener and DateXValueFormatter both read it.
	 */
	private Map<Integer, String> xMap = new HashMap<Integer, String>();
	private Map<Integer, String> dailyGrossMap = new HashMap<Integer, String>();//每日票房
	private Map<Integer, String> contractRateMap = new HashMap<Integer, String>();//排片率
	private Map<Integer, String> grossRateMap = new HashMap<Integer, String>();//票房占有率
	private Map<Integer, String> glodenRateMap = new HashMap<Integer, String>();//44key
	/**
	 * Kept as a field so the click handler can remove this exact set and add it back, and so
	 * getRateValue can find it by reference. It is replaced on every chart rebuild.
	 */
	private LineDataSet grossRateData;//票房占有率-点击
	private LineDataSet glodenRateData;//44key-点击
	private CoordinateBean coordinate = null;
	/**
	 * Each flag is true while its line is removed from the chart. Both start false because
	 * setValueForLineChart adds all three line sets, and each click on the matching legend row
	 * flips the flag.
	 */
	private boolean isClearGross = false, isClearRateData = false;
	/**
	 * Assigned only when the host is MovieDetailActivity, taken from the parent fragment after a
	 * successful response. Otherwise it stays null and no message is posted.
	 */
	private Handler handler = null;

	@Override
	protected void onRequestData() {
		// The dialog is dismissed in both onSucceed and onFailed, so every request path closes it.
		DialogUtils.showLoadingDialog(context);
		sendGetDataByTimeRequest();
	}
	
	@Override
	protected void onLoadData() {
		
	}
	
	@Override
	protected void onInitVariable() {
		// The arguments must carry startTime, endTime and isAll. A missing isAll would unbox null
		// and throw when cast to boolean.
		startTime = (String) getArguments().get("startTime");
		endTime = (String) getArguments().get("endTime");
		isAll = (Boolean) getArguments().get("isAll");
	}
	
	@Override
	protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState){
		view = inflater.inflate(R.layout.ticket_office_analysis_time_layout, null);
		// initEvent must run before initView, because initView hands onClickListener to
		// setOnClickListener. In the other order the listener would still be null and these clicks
		// would do nothing.
		initEvent();
		initView(view);
		return view;
	}

	private View.OnClickListener onClickListener;
	
	private void initEvent(){
		//点击事件
		onClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.gross_rate_layout://票房占有率
					CombinedData combinedData = legendBarChart.getCombinedChart().getData();
					if (combinedData == null) {
						return;
					}
					LineData lineData = combinedData.getLineData();
					if (lineData == null) {
						return;
					}
					
					// The first click removes the gross-rate line and the next adds it back.
					// Re-adding appends it after the other sets, which is harmless because
					// getRateValue finds this set by reference, not by position.
					if(isClearGross){
						lineData.addDataSet(grossRateData);
						isClearGross = false;
					}else{
						isClearGross = true;
						lineData.removeDataSet(grossRateData);
					}
					
					// The data objects are notified first so their bounds are recomputed, then the
					// chart is notified and redrawn. Skipping any of these steps could leave the
					// removed line drawn or the added one missing.
					lineData.notifyDataChanged();
					combinedData.notifyDataChanged();
					legendBarChart.getCombinedChart().notifyDataSetChanged();
					legendBarChart.getCombinedChart().invalidate();
					break;
				case R.id.gloden_rate_layout://44key
					
					CombinedData combinedData1 = legendBarChart.getCombinedChart().getData();
					if (combinedData1 == null) {
						return;
					}
					LineData lineData1 = combinedData1.getLineData();
					if (lineData1 == null) {
						return;
					}
					
					// Same toggle as the gross-rate row, applied to the 44key set. The
					// contract-rate set is never removed here, so it stays at position 0.
					if(isClearRateData){
						lineData1.addDataSet(glodenRateData);
						isClearRateData = false;
					}else{
						isClearRateData = true;
						lineData1.removeDataSet(glodenRateData);
					}
					
					lineData1.notifyDataChanged();
					combinedData1.notifyDataChanged();
					legendBarChart.getCombinedChart().notifyDataSetChanged();
					legendBarChart.getCombinedChart().invalidate();
					
					break;
					
				case R.id.scan_all:
					// The parent fragment is cast to TicketOfficeAnalysisFragment only inside
					// MovieDetailActivity.
					if(context instanceof MovieDetailActivity){
						((TicketOfficeAnalysisFragment)getParentFragment()).jumpToBoxofficeDetail();
					}
					break;

				default:
					break;
				}
			}
		};
	}
	
	
	
	private void initView(View view){
		//折线图
		llaTimeGraph = (AutoLinearLayout) view.findViewById(R.id.lla_time_graph_layout);
		//线上票房列表
		ticketOfficeAnalysisRecyclerView = (XListView)view.findViewById(R.id.ticket_office_analysis_list_view);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		ticketOfficeAnalysisRecyclerView.setLayoutManager(layoutManager);
		adapter = new TicketOfficeAnalysisAdapter(context, isAll);
		ticketOfficeAnalysisRecyclerView.setAdapter(adapter);
		
		legendBarChart = (LegendBarChart) view.findViewById(R.id.time_map_analysis_bar);
		legendBarChart.setLegendVisibility(false);
		scanAll = this.view.findViewById(R.id.scan_all);
		scanAll.setOnClickListener(onClickListener);
		
		// 设置图内文字说明布局
		LegendView dailyProLegend = (LegendView) view.findViewById(R.id.daily_gross_legend);
		dailyProLegend.setLegendType(Legend.LegendForm.SQUARE, ContextCompat.getColor(context, R.color.color_1587cd));
		
		//排片率-点击
		LegendView contractRateLegend = (LegendView) view.findViewById(R.id.contract_rate_legend);
		contractRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(context, R.color.color_feb12a));
		contractRateLegend.setFormSize(Utils.convertDpToPixel(14));
		
		//票房占比-点击
		LegendView grossRateLegend = (LegendView) view.findViewById(R.id.gross_rate_legend);
		grossRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(context, R.color.color_3ab791));
		grossRateLegend.setFormSize(Utils.convertDpToPixel(14));
		
		//44key-点击
		LegendView glodenRateLegend = (LegendView) view.findViewById(R.id.gloden_rate_legend);
		glodenRateLegend.setLegendType(Legend.LegendForm.LINE_CIRCLE, ContextCompat.getColor(context, R.color.color_ff5a36));
		glodenRateLegend.setFormSize(Utils.convertDpToPixel(14));
		
		//点击事件
		view.findViewById(R.id.gross_rate_layout).setOnClickListener(onClickListener);
		view.findViewById(R.id.gloden_rate_layout).setOnClickListener(onClickListener);
		
		unitLabelTv = (TextView) view.findViewById(R.id.unit_label);

		tipsLayout = view.findViewById(R.id.tips_layout);
		//时间
		dateTv = (TextView) view.findViewById(R.id.date);
		//每日票房
		dayBoxTv = (TextView) view.findViewById(R.id.day_boxoffice);
		//排片率
		contractRateTv = (TextView) view.findViewById(R.id.contract_rate);
		//票房占有率
		grossRateTv = (TextView) view.findViewById(R.id.gross_rate_tv);
		//44key
		glodenRateTv = (TextView) view.findViewById(R.id.gloden_rate_tv);
		legendBarChart.getCombinedChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

			@Override
			public void onValueSelected(Entry e, Highlight h) {
				tipsLayout.setVisibility(View.VISIBLE);
				
				//时间
				String xValue = xMap.get((int)Math.floor(e.getX()));
				if(!TextUtils.isEmpty(xValue)){
					dateTv.setText(getTime(xValue));
					tipsLayout.setVisibility(View.VISIBLE);
				}else{
					tipsLayout.setVisibility(View.GONE);
				}
				//get data
				CombinedData combinedData = legendBarChart.getCombinedChart().getData();

				BarData barData = combinedData.getBarData();
				LineData lineData = combinedData.getLineData();
				//每日票房
				String dailyGross = getDailyGross(barData, (int)Math.floor(e.getX()));
				if (!TextUtils.isEmpty(dailyGross)) {
					dayBoxTv.setVisibility(View.VISIBLE);
					dayBoxTv.setText(String.format(context.getString(R.string.movie_daily_gross), dailyGross));
				} else {
					dayBoxTv.setVisibility(View.GONE);
				}
				//排片率
				String contractRate = getRateValue(lineData, (int)Math.floor(e.getX()), TYPE_CONTRACT_RATE);
				//票房占有率
				String grossRate = getRateValue(lineData, (int)Math.floor(e.getX()), TYPE_GROSS_RATE);
				//44key
				String glodenRate = getRateValue(lineData, (int)Math.floor(e.getX()), TYPE_GLODEN_RATE);
				//排片率
				if (!TextUtils.isEmpty(contractRate)) {
					contractRateTv.setVisibility(View.VISIBLE);
					contractRateTv.setText(String.format(context.getString(R.string.movie_contract), contractRate));
				}else{
					contractRateTv.setVisibility(View.GONE);
				}
				//票房占有率
				if (!TextUtils.isEmpty(grossRate)) {
					grossRateTv.setVisibility(View.VISIBLE);
					grossRateTv.setText(String.format(context.getString(R.string.movie_box_rate), grossRate));
				}else{
					grossRateTv.setVisibility(View.GONE);
				}
				//44key
				if (!TextUtils.isEmpty(glodenRate)) {
					glodenRateTv.setVisibility(View.VISIBLE);
					glodenRateTv.setText(String.format(context.getString(R.string.movie_box_gloden_rate), glodenRate));
				}else{
					glodenRateTv.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected() {
				tipsLayout.setVisibility(View.GONE);
			}
		});
		
		if (isAll) {
			scanAll.setVisibility(View.GONE);
		} else {
			scanAll.setVisibility(View.VISIBLE);
		}
	}
	
	
	
	/**
	 * 每日票房
	 * @param barData
	 * @param floor
	 * @return
	 */
	private String getDailyGross(BarData barData, int floor) {
		// Returns the display string stored for position floor in dailyGrossMap. It returns an
		// empty string when there is no bar data set, the set has no entries, or floor has no key,
		// such as the padding bars at -1 and count.
		if (barData == null) {
			return "";
		}
		List<IBarDataSet> list = barData.getDataSets();
		if (list == null || list.size() <= 0) {
			return "";
		}
		IBarDataSet dataSet = list.get(0);
		if (dataSet == null) {
			return "";
		}
		if (dataSet.getEntryCount() <= 0) {
			return "";
		}
		int index = 0;
		for (int i = 0; i < dataSet.getEntryCount(); i++) {
			if (floor == (int)Math.floor(dataSet.getEntryForIndex(i).getX())) {
				index = i;
				break;
			}
		}
		String proper = dailyGrossMap.get(floor);
		if (proper == null) {
			return "";
		}
		return proper;
	}
/**
 * 排片率，票房占比
 * @param lineData
 * @param floor
 * @param typeContractRate
 * @return
 */
	private String getRateValue(LineData lineData, int floor, int typeContractRate) {
		if (lineData == null) {
			return "";
		}
		List<ILineDataSet> list = lineData.getDataSets();
		if (list == null || list.size() <= 0) {
			return "";
		}
		
		ILineDataSet dataSet = null;
		// The contract rate set is chosen by list position; the toggleable sets are chosen by
		// reference. When the click handler has removed a line, that type finds no set.
		switch (typeContractRate) {
		case TYPE_CONTRACT_RATE://排片率
			if(list.size()>=1){
				dataSet = list.get(0);
			}
			break;

		case TYPE_GROSS_RATE://票房占比
			if(list.contains(grossRateData)){
				dataSet = grossRateData;
			}
			break;
		case TYPE_GLODEN_RATE://44key
			if(list.contains(glodenRateData)){
				dataSet = glodenRateData;
			}
			break;
		}
		if (dataSet == null) {
			return "";
		}
		if (dataSet.getEntryCount() <= 0) {
			return "";
		}
		// Entries are created with x equal to their list index, so for floor 2 the loop finds
		// index 2. When no entry matches, index stays -1, the map lookup returns null, and the
		// caller treats null as empty.
		int index = -1;
		for (int i = 0; i < dataSet.getEntryCount(); i++) {
			if (floor == (int)Math.floor(dataSet.getEntryForIndex(i).getX())) {
				index = i;
				break;
			}
		}
		
		switch (typeContractRate) {
		case TYPE_CONTRACT_RATE:
			return contractRateMap.get(index);
		case TYPE_GROSS_RATE:
			return grossRateMap.get(index);
		case TYPE_GLODEN_RATE:
			return glodenRateMap.get(index);
		}
		
		// Reached only for a type other than the three constants.
		return "";
	}

	/**
	 * 为lineData添加数据
	 * @param items
	 */
	private void setValueForLineChart(List<BoxOfficeBean.ItemsBean> items){
		//数值
		dailyGrossMap.clear();
		// generateBarData reads the coordinate field, so coordinate must already be assigned, as
		// onSucceed does before calling this.
		final BarData barData = generateBarData(items, dailyGrossMap);
		//标签
		xMap.clear();
		contractRateMap.clear();
		grossRateMap.clear();
		glodenRateMap.clear();
		// Each of the three calls rewrites xMap with the same labels and fills its own rate map,
		// keyed 0 to count-1.
		LineDataSet lineDataSet1 = generateLineData(items, ContextCompat.getColor(context, R.color.color_feb12a), TYPE_CONTRACT_RATE);
		grossRateData = generateLineData(items, ContextCompat.getColor(context, R.color.color_3ab791), TYPE_GROSS_RATE);
		glodenRateData = generateLineData(items, ContextCompat.getColor(context, R.color.color_ff5a36), TYPE_GLODEN_RATE);
		final LineData lineData = new LineData();
		// The contract rate set is added first, at position 0, which getRateValue reads.
		lineData.addDataSet(lineDataSet1);
		lineData.addDataSet(grossRateData);
		lineData.addDataSet(glodenRateData);
		
		XAxis xAxis = legendBarChart.getCombinedChart().getXAxis();
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(true);
		YAxis rightAxis = legendBarChart.getCombinedChart().getAxisRight();
		xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_8798af));
		rightAxis.setDrawGridLines(false);
		rightAxis.setDrawLabels(false);
		rightAxis.setDrawAxisLine(false);
		YAxis leftAxis = legendBarChart.getCombinedChart().getAxisLeft();
		legendBarChart.getCombinedChart().setDrawYLine(true);
		leftAxis.setTextColor(ContextCompat.getColor(context, R.color.color_8798af));
		
		legendBarChart.setData(barData, lineData, context, Legend.LegendForm.LINE);
		// The minimum of -1 leaves room for the zero padding bar that generateBarData puts at x
		// -1.
		xAxis.setAxisMinValue(-1f);
		xAxis.setLabelRotationAngle(-45f);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// xMap holds one key per item, so this passes the item count plus one.
		ChartViewUtils.setXAxisValue(xMap.size()+1, xAxis);
		xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_8798af));
		xAxis.setCenterAxisLabels(false);
		xAxis.setValueFormatter(new DateXValueFormatter(xMap));
		// Applied again after setData, so the left axis range, granularity and formatter come from
		// the current coordinate.
		setYAxisValue(coordinate);
	}
	
	/***
	 * 生成排片、票房、44keyLine
	 * @param items
	 * @param color
	 * @return
	 */
	private LineDataSet generateLineData(List<BoxOfficeBean.ItemsBean> items, int color, int type) {
		if (items == null) {
			return null;
		}
		//人民币最大值
		long value = 0;
		//人民币倍数
		long unitValue = 1;
		// Without a coordinate, value stays 0, so every point is plotted at 0.
		if (coordinate != null) {
			RmbCoordinateBean rmbCoordinatate = coordinate.getRmbCoordinate();
			value = rmbCoordinatate.getMaxValue();
			unitValue = rmbCoordinatate.getUnitValue();
		}

		int count = items.size();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < count; ++i) {
			BoxOfficeBean.ItemsBean boxOfficeBean = items.get(i);
			double revRate = 0;
			if (type == TYPE_CONTRACT_RATE) {
				revRate = boxOfficeBean.getShowsCountRate();
				contractRateMap.put(i, boxOfficeBean.getShowsCountRateShow());
			} else
			if(type == TYPE_GROSS_RATE){
				revRate = boxOfficeBean.getRevRate();
				grossRateMap.put(i, boxOfficeBean.getRevRateShow());
			}else if (type == TYPE_GLODEN_RATE) {
				revRate = boxOfficeBean.getGoldenRate();
				glodenRateMap.put(i, boxOfficeBean.getGoldenRateShow());
			}
			// 比率按左轴最大值缩放
			yVals.add(new Entry(i, (float) ((float) revRate * ((double) value / (unitValue == 0 ? 1 : unitValue)))));
			xMap.put(i, boxOfficeBean.getDateAbscissaCnShow());
		}

		LineDataSet lineDataSet = new LineDataSet(yVals, "");
		lineDataSet.setHighlightEnabled(true);
		lineDataSet.setHighLightColor(color);
		lineDataSet.setColor(color);
		lineDataSet.setDrawCircles(true);
		lineDataSet.setCircleColor(color);
		// Charts with at most eight points get larger circles: radius 6 instead of 4.
		if(yVals.size() <= 8){
			lineDataSet.setCircleRadius(6f);
		}else{
			lineDataSet.setCircleRadius(4f);
		}
		lineDataSet.setCircleColorHole(color);
		// 绘制线上面的文字
		lineDataSet.setDrawValues(false);
		return lineDataSet;
	}
	
	/**
	 * Sets the left axis from 0 to maxValue/unitValue, with ticks every gap/unitValue, and a
	 * unitValue of 0 is treated as 1. For example, gap 1000000, maxValue 5000000 and unitValue
	 * 10000 give ticks every 100 up to 500. It also shows the unit label above the axis.
	 */
	private void setYAxisValue(CoordinateBean coordinate) {
		if (coordinate == null) {
			return;
		}
		RmbCoordinateBean rmbCoordinate = coordinate.getRmbCoordinate();
		if (rmbCoordinate == null) {
			return;
		}
		if (rmbCoordinate == null) {
			return;
		}
		YAxis leftAxis = legendBarChart.getCombinedChart().getAxisLeft();
		long gap = rmbCoordinate.getGap();
		long maxValue = rmbCoordinate.getMaxValue();
		long unitValue = rmbCoordinate.getUnitValue();
		String unitLabel = rmbCoordinate.getUnitLabel();
		leftAxis.setAxisMinValue(0);
		leftAxis.setGranularity((float) ((double) gap / (unitValue == 0 ? 1 : unitValue)));
		float axisMaxValue = (float) ((double) maxValue / (unitValue == 0 ? 1 : unitValue));
		leftAxis.setAxisMaxValue(axisMaxValue);
		MovieYFormatter movieYFormatter = new MovieYFormatter(context);
		movieYFormatter.setUnitLabel(unitLabel, axisMaxValue);
		leftAxis.setValueFormatter(movieYFormatter);
		unitLabelTv.setText(String.format(context.getString(R.string.film_box_wan), unitLabel));
	}
	
	
	/**
	 * 每日票房
	 * @return
	 */
	private BarData generateBarData(List<BoxOfficeBean.ItemsBean> items, Map<Integer, String> dailyProperMap) {
		// Builds one bar per item at x 0 to count-1, with a zero bar before at -1 and after at
		// count. For three items, the bars sit at x -1, 0, 1, 2, 3. It also fills dailyProperMap
		// with each item's display string, keyed 0 to count-1.
		if (items == null) {
			return null;
		}

		int count = items.size();
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		// 首尾添加空数据来达到居中的目的
		yVals.add(new BarEntry(-1, 0));
		// 每日票房
		RmbCoordinateBean rmbCoordinatate = coordinate.getRmbCoordinate();
		if (rmbCoordinatate == null) {
			return null;
		}
		rmbCoordinatate.getUnitLabel();
		rmbCoordinatate.getMaxValue();
		rmbCoordinatate.getGap();
		// 人民币倍数
		long unitValue = rmbCoordinatate.getUnitValue();
		// Bar heights are divided by this value, so a 0 is replaced by 1 to avoid dividing by
		// zero.
		unitValue = unitValue == 0 ? 1 : unitValue;
		for (int i = 0; i < count + 1; i++) {
			//首尾添加空数据
			if(i == count){
				yVals.add(new BarEntry(i, 0));
			}else{
				BoxOfficeBean.ItemsBean boxOfficeBean = items.get(i);
				//当日票房
				double revRmb = boxOfficeBean.getRevRmb();
				// Uses the same unit as the left axis. For example, a revRmb of 1234567 with a
				// unitValue of 10000 gives a bar height of about 123.46.
				float value = (float) (revRmb / unitValue);
				yVals.add(new BarEntry(i, value));
				dailyProperMap.put(i, boxOfficeBean.getRevRmbShow());
			}
		}

		BarDataSet barDataSet = new BarDataSet(yVals, "");
		barDataSet.setHighlightEnabled(true);
		barDataSet.setColor(context.getResources().getColor(R.color.color_005497));
		barDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.color_1587cd));
		barDataSet.setValueTextColor(context.getResources().getColor(R.color.color_c9cedc));
		barDataSet.setValueTextSize(10);
		barDataSet.setDrawValues(false);
		barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
		ArrayList<IBarDataSet> barSet = new ArrayList<IBarDataSet>();
		barSet.add(barDataSet);

		BarData barData = new BarData(barSet);
		barData.setBarWidth(0.45f);
		return barData;
	}
	
	/**
	 * The movieId comes from whichever known activity hosts this fragment. The start and end dates
	 * are sent only when they are non-empty.
	 */
	private void sendGetDataByTimeRequest(){
		Request<String> request = NetJSONManager.get(APIConstant.GET_MOVIE_DIALY);
		if(context instanceof MovieDetailActivity){
			request.add("movieId", ((MovieDetailActivity)context).keyMovieId);
		}else if(context instanceof MovieBoxOfficeDetailActivity){
			request.add("movieId", ((MovieBoxOfficeDetailActivity)context).keyMovieId);
		}
		if(!TextUtil.isEmpty(startTime)){
			request.add("startDate", startTime);
		}
		if(!TextUtil.isEmpty(endTime)){
			request.add("endDate", endTime);
		}
		NetJSONManager.getInstance().add(request, new NetResponseListener<BoxOfficeBean>() {
			
			@Override
			public void onSucceed(final BoxOfficeBean boxOfficeBean) {
				DialogUtils.dismissLoadingDialog();
				if(boxOfficeBean != null){
					// Both empty-state layouts are hidden first, so a successful reload clears an
					// earlier empty state.
					DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_celebrate_frag, false);
					DialogUtils.showLoadingDataEmptyLayout(view, R.id.view_empty_time, false);
					String dataUpdateTime = boxOfficeBean.getDataUpdateTime();
					if(context instanceof MovieDetailActivity){
						((MovieDetailActivity)context).setBoxTipsUpdateTime(dataUpdateTime);
					}
					List<BoxOfficeBean.ItemsBean> items = boxOfficeBean.getItems();
					// Stored before setValueForLineChart runs, because generateLineData and
					// generateBarData read this field rather than a parameter.
					coordinate = boxOfficeBean.getCoordinate();
					// The chart and list are filled only when there is a coordinate and at least
					// one item. Otherwise the chart area is hidden and the empty view is shown.
					if(coordinate != null && null != items && items.size() >0){
						setYAxisValue(coordinate);
						setValueForLineChart(items);
						adapter.addData(boxOfficeBean);
						llaTimeGraph.setVisibility(View.VISIBLE);
					}else{
						llaTimeGraph.setVisibility(View.GONE);
						dispEmptyView();
					}
					
					// Fetched again on every success in MovieDetailActivity. In any other host,
					// handler keeps its earlier value, which starts as null.
					if(context instanceof MovieDetailActivity){
						handler = ((TicketOfficeAnalysisFragment)getParentFragment()).getHandler();
					}
					if(handler != null){
						Message message = handler.obtainMessage();
						message.obj = boxOfficeBean;
						handler.sendMessage(message);
					}
				}else{
					llaTimeGraph.setVisibility(View.GONE);
					dispEmptyView();
				}
			}

			@Override
			public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
				DialogUtils.dismissLoadingDialog();
				// The retry click calls onRequestData, which shows the dialog again and resends
				// the same request.
				DialogUtils.showLoadingFailedLayout(context, R.id.view_network_unavailable_frag, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onRequestData();
					}
				});
			}
		},BoxOfficeBean.class,context.hashCode());
	}
	
	/**
	 * The empty view id depends on the host activity.
	 */
	private void dispEmptyView(){
		if(context instanceof MovieDetailActivity){
			DialogUtils.showLoadingDataEmptyLayout(context, R.id.view_empty_time, true);
		}else{
			DialogUtils.showLoadingDataEmptyLayout(context, R.id.view_empty_celebrate_frag, true);
		}
	}

	@Override
	protected void onUnLoadData() {
		
	}

	@Override
	protected void onRelease() {
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 处理日期
	 * @param date
	 * @return
	 */
	private String getTime(String date){
		// When the label contains "(", its first four characters are dropped. Either way, the
		// result is the device's current year, a hyphen, and the remaining label. The caller only
		// passes non-empty labels.
		if(date.contains("(")){
			date = date.substring(4, date.length());
		}
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		return String.valueOf(year).concat("-").concat(date);
	}

}
