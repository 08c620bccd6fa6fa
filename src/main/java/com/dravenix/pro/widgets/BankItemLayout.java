/*
 * Paints a rounded rectangle filled with a three-color diagonal gradient as this layout's own
 * content, under its children. setGradientColors stores the colors and asks for a redraw, and
 * onDraw rebuilds the gradient at the current size each time.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.library.autolayout.AutoLinearLayout;

public class BankItemLayout extends AutoLinearLayout {

    private int startColor;

    private int midleColor;

    private int endColor;

    private Paint paint = new Paint();

    public BankItemLayout(Context context) {
        this(context, null);
    }

    public BankItemLayout(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public BankItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default, so without this the gradient would never be painted.
        setWillNotDraw(false);
    }


    /**
     * Until this is called all three colors are 0, which is fully transparent, so nothing visible
     * is drawn.
     */
    public void setGradientColors(int startColor, int midleColor, int endColor) {
        this.startColor = startColor;
        this.midleColor = midleColor;
        this.endColor = endColor;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient runs from the top-left corner to the bottom-right corner, with the middle
        // color at the halfway point.
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), getHeight(), new int[]{startColor, midleColor, endColor}, new float[]{0, 0.5f, 1.0f}, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // The corner radius is 16 px on both axes. Children are drawn after onDraw, so they cover
        // this shape.
        canvas.drawRoundRect(rectF, 16, 16, paint);
    }
}
