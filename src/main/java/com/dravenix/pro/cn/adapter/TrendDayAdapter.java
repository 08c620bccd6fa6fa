/*
 * Binds daily box-office trend rows from a private list of TrendDateBean into item_trend_date rows
 * of a RecyclerView, with alternating row backgrounds. The adapter owns its list: the constructor
 * copies the caller's entries, and clear and addAll are the only mutators, each followed by
 * notifyDataSetChanged so every row is bound again. onBindViewHolder reads each bean and sends
 * every string through setTextViewValue, which turns null or empty into a blank so recycled rows
 * do not show the previous item's values.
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

public class TrendDayAdapter extends RecyclerView.Adapter<TrendDayAdapter.ViewHolder> {

    /**
     * Activity used both to create the inflater and to resolve colour resources while binding.
     */
    private BaseActivity context;
    /**
     * Adapter-owned copy; items added later go after the existing ones, and a null element is
     * bound as a striped row with no text set.
     */
    private ArrayList<TrendDateBean> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public TrendDayAdapter(BaseActivity context, ArrayList<TrendDateBean> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_trend_date, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TrendDateBean data = list.get(position);
        // The stripe is set before the null check so even a null bean's row gets the right
        // background for its position, e.g. positions 0 and 2 use color_f9fafb, positions 1 and 3
        // use color_ffffff.
        if (position % 2 == 0) {  //偶数  背景为浅灰色
            holder.trendDateLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f9fafb));
        } else { //奇数 背景为白色
            holder.trendDateLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        }
        if (data == null) return;

        // Festival days show the festival name in color_ff5a36; other days fall back to the
        // weekday name in color_8798af, so the column always shows one label.
        if (data.isFestival()) {//节日
            setTextViewValue(holder.itemFestival, data.getFestival());
            holder.itemFestival.setTextColor(ContextCompat.getColor(context, R.color.color_ff5a36));
        } else {
            setTextViewValue(holder.itemFestival, data.getDayOfWeek());
            holder.itemFestival.setTextColor(ContextCompat.getColor(context, R.color.color_8798af));
        }
        setTextViewValue(holder.itemGross, data.getGross());
        // The sign of the rate picks both text and colour: zero shows a padded dash in
        // color_8798af, a positive rate shows getConstractRateShow in color_ff5a36, a negative
        // rate the same text in color_3ab791. Each branch sets the colour because a recycled
        // holder keeps the previous row's colour.
        double contractRate = data.getConstractRate();
        if (contractRate == 0) {
            holder.itemContractRate.setTextColor(ContextCompat.getColor(context, R.color.color_8798af));
            setTextViewValue(holder.itemContractRate, "-       ");
        } else if (contractRate > 0) {
            holder.itemContractRate.setTextColor(ContextCompat.getColor(context, R.color.color_ff5a36));
            setTextViewValue(holder.itemContractRate, data.getConstractRateShow());
        } else if (contractRate < 0) {
            holder.itemContractRate.setTextColor(ContextCompat.getColor(context, R.color.color_3ab791));
            setTextViewValue(holder.itemContractRate, data.getConstractRateShow());
        }
        String filmcount = data.getFilmCount();
        setTextViewValue(holder.itemFilmcount, filmcount);
        setTextViewValue(holder.itemDate, data.getDate());


    }

    /**
     * Writes value or, when it is null or empty, an empty string, so a recycled row never keeps
     * text from the item it showed before; a null view is skipped.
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
     * Empties the list and redraws everything; pair it with addAll to replace the data set.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces; a null collection is ignored and triggers no refresh.
     */
    public void addAll(Collection<? extends TrendDateBean> data) {
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's views once per inflated row so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private AutoRelativeLayout trendDateLayout;
        private TextView itemDate;
        private TextView itemFestival;
        private TextView itemGross;
        private TextView itemContractRate;
        private TextView itemFilmcount;

        public ViewHolder(View view) {
            super(view);
            // Scaling through AutoUtils is applied to the freshly inflated root before the child
            // views are looked up.
            AutoUtils.autoSize(view);
            trendDateLayout = (AutoRelativeLayout) view.findViewById(R.id.trend_date);
            itemDate = (TextView) view.findViewById(R.id.item_date);
            itemFestival = (TextView) view.findViewById(R.id.item_festival);
            itemGross = (TextView) view.findViewById(R.id.item_gross);
            itemContractRate = (TextView) view.findViewById(R.id.item_contract_rate);
            itemFilmcount = (TextView) view.findViewById(R.id.item_filmcount);
        }
    }
}
