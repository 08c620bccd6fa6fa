/*
 * Shows a paged, pull-to-refresh list of clearing orders fetched from GET_CLEARING_ORDER_LIST. The
 * first load runs from onRequestData behind a loading dialog. After that, XRecyclerView's refresh
 * and load-more callbacks adjust the shared pageIndex and refresh fields and then call
 * requestClearOrderList. Every response goes through one listener: on success it settles the list
 * state in setRefresh, clearing rows only for a refresh, and then appends the page; on failure it
 * either offers a retry layout or rolls the page number back. The totalCount from the last
 * response decides when load-more stops.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ClearingOrderList;
import com.dravenix.pro.cn.adapter.ClearOrderListAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

public class ClearingActivity extends BaseActivity {

    private XRecyclerView recyclerViewClear;
    private ClearOrderListAdapter adapter;

    /**
     * Total reported by the last successful response; onLoadMore compares it with the rows already
     * held to decide whether another page exists.
     */
    private int totalCount;
    /**
     * One-based page sent as pageIndex; load-more increments it before requesting, and a failed
     * load-more decrements it again.
     */
    private int pageIndex = 1;
    /**
     * True while a pull-to-refresh or retry is in flight, telling the next success to drop the old
     * rows before appending and the next failure to use the retry layout.
     */
    private boolean refresh = false;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_clearing);
        recyclerViewClear = (XRecyclerView) findViewById(R.id.recyclerViewClear);

        initTitle();
        initListViewClear();
    }

    private void initListViewClear() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewClear.setLayoutManager(mLayoutManager);
        adapter = new ClearOrderListAdapter(this);
        recyclerViewClear.setAdapter(adapter);
        recyclerViewClear.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refresh = true;
                pageIndex = 1;
                requestClearOrderList();
            }

            @Override
            public void onLoadMore() {
                // Example: with totalCount 25 and 20 rows held, page 2 is requested; once 25 rows
                // are held the list is marked as having no more.
                if (adapter.getDatas().size() >= totalCount) {
                    recyclerViewClear.setNoMore(true);
                } else {
                    pageIndex++;
                    requestClearOrderList();
                }
            }
        });
    }

    @Override
    protected void onRequestData() {
        // The first load leaves refresh false, so its success appends to the still-empty adapter
        // and only ends the load-more state.
        DialogUtils.showLoadingDialog(this);
        requestClearOrderList();
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    private void initTitle() {
        View titleIn = findViewById(R.id.title);
        TitleOfNormalView title = new TitleOfNormalView(this, titleIn, "", BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
        title.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
        title.setTitleLabel(getResources().getString(R.string.in_clear));
    }

    private void requestClearOrderList() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_CLEARING_ORDER_LIST);
        // pageIndex is read when the request is built, so every caller sets it before calling this
        // method.
        request.set("pageIndex", pageIndex + "");
        NetJSONManager.getInstance().add(request, new NetResponseListener<ClearingOrderList>() {
            @Override
            public void onSucceed(ClearingOrderList clearingOrderList) {
                DialogUtils.dismissLoadingDialog();
                // setRefresh runs before addDatas so that a refreshed first page replaces the old
                // rows instead of being appended after them.
                setRefresh();
                if (clearingOrderList != null) {
                    totalCount = clearingOrderList.getTotalCount();
                    adapter.addDatas(clearingOrderList.getOrders());
                    // The empty layout shows only when the server reports no orders at all and
                    // this page is empty; otherwise it is hidden.
                    if (totalCount == 0 && clearingOrderList.getOrders().size() == 0) {
                        DialogUtils.showLoadingDataEmptyLayout(ClearingActivity.this, R.id.view_empty_celebrate, true);
                    } else {
                        DialogUtils.showLoadingDataEmptyLayout(ClearingActivity.this, R.id.view_empty_celebrate, false);
                    }
                } else {
                    // A null body on a later page leaves the rows already shown untouched.
                    if (pageIndex == 1) {
                        DialogUtils.showLoadingDataEmptyLayout(ClearingActivity.this, R.id.view_empty_celebrate, true);
                    }
                }

            }

            @Override
            public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // A failed refresh or first page offers the retry layout; a failed load-more keeps
                // the rows shown.
                if (refresh || pageIndex == 1) {
                    DialogUtils.showLoadingFailedLayout(ClearingActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry keeps the current pageIndex and marks a refresh, so a
                            // successful retry clears whatever rows remain before adding the page.
                            refresh = true;
                            requestClearOrderList();
                        }
                    });
                    refresh = false;
                    recyclerViewClear.refreshComplete();
                } else {
                    recyclerViewClear.loadMoreComplete();
                    // Undoes the increment made in onLoadMore so the next load-more asks for the
                    // same page again; the guard keeps the index at 1 or above.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (adapter.getDatas().size() == 0) {
                        DialogUtils.showLoadingDataEmptyLayout(ClearingActivity.this, R.id.view_empty_celebrate, true);
                    } else {
                        DialogUtils.showLoadingDataEmptyLayout(ClearingActivity.this, R.id.view_empty_celebrate, false);
                    }
                }
            }
        }, ClearingOrderList.class, hashCode());
    }


    /**
     * Ends whichever XRecyclerView state is active: a refresh clears the adapter and resets the
     * flag, and anything else just ends load-more.
     */
    private void setRefresh() {
        if (refresh) {
            refresh = false;
            adapter.cleanDatas();
            recyclerViewClear.refreshComplete();
        } else {
            recyclerViewClear.loadMoreComplete();
        }
    }
}
