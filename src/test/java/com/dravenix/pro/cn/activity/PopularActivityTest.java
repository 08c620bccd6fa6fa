/*
 * Checks the popularity charts: the film tab opens first, chosen by the "TAB" extra, and its first
 * two rows rank 1 and 2. Switching the tab host to the people tab must show people ranked from 1.
 * Scrolling that list to its end must then load a second page. The list helper looks the view up
 * again each time, because the tab switch can replace the list shown.
 */
package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.texts;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;
import com.library.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Popularity charts of films and people, ranked and paged. */
@RunWith(RobolectricTestRunner.class)
public class PopularActivityTest {

    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    /**
     * Returns the list of the current tab, or null while none is inflated, which the waits guard
     * against.
     */
    private static XRecyclerView list(PopularActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void filmChartIsRankedAndThePeopleChartIsRankedAndPaged() {
        Intent intent = new Intent().putExtra("TAB", "tab_popular_film");
        PopularActivity activity = Robolectric.buildActivity(PopularActivity.class, intent).setup().get();
        waitFor("film rows", () -> list(activity) != null && !texts(list(activity), R.id.tv_film_name).isEmpty());
        List<String> ranks = texts(list(activity), R.id.tv_film_rank);
        // Ranks are checked with endsWith, so any prefix in the rank text does not matter; the
        // message lists every rank.
        assertTrue(ranks.toString(), ranks.get(0).endsWith("1") && ranks.get(1).endsWith("2"));

        FragmentTabHost tabs = activity.findViewById(android.R.id.tabhost);
        // Switches by tag, the same value the "TAB" extra used to pick the film tab.
        tabs.setCurrentTabByTag("tab_popular_person");
        waitFor("people rows", () -> list(activity) != null && !texts(list(activity), R.id.tv_filmer_name).isEmpty());
        List<String> personRanks = texts(list(activity), R.id.tv_film_rank);
        assertTrue(personRanks.toString(), personRanks.get(0).endsWith("1"));

        XRecyclerView people = list(activity);
        int firstPage = people.getAdapter().getItemCount();
        // scrollToPosition jumps without reporting a scroll state, so the idle callback is invoked
        // by hand below to start the next page's load.
        people.scrollToPosition(firstPage - 1);
        // One row of slack below the last index, so a last row that is only partly shown still
        // counts as reaching the end.
        waitFor("scrolled to the end", () -> ((LinearLayoutManager) people.getLayoutManager()).findLastVisibleItemPosition() >= firstPage - 2);
        people.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page has arrived when the adapter holds more rows than the first page did.
        waitFor("second page", () -> people.getAdapter().getItemCount() > firstPage);
    }
}
