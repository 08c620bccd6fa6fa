/*
 * Shows a paged list of income and expenditure trades with a pinned date header, filtered by trade
 * type and by a year-month taken from a range fetched at start-up. Every list load goes through
 * getTradeList, which sends the current pageIndex, type and selectTime. Each call is tagged with a
 * sequence number, so only the newest response touches the adapter. Pull-to-refresh, load-more,
 * the filter popup and the failure retry all set those fields first and then call getTradeList.
 * The year-month picker needs yearMonth and years, which getTimeParam fills asynchronously; until
 * then the time filter only shows a toast.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.library.xheaderlayoutrecyclerview.DefaultHeaderLayoutManager;
import com.library.xheaderlayoutrecyclerview.XHeaderLayoutRecyclerView;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.OrderParamBean;
import com.dravenix.pro.cn.adapter.IncomeExpenditureAdapter;
import com.dravenix.pro.cn.view.IncomeExpenditureFilterDialog;
import com.dravenix.pro.cn.viewbean.IncomeBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateType;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 收支明细
 */
public class IncomeExpenditureActivity extends BaseActivity implements XHeaderLayoutRecyclerView.OnScrollHeaderLayoutListener{
    /**
     * 1-based page number sent with each list request. It is reset to 1 on refresh and on every
     * filter change, raised by load-more, and lowered again when a later page fails.
     */
    private int pageIndex;
    /**
     * Trade-type filter sent as the type parameter; it starts at 1 and is changed only to 1, 2 or
     * 3 by the type dialog.
     */
    private int type;
    private XHeaderLayoutRecyclerView inComeListView;
    private View title;
    private View filterView;
    /**
     * Created on the first filter tap by initFilterPopupWindow and kept for later taps.
     */
    private PopupWindow filterPopupWindow;
    private IncomeExpenditureAdapter adapter;
    private List<IncomeBean.TradeBean> list = new ArrayList<>();
    private TextView tvPinnedHeader;
    // 选择时间
    private String selectTime;
    //总条数
    private int totalCount;
    // 下拉刷新
    private boolean isRefresh;
    // 最新列表请求序号
    private int tradeRequestSeq;
    //年
    private ArrayList<String> years;
    //全部年月
    private LinkedHashMap<String, List<String>> yearMonth;

    /**
     * Starts on page 1 with type 1 and an empty selectTime, so the first list request sends empty
     * startTime and endTime values.
     */
    public IncomeExpenditureActivity() {
        this.pageIndex = 1;
        this.type = 1;
        this.isRefresh = false;
        this.selectTime = "";
    }

    @Override
    protected void onInitVariable() {
        // Starts the year-month range request; the time picker can open only after this request
        // has filled yearMonth.
        getTimeParam();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_income_expenditure);
        title = findViewById(R.id.nav);
        // The filter anchor is looked up inside the title bar view, and the popup drops down below
        // it.
        filterView = title.findViewById(R.id.tv_filter);
        initView();
        initTitleBar();
    }

    private void initView(){
        tvPinnedHeader = (TextView) findViewById(R.id.tvPinnedHeader);
        inComeListView = (XHeaderLayoutRecyclerView) findViewById(R.id.list_income);
        inComeListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        inComeListView.setLayoutManager(layoutManager);
        inComeListView.setHeaderLayoutEnable(true);
        inComeListView.setHeaderLayoutManager(new DefaultHeaderLayoutManager());
        adapter = new IncomeExpenditureAdapter(this);
        inComeListView.setAdapter(adapter);
        inComeListView.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        // Makes the next successful response clear the adapter before adding rows,
                        // so a refresh replaces the list instead of appending to it.
                        isRefresh = true;
                        pageIndex = 1;
                        getTradeList();
                    }

                    @Override
                    public void onLoadMore() {
                        // Load-more stops once the adapter holds at least totalCount rows. With 20
                        // rows and totalCount 45, the page goes up and the next page is requested;
                        // with 45 of 45, no request is sent. Before any response totalCount is 0,
                        // so an empty adapter also counts as complete.
                        int dataSize = adapter.getDatas().size();
                        if (dataSize >= totalCount) {
                            inComeListView.setNoMore(true);
                            return;
                        }
                        pageIndex++;
                        getTradeList();
                    }
                }
        );
        inComeListView.setOnScrollHeaderLayoutListener(this);
    }

    private void initTitleBar() {
        new TitleOfNormalView(this, title,
                getResources().getString(R.string.income_expendsiture),
                BaseTitleView.TitleType.TITLE_BACK_TEXT_FILTER,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType actionType) {
                        if (actionType == BaseTitleView.ActionType.TYPE_FILTER) {
                            // 筛选
                            getFilterPopupWindow();
                            // getFilterPopupWindow builds the popup on first use and dismisses the
                            // existing one on later taps; in both cases it is then shown below the
                            // filter view.
                            filterPopupWindow.showAsDropDown(filterView);
                        } else if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                            // 返回
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onRequestData() {
        // The loading dialog opened here is dismissed by whichever getTradeList callback answers
        // the newest request.
        DialogUtils.showLoadingDialog(this);
        getTradeList();
    }

    @Override
    protected void onUnLoadData() {
    }

    @Override
    protected void reloadView() {
    }

    protected void initFilterPopupWindow(){
        // Both filter entries close the popup after opening their own dialog; the popup itself
        // holds no filter state.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.popup_income_expenditure_filter, null, false);
        popipWindow_view.findViewById(R.id.tv_filter_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IncomeExpenditureFilterDialog dialog = new IncomeExpenditureFilterDialog(IncomeExpenditureActivity.this,
                        R.style.bank_count_dlog);
                dialog.show();
                dialog.setListener(new IncomeExpenditureFilterDialog.IChoiceTradeType() {
                    @Override
                    public void getChoiceTradeType(int tradeType) {
                        // Each of the three accepted trade types resets to page 1 and clears the
                        // rows before fetching. Any other value leaves type and the list
                        // unchanged.
                        if (tradeType == 1) {
                            type = 1;
                            pageIndex = 1;
                            adapter.cleanDatas();
                            getTradeList();
                        } else if (tradeType == 2) {
                            type = 2;
                            pageIndex = 1;
                            adapter.cleanDatas();
                            getTradeList();
                        } else if (tradeType == 3) {
                            type = 3;
                            pageIndex = 1;
                            adapter.cleanDatas();
                            getTradeList();
                        }
                    }
                });
                filterPopupWindow.dismiss();
            }
        });

        popipWindow_view.findViewById(R.id.tv_filter_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker needs the map from getTimeParam. While the map is null or empty, for
                // example because that request failed or has not returned yet, only a toast is
                // shown.
                if (yearMonth != null && yearMonth.size() > 0){
                    LinkagePicker.DataProvider provider1 = new LinkagePicker.DataProvider() {
                        @Override
                        public boolean isOnlyTwo() {
                            return true;
                        }

                        @Override
                        public List<String> provideFirstData() {
                            return years;
                        }

                        @Override
                        public List<String> provideSecondData(int firstIndex) {
                            return yearMonth.get(years.get(firstIndex));
                        }

                        @Override
                        public List<String> provideThirdData(int firstIndex, int secondIndex) {
                            return null;
                        }
                    };
                    LinkagePicker picker1 = new LinkagePicker(IncomeExpenditureActivity.this, provider1);
                    picker1.getWindow().setBackgroundDrawableResource(R.drawable.shade_color);
                    picker1.setSubmitTextColor(ContextCompat.getColor(IncomeExpenditureActivity.this,R.color.color_1587cd));
                    picker1.setCancelTextColor(ContextCompat.getColor(IncomeExpenditureActivity.this,R.color.color_8798af));
                    picker1.setCycleDisable(true);
                    picker1.setCancelText("取消");
                    picker1.setSubmitText("确定");
                    picker1.setSelectedIndex(0, 8);
                    picker1.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
                        @Override
                        public void onPicked(String year, String month, String day) {
                            // The year and month strings are joined as the picker gives them and
                            // sent as both startTime and endTime of the next request.
                            selectTime = year + month;
                            pageIndex = 1;
                            adapter.cleanDatas();
                            getTradeList();
                        }
                    });
                    picker1.show();
                    filterPopupWindow.dismiss();
                }else{
                    DialogUtils.makeToast(IncomeExpenditureActivity.this,"服务器数据异常");
                }
            }
        });

        // The popup is created focusable, so it takes input while shown.
        filterPopupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that reach the popup's root view while it is visible dismiss it;
                // returning false leaves the event unconsumed.
                if (popipWindow_view != null) {
                    if (popipWindow_view.isShown()) {
                        filterPopupWindow.dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds the popup on the first call. On later calls it only dismisses the existing one, and
     * the caller shows it again.
     */
    private void getFilterPopupWindow() {
        if (filterPopupWindow != null) {
            filterPopupWindow.dismiss();
            return;
        } else {
            initFilterPopupWindow();
        }
    }

    /**
     * 收支明细列表
     */
    private void getTradeList(){
        Request request = NetJSONManager.get(APIConstant.GET_TRADE_LIST);
        request.add("pageIndex", pageIndex + "");
        request.add("type", type + "");
        request.add("startTime", selectTime);
        request.add("endTime", selectTime);
        // Each call raises the sequence, and each callback compares its captured seq with the
        // latest. If a filter change sends request 5 while request 4 is still pending, the late
        // reply to 4 is ignored and cannot mix old rows into the new list.
        final int seq = ++tradeRequestSeq;
        NetJSONManager.getInstance().add(request, new NetResponseListener<IncomeBean>() {
            @Override
            public void onSucceed(IncomeBean bean) {
                if (seq != tradeRequestSeq) {
                    return;
                }
                DialogUtils.dismissLoadingDialog();
                // A refresh clears the old rows only when its response arrives, so the list stays
                // filled during pull-to-refresh.
                if (isRefresh) {
                    isRefresh = false;
                    adapter.cleanDatas();
                    inComeListView.refreshComplete();
                } else {
                    inComeListView.loadMoreComplete();
                }
                // The empty layout is shown only when page 1 returns no bean or no rows. An empty
                // later page, or any non-empty page, hides it.
                if(bean == null){
                    if(pageIndex == 1){
                        DialogUtils.showLoadingDataEmptyLayout(IncomeExpenditureActivity.this, R.id.view_empty_celebrate, true);
                    }else{
                        DialogUtils.showLoadingDataEmptyLayout(IncomeExpenditureActivity.this, R.id.view_empty_celebrate, false);
                    }
                } else {
                    if(bean.getList() == null || bean.getList().size() <= 0){
                        if(pageIndex == 1){
                            DialogUtils.showLoadingDataEmptyLayout(IncomeExpenditureActivity.this, R.id.view_empty_celebrate, true);
                        }else{
                            DialogUtils.showLoadingDataEmptyLayout(IncomeExpenditureActivity.this, R.id.view_empty_celebrate, false);
                        }
                    }else {
                        DialogUtils.showLoadingDataEmptyLayout(IncomeExpenditureActivity.this, R.id.view_empty_celebrate, false);
                    }
                    // totalCount is updated on every non-null response and is the limit that
                    // onLoadMore checks.
                    totalCount = bean.getTotalCount();
                    if(pageIndex == 1){
                        // If page 1 already holds every row, load-more is switched off, otherwise
                        // on. For example, totalCount 8 with 8 rows returned.
                        if(bean.getList() != null && bean.getList().size() >= totalCount){
                            inComeListView.setLoadingMoreEnabled(false);
                        } else {
                            inComeListView.setLoadingMoreEnabled(true);
                        }
                    }
                    // Rows are appended, so earlier pages stay unless a refresh or a filter change
                    // cleared the adapter first.
                    adapter.addDatas(bean.getList());
                }
            }
            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                if (seq != tradeRequestSeq) {
                    return;
                }
                DialogUtils.dismissLoadingDialog();
                if (isRefresh) {
                    isRefresh = false;
                    inComeListView.refreshComplete();
                } else {
                    inComeListView.loadMoreComplete();
                }
                // A failure shows the retry layout only on page 1. Retry re-sends with the current
                // page, type and time values and replaces the rows shown.
                if(pageIndex == 1){
                    DialogUtils.showLoadingFailedLayout(IncomeExpenditureActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isRefresh = true;
                            getTradeList();
                        }
                    });
                } else {
                    // A failed later page steps pageIndex back, so the next load-more asks for the
                    // same page again. For example, a failure on page 3 leaves pageIndex at 2, and
                    // the next load-more requests page 3.
                    pageIndex--;
                }
            }
        },IncomeBean.class, hashCode());
    }


    /**
     * 获取所有账单年月
     */
    private void getTimeParam(){
        Request<String> request = NetJSONManager.get(APIConstant.GET_ORDER_PARAM);
        NetJSONManager.getInstance().add(request, new NetResponseListener<OrderParamBean>() {
            @Override
            public void onSucceed(OrderParamBean bean) {
                if (bean != null) {
                    // The balance period's start and end are expanded into a year-to-months map,
                    // and its key order becomes the order of the year column. A failed or null
                    // response leaves both fields null.
                    yearMonth = DateType.getYearMonth(bean.getBalanceSelectPeriod().getStartDate(),bean.getBalanceSelectPeriod().getEndDate());
                    years = new ArrayList<>(yearMonth.keySet());
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
            }
        }, OrderParamBean.class, hashCode());
    }


    @Override
    public void onScrollHeaderLayoutMove(int left, int top, int right, int bottom, int orientation) {
        // Both scroll callbacks move the pinned header to the bounds given by the list and retitle
        // it from the row chosen by orientation.
        tvPinnedHeader.layout(left, top, right, bottom);
        updateHeader(orientation);
    }

    @Override
    public void onScrollHeaderLayoutReset(int left, int top, int right, int bottom, int orientation) {
        tvPinnedHeader.layout(left, top, right, bottom);
        updateHeader(orientation);
    }

    @Override
    public void onScrollHeaderLayoutShowAndHide(boolean show) {
        tvPinnedHeader.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * The orientation value is used as a row index into the adapter's data. Out-of-range indexes
     * and rows without an event time leave the header text unchanged; otherwise the first ten
     * characters of the event time are shown.
     */
    private void updateHeader(int orientation){
        List<IncomeBean.TradeBean> list = adapter.getDatas();
        if(orientation >= 0 && list != null && orientation < list.size()){
            if (list.get(orientation).getEventTimeShow() != null){
                tvPinnedHeader.setText(list.get(orientation).getEventTimeShow().substring(0,10));
            }
        }
    }
}
