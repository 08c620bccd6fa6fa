/*
 * Custom view that draws one legend marker centered in its bounds. setLegendType and setFormSize
 * store the shape, color and size, then invalidate. onMeasure asks for a square of formSize, and
 * onDraw fits the marker to the smaller of formSize and the view's own width and height.
 */
package com.library.charting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.library.charting.components.Legend;

/**
 * 单个图例标记：按图例样式画一个方块、圆点、线段或“线段加圆点”，颜色与对应数据集一致。
 * formSize 是标记的边长（像素），未设置时用 View 自身的宽高。
 */
public class LegendView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Legend.LegendForm legendForm = Legend.LegendForm.SQUARE;
    private int color = Color.GRAY;
    private float formSize;

    public LegendView(Context context) {
        this(context, null);
    }

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
        invalidate();
    }

    public void setLegendType(Legend.LegendForm legendForm, int color) {
        // A null form falls back to SQUARE, so onDraw's switch never sees null.
        this.legendForm = legendForm == null ? Legend.LegendForm.SQUARE : legendForm;
        this.color = color;
        invalidate();
    }

    public Legend.LegendForm getLegendForm() {
        return legendForm;
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounded up so that a fractional size is not clipped. resolveSize lets an exact or
        // at-most parent constraint win; with formSize 0, the view asks for 0x0.
        int size = (int) Math.ceil(formSize);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: formSize 30 in a 40x20 view gives size 20. With formSize 0, the same view also
        // gives 20.
        float size = formSize > 0 ? Math.min(formSize, Math.min(getWidth(), getHeight())) : Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = size / 2f;
        paint.setColor(color);
        switch (legendForm) {
            case CIRCLE:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, half, paint);
                break;
            case LINE:
                paint.setStyle(Paint.Style.STROKE);
                // The stroke is one eighth of the size, but at least 2px: size 24 gives 3, and
                // size 8 gives 2.
                paint.setStrokeWidth(Math.max(2f, size / 8f));
                canvas.drawLine(cx - half, cy, cx + half, cy, paint);
                break;
            case LINE_CIRCLE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(2f, size / 8f));
                canvas.drawLine(cx - half, cy, cx + half, cy, paint);
                paint.setStyle(Paint.Style.FILL);
                // The dot's radius is a fifth of the size, and it is drawn over the line.
                canvas.drawCircle(cx, cy, size / 5f, paint);
                break;
            case NONE:
            case EMPTY:
                break;
            // SQUARE, and any form not listed above, falls through to a filled square.
            default:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
                break;
        }
    }
}
