package com.dravenix.pro.widgets;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's paged list asks its listener for the next page at the end, and stops once there is no more. */
@RunWith(RobolectricTestRunner.class)
public class SmoothXRecyclerViewTest {

    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 20;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("第" + position + "行");
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 400);
    }

    @Test
    public void loadsTheNextPageAtTheEndUntilNoMore() {
        final SmoothXRecyclerView list = new SmoothXRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        final Rows rows = new Rows();
        list.setAdapter(rows);
        final int[] pages = {1};
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages[0] = 1;
            }

            @Override
            public void onLoadMore() {
                pages[0]++;
                rows.count += 20;
                rows.notifyDataSetChanged();
                list.loadMoreComplete();
            }
        });
        layout(list);

        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("not at the end yet", 1, pages[0]);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, pages[0]);
        assertEquals(40, rows.count);

        list.setNoMore(true);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, pages[0]);
    }
}
