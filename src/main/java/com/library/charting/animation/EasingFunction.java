/*
 * Re-declares TimeInterpolator's mapping from elapsed fraction to eased fraction as a
 * chart-animation type.
 */
package com.library.charting.animation;

import android.animation.TimeInterpolator;

public interface EasingFunction extends TimeInterpolator{
	@Override
	float getInterpolation(float input);
}
