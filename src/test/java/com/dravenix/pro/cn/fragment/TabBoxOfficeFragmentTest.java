/*
 * Drives the box-office tab of the main screen and checks its rankings against answers fetched
 * directly from the test server. Each test opens the tab through openTab, which sets the start tab
 * in preferences and waits for a first ranking. It then feeds a period or city choice through the
 * tab's onActivityResult and compares the adapter's movie ids and figures with the server's data.
 * The activity controller and the static page addresses in Constants are shared state that
 * tearDown resets after every test.
 */
package com.dravenix.pro.cn.fragment;

import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.CalendarBean;
import com.dravenix.pro.bean.SelectTime;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.cn.adapter.FilmRankAdapter;
import com.dravenix.pro.cn.viewbean.FilmRankBean;
import com.dravenix.pro.constant.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The box-office ranking (realtime) and the city change, through the box-office tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TabBoxOfficeFragmentTest {
    /**
     * Kept so tearDown can close the main screen a test opened; it stays null for a test that
     * never opens one.
     */
    private org.robolectric.android.controller.ActivityController<SlidingMenuActivity> controller;
    private SlidingMenuActivity activity;
    private TabBoxOfficeFragment tab;


    /** The data of an answer of the stand-in server (the test JVM reaches it through the hosts file). */
    static JsonElement server(String pathAndQuery) {
        // Any failure to reach or parse the server becomes an AssertionError, which fails the
        // calling test directly.
        try (InputStreamReader in = new InputStreamReader(new URL("http://api2.boxoffice.example/" + pathAndQuery).openStream(), StandardCharsets.UTF_8)) {
            // Only the answer's "data" member is returned, so callers index into it without the
            // outer wrapper.
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Collects the movieId of each entry in the ranking's "items" array, in the server's order, so
     * it can be compared with the order on screen.
     */
    static List<Integer> ids(JsonElement ranking) {
        List<Integer> r = new ArrayList<>();
        for (JsonElement e : ranking.getAsJsonObject().getAsJsonArray("items")) {
            r.add(e.getAsJsonObject().get("movieId").getAsInt());
        }
        return r;
    }

    @After
    public void tearDown() {
        // Closing the main screen closes the tab and its realtime socket, so no push reaches a later test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // These static values outlive the activity, and the service-page test checks that they are
        // filled, so they are cleared to keep one test's values out of the next.
        Constants.currentTag = null;
        Constants.showtimeUrl = null;
        Constants.ticketCompareUrl = null;
        Constants.serviceUrl = null;
    }

    private void openTab() {
        PrefsManager.getInstance().putString("TAB", "tab_boxoffice");
        controller = Robolectric.buildActivity(SlidingMenuActivity.class).setup();
        activity = controller.get();
        // The tab fragment is attached after setup returns, so the content slot is polled until it
        // holds the box-office tab.
        waitFor("box-office tab", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TabBoxOfficeFragment);
        tab = (TabBoxOfficeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The first ranking must be shown before a test clears or replaces it; otherwise a late
        // first load could be mistaken for the test's own reload.
        waitFor("first ranking", () -> shownIds().size() > 0);
    }

    private FilmRankAdapter adapter() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.film_box_recycler);
        // Null while the list is not yet inflated, which lets shownIds poll safely before layout.
        return list == null ? null : (FilmRankAdapter) list.getAdapter();
    }

    private List<Integer> shownIds() {
        List<Integer> r = new ArrayList<>();
        if (adapter() != null) {
            for (FilmRankBean b : adapter().getMovieList()) {
                r.add(b.getMovieId());
            }
        }
        return r;
    }

    private void pick(SelectTime time) {
        android.content.Intent data = new android.content.Intent().putExtra("select_time", time);
        // Emptying the list first makes the wait below end only when the newly chosen period's
        // ranking has arrived.
        adapter().clearMyAndAll();
        // Request code 100 with the "select_time" extra is how the tab receives a period choice
        // here.
        tab.onActivityResult(100, Activity.RESULT_OK, data);
        waitFor("ranking of the picked period", () -> shownIds().size() > 0);
    }

    private static String ymd(Date d) {
        // Formats in the JVM's default time zone, as yyyyMMdd.
        return new SimpleDateFormat("yyyyMMdd").format(d);
    }

    @Test
    public void aChosenDayListsTheMoviesInTheOrderOfTheirFigures() {
        openTab();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -3);
        SelectTime time = new SelectTime();
        // Tag 1 with a single date in dayInterval chooses one day, here three days ago.
        time.tag = 1;
        time.dayInterval = time.new DayInterval();
        time.dayInterval.dates = Collections.singletonList(day.getTime());
        pick(time);

        JsonElement answer = server("boxoffice/dailyMovieRanking.api?date=" + ymd(day.getTime()) + "&pageIndex=1&pageSize=10");
        List<Integer> shown = shownIds();
        // Only as many ids as the screen shows are compared, so a shorter first page still passes;
        // the order must match the server's ranking exactly.
        assertEquals(ids(answer).subList(0, shown.size()), shown);
        // Each shown gross must be no larger than the one before it, i.e. the list is in
        // descending order of figures.
        long last = Long.MAX_VALUE;
        for (FilmRankBean b : adapter().getMovieList()) {
            assertTrue(b.getRealGrossValue() <= last);
            last = b.getRealGrossValue();
        }
    }

    @Test
    public void weekMonthAndYearSumTheDays() {
        openTab();
        JsonObject calendar = server("calendar/control/params.api").getAsJsonObject();
        JsonArray years = calendar.getAsJsonArray("weeklyList");
        // Years and their weeks come newest first.
        JsonObject lastYearWeeks = years.get(0).getAsJsonObject();
        JsonArray weeks = lastYearWeeks.getAsJsonArray("data");
        // Takes the third week of the newest year, or its last week when the year has fewer than
        // three.
        JsonObject week = weeks.get(Math.min(2, weeks.size() - 1)).getAsJsonObject();

        SelectTime time = new SelectTime();
        // Tag 3 with a start week chooses a week ranking.
        time.tag = 3;
        time.weekInterval = time.new WeekInterval();
        time.weekInterval.startWeek = new CalendarBean();
        time.weekInterval.startWeek.year = lastYearWeeks.get("year").getAsInt();
        time.weekInterval.startWeek.week = week.get("week").getAsInt();
        pick(time);

        // The week's order is the order of the seven days' figures added up.
        Map<Integer, Long> sums = new HashMap<>();
        int start = week.get("startDate").getAsInt();
        Calendar d = Calendar.getInstance();
        // startDate is a yyyyMMdd integer: dividing by 10000 gives the year, by 100 then modulo
        // 100 the month (minus one, since Calendar months start at 0), and modulo 100 the day.
        d.set(start / 10000, start / 100 % 100 - 1, start % 100);
        for (int i = 0; i < 7; i++, d.add(Calendar.DATE, 1)) {
            // Page size 100 fetches each day's full list so every movie's revenue enters the
            // seven-day sum.
            for (JsonElement e : server("boxoffice/dailyMovieRanking.api?date=" + ymd(d.getTime()) + "&pageIndex=1&pageSize=100")
                    .getAsJsonObject().getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                sums.merge(it.get("movieId").getAsInt(), it.get("revRmb").getAsLong(), Long::sum);
            }
        }
        List<Integer> shown = shownIds();
        for (int i = 0; i < shown.size(); i++) {
            long v = sums.get(shown.get(i));
            // A difference of up to 7 is allowed, one unit for each of the seven summed days.
            assertTrue(Math.abs(v - adapter().getMovieList().get(i).getRealGrossValue()) <= 7);
            if (i > 0) {
                // The same allowance of 7 applies to the descending-order check against the
                // previous movie's sum.
                assertTrue(v <= sums.get(shown.get(i - 1)) + 7);
            }
        }

        Calendar now = Calendar.getInstance();
        SelectTime month = new SelectTime();
        // Tag 2 chooses a month; Calendar months start at 0, hence the +1 for the server's month.
        month.tag = 2;
        month.monthInterval = month.new MonthInterval();
        month.monthInterval.startMonth = new CalendarBean();
        month.monthInterval.startMonth.year = now.get(Calendar.YEAR);
        month.monthInterval.startMonth.month = now.get(Calendar.MONTH) + 1;
        pick(month);
        shown = shownIds();
        assertEquals(ids(server("boxoffice/monthlyMovieRanking.api?year=" + now.get(Calendar.YEAR) + "&month=" + (now.get(Calendar.MONTH) + 1)
                + "&pageIndex=1&pageSize=20")).subList(0, shown.size()), shown);

        SelectTime year = new SelectTime();
        // Tag 4 chooses a whole year, here the previous calendar year.
        year.tag = 4;
        year.yearInterval = year.new YearInterval();
        year.yearInterval.startYear = now.get(Calendar.YEAR) - 1;
        pick(year);
        shown = shownIds();
        assertEquals(ids(server("boxoffice/yearlyMovieRanking.api?year=" + (now.get(Calendar.YEAR) - 1) + "&pageIndex=1&pageSize=20")).subList(0, shown.size()), shown);
    }

    @Test
    public void aRealtimeEventUpdatesTheFiguresShown() {
        openTab();
        final TextView total = (TextView) activity.findViewById(R.id.realtime_gross_value);
        final TextView persons = (TextView) activity.findViewById(R.id.film_value);
        // A tag on the total marks that the first figures have loaded; clearing both texts
        // afterwards means any text that appears next came from a realtime push.
        waitFor("today's total", () -> total.getTag() != null);
        total.setText("");
        persons.setText("");

        // The stand-in pushes today's figures on the realtime channel every few seconds.
        for (int i = 0; i < 400 && total.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The stand-in's today is the day in GMT+8, whatever the test JVM's default zone.
        SimpleDateFormat serverDay = new SimpleDateFormat("yyyyMMdd");
        // Fixing the zone at GMT+8 keeps the requested date equal to the server's current day even
        // near midnight in another zone.
        serverDay.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        JsonObject today = server("boxoffice/dailyMovieRanking.api?date=" + serverDay.format(new Date()) + "&pageIndex=1&pageSize=1").getAsJsonObject();
        // Today's takings still grow between the push and this request.
        double pushed = Double.parseDouble(total.getText().toString());
        // The tolerance is 1% of the pushed value, e.g. a pushed 2000.0 may differ from the
        // fetched total by 20.0.
        assertEquals(Double.parseDouble(today.get("sumRevRmbShow1704").getAsString()), pushed, pushed * 0.01);
        assertTrue(persons.getText().length() > 0);
    }

    @Test
    public void aPollReloadsTodaysListAfterAllOfItIsShown() {
        openTab();
        // Today's few movies all fit the first page, so the list is complete before the poll.
        adapter().clearMyAndAll();
        tab.pollRealTimeFilmGross();
        waitFor("today's ranking again", () -> shownIds().size() > 0);
    }

    @Test
    public void aCityChangeReloadsForThatCity() {
        openTab();
        PrefsManager.getInstance().putString("loc_city_id", "2");
        PrefsManager.getInstance().putString("loc_city_name", "上海");
        adapter().clearMyAndAll();
        // Request code 101 with no data signals a city change; the tab reads the new city from the
        // preferences set just above.
        tab.onActivityResult(101, Activity.RESULT_OK, null);
        waitFor("the city's ranking", () -> shownIds().size() > 0);

        // A city shows the latest day with official figures (the server's govDate).
        String gov = server("common/getDate.api").getAsJsonObject().get("govDate").getAsString();
        List<Integer> shown = shownIds();
        // The city ranking is fetched for the govDate day with cityId=2 and compared id by id with
        // the shown prefix.
        assertEquals(ids(server("boxoffice/dailyMovieRanking.api?date=" + gov + "&cityId=2&pageIndex=1&pageSize=10")).subList(0, shown.size()), shown);
        long cityTop = server("boxoffice/dailyMovieRanking.api?date=" + gov + "&cityId=2&pageIndex=1&pageSize=1").getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().get("revRmb").getAsLong();
        long nationTop = server("boxoffice/dailyMovieRanking.api?date=" + gov + "&pageIndex=1&pageSize=1").getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().get("revRmb").getAsLong();
        // The top movie shown must carry the city's figure, which must be below the national top
        // figure, so the screen cannot be showing national data.
        assertEquals(cityTop, adapter().getMovieList().get(0).getRealGrossValue());
        assertTrue(cityTop < nationTop);
    }

    @Test
    public void anEmptyDayShowsTheEmptyView() {
        openTab();
        Calendar day = Calendar.getInstance();
        // A day five years back is expected to have no ranking data.
        day.add(Calendar.YEAR, -5);
        SelectTime time = new SelectTime();
        time.tag = 1;
        time.dayInterval = time.new DayInterval();
        time.dayInterval.dates = Collections.singletonList(day.getTime());
        // pick is not used because it waits for a non-empty list, which this case never produces.
        tab.onActivityResult(100, Activity.RESULT_OK, new android.content.Intent().putExtra("select_time", time));

        final View empty = activity.findViewById(R.id.loading_data_empty_layout_boxoffice);
        waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE);
        // Besides the empty view being visible, the adapter must hold no movies at all.
        assertEquals(0, adapter().getAllMovieCount());
    }

    @Test
    public void realtimeTicketCompareAndServiceOpenTheirPages() {
        PrefsManager.getInstance().putString("TAB", "tab_boxoffice");
        // The page addresses come from the startup configuration the start screen loads.
        final com.dravenix.pro.cn.activity.MainActivity start = Robolectric.setupActivity(com.dravenix.pro.cn.activity.MainActivity.class);
        waitFor("main screen", () -> shadowOf(start).peekNextStartedActivity() != null);
        // The main screen is built from the intent the start screen launched, so it starts as it
        // would after startup.
        controller = Robolectric.buildActivity(SlidingMenuActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        activity = controller.get();
        waitFor("box-office tab", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TabBoxOfficeFragment);
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();

        // The three arrays are parallel: clicking buttons[i] must start screens[i] with urls[i] as
        // its LOAD_URL extra.
        int[] buttons = {R.id.realtime, R.id.vs, R.id.customized};
        String[] screens = {com.dravenix.pro.cn.activity.RealTimeActivity.class.getName(),
                com.dravenix.pro.activity.GeneralActivity.class.getName(), com.dravenix.pro.activity.GeneralActivity.class.getName()};
        // Read after startup, so each address is the one loaded into Constants; each must be
        // non-null and begin with "http".
        String[] urls = {Constants.showtimeUrl, Constants.ticketCompareUrl, Constants.serviceUrl};
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getClassName());
            assertTrue(urls[i], urls[i] != null && urls[i].startsWith("http"));
            assertEquals(urls[i], next.getStringExtra("LOAD_URL"));
        }
    }
}
