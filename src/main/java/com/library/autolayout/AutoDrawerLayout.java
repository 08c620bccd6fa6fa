/*
 * DrawerLayout whose children are adjusted by an AutoLayoutHelper before each measure pass.
 * Children inflated from XML get this class's LayoutParams. These parse the auto-layout attributes
 * once and hand them to the helper through AutoLayoutParams.
 */
package com.library.autolayout;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.library.autolayout.utils.AutoLayoutHelper;

/**
 * 本地扩展：与 AutoLinearLayout 等一样按 720x1280 设计稿缩放子 View 的 px 尺寸的 DrawerLayout
 * （内容区和抽屉都按屏幕适配）。
 */
public class AutoDrawerLayout extends DrawerLayout {
    private final AutoLayoutHelper helper = new AutoLayoutHelper(this);

    public AutoDrawerLayout(Context context) {
        super(context);
    }

    public AutoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            // Runs before super.onMeasure so that any changes to children are in place when
            // DrawerLayout measures them. It is skipped in the layout editor preview.
            helper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Overriding this is what gives every child inflated from XML its own AutoLayoutInfo,
        // parsed from the same attributes.
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends DrawerLayout.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutHelper.AutoLayoutInfo info;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            info = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        @Override
        public AutoLayoutHelper.AutoLayoutInfo getAutoLayoutInfo() {
            return info;
        }
    }
}
