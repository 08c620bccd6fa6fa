/*
 * Shows a box-office screen filled entirely with fixed sample data: a legend pie chart of five
 * film shares, a header of totals and a scrolling film ranking list. onInitView drives everything:
 * it inflates the layout, builds the click listener, binds the views, writes the static labels,
 * fills the chart, generates fifty ranking rows and hands them to FilmRankAdapter. The trend
 * button opens TrendActivity and is shown only when cityType is ALL_CITY. The data request, load
 * and release hooks are empty, so nothing is fetched or refreshed.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.charting.data.PieData;
import com.library.charting.data.PieDataSet;
import com.library.charting.data.PieEntry;
import com.library.charting.formatter.PercentFormatter;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.TrendActivity;
import com.dravenix.pro.cn.adapter.FilmRankAdapter;
import com.dravenix.pro.cn.view.FocusTextView;
import com.dravenix.pro.cn.viewbean.FilmRankBean;
import com.dravenix.pro.widgets.LegendPieView;
import com.dravenix.pro.widgets.SmoothRecyclerView;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;

public class BoxFilmFragment extends BaseFragment {
    private LegendPieView pieChartView;
    /**
     * 票房总额
     */
    private TextView filmGross;
    /**
     * 票房总额趋势
     */
    private FocusTextView trendBtn;
    /**
     * 票房刷新时间
     */
    private TextView updateTime;
    /**
     * 标题总场次
     */
    private TextView filmShowValue;
    /**
     * 标题总场次
     */
    private TextView filmShow;
    /**
     * 标题总排片值
     */
    private TextView filmValue;
    /**
     * 标题总排片值
     */
    private TextView filmValueShow;
    /**
     * 标题平均价格
     */
    private TextView filmAvgValue;
    /**
     * 标题平均价格
     */
    private TextView filmAvgShow;
    /**
     * 我的票房列表
     */
    private SmoothRecyclerView filmBoxRecycler;
    /**
     * 影片列表标题
     */
    private TextView filmTitle;
    /**
     * 实时票房
     */
    private TextView filmBoxOffice;
    /**
     * 实时票房列表标题
     */
    private TextView filmRealtime;
    /**
     * 上座率
     */
    private TextView attendance;
    /**
     * 累计票房
     */
    private TextView filmAcumBoxoffice;
    /**
     * Rows for the first list section; it holds the same bean instances as the head of
     * allMovieList, not copies.
     */
    private ArrayList<FilmRankBean> myMovieList = new ArrayList<FilmRankBean>();
    private ArrayList<FilmRankBean> allMovieList = new ArrayList<FilmRankBean>();
    private View.OnClickListener onClickListener;
    public static final int ALL_CITY =0;
    public static final int CITY =1;
    /**
     * Chooses whether the trend button is shown; it starts as ALL_CITY and is only read in
     * onInitView.
     */
    private int cityType = ALL_CITY;
    @Override
    protected void onInitVariable() {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_box_film, null);
        // Must run before the setOnClickListener calls below, otherwise a null listener would be
        // attached to both views.
        onInitEvent();
        pieChartView = rootView.findViewById(R.id.pieChartView);
        filmGross = (TextView) rootView.findViewById(R.id.film_gross);
        trendBtn = rootView.findViewById(R.id.box_trend);
        updateTime = rootView.findViewById(R.id.updateTime);
        filmShowValue = rootView.findViewById(R.id.film_showValue);
        filmShow = rootView.findViewById(R.id.film_show);
        filmValue =  rootView.findViewById(R.id.film_value);
        filmValueShow = rootView.findViewById(R.id.film_value_show);
        filmAvgValue =  rootView.findViewById(R.id.film_avg_value);
        filmAvgShow = rootView.findViewById(R.id.film_avg_show);
        filmBoxRecycler =  rootView.findViewById(R.id.film_box_recycler);
        filmTitle =  rootView.findViewById(R.id.film_title);
        filmBoxOffice = rootView.findViewById(R.id.film_boxOffice);
        filmRealtime = rootView.findViewById(R.id.film_realtime);
        attendance = rootView.findViewById(R.id.attendance);
        filmAcumBoxoffice = rootView.findViewById(R.id.film_acum_boxoffice);
        // Both setup calls write into the views, so they must follow the findViewById bindings.
        setWidgetValue();
        initPieChart();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        filmBoxRecycler.setLayoutManager(linearLayoutManager);
        // The lists must be filled before the adapter is built from them; with (3, 50), rows 1–3
        // go to both lists and rows 1–50 to allMovieList.
        initData(3,50);
        FilmRankAdapter filmRankAdapter = new FilmRankAdapter(getActivity(),myMovieList,allMovieList);
        filmBoxRecycler.setAdapter(filmRankAdapter);
        // Hiding with GONE, not INVISIBLE, also frees the button's layout space.
        if(cityType == ALL_CITY){
            trendBtn.setVisibility(View.VISIBLE);
        }else {
            trendBtn.setVisibility(View.GONE);
        }
        // Both views share one listener, which tells them apart by view id.
        trendBtn.setOnClickListener(onClickListener);
        filmTitle.setOnClickListener(onClickListener);
        return rootView;
    }

    private void initPieChart() {
        pieChartView.setType(LegendPieView.LegendPieChart.HORIZONTAL);
        pieChartView.setPieData(getPieData());
        pieChartView.setYValueDisp(false);
        filmGross.setText("3056.5万");
        trendBtn.setText(getString(R.string.box_trend));
    }

    /**
     * Builds five slices whose fractions sum to 1.0 (0.382 + 0.219 + 0.136 + 0.103 + 0.16), each
     * carrying a title and an amount label.
     */
    private PieData getPieData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(0.382f, "大话西游3", "605.19万"));
        entries.add(new PieEntry(0.219f, "七月与安生", "576.42万"));
        entries.add(new PieEntry(0.136f, "逗鸟外传:萌鸟满天飞", "523.23万"));
        entries.add(new PieEntry(0.103f, "大话西游3", "605.19万"));
        entries.add(new PieEntry(0.16000003f, "大话西游3", "605.19万"));
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // Colors apply to slices in entry order, so the fifth, grey color marks the last slice.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.color_ff5a36));
        colors.add(getResources().getColor(R.color.color_feb12a));
        colors.add(getResources().getColor(R.color.color_1587cd));
        colors.add(getResources().getColor(R.color.color_3ab791));
        colors.add(getResources().getColor(R.color.color_ededed));
        // The later call wins, so slices are drawn with no gap despite the 3f set above.
        dataSet.setSliceSpace(0f);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        return data;
    }

    private void setWidgetValue() {
        // Fills the update_time format string's placeholder with a fixed clock time.
        updateTime.setText(String.format(getString(R.string.update_time),"16:09"));
        filmShow.setText(getString(R.string.total_showing));
        filmValueShow.setText(getString(R.string.total_film));
        filmAvgShow.setText(getString(R.string.avg_price));
        filmTitle.setText(getString(R.string.title_film));
        filmBoxOffice.setText(getString(R.string.box_realtime));
        filmRealtime.setText(getString(R.string.title_realtime));
        attendance.setText(getString(R.string.title_attendance));
        filmAcumBoxoffice.setText(R.string.title_accmu_boxoffice);
    }

    @Override
    protected void onRequestData() {

    }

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
     * Creates allCount beans numbered from 1; each index below myCount is also added to
     * myMovieList. With myCount above allCount, both lists receive all allCount beans.
     */
    private void initData(int myCount,int allCount) {
        for (int i = 0; i < allCount; i++) {
            FilmRankBean filmRankBean = new FilmRankBean();
            filmRankBean.setOrder(i+1);
            filmRankBean.setMovieName("七月与安生");
            filmRankBean.setRelaseTime("已上映18天");
            filmRankBean.setRealGross("33.0万");
            filmRankBean.setRealRate("0.36%");
            filmRankBean.setShowtimeRate("0.97%");
            filmRankBean.setShowCount("1998场");
            filmRankBean.setAttenddence("6.70%");
            filmRankBean.setAcumGross("1.16亿");
            if(i<myCount) {
                myMovieList.add(filmRankBean);
            }
            allMovieList.add(filmRankBean);
        }
    }
    /**
     * Only stores the listener in a field; onInitView attaches it afterwards.
     */
    private void onInitEvent() {
        onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the trend button reacts; a click on the film title matches no branch and
                // does nothing.
                if(v.getId() == R.id.box_trend) {
                    Intent intent = new Intent(getActivity(), TrendActivity.class);
                    startActivity(intent);
                }
            }
        };
    }
}
