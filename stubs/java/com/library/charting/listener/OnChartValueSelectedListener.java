// Stand-in for MPAndroidChart's OnChartValueSelectedListener (not served).
package com.library.charting.listener;

import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
