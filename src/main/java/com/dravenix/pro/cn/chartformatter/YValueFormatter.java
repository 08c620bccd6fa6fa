/*
 * Formats y-axis values as grouped whole numbers inside string resources: TYPE_DAY uses
 * box_trend_formatter directly, any other type divides by 100 and uses box_trend_yi_formatter, and
 * exactly zero prints "0".
 */
package com.dravenix.pro.cn.chartformatter;

import android.content.Context;

import com.library.charting.components.AxisBase;
import com.library.charting.formatter.IAxisValueFormatter;
import com.dravenix.pro.R;

import java.text.DecimalFormat;

public class YValueFormatter implements IAxisValueFormatter {

    private Context context;
    private TYPE_Y_BOX typeYBox = TYPE_Y_BOX.TYPE_DAY;
    private DecimalFormat format;

    public YValueFormatter(Context context, TYPE_Y_BOX typeYBox) {
        this.context = context;
        this.typeYBox = typeYBox;
        // The pattern has no decimals, so any fraction is rounded away.
        this.format = new DecimalFormat("###,###,###");
    }

    @Override
    public String getFormattedValue(double value, AxisBase axis) {

        if (value == 0) {
            return String.valueOf(0);
        }

        if (typeYBox == TYPE_Y_BOX.TYPE_DAY) {
            return String.format(context.getString(R.string.box_trend_formatter), format.format(value));
        } else {
            // Scaling happens before formatting: 250000 becomes 2500 and is shown as "2,500"
            // inside the resource text.
            double m = value / 100d;
            return String.format(context.getString(R.string.box_trend_yi_formatter), format.format(m));
        }
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }

    public enum TYPE_Y_BOX {
        TYPE_DAY, TYPE_ELSE
    }
}
