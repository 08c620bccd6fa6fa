/*
 * Lists QR-code orders page by page, newest first, with a header row where each month starts and a
 * pinned header that shows the month of the row under it. Refresh and load-more both go through
 * requestQROrderList, and fillDataToAdapter merges each reply into the list shared with the
 * adapter. For each non-empty page it re-sorts the whole list, recomputes header flags through
 * transactData and advances the pageIndex field. isFinish is set once the list holds the server's
 * total count and blocks further requests until a refresh clears it. The header library reports
 * scroll positions to the three listener methods, which move the pinned TextView and update its
 * month.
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
import com.dravenix.pro.bean.QROrderListBean;
import com.dravenix.pro.cn.adapter.ScanOrderListAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateUtil;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 二维码订单
 */
public class ScanOrderListActivity extends BaseActivity implements XHeaderLayoutRecyclerView.OnScrollHeaderLayoutListener {
    private XHeaderLayoutRecyclerView recyclerView;
    private ScanOrderListAdapter adapter;
    /**
     * Given to the adapter when it is built; each change here is followed by notifyDataSetChanged.
     */
    private List<QROrderListBean.ListBean> list = new ArrayList<>();
    /**
     * Next page to request; advanced only when a non-empty page arrives, and reset to 1 by a
     * refresh.
     */
    private int pageIndex = 1;
    /**
     * True once every order the server counted is loaded; requestQROrderList returns at once while
     * it is set.
     */
    private boolean isFinish;
    private TextView tvPinnedHeader;

    @Override
    protected void onInitVariable() {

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

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_scan_order_list);
        initView();
        initTitleBar();
    }

    private void initView() {
        tvPinnedHeader = (TextView) findViewById(R.id.tvPinnedHeader);
        recyclerView = (XHeaderLayoutRecyclerView) findViewById(R.id.xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshQROrderList();
            }

            @Override
            public void onLoadMore() {
                // Requests the field's page, which fillDataToAdapter has already moved past the
                // last page loaded.
                requestQROrderList(pageIndex);
            }
        });
        adapter = new ScanOrderListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setHeaderLayoutManager(new DefaultHeaderLayoutManager());
        // Turns on the library's pinned header, whose scroll callbacks reach the three listener
        // methods at the end.
        recyclerView.setHeaderLayoutEnable(true);
        recyclerView.setOnScrollHeaderLayoutListener(this);
    }

    private void initTitleBar() {
        View title = findViewById(R.id.title);
        String strTitle = getResources().getString(R.string.order_scan);
        new TitleOfNormalView(this, title, strTitle
                , BaseTitleView.TitleType.TITLE_BACK_TEXT_OTHER_IMAGE
                , new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                switch (actionType) {
                    // The search icon set below opens the search screen.
                    case TYPE_OTHER:
                        startActivity(new Intent(ScanOrderListActivity.this, SearchScanOrderActivity.class));
                        break;
                    case TYPE_BACK:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }).setOtherImageViewBackground(R.drawable.search_drawable_selector);
    }

    private void makeData() {
        list.add(makeData("01", 1));
        list.add(makeData("01", 2));
        list.add(makeData("01", 3));
        list.add(makeData("02", 3));
        list.add(makeData("02", 1));
        list.add(makeData("02", 2));
        list.add(makeData("03", 3));
        list.add(makeData("03", 1));
        list.add(makeData("03", 2));
        list.add(makeData("04", 3));
        list.add(makeData("04", 1));
        list.add(makeData("04", 2));
        list.add(makeData("05", 3));
        list.add(makeData("05", 1));
        list.add(makeData("05", 2));
        list.add(makeData("06", 3));
        list.add(makeData("06", 1));
        list.add(makeData("06", 2));
        list.add(makeData("07", 3));
        list.add(makeData("07", 1));
        list.add(makeData("07", 2));
        transactData(list);
    }

    private QROrderListBean.ListBean makeData(String month, int day) {
        String dateStr = "2017-" + month + "-01 00:00:00";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = DateUtil.getDateToLong(sdf, dateStr) + (day * 24 * 60 * 60 * 1000);
        String date = sdf.format(new Date(time));
        Random random = new Random();
        QROrderListBean.ListBean data = new QROrderListBean.ListBean();
        data.setImage("");
        data.setOrderId(random.nextInt(10000));
        data.setConsignee("张三");
        data.setStateDesc("已完成");
        data.setRefundStateDesc("待退款");
        data.setCreateOrderTime((time + 1000 * 60 * 60) / 1000);
        data.setCreateOrderTimeShow(date.substring(0, 10));
        return data;
    }

    @Override
    protected void onRequestData() {
        DialogUtils.showLoadingDialog(this);
        refreshQROrderList();
    }

    private void refreshQROrderList() {
        // Clearing isFinish and the no-more flag first is needed, or a list that was fully loaded
        // would refuse to reload.
        recyclerView.setNoMore(false);
        isFinish = false;
        pageIndex = 1;
        // Old rows stay on screen until the reply arrives; fillDataToAdapter clears them then.
        requestQROrderList(pageIndex);
    }

    /**
     * The parameter shadows the field: the failure branch tests the page this request asked for,
     * while fillDataToAdapter reads the field.
     */
    private void requestQROrderList(final int pageIndex) {
        if (isFinish) return;
        Request<String> request = NetJSONManager.get(APIConstant.GET_QRORDER_LIST);
        request.add("pageIndex", pageIndex);
        NetJSONManager.getInstance().add(request, new NetResponseListener<QROrderListBean>() {
            @Override
            public void onSucceed(QROrderListBean object) {
                DialogUtils.dismissLoadingDialog();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                fillDataToAdapter(object);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                DialogUtils.dismissLoadingDialog();
                // A failed first page replaces the screen with a retry layout that starts a full
                // refresh; a failed later page keeps the rows and only shows a toast, and since
                // pageIndex was not advanced, the next load-more asks for that page again.
                if (pageIndex == 1) {
                    DialogUtils.showLoadingFailedLayout(ScanOrderListActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshQROrderList();
                        }
                    });
                } else {
                    DialogUtils.makeToast(ScanOrderListActivity.this, getString(R.string.loading_network_fail));
                }
            }
        }, QROrderListBean.class, hashCode());
    }

    private void fillDataToAdapter(QROrderListBean data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // On page one, rows from an earlier load are dropped before the new ones are added.
            if (this.pageIndex == 1 && list.size() > 0) {
                list.clear();
            }
            list.addAll(data.getList());
            // The whole list is re-sorted after each page, so a month split across two pages still
            // gets one header.
            transactData(list);
            // Advancing only after a non-empty reply means an empty later page leaves pageIndex
            // unchanged.
            this.pageIndex++;
            adapter.notifyDataSetChanged();
            // Paging ends when the list size equals the server's total, for example 25 rows
            // against a totalCount of 25.
            if (data.getTotalCount() == list.size()) {
                isFinish = true;
                recyclerView.setNoMore(true);
            }
        } else if (this.pageIndex == 1) {
            // An empty or null first page clears the old rows and shows the empty layout.
            list.clear();
            adapter.notifyDataSetChanged();
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.loading_data_empty_layout, true);
        }
    }

    private void transactData(List<QROrderListBean.ListBean> list) {
        // Sorts by createOrderTime, newest first; comparing with < and > keeps the result at -1, 0
        // or 1 however large the gap.
        Collections.sort(list, new Comparator<QROrderListBean.ListBean>() {
            @Override
            public int compare(QROrderListBean.ListBean o1, QROrderListBean.ListBean o2) {
                if (o1.getCreateOrderTime() < o2.getCreateOrderTime()) {
                    return 1;
                } else if (o1.getCreateOrderTime() > o2.getCreateOrderTime()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        // Callers add rows before calling, so index 0 exists; the newest row always starts a month
        // group.
        list.get(0).setIsHeader(true);
        for (int i = 1; i < list.size(); i++) {
            // Compares the first seven characters of createOrderTimeShow, the yyyy-MM part when
            // the string starts yyyy-MM-dd. A row is a header when its prefix differs from the row
            // above, so rows in months A, A, B get the flags true, false, true.
            String oldTime = list.get(i).getCreateOrderTimeShow().substring(0, 7);
            String newTime = list.get(i - 1).getCreateOrderTimeShow().substring(0, 7);
            list.get(i).setIsHeader(!oldTime.equals(newTime));
        }
    }

    private void updateHeader(int currentIndex) {
        // Index 0 and any index past the end leave the pinned text unchanged.
        if (currentIndex <= 0 || currentIndex >= list.size()) return;
        // createOrderTime is multiplied by 1000, so it is treated as seconds and formatted as year
        // and month.
        tvPinnedHeader.setText(DateUtil.getDateString("yyyy年MM月", list.get(currentIndex).getCreateOrderTime() * 1000));
    }

    @Override
    public void onScrollHeaderLayoutMove(int i, int i1, int i2, int i3, int currentIndex) {
        // The four values are the left, top, right and bottom bounds passed to View.layout, so the
        // pinned header moves with the library's scrolling header.
        tvPinnedHeader.layout(i, i1, i2, i3);
        updateHeader(currentIndex);
    }

    @Override
    public void onScrollHeaderLayoutReset(int i, int i1, int i2, int i3, int currentIndex) {
        tvPinnedHeader.layout(i, i1, i2, i3);
        updateHeader(currentIndex);
    }

    @Override
    public void onScrollHeaderLayoutShowAndHide(boolean isShow) {
        // Shows or hides the pinned header as the library reports.
        tvPinnedHeader.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
