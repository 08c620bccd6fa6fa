/*
 * Lets the user pick one of their bank cards during a withdrawal and returns that card to the
 * calling screen. onInitVariable reads the current card id from the intent, and onInitView sets up
 * the title bar and a vertical RecyclerView. onRequestData fetches the card list with type "2" and
 * flags the card whose id matches. The inner adapter shows the cards. Tapping a row puts that card
 * into the result intent, calls setResult with BANK_RESULTCODE and finishes the activity.
 */
package com.dravenix.pro.cn.activity;

import android.content.Context;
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
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.BankCardListBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提现中选择银行卡页面
 *
 */

public class ChooseBankCardActivity extends BaseActivity {

    /**
     * Key of the result extra that carries the tapped CardsBean back to the caller.
     */
    public static final String BANK_BEAN = "bankBean";
    /**
     * Key of the incoming int extra holding the id of the card selected so far.
     */
    public static final String BANKCARDID = "bankCardId";
    /**
     * Result code passed to setResult when a card is picked, so the caller can tell this result
     * apart from others.
     */
    public static final int BANK_RESULTCODE = 100;
    /**
     * onInitVariable overwrites the initial 0, using -1 when the extra is missing; then only a
     * card whose id is -1 would be flagged.
     */
    public int selectBankId = 0;
    private RecyclerView bankList;


    @Override
    protected void onInitVariable() {
        selectBankId = getIntent().getIntExtra(BANKCARDID, -1);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_income_choose_bankcard);
        initTitle();
        bankList = (RecyclerView) findViewById(R.id.lv_choose_backcard);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bankList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onRequestData() {
        getTradeList();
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
        View view = findViewById(R.id.title);
        // The label is passed empty here and set from a string resource at the end of this method,
        // after the background color.
        TitleOfNormalView titleOfNormalView = new TitleOfNormalView(this, view, ""
                , BaseTitleView.TitleType.TITLE_BACK_TEXT,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType type) {
                        switch (type) {
                            case TYPE_BACK:
                                finish();
                                break;
                        }
                    }
                });
        titleOfNormalView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
        titleOfNormalView.setTitleLabel(ChooseBankCardActivity.this.getResources().getString(R.string.income_choose_bankcard));
    }

    /**
     * Binds each CardsBean to one row showing a label and a selection tick; a click on the row
     * ends the screen with that card as the result.
     */
    public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
        private final LayoutInflater layoutInflater;

        private Context context;
        private List<BankCardListBean.CardsBean> bankBeans;

        public BankListAdapter(Context context, List<BankCardListBean.CardsBean> bankBeans) {
            super();
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
            // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
            this.bankBeans = bankBeans == null ? new ArrayList<BankCardListBean.CardsBean>() : bankBeans;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_bank_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final BankCardListBean.CardsBean bankBean = bankBeans.get(position);
            // Label format is name followed by the card number in brackets; for example, name
            // "Bank" and number "6789" give "Bank(6789)".
            holder.bankName.setText(bankBean.getBankName() + "(" + bankBean.getCardNum() + ")");
            holder.bankName.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,WithdrawActivity.class);
                    // The intent's WithdrawActivity component is never started; the intent only
                    // carries the card back through setResult. The bean is taken by the position
                    // captured at bind time.
                    intent.putExtra(BANK_BEAN,(Serializable)bankBeans.get(position) );
                    setResult(BANK_RESULTCODE,intent);
                    ChooseBankCardActivity.this.finish();
                }
            });
            // Both branches set the visibility because holders are recycled; without the else
            // branch, a reused row would keep a tick from an earlier card.
            if (bankBean.isSelect()) {
                holder.isSelect.setVisibility(View.VISIBLE);
            } else {
                holder.isSelect.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return bankBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView bankName;
            private ImageView isSelect;

            public ViewHolder(View itemView) {
                super(itemView);
                // AutoUtils resizes the item view before its child views are looked up.
                AutoUtils.autoSize(itemView);
                bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
                isSelect = (ImageView) itemView.findViewById(R.id.iv_isSelect);
            }
        }
    }

    private void getTradeList() {
        DialogUtils.showLoadingDialog(this);
        Request<String> bankListRequest = NetJSONManager.get(APIConstant.GET_CARD_LIST);
        bankListRequest.set("type", "2");
        NetJSONManager.getInstance().add(bankListRequest, new NetResponseListener<BankCardListBean>() {
            @Override
            public void onSucceed(BankCardListBean bankListBean) {
                DialogUtils.dismissLoadingDialog();
                if (bankListBean == null) {
                    return;
                }
                List<BankCardListBean.CardsBean> cardsBeans = bankListBean.getCards();
                // If the list is null or empty, no adapter is set and the screen stays blank.
                if (cardsBeans != null && cardsBeans.size() > 0) {

                    for (BankCardListBean.CardsBean cardsBean : cardsBeans) {
                        // The first card whose id equals selectBankId is flagged, and the loop
                        // then stops. For example, with selectBankId 7 the card with id 7 shows
                        // the tick.
                        if (cardsBean.getBankCardId() == selectBankId) {
                            cardsBean.setSelect(true);
                            break;
                        }
                    }
                    bankList.setAdapter(new BankListAdapter(ChooseBankCardActivity.this, cardsBeans));
                }
            }

            @Override
            public void onFailed(String what, Object tag, Exception e, int responseCode, long networkMillis) {
                // A failure only closes the loading dialog; nothing is shown to the user.
                DialogUtils.dismissLoadingDialog();
            }
        }, BankCardListBean.class, hashCode());
    }
}
