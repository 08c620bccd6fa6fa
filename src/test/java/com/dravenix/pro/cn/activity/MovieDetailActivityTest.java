/*
 * Checks the movie detail screen and the three screens it opens: the information page, the cast
 * list and the production companies. Each tap is followed by building the started intent into its
 * own activity, because Robolectric only records launches. One test runs signed out and expects
 * the rating button to stay hidden, while share and compare remain visible. The other signs in as
 * a cinema user and expects the button to appear with the rating label. The open and text helpers
 * are package-visible so the grade and estimate tests can reuse them.
 */
package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.signInAsCinemaUser;
import static com.dravenix.pro.cn.StandInServer.signOut;
import static com.dravenix.pro.cn.StandInServer.texts;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A movie's detail, its credits and its information page; the rating button is for cinema users only. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {

    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    /**
     * Builds and fully sets up a detail screen for the given id, passed under the "movie_id"
     * extra; the data loads afterwards, so callers wait before reading views.
     */
    static MovieDetailActivity open(int movieId) {
        Intent intent = new Intent().putExtra("movie_id", movieId);
        return Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
    }

    /**
     * Reads a view's text as a String; the view must be a TextView or the cast fails.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void detailCreditsAndInformationShowAndTheRatingButtonStaysHiddenWhenSignedOut() {
        // Signs out explicitly, so the hidden rating button does not depend on the order in which
        // tests run.
        signOut();
        MovieDetailActivity detail = open(10001);
        waitFor("title", () -> "星河守望者".equals(text(detail, R.id.tv_movie_name)));
        ViewGroup directors = detail.findViewById(R.id.layout);
        waitFor("credits", () -> directors.getChildCount() > 0);
        assertTrue(text(detail, R.id.tv_movie_detail_type).length() > 0);
        // Signed out, the rating button is GONE, not merely invisible, while share and compare
        // stay visible.
        assertEquals(View.GONE, detail.findViewById(R.id.rating_and_boxoffice).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_share).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_compare).getVisibility());

        detail.findViewById(R.id.tv_movie_detail_more).performClick();
        // No wait is needed before reading the intent: the click starts the information page at
        // once, without a request.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), next.getComponent().getClassName());
        MovieInfoActivity info = Robolectric.buildActivity(MovieInfoActivity.class, next).setup().get();
        waitFor("plot summary", () -> text(info, R.id.tv_movie_info_intorduce).contains("星河守望者"));

        detail.findViewById(R.id.iv_more).performClick();
        // The cast screen loads its rows itself, so the wait below polls for at least one
        // character name.
        ActorListActivity cast = Robolectric.buildActivity(ActorListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewGroup people = cast.findViewById(R.id.ll_actor);
        waitFor("cast rows", () -> !texts(people, R.id.tv_character_name).isEmpty());

        detail.findViewById(R.id.production_company_layout).performClick();
        MovieMadePublishActivity companies = Robolectric.buildActivity(MovieMadePublishActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewGroup rows = companies.findViewById(R.id.layout);
        assertTrue(rows.getChildCount() > 0);
        String company = text(detail, R.id.production_company_name);
        // The first company row's name must begin with the company shown on the detail screen; the
        // assertion message shows that name when it fails.
        assertTrue(company, company.length() > 0 && ((TextView) rows.findViewById(R.id.tv_name)).getText().toString().startsWith(company));
    }

    @Test
    public void signedInCinemaUserGetsTheRatingButton() throws Exception {
        // Signed in as a cinema user, the same button shows the rating label instead of staying
        // hidden.
        signInAsCinemaUser();
        MovieDetailActivity detail = open(10001);
        waitFor("rating button", () -> detail.findViewById(R.id.rating_and_boxoffice).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.comment_and_rating_fix), text(detail, R.id.rating_and_boxoffice));
    }
}
