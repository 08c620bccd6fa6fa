/*
 * Lists refund orders page by page. refreshData resets paging and requests page 1, and a load-more
 * gesture requests the next page. Each non-empty response is merged into one shared list, which is
 * sorted newest first and marked with month-group headers before the adapter is notified. Scroll
 * callbacks move a pinned header and set its text to the month of the item at the given position.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.library.xheaderlayoutrecyclerview.DefaultHeaderLayoutManager;
import com.library.xheaderlayoutrecyclerview.XHeaderLayoutRecyclerView;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.RefundedListBean;
import com.dravenix.pro.cn.adapter.RefundOrderListAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description:退款管理
 */
public class RefundOrderListActivity extends BaseActivity implements XHeaderLayoutRecyclerView.OnScrollHeaderLayoutListener {

    private XHeaderLayoutRecyclerView recyclerView;
    private RefundOrderListAdapter adapter;

    /**
     * The next page to request. refreshData sets it to 1, and it advances only after a non-empty
     * page arrives.
     */
    private int pageIndex;
    /**
     * Once set, because every item has arrived or a later page came back empty, it makes
     * getRefundOrderList return early until refreshData clears it.
     */
    private boolean isFinish;

    /**
     * The adapter receives this same list object, so the list is changed in place and then notify
     * is called, never replaced.
     */
    private List<RefundedListBean.ListBean> list = new ArrayList<>();

    private TextView tvPinnedHeader;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle bundle) {
        setContentView(R.layout.act_refund_order_list);

        initView();
        initTitleBar();
    }

    @Override
    protected void onRequestData() {
        DialogUtils.showLoadingDialog(this);
        refreshData();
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

    private void initView() {
        tvPinnedHeader = findViewById(R.id.tvPinnedHeader);
        recyclerView = findViewById(R.id.xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        adapter = new RefundOrderListAdapter(this,list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // pageIndex has already moved past the last loaded page, so this requests the
                // following one.
                getRefundOrderList(pageIndex);
            }
        });

        recyclerView.setHeaderLayoutManager(new DefaultHeaderLayoutManager());
        recyclerView.setHeaderLayoutEnable(true);
        recyclerView.setOnScrollHeaderLayoutListener(this);
    }

    private void initTitleBar() {
        String text = getResources().getString(R.string.title_refund_manage);
        View titleView = this.findViewById(R.id.title);
        TitleOfNormalView titleBar = new TitleOfNormalView(this, titleView, text, BaseTitleView.TitleType.TITLE_BACK_TEXT_OTHER_IMAGE, (BaseTitleView.ITitleViewActionListener) type -> {
            switch (type) {
                case TYPE_OTHER:
                    startActivity(new Intent(RefundOrderListActivity.this, SearchRefundOrderActivity.class));
                    break;
                case TYPE_BACK:
                    this.finish();
                    break;
                default:
                    break;
            }
        });
        titleBar.setOtherImageViewBackground(R.drawable.search_drawable_selector);
    }

    private void refreshData() {
        // The no-more state and isFinish are cleared first; otherwise an earlier end-of-list would
        // make the page 1 request return early.
        recyclerView.setNoMore(false);
        pageIndex = 1;
        isFinish = false;
        getRefundOrderList(pageIndex);
    }

    /**
     * 退款管理
     */
    private void getRefundOrderList(final int pageIndex) {
        if (isFinish) {
            return;
        }
        Request<String> request = NetJSONManager.get(APIConstant.GET_REFUND_ORDER_LIST);
        // The captured parameter, not the field, picks the failure handling: a failed page 1 shows
        // a full retry layout, while a later page only shows a toast.
        request.add("pageIndex", pageIndex);
        NetResponseListener responseListener = new NetResponseListener<RefundedListBean>() {
            @Override
            public void onSucceed(RefundedListBean data) {
                DialogUtils.dismissLoadingDialog();
                // Both completion calls run whether the request came from pull-to-refresh or
                // load-more.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                onGetRefundOrderList(data);
            }

            @Override
            public void onFailed(String errorMsg, Object tag, Exception targetException, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                if (pageIndex == 1) {
                    DialogUtils.showLoadingFailedLayout(RefundOrderListActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
                } else {
                    DialogUtils.makeToast(RefundOrderListActivity.this, getString(R.string.loading_network_fail));
                }
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, RefundedListBean.class, hashCode());
    }

    private void onGetRefundOrderList(RefundedListBean bean) {
        // An empty or null first page shows the empty layout, and an empty later page marks the
        // end. Neither changes list or pageIndex.
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            if (pageIndex > 1) {
                recyclerView.setNoMore(true);
                isFinish = true;
                return;
            }
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.loading_data_empty_layout, true);
            return;
        }

        List<RefundedListBean.ListBean> list = bean.getList();
        // A first page replaces what refresh left behind; later pages append.
        if (pageIndex == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        // The whole accumulated list is re-sorted each time, so the displayed order follows
        // creation time rather than page order.
        transactData(this.list);
        adapter.notifyDataSetChanged();
        // For example, after page 1 arrives pageIndex becomes 2, which the next load-more
        // requests.
        pageIndex++;

        // Only an exact match between the server's count and the loaded total ends paging; for
        // example, with a count of 25 the end is reached once 25 items are held.
        if (bean.getCount() == this.list.size()) {
            recyclerView.setNoMore(true);
            isFinish = true;
        }
    }

    private void transactData(List<RefundedListBean.ListBean> list) {
        // The comparator returns 1 when o1 is older, which orders the list by creation time,
        // newest first.
        Collections.sort(list, new Comparator<RefundedListBean.ListBean>() {
            @Override
            public int compare(RefundedListBean.ListBean o1, RefundedListBean.ListBean o2) {
                if (o1.getCreateOrderTime() < o2.getCreateOrderTime()) {
                    return 1;
                }
                if (o1.getCreateOrderTime() == o2.getCreateOrderTime()) {
                    return 0;
                }

                return -1;
            }
        });


        // The list is never empty here because a non-empty page was just added, so the first item
        // always starts a group.
        list.get(0).setIsHeader(true);
        for (int i = 1; i < list.size(); i++) {
            // The first seven characters of each display time are compared; an item starts a new
            // header group when they differ from the previous item's, and a display time shorter
            // than seven characters would throw.
            String title = list.get(i).getCreateOrderTimeShow().substring(0, 7);
            String title1 = list.get(i - 1).getCreateOrderTimeShow().substring(0, 7);
            list.get(i).setIsHeader((!title.equals(title1)) ? true : false);
        }
    }

    private void updateHeader(int position) {
        // Only positions from 1 to size minus 1 update the text; position 0 and any out-of-range
        // position leave the previous text.
        if (position > 0 && position < list.size()) {
            // The create time is multiplied by 1000 to turn seconds into milliseconds before it is
            // formatted as a year and month.
            tvPinnedHeader.setText(DateUtil.getDateString("yyyy年MM月", list.get(position).getCreateOrderTime() * 1000L));
        }
    }

    @Override
    public void onScrollHeaderLayoutMove(int left, int top, int right, int bottom, int position) {
        // The pinned header takes the bounds that the recycler view reports, and then its text is
        // refreshed for that position.
        tvPinnedHeader.layout(left, top, right, bottom);
        updateHeader(position);
    }

    @Override
    public void onScrollHeaderLayoutReset(int left, int top, int right, int bottom, int position) {
        tvPinnedHeader.layout(left, top, right, bottom);
        updateHeader(position);
    }

    @Override
    public void onScrollHeaderLayoutShowAndHide(boolean isShow) {
        // The recycler view decides when the pinned header should show; this only switches its
        // visibility.
        tvPinnedHeader.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
