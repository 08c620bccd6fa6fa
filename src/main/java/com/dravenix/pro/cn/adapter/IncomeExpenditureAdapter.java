/*
 * Lists trade records, showing for each its title, signed amount, status and time, grouped under
 * date headers. A row's header holds the first ten characters of its time and is shown only when
 * those differ from the previous row's, so each group gets one header. Tapping a row opens
 * TransactionDetailsActivity with the bound TradeBean as an extra. addDatas appends records and
 * refreshes; cleanDatas empties the list without refreshing.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.xheaderlayoutrecyclerview.HeaderLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.TransactionDetailsActivity;
import com.dravenix.pro.cn.viewbean.IncomeBean;
import com.pridevik.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class IncomeExpenditureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IncomeBean.TradeBean> lists = new ArrayList<>();

    private Context context;

    public IncomeExpenditureAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is replaced by an empty list, so the call only triggers a refresh. Records
     * are appended, never replaced.
     */
    public void addDatas(List<IncomeBean.TradeBean> lists) {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen stay until a later addDatas or
     * notify.
     */
    public void cleanDatas() {
        if (lists != null) {
            lists.clear();
        }
    }


    /**
     * Returns the live list, so changes made by callers affect what the adapter binds.
     */
    public List<IncomeBean.TradeBean> getDatas() {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        return lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_vertical_income_expenditure, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mholder, int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) mholder;
        final IncomeBean.TradeBean bean = lists.get(position);
        viewHolder.titleName.setText(bean.getTitle());
        String money = bean.getMoneyShow();
        // Amounts starting with "+" get the accent colour. Any other non-empty amount gets the
        // regular colour, and an empty one clears the text.
        if (!TextUtil.isEmpty(money)) {
            if (money.startsWith("+")) {
                viewHolder.money.setTextColor(ContextCompat.getColor(context, R.color.color_ff5a36));
            } else {
                viewHolder.money.setTextColor(ContextCompat.getColor(context, R.color.color_3a4a5e));
            }
            viewHolder.money.setText(money);
        } else {
            viewHolder.money.setText("");
        }
        viewHolder.tradeType.setText(TextUtil.isEmpty(bean.getStatusShow()) ? "" : bean.getStatusShow());

        ((ContentViewHolder) mholder).rootView.setTag(bean);
        ((ContentViewHolder) mholder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TransactionDetailsActivity.class);
                intent.putExtra("TradeBean", (IncomeBean.TradeBean) ((ContentViewHolder) mholder).rootView.getTag());
                context.startActivity(intent);
            }
        });

        String time = bean.getEventTimeShow();
        if (time != null) {
            viewHolder.time.setText(time);
            // Takes the first ten characters of the time as the group key. A time string shorter
            // than ten characters throws here.
            viewHolder.header.setText(time.substring(0, 10));
            // The first row always shows its header.
            if (position == 0) {
                viewHolder.hlHeader.setVisibility(View.VISIBLE);//显示头部
            } else if (position > 0 & position < lists.size()) {
                if (time.substring(0, 10).equals(lists.get(position - 1).getEventTimeShow() != null ? lists.get(position - 1).getEventTimeShow().substring(0, 10) : "")) {
                    viewHolder.hlHeader.setVisibility(View.GONE);//隐藏头部
                } else {
                    viewHolder.hlHeader.setVisibility(View.VISIBLE);//显示头部
                }
            } else {
                viewHolder.hlHeader.setVisibility(View.GONE);//隐藏头部
            }
        } else {
            viewHolder.time.setText("");
            viewHolder.header.setText("");
            viewHolder.hlHeader.setVisibility(View.GONE);//隐藏头部
        }
    }

    @Override
    public int getItemCount() {
        return lists != null ? lists.size() : 0;
    }


    /**
     * The id is simply the position, so it changes whenever records shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row views. rootView is the whole item, which carries the click listener and the
     * bean tag.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private HeaderLayout hlHeader;
        private TextView titleName;
        private TextView money;
        private TextView time;
        private TextView tradeType;
        private TextView header;

        public ContentViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            rootView = itemView;
            hlHeader = (HeaderLayout) itemView.findViewById(R.id.hlHeader);
            titleName = (TextView) itemView.findViewById(R.id.income_tv_bank_name);
            money = (TextView) itemView.findViewById(R.id.income_tv_money);
            time = (TextView) itemView.findViewById(R.id.income_tv_time);
            tradeType = (TextView) itemView.findViewById(R.id.income_tv_type_trade);
            header = (TextView) itemView.findViewById(R.id.tv_name_title);
        }
    }
}
