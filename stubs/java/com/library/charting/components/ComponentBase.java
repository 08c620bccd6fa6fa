// Stand-in for MPAndroidChart's ComponentBase (not served): enabled state, text colour and size.
package com.library.charting.components;

import android.graphics.Color;

import com.library.charting.utils.Utils;

/**
 * Text sizes are not clamped in this stub, while MPAndroidChart limits them to 6 to 24 dp before
 * converting them to pixels.
 */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public boolean isEnabled() { return mEnabled; }

    public void setTextColor(int color) { mTextColor = color; }

    public int getTextColor() { return mTextColor; }

    /** The size in dp, kept in pixels. */
    public void setTextSize(float size) { mTextSize = Utils.convertDpToPixel(size); }

    public float getTextSize() { return mTextSize; }

    public void setXOffset(float offset) { mXOffset = Utils.convertDpToPixel(offset); }

    public void setYOffset(float offset) { mYOffset = Utils.convertDpToPixel(offset); }
}
