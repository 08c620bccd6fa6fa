// Stand-in for AndroidAutoLayout's AutoLayoutHelper (not served): reads which of a child's layout
// sizes were written in px and scales those from the design to the screen when it is measured.
package com.library.autolayout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Only the thirteen platform attributes listed are read, not AndroidAutoLayout's own base-width,
 * base-height or min/max attributes, so widths and horizontal margins and paddings always follow
 * the screen width, while heights, vertical ones and text size follow the screen height.
 */
public class AutoLayoutHelper {
    private static final int[] ATTRS;
    static {
        int[] a = {
                android.R.attr.textSize, android.R.attr.padding, android.R.attr.paddingLeft,
                android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom,
                android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_margin,
                android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
                android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom,
        };
        Arrays.sort(a);
        ATTRS = a;
    }

    /** The px values of one child, as written in its layout (-1 where not px). */
    public static class AutoLayoutInfo {
        private final int[] values = new int[ATTRS.length];

        int get(int attr) {
            return values[Arrays.binarySearch(ATTRS, attr)];
        }

        /** Sets the scaled values on the view; other values are left as they are. */
        public void fillAttrs(View view) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int w = get(android.R.attr.layout_width);
            int h = get(android.R.attr.layout_height);
            if (lp != null) {
                if (w >= 0) lp.width = AutoUtils.getPercentWidthSize(w);
                if (h >= 0) lp.height = AutoUtils.getPercentHeightSize(h);
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                    int all = get(android.R.attr.layout_margin);
                    int l = pick(get(android.R.attr.layout_marginLeft), all);
                    int t = pick(get(android.R.attr.layout_marginTop), all);
                    int r = pick(get(android.R.attr.layout_marginRight), all);
                    int b = pick(get(android.R.attr.layout_marginBottom), all);
                    if (l >= 0) m.leftMargin = AutoUtils.getPercentWidthSize(l);
                    if (t >= 0) m.topMargin = AutoUtils.getPercentHeightSize(t);
                    if (r >= 0) m.rightMargin = AutoUtils.getPercentWidthSize(r);
                    if (b >= 0) m.bottomMargin = AutoUtils.getPercentHeightSize(b);
                }
            }
            int all = get(android.R.attr.padding);
            int l = pick(get(android.R.attr.paddingLeft), all);
            int t = pick(get(android.R.attr.paddingTop), all);
            int r = pick(get(android.R.attr.paddingRight), all);
            int b = pick(get(android.R.attr.paddingBottom), all);
            if (l >= 0 || t >= 0 || r >= 0 || b >= 0) {
                view.setPadding(l >= 0 ? AutoUtils.getPercentWidthSize(l) : view.getPaddingLeft(),
                        t >= 0 ? AutoUtils.getPercentHeightSize(t) : view.getPaddingTop(),
                        r >= 0 ? AutoUtils.getPercentWidthSize(r) : view.getPaddingRight(),
                        b >= 0 ? AutoUtils.getPercentHeightSize(b) : view.getPaddingBottom());
            }
            int textSize = get(android.R.attr.textSize);
            if (textSize >= 0 && view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(textSize));
            }
        }

        private static int pick(int one, int all) {
            return one >= 0 ? one : all;
        }
    }

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        for (int i = 0; i < ATTRS.length; i++) {
            TypedValue value = ta.peekValue(i);
            info.values[i] = DimenUtils.isPxVal(value) ? (int) TypedValue.complexToFloat(value.data) : -1;
        }
        ta.recycle();
        return info;
    }

    /** Scales each child's px values the first time the container is measured with it. */
    public void adjustChildren() {
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // The weak map lets each child be scaled once, so later edits to its layout params are
            // not scaled. AndroidAutoLayout calls fillAttrs on every measure instead; it can do so
            // safely because it works from the px values read from the layout.
            if (lp instanceof AutoLayoutParams && !Boolean.TRUE.equals(adjusted.get(child))) {
                adjusted.put(child, true);
                AutoLayoutInfo info = ((AutoLayoutParams) lp).getAutoLayoutInfo();
                if (info != null) {
                    info.fillAttrs(child);
                }
            }
        }
    }

    private final java.util.WeakHashMap<View, Boolean> adjusted = new java.util.WeakHashMap<>();
}
