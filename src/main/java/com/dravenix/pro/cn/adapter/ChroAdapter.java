/*
 * Lists named items as a single-choice grid of text tags, with the choice tracked by position in a
 * map and by the chosen bean. A click toggles its own position, clears the previous one and
 * rebinds everything. When addAll replaces the data, the chosen bean's id becomes a pending
 * selectId, and the next bind that meets that id selects it again. When roleType is TYPE the row
 * count comes from setItemsCount instead of the list size.
 */
package com.dravenix.pro.cn.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.viewbean.ChroFimlBean;
import com.pridevik.frame.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ChroAdapter extends RecyclerView.Adapter<ChroAdapter.ViewHolder> {

    private ArrayList<ChroFimlBean> list = new ArrayList<>();
    private BaseActivity context;
    private final LayoutInflater layoutInflater;
    private ChroFimlBean selectBean;
    private int lastPosition = -1;
    /**
     * Position to selected flag. It is filled lazily on bind and survives clear; addAll empties it
     * and carries the selected item's id over to the new data.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Values for roleType; only TYPE changes the count.
     */
    public static int PRO = 0x01;
    public static int TYPE = 0x02;
    /**
     * Id waiting to be selected on the next bind. 0 means nothing is waiting.
     */
    private int selectId = 0;
    /**
     * Set once in the constructor; decides whether getItemCount uses itemsCount or the list size.
     */
    private int roleType;
    /**
     * List size after the constructor or the last addAll; clear does not reset it.
     */
    private int totalCount;
    /**
     * Row count used only when roleType is TYPE; 0 until setItemsCount is called.
     */
    private int itemsCount;

    public ChroAdapter(BaseActivity context, ArrayList<ChroFimlBean> list, int roleType) {
        this.context = context;
        this.roleType = roleType;
        if (list != null) {
            this.list.addAll(list);
            totalCount = list.size();
        }
        this.layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(layoutInflater.inflate(R.layout.item_pro, parent, false));
        return holder;
    }

    /**
     * Rebinds all rows, because the count in TYPE mode may have changed.
     */
    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
        notifyDataSetChanged();
    }

    public int getItemsCount() {
        return itemsCount;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions get a false entry the first time they are bound, so later map.get calls can
        // unbox safely.
        if (map.get(position) == null) {
            map.put(position, Boolean.FALSE);
        }
        final ChroFimlBean chroFimlBean = list.get(position);
        if (chroFimlBean == null) {
            return;
        }
        // A pending id selects the matching row and is cleared right away. Until then, every row
        // bound before the match is forced to unselected.
        if (selectId != 0 && chroFimlBean.getId() == selectId) {
            map.put(position, true);
            lastPosition = position;
            selectBean = chroFimlBean;
            selectId = 0;
        } else if (selectId != 0) {
            map.put(position, false);
        }

        // The selected state drives the text color: white when selected, grey otherwise.
        holder.typeName.setSelected(map.get(position));
        if (holder.typeName.isSelected()) {
            holder.typeName.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            holder.typeName.setTextColor(ContextCompat.getColor(context, R.color.color_8798af));
        }
        if (!TextUtils.isEmpty(chroFimlBean.getName())) {
            holder.typeName.setText(chroFimlBean.getName());
        } else {
            holder.typeName.setText("");
        }
        // Example: with position 2 selected, clicking 5 sets 5 true, 2 false and lastPosition 5.
        // Clicking 5 again sets it false and drops selectBean. notifyDataSetChanged then rebinds
        // every row.
        holder.typeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean select = map.get(position);
                if (select) {
                    map.put(position, false);
                    selectBean = null;
                } else {
                    map.put(position, true);
                    selectBean = chroFimlBean;
                }
                if (lastPosition != -1 && lastPosition != position) {
                    map.put(lastPosition, false);
                }
                lastPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // In TYPE mode the count comes from setItemsCount, not from the list.
        return roleType == TYPE ? itemsCount : list.size();
    }

    /***
     * 清空数据
     */
    public void clear() {
        // Only the data is emptied; the selection map, lastPosition and selectBean keep their
        // values.
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }


    /***
     * 添加数据
     */

    public void addAll(Collection<? extends ChroFimlBean> products) {
        if (products != null) {
            list.clear();
            list.addAll(products);
            totalCount = list.size();
            // The selection follows its id into the new data, not its old position.
            if (selectBean != null) {
                selectId = selectBean.getId();
            }
            selectBean = null;
            lastPosition = -1;
            map.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 选择的单品
     */
    public ChroFimlBean getSelectItem() {
        return selectBean;
    }

    /**
     * Drops the selection but keeps the data; unlike addAll it does not carry the selected id
     * forward.
     */
    public void reset() {
        selectBean = null;
        lastPosition = -1;
        map.clear();
        notifyDataSetChanged();
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * A non-zero id is applied on the rebind this triggers, by onBindViewHolder.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView typeName;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            typeName = (TextView) itemView.findViewById(R.id.item_tv);
        }


    }
}
