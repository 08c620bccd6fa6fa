package com.dravenix.pro.widgets.reportRecycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The report test screen (opened from ApiTest3Activity) lists the reports the server has, one title a row. */
@RunWith(RobolectricTestRunner.class)
public class ReportTestActivityTest {

    @Test
    public void listsTheReportTitles() throws Exception {
        ReportTestActivity a = Robolectric.buildActivity(ReportTestActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.report_recycler);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals(6, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        String title = ((TextView) list.getChildAt(0)).getText().toString();
        assertTrue(title, title.endsWith("月票房报告"));
    }
}
