// Stand-in for the SlidingMenu library (not served): a menu that lies behind the content and is
// shown by sliding the content aside (by a drag, as the touch mode allows, or by showMenu/toggle).
package com.library.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Imitates SlidingMenu with two stacked frames and slides the content frame with setTranslationX;
 * unlike the library, nothing here animates, no shadow is drawn, and there is no separate
 * right-hand menu for LEFT_RIGHT mode.
 */
public class SlidingMenu extends FrameLayout {
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;

    private final FrameLayout behind;
    private final FrameLayout above;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private int shadowWidth;
    private float fadeDegree = 0.33f;
    private boolean menuShowing;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        above.setClickable(true);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Moves the activity's content into this menu's content and takes its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored, so only the activity's content children are moved; the library
        // with SLIDING_WINDOW slides the whole window, action bar included.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        while (contentParent.getChildCount() > 0) {
            View child = contentParent.getChildAt(0);
            contentParent.removeViewAt(0);
            above.addView(child);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view);
        showContent(false);
    }

    public View getContent() {
        return above.getChildCount() > 0 ? above.getChildAt(0) : null;
    }

    public void setContent(int layoutRes) {
        setContent(LayoutInflater.from(getContext()).inflate(layoutRes, above, false));
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view);
    }

    public void setMenu(int layoutRes) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutRes, behind, false));
    }

    public View getMenu() {
        return behind.getChildCount() > 0 ? behind.getChildAt(0) : null;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public int getTouchModeAbove() {
        return touchModeAbove;
    }

    /** How much of the content stays in view while the menu shows. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        requestLayout();
    }

    public void setBehindOffsetRes(int resId) {
        setBehindOffset(getResources().getDimensionPixelSize(resId));
    }

    public void setShadowWidth(int width) {
        // Only stored in this stub, which draws no shadow; the library draws one of this width
        // beside the content.
        shadowWidth = width;
    }

    public void setShadowWidthRes(int resId) {
        setShadowWidth(getResources().getDimensionPixelSize(resId));
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    private int menuWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(0, width - behindOffset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = menuWidth();
        behind.layout(mode == RIGHT ? right - left - w : 0, 0, mode == RIGHT ? right - left : w, bottom - top);
        setOpenness(menuShowing ? 1f : 0f);
    }

    /** 0 shows the content, 1 the whole menu. */
    private void setOpenness(float open) {
        float sign = mode == RIGHT ? -1f : 1f;
        above.setTranslationX(sign * open * menuWidth());
        behind.setAlpha(1f - fadeDegree * (1f - open));
        behind.setVisibility(open > 0f ? VISIBLE : INVISIBLE);
    }

    public void showMenu() {
        showMenu(true);
    }

    public void showMenu(boolean animate) {
        // animate is ignored and the content jumps open at once, where the library scrolls it
        // smoothly.
        menuShowing = true;
        setOpenness(1f);
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        menuShowing = false;
        setOpenness(0f);
    }

    public void showSecondaryMenu() {
        // Opens the same menu as showMenu, whereas the library opens the secondary (right-hand)
        // menu in LEFT_RIGHT mode.
        showMenu(true);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        if (menuShowing) {
            showContent(animate);
        } else {
            showMenu(animate);
        }
    }

    private boolean canStartDrag(float x) {
        if (menuShowing) {
            return true;
        }
        if (touchModeAbove == TOUCHMODE_NONE) {
            return false;
        }
        if (touchModeAbove == TOUCHMODE_MARGIN) {
            float margin = 48 * getResources().getDisplayMetrics().density;
            return mode == RIGHT ? x > getWidth() - margin : x < margin;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = above.getTranslationX();
                dragging = false;
                if (menuShowing && isOnContent(ev.getX())) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && canStartDrag(downX)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean isOnContent(float x) {
        float t = above.getTranslationX();
        return t >= 0 ? x >= t : x <= getWidth() + t;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                float width = menuWidth();
                float sign = mode == RIGHT ? -1f : 1f;
                float offset = startOffset + ev.getX() - downX;
                float open = width == 0 ? 0f : Math.max(0f, Math.min(1f, sign * offset / width));
                setOpenness(open);
                dragging = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float width = menuWidth();
                float open = width == 0 ? 0f : Math.abs(above.getTranslationX()) / width;
                if (!dragging && menuShowing) {
                    showContent(true);
                } else if (open > 0.5f) {
                    showMenu(true);
                } else {
                    showContent(true);
                }
                dragging = false;
                return true;
            }
            default:
                return true;
        }
    }
}
