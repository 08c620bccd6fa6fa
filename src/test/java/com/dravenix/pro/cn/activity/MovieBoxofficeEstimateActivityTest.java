/*
 * Drives the box-office estimate flow under Robolectric. A signed-in cinema user opens movie
 * 10031's detail screen, taps the estimate button, turns the picker dialog's wheel and confirms.
 * The test then builds the results screen from the intent the detail screen started. The estimate
 * helper finds the dialog's NumberPicker and its confirm label with the recursive find search. A
 * second estimate on the same button must bring no toast, no new screen and an unchanged manager
 * count. Sign-in state lives in StandInServer, and signOut clears it after every test.
 */
package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.settle;
import static com.dravenix.pro.cn.StandInServer.signInAsCinemaUser;
import static com.dravenix.pro.cn.StandInServer.signOut;
import static com.dravenix.pro.cn.StandInServer.texts;
import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** A cinema user estimates an upcoming movie's box office, once, and sees how managers estimated it. */
@RunWith(RobolectricTestRunner.class)
public class MovieBoxofficeEstimateActivityTest {

    @Before
    public void forgetLeftovers() {
        StandInServer.forgetLoadingDialog();
    }

    /**
     * Depth-first search from root that returns the first view of the given type whose text equals
     * text, or the first view of that type at all when text is null, and null if nothing matches.
     * A non-null text casts the candidate to TextView, so text filtering only works with TextView
     * types.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the scope picker from the detail screen, turns the wheel to the given row and confirms. */
    private static void estimate(View button, int row) {
        button.performClick();
        // Waits for a dialog that is both showing and already holds a NumberPicker, so the lookups
        // below land on the scope picker and not on an empty or unbuilt window.
        waitFor("scope picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        // NumberPicker's own setValueInternal with true as its second argument notifies the
        // value-change listener, as a finger scroll does; the public setValue passes false and
        // would leave the screen unaware of the chosen row.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, row), ClassParameter.from(boolean.class, true));
        // The confirm button is found only by its displayed text, so renaming that label breaks
        // every caller of this helper.
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void estimateIsPostedOnceAndTheResultsShowIt() throws Exception {
        signInAsCinemaUser();
        MovieDetailActivity detail = MovieDetailActivityTest.open(10031);
        View button = detail.findViewById(R.id.rating_and_boxoffice);
        // The button starts hidden, as the signed-out detail test shows, so its visibility is
        // polled rather than asserted at once.
        waitFor("estimate button", () -> button.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.boxoffice_estimate), ((TextView) button).getText().toString());

        estimate(button, 3);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitFor("estimate results opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(detail.getString(R.string.submit_succeed), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MovieBoxofficeEstimateActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records started activities without launching them, so the results screen is
        // built by hand from the captured intent.
        MovieBoxofficeEstimateActivity results = Robolectric.buildActivity(MovieBoxofficeEstimateActivity.class, next).setup().get();
        TextView header = results.findViewById(R.id.count_of_estimate);
        // Both waits poll, because the header count and the scope rows fill in only after the
        // results screen's requests answer.
        waitFor("manager count", () -> header.getText().toString().contains("1位"));
        ViewGroup list = results.findViewById(R.id.boxoffice_recyclerView);
        waitFor("scope rows", () -> texts(list, R.id.item_title).contains("3亿-5亿"));

        // A second estimate is refused: no success toast, no results screen.
        ShadowToast.reset();
        estimate(button, 2);
        // A fixed wait rather than waitFor: the expected outcome is that nothing appears, and no
        // condition can signal that.
        settle(1500);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Null here means the refused estimate started no results screen; the earlier intent was
        // already taken by getNextStartedActivity.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(header.getText().toString().contains("1位"));
    }
}
