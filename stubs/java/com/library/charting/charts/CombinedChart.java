// Stand-in for MPAndroidChart's CombinedChart (not served): bars and lines on one chart, in the
// draw order given; the app's setDrawYLine draws a vertical line at the selected x.
package com.library.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.library.charting.data.BarData;
import com.library.charting.data.BarEntry;
import com.library.charting.data.CombinedData;
import com.library.charting.data.Entry;
import com.library.charting.interfaces.datasets.IBarDataSet;

/**
 * Only the bar and line data are drawn here, in the given order; bubble, candle and scatter
 * entries are skipped, unlike MPAndroidChart, which renders all five kinds of data.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    private boolean drawBarShadow;
    private boolean highlightFullBar;
    private boolean drawYLine;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) drawOrder = order;
    }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    /**
     * The flag is stored but never read in this stub, while in MPAndroidChart it makes a tap
     * highlight the whole stacked bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }

    public void setDrawYLine(boolean enabled) { drawYLine = enabled; }

    public BarData getBarData() { return mData == null ? null : mData.getBarData(); }

    private int barSetCount() {
        BarData bars = getBarData();
        return bars == null ? 0 : bars.getDataSetCount();
    }

    /** With bars the range takes in every bar whole (half a bar width past the outer centres). */
    @Override
    protected float getDataXMin() {
        return barRange(true);
    }

    @Override
    protected float getDataXMax() {
        return barRange(false);
    }

    private float barRange(boolean min) {
        BarData bars = getBarData();
        float result = min ? mData.getXMin() : mData.getXMax();
        if (bars == null) {
            return result;
        }
        float half = bars.getBarWidth() / 2f;
        for (int s = 0; s < bars.getDataSetCount(); s++) {
            IBarDataSet set = bars.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float centre = bars.getBarCenterX(s, set.getEntryForIndex(i).getX());
                result = min ? Math.min(result, centre - half) : Math.max(result, centre + half);
            }
        }
        return result;
    }

    @Override
    protected float getEntryPixelX(int setIndex, Entry e) {
        BarData bars = getBarData();
        if (bars != null && setIndex < bars.getDataSetCount()) {
            return getPixelX(bars.getBarCenterX(setIndex, e.getX()));
        }
        return getPixelX(e.getX());
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && getBarData() != null) {
                drawBars(canvas, getBarData());
            } else if (order == DrawOrder.LINE && mData.getLineData() != null) {
                LineChart.drawLines(this, canvas, mData.getLineData(), barSetCount());
            }
        }
    }

    private void drawBars(Canvas canvas, BarData bars) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        float unit = mContent.width() / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        float halfWidth = bars.getBarWidth() * unit / 2f;
        for (int s = 0; s < bars.getDataSetCount(); s++) {
            IBarDataSet set = bars.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = getPixelX(bars.getBarCenterX(s, e.getX()));
                float zero = getPixelY(0f, set.getAxisDependency());
                float top = getPixelY(e.getY() * mPhaseY, set.getAxisDependency());
                if (drawBarShadow) {
                    // The shadow colour is fixed in this stub, while MPAndroidChart takes it from
                    // each set's bar shadow colour.
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(x - halfWidth, mContent.top, x + halfWidth, mContent.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - halfWidth, Math.min(top, zero), x + halfWidth, Math.max(top, zero), paint);
                drawValue(canvas, set, s, e, x, Math.min(top, zero));
            }
        }
    }

    @Override
    protected void drawHighlightIndicator(Canvas canvas, float x, float y) {
        if (drawYLine) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setColor(Color.rgb(0x87, 0x98, 0xaf));
            canvas.drawLine(x, mContent.top, x, mContent.bottom, p);
        }
    }
}
