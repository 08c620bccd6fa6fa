/*
 * Shows a selectable list of express delivery companies fetched from the server and records the
 * user's choice in shared preferences. When the base class calls onRequestData, a loading dialog
 * appears and a GET request is sent; a successful, non-empty response replaces the list and
 * attaches a fresh adapter, while a failure shows a retry layout. The adapter marks the row whose
 * position equals selectId, and tapping a row updates selectId, writes the choice to PrefsManager
 * and redraws the list. The back button calls a static method on DeliverGoodsActivity before
 * finishing.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ExpressCompanyListBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择快递公司Activity
 */
public class ExpressCompanyListActivity extends BaseActivity {
    private View title;
    private XRecyclerView expressCompanyList;
    private ExpressCompanyAdapter adapter;
    /**
     * Starts empty and is swapped for the response's list on success; the adapter reads this field
     * directly, so it always binds against the current list.
     */
    private List<ExpressCompanyListBean.ListBean> list = new ArrayList<>();
    /**
     * A row position, not a company id, so it only matches the right company while the server
     * keeps the same order.
     */
    private int selectId;
    private Intent intent;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_express_company_list);
        intent = getIntent();
        // Falls back to 0 when the extra is absent, so the first row is marked as chosen by
        // default.
        selectId = intent.getExtras().getInt("express_id", 0);
        title = findViewById(R.id.nav);
        initTitleBar();
        expressCompanyList = (XRecyclerView) findViewById(R.id.express_company_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        expressCompanyList.setLayoutManager(manager);
        expressCompanyList.addItemDecoration(new RecycleViewDivider(ProApplication.getInstance().getApplicationContext(), 0, 2, ContextCompat.getColor(ProApplication.getInstance().getApplicationContext(), R.color.color_ededed)));
        expressCompanyList.setPullRefreshEnabled(false);
        expressCompanyList.setLoadingMoreEnabled(false);
        // The list is still empty here, so this call attaches nothing; rows appear only once the
        // request succeeds and calls it again.
        refreshScreen();
    }

    private void initTitleBar() {
        new TitleOfNormalView(this, title, getResources().getString(R.string.please_choice_company), BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                    // Runs before finish() so DeliverGoodsActivity is notified while the chosen
                    // values are already in PrefsManager.
                    DeliverGoodsActivity.setValueForExpressName();
                    ExpressCompanyListActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {
        // Both request callbacks dismiss this dialog, so it stays up until a success or a failure
        // arrives.
        DialogUtils.showLoadingDialog(this);
        sendRequestExpressCompanyList();
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {
    }

    /**
     * 请求快递公司列表数据
     */
    private void sendRequestExpressCompanyList() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_EXPRESSCOMPANY_LIST);
        NetJSONManager.getInstance().add(request,
                new NetResponseListener<ExpressCompanyListBean>() {
                    @Override
                    public void onSucceed(ExpressCompanyListBean bean) {
                        DialogUtils.dismissLoadingDialog();
                        // Only a null bean shows the empty layout; a non-null bean with zero
                        // companies leaves the screen as it was.
                        if (bean == null) {
                            DialogUtils.showLoadingDataEmptyLayout(ExpressCompanyListActivity.this, R.id.view_empty_celebrate, true);
                            return;
                        }
                        if (bean.getList().size() > 0) {
                            list = bean.getList();
                            refreshScreen();
                        }
                    }

                    @Override
                    public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        DialogUtils.dismissLoadingDialog();
                        // Retry goes back through onRequestData, which shows the loading dialog
                        // again and sends a new request.
                        DialogUtils.showLoadingFailedLayout(ExpressCompanyListActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRequestData();
                            }
                        });
                    }
                }, ExpressCompanyListBean.class, this.hashCode());
    }

    /**
     * 刷新页面
     */
    private void refreshScreen() {
        // With an empty list, no adapter is made and visibility is left unchanged; otherwise each
        // call builds a new adapter rather than reusing the old one.
        if (list.size() > 0) {
            adapter = new ExpressCompanyAdapter();
            expressCompanyList.setAdapter(adapter);
            expressCompanyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 快递公司列表Adapter
     */
    class ExpressCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ExpressCompanyListActivity.this).inflate(R.layout.item_express_company, parent, false);
            RecyclerView.ViewHolder holder = new CompanyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CompanyViewHolder) {
                CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
                // INVISIBLE rather than GONE keeps the icon's space, so company names stay aligned
                // whether or not a row is chosen.
                if (selectId == position) {
                    viewHolder.ivExpress.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivExpress.setVisibility(View.INVISIBLE);
                }
                if (list.size() > 0) {
                    // The resource id serves only as a unique tag key; the click handler reads the
                    // position back from it instead of capturing a possibly stale holder position.
                    viewHolder.view.setTag(R.string.app_name, position);
                    viewHolder.tvCompanyName.setText(list.get(position).getName());
                    viewHolder.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the third row gives index 2, which stores express_id 2, the
                            // id and name of list.get(2), then rebinds so only row 2 shows the
                            // icon.
                            int index = (int) view.getTag(R.string.app_name);
                            selectId = index;
                            PrefsManager.getInstance().putInt("express_id", index);
                            PrefsManager.getInstance().putInt("express_ccompany_id", list.get(selectId).getId());
                            PrefsManager.getInstance().putString("express_name", list.get(index).getName());
                            // A full refresh is needed because the previously marked row must also
                            // be rebound to hide its icon.
                            ExpressCompanyAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so the count follows whatever list the latest successful
            // response set.
            return list.size();
        }

        /**
         * Keeps the row root, used as the click target and tag holder, plus the name text and the
         * selection icon.
         */
        public class CompanyViewHolder extends RecyclerView.ViewHolder {

            private View view;
            private TextView tvCompanyName;
            private ImageView ivExpress;

            public CompanyViewHolder(View itemView) {
                super(itemView);
                AutoUtils.autoSize(itemView);
                this.view = itemView;
                tvCompanyName = (TextView) itemView.findViewById(R.id.tv_express_company_name);
                ivExpress = (ImageView) itemView.findViewById(R.id.iv_express_company);
            }
        }

    }
}
