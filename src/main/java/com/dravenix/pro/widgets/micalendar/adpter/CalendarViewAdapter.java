package com.dravenix.pro.widgets.micalendar.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 月历翻页的适配器：页数不限，第 position 页循环使用 views[position % views.length]。
 */
public class CalendarViewAdapter<V extends View> extends PagerAdapter {
    private final V[] views;

    public CalendarViewAdapter(V[] views) {
        this.views = views;
    }

    public V[] getAllItems() {
        return views;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
