/*
 * AutoLinearLayout subclass that adds no behaviour; its own type is what marks a view as an item's
 * group header. All three constructors only forward to AutoLinearLayout.
 */
package com.library.xheaderlayoutrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.library.autolayout.AutoLinearLayout;

/**
 * 列表项里的分组头。放在列表项布局的第一个子 View，XHeaderLayoutRecyclerView 据此找到它，
 * 用它的位置和高度决定列表外悬浮头的位置和显示隐藏；不显示分组头的项把它设为 GONE。
 */
public class HeaderLayout extends AutoLinearLayout {

    public HeaderLayout(Context context) {
        super(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
