// Stand-in for android-pickers' LineConfig (not served): whether and how the wheel's divider shows.
package com.library.pickers.common;

import android.graphics.Color;

public class LineConfig {
    private boolean visible = true;
    private int color = Color.rgb(0xe3, 0xe5, 0xed);

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }
}
