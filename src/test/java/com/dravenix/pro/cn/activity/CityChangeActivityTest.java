package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.pridevik.managers.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Change city: the list and the search come from the stand-in server; a pick is kept for the box office. */
@RunWith(RobolectricTestRunner.class)
public class CityChangeActivityTest {

    /**
     * The condition that waitFor polls; the lambdas below implement it.
     */
    interface Cond {
        boolean ok();
    }

    /**
     * Checks up to 200 times. Between checks it idles 50 ms of looper time and sleeps 25 ms of
     * real time so answers from the network thread can arrive. The final assert fails if the
     * condition never holds.
     */
    static void waitFor(Cond c) {
        for (int i = 0; i < 200 && !c.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from the stand-in server", c.ok());
    }

    private CityChangeActivity open() {
        Intent intent = new Intent().putExtra("loc_city_name", "全国");
        return Robolectric.buildActivity(CityChangeActivity.class, intent).setup().get();
    }

    @Test
    public void pickingACityOfTheListSavesItAndReturns() {
        CityChangeActivity activity = open();
        final ListView list = (ListView) activity.findViewById(R.id.city_list);
        // More than one row is needed, because row 0 alone is only the header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);

        // Row 1 is the hot-city group (row 0 is the header).
        View row = list.getAdapter().getView(1, null, list);
        TextView group = (TextView) row.findViewById(R.id.city_group_name);
        assertEquals("热门城市", group.getText().toString());
        GridView grid = (GridView) row.findViewById(R.id.city_group_grid);
        ListAdapter cities = grid.getAdapter();
        // The grid item's string form is what the activity is expected to save as the city name.
        String second = String.valueOf(cities.getItem(1));
        // Runs the grid's item listener with position 1 and id 1, as a tap on that cell would.
        grid.performItemClick(cities.getView(1, null, grid), 1, 1);

        assertEquals(second, PrefsManager.getInstance().getString("loc_city_name"));
        assertEquals("2", PrefsManager.getInstance().getString("loc_city_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchListsMatchingCitiesAndSaysWhenNoneMatch() {
        CityChangeActivity activity = open();
        final ListView results = (ListView) activity.findViewById(R.id.search_list);
        EditText input = (EditText) activity.findViewById(R.id.search_content);
        // Setting the text fires the search; its results are awaited next.
        input.setText("州");
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        // Every result row must contain the typed character. Rows are checked through adapter
        // views, so rows not on screen count too.
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            View item = results.getAdapter().getView(i, null, results);
            assertTrue(((TextView) item.findViewById(R.id.city_name)).getText().toString().contains("州"));
        }

        final TextView noMatch = (TextView) activity.findViewById(R.id.no_info_tv);
        // No city contains this text, so the list should empty and the no-match message should
        // appear.
        input.setText("没有这个城市");
        waitFor(() -> noMatch.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.find_no_match_city), noMatch.getText().toString());
    }
}
