/*
 * Fills a RecyclerView with one legend row per PieHorBean plus one extra trailing row.
 * getItemCount reports the list size plus one, and getItemViewType marks the last position as
 * ELSEVALUE. onCreateViewHolder and onBindViewHolder choose the holder from that type. Normal rows
 * show the bean's color, name, percent and gross, and a tap opens a movie detail screen. The
 * trailing row only shows a circle in a fixed color. clear and addAll change the adapter's own
 * list and refresh every row.
 */
package com.library.charting.adatper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.charting.components.Legend;
import com.library.charting.viewbean.PieHorBean;
import com.library.charting.widget.LegendView;
import com.pridevik.managers.JumpManager;
import com.pridevik.resource.R;

import java.util.ArrayList;
import java.util.Collection;

public class PieHorLegendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor copies the caller's entries, so later changes to the caller's list are not
     * seen unless they are passed through addAll.
     */
    private ArrayList<PieHorBean> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    /**
     * ELSEVALUE is used only for the trailing row at index list.size().
     */
    private final static int NORMALVALUE=1;
    private final static int ELSEVALUE=2;
    public PieHorLegendAdapter(Context context, ArrayList<PieHorBean> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==NORMALVALUE){
            return new ViewHolder(layoutInflater.inflate(R.layout.item_pie_hor, parent, false));
        }else{
            return new RestsViewHolder(layoutInflater.inflate(R.layout.item_pie_hor_tv, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 beans, positions 0 to 2 are normal rows and position 3 is the trailing row; with
        // an empty list the trailing row is the only row.
        if(position==list.size()){
            return ELSEVALUE;
        }else{
            return NORMALVALUE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class; the trailing row has no bean, so list.get is reached
        // only for normal rows.
        if(holder instanceof ViewHolder){
            final ViewHolder viewHolder= (ViewHolder) holder;
            final PieHorBean pieHorBean = list.get(position);
            viewHolder.legendView.setLegendType(Legend.LegendForm.CIRCLE, pieHorBean.getColor());
            viewHolder.legendName.setText(pieHorBean.getLegendName());
            viewHolder.legendPercent.setText(pieHorBean.getPercent());
            viewHolder.legendPercent.setTextColor(pieHorBean.getColor());
            viewHolder.legendGross.setText(pieHorBean.getGross());
            // Each bind sets a new listener, so a recycled holder opens the bean it is bound to
            // now. The movie id goes into the "movie_id" extra, and the target activity is named
            // by string to JumpManager.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int movieId=pieHorBean.getMovieId();
                    Intent intent = new Intent();
                    intent.putExtra("movie_id", movieId);
                    JumpManager.getInstance().jumpToActivity(context, "com.dravenix.pro.cn.activity.MovieDetailActivity", intent);
                }
            });
        }else{
            ((RestsViewHolder) holder).itemLegend.setLegendType(Legend.LegendForm.CIRCLE, Color.argb(0xFF,0x4E,0x5E,0x73));
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the trailing row and must stay in step with getItemViewType.
        return list.size()+1;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends PieHorBean> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final LegendView legendView;
        private final TextView legendName;
        private final TextView legendPercent;
        private final TextView legendGross;
        private final View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated layout once, when the holder is created, so recycling a row does
            // not scale it again.
            AutoUtils.autoSize(itemView);
            legendView = (LegendView) itemView.findViewById(R.id.item_legendView);
            legendName= (TextView) itemView.findViewById(R.id.item_legendName);
            legendPercent= (TextView) itemView.findViewById(R.id.item_percent);
            legendGross= (TextView) itemView.findViewById(R.id.item_gross);
            layout =  itemView.findViewById(R.id.legendLayout);

        }
    }

    static class RestsViewHolder extends RecyclerView.ViewHolder {
        private final LegendView itemLegend;

        public RestsViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            itemLegend = (LegendView) itemView.findViewById(R.id.item_legendView);
        }
    }
}
