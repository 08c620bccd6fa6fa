// Stand-in for MPAndroidChart's LineData (not served).
package com.library.charting.data;

import com.library.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super();
    }

    public LineData(List<ILineDataSet> sets) {
        super(sets);
    }
}
