// Stand-in for MPAndroidChart's IBarDataSet (not served).
package com.library.charting.interfaces.datasets;

import com.library.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
