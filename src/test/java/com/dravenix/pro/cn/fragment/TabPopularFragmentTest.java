/*
 * Opens the main screen, switches to the hot-list tab and waits for film names in its chart. It
 * then clicks the search icon and checks that one of the activities started is the search page. A
 * leftover loading dialog is cleared before each test.
 */
package com.dravenix.pro.cn.fragment;

import static com.dravenix.pro.cn.StandInServer.texts;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;
import com.dravenix.pro.cn.activity.SearchActivity;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hot-list tab of the main screen shows the film chart; its search icon opens the search page. */
@RunWith(RobolectricTestRunner.class)
public class TabPopularFragmentTest {

    @Before
    public void forgetLeftovers() {
        // Runs before each test so a loading dialog from an earlier test does not affect this one.
        StandInServer.forgetLoadingDialog();
    }

    @Test
    public void hotListTabShowsTheFilmChartAndSearchOpensTheSearchPage() {
        SlidingMenuActivity main = Robolectric.buildActivity(SlidingMenuActivity.class).setup().get();
        main.findViewById(R.id.hot_list).performClick();
        // The list view may not exist right after the click, so the wait checks for it before
        // reading film names from it.
        waitFor("film chart", () -> main.findViewById(R.id.recycler_view) != null
                && !texts((ViewGroup) main.findViewById(R.id.recycler_view), R.id.tv_film_name).isEmpty());

        main.findViewById(R.id.iv_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started earlier; the started-activity queue is drained
        // until the search page is found or the queue is empty.
        while (next != null && !SearchActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        // When no search-page intent was found the compared value is null and the assert fails.
        assertEquals(SearchActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
