/*
 * Opens the main screen on the release-calendar tab and checks its month list against the server's
 * release data for the month shown in the title. The count in the list, the total text and each
 * visible title must agree with the server. The static waitFor here is the polling helper that the
 * news and ticket-promotion tests also import.
 */
package com.dravenix.pro.cn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pridevik.managers.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The release calendar lists the movies released in the month it shows. */
@RunWith(RobolectricTestRunner.class)
public class TabCalendarFragmentTest {

    /**
     * Up to 200 rounds, each advancing the main looper by 50 ms of clock time and sleeping 25 ms
     * of real time; it returns silently on timeout, so the caller's asserts report the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    /** Titles of the movies the stand-in server releases in month yyyyMM. */
    private static List<String> releasedIn(String month) throws Exception {
        // targetDate is the month as yyyyMM.
        URL url = new URL("http://api2.boxoffice.example/calendar/movies/details.api?targetDate=" + month);
        List<String> titles = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // The answer groups movies by day under "dataDetail", each with a "dailyList"; every
            // title of every day is collected in order, duplicates included.
            for (JsonElement day : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("dataDetail")) {
                for (JsonElement movie : day.getAsJsonObject().getAsJsonArray("dailyList")) {
                    titles.add(movie.getAsJsonObject().get("movieTitle").getAsString());
                }
            }
        }
        return titles;
    }

    @Test
    public void aMonthListsTheMoviesReleasedInIt() throws Exception {
        PrefsManager.getInstance().putString("TAB", "tab_calendar");
        SlidingMenuActivity activity = Robolectric.setupActivity(SlidingMenuActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        TextView total = activity.findViewById(R.id.tv_calendar_total);
        // Waits for an adapter, at least one item and at least one laid-out row, since the title
        // checks below read the laid-out rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // Keeps only the digits of the title, which are used as the yyyyMM month for the server
        // query.
        String month = ((TextView) activity.findViewById(R.id.tv_title_calendar)).getText().toString().replaceAll("\\D", "");
        List<String> released = releasedIn(month);
        assertEquals(released.size(), list.getAdapter().getItemCount());
        // The total text is the movie count followed by the calendar_part string.
        assertEquals(released.size() + activity.getString(R.string.calendar_part), total.getText().toString());
        // Only rows that are laid out are checked; each shown title must be among the month's
        // releases.
        for (int i = 0; i < list.getChildCount(); i++) {
            String shown = ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_calendar_name)).getText().toString();
            assertTrue(shown, released.contains(shown));
        }
    }
}
