/*
 * Lets the user withdraw an amount to a bank card. A check request loads a WithdrawCheckBean with
 * the withdrawable amount and the current card, and the screen fills the card label and the
 * available-amount hint from it. That bean is shared state. Until it arrives, the amount watcher
 * and the withdraw and full-amount buttons do nothing with it. Once it is set, it supplies the
 * limit for input checks, the card id for submission and the bank label for the result screen.
 * Choosing a card goes through ChooseBankCardActivity, and a bizCode of "1" after submitting opens
 * WithdrawCashResultActivity.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.BankCardListBean;
import com.dravenix.pro.bean.ResultBean;
import com.dravenix.pro.bean.WithdrawCheckBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.utils.PriceUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

/**
 * The activity is its own click listener, so one onClick switch on the view id handles the card
 * row, the withdraw button and the full-amount button.
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener{

    /**请求选择银行卡*/
    public static final int BANK_REQUESTCODE = 100;

    // 1 修改银行卡
    private TextView withdrawBankcard;
    // 2 提示信息
    private TextView withdrawHint;
    // 3 提现金额
    private EditText withdrawAmount;
    // 4 全部提现
    private TextView withdrawTotalAmount;

    /**
     * Null until the check request succeeds. Each successful check replaces it whole, and
     * onActivityResult swaps its card for the one the user picked.
     */
    private WithdrawCheckBean withdrawCheckBean;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_withdraw_operation);
        initTitle();
        initView();
    }

    private void initTitle() {
        View titleBar = findViewById(R.id.nav);
        new TitleOfNormalView(this, titleBar, getString(R.string.withdraw),
                BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
    }

    private void initView() {
        withdrawBankcard = (TextView) findViewById(R.id.tv_withdraw_bankcard);
        withdrawHint = (TextView) findViewById(R.id.tv_withdraw_hint);
        withdrawTotalAmount = (TextView) findViewById(R.id.btn_withdraw_full_amount);
        withdrawAmount = (EditText) findViewById(R.id.et_withdraw_amount);
        // setFilters replaces the field's filter array with this single two-decimal filter.
        withdrawAmount.setFilters(new InputFilter[]{lengthFilter});
        // The card row, the full-amount button and the withdraw button all route to onClick below.
        findViewById(R.id.all_select_withdraw_bank_card).setOnClickListener(this);
        withdrawTotalAmount.setOnClickListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        withdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入额度
                if (null != withdrawCheckBean) {
                    String input = s.toString().trim();
                    // The blank check keeps Double.valueOf off empty text, and input such as "0."
                    // parses as 0.0. The value goes through PriceUtils.formatPriceYuanToFen and is
                    // compared with getMoney(). When it is over that limit, the hint takes
                    // color_ff5a36 and the over-limit message, and the full-amount button is
                    // hidden.
                    if (!TextUtil.isBlank(input)
                            && PriceUtils.formatPriceYuanToFen(Double.valueOf(input)) > withdrawCheckBean.getMoney()) {
                        withdrawHint.setTextColor(ContextCompat.getColor(WithdrawActivity.this, R.color.color_ff5a36));
                        withdrawHint.setText(getString(R.string.input_amount_is_more_than_can_be_withdrawal_amount));
                        withdrawTotalAmount.setVisibility(View.GONE);
                    } else {
                        // Within the limit, this restores the hint color and available-amount text
                        // that getWithdrawCheck sets, using "0.00" when getMoneyShow() is empty,
                        // and shows the full-amount button again.
                        withdrawHint.setTextColor(ContextCompat.getColor(WithdrawActivity.this, R.color.color_8798af));
                        if (!TextUtils.isEmpty(withdrawCheckBean.getMoneyShow())) {
                            withdrawHint.setText(String.format(getResources().getString(R.string.format_price_with_draw), withdrawCheckBean.getMoneyShow()));
                        } else {
                            withdrawHint.setText(String.format(getResources().getString(R.string.format_price_with_draw), "0.00"));
                        }
                        withdrawTotalAmount.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    // 限制金额最多两位小数，首位输入小数点时补 0
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // A dot typed into an empty field is replaced by "0.", so the amount never starts with
            // a bare dot.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String dValue = dest.toString();
            // split drops trailing empty parts, so "12." yields one part and stays editable.
            // "12.34" yields "34", so typing 5 returns "" and the field stays "12.34". Only the
            // current text is checked, so once two decimals exist an insertion is refused wherever
            // the cursor is.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                if (dotValue.length() == 2) {
                    return "";
                }
            }
            // Returning null keeps the typed text as is. A deletion arrives with an empty source,
            // so returning "" above still lets deletions through.
            return null;
        }
    };

    @Override
    protected void onRequestData() {
        // The check request is the only data load here, and its result feeds every other action on
        // the screen.
        getWithdrawCheck();
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_select_withdraw_bank_card:
                Intent intent = new Intent(this, ChooseBankCardActivity.class);
                // The current card id, when known, is passed to the chooser as the bankCardId
                // extra.
                if (null != withdrawCheckBean && null != withdrawCheckBean.getCard()) {
                    intent.putExtra("bankCardId", withdrawCheckBean.getCard().getBankCardId());
                }
                startActivityForResult(intent, BANK_REQUESTCODE);
                break;
            case R.id.btn_withdraw:
                String data = withdrawAmount.getText().toString().trim();
                // Blank text is rejected before parseDouble runs, and zero or negative amounts get
                // their own message.
                if (TextUtil.isBlank(data)) {
                    DialogUtils.makeToast(this, "提现金额不能为空");
                } else if (Double.parseDouble(data) <= 0) {
                    DialogUtils.makeToast(this, "提现金额必须大于0");
                } else if ( null != withdrawCheckBean) {
                    if (null != withdrawCheckBean.getCard()) {
                        // BigDecimal.valueOf uses the double's shortest string form, and
                        // toPlainString avoids exponent notation. So "12.50" is sent as "12.5" and
                        // "100" as "100.0".
                        submitWithdraw(withdrawCheckBean.getCard().getBankCardId(), BigDecimal.valueOf(Double.parseDouble(data)).toPlainString());
                    }
                }
                break;
            case R.id.btn_withdraw_full_amount:
                if (null != withdrawCheckBean) {
                    // Setting the text runs afterTextChanged, which re-checks the amount against
                    // the limit and resets the hint.
                    withdrawAmount.setText(withdrawCheckBean.getMoneyShow());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be BANK_REQUESTCODE (100). Any other
        // result, including a cancel, leaves the card unchanged.
        if (BANK_REQUESTCODE == requestCode && BANK_REQUESTCODE == resultCode) {
            BankCardListBean.CardsBean bankBean = (BankCardListBean.CardsBean) data.getSerializableExtra("bankBean");
            if (null != withdrawCheckBean) {
                // A new CardBean is built from the chosen list entry, so later submits and the
                // result label use its id, name and number.
                WithdrawCheckBean.CardBean selectCard = new WithdrawCheckBean.CardBean();
                selectCard.setBankCardId(bankBean.getBankCardId());
                selectCard.setBankName(bankBean.getBankName());
                selectCard.setAbbreviation(bankBean.getAbbreviation());
                selectCard.setCardNum(bankBean.getCardNum());
                withdrawCheckBean.setCard(selectCard);
            }
            // The label is updated even while the check bean is still null, but in that case the
            // selection is not kept for submission.
            withdrawBankcard.setText(bankBean.getBankName() + "(" + bankBean.getCardNum() + ")");
        }
    }

    private void getWithdrawCheck() {
        // The loading dialog shown here is dismissed in both the success and failure callbacks.
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_WITHDRAW_CHECK);
        NetJSONManager.getInstance().add(request, new NetResponseListener<WithdrawCheckBean>() {
            @Override
            public void onSucceed(WithdrawCheckBean data) {
                DialogUtils.dismissLoadingDialog();
                // A null body leaves the screen as it was and the bean still null.
                if (null != data) {
                    withdrawCheckBean = data;
                    WithdrawCheckBean.CardBean cardBean = data.getCard();
                    if (null != cardBean) {
                        // The label is the bank name followed by the card number in parentheses,
                        // the same form used after choosing a card and on the result screen.
                        withdrawBankcard.setText(cardBean.getBankName() + "("
                                + cardBean.getCardNum() + ")");
                    }
                    withdrawHint.setTextColor(ContextCompat.getColor(WithdrawActivity.this, R.color.color_8798af));
                    if (!TextUtils.isEmpty(data.getMoneyShow())) {
                        withdrawHint.setText(String.format(getResources().getString(R.string.format_price_with_draw), data.getMoneyShow()));
                    } else {
                        withdrawHint.setText(String.format(getResources().getString(R.string.format_price_with_draw), "0.00"));
                    }
                    withdrawTotalAmount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // On failure only the dialog is closed. The bean stays null, so the withdraw
                // button sends nothing until a later check succeeds.
                DialogUtils.dismissLoadingDialog();
            }
        }, WithdrawCheckBean.class, hashCode());
    }

    /**
     * money is the typed yuan amount and is sent in plain decimal form, for example
     * "12.5". The same value is shown on the result screen as "¥12.5".
     */
    private void submitWithdraw(int bankCardId, final String money) {
        DialogUtils.showLoadingDialog(this);
        Request request = NetJSONManager.get(APIConstant.GET_SUBMITWITHDRAW);
        // Both values are sent as strings, and money is already a plain decimal string.
        request.set("bankCardId", "" + bankCardId);
        request.set("money", "" + money);
        NetJSONManager.getInstance().add(request, new NetResponseListener<ResultBean>() {
            @Override
            public void onSucceed(ResultBean data) {
                DialogUtils.dismissLoadingDialog();
                // Success requires bizCode "1". Any other code, or a null body, shows the failure
                // toast instead.
                if (null != data && ("" + 1).equals(data.getBizCode())) {
                    Intent intent = new Intent(WithdrawActivity.this, WithdrawCashResultActivity.class);
                    // The bank label extra is added only when a card is known, so otherwise the
                    // result screen gets no bank extra.
                    if (null != withdrawCheckBean && null != withdrawCheckBean.getCard()) {
                        intent.putExtra(WithdrawCashResultActivity.WITHDRAW_SUCCESS_BANK, withdrawCheckBean.getCard().getBankName() + "(" + withdrawCheckBean.getCard().getCardNum() + ")");
                    }
                    intent.putExtra(WithdrawCashResultActivity.WITHDRAW_SUCCESS_MONEY, "¥" + money);
                    // This screen is not finished, so it stays open under the result screen.
                    startActivity(intent);
                } else {
                    DialogUtils.makeToast(WithdrawActivity.this, "提现失败");
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // A network failure only closes the dialog, with no toast, unlike a bizCode other
                // than "1".
                DialogUtils.dismissLoadingDialog();
            }
        }, ResultBean.class, hashCode());
    }

    @Override
    protected void reloadView() {

    }
}
