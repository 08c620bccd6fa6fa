/*
 * Maps x-axis positions to labels through an integer-keyed map, flooring each value so 3.7 reads
 * the label at key 3, and returning "" when the key is missing or its label is empty.
 */
package com.dravenix.pro.cn.chartformatter;

import android.text.TextUtils;

import com.library.charting.components.AxisBase;
import com.library.charting.formatter.IAxisValueFormatter;

import java.util.HashMap;
import java.util.Map;

public class DateXValueFormatter implements  IAxisValueFormatter {
    private Map<Integer, String> map = new HashMap<>();

    public DateXValueFormatter(Map<Integer, String> map) {

        if (map != null) {
            this.map.putAll(map);
        }
    }

    @Override
    public String getFormattedValue(double value, AxisBase axis) {
        int floor = (int) Math.floor(value);
        String data = map.get(floor);
        if (!TextUtils.isEmpty(data)) {
            return data;
        }
        return "";
    }

    /**
     * Merges into the current labels; keys absent from data keep their old text, and null is
     * ignored.
     */
    public void setValueMap(Map<Integer, String> data) {
        if (data != null) {
            this.map.putAll(data);
        }

    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
