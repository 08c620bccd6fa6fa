/*
 * Shows a round avatar as a TextView that draws a filled circle behind its text. setIconName shows
 * the first character of a name and picks the circle color from a five-color palette by the name's
 * hash, so the same name always gets the same color. onDraw paints the circle before calling
 * super, so the white text stays on top.
 */
package com.dravenix.live_android_pro.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形头像：圆底上显示昵称的第一个字
 */
public class LPCircleTextView extends TextView {

    private static final int[] COLORS = {0xFFFF8600, 0xFF4A90E2, 0xFF50B848, 0xFF9B59B6, 0xFFE74C3C};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LPCircleTextView(Context context) {
        super(context);
        init();
    }

    public LPCircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LPCircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        mPaint.setColor(COLORS[0]);
    }

    /**
     * 显示昵称的第一个字，底色随昵称变化
     */
    public void setIconName(String name) {
        if (TextUtils.isEmpty(name)) {
            setText("");
            mPaint.setColor(COLORS[0]);
        } else {
            // offsetByCodePoints keeps a surrogate pair whole, so a name starting with an emoji
            // shows the full character rather than half of it.
            setText(name.substring(0, name.offsetByCodePoints(0, 1)));
            // The palette index is the hash modulo the palette size; for example, a hash of 7
            // gives index 2.
            mPaint.setColor(COLORS[Math.abs(name.hashCode()) % COLORS.length]);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius uses the shorter side so the circle fits a non-square view, centered on it.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
        super.onDraw(canvas);
    }
}
