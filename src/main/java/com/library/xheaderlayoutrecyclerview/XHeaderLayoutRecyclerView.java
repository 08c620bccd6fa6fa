/*
 * Drives a floating header over the list from the HeaderLayout views inside its items. Once
 * enabled and given a HeaderLayoutManager, each onScrolled runs doHeaderLayout on the first
 * visible item; doHeaderLayoutItem and doNormalItem then reset, move or show and hide the floating
 * header through OnScrollHeaderLayoutListener. Header offset and height are cached from the first
 * header seen, side bounds come from onMeasure, and repeated notifications are suppressed.
 */
package com.library.xheaderlayoutrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.library.xrecyclerview.XRecyclerView;

public class XHeaderLayoutRecyclerView extends XRecyclerView {
    //HeaderLayout管理接口
    HeaderLayoutManager headerLayoutManager;
    private OnScrollHeaderLayoutListener onScrollHeaderLayoutListener;

    public interface HeaderLayoutManager {
        boolean isHideOutsideHeaderLayout(int position);

        boolean isRecommendHideOutsideHeaderLayout(int position);
    }

    public void setOnScrollHeaderLayoutListener(OnScrollHeaderLayoutListener onScrollHeaderLayoutListener) {
        this.onScrollHeaderLayoutListener = onScrollHeaderLayoutListener;
    }

    /**
     * Without a manager, doHeaderLayout, doHeaderLayoutItem and doNormalItem all return at once,
     * so nothing is reported.
     */
    public void setHeaderLayoutManager(HeaderLayoutManager headerLayoutManager) {
        this.headerLayoutManager = headerLayoutManager;
        init();
    }

    /**
     * Off by default; onScrolled skips all header tracking until this is set true.
     */
    private boolean headerLayoutEnable = false;
    /**
     * headerOffsetY is the header's top inside its item and headerHeight its height; each is read
     * from a visible header while it is zero or less, then kept.
     */
    private int headerOffsetY;
    private int headerHeight;
    private int mLeft;
    private int mRight;

    private int currentPosition;
    private int currentBottom;

    public void setHeaderLayoutEnable(boolean headerLayoutEnable) {
        this.headerLayoutEnable = headerLayoutEnable;
    }

    public boolean isHeaderLayoutEnable() {
        return headerLayoutEnable;
    }

    private void init() {
    }

    public interface OnScrollHeaderLayoutListener {
        void onScrollHeaderLayoutMove(int l, int t, int r, int b, int p);
        void onScrollHeaderLayoutReset(int l, int t, int r, int b, int p);
        void onScrollHeaderLayoutShowAndHide(boolean isOutsideHeaderLayoutShow);
    }

    public XHeaderLayoutRecyclerView(Context context) {
        super(context);
        init();
    }

    public XHeaderLayoutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XHeaderLayoutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Left and right edges used as the horizontal bounds of every move and reset notification.
        mLeft = getLeft();
        mRight = getRight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // When scrolling stops with position 0 first and its header not above the top, the
        // floating header is hidden; e.g. child top -10 and offset 30 give 20, so it hides.
        if (state == SCROLL_STATE_IDLE) {
            //在onScrollStateChanged(state == 0)的时候检测HeaderLayout的位置
            boolean isScrollAtTop = getChildCount() > 0;
            if (!isScrollAtTop) {
                return;
            }
            View child = getChildAt(0);

            if (getPosition(child) != 0) {
                return;
            }
            if (child.getTop() + headerOffsetY < 0) {
                return;
            }
            notifyOutsideHeaderLayoutShowAndHide(false);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (isHeaderLayoutEnable()) {
            doHeaderLayout();
        }
    }

    /**
     * isReset lets the next reset through and is set by each move; visibility starts true, so the
     * first hide is sent and an early show is dropped.
     */
    private boolean isReset = true;
    private boolean isOutsideHeaderLayoutShow = true;

    private void doHeaderLayout() {
        if (null == headerLayoutManager) {
            return;
        }

        boolean isScrollAtTop = getChildCount() < 1;
        if (isScrollAtTop) {
            return;
        }

        // Each item root must be a ViewGroup, or this cast throws ClassCastException; its first
        // child is checked for a HeaderLayout.
        ViewGroup firstItem = (ViewGroup) getChildAt(0);
        int p = getPosition(firstItem);

        if (headerLayoutManager.isHideOutsideHeaderLayout(p)) {
            notifyOutsideHeaderLayoutShowAndHide(false);
            return;
        }

        int top = firstItem.getTop();
        int bottom = firstItem.getBottom();

        View view = firstItem.getChildAt(0);

        // Without a visible header in the first item, only the push-up check against the next item
        // runs.
        if (view instanceof HeaderLayout) {
            HeaderLayout header = (HeaderLayout) view;
            if (header.getVisibility() != View.VISIBLE) {
                doNormalItem(top, bottom, p);
                return;
            }
        } else {
            doNormalItem(top, bottom, p);
            return;
        }

        doHeaderLayoutItem((HeaderLayout) view, top, p);

        doNormalItem(top, bottom, p);


    }

    private void doHeaderLayoutItem(HeaderLayout header, int top, int p) {
        if (null == headerLayoutManager) {
            return;
        }
        if (headerOffsetY <= 0) {
            headerOffsetY = header.getTop();
        }

        if (headerHeight <= 0) {
            headerHeight = header.getHeight();
        }

        // With offset 20, height 40: item top -30 gives header top -10, so it is shown and reset
        // to 0..40; top -10 gives 10, moved to -30..10; top 30 gives 50, reset.
        if (top + headerOffsetY < 0) {
            notifyOutsideHeaderLayoutShowAndHide(true);
            notifyOutsideHeaderLayoutReset(mLeft, 0, mRight, headerHeight, p);
        } else if (top + headerOffsetY >= 0 && top + headerOffsetY <= headerHeight) {
            isReset = true;
            // p - 1 labels the move with the position before the item whose header is pushing in.
            notifyOutsideHeaderLayoutMove(mLeft, top + headerOffsetY - headerHeight, mRight, top + headerOffsetY, p - 1);
            if (null != headerLayoutManager && headerLayoutManager.isRecommendHideOutsideHeaderLayout(p)) {
                notifyOutsideHeaderLayoutShowAndHide(false);
            }
        } else {
            if (null != headerLayoutManager && headerLayoutManager.isRecommendHideOutsideHeaderLayout(p)) {
                notifyOutsideHeaderLayoutShowAndHide(false);
            }
            notifyOutsideHeaderLayoutReset(mLeft, 0, mRight, headerHeight, p);
        }
    }

    private void doNormalItem(int top, int bottom, int position) {
        if (null == headerLayoutManager) {
            return;
        }
        // The next item's header top is taken as bottom + headerOffsetY; when it is under
        // headerHeight it pushes the floating header, e.g. bottom 10, offset 20, height 40 moves
        // it to -10..30.
        if (bottom + headerOffsetY < headerHeight) {
            ViewGroup view;
            if (getChildCount() > 1) {
                view = (ViewGroup) getChildAt(1);
            } else {
                // header like normal behavior
                notifyOutsideHeaderLayoutReset(mLeft, 0, mRight, headerHeight, position);
                return;
            }

            int p = getPosition(view);
            if (null != headerLayoutManager && headerLayoutManager.isRecommendHideOutsideHeaderLayout(p)) {
                notifyOutsideHeaderLayoutShowAndHide(false);
                return;
            }

            View child = view.getChildAt(0);
            if (child instanceof HeaderLayout) {
                HeaderLayout header = (HeaderLayout) child;
                if (header.getVisibility() != View.VISIBLE) {
                    notifyOutsideHeaderLayoutReset(mLeft, 0, mRight, headerHeight, position);
                    return;
                }
            } else {
                notifyOutsideHeaderLayoutReset(mLeft, 0, mRight, headerHeight, position);
                return;
            }

            //不是RecommendHideOutsideHeaderLayout 都做偏移
            isReset = true;
            notifyOutsideHeaderLayoutMove(mLeft, bottom + headerOffsetY - headerHeight, mRight, bottom + headerOffsetY, p - 1);
        } else if (top + headerOffsetY <= 0) {
            notifyOutsideHeaderLayoutReset(mLeft, 0, mRight, headerHeight, position);
        }
    }

    /**
     * Reads the adapter id one slot past the child's adapter position and subtracts 1: a child at
     * position 3 yields getItemId(4) - 1; with no adapter the result is NO_POSITION - 1.
     */
    private int getPosition(View view) {
        int position = (int) ((getAdapter() == null ||
                NO_POSITION == getChildAdapterPosition(view) + 1) ?
                NO_POSITION : getAdapter().getItemId(getChildAdapterPosition(view) + 1));
        return position - 1;
    }

    private void notifyOutsideHeaderLayoutMove(int l, int t, int r, int b, int p) {
        if(null != onScrollHeaderLayoutListener){
            onScrollHeaderLayoutListener.onScrollHeaderLayoutMove(l, t, r, b, p);
        }
    }

    private void notifyOutsideHeaderLayoutReset(int l, int t, int r, int b, int p) {
        // Sent only after a move set isReset or when position or bottom differ from the last
        // reset, so identical resets on later scrolls are skipped.
        if (isReset || (currentPosition != p || currentBottom != b)) {
            isReset = false;
            currentPosition = p;
            currentBottom = b;
            if(null != onScrollHeaderLayoutListener){
                onScrollHeaderLayoutListener.onScrollHeaderLayoutReset(l, t, r, b, p);
            }
        }
    }

    private void notifyOutsideHeaderLayoutShowAndHide(boolean flag) {
        // Reports only a change of visibility; repeated requests for the current state are
        // dropped.
        if (isOutsideHeaderLayoutShow == flag) {
            return;
        }
        isOutsideHeaderLayoutShow = flag;
        if(null != onScrollHeaderLayoutListener){
            onScrollHeaderLayoutListener.onScrollHeaderLayoutShowAndHide(flag);
        }
    }
}
