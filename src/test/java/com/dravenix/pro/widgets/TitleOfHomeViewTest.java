package com.dravenix.pro.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.activity.GeneralActivityTest;
import com.pridevik.frame.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old home title bar: the cart badge counts the items in the cart, and the cart button opens the cart page. */
@RunWith(RobolectricTestRunner.class)
public class TitleOfHomeViewTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void cartBadgeAndCartPage() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        View root = activity.getLayoutInflater().inflate(R.layout.view_title_home, null);
        TitleOfHomeView title = new TitleOfHomeView(activity, root, null);
        final TextView badge = (TextView) root.findViewById(R.id.msg);
        title.updateCars();
        GeneralActivityTest.await(() -> badge.getVisibility() == View.VISIBLE);
        // 2 + 1 + 3 items in the stand-in's cart
        assertEquals("6", badge.getText().toString());

        root.findViewById(R.id.cart).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneralActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://api.cart.example/h5/cart", opened.getStringExtra("LOAD_URL"));

        title.setCarsNum(150);
        assertEquals("99+", badge.getText().toString());
    }
}
