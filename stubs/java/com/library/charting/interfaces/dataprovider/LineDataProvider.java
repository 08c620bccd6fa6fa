// Stand-in for MPAndroidChart's LineDataProvider (not served): a chart that holds line data.
package com.library.charting.interfaces.dataprovider;

import com.library.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
