// Stand-in for MPAndroidChart's BarDataSet (not served).
package com.library.charting.data;

import com.library.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The highlight colour stays the inherited default here, while MPAndroidChart's BarDataSet
 * constructor sets it to black.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
