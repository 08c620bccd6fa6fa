/*
 * Draws a horizontal track with two thumbs over an integer range from 0 to 100 and lets the user
 * drag them. A touch down picks the thumb nearer the finger. Each later move maps x to a value and
 * sets that thumb, clamped so min never passes max. Values go to pixels through valueToX for
 * drawing and back through xToValue for touches, both using the same side padding.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 选择一段整数范围（0 到 100）的滑动条：两个滑块分别是最小值和最大值，拖动离手指近的那个。
 * 未选择时是整个范围 0-100。
 */
public class RangeSeekBar extends View {
    private static final int ABSOLUTE_MIN = 0;
    private static final int ABSOLUTE_MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedMin = ABSOLUTE_MIN;
    private int selectedMax = ABSOLUTE_MAX;
    /**
     * Chosen on each ACTION_DOWN and kept for the whole gesture.
     */
    private boolean draggingMin;
    private final float thumbRadius;
    /**
     * Horizontal inset at both ends, so thumbs at 0 and 100 stay fully inside the view.
     */
    private final float padding;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        padding = 16 * density;
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.rgb(0x87, 0x98, 0xaf));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Integer getSelectedMinValue() {
        return selectedMin;
    }

    public Integer getSelectedMaxValue() {
        return selectedMax;
    }

    /** 超出范围的值取边界；不会大于当前最大值。 */
    public void setSelectedMinValue(int value) {
        selectedMin = Math.max(ABSOLUTE_MIN, Math.min(value, selectedMax));
        invalidate();
    }

    /** 超出范围的值取边界；不会小于当前最小值。 */
    public void setSelectedMaxValue(int value) {
        selectedMax = Math.min(ABSOLUTE_MAX, Math.max(value, selectedMin));
        invalidate();
    }

    /**
     * Back to the full 0-100 range, the state that means nothing is selected.
     */
    public void resetSelectedValues() {
        selectedMin = ABSOLUTE_MIN;
        selectedMax = ABSOLUTE_MAX;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Thumb diameter plus room for a label line below it, plus vertical padding. Width simply
        // takes what the parent offers.
        int height = (int) (thumbRadius * 2 + textPaint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Linear map over the padded track. E.g. width 360 px at density 2 gives padding 32 and track
     * 296, so value 50 sits at 32 + 148 = 180.
     */
    private float valueToX(int value) {
        float width = getWidth() - 2 * padding;
        return padding + width * (value - ABSOLUTE_MIN) / (ABSOLUTE_MAX - ABSOLUTE_MIN);
    }

    private int xToValue(float x) {
        // Track width is kept at least 1 so a touch before layout cannot divide by zero. The
        // result is rounded and clamped to 0-100.
        float width = Math.max(1f, getWidth() - 2 * padding);
        int value = Math.round(ABSOLUTE_MIN + (x - padding) / width * (ABSOLUTE_MAX - ABSOLUTE_MIN));
        return Math.max(ABSOLUTE_MIN, Math.min(ABSOLUTE_MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbRadius;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.rgb(0xe3, 0xe5, 0xed));
        canvas.drawLine(padding, cy, getWidth() - padding, cy, paint);
        paint.setColor(Color.rgb(0x15, 0x87, 0xcd));
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawLine(minX, cy, maxX, cy, paint);
        canvas.drawCircle(minX, cy, thumbRadius, paint);
        canvas.drawCircle(maxX, cy, thumbRadius, paint);
        // Labels sit one text line below the thumbs, centred under each thumb.
        float textY = cy + thumbRadius + textPaint.getTextSize() * 1.2f;
        canvas.drawText(String.valueOf(selectedMin), minX, textY, textPaint);
        canvas.drawText(String.valueOf(selectedMax), maxX, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins, and on equal distance max is taken. The exception is when
                // both thumbs share a value and the finger is left of them, so min = max = 50 can
                // still be pulled apart in either direction.
                draggingMin = Math.abs(event.getX() - valueToX(selectedMin)) < Math.abs(event.getX() - valueToX(selectedMax))
                        || (selectedMin == selectedMax && event.getX() < valueToX(selectedMin));
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(event.getX());
                performClick();
                return true;
            // Other actions, such as cancel, are consumed without moving a thumb.
            default:
                return true;
        }
    }

    /**
     * Overridden so the touch handling has a matching performClick for accessibility.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (draggingMin) {
            setSelectedMinValue(value);
        } else {
            setSelectedMaxValue(value);
        }
    }
}
