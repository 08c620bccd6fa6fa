// Stand-in for MPAndroidChart's BarLineChartBase (not served): a chart with an x axis and two y
// axes; it draws the grid, the axis lines and labels, then the data of its subclass.
package com.library.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.library.charting.components.AxisBase;
import com.library.charting.components.XAxis;
import com.library.charting.components.YAxis;
import com.library.charting.data.ChartData;
import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;
import com.library.charting.interfaces.datasets.IDataSet;
import com.library.charting.utils.Utils;

import java.util.List;

/**
 * Places a content rectangle beside the axis labels, then draws the grid, axes, the data clipped
 * to that rectangle, the highlight and the description. Values map to pixels linearly from the
 * axis bounds. There is no viewport matrix as in MPAndroidChart, so the pinch, scale, drag and
 * double-tap settings are only stored and never zoom or move the chart.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mPinchZoom;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mDoubleTapToZoom = true;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected final RectF mContent = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }

    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    /** The x range the data covers; bar charts widen it by half a bar. */
    protected float getDataXMin() { return mData.getXMin(); }

    protected float getDataXMax() { return mData.getXMax(); }

    protected void calcMinMax() {
        mXAxis.calculate(getDataXMin(), getDataXMax());
        calcAxis(mAxisLeft);
        calcAxis(mAxisRight);
    }

    private void calcAxis(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != axis.getAxisDependency() || set.getEntryCount() == 0) continue;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
        }
        if (min == Float.MAX_VALUE) {
            min = mData.getYMin();
            max = mData.getYMax();
        }
        min = Math.min(0f, min);
        max = max + Math.abs(max - min) * 0.1f;
        axis.calculate(min, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            drawNoData(canvas);
            return;
        }
        calcMinMax();
        float labelHeight = mTextPaint.getTextSize() * 1.5f;
        float left = mExtraLeft + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? yLabelWidth(mAxisLeft) : Utils.convertDpToPixel(5f));
        float right = getWidth() - mExtraRight - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? yLabelWidth(mAxisRight) : Utils.convertDpToPixel(5f));
        float top = mExtraTop + labelHeight / 2f + (mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelHeight : 0f);
        float bottom = getHeight() - mExtraBottom - (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelHeight * (mXAxis.getLabelRotationAngle() != 0f ? 2f : 1f) : labelHeight / 2f);
        if (right <= left || bottom <= top) {
            return;
        }
        mContent.set(left, top, right, bottom);
        mViewPortHandler.setContent(left, top, right, bottom);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }
        int saved = canvas.save();
        canvas.clipRect(mContent.left, mContent.top - labelHeight, mContent.right, mContent.bottom);
        drawData(canvas);
        canvas.restoreToCount(saved);
        drawHighlight(canvas);
        drawDescription(canvas);
    }

    private float yLabelWidth(YAxis axis) {
        Paint p = labelPaint(axis);
        String a = axis.getValueFormatter().getFormattedValue(axis.mAxisMaximum, axis);
        String b = axis.getValueFormatter().getFormattedValue(axis.mAxisMinimum, axis);
        float w = Math.max(p.measureText(a == null ? "" : a), p.measureText(b == null ? "" : b));
        return w + Utils.convertDpToPixel(10f);
    }

    private Paint labelPaint(AxisBase axis) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(axis.getTextSize());
        p.setColor(axis.getTextColor());
        return p;
    }

    /** The pixel x of a value on the x axis. */
    public float getPixelX(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContent.left + (x - mXAxis.mAxisMinimum) / range * mContent.width();
    }

    /** The pixel y of a value on the given y axis. */
    public float getPixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return mContent.bottom - (y - axis.mAxisMinimum) / range * mContent.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        // Labels are spread evenly from the axis minimum to its maximum, so they can fall on
        // unrounded values; MPAndroidChart instead rounds the label interval to a significant
        // step.
        float step = (axis.mAxisMaximum - axis.mAxisMinimum) / (count - 1);
        Paint labels = labelPaint(axis);
        labels.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = axis.mAxisMinimum + step * i;
            float y = getPixelY(value, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(Math.max(1f, axis.getGridLineWidth()));
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String text = axis.getValueFormatter().getFormattedValue(value, axis);
                if (text != null) {
                    float x = left ? mContent.left - Utils.convertDpToPixel(5f) : mContent.right + Utils.convertDpToPixel(5f);
                    canvas.drawText(text, x, y + labels.getTextSize() / 3f, labels);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Math.max(1f, axis.getAxisLineWidth()));
            mPaint.setColor(axis.getAxisLineColor());
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float min = mXAxis.mAxisMinimum;
        float max = mXAxis.mAxisMaximum;
        // The x step comes only from the granularity (1 when it is off) and doubles until at most
        // 40 labels fit. For example, a range of 0 to 100 with step 1 goes to 2 and then 4, which
        // gives 25 labels. MPAndroidChart spaces x labels from the axis's label count.
        float step = mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        while ((max - min) / step > 40) {
            step *= 2;
        }
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float axisY = bottom ? mContent.bottom : mContent.top;
        Paint labels = labelPaint(mXAxis);
        labels.setTextAlign(Paint.Align.CENTER);
        float first = (float) Math.ceil(min / step) * step;
        for (float value = first; value <= max; value += step) {
            float x = getPixelX(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(Math.max(1f, mXAxis.getGridLineWidth()));
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String text = mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
                if (text != null && text.length() > 0) {
                    float y = bottom ? axisY + labels.getTextSize() * 1.2f : axisY - labels.getTextSize() * 0.4f;
                    int saved = canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                    canvas.drawText(text, x, y, labels);
                    canvas.restoreToCount(saved);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Math.max(1f, mXAxis.getAxisLineWidth()));
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
    }

    /** Draws the value text above a point, when the data set shows its values. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int setIndex, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(set.getValueTextSize());
        p.setColor(set.getValueTextColor());
        String text = set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, mViewPortHandler);
        if (text != null) {
            canvas.drawText(text, x, y - Utils.convertDpToPixel(4f), p);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** The pixel x where an entry of the data set at this index is drawn. */
    protected float getEntryPixelX(int setIndex, Entry e) {
        return getPixelX(e.getX());
    }

    /** Draws the marker (and a vertical line for charts that ask for one) at the selected value. */
    protected void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlightEntry == null) {
            return;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) {
            return;
        }
        float x = getEntryPixelX(mHighlight.getDataSetIndex(), mHighlightEntry);
        float y = getPixelY(mHighlightEntry.getY(), set.getAxisDependency());
        drawHighlightIndicator(canvas, x, y);
        if (mMarker != null) {
            mMarker.draw(canvas, x, y);
        }
    }

    /**
     * Draws nothing here, while MPAndroidChart's bar and line renderers draw a highlight by
     * default.
     */
    protected void drawHighlightIndicator(Canvas canvas, float x, float y) {
    }

    /** The entry nearest to the tap in x, then in y; none when the tap is outside the content. */
    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (!mContent.contains(px, py)) {
            return null;
        }
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = Math.abs(getEntryPixelX(i, e) - px);
                float dy = Math.abs(getPixelY(e.getY(), set.getAxisDependency()) - py);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        // A tap counts only if it lies within the pixel width of one x unit or within 20dp,
        // whichever is larger. This is much tighter than MPAndroidChart's default maximum
        // highlight distance of 500dp.
        float slop = mContent.width() / Math.max(1f, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        return bestDx <= Math.max(slop, Utils.convertDpToPixel(20f)) ? best : null;
    }
}
