// Stand-in for MPAndroidChart's LineDataSet (not served): line width, circles and fill.
package com.library.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.library.charting.interfaces.datasets.ILineDataSet;
import com.library.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = Utils.convertDpToPixel(1f);
    private float circleRadius = Utils.convertDpToPixel(4f);
    private float circleHoleRadius = Utils.convertDpToPixel(2f);
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /**
     * Any width is converted and kept, while MPAndroidChart clamps the width to at most 10 dp
     * before converting it.
     */
    public void setLineWidth(float width) { this.lineWidth = Utils.convertDpToPixel(width); }

    public float getLineWidth() { return lineWidth; }

    /**
     * Any radius is kept, while MPAndroidChart ignores radii below 1 dp and logs an error.
     */
    public void setCircleRadius(float radius) { this.circleRadius = Utils.convertDpToPixel(radius); }

    public float getCircleRadius() { return circleRadius; }

    public void setCircleHoleRadius(float radius) { this.circleHoleRadius = Utils.convertDpToPixel(radius); }

    public float getCircleHoleRadius() { return circleHoleRadius; }

    public void setCircleColor(int color) { this.circleColor = color; }

    public int getCircleColor() { return circleColor; }

    public void setCircleColorHole(int color) { this.circleHoleColor = color; }

    public int getCircleHoleColor() { return circleHoleColor; }

    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setFillColor(int color) {
        this.fillColor = color;
        this.fillDrawable = null;
    }

    public int getFillColor() { return fillColor; }

    public void setFillDrawable(Drawable drawable) { this.fillDrawable = drawable; }

    public Drawable getFillDrawable() { return fillDrawable; }
}
