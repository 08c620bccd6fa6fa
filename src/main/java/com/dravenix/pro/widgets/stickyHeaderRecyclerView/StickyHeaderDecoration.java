/*
 * Draws group headers over a RecyclerView using a StickyHeaderAdapter. getItemOffsets leaves
 * header-height space above the first item of each group. onDrawOver paints one header per
 * distinct group among the visible children. headerTop pins the topmost group's header to the top
 * edge until the next group pushes it off. Header holders are cached by header id, and are rebound
 * and re-measured on every getHeader call.
 */
package com.dravenix.pro.widgets.stickyHeaderRecyclerView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组头的 ItemDecoration：每组第一条上方留出头的高度并画出头；列表顶部始终画当前组的头（吸顶），
 * 下一组的头上来时把它顶上去。
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public static final long NO_HEADER_ID = -1L;

    private final StickyHeaderAdapter adapter;
    /**
     * Holds one holder per header id; an id keeps its holder until clearHeaderCache is called.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        // Only the first item of a group gets space. Items that share an id with the item before
        // them get no top offset.
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && showHeaderAbove(position)) {
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean showHeaderAbove(int position) {
        // Comparing with the previous position is what makes groups contiguous. Ids 1,1,2,1 give
        // three headers, at positions 0, 2 and 3.
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) >= 0;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headerCache.put(key, holder);
        }
        adapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        // Width is fixed to the list's width minus its padding. Height is unspecified, so the
        // header takes its natural height, which getItemOffsets then reads.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams() == null ? ViewGroup.LayoutParams.MATCH_PARENT : header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : header.getLayoutParams().height);
        header.measure(childWidth, childHeight);
        // The header is laid out at the origin; onDrawOver moves it into place by translating the
        // canvas instead.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Starts at -2, which cannot match any id that passes hasHeader, so the first visible
        // header is always drawn.
        long previousHeaderId = NO_HEADER_ID - 1;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos == RecyclerView.NO_POSITION || !hasHeader(adapterPos)) {
                continue;
            }
            long headerId = adapter.getHeaderId(adapterPos);
            // Consecutive children of the same group draw only one header, the one for the first
            // such child.
            if (headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, adapterPos).itemView;
            canvas.save();
            int left = child.getLeft();
            int top = headerTop(parent, child, header, adapterPos, layoutPos);
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int headerTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header sits in the gap reserved above the child.
        int top = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            // 吸顶：当前组的头停在顶部，下一组的第一条靠近时把它往上推
            long currentId = adapter.getHeaderId(adapterPos);
            for (int i = 1; i < parent.getChildCount(); i++) {
                int nextPos = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (nextPos != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPos) != currentId) {
                    View next = parent.getChildAt(i);
                    // Example: with header height 40 and the next group's first item at y 70, this
                    // gives 70 - 80 = -10. The pinned header is then drawn 10px above the top edge
                    // and slides away as that item rises.
                    int offset = (int) next.getY() - (headerHeight + headerHeight);
                    if (offset < 0) {
                        return offset;
                    }
                    break;
                }
            }
            // Otherwise the top header is clamped to 0. With the first child at y -100, the raw
            // top of -140 becomes 0, which keeps the header pinned.
            top = Math.max(0, top);
        }
        return top;
    }
}
