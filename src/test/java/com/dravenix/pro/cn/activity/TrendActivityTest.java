package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.fragment.TabBoxOfficeFragment;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.widgets.LegendLineChart;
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

/** Job 9, box-office trend: opened from the box-office tab, the chart plots each day's figures of all movies added up. */
@RunWith(RobolectricTestRunner.class)
public class TrendActivityTest {


    private static JsonElement server(String pathAndQuery) {
        try (InputStreamReader in = new InputStreamReader(new URL("http://api2.boxoffice.example/" + pathAndQuery).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private org.robolectric.android.controller.ActivityController<SlidingMenuActivity> controller;

    @After
    public void tearDown() {
        // Closing the main screen closes the box-office tab and its realtime socket.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Constants.currentTag = null;
    }

    @Test
    public void theChartPlotsTheSummedDailyFigures() {
        PrefsManager.getInstance().putString("TAB", "tab_boxoffice");
        controller = Robolectric.buildActivity(SlidingMenuActivity.class).setup();
        final SlidingMenuActivity main = controller.get();
        waitFor("box-office tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TabBoxOfficeFragment);
        waitFor("today's date from the server", () -> {
            // The menu has an "analysis" item too, so the button is looked up in the tab's own view.
            main.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.analysis).performClick();
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.hasExtra("trend_time");
        });
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), intent.getComponent().getClassName());

        TrendActivity trend = Robolectric.buildActivity(TrendActivity.class, intent).setup().get();
        final LegendLineChart chart = (LegendLineChart) trend.findViewById(R.id.legendLineChart);
        waitFor("trend chart", () -> chart.getLineChart().getData() != null && chart.getLineChart().getData().getEntryCount() == 7);

        SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd");
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(intent.getLongExtra("trend_time", 0) - 6 * 86400000L);
        String first = ymd.format(day.getTime());
        day.setTimeInMillis(intent.getLongExtra("trend_time", 0));
        long unit = server("boxoffice/dailySummaryList.api?startDate=" + first + "&endDate=" + ymd.format(day.getTime())).getAsJsonObject()
                .getAsJsonObject("coordinate").getAsJsonObject("rmbCoordinate").get("unitValue").getAsLong();
        ILineDataSet points = chart.getLineChart().getData().getDataSetByIndex(0);
        for (int i = 0; i < 7; i++, day.add(Calendar.DATE, -1)) {
            long sum = 0;
            JsonElement ranking = server("boxoffice/dailyMovieRanking.api?pageIndex=1&pageSize=100&date=" + ymd.format(day.getTime()));
            if (ranking.isJsonObject()) {
                for (JsonElement e : ranking.getAsJsonObject().getAsJsonArray("items")) {
                    sum += ((JsonObject) e).get("revRmb").getAsLong();
                }
            }
            // The newest day is plotted at x = 0.
            Entry point = null;
            for (int k = 0; k < points.getEntryCount(); k++) {
                if (points.getEntryForIndex(k).getX() == i) {
                    point = points.getEntryForIndex(k);
                }
            }
            // Today's takings still grow while the test runs.
            assertEquals(sum / (double) unit, point.getY(), sum / (double) unit * (i == 0 ? 1e-2 : 1e-5) + 1e-3);
        }
    }
}
