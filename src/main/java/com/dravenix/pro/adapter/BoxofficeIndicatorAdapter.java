/*
 * Shows a list of indicator labels in a RecyclerView and lets the user toggle them, keeping
 * between one and four selected. The selection lives in a TreeMap from adapter position to a
 * Boolean, where a missing key counts as unselected. Each click reads and updates that map, then
 * redraws every row. Callers can seed the selection with setSelectMap and read it back through
 * getSelectedCount and getSelectIndicatorList.
 */
package com.dravenix.pro.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.R;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.FrameApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class BoxofficeIndicatorAdapter extends RecyclerView.Adapter<BoxofficeIndicatorAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * This is the adapter's own copy of the labels; the constructor copies the caller's entries,
     * so later changes to the caller's list don't show here.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Keyed by adapter position; an entry of false and no entry both mean unselected, which is why
     * every reader checks for null as well as the flag.
     */
    private TreeMap<Integer, Boolean> map = new TreeMap<>();
    private Context context;

    public BoxofficeIndicatorAdapter(Context context, List<String> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BoxofficeIndicatorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(final BoxofficeIndicatorAdapter.ViewHolder holder, int position) {
        String type = list.get(position);
        if (!TextUtils.isEmpty(type)) {
            holder.tv.setText(type);
        } else {
            holder.tv.setText("");
        }
        // No entry means the item was never toggled, and it is drawn like an unselected item;
        // otherwise the flag sets both the selected state and the white or grey text color.
        Boolean isSelect = map.get(position);
        if (isSelect == null) {
            holder.tv.setSelected(false);
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.color_4e5e73));
        } else {
            holder.tv.setSelected(isSelect);
            holder.tv.setTextColor(ContextCompat.getColor(context, isSelect ? R.color.color_ffffff : R.color.color_4e5e73));
        }
        // The position is stored on the view and read back at click time, so the listener acts on
        // the position from the latest bind of this holder.
        holder.tv.setTag(R.string.app_name, position);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int realPosition = (int) holder.tv.getTag(R.string.app_name);
                Boolean isSelect = map.get(realPosition);
                if (isSelect == null) {
                    // Selecting is refused once four are selected: with four on, a click on a
                    // fifth shows a toast and leaves the map unchanged.
                    if (getSelectedCount() >= 4) {
                        DialogUtils.makeToast(context, FrameApplication.getInstance().getString(R.string.only_can_select_4_at_most));
                        return;
                    }
                    map.put(realPosition, true);
                } else {
                    if (isSelect) {
                        //去掉选中
                        if (getSelectedCount() <= 1) {
                            DialogUtils.makeToast(context, FrameApplication.getInstance().getString(R.string.only_can_select_1_at_least));
                            return;
                        }
                    } else {
                        if (getSelectedCount() >= 4) {
                            DialogUtils.makeToast(context, FrameApplication.getInstance().getString(R.string.only_can_select_4_at_most));
                            return;
                        }
                    }
                    map.put(realPosition, !isSelect);
                }

                // All rows are redrawn rather than one, because the whole map drives the look of
                // every row.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_tv);
        }

    }

    public int getSelectedCount() {
        int count = 0;
        Set<Integer> keySet = map.keySet();
        for (Integer key : keySet) {
            Boolean isSelect = map.get(key);
            if (isSelect != null && isSelect) {
                count++;
            }
        }
        return count;
    }

    /**
     * Because the map is a TreeMap, positions come back in ascending order; for example, {5=true,
     * 1=true, 3=false} gives [1, 5].
     */
    public ArrayList<Integer> getSelectIndicatorList() {
        ArrayList<Integer> indicatorList = new ArrayList<>();
        Set<Integer> keySet = map.keySet();
        for (Integer key : keySet) {
            Boolean isSelect = map.get(key);
            if (isSelect != null && isSelect) {
                indicatorList.add(key);
            }
        }
        return indicatorList;
    }

    /**
     * Replaces the whole selection with a copy of the given entries, and null clears it. The
     * one-to-four limits are checked only on clicks, not here.
     */
    public void setSelectMap(TreeMap<Integer, Boolean> selectMap) {
        map.clear();
        if (selectMap != null) {
            map.putAll(selectMap);
        }
        notifyDataSetChanged();
    }
}
