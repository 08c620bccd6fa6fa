/*
 * Formats y-axis values with grouping and two decimals, e.g. 1234567.891 as "1,234,567.89", except
 * that values from 0 to 0.05 print as "0".
 */
package com.dravenix.pro.cn.chartformatter;

import android.content.Context;
import android.text.TextUtils;

import com.library.charting.components.AxisBase;
import com.library.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MovieYFormatter implements IAxisValueFormatter {

    private Context context;
    private String unitLabel = "";//提示的单位
    private DecimalFormat df;
    private float maxValue;

    public MovieYFormatter(Context context) {
        this.context = context;
        df = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(double value, AxisBase axis) {
        double v = (int) Math.floor(value);
        // The gap to the floor is within 0.05 and the floor is zero only for 0 ≤ value ≤ 0.05;
        // 1.02 passes the first test but not the second and prints "1.02".
        if (Math.abs(value - v) <= 0.05) {
            if ((int) Math.floor(value) == 0) {
                return String.valueOf(0);
            }
        }

        return df.format(value);
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }

    /**
     * A null or empty unit is stored as "".
     */
    public void setUnitLabel(String unit, float maxValue) {
        if (!TextUtils.isEmpty(unit)) {
            this.unitLabel = unit;
        } else {
            this.unitLabel = "";
        }
        this.maxValue = maxValue;
    }

}
