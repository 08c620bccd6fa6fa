/*
 * Loads the bank list from the server and shows it as a vertical list. The bank passed in the
 * intent is marked as selected by matching its abbreviation. onInitVariable reads that bank from
 * the intent, onInitView builds the title bar and list, and onRequestData starts the request. The
 * success callback marks the matching bank and hands the list to a new BankListAdapter.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.BankListBean;
import com.dravenix.pro.cn.adapter.BankListAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

/**
 * 提现选择开户行-列表
 *
 */

public class BankSelectListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the caller passes the currently chosen bank as a Serializable
     * BankBean.
     */
    public static final String BANK_BEAN = "bankBean";
    /**
     * Bank chosen before this screen opened; null when the extra is absent, and then no row gets
     * marked.
     */
    private BankListBean.BankBean selectBank;
    private XRecyclerView bankList;

    @Override
    protected void onInitVariable() {
        // The cast throws ClassCastException if the extra holds a different Serializable type.
        selectBank = (BankListBean.BankBean) getIntent().getSerializableExtra(BANK_BEAN);
    }

    @Override
    protected void onInitView(Bundle mBundle) {
        setContentView(R.layout.act_bank_select_list);
        initTitle();
        initView();
    }

    private void initTitle() {
        // Only the back action is handled, and it closes the screen; other action types fall
        // through the switch and do nothing.
        TitleOfNormalView titleOfNormalView = new TitleOfNormalView(this, findViewById(R.id.nav)
                , "\u5f00\u6237\u94f6\u884c"
                , BaseTitleView.TitleType.TITLE_BACK_TEXT
                , new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                switch (type) {
                    case TYPE_BACK:
                        finish();
                        break;
                }
            }
        });
    }

    private void initView() {
        bankList = (XRecyclerView) findViewById(R.id.xrlv_bank_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        bankList.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so the list is filled only by the request started from
        // onRequestData.
        bankList.setPullRefreshEnabled(false);
    }

    @Override
    public void onClick(final View v) {
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {
        getBankList();
    }

    @Override
    protected void reloadView() {

    }

    private void getBankList() {
        DialogUtils.showLoadingDialog(this);
        Request<String> bankListRequest = NetJSONManager.get(APIConstant.GET_BANK_LIST);
        NetJSONManager.getInstance().add(bankListRequest, new NetResponseListener<BankListBean>() {
            @Override
            public void onSucceed(BankListBean bankListBean) {
                DialogUtils.dismissLoadingDialog();
                // A null body leaves the list without an adapter; the loading dialog has already
                // been dismissed above.
                if (bankListBean == null) {
                    return;
                }
                List<BankListBean.BankBean> bankBeans = bankListBean.getBanks();
                if (selectBank != null) {
                    // Only the first bank whose abbreviation equals the preselected one is
                    // flagged, and the loop then stops. For example, if the preselected
                    // abbreviation is "X", the first bank with "X" gets setSelect(true).
                    for (BankListBean.BankBean bankBean : bankBeans) {
                        if (selectBank.getAbbreviation().equals(bankBean.getAbbreviation())) {
                            bankBean.setSelect(true);
                            break;
                        }
                    }
                }
                // Each successful response builds a fresh adapter, which replaces any adapter set
                // earlier.
                BankListAdapter bankListAdapter = new BankListAdapter(BankSelectListActivity.this, bankBeans);
                bankList.setAdapter(bankListAdapter);
            }

            @Override
            public void onFailed(String what, Object tag, Exception e, int responseCode, long networkMillis) {
                // A failure only closes the loading dialog; it shows no message and does not
                // retry.
                DialogUtils.dismissLoadingDialog();
            }
        }, BankListBean.class, hashCode());
    }

}
