// Stand-in for MPAndroidChart's CombinedData (not served): bar data and line data together.
package com.library.charting.data;

import com.library.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        this.barData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        this.lineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() { return barData; }

    public LineData getLineData() { return lineData; }

    /**
     * Only bar and line sets are gathered here, while MPAndroidChart's CombinedData also gathers
     * scatter, candle and bubble data.
     */
    @Override
    public void notifyDataChanged() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        if (barData != null) sets.addAll(barData.getDataSets());
        if (lineData != null) sets.addAll(lineData.getDataSets());
        mDataSets = sets;
    }
}
