package com.dravenix.pro.widgets.compareView;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The compare test screen starts with no film: only the add slot shows, without a delete mark. */
@RunWith(RobolectricTestRunner.class)
public class CompareTestAcitityTest {

    @Test
    public void anEmptyComparisonShowsOnlyTheAddSlot() {
        CompareTestAcitity a = Robolectric.buildActivity(CompareTestAcitity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.compare_right_recyler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
    }
}
