/*
 * Checks the film comparison flow. The sliding menu, opened on the tab named by the "TAB" pref,
 * starts the showdown screen. Two chosen films are confirmed into a result screen whose chart has
 * one line per film, with several daily points each. A second test opens the result screen
 * directly for two films whose run lengths differ. It highlights a day only one of them has and
 * expects "-" in the other film's row. The file has its own waitFor, which advances the main
 * looper, plus two recursive view searches.
 */
package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.grossChartView.GrossChartView;
import com.library.charting.charts.LineChart;
import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;
import com.pridevik.managers.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Two films chosen on the showdown screen are compared day by day. */
@RunWith(RobolectricTestRunner.class)
public class ShowDownActivityTest {

    /**
     * Polls up to 200 times, each idling the main looper 50 ms and sleeping 25 ms of real time. It
     * returns quietly on timeout, so the assertions after each call are what report a failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    /**
     * Adds every view in the tree with the given id, in depth-first order, to into.
     */
    private static void collect(View view, int id, List<View> into) {
        if (view.getId() == id) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, into);
        }
    }

    /**
     * Depth-first search for the first view of the given type, or null.
     */
    private static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void twoChosenFilmsAreComparedDayByDay() throws Exception {
        // The pref is set before the menu is built, since the menu reads it to pick its tab.
        PrefsManager.getInstance().putString("TAB", "tab_constrst");
        SlidingMenuActivity menu = Robolectric.setupActivity(SlidingMenuActivity.class);
        menu.findViewById(R.id.create_history_film_compare).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(ShowDownActivity.class.getName(), open.getComponent().getClassName());

        ShowDownActivity showDown = Robolectric.buildActivity(ShowDownActivity.class, open).setup().get();
        List<View> films = new ArrayList<>();
        View list = showDown.findViewById(R.id.showdown_recycler);
        // The list is cleared and collected again on every poll, so rows rebound while loading are
        // not counted twice.
        waitFor(() -> { films.clear(); collect(list, R.id.showdown_item, films); return films.size() >= 2; });
        films.get(0).performClick();
        films.get(1).performClick();
        showDown.findViewById(R.id.showdown_ok).performClick();
        Intent compare = shadowOf(showDown).getNextStartedActivity();
        assertEquals(ShowDownResultActivity.class.getName(), compare.getComponent().getClassName());
        // film_ids holds the chosen ids joined by commas; two chosen films give two parts.
        assertEquals(2, compare.getStringExtra("film_ids").split(",").length);

        ShowDownResultActivity result = Robolectric.buildActivity(ShowDownResultActivity.class, compare).setup().get();
        GrossChartView chart = result.findViewById(R.id.compare_result_legend);
        // The chart is put in once the figures arrive.
        waitFor(() -> first(chart, LineChart.class) != null);
        LineChart line = first(chart, LineChart.class);
        assertNotNull(line);
        // One data set per chosen film.
        waitFor(() -> line.getLineData() != null && line.getLineData().getDataSetCount() == 2);
        assertEquals(2, line.getLineData().getDataSetCount());
        for (int i = 0; i < 2; i++) {
            assertTrue("one point a day", line.getLineData().getDataSetByIndex(i).getEntryCount() > 1);
        }
    }

    @Test
    public void aDayOnlyTheOlderFilmHasShowsItsFigureInItsOwnRow() throws Exception {
        // 10029 opened 12 days ago, so it has no 14th day; 10001 has.
        Intent compare = new Intent().putExtra("film_ids", "10029,10001");
        // The result screen is built directly from a film_ids extra, skipping the selection
        // screen.
        ShowDownResultActivity result = Robolectric.buildActivity(ShowDownResultActivity.class, compare).setup().get();
        GrossChartView chart = result.findViewById(R.id.compare_result_legend);
        waitFor(() -> { LineChart l = first(chart, LineChart.class); return l != null && l.getLineData() != null && l.getLineData().getDataSetCount() == 2; });
        LineChart line = first(chart, LineChart.class);
        // Data set 1 is the second id, 10001; index 13 is its fourteenth daily point, counting
        // from zero.
        Entry day14 = line.getLineData().getDataSetByIndex(1).getEntryForIndex(13);
        // Highlighting through the chart, with true as its last argument, invokes its selection
        // listener, which fills the per-film figure rows.
        line.highlightValue(new Highlight(day14.getX(), day14.getY(), 1), true);
        // gross1 belongs to the first id, 10029, which has no figure that day, so it shows "-";
        // gross2 shows 10001's figure.
        assertEquals("-", ((TextView) chart.findViewById(R.id.gross1)).getText().toString());
        assertNotEquals("-", ((TextView) chart.findViewById(R.id.gross2)).getText().toString());
    }
}
