/*
 * Shows the details of one wallet transaction from the IncomeBean.TradeBean passed in the intent
 * under TRADEBEAN, without calling any API. onInitVariable reads that bean, and onInitView
 * inflates the layout, builds the title bar and calls initView, which binds the views and fills
 * them. initView reuses the same generic rows (row3 to row6, each with a tag label and a value)
 * for every transaction type. It picks labels, values and which optional rows show by optType and,
 * for withdrawals, by status. The data hooks are empty because all data arrives with the intent.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.viewbean.IncomeBean;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.utils.TextUtil;

/*
* 此Activity展示交易的详情，利用传过来的TradeBean进行展示，不需要请求接口
* 钱包的接口数据一旦添加新增的类型，请将新增的类型对应添加到这里，以便能够很好地展示给用户
* */
public class TransactionDetailsActivity extends BaseActivity {
    /**
     * Intent extra key; the caller must put a Serializable IncomeBean.TradeBean under it.
     */
    public static final String TRADEBEAN = "TradeBean";
    private View title;
    private TextView detailsMoney;//钱数
    private TextView detailsOpertor;//交易类型
    private TextView currentState;//当前状态
    /**
     * Value views of the generic rows; what each row means depends on the branch chosen in
     * initView.
     */
    private TextView row3, row4, row5, row6;
    /**
     * Label views paired with row3 to row6; initView sets their text per transaction type.
     */
    private TextView row3Tag, row4Tag, row5Tag, row6Tag;
    /**
     * Wrappers for the optional fifth and sixth rows, so a whole row can be shown or hidden.
     */
    private AutoLinearLayout row5Layout, row6Layout;
    private AutoLinearLayout llaFailReason;// 交易详情失败原因父视图
    private TextView tvFailReason;// 交易详情失败原因

    private IncomeBean.TradeBean tradeBean;

    @Override
    protected void onInitVariable() {
        // Null when the extra is absent; initView then fills nothing and the views keep their
        // layout defaults.
        tradeBean = (IncomeBean.TradeBean) getIntent().getSerializableExtra(TRADEBEAN);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_transaction_details);
        initTitleBar();
        initView();
    }

    private void initView() {

        detailsMoney=findViewById(R.id.tv_details_money);
        detailsOpertor=findViewById(R.id.tv_details_opertor);
        currentState=findViewById(R.id.tv_current_state);
        row3=findViewById(R.id.tv_row3);
        row4=findViewById(R.id.tv_row4);
        row5=findViewById(R.id.tv_row5);
        row6=findViewById(R.id.tv_row6);
        row3Tag=findViewById(R.id.tv_row3_tag);
        row4Tag=findViewById(R.id.tv_row4_tag);
        row5Tag=findViewById(R.id.tv_row5_tag);
        row6Tag=findViewById(R.id.tv_row6_tag);
        row5Layout=findViewById(R.id.all_row5_layout);
        row6Layout=findViewById(R.id.all_row6_layout);
        llaFailReason = findViewById(R.id.lla_fail_reason);
        tvFailReason = findViewById(R.id.tv_order_change_fail_reason);

        if (tradeBean != null) {
            //默认隐藏row5
            row5Layout.setVisibility(View.GONE);

            String moneyShow = tradeBean.getMoneyShow();
            if (!TextUtil.isEmpty(moneyShow)) {
                // The sign picks the color: "+12.00" uses color_ff5a36 and "-12.00" or any other
                // text uses color_3a4a5e. An empty amount leaves the money view as the layout set
                // it.
                if (moneyShow.startsWith("+")) {
                    detailsMoney.setTextColor(ContextCompat.getColor(this, R.color.color_ff5a36));
                } else {
                    detailsMoney.setTextColor(ContextCompat.getColor(this, R.color.color_3a4a5e));
                }
                detailsMoney.setText(moneyShow);
            }
            detailsOpertor.setText(tradeBean.getOptTypeShow());
            // An empty status gives an empty string rather than the raw value.
            currentState.setText(TextUtil.isEmpty(tradeBean.getStatusShow()) ? "" : tradeBean.getStatusShow());

            // optType 1 is a withdrawal, and status 1 is success. Success uses rows 3 to 6 (time,
            // arrival time, bank, withdrawal number). Any other status uses rows 3 to 5, with the
            // bank in row4 and the number in row5. An optType other than 1 to 4 sets no row text.
            if (tradeBean.getOptType() == 1) {//提现的节点
                row5Layout.setVisibility(View.VISIBLE);
                row3Tag.setText("提现时间");
                row3.setText(tradeBean.getApplyTimeShow());
                if (tradeBean.getStatus() == 1) {//成功， 四行布局
                    row6Layout.setVisibility(View.VISIBLE);
                    row4Tag.setText("到账时间");
                    row5Tag.setText("提现银行");
                    row6Tag.setText("提现单号");
                    row4.setText(tradeBean.getArrivalTimeShow());
                    row5.setText(tradeBean.getBankCard());
                    row6.setTextColor(ContextCompat.getColor(this, R.color.color_1587cd));
                    // Joining with "" hands setText a String, so a numeric id is shown as text and
                    // not looked up as a resource id.
                    row6.setText("" + tradeBean.getWithdrawId());
                } else {//非成功， 三行布局
                    row4Tag.setText("提现银行");
                    row5Tag.setText("提现单号");
                    row4.setText(tradeBean.getBankCard());
                    row5.setTextColor(ContextCompat.getColor(this, R.color.color_1587cd));
                    row5.setText("" + tradeBean.getWithdrawId());
                }
            } else if (tradeBean.getOptType() == 2 || tradeBean.getOptType() == 4) {//入账，两行布局
                row3Tag.setText("入账时间");
                row4Tag.setText("订单编号");
                row3.setText(tradeBean.getAccountTimeShow());
                row4.setTextColor(ContextCompat.getColor(this, R.color.color_1587cd));
                row4.setText(tradeBean.getDisplayOrderId());
            } else if (tradeBean.getOptType() == 3) {//负向数据，两行布局
                row3Tag.setText("退款时间");
                row4Tag.setText("退单编号");
                row3.setText(tradeBean.getRefundTimeShow());
                row4.setTextColor(ContextCompat.getColor(this, R.color.color_1587cd));
                row4.setText(tradeBean.getRefundId());
            }

            // The failure row shows only when a failure message exists; the message is inserted
            // into the fail_reason format string.
            if (!TextUtil.isEmpty(tradeBean.getDetailFailureMessage())) {
                llaFailReason.setVisibility(View.VISIBLE);
                tvFailReason.setText(String.format(getResources().getString(R.string.fail_reason), tradeBean.getDetailFailureMessage()));
            } else {
                llaFailReason.setVisibility(View.GONE);
            }

        }
    }

    private void initTitleBar() {
        title = findViewById(R.id.nav);

        // Only TYPE_BACK is handled; it closes the screen.
        new TitleOfNormalView(this, title, getString(R.string.transactio_details), BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                switch (type) {
                    case TYPE_BACK:
                        TransactionDetailsActivity.this.finish();
                        break;
                }
            }
        });
    }

    /**
     * Nothing to request; the data came with the intent.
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
