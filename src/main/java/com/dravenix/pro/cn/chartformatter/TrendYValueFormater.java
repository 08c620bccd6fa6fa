/*
 * Formats y-axis values with grouping and two decimals followed by the unit from setUnit, e.g.
 * 1500 with unit "x" as "1,500.00x"; values from 0 to 0.05 print as a bare "0" without the unit.
 */
package com.dravenix.pro.cn.chartformatter;

import android.text.TextUtils;

import com.library.charting.components.AxisBase;
import com.library.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class TrendYValueFormater implements IAxisValueFormatter {
    private final DecimalFormat df;
    private String unit = "";

    public TrendYValueFormater() {
        df = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(double value, AxisBase axis) {
        double v = (int) Math.floor(value);
        // Only 0 ≤ value ≤ 0.05 meets both tests; -0.03 floors to -1 and is formatted normally.
        if (Math.abs(value - v) <= 0.05) {
            if ((int) Math.floor(value) == 0) {
                return String.valueOf(0);
            }
        }
        String format = "%1$s%2$s";
        String data = df.format(value);
        String result = String.format(format, data,unit);
        return result;
    }

    /**
     * Null or empty is stored as "", so the suffix disappears.
     */
    public void setUnit(String unit) {
        if (!TextUtils.isEmpty(unit)) {
            this.unit = unit;
        } else {
            this.unit = "";
        }
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
