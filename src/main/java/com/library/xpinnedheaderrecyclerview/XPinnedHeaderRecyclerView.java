/*
 * Reports scrolling to a pinned-header listener and toggles its visibility. When enabled, each
 * onScrolled passes dy and the first visible child's adapter position to
 * OnScrollPinnedHeaderListener, then hides the header at position zero or below and shows it
 * otherwise. Show fires only on a change, while hide is sent and logged on every such scroll.
 * Touch events also pass through a GestureDetector before normal handling.
 */
package com.library.xpinnedheaderrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.library.xrecyclerview.XRecyclerView;
import com.pridevik.managers.LogManager;

public class XPinnedHeaderRecyclerView extends XRecyclerView{
    private OnScrollPinnedHeaderListener onScrollPinnedHeaderListener;

    private GestureDetector mGestureDetector = null;

    /**
     * Off by default, so onScrolled does nothing extra until enabled.
     */
    private boolean pinnedHeaderEnable = false;

    private Context mContext;

    public interface OnScrollPinnedHeaderListener {
        void onScrollPinnedHeaderChangeY(int dy, int p);
        void onScrollPinnedHeaderShowAndHide(boolean isOutsideHeaderLayoutShow, int p);
    }

    public void setOnScrollPinnedHeaderListener(OnScrollPinnedHeaderListener onScrollPinnedHeaderListener) {
        this.onScrollPinnedHeaderListener = onScrollPinnedHeaderListener;
    }

    public XPinnedHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public XPinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XPinnedHeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (isPinnedHeaderEnable()) {
            doPinnedHeader(dy);
        }
    }

    public boolean isPinnedHeaderEnable() {
        return pinnedHeaderEnable;
    }

    public void setPinnedHeaderEnable(boolean pinnedHeaderEnable) {
        this.pinnedHeaderEnable = pinnedHeaderEnable;
    }

    private void doPinnedHeader(int dy) {

        // With no children there is no position to report, so nothing is sent.
        boolean isScrollAtTop = getChildCount() < 1;
        if (isScrollAtTop) {
            return;
        }
        View child = getChildAt(0);
        int p = getChildAdapterPosition(child);
        if (null != onScrollPinnedHeaderListener) {
            onScrollPinnedHeaderListener.onScrollPinnedHeaderChangeY(dy, p);
        }

        // A negative position, such as for a child without an adapter position, also takes the
        // hide branch.
        if (p <= 0) {
            hide(p);
        } else {
            show(p);
        }

    }

    private boolean isShow = false;

    private void hide(int p) {
        // Clears isShow so the next show is sent again; hide itself is not deduplicated.
        isShow = false;
        LogManager.e("hide p = " + p);
        if (null != onScrollPinnedHeaderListener) {
            onScrollPinnedHeaderListener.onScrollPinnedHeaderShowAndHide(false, p);
        }
    }

    private void show(int p) {
        if (isShow) {
            return;
        }
        isShow = true;
        LogManager.e("show p = " + p);
        if (null != onScrollPinnedHeaderListener) {
            onScrollPinnedHeaderListener.onScrollPinnedHeaderShowAndHide(true, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector's SimpleOnGestureListener callbacks do nothing and its result is ignored;
        // super still handles the event.
        mGestureDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

}
