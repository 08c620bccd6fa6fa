// Stand-in for AndroidAutoLayout's AutoAttr (not served): one px attribute of a view, scaled by the
// screen's width or height and set on the view by the subclass.
package com.library.autolayout.attr;

import android.view.View;

import com.library.autolayout.utils.AutoUtils;

public abstract class AutoAttr {
    protected int pxVal;
    protected int baseWidth;
    protected int baseHeight;

    public AutoAttr(int pxVal, int baseWidth, int baseHeight) {
        this.pxVal = pxVal;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /** Scales the value and sets it on the view. */
    public void apply(View view) {
        execute(view, useBaseWidth() ? AutoUtils.getPercentWidthSize(pxVal) : AutoUtils.getPercentHeightSize(pxVal));
    }

    /** The attribute's bit among baseWidth/baseHeight decides the base; otherwise its default. */
    protected boolean useBaseWidth() {
        if ((baseWidth & attrVal()) != 0) return true;
        if ((baseHeight & attrVal()) != 0) return false;
        return defaultBaseWidth();
    }

    protected abstract int attrVal();

    protected abstract boolean defaultBaseWidth();

    protected abstract void execute(View view, int val);
}
