/*
 * A TextView that reports itself as focused all the time; TextView only runs a marquee while
 * focused or selected, so an ellipsized single line can scroll without taking real focus.
 */
package com.dravenix.pro.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 始终处于获得焦点状态的TextView，单行过长时跑马灯滚动
 */
public class FocusTextView extends TextView {

    public FocusTextView(Context context) {
        super(context);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
