// Stand-in for MPAndroidChart's MarkerView (not served): a layout drawn over the chart at the
// selected value, plus the app's getTextByX (every entry of the chart at an x).
package com.library.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.library.charting.charts.Chart;
import com.library.charting.data.ChartData;
import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;
import com.library.charting.interfaces.datasets.IDataSet;
import com.library.charting.utils.MPPointF;

import java.util.ArrayList;

/**
 * The chart is held by a plain reference in this stub, while MPAndroidChart keeps it through a
 * weak reference.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private final MPPointF offset = new MPPointF();
    private Chart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    public Chart getChartView() {
        return chart;
    }

    @Override
    public MPPointF getOffset() {
        return offset;
    }

    /** Keeps the marker inside the chart. */
    @Override
    public MPPointF getOffsetForDrawingAtPos(float posX, float posY) {
        MPPointF o = getOffset();
        MPPointF result = new MPPointF(o.x, o.y);
        if (chart != null) {
            if (posX + result.x < 0) result.x = -posX;
            else if (posX + getWidth() + result.x > chart.getWidth()) result.x = chart.getWidth() - posX - getWidth();
            if (posY + result.y < 0) result.y = -posY;
            else if (posY + getHeight() + result.y > chart.getHeight()) result.y = chart.getHeight() - posY - getHeight();
        }
        return result;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF o = getOffsetForDrawingAtPos(posX, posY);
        int saved = canvas.save();
        canvas.translate(posX + o.x, posY + o.y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    /** The first entry at exactly this x in each data set of the chart, in data set order. */
    public ArrayList<Entry> getTextByX(float x) {
        ArrayList<Entry> result = new ArrayList<>();
        ChartData<?> data = chart == null ? null : chart.getData();
        if (data == null) {
            return result;
        }
        for (Object o : data.getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (entry != null && entry.getX() == x) {
                    result.add(entry);
                    break;
                }
            }
        }
        return result;
    }
}
