package com.dravenix.pro.widgets.stickyHeaderRecyclerView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 给每个分组的第一行上方留出分组头的位置并画出分组头；最上面的分组头停在列表顶部，
 * 直到被下一个分组头顶上去。
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();
    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter adapter;

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean hasHeader(int position) {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
        }
        return holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            outRect.set(0, getHeader(parent, position).itemView.getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos == RecyclerView.NO_POSITION || (layoutPos != 0 && !hasHeader(adapterPos))) {
                continue;
            }
            View header = getHeader(parent, adapterPos).itemView;
            int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);
            int saved = canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        int top = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            long currentId = adapter.getHeaderId(adapterPos);
            for (int i = 1; i < parent.getChildCount(); i++) {
                View next = parent.getChildAt(i);
                int nextPos = parent.getChildAdapterPosition(next);
                if (nextPos != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPos) != currentId) {
                    int offset = (int) next.getY() - (headerHeight + getHeader(parent, nextPos).itemView.getHeight());
                    if (offset < 0) {
                        return offset;
                    }
                    break;
                }
            }
            top = Math.max(0, top);
        }
        return top;
    }
}
