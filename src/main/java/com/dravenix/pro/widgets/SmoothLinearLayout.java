package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 列表条目里的LinearLayout：不抢子控件的焦点，滚动时不跳动
 */
public class SmoothLinearLayout extends LinearLayout {

    public SmoothLinearLayout(Context context) {
        this(context, null);
    }

    public SmoothLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
