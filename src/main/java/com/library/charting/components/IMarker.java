package com.library.charting.components;

import android.graphics.Canvas;

import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;
import com.library.charting.utils.MPPointF;

public interface IMarker {

	/**
	 * @return The desired (general) offset you wish the IMarker to have on the
	 *         x- and y-axis.
	 */
	MPPointF getOffset();

	/**
	 * @return The offset for drawing, at the moment of the call.
	 * @param posX This is the X position at which the marker wants to be drawn.
	 * @param posY This is the Y position at which the marker wants to be drawn.
	 */
	MPPointF getOffsetForDrawingAtPos(float posX, float posY);

	/**
	 * Updates the content of the IMarker for the given entry.
	 *
	 * @param e         The Entry the IMarker belongs to.
	 * @param highlight The highlight object of the highlighted value.
	 */

	void refreshContent(Entry e, Highlight highlight);

	/**
	 * Draws the IMarker on the given position on the screen with the given
	 * Canvas object.
	 */
	void draw(Canvas canvas, float posX, float posY);
}
