/*
 * Checks the start-page guide: choosing a tab saves it and closes the screen, and the privacy
 * dialog decides whether the screen's timeout runs. Two tests put a PricacyPolicyBean into
 * Constants.privacyPolicyBean before building the activity so the dialog appears, and tearDown
 * clears it. The timeout is tested by idling the main looper past GuideActivity.TIME_OUT, so no
 * real time passes.
 */
package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.PricacyPolicyBean;
import com.dravenix.pro.constant.Constants;
import com.google.gson.Gson;
import com.pridevik.managers.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** Choose the default start page. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @After
    public void tearDown() {
        Constants.privacyPolicyBean = null;
    }

    @Test
    public void choosingATabStoresItAndCloses() {
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        // Tapping box office should save "tab_boxoffice" under "TAB", mark the guide done, record
        // the tab's label and finish.
        activity.findViewById(R.id.layout_office_box).performClick();

        assertEquals("tab_boxoffice", PrefsManager.getInstance().getString("TAB"));
        assertTrue(PrefsManager.getInstance().getBoolean("is_first_select_guide"));
        assertEquals(activity.getString(R.string.box_time), Constants.selectGuideName);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreedPolicyStartsTimerThatClosesWithoutTab() {
        // Parsed with Gson so the bean carries version "2", a title and content, as the activity
        // would receive them.
        Constants.privacyPolicyBean = new Gson().fromJson(
                "{\"policyVersion\":\"2\",\"title\":\"隐私政策\",\"content\":\"正文\"}", PricacyPolicyBean.class);
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Agreeing saves the policy version and starts the timer. The screen stays open until the
        // timer fires.
        dialog.findViewById(R.id.btn_privacy_agree).performClick();
        assertEquals("2", PrefsManager.getInstance().getString("sp_privacy_policy_version"));
        assertFalse(activity.isFinishing());

        // Advances the looper one second past TIME_OUT so the posted timeout runs. It closes the
        // screen without a tab being chosen.
        shadowOf(Looper.getMainLooper()).idleFor(GuideActivity.TIME_OUT + 1000, TimeUnit.MILLISECONDS);
        assertTrue(PrefsManager.getInstance().getBoolean("is_first_select_guide"));
        assertEquals("", PrefsManager.getInstance().getString("TAB"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declinedPolicyStartsNoTimer() {
        // A bean with only a version is enough for the dialog to appear.
        Constants.privacyPolicyBean = new Gson().fromJson("{\"policyVersion\":\"2\"}", PricacyPolicyBean.class);
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_disagree).performClick();

        // The same idle as the agree test leaves nothing saved and the screen open, which shows
        // that declining posted no timer.
        shadowOf(Looper.getMainLooper()).idleFor(GuideActivity.TIME_OUT + 1000, TimeUnit.MILLISECONDS);
        assertFalse(PrefsManager.getInstance().getBoolean("is_first_select_guide"));
        assertFalse(activity.isFinishing());
    }
}
