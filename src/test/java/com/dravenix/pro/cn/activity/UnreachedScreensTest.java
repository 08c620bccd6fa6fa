/*
 * Opens two activities directly by class and checks one title-bar action on each: ModelActivity's
 * add icon starts WithdrawCashResultActivity, and AfterSaleManagementActivity's back icon finishes
 * the screen. Both icons are looked up inside the title view, so views with the same id elsewhere
 * on the screen are not picked.
 */
package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravenix.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens of the current version that nothing in the program opens (declared, reachable by an intent). */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Test
    public void modelScreenAddOpensTheWithdrawResult() {
        ModelActivity activity = Robolectric.setupActivity(ModelActivity.class);
        activity.findViewById(R.id.title).findViewById(R.id.iv_add).performClick();
        // Robolectric records the started intent instead of launching it, so only the target class
        // is checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawCashResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterSaleBackCloses() {
        AfterSaleManagementActivity activity = Robolectric.setupActivity(AfterSaleManagementActivity.class);
        activity.findViewById(R.id.title).findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
