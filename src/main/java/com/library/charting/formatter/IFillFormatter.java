/*
 * Supplies the line position at which the filled area of a line data set ends, given the chart's
 * data provider.
 */
package com.library.charting.formatter;

import com.library.charting.interfaces.dataprovider.LineDataProvider;
import com.library.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {

    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
