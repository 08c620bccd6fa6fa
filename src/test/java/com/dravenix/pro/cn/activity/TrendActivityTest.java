/*
 * Checks the trend screen against figures fetched directly from the same HTTP server the program
 * uses, so expected values are computed rather than hard-coded. trendIntent opens the shell on the
 * box-office tab and clicks its trend button until the started intent carries trend_time, and both
 * tests build TrendActivity from that intent. The first test rebuilds seven daily totals by
 * summing per-movie takings and dividing by the server's unit. The second test picks a week range
 * by clicking rows in CalendarSelectActivity, then feeds the calendar's result back to the trend
 * screen. tearDown destroys the shell and clears Constants.currentTag.
 */
package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.fragment.TabBoxOfficeFragment;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.widgets.BoxOfficeCalendar.CalendarSelectActivity;
import com.dravenix.pro.widgets.LegendLineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.charting.data.Entry;
import com.library.charting.interfaces.datasets.ILineDataSet;
import com.pridevik.managers.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/** Box-office trend: opened from the box-office tab, the chart plots each day's figures of all movies added up. */
@RunWith(RobolectricTestRunner.class)
public class TrendActivityTest {


    private static JsonElement server(String pathAndQuery) {
        // Returns the data member of one API answer; any network or parse failure becomes an
        // AssertionError, so the test fails at this call.
        try (InputStreamReader in = new InputStreamReader(new URL("http://api2.boxoffice.example/" + pathAndQuery).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Null until trendIntent runs, which is why tearDown checks it.
     */
    private org.robolectric.android.controller.ActivityController<SlidingMenuActivity> controller;

    @After
    public void tearDown() {
        // Closing the main screen closes the box-office tab and its realtime socket.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Constants.currentTag = null;
    }

    /** Clicks the box-office tab's trend button, as the program starts it; returns the trend screen's intent. */
    private Intent trendIntent() {
        PrefsManager.getInstance().putString("TAB", "tab_boxoffice");
        controller = Robolectric.buildActivity(SlidingMenuActivity.class).setup();
        final SlidingMenuActivity main = controller.get();
        waitFor("box-office tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TabBoxOfficeFragment);
        // Each poll repeats the click and succeeds only once the next started intent carries
        // trend_time, the date the tab gets from the server.
        waitFor("today's date from the server", () -> {
            // The menu has an "analysis" item too, so the button is looked up in the tab's own view.
            main.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.analysis).performClick();
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.hasExtra("trend_time");
        });
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent is checked to target TrendActivity before the tests build that screen from
        // it.
        assertEquals(TrendActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theChartPlotsTheSummedDailyFigures() {
        Intent intent = trendIntent();
        TrendActivity trend = Robolectric.buildActivity(TrendActivity.class, intent).setup().get();
        final LegendLineChart chart = (LegendLineChart) trend.findViewById(R.id.legendLineChart);
        // Seven entries means one point for each day of the week ending at trend_time.
        waitFor("trend chart", () -> chart.getLineChart().getData() != null && chart.getLineChart().getData().getEntryCount() == 7);

        SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd");
        Calendar day = Calendar.getInstance();
        // trend_time minus six days of 86,400,000 ms gives the first of seven days; for example, a
        // trend_time on the 20th of a month makes first the 14th.
        day.setTimeInMillis(intent.getLongExtra("trend_time", 0) - 6 * 86400000L);
        String first = ymd.format(day.getTime());
        day.setTimeInMillis(intent.getLongExtra("trend_time", 0));
        // The chart plots takings divided by this unitValue, so the expected y for a day is sum /
        // unit.
        long unit = server("boxoffice/dailySummaryList.api?startDate=" + first + "&endDate=" + ymd.format(day.getTime())).getAsJsonObject()
                .getAsJsonObject("coordinate").getAsJsonObject("rmbCoordinate").get("unitValue").getAsLong();
        ILineDataSet points = chart.getLineChart().getData().getDataSetByIndex(0);
        // day starts at trend_time and moves back one day per loop, so loop i matches the point at
        // x = i.
        for (int i = 0; i < 7; i++, day.add(Calendar.DATE, -1)) {
            long sum = 0;
            // Asks for up to 100 movies in one page; if data is not an object, the day has no
            // ranking and sum stays 0.
            JsonElement ranking = server("boxoffice/dailyMovieRanking.api?pageIndex=1&pageSize=100&date=" + ymd.format(day.getTime()));
            if (ranking.isJsonObject()) {
                for (JsonElement e : ranking.getAsJsonObject().getAsJsonArray("items")) {
                    sum += ((JsonObject) e).get("revRmb").getAsLong();
                }
            }
            // The newest day is plotted at x = 0.
            Entry point = null;
            // The point is found by its x value rather than its index, so the order of the data
            // set does not matter.
            for (int k = 0; k < points.getEntryCount(); k++) {
                if (points.getEntryForIndex(k).getX() == i) {
                    point = points.getEntryForIndex(k);
                }
            }
            // Today's takings still grow while the test runs.
            assertEquals(sum / (double) unit, point.getY(), sum / (double) unit * (i == 0 ? 1e-2 : 1e-5) + 1e-3);
        }
    }

    /** The calendar's week list with all its rows laid out (null before it is shown). */
    private static RecyclerView weekList(CalendarSelectActivity calendar) {
        RecyclerView list = calendar.findViewById(R.id.month_recycle);
        if (list != null) {
            // A height of 20000 px lets the RecyclerView create a row for every week, since it
            // only builds rows for the space it has.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        return list;
    }

    /** The calendar's week row showing this text. */
    private static View weekRow(CalendarSelectActivity calendar, String dtShow) {
        RecyclerView list = weekList(calendar);
        // Returns the row itself so the caller can click it; the result is also null while the
        // list is not yet shown, which the waitFor below relies on.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView week = list.getChildAt(i).findViewById(R.id.tv_left);
            if (week != null && week.getText().toString().equals(dtShow)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aWeekRangePickedByClicksIsPlotted() {
        // The last week of last year and the week five before it (in the report 17-23 Nov and 22-28 Dec 2025).
        JsonArray years = server("calendar/control/params.api").getAsJsonObject().getAsJsonArray("weeklyList");
        // The newest year in weeklyList is found first, and the weeks are then taken from the year
        // before it.
        int lastYear = 0;
        for (JsonElement y : years) {
            lastYear = Math.max(lastYear, y.getAsJsonObject().get("year").getAsInt());
        }
        // Keyed by week number in a TreeMap, so firstKey and lastKey give that year's first and
        // last weeks.
        TreeMap<Integer, String> weeks = new TreeMap<>();
        for (JsonElement y : years) {
            if (y.getAsJsonObject().get("year").getAsInt() == lastYear - 1) {
                for (JsonElement w : y.getAsJsonObject().getAsJsonArray("data")) {
                    weeks.put(w.getAsJsonObject().get("week").getAsInt(), w.getAsJsonObject().get("dtShow").getAsString());
                }
            }
        }
        // from is five weeks before the last week but never before the first; for example, weeks 1
        // to 52 give to = 52 and from = 47, a six-week range.
        int to = weeks.lastKey(), from = Math.max(weeks.firstKey(), to - 5);

        TrendActivity trend = Robolectric.buildActivity(TrendActivity.class, trendIntent()).setup().get();
        trend.findViewById(R.id.date_type).performClick();
        // The date-type button starts the calendar, and its intent is kept so the result can be
        // routed back later.
        Intent pick = shadowOf(trend).getNextStartedActivity();
        CalendarSelectActivity calendar = Robolectric.buildActivity(CalendarSelectActivity.class, pick).setup().get();
        // The calendar's period fragment appears once its data loads; only then does the weekly
        // tab exist to click.
        waitFor("calendar periods", () -> calendar.getSupportFragmentManager().findFragmentById(R.id.calendar_content) != null);
        calendar.findViewById(R.id.tv_weekly).performClick();
        waitFor("week list", () -> weekRow(calendar, weeks.get(from)) != null);
        // Two clicks pick a range: the first sets its start and the second its end.
        weekRow(calendar, weeks.get(from)).performClick();
        weekRow(calendar, weeks.get(to)).performClick();

        // Exactly the weeks of the range are highlighted.
        Set<String> marked = new TreeSet<>();
        RecyclerView list = weekList(calendar);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView week = list.getChildAt(i).findViewById(R.id.tv_left);
            // Selected weeks are told apart by the text colour color_005497.
            if (week != null && week.getCurrentTextColor() == ContextCompat.getColor(calendar, R.color.color_005497)) {
                marked.add(week.getText().toString());
            }
        }
        // subMap(from, to + 1) includes both ends, giving six week labels for 47 to 52 in the
        // example above.
        assertEquals(new TreeSet<>(weeks.subMap(from, to + 1).values()), marked);
        // The summary is number_week filled with the count of weeks, 6 in that example.
        assertEquals(String.format(calendar.getString(R.string.number_week), to - from + 1),
                ((TextView) calendar.findViewById(R.id.tv_show_select_time)).getText().toString());

        calendar.findViewById(R.id.tv_done).performClick();
        // tv_done sets the calendar's result, and receiveResult hands it to the trend screen as
        // the system would.
        shadowOf(trend).receiveResult(pick, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        LegendLineChart chart = (LegendLineChart) trend.findViewById(R.id.legendLineChart);
        // The chart must show one point for each chosen week.
        waitFor("weekly trend", () -> chart.getLineChart().getData() != null && chart.getLineChart().getData().getEntryCount() == to - from + 1);
    }
}
