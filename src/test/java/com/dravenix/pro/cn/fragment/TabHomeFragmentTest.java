/*
 * Opens the main screen on its default page and checks that today's total gross and a three-entry
 * legend appear. It then clicks the box-office tile, takes the intent that click starts and
 * delivers it back to the same running activity with newIntent. After the looper runs, the content
 * slot must hold the box-office tab, and the controller then closes the activity.
 */
package com.dravenix.pro.cn.fragment;

import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/** The home page: today's figures from index/appTopPage, and a tile that opens its tab. */
@RunWith(RobolectricTestRunner.class)
public class TabHomeFragmentTest {

    @Test
    public void homeShowsTodayAndBoxOfficeTileOpensThatTab() throws Exception {
        ActivityController<SlidingMenuActivity> controller = Robolectric.buildActivity(SlidingMenuActivity.class).setup();
        SlidingMenuActivity activity = controller.get();
        TextView total = (TextView) activity.findViewById(R.id.tv_home_total_gross);
        // Polls for up to 200 rounds of 50 ms of looper time plus 25 ms of real sleep until the
        // total has text.
        for (int i = 0; i < 200 && total.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertFalse(total.getText().toString().isEmpty());
        // The pie's legend shows all three top films.
        RecyclerView legend = activity.findViewById(R.id.boxoffice_view).findViewById(R.id.recyclerView);
        // The legend list must lay out exactly three rows.
        waitFor("legend", () -> legend.getChildCount() == 3);

        activity.findViewById(R.id.home_boxoffice).performClick();
        // The tile does not switch tabs directly; it starts an intent whose TAB extra names the
        // target tab.
        Intent tile = shadowOf(activity).getNextStartedActivity();
        assertEquals("tab_boxoffice", tile.getStringExtra("TAB"));
        controller.newIntent(tile);  // the running main screen receives it (singleTask)
        // Runs the queued work from the new intent so the tab switch is done before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TabBoxOfficeFragment);
        // Closing the activity after the checks ends the test with the main screen destroyed.
        controller.pause().stop().destroy();
    }
}
