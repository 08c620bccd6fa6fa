// Stand-in for AndroidAutoLayout's AutoUtils (not served): scales px sizes given for the 720x1280
// design to the screen, once per view.
package com.library.autolayout.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.config.AutoLayoutConifg;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {
    private static final Set<View> SIZED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static final Set<View> DONE = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private static int screenWidth() {
        int w = AutoLayoutConifg.getInstance().getScreenWidth();
        return w > 0 ? w : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private static int screenHeight() {
        int h = AutoLayoutConifg.getInstance().getScreenHeight();
        return h > 0 ? h : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** A design px value across the width, on this screen. */
    public static int getPercentWidthSize(int val) {
        return scale(val, screenWidth(), AutoLayoutConifg.getInstance().getDesignWidth());
    }

    /** A design px value down the height, on this screen. */
    public static int getPercentHeightSize(int val) {
        return scale(val, screenHeight(), AutoLayoutConifg.getInstance().getDesignHeight());
    }

    private static int scale(int val, int screen, int design) {
        int result = (int) ((long) val * screen / design);
        return result == 0 && val > 0 ? 1 : result;
    }

    /** Scales the view's px width and height (not match/wrap), once. */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null || !SIZED.add(view)) {
            return;
        }
        if (lp.width > 0) lp.width = getPercentWidthSize(lp.width);
        if (lp.height > 0) lp.height = getPercentHeightSize(lp.height);
    }

    /** Scales size, padding, margins and text size of the view, once. */
    public static void auto(View view) {
        autoSize(view);
        if (!DONE.add(view)) {
            return;
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = getPercentWidthSize(mlp.leftMargin);
            mlp.rightMargin = getPercentWidthSize(mlp.rightMargin);
            mlp.topMargin = getPercentHeightSize(mlp.topMargin);
            mlp.bottomMargin = getPercentHeightSize(mlp.bottomMargin);
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentHeightSize((int) tv.getTextSize()));
        }
    }

    /** Marks a view as already scaled (used by the containers, which scale from the layout's px values). */

}
