// Stand-in for MPAndroidChart's ViewPortHandler (not served): the chart's content rectangle.
package com.library.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return content;
    }
}
