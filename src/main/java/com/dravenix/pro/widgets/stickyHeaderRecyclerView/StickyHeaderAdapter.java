/*
 * Contract that StickyHeaderDecoration uses to ask for each position's group id and to create and
 * bind that group's header view.
 */
package com.dravenix.pro.widgets.stickyHeaderRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 为 StickyHeaderDecoration 提供分组头：相邻且 getHeaderId 相同的条目共用一个头。
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /** 条目所在分组的 id；小于 0 表示没有头 */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
