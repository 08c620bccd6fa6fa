/*
 * Shows in-progress trading orders in two tabs: scan (type 1) and express (type 2). Each tab has
 * its own XRecyclerView, adapter, page index, refresh flag and total count. checkTag switches the
 * visible tab and sets type. getTradingList fetches one page for the current type and captures
 * that type and page, so the response updates the tab that sent the request even if the user has
 * switched tabs. The scan tab loads in onRequestData, and the express tab loads the first time it
 * is selected. Every successful response refreshes the money totals of both tabs.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.TradingOrderListBean;
import com.dravenix.pro.cn.adapter.TradingListAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

/**
 * Description:进行中交易列表
 */
public class TradingListActivity extends BaseActivity implements View.OnClickListener {

    private XRecyclerView recyclerViewScan;
    private XRecyclerView recyclerViewExpress;
    private TextView tvHintIncomeScan;//扫码提成说明
    private TextView tvHintIncomeExpress;//快递提成说明

    private TextView tvAmountScan;//扫码金额
    private TextView tvAmountExpress;//快递金额

    /**
     * Tappable tab headers; onClick routes taps on them to checkTag.
     */
    private AutoRelativeLayout tagIncomeScan;
    private AutoRelativeLayout tagIncomeExpress;
    /**
     * Id of the selected tab header; onClick ignores taps on it.
     */
    private int currtTagId;


    private TradingListAdapter scanTradingListAdapter;
    /**
     * 1-based page number sent to the server; onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    private int scanPageIndex = 1;
    /**
     * Set by pull-to-refresh so the next successful response clears the old rows before adding the
     * new page; onSucceed resets it.
     */
    private boolean scanIsRefresh = false;
    /**
     * Total reported by the server; onLoadMore stops requesting once the adapter holds this many
     * rows.
     */
    private int scanTotalCount; //总数量,用于分页判断

    private TradingListAdapter expressTradingListAdapter;
    private int expressPageIndex = 1;
    private boolean expressIsRefresh = false;
    private int expressTotalCount; //总数量,用于分页判断

    /**
     * Selects which tab's page index, adapter and list getTradingList uses. checkTag sets it, and
     * the response handlers use the value each request was sent with.
     */
    private int type = 1;//默认请求扫码(1:扫码 2:快递)
    /**
     * Cleared on the first selection of the express tab so that tab is fetched only once on
     * selection; later switches keep its loaded rows.
     */
    private boolean isFirst = true;
    /**
     * Whether the last scan response was empty, so switching back to scan shows or hides the
     * shared empty layout correctly.
     */
    private boolean isScan;
    /**
     * Same as isScan, for the express tab.
     */
    private boolean isExpress;

    @Override
    protected void onInitView(Bundle bundle) {
        setContentView(R.layout.act_intrading);
        recyclerViewScan = (XRecyclerView) findViewById(R.id.recyclerViewScan);
        recyclerViewExpress = (XRecyclerView) findViewById(R.id.recyclerViewExpress);
        tvHintIncomeScan = (TextView) findViewById(R.id.tvHintIncomeScan);
        tvHintIncomeExpress = (TextView) findViewById(R.id.tvHintIncomeExpress);
        tvAmountScan = (TextView) findViewById(R.id.tvAmountScan);
        tvAmountExpress = (TextView) findViewById(R.id.tvAmountExpress);
        tagIncomeScan = (AutoRelativeLayout) findViewById(R.id.tagIncomeScan);
        tagIncomeExpress = (AutoRelativeLayout) findViewById(R.id.tagIncomeExpress);

        tagIncomeScan.setOnClickListener(this);
        tagIncomeExpress.setOnClickListener(this);

        initTitle();

        // Runs before the adapters below exist; the scan branch of checkTag makes no request, so
        // nothing touches them yet.
        checkTag(R.id.tagIncomeScan);

        //扫码交易列表
        LinearLayoutManager scanLayoutManager = new LinearLayoutManager(this);
        scanLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewScan.setLayoutManager(scanLayoutManager);
        scanTradingListAdapter = new TradingListAdapter(this);
        recyclerViewScan.setAdapter(scanTradingListAdapter);
        recyclerViewScan.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                scanIsRefresh = true;
                scanPageIndex = 1;
                getTradingList();
            }

            @Override
            public void onLoadMore() {
                // Example: with a total of 25 and 25 rows already loaded, the list is marked as
                // having no more and no request is sent.
                if ((scanTradingListAdapter.getDatas().size() >= scanTotalCount)) {
                    recyclerViewScan.setNoMore(true);
                    return;
                }
                scanIsRefresh = false;
                scanPageIndex++;
                getTradingList();
            }
        });

        //快递交易列表
        LinearLayoutManager expressLayoutManager = new LinearLayoutManager(this);
        expressLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewExpress.setLayoutManager(expressLayoutManager);
        expressTradingListAdapter = new TradingListAdapter(this);
        recyclerViewExpress.setAdapter(expressTradingListAdapter);
        recyclerViewExpress.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                expressIsRefresh = true;
                expressPageIndex = 1;
                getTradingList();
            }

            @Override
            public void onLoadMore() {
                // Same end-of-list check as the scan tab, using the express count and total.
                if ((expressTradingListAdapter.getDatas().size() >= expressTotalCount)) {
                    recyclerViewExpress.setNoMore(true);
                    return;
                }
                expressIsRefresh = false;
                expressPageIndex++;
                getTradingList();
            }
        });

    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onRequestData() {
        // The loading dialog is dismissed in both onSucceed and onFailed of the request.
        DialogUtils.showLoadingDialog(this);
        //第一次进来默认加载扫码交易数据
        getTradingList();
    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {
    }

    private void initTitle() {
        View titleView = findViewById(R.id.title);
        // Created with an empty title; the label and background color are set on the next lines.
        TitleOfNormalView titleOfNormalView = new TitleOfNormalView(this, titleView, "", BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
        titleOfNormalView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
        titleOfNormalView.setTitleLabel(getResources().getString(R.string.in_trading));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Re-tapping the selected tab does nothing, so it neither resets colors nor re-shows the
        // empty layout.
        if (currtTagId == id) {
            return;
        }
        switch (id) {
            case R.id.tagIncomeExpress:
                checkTag(R.id.tagIncomeExpress);
                break;
            case R.id.tagIncomeScan:

                checkTag(R.id.tagIncomeScan);
                break;
        }
    }

    private void checkTag(int id) {
        currtTagId = id;
        // All four labels are dimmed and both lists are hidden first, so afterwards only the
        // chosen tab is highlighted and visible.
        tvHintIncomeScan.setTextColor(getResources().getColor(R.color.color_40ffffff));
        tvAmountScan.setTextColor(getResources().getColor(R.color.color_40ffffff));
        tvHintIncomeExpress.setTextColor(getResources().getColor(R.color.color_40ffffff));
        tvAmountExpress.setTextColor(getResources().getColor(R.color.color_40ffffff));

        recyclerViewScan.setVisibility(View.GONE);
        recyclerViewExpress.setVisibility(View.GONE);

        switch (id) {
            case R.id.tagIncomeExpress:
                type = 2;
                if (isFirst) {
                    isFirst = false;
                    // Sent with type already set to 2, so this first express request uses
                    // expressPageIndex.
                    getTradingList();
                }
                tvHintIncomeExpress.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvAmountExpress.setTextColor(getResources().getColor(R.color.color_ffffff));
                recyclerViewExpress.setVisibility(View.VISIBLE);
                // Both tabs share the view_empty_celebrate layout, so it is shown or hidden from
                // the flag remembered for the tab being opened.
                DialogUtils.showLoadingDataEmptyLayout(this,R.id.view_empty_celebrate,isExpress);
                break;
            case R.id.tagIncomeScan:
                type = 1;
                tvHintIncomeScan.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvAmountScan.setTextColor(getResources().getColor(R.color.color_ffffff));
                recyclerViewScan.setVisibility(View.VISIBLE);
                DialogUtils.showLoadingDataEmptyLayout(this,R.id.view_empty_celebrate,isScan);
                break;
        }
    }


    private void getTradingList() {
        Request request = NetJSONManager.get(APIConstant.GET_TRADING_ORDERLIST);
        // Captured now because type and the page indexes can change before the response arrives;
        // the handlers use these copies to update the right tab.
        final int reqType = type;
        final int pageIndex = type == 1 ? scanPageIndex : expressPageIndex;
        request.set("pageIndex", pageIndex + "");
        request.set("type", type + "");
        NetJSONManager.getInstance().add(request, new NetResponseListener<TradingOrderListBean>() {
            @Override
            public void onSucceed(final TradingOrderListBean t) {
                DialogUtils.dismissLoadingDialog();
                if (reqType == 1) {
                    // A refresh clears the old rows and stops the refresh indicator; any other
                    // response only ends the load-more indicator.
                    if (scanIsRefresh) {
                        scanIsRefresh = false;
                        scanTradingListAdapter.cleanDatas();
                        recyclerViewScan.refreshComplete();
                    } else {
                        recyclerViewScan.loadMoreComplete();
                    }
                } else {
                    if (expressIsRefresh) {
                        expressIsRefresh = false;
                        expressTradingListAdapter.cleanDatas();
                        recyclerViewExpress.refreshComplete();
                    } else {
                        recyclerViewExpress.loadMoreComplete();
                    }
                }
                if (null != t) {

                    // Both tab amounts are updated from every response, whichever tab requested
                    // it.
                    tvAmountScan.setText(t.getTotalMoneyQRShow());
                    tvAmountExpress.setText(t.getTotalMoneyGoodShow());

                    if (reqType == 1) {
                        scanTotalCount = t.getTotalCount();
                        scanTradingListAdapter.addDatas(t.getOrders());
                        // The tab counts as empty only when it has no orders and a zero total
                        // amount; the flag is kept so checkTag can restore the same state later.
                        if (scanTotalCount == 0 && t.getTotalMoneyQR() == 0){
                            isScan = true;
                            DialogUtils.showLoadingDataEmptyLayout(TradingListActivity.this,R.id.view_empty_celebrate,isScan);
                        }else {
                            isScan = false;
                            DialogUtils.showLoadingDataEmptyLayout(TradingListActivity.this,R.id.view_empty_celebrate,false);
                        }
                    } else {
                        expressTotalCount = t.getTotalCount();
                        expressTradingListAdapter.addDatas(t.getOrders());
                        if (expressTotalCount == 0 && t.getTotalMoneyGood() == 0){
                            isExpress = true;
                            DialogUtils.showLoadingDataEmptyLayout(TradingListActivity.this,R.id.view_empty_celebrate,isExpress);
                        }else {
                            isExpress = false;
                            DialogUtils.showLoadingDataEmptyLayout(TradingListActivity.this,R.id.view_empty_celebrate,false);
                        }
                    }
                }else {
                    // A null body shows the empty layout only when the current page of that tab is
                    // the first; a null later page leaves the loaded rows in place.
                    if((reqType == 1 && scanPageIndex == 1) || (reqType == 2 && expressPageIndex == 1)){
                        DialogUtils.showLoadingDataEmptyLayout(TradingListActivity.this,R.id.view_empty_celebrate,true);
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                if (reqType == 1) {
                    // A failed refresh shows the network-failure layout. Its retry button calls
                    // getTradingList again with whatever tab and page are current when it is
                    // pressed.
                    if (scanIsRefresh) {
                        DialogUtils.showLoadingFailedLayout(TradingListActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //retry
                                getTradingList();
                            }
                        });
                        recyclerViewScan.refreshComplete();
                    } else {
                        // A failed load-more moves the page back. Example: if page 3 fails, the
                        // index returns to 2 and the next load-more requests page 3 again. On the
                        // first load the refresh flag is false, so a failure there ends here with
                        // page 1, which is left unchanged.
                        if (pageIndex > 1) {
                            scanPageIndex = pageIndex - 1;
                        }
                        recyclerViewScan.loadMoreComplete();
                    }
                } else {
                    if (expressIsRefresh) {
                        DialogUtils.showLoadingFailedLayout(TradingListActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //retry
                                getTradingList();
                            }
                        });
                        recyclerViewExpress.refreshComplete();
                    } else {
                        // Same rollback for the express tab, keeping its index at 1 or more.
                        if (pageIndex > 1) {
                            expressPageIndex = pageIndex - 1;
                        }
                        recyclerViewExpress.loadMoreComplete();
                    }
                }
            }
        }, TradingOrderListBean.class, this.hashCode());
    }

}
