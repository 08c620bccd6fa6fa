/*
 * Opens a movie's detail screen and checks its box-office analysis list in its daily, city and
 * cinema views. The first test switches from daily to city figures and follows the "scan all" link
 * into the full city table. The second checks that cinema names get a smaller text size as they
 * get longer. Each test signs out first, and a leftover loading dialog is cleared before each
 * test.
 */
package com.dravenix.pro.cn.fragment;

import static com.dravenix.pro.cn.StandInServer.signOut;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;
import com.dravenix.pro.cn.activity.MovieBoxOfficeDetailActivity;
import com.dravenix.pro.cn.activity.MovieDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** One movie's box office by day and by city inside its detail, then the full city table. */
@RunWith(RobolectricTestRunner.class)
public class TicketOfficeAnalysisFragmentTest {

    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.ticket_office_analysis_list_view);
        // Returns 0 while the list or its adapter is missing, so waits can poll before the screen
        // is laid out.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void dailyThenCityFiguresShowAndScanAllOpensTheCityTable() {
        // Both tests start signed out.
        signOut();
        Intent intent = new Intent().putExtra("movie_id", 10001);
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();

        // More than one row is required, so a list holding a single row does not end the wait.
        waitFor("daily rows", () -> rows(detail) > 1);
        TextView total = detail.findViewById(R.id.tv_total_gross_rmb);
        waitFor("total gross", () -> total.getText().length() > 0);
        // A bare dash fails the test, so the total must be an actual figure.
        assertFalse("-".contentEquals(total.getText()));

        detail.findViewById(R.id.tv_ticket_office_analysis_city).performClick();
        // The city view is known to be shown once the heading text equals the city-spread string;
        // the rows are only counted after that.
        waitFor("city heading", () -> detail.findViewById(R.id.tv_type_name) != null
                && detail.getString(R.string.tickets_office_analysis_city_spreat)
                .contentEquals(((TextView) detail.findViewById(R.id.tv_type_name)).getText()));
        waitFor("city rows", () -> rows(detail) > 1);

        detail.findViewById(R.id.scan_all).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MovieBoxOfficeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The table is opened in its city mode, as the "city" movie_boxoffice_tag extra shows.
        assertEquals("city", next.getStringExtra("movie_boxoffice_tag"));
        // The table activity is built from the intent the detail screen started.
        MovieBoxOfficeDetailActivity table = Robolectric.buildActivity(MovieBoxOfficeDetailActivity.class, next).setup().get();
        waitFor("full city table", () -> rows(table) > 1);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void cinemaNamesShrinkToTwelveNineOrEightSpWithTheirLength() {
        signOut();
        Intent intent = new Intent().putExtra("movie_id", 10001);
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        waitFor("daily rows", () -> rows(detail) > 1);
        detail.findViewById(R.id.tv_ticket_office_analysis_cinema).performClick();
        // Waits for at least two cinema rows and at least two non-empty names.
        waitFor("cinema rows", () -> rows(detail) > 1 && names(detail).size() > 1);

        float sp = detail.getResources().getDisplayMetrics().scaledDensity;
        for (TextView name : names(detail)) {
            int length = name.getText().toString().trim().length();
            // Fewer than 12 characters gives 12 sp, 12 to 16 gives 9 sp, and 17 or more gives 8
            // sp; e.g. a 14-character name expects 9 × 3 = 27 px, within 0.5 px.
            float expected = length < 12 ? 12 : length < 17 ? 9 : 8;
            assertEquals(name.getText().toString(), expected * sp, name.getTextSize(), 0.5f);
        }
    }

    /**
     * Collects the name views of the laid-out rows that have text, skipping rows without that
     * view.
     */
    private static List<TextView> names(Activity activity) {
        List<TextView> found = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.ticket_office_analysis_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_item_office_analysis_listView_threrat_sum2time);
            if (name != null && name.getText().length() > 0) {
                found.add(name);
            }
        }
        return found;
    }
}
