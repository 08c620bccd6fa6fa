// Stand-in for MPAndroidChart's IPieDataSet (not served).
package com.library.charting.interfaces.datasets;

import com.library.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
