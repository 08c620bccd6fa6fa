/*
 * Shows after-sale orders in a vertical recycler under a title bar with a back button. The adapter
 * is built from the Context alone and every data hook here is empty, so the rows depend only on
 * what AfterSaleManagementAdapter itself supplies.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.adapter.AfterSaleManagementAdapter;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;

public class AfterSaleManagementActivity extends BaseActivity {

    private XRecyclerView afterSaleOrderRecyclerView;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_after_sale_management);
        initTitle();
        initView();
    }

    private void initTitle() {
        View titleBar = findViewById(R.id.title);
        // Title text comes from a string resource; only TYPE_BACK is acted on and other action
        // types are ignored.
        new TitleOfNormalView(this, titleBar, getString(R.string.after_sale_management), BaseTitleView.TitleType.TITLE_BACK_TEXT_OTHER, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if(type == BaseTitleView.ActionType.TYPE_BACK){
                    AfterSaleManagementActivity.this.finish();
                }
            }
        });

    }

    private void initView() {
        afterSaleOrderRecyclerView = (XRecyclerView) findViewById(R.id.rv_after_sale_order);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        afterSaleOrderRecyclerView.setLayoutManager(manager);
        afterSaleOrderRecyclerView.setAdapter(new AfterSaleManagementAdapter(this));
        // Pull-to-refresh is turned off; load-more is not touched and keeps the widget's default.
        afterSaleOrderRecyclerView.setPullRefreshEnabled(false);
    }

    /**
     * Left empty: this screen takes nothing from its Intent.
     */
    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void reloadView() {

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
}
