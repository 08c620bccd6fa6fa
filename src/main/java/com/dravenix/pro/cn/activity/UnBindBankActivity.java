/*
 * Shows one bound bank card, passed as a BankItemBean under BANKINFO, and lets the user revoke,
 * unbind or delete it with a single request. onInitView sets the result, builds the title bar and
 * binds the views. It then labels the action button by the card's state, shows any check failure
 * reason, paints the gradient card background and fills the name, number and state texts. A click
 * on the button calls unbindBankCard, which shows a loading dialog and sends GET_UNBINDBANKCARD
 * with the card id. A bizCode of "1" closes the screen. Any other answer, or a network failure,
 * dismisses the dialog and shows a failure toast matched to the card's state.
 */
package com.dravenix.pro.cn.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ResultBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.viewbean.BankItemBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BankItemLayout;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

public class UnBindBankActivity extends BaseActivity {

    /**
     * Intent extra key; the caller must put a Serializable BankItemBean under it.
     */
    public static final String BANKINFO = "bank_item";
    private BankItemLayout contentLayout;
    private TextView bankNameTv;

    private TextView bankNumberTv;
    private TextView stateTv;
    private TextView unbindBankCard;
    private TitleOfNormalView titleOfNormalView;
    private BankItemBean bankItem;

    private AutoLinearLayout llaFailReason;// 银行卡失败原因父视图
    private TextView tvBankFailReason;// 银行卡失败原因

    @Override
    protected void onInitVariable() {
        // Keeps the card for the whole screen; the click handler and the request callbacks read it
        // later.
        bankItem = (BankItemBean) getIntent().getSerializableExtra(BANKINFO);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_unbind_bank);
        // Set before anything else, so the caller gets RESULT_OK whether the card was removed or
        // the user just went back.
        setResult(RESULT_OK);
        View view = findViewById(R.id.title);
        titleOfNormalView = new TitleOfNormalView(this, view, ProApplication.getInstance().getString(R.string.bank_card), BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                switch (type) {
                    case TYPE_BACK:
                        finish();
                        break;
                }
            }
        });

        contentLayout = (BankItemLayout) findViewById(R.id.content_layout);
        bankNameTv = (TextView) findViewById(R.id.bank_name);
        bankNumberTv = (TextView) findViewById(R.id.bank_number);
        llaFailReason = (AutoLinearLayout) findViewById(R.id.view_fail_reason);
        stateTv = (TextView) findViewById(R.id.bank_state);
        tvBankFailReason = findViewById(R.id.tv_bank_fail_reason);

        unbindBankCard = (TextView) findViewById(R.id.btn_unbind);
        if (bankItem != null) {
            // getStateInt decides the action: 1 means revoke, 2 means unbind and any other value
            // means delete. unbindBankCard's failure toasts reuse the same mapping.
            if (bankItem.getStateInt() == 1) {
                unbindBankCard.setText(getString(R.string.revoke));
            } else if (bankItem.getStateInt() == 2) {
                unbindBankCard.setText(getString(R.string.unbind_bank));
            } else {
                unbindBankCard.setText(getString(R.string.delete));
            }
        }

        // The failure-reason row is visible only when the card has a non-empty check failure
        // reason.
        if (!TextUtil.isEmpty(bankItem.getCheckFailReason())) {
            llaFailReason.setVisibility(View.VISIBLE);
            tvBankFailReason.setText(bankItem.getCheckFailReason());
        } else {
            llaFailReason.setVisibility(View.GONE);
        }

        unbindBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id of the card this screen was opened with.
                unbindBankCard(bankItem.getBankCardId());
            }
        });

        // 渐变背景需要三个颜色，不足时使用默认颜色
        List<String> colors = bankItem.getBackGroundColor();
        // "> 2" means at least three colors. Only the first three are used, so four colors drop
        // the fourth and two colors fall back to the default trio. Each string must be a form
        // Color.parseColor accepts, such as "#3C7ECF".
        if (colors != null && colors.size() > 2) {
            contentLayout.setGradientColors(Color.parseColor(colors.get(0)), Color.parseColor(colors.get(1)), Color.parseColor(colors.get(2)));
        } else {
            contentLayout.setGradientColors(ContextCompat.getColor(this, R.color.color_3c7ecf), ContextCompat.getColor(this, R.color.color_22a2c3), ContextCompat.getColor(this, R.color.color_0dbfba));
        }
        if (bankItem != null) {
            setText(bankNameTv, bankItem.getBankName());
            setText(bankNumberTv, bankItem.getBankCount());
            setText(stateTv, bankItem.getState());
        }

    }

    /**
     * Null or empty text becomes "", so the view is cleared instead of keeping any layout
     * placeholder.
     */
    private void setText(TextView tv, String text) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        } else {
            tv.setText("");
        }
    }

    /**
     * The loading dialog opens before the request, and each callback dismisses it before doing
     * anything else.
     */
    private void unbindBankCard(int cardId) {
        DialogUtils.showLoadingDialog(this);
        Request request = NetJSONManager.get(APIConstant.GET_UNBINDBANKCARD);
        // The card id is sent as a string query parameter.
        request.add("bankCardId", cardId + "");
        NetJSONManager.getInstance().add(request, new NetResponseListener<ResultBean>() {
            @Override
            public void onSucceed(ResultBean resultBean) {
                DialogUtils.dismissLoadingDialog();
                // Comparing from the literal handles a null bizCode, which counts as failure. On
                // success the screen just finishes, since RESULT_OK was already set in onInitView.
                if ("1".equals(resultBean.getBizCode())) {
                    finish();
                } else {
                    // A business failure shows the toast for the action the button offered:
                    // revoke, unbind or delete.
                    if (bankItem != null) {
                        if (bankItem.getStateInt() == 1) {
                            DialogUtils.makeToast(UnBindBankActivity.this, getString(R.string.revoke_bank_failed));
                        } else if (bankItem.getStateInt() == 2) {
                            DialogUtils.makeToast(UnBindBankActivity.this, getString(R.string.unbind_bank_failed));
                        } else {
                            DialogUtils.makeToast(UnBindBankActivity.this, getString(R.string.delete_bank_failed));
                        }
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                if (bankItem != null) {
                    if (bankItem.getStateInt() == 1) {
                        DialogUtils.makeToast(UnBindBankActivity.this, getString(R.string.revoke_bank_failed));
                    } else if (bankItem.getStateInt() == 2) {
                        DialogUtils.makeToast(UnBindBankActivity.this, getString(R.string.unbind_bank_failed));
                    } else {
                        DialogUtils.makeToast(UnBindBankActivity.this, getString(R.string.delete_bank_failed));
                    }
                }
            }
        }, ResultBean.class, hashCode());

    }

    /**
     * Empty: the card comes from the intent, so nothing is requested when the screen opens.
     */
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

}
