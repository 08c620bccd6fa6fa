/*
 * Lists city groups as rows, each row showing the group name over a grid of that group's city
 * names. Rows follow the order of the groups list passed in; each getView rebuilds the grid's
 * adapter from the group's HotCityListBean names, so grid position i is the i-th city of that
 * group's data list, which is what the shared click listener relies on.
 */
package com.dravenix.pro.cn.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.CityDataBean;
import com.dravenix.pro.widgets.ScrollGridview;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：每行一组（热门城市、A、B……），组内城市排成网格。
 * 网格的tag是组序号，点击城市时交给页面的监听器（tag取组，position取组内城市）。
 */
public class CityAdadper extends BaseAdapter {
    private final List<CityDataBean.CityGroupListBean> groups;
    private final Activity activity;
    private final AdapterView.OnItemClickListener itemClickListener;

    public CityAdadper(List<CityDataBean.CityGroupListBean> groups, Activity activity, AdapterView.OnItemClickListener itemClickListener) {
        this.groups = groups;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null group list shows as an empty list instead of failing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one; the name, tag, adapter and listener
        // below are all reset each time, so nothing from a previous group carries over.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_city_group, parent, false);
        }
        CityDataBean.CityGroupListBean group = groups.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.city_group_name);
        name.setText(group.getName());
        List<String> names = new ArrayList<>();
        // Groups with null data get an empty grid rather than an error.
        if (group.getData() != null) {
            for (CityDataBean.HotCityListBean city : group.getData()) {
                names.add(city.getName());
            }
        }
        ScrollGridview grid = (ScrollGridview) convertView.findViewById(R.id.city_group_grid);
        grid.setTag(position);
        grid.setAdapter(new ArrayAdapter<>(activity, R.layout.item_city_name, R.id.city_name, names));
        grid.setOnItemClickListener(itemClickListener);
        return convertView;
    }
}
