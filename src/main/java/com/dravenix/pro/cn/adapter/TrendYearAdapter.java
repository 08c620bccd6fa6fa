/*
 * Binds yearly trend rows into item_trend_year rows with the same striping and the same gross,
 * contract-rate, film-count and date columns as the daily adapter, but without a festival column.
 * It owns a copy of the caller's list; clear and addAll mutate it and call notifyDataSetChanged.
 * Every string goes through setTextViewValue so null or empty values show as blank and recycled
 * rows are overwritten.
 */
package com.dravenix.pro.cn.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.viewbean.TrendDateBean;
import com.pridevik.frame.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;

public class TrendYearAdapter extends RecyclerView.Adapter<TrendYearAdapter.ViewHolder> {

    private BaseActivity context;
    /**
     * Own copy of the beans; the constructor and addAll only append, so row order is the order in
     * which items were added.
     */
    private ArrayList<TrendDateBean> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public TrendYearAdapter(BaseActivity context, ArrayList<TrendDateBean> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_trend_year, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TrendDateBean data = list.get(position);
        // Background is chosen before the null check so every row, null bean or not, keeps the
        // alternating pattern: even positions color_f9fafb, odd positions color_ffffff.
        if (position % 2 == 0) {  //偶数  背景为浅灰色
            holder.trendDateLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f9fafb));
        } else { //奇数 背景为白色
            holder.trendDateLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        }
        if (data == null) return;

        setTextViewValue(holder.itemGross, data.getGross());
        // Exactly zero shows a padded dash in color_8798af; a positive rate shows its display text
        // in color_ff5a36 and a negative one in color_3ab791. Each branch sets the colour because
        // a recycled holder carries the last row's colour.
        double contractRate = data.getConstractRate();
        if (contractRate == 0) {
            holder.itemContractRate.setTextColor(ContextCompat.getColor(context, R.color.color_8798af));
            setTextViewValue(holder.itemContractRate, "-       ");
        } else if (contractRate > 0) {
            setTextViewValue(holder.itemContractRate, data.getConstractRateShow());
            holder.itemContractRate.setTextColor(ContextCompat.getColor(context, R.color.color_ff5a36));
        } else if (contractRate < 0) {
            holder.itemContractRate.setTextColor(ContextCompat.getColor(context, R.color.color_3ab791));
            setTextViewValue(holder.itemContractRate, data.getConstractRateShow());
        }

        String filmcount = data.getFilmCount();
        setTextViewValue(holder.itemFilmcount, filmcount);
        setTextViewValue(holder.itemDate, data.getDate());
    }

    /**
     * Null or empty values become "", clearing whatever the recycled view showed; a null view is
     * ignored.
     */
    private void setTextViewValue(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (textView != null) {
                textView.setText(value);
            }
        } else {
            if (textView != null) {
                textView.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Drops every item and redraws the list.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends; a null argument changes nothing and skips the refresh.
     */
    public void addAll(Collection<? extends TrendDateBean> data) {
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the five views of a year row, looked up once after AutoUtils has scaled the inflated
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private AutoRelativeLayout trendDateLayout;
        private TextView itemDate;
        private TextView itemGross;
        private TextView itemContractRate;
        private TextView itemFilmcount;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            trendDateLayout = (AutoRelativeLayout) view.findViewById(R.id.trend_date);
            itemDate = (TextView) view.findViewById(R.id.item_date);
            itemGross = (TextView) view.findViewById(R.id.item_gross);
            itemContractRate = (TextView) view.findViewById(R.id.item_contract_rate);
            itemFilmcount = (TextView) view.findViewById(R.id.item_filmcount);
        }
    }
}
