// Stand-in for MPAndroidChart's Entry (not served): one x/y value, with the app's tag.
package com.library.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object tag;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    public void setX(float x) { this.x = x; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }
}
