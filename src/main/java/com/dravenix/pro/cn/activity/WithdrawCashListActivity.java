/*
 * Shows the paged history of completed withdrawals in an XRecyclerView. pageIndex, isRefresh and
 * totalCount are shared by the refresh and load-more callbacks and the single request method
 * getWithdrawList. Refresh goes back to page 1 and marks the next response to replace the rows.
 * Load-more moves to the next page only while the adapter holds fewer rows than the server's
 * total. Each response ends the active loading indicator and appends its rows, or shows the empty
 * layout, or on a page-1 failure the retry layout.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.WithDrawDoneListBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCashListActivity extends BaseActivity {

    /**
     * The page sent with the next request, starting at 1. Load-more increments it before
     * requesting, and a failed later page decrements it back.
     */
    private int pageIndex = 1;
    private RecycleViewAdapter recycleViewAdapter;
    private XRecyclerView recyclerView;
    /**
     * Starts at 0 and is taken from each non-empty response. Until one arrives, load-more finds
     * the held row count already at the total and stops.
     */
    private int totalCount;
    /**
     * Set by pull-to-refresh and by the retry layout. The next response clears it and uses it to
     * decide whether to clear the rows and which indicator to end.
     */
    private boolean isRefresh = false;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_withdraw_cash_list);
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        initTitle();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recycleViewAdapter = new RecycleViewAdapter();
        recyclerView.setAdapter(recycleViewAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Rows are not cleared here. The old rows stay visible until the page-1 response
                // arrives and cleanDatas runs.
                pageIndex = 1;
                getWithdrawList();

            }

            @Override
            public void onLoadMore() {
                // With 20 rows held and totalCount 20, no request is made and the list is marked
                // as having no more. With 10 held and totalCount 25, pageIndex goes from 1 to 2
                // and that page is requested.
                if (recycleViewAdapter.getDatas().size() >= totalCount) {
                    recyclerView.setNoMore(true);
                } else {
                    pageIndex++;
                    getWithdrawList();
                }
            }
        });
    }


    @Override
    protected void onRequestData() {
        // Only this first load shows the blocking dialog; refresh and load-more rely on the list's
        // own indicators.
        DialogUtils.showLoadingDialog(this);
        getWithdrawList();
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
        View titleBar = findViewById(R.id.title);
        // The title is built with an empty label, then given the color_1587cd background and the
        // have_withdraw_cash label.
        BaseTitleView titleView = new TitleOfNormalView(this, titleBar, "",
                BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
        titleView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
        titleView.setTitleLabel(getResources().getString(R.string.have_withdraw_cash));
    }


    private void getWithdrawList() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_WITH_DRAW_DONE_LIST);
        request.set("pageIndex", "" + pageIndex);
        NetJSONManager.getInstance().add(request, new NetResponseListener<WithDrawDoneListBean>() {

            @Override
            public void onSucceed(WithDrawDoneListBean withDrawDoneListBean) {
                DialogUtils.dismissLoadingDialog();
                if (isRefresh) {
                    isRefresh = false;
                    // Clearing before the append below means a refresh replaces the rows instead
                    // of adding page 1 on top of them.
                    recycleViewAdapter.cleanDatas();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

                if (null != withDrawDoneListBean && null != withDrawDoneListBean.getList() &&
                        (withDrawDoneListBean.getList().size() > 0)) {
                    // A non-empty page hides the empty layout and takes totalCount from this
                    // response.
                    DialogUtils.showLoadingDataEmptyLayout(WithdrawCashListActivity.this, R.id.view_empty_celebrate, false);
                    totalCount = withDrawDoneListBean.getTotalCount();
                    recycleViewAdapter.addDatas(withDrawDoneListBean.getList());
                } else {
                    // An empty page 1 shows the empty layout. An empty later page keeps the rows
                    // already held, with the empty layout hidden.
                    if (pageIndex == 1) {
                        DialogUtils.showLoadingDataEmptyLayout(WithdrawCashListActivity.this,
                                R.id.view_empty_celebrate, true);
                    } else {
                        DialogUtils.showLoadingDataEmptyLayout(WithdrawCashListActivity.this,
                                R.id.view_empty_celebrate, false);
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // The active indicator is ended the same way as on success, chosen by isRefresh.
                DialogUtils.dismissLoadingDialog();
                if (isRefresh) {
                    isRefresh = false;
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                // The retry layout is shown only for page 1, and its retry replaces the rows shown;
                // a failed later page is requested again on the next load-more.
                if (pageIndex == 1) {
                    DialogUtils.showLoadingFailedLayout(WithdrawCashListActivity.this, R.id.view_network_unavailable,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isRefresh = true;
                                    getWithdrawList();
                                }
                            });
                } else {
                    pageIndex--;
                }
            }
        }, WithDrawDoneListBean.class, hashCode());
    }

    /**
     * Holds rows across pages. addDatas appends and redraws; cleanDatas clears and redraws.
     */
    class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {
        /**
         * The single row list across all pages. getDatas returns this same list, and onLoadMore
         * counts it against totalCount.
         */
        private ArrayList<WithDrawDoneListBean.ListBean> datas = null;

        public RecycleViewAdapter() {
            datas = new ArrayList();
        }

        public void addDatas(List<WithDrawDoneListBean.ListBean> subDatas) {
            // A null page is treated as empty, and the list is still redrawn.
            if (null == subDatas) {
                subDatas = new ArrayList();
            }
            datas.addAll(subDatas);
            notifyDataSetChanged();
        }

        public void cleanDatas() {
            if (null != datas) {
                datas.clear();
            }
            notifyDataSetChanged();
        }

        public ArrayList<WithDrawDoneListBean.ListBean> getDatas() {
            if (null == datas) {
                datas = new ArrayList();
            }
            return datas;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_have_withdraw, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows are read by position straight from the list. A null entry leaves the holder's
            // views as they were last bound.
            final WithDrawDoneListBean.ListBean data = datas.get(position);
            if (null != data) {
                holder.tvBandCard.setText(data.getCard());
                holder.tvTime.setText(data.getTimeShow());
                holder.tvAmount.setText(data.getMoneyShow());
                // Holders are reused, so the failure view is set visible or hidden for every row
                // and never keeps another row's message.
                if (!TextUtil.isEmpty(data.getFailMessage())) {
                    holder.tvException.setText(data.getFailMessage());
                    holder.tvException.setVisibility(View.VISIBLE);
                } else {
                    holder.tvException.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvBandCard;
            public TextView tvTime;
            public TextView tvAmount;
            public TextView tvException;

            public ViewHolder(View itemView) {
                super(itemView);
                // AutoUtils.autoSize is applied to each inflated row before its views are looked
                // up.
                AutoUtils.autoSize(itemView);
                tvBandCard = (TextView) itemView.findViewById(R.id.tvBandCard);
                tvTime = (TextView) itemView.findViewById(R.id.tvTime);
                tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
                tvException = (TextView) itemView.findViewById(R.id.tv_exception);
            }
        }
    }
}
