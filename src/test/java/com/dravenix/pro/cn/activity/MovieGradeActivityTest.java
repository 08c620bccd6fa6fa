/*
 * Exercises the rating screen for a cinema user: posting a rating once, a refused second post, a
 * refusal of a zero score, and per-item scores whose weighted sum is the total. The rate and
 * answered helpers are shared with the comment-list test. answered reads DialogUtils' static
 * loadingDialog field by reflection and treats null as "the last request has answered". The
 * weighted-total tests read the rating items, and later the stored rating, straight from the
 * server with the app's saved cookie. They rebuild the expected total from each item's weight and
 * compare it with the screen and the server within a one-decimal tolerance.
 */
package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.signInAsCinemaUser;
import static com.dravenix.pro.cn.StandInServer.signOut;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridevik.managers.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** A cinema user rates and reviews a released movie, once. */
@RunWith(RobolectricTestRunner.class)
public class MovieGradeActivityTest {

    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    /**
     * True when no loading dialog is held; tests poll this after a step that sends a request,
     * instead of waiting a fixed time.
     */
    static boolean answered() {
        return ReflectionHelpers.getStaticField(DialogUtils.class, "loadingDialog") == null;
    }

    /**
     * Builds a grade screen, waits for its rating items to load, then sets the stars and comment
     * and taps publish. The caller checks the outcome: finishing on success, a toast on refusal.
     */
    static MovieGradeActivity rate(Intent gradeIntent, float stars, String comment) {
        MovieGradeActivity grade = Robolectric.buildActivity(MovieGradeActivity.class, gradeIntent).setup().get();
        waitFor("rating items", MovieGradeActivityTest::answered);
        ((RatingBar) grade.findViewById(R.id.rating_bar)).setRating(stars);
        ((EditText) grade.findViewById(R.id.comment_edit)).setText(comment);
        grade.findViewById(R.id.publish_btn).performClick();
        return grade;
    }

    /** Taps the detail screen's rating button once it shows; the grade screen's intent, checked. */
    private static Intent gradeOpenedFrom(MovieDetailActivity detail) {
        // The button is the same view the rating and box-office tests use; its label differs by
        // movie, but its visibility is polled the same way.
        View button = detail.findViewById(R.id.rating_and_boxoffice);
        waitFor("rating button", () -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        waitFor("grade screen opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // Taking the intent and checking its class makes sure the tap opened the grade screen and
        // not some other one.
        Intent gradeIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MovieGradeActivity.class.getName(), gradeIntent.getComponent().getClassName());
        return gradeIntent;
    }

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void ratingIsPostedOnceAndASecondTryIsAnsweredAsAlreadyRated() throws Exception {
        signInAsCinemaUser();
        MovieDetailActivity detail = MovieDetailActivityTest.open(10002);
        View button = detail.findViewById(R.id.rating_and_boxoffice);
        // gradeIntent is kept so that later the grade screen can be rebuilt directly, bypassing
        // the detail button that no longer opens it.
        Intent gradeIntent = gradeOpenedFrom(detail);

        MovieGradeActivity grade = rate(gradeIntent, 4f, "节奏紧凑，表演扎实，值得多排片。");
        // On success the screen finishes itself, so isFinishing is the signal that the post went
        // through.
        waitFor("rating posted", grade::isFinishing);
        assertEquals(grade.getString(R.string.submit_succeed), ShadowToast.getTextOfLatestToast());

        // Rated already: the detail screen's button no longer opens the grade screen.
        button.performClick();
        // The second tap still sends a request; waiting for its answer before asserting makes the
        // null below mean "refused", not "not yet answered".
        waitFor("rating answer", MovieGradeActivityTest::answered);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // And a second post is refused with the server's message; the screen stays.
        MovieGradeActivity again = rate(gradeIntent, 2f, "再评一次");
        // The refusal toast carries the server's own message text, compared verbatim.
        waitFor("refusal", () -> "您已评分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void noScoreIsNotPosted() throws Exception {
        signInAsCinemaUser();
        Intent intent = new Intent().putExtra("movie_id", 10003).putExtra("movie_name", "山海之间");
        MovieGradeActivity grade = rate(intent, 0f, "只写评论不打分");
        // With 0 stars the toast appears at once, without a request, so no wait precedes the
        // assertion; the screen stays open.
        assertEquals(grade.getString(R.string.can_not_submit_rating), ShadowToast.getTextOfLatestToast());
        assertFalse(grade.isFinishing());
    }

    /** An answer's data from the stand-in server, with the app's session cookie. */
    private static JsonObject answer(String pathAndQuery) throws Exception {
        URLConnection c = new URL("http://api.boxoffice.example/" + pathAndQuery).openConnection();
        // Sends the cookie saved under "Set-Cookie" so the server answers for the signed-in cinema
        // user.
        c.setRequestProperty("Cookie", PrefsManager.getInstance().getString("Set-Cookie"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Returns only the response's "data" object; try-with-resources closes the reader.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void theTotalIsTheItemScoresWeightedAndEachScoreIsKeptUnderItsItem() throws Exception {
        signInAsCinemaUser();
        // The grade screen is built from the intent the detail button produced for movie 10005.
        MovieGradeActivity grade = Robolectric.buildActivity(MovieGradeActivity.class, gradeOpenedFrom(MovieDetailActivityTest.open(10005))).setup().get();
        waitFor("rating items", MovieGradeActivityTest::answered);
        // Tapping this layout shows the per-item rating rows.
        grade.findViewById(R.id.rating_btn_layout).performClick();

        // Item 0 is the overall score; every other item has a row, scored here 4.5, 4, 3.5... stars.
        JsonArray items = answer("cinemaUser/getMovieRatingItems.api").getAsJsonArray("ratingItemList");
        ViewGroup rows = grade.findViewById(R.id.rating_layout);
        // One row fewer than there are items, since item 0 has no row.
        assertEquals(items.size() - 1, rows.getChildCount());
        Map<String, String> scores = new HashMap<>();
        double total = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            JsonObject item = items.get(i + 1).getAsJsonObject();
            assertEquals(item.get("itemName").getAsString(), ((TextView) rows.getChildAt(i).findViewById(R.id.rating_name)).getText().toString());
            // Row i gets 4.5 minus 0.5 per row: row 0 is 4.5 stars, row 2 is 3.5.
            float stars = 4.5f - 0.5f * i;
            ((RatingBar) rows.getChildAt(i).findViewById(R.id.item_rating_bar)).setRating(stars);
            // The expected stored score is the star count doubled and formatted by String.valueOf:
            // 4.5f becomes "9.0".
            scores.put(item.get("itemCode").getAsString(), String.valueOf(stars * 2));
            // Each item adds its doubled stars times its weight; with weights 0.5 and 0.3, 9.0 ×
            // 0.5 + 8.0 × 0.3 gives 6.9.
            total += stars * 2 * item.get("weight").getAsDouble();
        }
        // A score out of 10, shown and kept with one decimal.
        assertTrue(total <= 10);
        // A one-decimal display can be off by up to 0.05, and the 0.051 tolerance allows exactly
        // that.
        assertEquals(total, Double.parseDouble(((TextView) grade.findViewById(R.id.rating_value)).getText().toString()), 0.051);

        grade.findViewById(R.id.publish_btn).performClick();
        waitFor("rating posted", grade::isFinishing);
        // The total is also handed back to the caller as a String result extra under KEY_RATING.
        assertEquals(total, Double.parseDouble(shadowOf(grade).getResultIntent().getStringExtra(Constants.KEY_RATING)), 0.051);
        JsonObject stored = answer("cinemaUser/getMovieRating.api?movieId=10005");
        assertEquals(total, stored.get("ratingTotal").getAsDouble(), 0.051);
        for (JsonElement e : stored.getAsJsonArray("ratingList")) {
            JsonObject item = e.getAsJsonObject();
            // Item code "0" holds the overall score and was never scored per row, so it is
            // skipped; every other stored rating must equal the doubled stars sent.
            if (!item.get("itemCode").getAsString().equals("0")) {
                assertEquals(scores.get(item.get("itemCode").getAsString()), item.get("rating").getAsString());
            }
        }
    }

    @Test
    public void closingTheItemsKeepsTheirWeightedTotal() throws Exception {
        signInAsCinemaUser();
        Intent intent = new Intent().putExtra("movie_id", 10003).putExtra("movie_name", "山海之间");
        MovieGradeActivity grade = Robolectric.buildActivity(MovieGradeActivity.class, intent).setup().get();
        waitFor("rating items", MovieGradeActivityTest::answered);
        // The first tap opens the item rows; the second tap below closes them.
        grade.findViewById(R.id.rating_btn_layout).performClick();
        JsonArray items = answer("cinemaUser/getMovieRatingItems.api").getAsJsonArray("ratingItemList");
        ViewGroup rows = grade.findViewById(R.id.rating_layout);
        double total = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((RatingBar) rows.getChildAt(i).findViewById(R.id.item_rating_bar)).setRating(4f);
            // Every row gets 4 stars, a score of 8, so the expected total is 8 times the sum of
            // the row items' weights.
            total += 8 * items.get(i + 1).getAsJsonObject().get("weight").getAsDouble();
        }
        grade.findViewById(R.id.rating_btn_layout).performClick();
        assertTrue(total > 0);
        // After the rows are closed the shown total must still be that weighted sum, within one
        // decimal.
        assertEquals(total, Double.parseDouble(((TextView) grade.findViewById(R.id.rating_value)).getText().toString()), 0.051);
    }
}
