package com.dravenix.pro.widgets.stickyHeaderRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 带分组头的列表适配器：相邻两行 getHeaderId 不同时，后一行上方显示一个分组头。
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * 该行所属分组的 id，同一分组的行返回同一个值。
     */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
