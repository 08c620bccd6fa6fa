/*
 * Chooses a color for an entry from its index, the entry itself and its data set.
 */
package com.library.charting.formatter;

import com.library.charting.data.Entry;
import com.library.charting.interfaces.datasets.IDataSet;

public interface ColorFormatter {

    int getColor(int index, Entry entry, IDataSet dataSet);
}
