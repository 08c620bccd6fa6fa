/*
 * Applies a scaled minimum height to a view and reads it back. execute sets the value through
 * setMinimumHeight and ignores any exception it throws. generate builds an instance whose base
 * flags come from a selector. getMinHeight returns the view's current minimum height.
 */
package com.library.autolayout.attr;

import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;

public class MinHeightAttr extends AutoAttr {

    public MinHeightAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected void execute(View view, int val) {
        try {
            view.setMinimumHeight(val);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected int attrVal() {
        return 32768;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false; //默认是基于高度设置
    }

    /**
     * Selector 1 passes attrVal's constant as baseWidth, 2 passes it as baseHeight and 3 passes
     * neither; any other selector returns null, so callers must check the result.
     */
    public static MinHeightAttr generate(int val, int baseWidth) {
        switch (baseWidth) {
            case 1:
                return new MinHeightAttr(val, 32768, 0);
            case 2:
                return new MinHeightAttr(val, 0, 32768);
            case 3:
                return new MinHeightAttr(val, 0, 0);
            default:
                return null;
        }
    }

    public static int getMinHeight(View view) {
        // From SDK 16 the public getter exists; below that the private field is read by
        // reflection, and 0 is returned if the lookup or cast fails.
        if (Build.VERSION.SDK_INT >= 16) {
            return view.getMinimumHeight();
        } else {
            try {
                Field sMinHeight = View.class.getDeclaredField("mMinHeight");
                sMinHeight.setAccessible(true);
                Object val = sMinHeight.get(view);
                return ((Integer) val);
            } catch (Exception ignored) {
                return 0;
            }
        }
    }

}
