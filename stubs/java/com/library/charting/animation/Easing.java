// Stand-in for MPAndroidChart's Easing (not served): the named easing options the app passes to
// animateY (the stand-in charts draw without animation).
package com.library.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }
}
