/*
 * Posts a rating for movie 10004 through the shared MovieGradeActivityTest.rate helper. It then
 * opens the cinema user's comment list and expects that movie's name and the exact comment text
 * among the list's rows. Signing in comes from StandInServer, and signOut runs after the test.
 */
package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.signInAsCinemaUser;
import static com.dravenix.pro.cn.StandInServer.signOut;
import static com.dravenix.pro.cn.StandInServer.texts;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My ratings and comments (bridge gotoMyCommentList) list what the cinema user posted. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentListActivityTest {

    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void aPostedRatingShowsInMyComments() throws Exception {
        signInAsCinemaUser();
        Intent intent = new Intent().putExtra("movie_id", 10004).putExtra("movie_name", "暗涌");
        // The post must finish before the list opens, otherwise the list may load without the new
        // comment.
        MovieGradeActivity grade = MovieGradeActivityTest.rate(intent, 3.5f, "悬念做得好，后半段稍显拖沓。");
        waitFor("rating posted", grade::isFinishing);

        // setupActivity needs no intent: the list is the signed-in user's own.
        MyCommentListActivity mine = Robolectric.setupActivity(MyCommentListActivity.class);
        ViewGroup list = mine.findViewById(R.id.xRecyclerView);
        // Rows arrive after the list's request answers, so their names are polled; the comment
        // text is checked once the row exists.
        waitFor("my comment row", () -> texts(list, R.id.movie_name).contains("暗涌"));
        assertTrue(texts(list, R.id.comment_content).contains("悬念做得好，后半段稍显拖沓。"));
    }
}
