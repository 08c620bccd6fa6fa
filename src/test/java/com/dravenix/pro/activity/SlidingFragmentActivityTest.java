package com.dravenix.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sliding base puts the page over its menu; toggle shows the menu and back hides it again. */
@RunWith(RobolectricTestRunner.class)
public class SlidingFragmentActivityTest {

    public static class Page extends SlidingFragmentActivity {
        TextView content;
        TextView menu;

        @Override
        protected void onInitView(Bundle savedInstanceState) {
            content = new TextView(this);
            content.setText("内容");
            setContentView(content);
            menu = new TextView(this);
            menu.setText("菜单");
            setBehindContentView(menu);
        }
    }

    @Test
    public void toggleShowsTheMenuAndBackHidesIt() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        assertSame(page.menu, page.getSlidingMenu().getMenu());
        assertSame(page.content, page.getSlidingMenu().getContent());
        assertFalse(page.getSlidingMenu().isMenuShowing());

        page.toggle();
        assertTrue(page.getSlidingMenu().isMenuShowing());
        assertTrue(((View) page.content.getParent()).getTranslationX() > 0);

        assertTrue(page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.getSlidingMenu().isMenuShowing());
        assertEquals(0f, ((View) page.content.getParent()).getTranslationX(), 0f);
    }
}
