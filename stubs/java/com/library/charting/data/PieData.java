// Stand-in for MPAndroidChart's PieData (not served): one pie data set.
package com.library.charting.data;

import com.library.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet set) {
        super();
        addDataSet(set);
    }

    public IPieDataSet getDataSet() {
        // This gives null when no set was added, while MPAndroidChart reads index 0 directly and
        // throws.
        return getDataSetByIndex(0);
    }

    public float getYValueSum() {
        float sum = 0f;
        for (IPieDataSet set : mDataSets)
            for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getValue();
        return sum;
    }
}
