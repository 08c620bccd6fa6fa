/*
 * Plain holder for four axis-scale values with direct accessors; none is derived from another
 * here.
 */
package com.dravenix.pro.bean;

public class RmbCoordinateBean {
    /**
     * gap is stored, not computed, so a caller changing maxValue or unitValue must also reset gap.
     * For example, maxValue 500 and unitValue 100 call for a gap of 400.
     */
    private long gap;//最大值和刻度值差值

    private long maxValue;//右侧坐标轴最大值

    private long unitValue;//右侧坐标轴刻度值（最底层刻度值为0）

    private String unitLabel;//右侧坐标轴刻度标签（包含固定单位）

    public long getGap() {
        return gap;
    }

    public void setGap(long gap) {
        this.gap = gap;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public long getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(long unitValue) {
        this.unitValue = unitValue;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }
}
