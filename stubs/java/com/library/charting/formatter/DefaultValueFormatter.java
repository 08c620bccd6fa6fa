// Stand-in for MPAndroidChart's DefaultValueFormatter (not served): a value with fixed decimals.
package com.library.charting.formatter;

import com.library.charting.data.Entry;
import com.library.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class DefaultValueFormatter implements IValueFormatter {
    protected DecimalFormat mFormat;

    public DefaultValueFormatter(int digits) {
        StringBuilder b = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) b.append(i == 0 ? ".0" : "0");
        mFormat = new DecimalFormat(b.toString());
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value);
    }
}
