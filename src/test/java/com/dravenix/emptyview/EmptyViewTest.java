/*
 * Robolectric tests that build an EmptyView on the application context. They check that
 * showProgress and setEmpty switch between the progress and empty layouts, and that setEmpty fills
 * in the text and button and wires the click listener. They also check that a null button text
 * hides the button and that hideView hides the whole view.
 */
package com.dravenix.emptyview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** EmptyView inflates its layout through the fixed ids of its hand-written R and shows its states. */
@RunWith(RobolectricTestRunner.class)
public class EmptyViewTest {

    @Test
    public void showsProgressThenEmptyWithRetryButton() {
        EmptyView view = new EmptyView(RuntimeEnvironment.getApplication());
        View progress = view.findViewById(R.id.layout_progress);
        View empty = view.findViewById(R.id.layout_empty);

        view.showProgress();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // A one-element array lets the anonymous listener record the click, since locals captured
        // by an inner class must be effectively final.
        final boolean[] retried = {false};
        view.setEmpty(R.drawable.ic_loading, "暂无数据", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retried[0] = true;
            }
        });
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据", ((TextView) view.findViewById(R.id.layout_empty_pager_txt)).getText().toString());
        Button button = (Button) view.findViewById(R.id.layout_empty_pager_btn);
        assertEquals("重试", button.getText().toString());
        // performClick runs the listener synchronously, so the flag is already set when the assert
        // runs.
        button.performClick();
        assertTrue(retried[0]);
    }

    @Test
    public void emptyWithoutButtonTextHidesTheButton() {
        EmptyView view = new EmptyView(RuntimeEnvironment.getApplication());
        // Null button text with a null listener.
        view.setEmpty(R.drawable.ic_loading, "没有结果", null, null);
        assertEquals(View.GONE, view.findViewById(R.id.layout_empty_pager_btn).getVisibility());
        view.hideView();
        assertEquals(View.GONE, view.getVisibility());
    }
}
