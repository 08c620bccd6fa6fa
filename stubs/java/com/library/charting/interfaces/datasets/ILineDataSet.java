// Stand-in for MPAndroidChart's ILineDataSet (not served).
package com.library.charting.interfaces.datasets;

import com.library.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
