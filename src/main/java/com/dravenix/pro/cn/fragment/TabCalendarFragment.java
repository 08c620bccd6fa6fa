/*
 * Shows a monthly film-release calendar: a pager of month grids above a list of films grouped by
 * day. Loading runs as a chain of requests: initDate fetches the server's today,
 * requestCalendarSummary fetches per-day counts, per-month totals and festivals for requestDate's
 * month, and on success requestCalendarDetail fetches the film list and scrolls it. The summary
 * fills calendarEventHash, which is handed to CalendarView through a static setter, so every month
 * grid reads the same map. refreshTitle picks the selected day and sets selectFirst, which decides
 * whether the detail response scrolls to today. Title-bar actions move requestDate by one month or
 * to a picked month, and each move restarts the chain at the summary request.
 */
package com.dravenix.pro.cn.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.CalendarEventBean;
import com.dravenix.pro.bean.CalendarMoviesDetailBean;
import com.dravenix.pro.bean.CalendarMoviesSummaryBean;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.cn.activity.SearchActivity;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.cn.adapter.CalendarRecyclerAdapter;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.utils.ProDateUtil;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.MyDatePickerDialog;
import com.dravenix.pro.widgets.TitleOfMenuView;
import com.dravenix.pro.widgets.micalendar.MonthPager;
import com.dravenix.pro.widgets.micalendar.adpter.CalendarViewAdapter;
import com.dravenix.pro.widgets.micalendar.model.CustomDate;
import com.dravenix.pro.widgets.micalendar.views.CalendarView;
import com.dravenix.pro.widgets.stickyHeaderRecyclerView.DividerDecoration;
import com.dravenix.pro.widgets.stickyHeaderRecyclerView.StickyHeaderDecoration;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabCalendarFragment extends BaseFragment {
    private TitleOfMenuView titleOfMenuView;
    private View titleView;
    private CalendarView[] viewsMonth;
    private MonthPager monthPager;
    private RecyclerView movieRecycler;
    private CalendarViewAdapter<CalendarView> calendarAdapter;
    private CalendarView.OnCellCallBack mCallback;
    private CoordinatorLayout coordinatorLayout;

    private TextView totalFilms;
    private CalendarView[] mShowViews;
    /**
     * Allows one forward skip to the next month on the first summary response; it is cleared on
     * every summary outcome except failure.
     */
    private boolean isFirstVisit = true;
    /**
     * Set to true only by refreshTitle, when the shown month is today's month; nothing in this
     * class resets it to false.
     */
    private boolean selectFirst = false;
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Month currently requested and shown; replaced with a new object on every month change.
     */
    private CustomDate requestDate = new CustomDate();
    /**
     * Today as reported by the server; it stays fixed while requestDate moves.
     */
    private CustomDate currentDate = new CustomDate();
    /**
     * Scratch counters for the scroll search in clickDate and the detail response; scrollPosition
     * counts daily entries passed before the match.
     */
    private int dateGroupCount = 0;
    private int scrollPosition = 0;
    private LinearLayoutManager layoutManager;
    private StickyHeaderDecoration decor;
    private View rootView;
    private List<CalendarMoviesDetailBean.DataDetailBean> dataDetailBeans;
    private HashMap<String, CalendarEventBean> calendarEventHash;
    private CustomDate lastClickCustomDate;
    private CalendarRecyclerAdapter movieRecyclerAdapter;
    @Override
    protected void onInitVariable() {
        // One map instance is kept for the fragment's life; addToCalendarEvent clears and refills
        // it, and CalendarView receives this same instance.
        calendarEventHash = new HashMap<>();
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_tab_calendar,null);
        totalFilms = (TextView) rootView.findViewById(R.id.tv_calendar_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.calendar_coordinator);
        // initDate only starts the request; the response callbacks use titleOfMenuView,
        // viewsMonth, movieRecycler and layoutManager, which the next three calls set.
        initDate();
        initTitle(rootView);
        initCalendar(rootView);
        this.initDector();
        return rootView;
    }

    private void requestCalendarDetail() {
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_CALENDAR_DETAIL);
        // The month key is year*100 + month, so the last two digits hold the month and a
        // single-digit month gets a leading zero in digit form.
        request.add("targetDate",requestDate.getYear()*100 + requestDate.getMonth());
        NetResponseListener<CalendarMoviesDetailBean> responseListener = new NetResponseListener<CalendarMoviesDetailBean>() {
            @Override
            public void onSucceed(CalendarMoviesDetailBean calendarMoviesDetailBean) {
                if(calendarMoviesDetailBean == null) return;
                if(calendarMoviesDetailBean.getDataDetail() != null){
                    dataDetailBeans = calendarMoviesDetailBean.getDataDetail();
                    // A new adapter is built for each response rather than updating the old one,
                    // so the sticky-header decoration must be rebuilt to match it.
                    movieRecyclerAdapter = new CalendarRecyclerAdapter(getActivity(),dataDetailBeans);
                    if(decor != null){
                        // Removing the previous decoration first keeps one sticky-header
                        // decoration on the list across month changes.
                        movieRecycler.removeItemDecoration(decor);
                    }
					decor = new StickyHeaderDecoration(movieRecyclerAdapter);
                    movieRecycler.setAdapter(movieRecyclerAdapter);
                    // Index 1 places the sticky headers after the divider, which initDector adds
                    // first at index 0.
                    movieRecycler.addItemDecoration(decor, 1);
                    // Only when refreshTitle has found today's month: scroll to the first daily
                    // entry on or after today.
                    if(selectFirst){
                        dateGroupCount = 0;
                        scrollPosition = 0;
                        if(dataDetailBeans == null){
                            DialogUtils.dismissLoadingDialog();
                            return;
                        }
                        for(int i = 0;i < dataDetailBeans.size();i++){
                            dateGroupCount = dateGroupCount+1;
                            for(int j = 0;j < dataDetailBeans.get(i).getDailyList().size();j++){
                                 // Today is parsed from its date string and compared as a number
                                 // with each entry's dt. The first entry not earlier than today
                                 // stops the search, and scrollPosition is the count of entries
                                 // before it.
                                 if(Integer.valueOf(currentDate.getDateString()) <= dataDetailBeans.get(i).getDailyList().get(j).getDt()){
                                     layoutManager.scrollToPositionWithOffset(scrollPosition,0);
                                     DialogUtils.dismissLoadingDialog();
                                     return;
                                 }else scrollPosition ++;
                            }
                        }
                    }
                }
                // Reached when no entry is on or after today, when selectFirst is false, or when
                // the response carries no detail list.
                DialogUtils.dismissLoadingDialog();
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, CalendarMoviesDetailBean.class,getActivity().hashCode());
    }

    private void requestCalendarSummary() {
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_CALENDAR_SUMMARY);
        request.add("startDate", ProDateUtil.getFirstDayOfMonth(requestDate.getYear(), requestDate.getMonth()));
        request.add("endDate", ProDateUtil.getLastDayOfMonth(requestDate.getYear(), requestDate.getMonth()));
        NetResponseListener<CalendarMoviesSummaryBean> responseListener = new NetResponseListener<CalendarMoviesSummaryBean>() {
            @Override
            public void onSucceed(CalendarMoviesSummaryBean calendarMoviesSummaryBean) {
                // The tag is set before any branch, so success and failure both leave the list
                // tagged.
                movieRecycler.setTag(new String("expand"));
                // A null or empty summary shows the empty layout and falls back to a title built
                // from requestDate, which hides the film total.
                if (calendarMoviesSummaryBean == null || calendarMoviesSummaryBean.getData() == null || calendarMoviesSummaryBean.getData().size() == 0) {
                    isFirstVisit = false;
                    DialogUtils.dismissLoadingDialog();
                    DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.loading_data_empty_layout, true);
                    refreshTitle(requestDate);
                    return;
                }
                // On the first visit only: if the month's last event is earlier than today,
                // requestDate moves forward one month and the summary is requested again, so the
                // first screen opens on a month that still has upcoming releases.
                if(isFirstVisit && calendarMoviesSummaryBean.getData().get(calendarMoviesSummaryBean.getData().size()-1).getDate() < Integer.valueOf(requestDate.getDateString())){
                    int year = requestDate.getYear();
                    int month = requestDate.getMonth();
                    int day = requestDate.getDay();
                    requestDate = new CustomDate(year,month+1,day);
                    requestCalendarSummary();
                    isFirstVisit = false;
                    return;
                }
                // Past this point the month has data: the title and selection are refreshed, then
                // the event map is rebuilt and shared with CalendarView. The detail request comes
                // last so that it sees the selectFirst value set by refreshTitle.
                isFirstVisit = false;
                DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.loading_data_empty_layout, false);
                refreshTitle(calendarMoviesSummaryBean);
                addToCalendarEvent(calendarMoviesSummaryBean.getData());
                addCalendarEventHoliday(calendarMoviesSummaryBean.getFestivalList());
                // Called on the class, so the map is shared by all CalendarView instances rather
                // than set per page.
                CalendarView.setCalendarEventHash(calendarEventHash);
                requestCalendarDetail();
            }
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                movieRecycler.setTag(new String("expand"));
                DialogUtils.dismissLoadingDialog();
                refreshTitle(requestDate);
                DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.loading_data_empty_layout, true);
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, CalendarMoviesSummaryBean.class,getActivity().hashCode());
    }

    /**
     * Rebuilds the event map keyed by each event's date as a string. An empty or null list leaves
     * the previous map untouched, and with duplicate dates the later event wins. If no event falls
     * on today, a zero-count placeholder flagged as today is added so today's cell still has an
     * entry.
     */
    public void addToCalendarEvent(List<CalendarMoviesSummaryBean.DataBean> calendarEvents) {
        if (calendarEvents != null && calendarEvents.size() > 0) {
            calendarEventHash.clear();
            boolean isToday = true;
            for(CalendarMoviesSummaryBean.DataBean calendarEvent : calendarEvents){
                if(calendarEvent.getDate() == Integer.valueOf(currentDate.getDateString())) isToday = false;
            }
            if(isToday){
                CalendarEventBean calendarEventBean = new CalendarEventBean(Integer.valueOf(currentDate.getDateString()), 0, 0 , false);
                calendarEventBean.setToday(true);
                calendarEventHash.put(currentDate.getDateString(), calendarEventBean);
            }
            for(CalendarMoviesSummaryBean.DataBean calendarEvent : calendarEvents){
                if(calendarEvent.getDate() == Integer.valueOf(currentDate.getDateString())){
                    CalendarEventBean event = new CalendarEventBean(calendarEvent.getDate(), calendarEvent.getCnt(), calendarEvent.getType(), calendarEvent.isIsImportFilm());
                    event.setToday(true);
                    calendarEventHash.put(String.valueOf(event.getDate()),event);
                }else {
                    CalendarEventBean event = new CalendarEventBean(calendarEvent.getDate(), calendarEvent.getCnt(), calendarEvent.getType(), calendarEvent.isIsImportFilm());
                    calendarEventHash.put(String.valueOf(event.getDate()),event);
                }
            }
        }
    }

    /**
     * Marks only entries already present in the map whose key equals a festival date; festival
     * dates with no event entry are not added. The list is iterated directly, so it must not be
     * null.
     */
    private void addCalendarEventHoliday(List<CalendarMoviesSummaryBean.FestivalListBean> holidays) {
        for(CalendarMoviesSummaryBean.FestivalListBean holiday : holidays){
            for (Map.Entry<String,CalendarEventBean> entry : calendarEventHash.entrySet()) {
                if(entry.getKey().equals(String.valueOf(holiday.getFestivalDate()))){
                    entry.getValue().setHoliday(true);
                }
            }
        }
    }

    /**
     * 只有在获取了日历总概览之后才能调用这个方法
     */
    private void refreshTitle(CalendarMoviesSummaryBean bean) {
        // Acts only on the month entry that matches requestDate. Its date times 100 plus 1 is the
        // first day of that month in day form, which ProDateUtil splits into year and month. The
        // first four characters of the month value are the year and the rest is the month.
        for(CalendarMoviesSummaryBean.DataByMonthBean dataByMonthBean : bean.getDataByMonth()){
            if(ProDateUtil.getProYear(dataByMonthBean.getDate()*100+1) == requestDate.getYear() && ProDateUtil.getProMonth(dataByMonthBean.getDate()*100+1) == requestDate.getMonth()){
                String date = String.valueOf(dataByMonthBean.getDate());
                String year = date.substring(0,4);
                String month = date.substring(4,date.length());
                titleOfMenuView.setCalendarText(year + getResources().getString(R.string.calendar_year) + month + getResources().getString(R.string.calendar_month));
                // Integer.valueOf drops any leading zero from the month text before building the
                // date for the middle grid.
                CustomDate customDate = new CustomDate(Integer.valueOf(year),Integer.valueOf(month),1);
                // Only viewsMonth[1] receives dates and selections in this class.
                viewsMonth[1].setmShowDate(customDate);
                totalFilms.setVisibility(View.VISIBLE);
                totalFilms.setText(dataByMonthBean.getCnt() + getResources().getString(R.string.calendar_part));
                // Dividing by 100 drops the day, so equality means the month's last event is in
                // today's year and month.
                if(bean.getData().get(bean.getData().size()-1).getDate()/100 == Integer.valueOf(currentDate.getDateString())/100){
                    for(int i = 0;i < bean.getData().size();i++){
                        // Selects the first event on or after today; if there is none, nothing is
                        // selected and selectFirst keeps its previous value.
                        if(bean.getData().get(i).getDate() >= Integer.valueOf(currentDate.getDateString())){
                            viewsMonth[1].setSelect(new CustomDate(ProDateUtil.getProYear(bean.getData().get(i).getDate()),ProDateUtil.getProMonth(bean.getData().get(i).getDate()),ProDateUtil.getProDay(bean.getData().get(i).getDate())));
                            selectFirst = true;
                            return;
                        }
                    }
                }else {
                    // For any other month, the first event of the month is selected.
                    int selectDate = bean.getData().get(0).getDate();
                    viewsMonth[1].setSelect(new CustomDate(ProDateUtil.getProYear(selectDate),ProDateUtil.getProMonth(selectDate),ProDateUtil.getProDay(selectDate)));
                }
            }
        }
    }

    /**
     * Fallback used when the summary is empty or fails: the title comes from requestDate alone,
     * and the total is hidden with INVISIBLE, so it keeps its layout space.
     */
    private void refreshTitle(CustomDate customDate){
        String year = String.valueOf(customDate.getYear());
        String month = String.valueOf(customDate.getMonth());
        titleOfMenuView.setCalendarText(year + getResources().getString(R.string.calendar_year) + month + getResources().getString(R.string.calendar_month));
        totalFilms.setVisibility(View.INVISIBLE);
    }
    private void initDate(){
        DialogUtils.showLoadingDialog(getActivity());
        Request<String> request = NetJSONManager.get(APIConstant.GET_DATE);
        NetResponseListener<FilterDateBean> responseListener = new NetResponseListener<FilterDateBean>() {
            @Override
            public void onSucceed(FilterDateBean bean) {
                DialogUtils.dismissLoadingDialog();
                if(bean!=null){
                    String date = String.valueOf(bean.getToday());
                    // requestDate and currentDate are built as separate objects from the same
                    // server date, so later month moves change only requestDate.
                    requestDate = new CustomDate(ProDateUtil.getProYear(date),ProDateUtil.getProMonth(date),ProDateUtil.getProDay(date));
                    currentDate = new CustomDate(ProDateUtil.getProYear(date),ProDateUtil.getProMonth(date),ProDateUtil.getProDay(date));
                    // The summary is requested only once today is known; a null bean ends the
                    // chain here.
                    requestCalendarSummary();
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // The failure layout's click handler calls initDate again, which restarts the
                // whole chain.
                DialogUtils.showLoadingFailedLayout(rootView, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDate();
                    }
                });
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, FilterDateBean.class,getActivity().hashCode());
    }
    private void initTitle(View rootView){
        titleView = rootView.findViewById(R.id.title);
        titleOfMenuView = new TitleOfMenuView(getActivity(), titleView, BaseTitleView.TitleType.TITLE_CALENDAR, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if (type == BaseTitleView.ActionType.TYPE_MENU) {
                    ((SlidingMenuActivity) getActivity()).getSlidingMenu().toggle();
                } else if (type == BaseTitleView.ActionType.TYPE_CALENDAR_PREVIOUS) {
                    requestPreMonth();
                } else if (type == BaseTitleView.ActionType.TYPE_CALENDAR_NEXT) {
                    requestNestMonth();
                } else if (type == BaseTitleView.ActionType.TYPE_CALENDAR_TEXT) {
                    // The picker opens on requestDate's year and month; the selected day is
                    // ignored.
                    DialogUtils.showDatePickerDialog(getActivity(), requestDate.getYear(), requestDate.getMonth(), new MyDatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            requestDate = null;
                            // The picker's month is zero-based, so 1 is added; the day is fixed to
                            // the first.
                            requestDate = new CustomDate(year,month+1,1);
                            requestCalendarSummary();
                        }
                    });
                }else if (type == BaseTitleView.ActionType.TYPE_INFO) {
                    final Dialog info = new Dialog(getActivity());
                    info.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    info.setContentView(R.layout.dialog_tips);
                    info.show();
                    //触摸弹窗外部消失
                    info.setCanceledOnTouchOutside(true);
                    ImageView close = (ImageView) info.findViewById(R.id.iv_dialog_close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            info.dismiss();
                        }
                    });
                } else if (type == BaseTitleView.ActionType.TYPE_SEARCH) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("LOAD_URL", Constants.searchUrl);
                    getActivity().startActivity(intent);
                }
            }
        });
        // Uses the requestDate created at field initialisation; the summary response replaces this
        // text once it arrives.
        titleOfMenuView.setCalendarText(requestDate.getYear() + getResources().getString(R.string.calendar_year ) + requestDate.getMonth() + getResources().getString(R.string.calendar_month));
    }

    /**
     * Keeps the day and shifts only the month by one; how month 0 or 13 is handled is left to
     * CustomDate.
     */
    private void requestPreMonth(){
        int year = requestDate.getYear();
        int month = requestDate.getMonth();
        int day = requestDate.getDay();
        requestDate = null;
        requestDate = new CustomDate(year,month-1,day);
        requestCalendarSummary();
    }

    private void requestNestMonth(){
        int year = requestDate.getYear();
        int month = requestDate.getMonth();
        int day = requestDate.getDay();
        requestDate = null;
        requestDate = new CustomDate(year,month+1,day);
        requestCalendarSummary();
    }

    private void initCalendar(View rootView){
        monthPager = (MonthPager) rootView.findViewById(R.id.vp_calendar);
        movieRecycler = (RecyclerView) rootView.findViewById(R.id.list);
        mCallback = new CalendarView.OnCellCallBack() {
            @Override
            public void clickDate(CustomDate customDate) {
                // The list is reset to the top first, so a tapped date with no films leaves the
                // list at its start.
                movieRecycler.scrollToPosition(0);
                dateGroupCount = 0;
                scrollPosition = 0;
                if(dataDetailBeans == null)return;
                for(int i = 0;i < dataDetailBeans.size();i++){
                    dateGroupCount = dateGroupCount + 1;
                    for(int j = 0;j < dataDetailBeans.get(i).getDailyList().size();j++){
                        // Matches on the exact date string against each entry's dt, unlike the
                        // detail response, which looks for the first date not earlier than today.
                        if(customDate.getDateString().equals(String.valueOf(dataDetailBeans.get(i).getDailyList().get(j).getDt()))){
                            layoutManager.scrollToPositionWithOffset(scrollPosition,0);
                            return;
                        }else scrollPosition ++;
                    }
                }
            }

            @Override
            public void changeDate(CustomDate customDate) {

            }

            @Override
            public void clickDatePosition(CustomDate customDate, CalendarView.State state) {
                // Records the tapped date; the switch has only a default branch, so every state
                // simply returns.
                lastClickCustomDate = customDate;
                switch (state) {
                    default:
                        return;
                }
            }

            @Override
            public void init(CustomDate date) {

            }

            @Override
            public void clickPosition(int position) {
                // Forwards the tapped cell position to the pager.
                monthPager.setSelectedIndex(position);
            }

            @Override
            public void onMesureCellHeight(int height) {
                Log.d("TAG",String.valueOf(height));
            }
        };
        // Three month pages are built, all sharing the one callback.
        int count = 3;
        viewsMonth = new CalendarView[count];
        for (int i = 0; i < count; i++) {
            viewsMonth[i] = new CalendarView(getActivity(), 0, mCallback);
        }
        // At this point requestDate still holds its field-initialised value; refreshTitle later
        // sets the real month on this page.
        viewsMonth[1].setmShowDate(requestDate);
        calendarAdapter = new CalendarViewAdapter<>(viewsMonth);
        setViewPager();
    }

    private void setViewPager() {
        monthPager.setAdapter(calendarAdapter);
        // Opens the pager on MonthPager's own current-day index.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX); //设置当前显示的item
    }

    private void initDector(){
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.offset_1dp)
                .setPadding(R.dimen.offset_4dp)
                .setColorResource(R.color.color_f5f5f5)
                .build();
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        movieRecycler.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());

        // layoutManager is kept in a field because both scroll searches call
        // scrollToPositionWithOffset on it.
        movieRecycler.setLayoutManager(layoutManager);
        movieRecycler.addItemDecoration(divider);
    }

    /**
     * Loading is driven from onInitView through initDate, so these BaseFragment hooks have no
     * body.
     */
    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRelease() {

    }

}
