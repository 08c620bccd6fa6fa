// Stand-in for MPAndroidChart's Easing (not served): the named easing options.
package com.library.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }

    public static EasingFunction getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseInQuad:
                return new EasingFunction() {
                    public float getInterpolation(float t) { return t * t; }
                };
            case EaseOutQuad:
                return new EasingFunction() {
                    public float getInterpolation(float t) { return -t * (t - 2f); }
                };
            case EaseInOutQuad:
                return new EasingFunction() {
                    public float getInterpolation(float t) {
                        return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
                    }
                };
            default:
                return new EasingFunction() {
                    public float getInterpolation(float t) { return t; }
                };
        }
    }
}
