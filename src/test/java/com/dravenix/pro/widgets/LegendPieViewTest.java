/*
 * Builds a LegendPieView of each type from the same four slices, then compares the row count of
 * its legend RecyclerView with the chart's entry count. fourSlices gives three named slices with
 * value labels, plus a fourth with an empty label and value.
 */
package com.dravenix.pro.widgets;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.dravenix.R;
import com.library.charting.data.PieData;
import com.library.charting.data.PieDataSet;
import com.library.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The pie's legend lists at most three slices; the horizontal one adds its trailing "other" row. */
@RunWith(RobolectricTestRunner.class)
public class LegendPieViewTest {

    private static PieData fourSlices() {
        ArrayList<PieEntry> entries = new ArrayList<>(Arrays.asList(
                new PieEntry(0.4f, "影片甲", "4亿"), new PieEntry(0.3f, "影片乙", "3亿"),
                new PieEntry(0.2f, "影片丙", "2亿"), new PieEntry(0.1f, "", "")));
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(new ArrayList<>(Arrays.asList(Color.RED, Color.YELLOW, Color.BLUE, Color.GRAY)));
        return new PieData(set);
    }

    @Test
    public void legendRowsByType() {
        LegendPieView vertical = new LegendPieView(RuntimeEnvironment.getApplication());
        vertical.setType(LegendPieView.LegendPieChart.VERTICAL);
        vertical.setPieData(fourSlices());
        // The vertical legend has three rows, while the pie keeps all four entries.
        assertEquals(3, ((RecyclerView) vertical.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(4, vertical.getPieChart().getData().getDataSet().getEntryCount());

        LegendPieView horizontal = new LegendPieView(RuntimeEnvironment.getApplication());
        horizontal.setType(LegendPieView.LegendPieChart.HORIZONTAL);
        horizontal.setPieData(fourSlices());
        // The horizontal legend gives four rows from the same four entries.
        assertEquals(4, ((RecyclerView) horizontal.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
