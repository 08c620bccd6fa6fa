package com.dravenix.pro.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的ScrollView（票房悬浮表头、标题栏渐变等用）
 */
public class FlushScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(FlushScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private ScrollViewListener scrollViewListener;

    public FlushScrollView(Context context) {
        super(context);
    }

    public FlushScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlushScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
