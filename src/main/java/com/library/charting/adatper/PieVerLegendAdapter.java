/*
 * Fills a RecyclerView with one row per PieVerBean, each showing a circle in the bean's color
 * beside its label and value. The constructor copies the given list. clear and addAll change that
 * copy and call notifyDataSetChanged, so every row rebinds. Only one view type and one holder
 * class are used.
 */
package com.library.charting.adatper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.charting.components.Legend;
import com.library.charting.viewbean.PieVerBean;
import com.library.charting.widget.LegendView;
import com.pridevik.resource.R;

import java.util.ArrayList;
import java.util.Collection;

public class PieVerLegendAdapter extends RecyclerView.Adapter<PieVerLegendAdapter.ViewHolder> {

    private Context context;
    private ArrayList<PieVerBean> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public PieVerLegendAdapter(Context context, ArrayList<PieVerBean> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public PieVerLegendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PieVerLegendAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_pie_ver, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PieVerBean legend = list.get(position);
        // A null bean leaves the holder as it was last bound, so a recycled row can keep old text.
        if (legend == null) {
            return;
        }
        holder.label.setText(legend.getLabel());
        holder.value.setText(legend.getValue());
        holder.legendView.setLegendType(Legend.LegendForm.CIRCLE, legend.getColor());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * A null collection is ignored and triggers no refresh; duplicate beans are appended as extra
     * rows.
     */
    public void addAll(Collection<? extends PieVerBean> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final LegendView legendView;
        private final TextView label;
        private final TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sizes the row once per inflated view, before its child views are looked up.
            AutoUtils.autoSize(itemView);
            legendView= (LegendView) itemView.findViewById(R.id.legendView);
            label= (TextView) itemView.findViewById(R.id.label);
            value= (TextView) itemView.findViewById(R.id.value);

        }
    }
}
