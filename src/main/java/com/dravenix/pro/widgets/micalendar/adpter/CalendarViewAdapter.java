/*
 * Serves a fixed array of views as pages, one per position. The page key object is the view
 * itself, which is why isViewFromObject compares by identity.
 */
package com.dravenix.pro.widgets.micalendar.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 月历翻页的适配器：每页就是传入数组中的一个月视图。
 */
public class CalendarViewAdapter<V extends View> extends PagerAdapter {
    private final V[] views;

    public CalendarViewAdapter(V[] views) {
        this.views = views;
    }

    /**
     * Returns the array the adapter holds, not a copy.
     */
    public V[] getAllItems() {
        return views;
    }

    @Override
    public int getCount() {
        return views.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position];
        // A view can have only one parent, so it is detached from any previous container before
        // being added again.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
