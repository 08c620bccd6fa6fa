/*
 * Formats chart x-axis values according to boxType: weekly values become a week label from
 * trend_week_formatter, monthly values such as 201805 become "2018-05", daily values such as
 * 20180512 become "05-12", and any other type prints the integer part. The DecimalFormat built in
 * the constructor is used only on the daily path.
 */
package com.dravenix.pro.cn.chartformatter;

import android.content.Context;

import com.library.charting.components.AxisBase;
import com.library.charting.data.Entry;
import com.library.charting.formatter.IAxisValueFormatter;
import com.library.charting.formatter.IValueFormatter;
import com.library.charting.utils.ViewPortHandler;
import com.dravenix.pro.R;

import java.text.DecimalFormat;

public class DateValueFormatter implements IAxisValueFormatter,IValueFormatter {
    private Context context;
    /**
     * Selects the branch in getFormattedValue; a string matching none of the three types uses the
     * integer fallback.
     */
    private String boxType = "";
    private final DecimalFormat df;

    public DateValueFormatter(Context context,String boxType) {
        this.context = context;
        this.boxType = boxType;
        df = new DecimalFormat("########.00");
    }

    @Override
    public String getFormattedValue(double value, AxisBase axis) {

        if("boxoffice_weekly".equals(boxType)){
            int i = (int) value;
            String s = String.format(context.getString(R.string.trend_week_formatter),Integer.valueOf(i));
            return  s;

        }else if("boxoffice_monthly".equals(boxType)){
            String result = "";
            long valueLong = (long) value;
            // For a non-negative value this holds only when it has no fractional part, so 201805.0
            // passes while 201805.5 leaves result empty and the method returns "".
            if (value <= valueLong) {
                result = String.valueOf(valueLong);
            }
            StringBuilder builder = new StringBuilder();
            if (result != null && result.length() >= 6) {
                builder.append(result.substring(0, 4));
                builder.append("-");
                builder.append(result.substring(4, result.length()));

                return builder.toString();
            }
            return "";

        }else if("boxoffice_daily".equals(boxType)){
            // "########.00" renders 20180512 as "20180512.00"; characters 4 to 6 and 6 to 8 are
            // month and day, so the label is "05-12".
            String result = df.format(value);
            StringBuilder builder = new StringBuilder();
            if (result != null && result.length() >= 8) {
                builder.append(result.substring(4, 6));
                builder.append("-");
                builder.append(result.substring(6,  8));
                return builder.toString();
            }
            return "";

        }
        String m = String.valueOf((int) value);

        return m;
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        entry.getX();
        return null;
    }
}
