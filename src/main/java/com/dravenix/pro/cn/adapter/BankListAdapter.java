/*
 * Lists banks to pick from and hands the tapped one back to the screen that opened the picker. A
 * tap puts that bank into an Intent, sets it as the host activity's result with code 100 and
 * finishes that activity. A null list is replaced by an empty one in the constructor, so
 * getItemCount and onBindViewHolder never see null. A check mark shows only for banks whose
 * isSelect flag is true.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.BankListBean;
import com.dravenix.pro.cn.activity.BankCardActivity;
import com.dravenix.pro.cn.activity.BankSelectListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private Context context;
    private List<BankListBean.BankBean> bankBeans;

    public BankListAdapter(Context context, List<BankListBean.BankBean> bankBeans) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.bankBeans = bankBeans == null ? new ArrayList<BankListBean.BankBean>() : bankBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_bank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BankListBean.BankBean bankBean = bankBeans.get(position);
        holder.bankName.setText(bankBean.getName());
        // A new listener replaces the previous one on every bind, and the final position makes it
        // read the bank for this row.
        holder.bankName.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a BankSelectListActivity, or this cast throws
                // ClassCastException on tap.
                BankSelectListActivity bankSelectListActivity = (BankSelectListActivity) context;
                Intent intent = new Intent(bankSelectListActivity, BankCardActivity.class);
                // The bean is cast to Serializable to fit putExtra, so BankBean must implement it
                // or the cast fails at tap time.
                intent.putExtra("bankBean", (Serializable) bankBeans.get(position));
                bankSelectListActivity.setResult(100, intent);
                bankSelectListActivity.finish();
            }
        });
        // Visibility is set in both branches so a recycled row does not keep a check mark from
        // another bank.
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView bankName;
        private ImageView isSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            isSelect = (ImageView) itemView.findViewById(R.id.iv_isSelect);
        }
    }

}
