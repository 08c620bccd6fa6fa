/*
 * Draws a solid bar under every item. getItemOffsets reserves height pixels beneath each child,
 * and onDraw fills that gap, inset by padding from the list's own padding on both sides. Builder
 * resolves resource ids to pixels and a color once, then passes the plain values to the private
 * constructor.
 */
package com.dravenix.pro.widgets.stickyHeaderRecyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目之间的分割线，高度、左右缩进、颜色由 Builder 以资源 id 给出。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int padding;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int padding, int color) {
        this.height = height;
        this.padding = padding;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap is reserved under every item, including the last one.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // getY includes any translation, so the bar follows items while they animate.
            int top = (int) child.getY() + child.getHeight();
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int padding;
        /**
         * Fields left unset stay 0: a zero height reserves no gap, and color 0 paints fully
         * transparent.
         */
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** 分割线高度（dimen 资源 id） */
        public Builder setHeight(int dimenRes) {
            // getDimensionPixelSize rounds the dimension to whole pixels.
            height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** 左右缩进（dimen 资源 id） */
        public Builder setPadding(int dimenRes) {
            padding = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** 颜色（color 资源 id） */
        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color);
        }
    }
}
