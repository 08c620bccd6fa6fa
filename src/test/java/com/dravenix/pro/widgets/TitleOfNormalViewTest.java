package com.dravenix.pro.widgets;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravenix.R;
import com.pridevik.frame.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The normal title bar shows the items of its type and reports the taps on them. */
@RunWith(RobolectricTestRunner.class)
public class TitleOfNormalViewTest {

    public static class Page extends BaseActivity {
        @Override
        protected void onInitView(Bundle savedInstanceState) {
            setContentView(R.layout.include_title_normal);
        }
    }

    @Test
    public void filterTitleShowsTextAndFilterAndReportsTaps() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        final List<BaseTitleView.ActionType> events = new ArrayList<>();
        View root = page.getWindow().getDecorView();
        new TitleOfNormalView(page, root, "影片筛选", BaseTitleView.TitleType.TITLE_BACK_TEXT_FILTER,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType type) {
                        events.add(type);
                    }
                });

        assertEquals("影片筛选", ((TextView) root.findViewById(R.id.title_label)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_filter).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_share).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_logo_center).getVisibility());

        root.findViewById(R.id.tv_filter).performClick();
        root.findViewById(R.id.iv_back).performClick();
        assertEquals(2, events.size());
        assertEquals(BaseTitleView.ActionType.TYPE_FILTER, events.get(0));
        assertEquals(BaseTitleView.ActionType.TYPE_BACK, events.get(1));
    }
}
