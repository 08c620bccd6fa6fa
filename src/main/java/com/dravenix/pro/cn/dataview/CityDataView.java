/*
 * Keeps a reference to the city-selection Activity it was created with, and nothing else.
 */
package com.dravenix.pro.cn.dataview;

import android.app.Activity;

/**
 * 城市选择页的数据视图，持有所在的Activity
 */
public class CityDataView {
    private final Activity activity;

    public CityDataView(Activity activity) {
        this.activity = activity;
    }
}
