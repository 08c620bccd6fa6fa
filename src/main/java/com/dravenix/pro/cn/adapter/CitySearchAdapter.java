/*
 * Shows city search results as a plain list, one row per CitysBean showing its keyword text in the
 * item_city_name layout shared with the city grids.
 */
package com.dravenix.pro.cn.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.SearchCityBean;

import java.util.List;

/**
 * 城市搜索结果列表
 */
public class CitySearchAdapter extends BaseAdapter {
    private final Activity activity;
    private List<SearchCityBean.CitysBean> citys;

    public CitySearchAdapter(Activity activity, List<SearchCityBean.CitysBean> citys) {
        this.activity = activity;
        this.citys = citys;
    }

    /**
     * Only swaps the list reference; the ListView redraws after the caller calls
     * notifyDataSetChanged. Passing null makes getCount report zero.
     */
    public void setCityBean(List<SearchCityBean.CitysBean> citys) {
        this.citys = citys;
    }

    @Override
    public int getCount() {
        return citys == null ? 0 : citys.size();
    }

    @Override
    public Object getItem(int position) {
        return citys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates the row only when no recycled view is offered; the text is set every time so
        // recycled rows show the right city.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_city_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.city_name)).setText(citys.get(position).getKeyword());
        return convertView;
    }
}
