// Stand-in for MPAndroidChart's IDataSet (not served): what a chart reads from a data set.
package com.library.charting.interfaces.datasets;

import com.library.charting.components.YAxis;
import com.library.charting.data.Entry;
import com.library.charting.formatter.IValueFormatter;

import java.util.List;

/**
 * Declares only part of MPAndroidChart's IDataSet, whose interface also finds, adds and removes
 * entries.
 */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter formatter);

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    float getValueTextSize();

    void setValueTextColor(int color);

    void setValueTextSize(float size);

    boolean isHighlightEnabled();

    YAxis.AxisDependency getAxisDependency();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();
}
