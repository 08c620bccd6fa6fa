/*
 * Opens the main screen on the news tab and checks that the list loads more rows when scrolled to
 * its end. The test waits for the tab's first child page and its list to fill, then records the
 * row count. It then scrolls to the last row and reports an idle scroll, and expects exactly 20
 * more rows. The polling wait is shared from the calendar test and advances the main looper
 * between checks.
 */
package com.dravenix.pro.cn.fragment;

import static com.dravenix.pro.cn.fragment.TabCalendarFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.library.xrecyclerview.XRecyclerView;
import com.pridevik.managers.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A news tab shows the newest page and pages on to older news at its end. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Test
    public void aNewsTabPagesOn() throws Exception {
        PrefsManager.getInstance().putString("TAB", "tab_news");
        SlidingMenuActivity activity = Robolectric.setupActivity(SlidingMenuActivity.class);
        NewsListFragment news = (NewsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Child pages are added after the tab starts, so the first one is only read once the child
        // fragment list is non-empty.
        waitFor(() -> !news.getChildFragmentManager().getFragments().isEmpty());
        NewsFragmentItem all = (NewsFragmentItem) news.getChildFragmentManager().getFragments().get(0);
        XRecyclerView list = all.getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> rows = list.getAdapter();
        // Whatever count the list holds once it reaches 21 rows becomes the first-page size used
        // below.
        waitFor(() -> rows.getItemCount() >= 21);
        int firstPage = rows.getItemCount();

        list.scrollToPosition(firstPage - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The list only sees the scroll as finished after this idle state, and the next page is
        // requested then; idling the looper first lets the scroll to the last row take effect.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> rows.getItemCount() > firstPage);
        // One more page adds exactly 20 rows, so a first page of 21 rows must grow to 41.
        assertEquals(firstPage + 20, rows.getItemCount());
    }
}
