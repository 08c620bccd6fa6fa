/*
 * Shows the user's proceeds: available, in-transaction, already-withdrawn and settling amounts,
 * plus whether a bank card is bound. onResume fetches the balance summary on every resume, fills
 * the text views and keeps the result in balanceSummaryBean. onClick reads that bean to decide
 * whether withdrawal may open. The other rows open their own detail screens, and a help icon opens
 * a dialog with the settlement rules.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.BalanceSummaryBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.CustomDialog;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

/**
 * @Description: 收益页
 */
public class ProceedsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A notice that is shown when withdrawal is attempted without a bound bank card.
     */
    private AutoRelativeLayout noBindingBankcard;
    private TextView withdrawAmount, transactionAmount, alreadyWithdrawAmount,
            whetherBinding,tvSettlementIngAmount;
    /**
     * This stays null until a response with non-null data arrives, and each later response
     * replaces it; a failed request leaves the previous value in place.
     */
    private BalanceSummaryBean balanceSummaryBean;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle bundle) {
        setContentView(R.layout.act_proceeds);
        initTitle();
        initView();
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

    @Override
    protected void reloadView() {

    }

    private void initTitle() {
        View view = findViewById(R.id.nav);
        // The title's extra text action opens the income and expenditure details, and back closes
        // the screen.
        new TitleOfNormalView(this, view, getString(R.string.proceeds), BaseTitleView.TitleType.TITLE_BACK_TEXT_OTHER,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType type) {
                        if (BaseTitleView.ActionType.TYPE_OTHER == type) {
                            ProceedsActivity.this.startActivity(new Intent(ProceedsActivity.this, IncomeExpenditureActivity.class));
                        } else if (type == BaseTitleView.ActionType.TYPE_BACK) {
                            ProceedsActivity.this.finish();
                        }
                    }
                }).setOtherText(this.getString(R.string.proceeds_details));
    }

    private void initView() {
        // getBalanceSummary's success callback writes into these views, so they must be looked up
        // before any response arrives.
        noBindingBankcard = findViewById(R.id.arl_no_binding_bankcard);
        withdrawAmount = findViewById(R.id.iv_can_withdraw_amount);
        transactionAmount = findViewById(R.id.tv_transaction_amount);
        alreadyWithdrawAmount = findViewById(R.id.tv_already_withdraw_amount);
        whetherBinding = findViewById(R.id.tv_whether_binding);
        tvSettlementIngAmount = findViewById(R.id.tv_settlement_ing_amount);
        findViewById(R.id.arl_proceeds_money).setOnClickListener(this);
        findViewById(R.id.arl_transaction).setOnClickListener(this);
        findViewById(R.id.arl_already_withdraw).setOnClickListener(this);
        findViewById(R.id.arl_my_bank_card).setOnClickListener(this);
        findViewById(R.id.iv_can_withdraw_help).setOnClickListener(this);
        findViewById(R.id.rel_settlement_ing).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arl_proceeds_money:
                // Withdrawal opens only once a summary has loaded and reports a bound card;
                // a loaded summary without a bound card shows the no-binding notice. Before a
                // summary has loaded, a click requests it again.
                if (null != balanceSummaryBean && balanceSummaryBean.isBindBankCard()) {
                    // A bound card means the notice no longer applies, so it is hidden before
                    // moving on to withdrawal.
                    noBindingBankcard.setVisibility(View.GONE);
                    startActivity(new Intent(this, WithdrawActivity.class));
                } else if (null == balanceSummaryBean) {
                    getBalanceSummary();
                } else {
                    noBindingBankcard.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.arl_transaction:
                startActivity(new Intent(this, TradingListActivity.class));
                break;
            case R.id.arl_already_withdraw:
                startActivity(new Intent(this, WithdrawCashListActivity.class));
                break;
            case R.id.arl_my_bank_card:
                startActivity(new Intent(this, BankCardActivity.class));
                break;
            case R.id.iv_can_withdraw_help:
                CustomDialog customDialog = new CustomDialog(this, 4);
                customDialog.show();
                // The text is set only after show(), and the dialog's title view is hidden so that
                // only this explanation appears.
                customDialog.setLargeText("每14天对账一次，结算单金额为10天前的货款，如果结算金额小于100元，则本次不结算，累积计入下次结算。付款后2~3天到账。");
                customDialog.getTitleText().setVisibility(View.GONE);
                break;
            case R.id.rel_settlement_ing:
                startActivity(new Intent(this, ClearingActivity.class));
                break;
            default:
                break;
        }
    }

    public void getBalanceSummary() {
        // The loading dialog is dismissed on both success and failure, including a success that
        // carries null data.
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_BALANCE_SUMMARY);
        NetResponseListener<BalanceSummaryBean> responseListener = new NetResponseListener<BalanceSummaryBean>() {
            @Override
            public void onSucceed(BalanceSummaryBean data) {
                DialogUtils.dismissLoadingDialog();
                // With null data, the stored bean and the figures already on screen are kept
                // unchanged.
                if (data != null) {
                    balanceSummaryBean = data;
                    withdrawAmount.setText(data.getAvailCashShow());
                    transactionAmount.setText(data.getTradingShow());
                    alreadyWithdrawAmount.setText(data.getGotCashShow());
                    // An empty clearing value is written as empty text.
                    tvSettlementIngAmount.setText(TextUtil.isEmpty(data.getClearingShow())?"":data.getClearingShow());
                    if (data.isBindBankCard()) {
                        // Whether a card is bound also sets the state that the withdraw row checks
                        // in onClick.
                        whetherBinding.setText("已绑定");
                    } else {
                        whetherBinding.setText(getString(R.string.no_binding));
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg, Object tag, Exception targetException, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // Only a toast is shown, and the earlier figures stay visible.
                DialogUtils.makeToast(ProceedsActivity.this, getString(R.string.loading_network_fail));
            }
        };
        NetJSONManager.getInstance().add(request, responseListener, BalanceSummaryBean.class,hashCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume means the figures and binding state are current again after
        // returning from withdrawal, bank card or list screens.
        getBalanceSummary();
    }
}
