package com.dravenix.pro.widgets.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动时收起/展开页面上方的筛选条：向上滑过一段距离回调 onHide，向下滑过一段距离回调
 * onShow，滑到底部回调 onBottom；每次滚动都先回调 onInterceptScrolled。
 */
public abstract class ChooseMovieRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onInterceptScrolled(recyclerView, dx, dy);
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onBottom();
        }
    }

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onBottom();

    public abstract void onInterceptScrolled(RecyclerView recyclerView, int dx, int dy);
}
