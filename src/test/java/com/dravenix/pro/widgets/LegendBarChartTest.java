/*
 * Builds LegendBarChart views directly on the application context, feeds them BarData made by set,
 * and checks the legend and touch handling of the CombinedChart inside. The legend test counts the
 * rows in legendContent and clicks one to toggle its data set. The tap test sizes the chart and
 * draws it once offscreen. It then sends a down-up pair at the center and another at a corner, and
 * reads what the value listener recorded.
 */
package com.dravenix.pro.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.R;
import com.library.charting.charts.CombinedChart;
import com.library.charting.components.Legend;
import com.library.charting.data.BarData;
import com.library.charting.data.BarDataSet;
import com.library.charting.data.BarEntry;
import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;
import com.library.charting.listener.OnChartValueSelectedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** A LegendBarChart fed bar data shows one legend row per data set, hides a set on its row's click, and reports a tapped bar. */
@RunWith(RobolectricTestRunner.class)
public class LegendBarChartTest {

    /**
     * Each value becomes a bar at x equal to its index, so the values 10, 30, 20 sit at x 0, 1 and
     * 2.
     */
    private static BarDataSet set(String label, int color, float... values) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) entries.add(new BarEntry(i, values[i]));
        BarDataSet set = new BarDataSet(entries, label);
        set.setColor(color);
        return set;
    }

    @Test
    public void legendRowsFollowTheDataSetsAndAClickHidesOne() {
        LegendBarChart chart = new LegendBarChart(RuntimeEnvironment.getApplication());
        BarData data = new BarData();
        data.addDataSet(set("票房", Color.RED, 10, 30, 20));
        data.addDataSet(set("场次", Color.BLUE, 5, 8, 6));
        chart.setData(data, RuntimeEnvironment.getApplication(), Legend.LegendForm.SQUARE);

        LinearLayout legend = (LinearLayout) chart.findViewById(R.id.legendContent);
        assertEquals(2, legend.getChildCount());
        // Each legend row is a ViewGroup whose second child is the label TextView. Row 1 belongs
        // to the second set added.
        TextView label = (TextView) ((ViewGroup) legend.getChildAt(1)).getChildAt(1);
        assertEquals("场次", label.getText().toString());

        // A click on a row takes its set out of the chart's bar data, and a second click puts it
        // back, so the count goes 2 → 1 → 2.
        legend.getChildAt(1).performClick();
        assertEquals(1, chart.getCombinedChart().getData().getBarData().getDataSetCount());
        legend.getChildAt(1).performClick();
        assertEquals(2, chart.getCombinedChart().getData().getBarData().getDataSetCount());
    }

    @Test
    public void tappingTheMiddleBarReportsItsValue() {
        LegendBarChart chart = new LegendBarChart(RuntimeEnvironment.getApplication());
        BarData data = new BarData(new ArrayList<>(Arrays.asList(set("票房", Color.RED, 10, 30, 20))));
        chart.setData(data, RuntimeEnvironment.getApplication(), Legend.LegendForm.SQUARE);
        // A one-element array lets the anonymous listener write back what it received.
        final Entry[] selected = {null};
        CombinedChart combined = chart.getCombinedChart();
        combined.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selected[0] = e;
            }

            @Override
            public void onNothingSelected() {
                selected[0] = null;
            }
        });
        // Exact specs and a layout of 720 by 600 give the chart a size. The bitmap below needs a
        // nonzero width and height, and touches need bars placed on screen.
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 600);
        // One draw into an offscreen bitmap of the chart's own size renders the chart before any
        // touch is sent.
        combined.draw(new Canvas(Bitmap.createBitmap(combined.getWidth(), combined.getHeight(), Bitmap.Config.ARGB_8888)));

        // With three bars spread across the width, the center falls on the middle bar at x 1,
        // whose value is 30.
        float x = combined.getWidth() / 2f;
        float y = combined.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        combined.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        combined.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertNotNull(selected[0]);
        assertEquals(1f, selected[0].getX(), 0f);
        assertEquals(30f, selected[0].getY(), 0f);

        // A tap at (1, 1) in the top-left corner hits no bar, so onNothingSelected clears the slot
        // to null.
        combined.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, 1, 1, 0));
        combined.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNull(selected[0]);
    }
}
