/*
 * Turns a whole-number axis value of at least four digits into a label with a dash after the first
 * two digits, e.g. 1205 becomes "12-05"; fractional values or fewer digits give "".
 */
package com.dravenix.pro.cn.chartformatter;

import com.library.charting.components.AxisBase;
import com.library.charting.formatter.IAxisValueFormatter;

public class DayFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(double value, AxisBase axis) {
        String result = "";
        long valueLong = (long) value;
        // A fractional value such as 1205.5 fails this test and leaves result empty.
        if (value <= valueLong) {
            result = String.valueOf(valueLong);
        }
        StringBuilder builder = new StringBuilder();
        if (result != null && result.length() >= 4) {
            builder.append(result.substring(0, 2));
            builder.append("-");
            builder.append(result.substring(2, result.length()));

            return builder.toString();
        }
        return "";
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
