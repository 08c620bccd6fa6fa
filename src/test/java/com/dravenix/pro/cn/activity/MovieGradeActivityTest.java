package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.signInAsCinemaUser;
import static com.dravenix.pro.cn.StandInServer.signOut;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;
import com.dravenix.pro.utils.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 16: a cinema user rates and reviews a released movie, once. */
@RunWith(RobolectricTestRunner.class)
public class MovieGradeActivityTest {

    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    static boolean answered() {
        return ReflectionHelpers.getStaticField(DialogUtils.class, "loadingDialog") == null;
    }

    static MovieGradeActivity rate(Intent gradeIntent, float stars, String comment) {
        MovieGradeActivity grade = Robolectric.buildActivity(MovieGradeActivity.class, gradeIntent).setup().get();
        waitFor("rating items", MovieGradeActivityTest::answered);
        ((RatingBar) grade.findViewById(R.id.rating_bar)).setRating(stars);
        ((EditText) grade.findViewById(R.id.comment_edit)).setText(comment);
        grade.findViewById(R.id.publish_btn).performClick();
        return grade;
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
        waitFor("rating button", () -> button.getVisibility() == View.VISIBLE);

        button.performClick();
        waitFor("grade screen opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent gradeIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MovieGradeActivity.class.getName(), gradeIntent.getComponent().getClassName());

        MovieGradeActivity grade = rate(gradeIntent, 4f, "节奏紧凑，表演扎实，值得多排片。");
        waitFor("rating posted", grade::isFinishing);
        assertEquals(grade.getString(R.string.submit_succeed), ShadowToast.getTextOfLatestToast());

        // Rated already: the detail screen's button no longer opens the grade screen.
        button.performClick();
        waitFor("rating answer", MovieGradeActivityTest::answered);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // And a second post is refused with the server's message; the screen stays.
        MovieGradeActivity again = rate(gradeIntent, 2f, "再评一次");
        waitFor("refusal", () -> "您已评分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void noScoreIsNotPosted() throws Exception {
        signInAsCinemaUser();
        Intent intent = new Intent().putExtra("movie_id", 10003).putExtra("movie_name", "山海之间");
        MovieGradeActivity grade = rate(intent, 0f, "只写评论不打分");
        assertEquals(grade.getString(R.string.can_not_submit_rating), ShadowToast.getTextOfLatestToast());
        assertFalse(grade.isFinishing());
    }
}
