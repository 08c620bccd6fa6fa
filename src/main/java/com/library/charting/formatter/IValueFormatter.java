/*
 * Turns an entry's value into display text, with its data set index and the view port handler also
 * available.
 */
package com.library.charting.formatter;

import com.library.charting.data.Entry;
import com.library.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
