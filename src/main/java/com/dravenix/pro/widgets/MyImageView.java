/*
 * Reports the view's own measured width and height to a listener after every measure pass, so a
 * caller can size work such as thumbnail loading to the space the image actually gets.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 测量后把自身宽高告诉监听者的 ImageView（选图网格按格子大小加载缩略图）。
 */
public class MyImageView extends ImageView {
    /**
     * Null until set; measuring works without it.
     */
    private OnMeasureListener onMeasureListener;

    public interface OnMeasureListener {
        void onMeasureSize(int width, int height);
    }

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMeasureListener(OnMeasureListener onMeasureListener) {
        this.onMeasureListener = onMeasureListener;
    }

    /**
     * Runs after the base class has measured, so getMeasuredWidth and getMeasuredHeight already
     * hold this pass's result. Measuring can happen several times per layout, so the listener may
     * see repeated or changing sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onMeasureListener != null) {
            onMeasureListener.onMeasureSize(getMeasuredWidth(), getMeasuredHeight());
        }
    }
}
