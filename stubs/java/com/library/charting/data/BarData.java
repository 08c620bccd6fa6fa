// Stand-in for MPAndroidChart's BarData (not served): bar width and grouping of the bar sets.
package com.library.charting.data;

import com.library.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;
    /** Set by groupBars: where the groups start and the space around each bar. */
    private boolean grouped;
    private float groupFromX;
    private float groupSpace;
    private float barSpace;

    public BarData() {
        super();
    }

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    public void setBarWidth(float width) { this.barWidth = width; }

    public float getBarWidth() { return barWidth; }

    /**
     * Places the bars of the sets side by side: group i starts at fromX + i * groupWidth, and bar j of
     * the group sits in its slot.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.grouped = true;
        this.groupFromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /** The centre x of the bar of the given set for the entry's x. */
    public float getBarCenterX(int setIndex, float entryX) {
        if (!grouped || mDataSets.size() < 2) {
            return entryX;
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        float groupStart = groupFromX + (entryX - groupFromX) * groupWidth;
        return groupStart + groupSpace / 2f + setIndex * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
    }
}
