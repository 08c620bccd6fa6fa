/*
 * Shows a paged list of orders open for grabbing and keeps it current. A one-second Handler tick
 * counts down a shared minute and reloads page one when it runs out, while pull-to-refresh,
 * load-more and a successful grab or give-up from the adapter all reset that minute. Every load
 * goes through getGrabOrderList, which reads the shared pageIndex and isRefresh fields to choose
 * the page and to decide whether the reply replaces the adapter's rows or is added to them. A
 * failed later page rolls pageIndex back, and a failed first page shows a retry layout.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.GrabListBean;
import com.dravenix.pro.cn.adapter.RobOrderListAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

/**
 * 抢单
 */
public class RobOrderActivity extends BaseActivity implements View.OnClickListener {

    private XRecyclerView robOrderList;
    private RobOrderListAdapter robOrderListAdapter;
    /**
     * Page to request next; when it is 1, the reply is treated as the first page, so the empty and
     * failed layouts apply.
     */
    private int pageIndex = 1;
    /**
     * Set before a reload so the next reply clears the old rows and ends the pull-to-refresh
     * animation instead of the load-more one; cleared when that reply lands.
     */
    private boolean isRefresh = false;
    /**
     * Total order count from the last successful reply; load-more stops asking once the adapter
     * holds this many rows.
     */
    private int totalCount;
    /**
     * Milliseconds left before page one is reloaded automatically; each tick subtracts 1000.
     */
    private long time = 1 * 60 * 1000;
    private static final int TIMECOUNTER = 0x2a3;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == TIMECOUNTER) {
                // The check runs before the decrement: from 60000 it takes 60 ticks to reach 0 and
                // the 61st reloads, leaving time at 59000, so later automatic reloads come every
                // 60 ticks.
                if (time <= 0) {
                    time = 1 * 60 * 1000;
                    isRefresh = true;
                    pageIndex = 1;
                    getGrabOrderList();
                }
                time -= 1000;
                // Re-posting keeps the tick going; onDestroy removes the pending message to stop
                // it.
                handler.sendEmptyMessageDelayed(TIMECOUNTER, 1000);
            }
            return true;
        }
    });

    @Override
    protected void reloadView() {
    }

    @Override
    protected void onInitVariable() {
        // Drops any pending tick and restores the full minute so the countdown starts fresh.
        handler.removeMessages(TIMECOUNTER);
        time = 1 * 60 * 1000;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_rob_order);
        initTitle();
        initView();
        handler.sendEmptyMessageDelayed(TIMECOUNTER, 1000);
    }

    private void initTitle() {
        View title = findViewById(R.id.nav);
        new TitleOfNormalView(this, title, null
                , BaseTitleView.TitleType.TITLE_BACK_LOGO
                , new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                switch (actionType) {
                    case TYPE_BACK:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initView() {
        robOrderList = (XRecyclerView) findViewById(R.id.xrlv_rob_order_list);
        final LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        robOrderList.setLayoutManager(mLayoutManager1);
        robOrderListAdapter = new RobOrderListAdapter(this, new RobOrderListAdapter.RobOrderCallback() {
            @Override
            public void giveUpOrderSuccess() {
                // A grab or a give-up changes which orders are open, so page one is reloaded and
                // the countdown restarts.
                time = 1 * 60 * 1000;
                isRefresh = true;
                pageIndex = 1;
                getGrabOrderList();
            }

            @Override
            public void robOrderSuccess() {
                time = 1 * 60 * 1000;
                isRefresh = true;
                pageIndex = 1;
                getGrabOrderList();
            }
        });
        robOrderList.setAdapter(robOrderListAdapter);
        robOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                time = 1 * 60 * 1000;
                isRefresh = true;
                pageIndex = 1;
                getGrabOrderList();
            }

            @Override
            public void onLoadMore() {
                // Resetting the countdown here keeps an automatic reload from replacing the list
                // while the user is paging down.
                time = 1 * 60 * 1000;
                if (robOrderListAdapter.getDatas().size() >= totalCount) {
                    robOrderList.setNoMore(true);
                } else {
                    pageIndex += 1;
                    getGrabOrderList();
                }
            }
        });
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {
        // For the first load isRefresh is false and pageIndex is 1, so the reply is added to the
        // empty adapter and the load-more animation is ended.
        DialogUtils.showLoadingDialog(this);
        getGrabOrderList();
    }

    @Override
    public void onClick(View v) {

    }

    private void getGrabOrderList() {
        Request request = NetJSONManager.get(APIConstant.GET_GRABLIST);
        request.set("pageIndex", "" + pageIndex);
        NetJSONManager.getInstance().add(request, new NetResponseListener<GrabListBean>() {
            @Override
            public void onSucceed(GrabListBean object) {
                DialogUtils.dismissLoadingDialog();
                if (isRefresh) {
                    isRefresh = false;
                    robOrderListAdapter.cleanDatas();
                    robOrderList.refreshComplete();
                } else {
                    robOrderList.loadMoreComplete();
                }
                if (object != null) {
                    // pageIndex is read when the reply arrives; a non-null first page hides the
                    // empty layout before its rows are added.
                    if (pageIndex == 1) {
                        DialogUtils.showLoadingDataEmptyLayout(RobOrderActivity.this, R.id.loading_empty_layout, false);
                    }
                    totalCount = object.getCount();
                    robOrderListAdapter.addDatas(object.getList());
                } else {
                    if (pageIndex == 1) {
                        DialogUtils.showLoadingDataEmptyLayout(RobOrderActivity.this, R.id.loading_empty_layout, true);
                    }
                }
            }

            @Override
            public void onFailed(String s, Object o, Exception e, int i, long l) {
                DialogUtils.dismissLoadingDialog();
                // Captured so the retry button repeats the same kind of load: a retried refresh
                // still clears the old rows.
                final boolean wasRefresh = isRefresh;
                if (isRefresh) {
                    isRefresh = false;
                    robOrderList.refreshComplete();
                } else {
                    robOrderList.loadMoreComplete();
                }
                if (pageIndex == 1) {
                    DialogUtils.showLoadingFailedLayout(RobOrderActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isRefresh = wasRefresh;
                            getGrabOrderList();
                        }
                    });
                } else {
                    // Stepping back lets the next load-more ask for the same page again instead of
                    // skipping it.
                    pageIndex -= 1;
                }
            }
        }, GrabListBean.class, hashCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-posting tick so no reload runs after the screen is gone.
        handler.removeMessages(TIMECOUNTER);
    }
}
