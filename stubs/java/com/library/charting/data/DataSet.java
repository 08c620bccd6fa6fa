// Stand-in for MPAndroidChart's DataSet (not served): entries with a label, colours and value text.
package com.library.charting.data;

import android.graphics.Color;

import com.library.charting.components.YAxis;
import com.library.charting.formatter.DefaultValueFormatter;
import com.library.charting.formatter.IValueFormatter;
import com.library.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private IValueFormatter valueFormatter;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private boolean highlightEnabled = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override public int getEntryCount() { return mValues.size(); }

    @Override public T getEntryForIndex(int index) { return mValues.get(index); }

    public List<T> getValues() { return mValues; }

    @Override public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    @Override public int getColor() { return colors.get(0); }

    @Override public int getColor(int index) { return colors.get(index % colors.size()); }

    @Override public List<Integer> getColors() { return colors; }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override public IValueFormatter getValueFormatter() {
        // This builds a fresh one-decimal formatter on each call, while MPAndroidChart hands out
        // one shared default formatter.
        return valueFormatter == null ? new DefaultValueFormatter(1) : valueFormatter;
    }

    @Override public void setValueFormatter(IValueFormatter formatter) { this.valueFormatter = formatter; }

    @Override public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    @Override public boolean isDrawValuesEnabled() { return drawValues; }

    @Override public int getValueTextColor() { return valueTextColor; }

    @Override public void setValueTextColor(int color) { this.valueTextColor = color; }

    @Override public float getValueTextSize() { return valueTextSize; }

    /** The size in dp, kept in pixels. */
    @Override public void setValueTextSize(float size) {
        this.valueTextSize = com.library.charting.utils.Utils.convertDpToPixel(size);
    }

    @Override public boolean isHighlightEnabled() { return highlightEnabled; }

    public void setHighlightEnabled(boolean enabled) { this.highlightEnabled = enabled; }

    public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) { this.highLightColor = color; }

    @Override public YAxis.AxisDependency getAxisDependency() { return axisDependency; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { this.axisDependency = dependency; }

    /**
     * This is empty here because the bounds below are read from the entries on every call, so
     * nothing cached needs refreshing as it does in MPAndroidChart.
     */
    public void notifyDataSetChanged() {
    }

    @Override public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getY());
        return min;
    }

    @Override public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getY());
        return max;
    }

    @Override public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getX());
        return min;
    }

    @Override public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getX());
        return max;
    }
}
