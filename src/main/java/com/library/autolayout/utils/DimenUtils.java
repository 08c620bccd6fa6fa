/*
 * Checks whether a TypedValue holds a dimension in raw pixels by pulling the unit bits out of its
 * packed complex data.
 */
package com.library.autolayout.utils;

import android.util.TypedValue;

public class DimenUtils {

    /**
     * 是否是 “执行像素” 属性
     */
    public static boolean isPxVal(TypedValue value) {
        return value != null && value.type == TypedValue.TYPE_DIMENSION && getComplexUnit(value.data) == TypedValue.COMPLEX_UNIT_PX;
    }

    private static int getComplexUnit(int dimen) {
        return dimen >> TypedValue.COMPLEX_UNIT_SHIFT & TypedValue.COMPLEX_UNIT_MASK;
    }

}
