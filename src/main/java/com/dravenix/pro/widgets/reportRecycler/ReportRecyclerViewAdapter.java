/*
 * Shows each element of a list as one padded TextView row, using String.valueOf on the element.
 * The adapter keeps the caller's list reference, so callers change the list in place and then call
 * notifyDataSetChanged.
 */
package com.dravenix.pro.widgets.reportRecycler;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 报表列表的适配器：每项一行文字。影人详情页在片单到达前用它放一个空列表占位。
 */
public class ReportRecyclerViewAdapter extends RecyclerView.Adapter<ReportRecyclerViewAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<?> list;

    public ReportRecyclerViewAdapter(Activity activity, ArrayList<?> list) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<Object>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        // This is 12dp in pixels: at density 2.0 it gives 24px on every side.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(String.valueOf(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
