/*
 * Static helpers that configure the axes of a chart from the charting library. Each public helper
 * returns silently for a null chart, sets the axis position, and replaces the value formatter only
 * when a non-null one is given. The Y-axis helpers pick the left or right axis through getAxis and
 * then delegate to one of the private setAxisValue overloads. The overloads that take min and max
 * fix the axis range, and the others leave the range to the chart. setXAxisValue chooses a label
 * step from how many items the axis shows.
 */
package com.dravenix.pro.widgets;

import com.library.charting.charts.BarLineChartBase;
import com.library.charting.charts.Chart;
import com.library.charting.components.XAxis;
import com.library.charting.components.YAxis;
import com.library.charting.formatter.IAxisValueFormatter;

public class ChartViewUtils {


    public static void setXAxis(Chart chart, float min, float max, XAxis.XAxisPosition position, IAxisValueFormatter formatter) {
        // Same as the range overload below, with labels left unrotated.
        setXAxis(chart, min, max, position, formatter, 0f);
    }

    public static void setXAxis(Chart chart, float min, float max, XAxis.XAxisPosition position, IAxisValueFormatter formatter, float labelRotationAngle) {
        if (chart != null) {
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(position);
            xAxis.setAxisMinValue(min);
            xAxis.setAxisMaxValue(max);
            // Centering places each label between two ticks rather than on a tick.
            xAxis.setCenterAxisLabels(true);
            xAxis.setLabelRotationAngle(labelRotationAngle);
            if (formatter != null) {
                xAxis.setValueFormatter(formatter);
            }
        }
    }

    /**
     * Only the minimum is fixed, so the maximum still follows the data. Unlike the other X
     * overloads, this one turns label centering off and resets rotation to 0.
     */
    public static void setXAxis(Chart chart, float min, XAxis.XAxisPosition position, IAxisValueFormatter formatter) {
        if (chart != null) {
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(position);
            xAxis.setAxisMinValue(min);
            xAxis.setCenterAxisLabels(false);
            xAxis.setLabelRotationAngle(0);
            if (formatter != null) {
                xAxis.setValueFormatter(formatter);
            }
        }
    }

    /**
     * @param labelRotationAngle 轴旋转角度
     */
    public static void setXAxis(Chart chart, XAxis.XAxisPosition position, IAxisValueFormatter formatter, float labelRotationAngle) {
        if (chart != null) {
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(position);
            xAxis.setCenterAxisLabels(true);
            xAxis.setLabelRotationAngle(labelRotationAngle);
            // Vertical grid lines are turned off, and the axis range is left as the chart computes
            // it.
            xAxis.setDrawGridLines(false);
            if (formatter != null) {
                xAxis.setValueFormatter(formatter);
            }
        }
    }

    public static void setXAxis(Chart chart, XAxis.XAxisPosition position, IAxisValueFormatter formatter) {
        setXAxis(chart, position, formatter, 0f);
    }

    /**
     * An int literal in the fourth argument picks this overload, not the rotation one.
     * setXAxis(chart, pos, fmt, 45) therefore sets text color 45, and a 45-degree rotation needs
     * 45f.
     */
    public static void setXAxis(Chart chart, XAxis.XAxisPosition position, IAxisValueFormatter formatter, int color) {
        if (chart != null) {
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(position);
            xAxis.setCenterAxisLabels(true);
            xAxis.setTextColor(color);
            xAxis.setDrawGridLines(false);
            if (formatter != null) {
                xAxis.setValueFormatter(formatter);
            }
        }
    }

    /**
     * @param drawGridLines y轴网格线是否显示
     */
    public static void setAxisRight(BarLineChartBase chart, YAxis.YAxisLabelPosition position, IAxisValueFormatter formatter, boolean drawGridLines) {

        if (chart != null) {
            YAxis yAxisRight = getAxis(chart, true);
            yAxisRight.setCenterAxisLabels(true);
            // Label centering is applied here and again inside setAxisValue, so the result is the
            // same either way.
            setAxisValue(yAxisRight, position, formatter, drawGridLines);
        }
    }

    public static void setAxisRight(BarLineChartBase chart, float min, float max, YAxis.YAxisLabelPosition position, IAxisValueFormatter formatter, boolean drawGridLines) {
        if (chart != null) {
            YAxis yAxisRight = getAxis(chart, true);
            setAxisValue(yAxisRight, min, max, position, formatter, drawGridLines);
        }
    }

    public static void setAxisLeft(BarLineChartBase chart, YAxis.YAxisLabelPosition position, IAxisValueFormatter formatter, boolean drawGridLines) {
        if (chart != null) {
            YAxis yAxisRight = getAxis(chart, false);
            setAxisValue(yAxisRight, position, formatter, drawGridLines);
        }
    }

    public static void setAxisLeft(BarLineChartBase chart, float min, float max, YAxis.YAxisLabelPosition position, IAxisValueFormatter formatter, boolean drawGridLines) {
        if (chart != null) {
            YAxis yAxisRight = getAxis(chart, false);
            setAxisValue(yAxisRight, min, max, position, formatter, drawGridLines);
        }
    }


    /**
     * Returns the right axis when right is true, otherwise the left one. The argument must not be
     * null, and the public callers check this before calling.
     */
    public static YAxis getAxis(BarLineChartBase b, boolean right) {
        if (right)
            return b.getAxisRight();
        else
            return b.getAxisLeft();
    }

    /**
     * Sets no range, so the axis keeps scaling to the data.
     */
    private static void setAxisValue(YAxis yAxis, YAxis.YAxisLabelPosition postion, IAxisValueFormatter formatter, boolean drawGridLines) {
        if (yAxis != null) {
            yAxis.setPosition(postion);
            yAxis.setDrawGridLines(drawGridLines);
            yAxis.setCenterAxisLabels(true);
            if (formatter != null) {
                yAxis.setValueFormatter(formatter);
            }
        }
    }

    /**
     * Fixes the axis range to min..max before applying the shared position, centering, grid and
     * formatter settings.
     */
    private static void setAxisValue(YAxis yAxis, float min, float max, YAxis.YAxisLabelPosition postion, IAxisValueFormatter formatter, boolean drawGridLines) {
        if (yAxis != null) {
            yAxis.setAxisMinValue(min);
            yAxis.setAxisMaxValue(max);
            yAxis.setPosition(postion);
            yAxis.setCenterAxisLabels(true);
            yAxis.setDrawGridLines(drawGridLines);
            if (formatter != null) {
                yAxis.setValueFormatter(formatter);
            }
        }
    }

    /**
     * Maps the item count to a label step: 2 to 8 gives 1, 9 to 15 gives 2, 16 to 23 gives 3, and
     * 24 to 30 gives 4. A count of 20 therefore labels every third value. Counts below 2 or above
     * 30 leave the granularity unchanged. xAxis is not null-checked.
     */
    public static void setXAxisValue(int iconResCount, XAxis xAxis) {
        if (iconResCount >= 2 && iconResCount <= 8) {
            xAxis.setGranularity(1);
        } else if (iconResCount > 8 && iconResCount <= 15) {
            xAxis.setGranularity(2);
        } else if (iconResCount > 15 && iconResCount <= 23) {
            xAxis.setGranularity(3);
        } else if (iconResCount > 23 && iconResCount <= 30) {
            xAxis.setGranularity(4);
        }
    }


}
