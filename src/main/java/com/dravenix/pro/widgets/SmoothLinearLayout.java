/*
 * Fades the layout in over 200 ms each time it becomes visible from hidden or gone. Other
 * visibility changes pass straight through.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 显示时淡入的 LinearLayout（列表里随数据出现的行，如实时占比）。
 */
public class SmoothLinearLayout extends LinearLayout {
    private static final long FADE_MILLIS = 200;

    public SmoothLinearLayout(Context context) {
        super(context);
    }

    public SmoothLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        // Checked before the super call, because afterwards getVisibility already returns the new
        // value. A layout that is already visible does not fade again.
        boolean appearing = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (appearing) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_MILLIS);
        }
    }
}
