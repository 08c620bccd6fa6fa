// Stand-in for MPAndroidChart's MPPointF (not served): a point of two floats.
package com.library.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
