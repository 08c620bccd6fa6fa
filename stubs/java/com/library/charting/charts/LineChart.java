// Stand-in for MPAndroidChart's LineChart (not served): draws each line data set as a polyline
// with its circles, fill and values; the app's setBarEnable shows a column at the selected x.
package com.library.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.library.charting.data.Entry;
import com.library.charting.data.LineData;
import com.library.charting.data.LineDataSet;
import com.library.charting.interfaces.dataprovider.LineDataProvider;
import com.library.charting.interfaces.datasets.ILineDataSet;

/**
 * Each line set is drawn as straight segments between its entries here, while MPAndroidChart also
 * follows the set's mode (stepped or cubic) and dashed-line settings, which this stub ignores.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private boolean barEnable;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** Shows a shaded column under the selected value. */
    public void setBarEnable(boolean enable) {
        this.barEnable = enable;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawLines(this, canvas, mData, 0);
    }

    /** Draws the line sets; setOffset is the index of the first one among the chart's data sets. */
    static void drawLines(BarLineChartBase<?> chart, Canvas canvas, LineData data, int setOffset) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            int count = (int) Math.ceil(set.getEntryCount() * chart.mPhaseX);
            if (count == 0) continue;
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = chart.getPixelX(e.getX());
                ys[i] = chart.getPixelY(e.getY() * chart.mPhaseY, set.getAxisDependency());
                if (i == 0) path.moveTo(xs[i], ys[i]);
                else path.lineTo(xs[i], ys[i]);
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill closes at the bottom of the content area here, while MPAndroidChart
                // closes it at the level that the set's fill formatter gives.
                fill.lineTo(xs[count - 1], chart.mContent.bottom);
                fill.lineTo(xs[0], chart.mContent.bottom);
                fill.close();
                if (line.getFillDrawable() != null) {
                    int saved = canvas.save();
                    canvas.clipPath(fill);
                    line.getFillDrawable().setBounds((int) chart.mContent.left, (int) chart.mContent.top,
                            (int) chart.mContent.right, (int) chart.mContent.bottom);
                    line.getFillDrawable().draw(canvas);
                    canvas.restoreToCount(saved);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(line.getFillColor());
                    // The fill alpha is fixed at 85 in this stub, while MPAndroidChart uses the
                    // set's own fill alpha, which defaults to 85.
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                    paint.setAlpha(255);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line != null ? line.getLineWidth() : 2f);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (int i = 0; i < count; i++) {
                if (line != null && line.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(line.getCircleColor());
                    canvas.drawCircle(xs[i], ys[i], line.getCircleRadius(), paint);
                    if (line.isDrawCircleHoleEnabled()) {
                        paint.setColor(line.getCircleHoleColor());
                        canvas.drawCircle(xs[i], ys[i], line.getCircleHoleRadius(), paint);
                    }
                }
                chart.drawValue(canvas, set, s + setOffset, set.getEntryForIndex(i), xs[i], ys[i]);
            }
        }
    }

    @Override
    protected void drawHighlightIndicator(Canvas canvas, float x, float y) {
        if (barEnable) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.argb(40, 0x15, 0x87, 0xcd));
            float half = mContent.width() / Math.max(2f, (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * 2f);
            canvas.drawRect(x - half, mContent.top, x + half, mContent.bottom, p);
        }
    }
}
