/*
 * Shows the outcome of a submitted withdrawal. onInitVariable reads the bank label and amount that
 * the withdraw screen passes as intent extras, and onInitView writes them into the layout. Every
 * way out (the title back button, the complete button and the back key) finishes this screen and
 * starts ProceedsActivity.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;

public class WithdrawCashResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the extra keys the withdraw screen uses, and onInitVariable reads the same string
     * values directly. The money extra already carries the "¥" prefix.
     */
    public static final String WITHDRAW_SUCCESS_BANK = "withdraw_success_bank";
    public static final String WITHDRAW_SUCCESS_MONEY = "withdraw_success_money";

    private TextView tvBankCard;
    private TextView tvMoney;
    private Button btnComplete;
    private String bankName;
    private String money;


    @Override
    protected void onInitVariable() {
        Intent intent = getIntent();
        // The bank extra is only put when a card was known, so bankName can be null, and the label
        // then shows empty text.
        bankName = intent.getStringExtra("withdraw_success_bank");
        money = intent.getStringExtra("withdraw_success_money");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_withdraw_cash_result);
        tvBankCard = (TextView) findViewById(R.id.tvBankCard);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        btnComplete = (Button) findViewById(R.id.btnComplete);
        btnComplete.setOnClickListener(this);
        initTitle();
        // These use the values read in onInitVariable, so that method must run before this one.
        tvBankCard.setText(bankName);
        tvMoney.setText(money);
    }


    private void initTitle() {
        View titleBar = findViewById(R.id.title);
        BaseTitleView titleView = new TitleOfNormalView(this, titleBar, "",
                BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                    // Back in the title bar finishes this screen and opens ProceedsActivity,
                    // matching the complete button and the back key.
                    startActivity(new Intent(WithdrawCashResultActivity.this, ProceedsActivity.class));
                }
            }
        });
        titleView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
        titleView.setTitleLabel(getResources().getString(R.string.withdraw_cash));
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnComplete:
                // Like title back, the complete button finishes this screen and then opens the
                // proceeds screen.
                finish();
                startActivity(new Intent(this, ProceedsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen, opens the proceeds screen and returns false without
        // calling super, so the default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            startActivity(new Intent(this, ProceedsActivity.class));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
