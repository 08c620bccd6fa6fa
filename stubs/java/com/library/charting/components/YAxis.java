// Stand-in for MPAndroidChart's YAxis (not served): side, label position and the zero line.
package com.library.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine;
    private float zeroLineWidth = 1f;
    private int zeroLineColor = Color.GRAY;
    private boolean inverted;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    public AxisDependency getAxisDependency() { return axisDependency; }

    public void setPosition(YAxisLabelPosition position) { this.position = position; }

    public YAxisLabelPosition getLabelPosition() { return position; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }

    /**
     * The width is stored as given, while MPAndroidChart's YAxis converts it from dp to pixels
     * first.
     */
    public void setZeroLineWidth(float width) { zeroLineWidth = width; }

    public void setZeroLineColor(int color) { zeroLineColor = color; }

    public void setInverted(boolean enabled) { inverted = enabled; }

    public boolean isInverted() { return inverted; }
}
