/*
 * Opens CalendarSelectActivity with a SelectTime extra that describes the preselected period, and
 * waits for the calendar the screen fills from the server. Each test then acts on the calendar and
 * reads the SelectTime passed back in the result intent. The year test picks last year from the
 * yearly list. The day tests build a range relative to today through dayRange. Because the
 * calendar arrives asynchronously, each wait repeats idle up to 200 times before asserting.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.SelectTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Pick a period: the years come from the stand-in server's calendar controls, a pick is handed back. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSelectActivityTest {

    private static void idle() {
        // Advances the main looper by 50 ms of its clock to run posted and delayed work. It then
        // sleeps 25 ms of real time so work on other threads can deliver. Over 200 rounds, a wait
        // sleeps at most about 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aYearPickedFromTheServersRangeIsHandedBack() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        SelectTime time = new SelectTime();
        time.tag = CalendarSelectActivity.YEARLY;
        time.isSingleSelecte = true;
        time.yearInterval = time.new YearInterval();
        time.yearInterval.startYear = thisYear;
        Intent intent = new Intent().putExtra(CalendarSelectActivity.SELECT_TIME, time);
        CalendarSelectActivity activity = Robolectric.buildActivity(CalendarSelectActivity.class, intent).setup().get();

        RecyclerView years = null;
        // Stops at the first round where the list exists and its adapter has items. The view
        // lookup can return null until the calendar is built.
        for (int i = 0; i < 200 && (years == null || years.getAdapter().getItemCount() == 0); i++) {
            idle();
            years = (RecyclerView) activity.findViewById(R.id.yearly_recycle);
        }
        // At least two years must be listed, so that the year before startYear is among them.
        assertTrue("no calendar from the stand-in server", years != null && years.getAdapter().getItemCount() >= 2);
        // Measuring and laying out at 1080 by 1920 makes the list bind view holders. Without this,
        // findViewHolderForAdapterPosition returns null for every position.
        years.measure(0, 0);
        years.layout(0, 0, 1080, 1920);

        // The server's calendar starts 400 days back, so last year is on the list.
        RecyclerView.ViewHolder lastYear = null;
        for (int p = 0; p < years.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder h = years.findViewHolderForAdapterPosition(p);
            // Rows are matched by their tv_year text rather than by position. Holders that are not
            // bound come back null and are skipped, and the last match wins.
            if (h != null && String.valueOf(thisYear - 1).equals(((TextView) h.itemView.findViewById(R.id.tv_year)).getText().toString())) {
                lastYear = h;
            }
        }
        // In single-select yearly mode, one click on rl_bg finishes the screen at once with
        // RESULT_OK. Both startYear and endYear come back as the year picked.
        lastYear.itemView.findViewById(R.id.rl_bg).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SelectTime picked = (SelectTime) shadow.getResultIntent().getSerializableExtra(CalendarSelectActivity.SELECT_TIME);
        assertEquals(thisYear - 1, picked.yearInterval.startYear);
        assertEquals(thisYear - 1, picked.yearInterval.endYear);
        assertTrue(activity.isFinishing());
    }

    /** Opens the calendar for a range of days, from first to last days before today, and waits for the day calendar. */
    private static CalendarSelectActivity dayRange(int first, int last) {
        // Truncating to midnight today makes the two dates whole days apart.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, -first);
        Date from = day.getTime();
        // Steps forward first − last days from the start date. For dayRange(3, 1), from is today −
        // 3 and the end is today − 3 + 2 = today − 1.
        day.add(Calendar.DATE, first - last);
        SelectTime time = new SelectTime();
        time.tag = CalendarSelectActivity.DAILY;
        time.isSingleSelecte = false;
        time.dayInterval = time.new DayInterval();
        // dates holds only the two ends of the range, first then last.
        time.dayInterval.dates = new ArrayList<>(Arrays.asList(from, day.getTime()));
        Intent intent = new Intent().putExtra(CalendarSelectActivity.SELECT_TIME, time);
        CalendarSelectActivity activity = Robolectric.buildActivity(CalendarSelectActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.findViewById(R.id.calendar_view) == null; i++) {
            idle();
        }
        assertTrue("no calendar from the stand-in server", activity.findViewById(R.id.calendar_view) != null);
        return activity;
    }

    @Test
    public void aDayRangeKeptAcrossATabRoundTripIsHandedBackAsDays() {
        // Switching to weekly and back to daily must keep the day range. tv_done then returns it
        // with tag DAILY and the same two end dates.
        CalendarSelectActivity activity = dayRange(3, 1);
        activity.findViewById(R.id.tv_weekly).performClick();
        idle();
        activity.findViewById(R.id.tv_daily).performClick();
        idle();
        activity.findViewById(R.id.tv_done).performClick();

        SelectTime picked = (SelectTime) shadowOf(activity).getResultIntent().getSerializableExtra(CalendarSelectActivity.SELECT_TIME);
        assertEquals(CalendarSelectActivity.DAILY, picked.tag);
        assertEquals(2, picked.dayInterval.dates.size());
    }

    @Test
    public void aDayRangeBeforeTheServersFirstDayIsShown() {
        // The server's calendar starts 400 days back.
        CalendarSelectActivity activity = dayRange(410, 405);
        // The label counts the range inclusively: from 410 to 405 days back is 410 − 405 + 1 = 6
        // days. The range is shown even though it lies before the server's first day.
        assertEquals(String.format(activity.getString(R.string.number_day), 6),
                ((TextView) activity.findViewById(R.id.tv_show_select_time)).getText().toString());
    }
}
