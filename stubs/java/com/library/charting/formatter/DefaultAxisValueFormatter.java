// Stand-in for MPAndroidChart's DefaultAxisValueFormatter (not served): axis labels with fixed decimals.
package com.library.charting.formatter;

import com.library.charting.components.AxisBase;

import java.text.DecimalFormat;

public class DefaultAxisValueFormatter implements IAxisValueFormatter {
    protected DecimalFormat mFormat;
    protected int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
        StringBuilder b = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) b.append(i == 0 ? ".0" : "0");
        mFormat = new DecimalFormat(b.toString());
    }

    @Override
    public String getFormattedValue(double value, AxisBase axis) {
        return mFormat.format(value);
    }

    @Override
    public int getDecimalDigits() {
        return digits;
    }
}
