/*
 * Draws one day cell of a month grid straight onto the canvas, choosing shapes, colors and labels
 * from the cell's flags and from the picker's static selectionMode. Callers set the day text,
 * flags and labels through the setters. Setters that affect styling refresh the drawable state,
 * which onCreateDrawableState turns into the custom tsquare states for selectors. Each onDraw pass
 * reads these fields and reconfigures one shared Paint and two shared Rects. Single mode puts a
 * circle behind a selected day, while range mode adds a horizontal band linking the first, middle
 * and last days.
 */
package com.library.timessquare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pridevik.resource.R;

public class CalendarCellView extends FrameLayout {
	/**
	 * Single-attribute arrays in the form mergeDrawableStates expects; at most three of the five
	 * are merged at once, because the range states exclude each other.
	 */
	private static final int[] STATE_CURRENT_MONTH = { R.attr.tsquare_state_current_month };
	private static final int[] STATE_HIGHLIGHTED = { R.attr.tsquare_state_highlighted };
	private static final int[] STATE_RANGE_FIRST = { R.attr.tsquare_state_range_first };
	private static final int[] STATE_RANGE_MIDDLE = { R.attr.tsquare_state_range_middle };
	private static final int[] STATE_RANGE_LAST = { R.attr.tsquare_state_range_last };

	/**
	 * Added to the clip height and to the vertical position of the second label; it starts at 0
	 * and nothing here changes it.
	 */
	private float topMargin = 0;

	//宽高除以该值得到绘制中心点的位置
	private float weight=2.5F;

	private boolean isSelectable = false;
	private boolean isCurrentMonth = false;
	private boolean isToday = false;
	private boolean isHighlighted = false;
	/**
	 * Drives both the drawable state and, in range mode, the band and circle shapes; NONE draws as
	 * an ordinary day.
	 */
	private MonthCellDescriptor.RangeState rangeState = MonthCellDescriptor.RangeState.NONE;
	private int textColor;

	/**
	 * Overwritten at the start of every onDraw with a quarter of the view height, so this initial
	 * value never reaches the Paint.
	 */
	private float textSize = 32;

	private boolean isPresell = false;
	/**
	 * When non-null, and the day is neither today nor presell, it is drawn as the second label
	 * under the day number.
	 */
	private String festivalName = null;
	private boolean isHoliday = false;

	private MonthCellDescriptor startDescriptor;
	private MonthCellDescriptor monthCellDescriptor;



	public CalendarCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Field initializers run before this body, so paint already exists here even though it is
		// declared further down; anti-aliasing set once applies to every later circle, band and
		// text.
		paint.setAntiAlias(true);
	}

	/**
	 * A null value skips everything after the background; the empty default still enters the
	 * drawing branches.
	 */
	private String dayOfMonth = "";

	private Rect rect = new Rect();
	/**
	 * Reused to measure each string, and every getTextBounds call overwrites it.
	 */
	private Rect textBount = new Rect();
	private Paint paint = new Paint();

	public String getFestivalName() {
		return festivalName;
	}

	public void setFestivalName(String festivalName) {
		this.festivalName = festivalName;
	}

	public boolean isHoliday() {
		return isHoliday;
	}

	public void setHoliday(boolean holiday) {
		this.isHoliday = holiday;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public String getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(String dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	/**
	 * Only a real change triggers refreshDrawableState, which rebuilds the state array through
	 * onCreateDrawableState.
	 */
	public void setSelectable(boolean isSelectable) {
		if (this.isSelectable != isSelectable) {
			this.isSelectable = isSelectable;
			refreshDrawableState();
		}
	}

	public void setCurrentMonth(boolean isCurrentMonth) {
		if (this.isCurrentMonth != isCurrentMonth) {
			this.isCurrentMonth = isCurrentMonth;
			refreshDrawableState();
		}
	}

	public void setToday(boolean isToday) {
		if (this.isToday != isToday) {
			this.isToday = isToday;
			refreshDrawableState();
		}
	}

	public boolean isPresell() {
		return isPresell;
	}

	public void setPresell(boolean presell) {
		if (this.isPresell != presell) {
			this.isPresell = presell;
			refreshDrawableState();
		}
	}

	public void setRangeState(MonthCellDescriptor.RangeState rangeState) {
		if (this.rangeState != rangeState) {
			this.rangeState = rangeState;
			refreshDrawableState();
		}
	}

	public void setHighlighted(boolean isHighlighted) {
		if (this.isHighlighted != isHighlighted) {
			this.isHighlighted = isHighlighted;
			refreshDrawableState();
		}
	}

	public boolean isCurrentMonth() {
		return isCurrentMonth;
	}

	public boolean isToday() {
		return isToday;
	}

	public boolean isSelectable() {
		return isSelectable;
	}

	@Override protected int[] onCreateDrawableState(int extraSpace) {
		// Reserves five extra slots so the merges below have room; a current-month, highlighted,
		// range-first cell, for example, merges three states.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 5);

		if (isCurrentMonth) {
			mergeDrawableStates(drawableState, STATE_CURRENT_MONTH);
		}
		if (isHighlighted) {
			mergeDrawableStates(drawableState, STATE_HIGHLIGHTED);
		}
		if (rangeState == MonthCellDescriptor.RangeState.FIRST) {
			mergeDrawableStates(drawableState, STATE_RANGE_FIRST);
		} else if (rangeState == MonthCellDescriptor.RangeState.MIDDLE) {
			mergeDrawableStates(drawableState, STATE_RANGE_MIDDLE);
		} else if (rangeState == MonthCellDescriptor.RangeState.LAST) {
			mergeDrawableStates(drawableState, STATE_RANGE_LAST);
		}
		return drawableState;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer division: a 100 px tall cell gives a text size of 25.
		textSize = getHeight() / 4;
		rect.set(0, 0, getWidth(), (int) (getHeight() + topMargin));
		canvas.clipRect(rect);
		paint.setColor(0xffffffff);
		// Fills the whole clip first so every shape and text below is drawn over a solid
		// background.
		canvas.drawRect(rect, paint);

		// Example: a 100 x 100 cell gives radius 25 and, with weight 2.5, a center at (40, 40) for
		// circles and text.
		int radius = getWidth() / 4;
		//单选模式
		if (dayOfMonth != null) {
			// selectionMode is static on CalendarPickerView, so every cell reads the same value;
			// any other mode draws nothing past the background.
			if (CalendarPickerView.selectionMode == CalendarPickerView.SelectionMode.SINGLE) {
				if (isSelectable) {
					// The circle goes down before the text so the number is painted over it.
					if (isSelected()) {
						paint.setColor(0xff1587cd);
						canvas.drawCircle(getWidth() / weight, getHeight() / weight, radius, paint);
					}
					if(isHoliday){
						paint.setColor(0xffff5a36);
					} else {
						paint.setColor(0xff4e5e73);
					}
					// This runs after the holiday choice, so a selected day replaces either color
					// to stand out against the circle.
					if(isSelected()){
						paint.setColor(0xffffffff);
					}

					paint.setTextSize(textSize);
					paint.getTextBounds(dayOfMonth, 0, dayOfMonth.length(), textBount);
					// Centers the text on the circle's center. Example: bounds left 2, right 30,
					// top -20, bottom 0 give x = 40 - 16 = 24 and y = 40 + 20 / 2.5 = 48.
					canvas.drawText(dayOfMonth, getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / weight - ((textBount.bottom + textBount.top) / weight), paint);

					// At most one second label is drawn, checked in the order today, presell,
					// festival.
					if(isToday){
						paint.setColor(0xff4e5e73);

						// Measured from the day number before getTextBounds overwrites textBount
						// with the label's bounds; the label sits two of these heights below the
						// cell's vertical middle.
						int textHeight = Math.abs(textBount.bottom) + Math.abs(textBount.top);

						paint.getTextBounds("今日", 0, "今日".length(), textBount);
						canvas.drawText("今日", getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / 2 - ((textBount.bottom + textBount.top) / 2) + textHeight*2 + topMargin, paint);
					} else if(isPresell) {
						paint.setColor(0xffff5a36);

						int textHeight = Math.abs(textBount.bottom) + Math.abs(textBount.top);

						paint.getTextBounds("预售", 0, "预售".length(), textBount);
						canvas.drawText("预售", getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / 2 - ((textBount.bottom + textBount.top) / 2) + textHeight*2 + topMargin, paint);
					} else if(festivalName != null){
						paint.setColor(0xffff5a36);

						int textHeight = Math.abs(textBount.bottom) + Math.abs(textBount.top);

						paint.getTextBounds(festivalName, 0, festivalName.length(), textBount);
						canvas.drawText(festivalName, getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / 2 - ((textBount.bottom + textBount.top) / 2) + textHeight*2 + topMargin, paint);
					}

				} else {
					// Days that cannot be picked get one muted color and no circle, and the number
					// is centered vertically on half the height instead of on the weight point.
					paint.setColor(0x7f778088);
					paint.setTextSize(textSize);

					paint.getTextBounds(dayOfMonth, 0, dayOfMonth.length(), textBount);
					canvas.drawText(dayOfMonth, getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight()/ 2 - ((textBount.bottom + textBount.top) / 2), paint);
					if(isToday){
						paint.setColor(0x7f778088);

						int textHeight = Math.abs(textBount.bottom) + Math.abs(textBount.top);

						paint.getTextBounds("今日", 0, "今日".length(), textBount);
						canvas.drawText("今日", getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / 2 - ((textBount.bottom + textBount.top) / 2) + textHeight*2 + topMargin, paint);
					}
				}
			} else if (CalendarPickerView.selectionMode == CalendarPickerView.SelectionMode.RANGE) {
				if (isSelectable) {
					// NONE draws only the selection circle; the other range states draw a band 2 *
					// radius tall, centered on the circle's center line.
					if(rangeState == MonthCellDescriptor.RangeState.NONE){
						if (isSelected()) {
							paint.setColor(0xff1587cd);
							canvas.drawCircle(getWidth() / weight, getHeight() / weight, radius, paint);
						}
					}  else if (rangeState == MonthCellDescriptor.RangeState.FIRST) {
						paint.setColor(0xff77caee);
						paint.setStyle(Paint.Style.FILL);
						// The band runs from the circle center to the right edge so it meets the
						// next day's band; the circle drawn after it covers the band's start.
						canvas.drawRect(getWidth() / weight, getHeight() / weight - radius, (getWidth()), getHeight() / weight + radius, paint);

						paint.setColor(0xff1587cd);
						canvas.drawCircle(getWidth() / weight, getHeight() / weight, radius, paint);
					} else if (rangeState == MonthCellDescriptor.RangeState.MIDDLE) {
						paint.setColor(0xff77caee);
						paint.setStyle(Paint.Style.FILL);
						// A middle day gets only a band across the full width, with no circle.
						canvas.drawRect(0, getHeight() / weight - radius, (getWidth()), getHeight() / weight + radius, paint);
					} else if(rangeState == MonthCellDescriptor.RangeState.LAST) {
						paint.setColor(0xff77caee);
						paint.setStyle(Paint.Style.FILL);
						// Mirror of FIRST: the band runs from the left edge to the center, then
						// the circle is drawn on top.
						canvas.drawRect(0, getHeight() / weight - radius, getWidth() / weight, getHeight() / weight + radius, paint);
						paint.setColor(0xff1587cd);
						canvas.drawCircle(getWidth() / weight, getHeight() / weight, radius, paint);
					}

					// Later assignments win: the holiday or default color first, then FIRST, LAST,
					// MIDDLE and a selected NONE cell each replace it.
					if(isHoliday){
						paint.setColor(0xffff5a36);
					} else {
						paint.setColor(0xff4e5e73);
					}

					if(rangeState == MonthCellDescriptor.RangeState.FIRST || rangeState == MonthCellDescriptor.RangeState.LAST){
						paint.setColor(0xffffffff);
					}
					if (rangeState == MonthCellDescriptor.RangeState.MIDDLE) {
						paint.setColor(0xff005497);
					}

					if(rangeState == MonthCellDescriptor.RangeState.NONE && isSelected()){
						paint.setColor(0xffffffff);
					}

					paint.setTextSize(textSize);
					paint.getTextBounds(dayOfMonth, 0, dayOfMonth.length(), textBount);
					canvas.drawText(dayOfMonth, getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / weight - ((textBount.bottom + textBount.top) / weight), paint);

					if(isToday){
						paint.setColor(0xff4e5e73);

						int textHeight = Math.abs(textBount.bottom) + Math.abs(textBount.top);

						paint.getTextBounds("今日", 0, "今日".length(), textBount);
						canvas.drawText("今日", getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / 2 - ((textBount.bottom + textBount.top) / 2) + textHeight*2 + topMargin, paint);
					} else if(isPresell) {
						paint.setColor(0xffff5a36);

						int textHeight = Math.abs(textBount.bottom) + Math.abs(textBount.top);

						paint.getTextBounds("预售", 0, "预售".length(), textBount);
						canvas.drawText("预售", getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / 2 - ((textBount.bottom + textBount.top) / 2) + textHeight*2 + topMargin, paint);
					} else if(festivalName != null){
						paint.setColor(0xffff5a36);

						int textHeight = Math.abs(textBount.bottom) + Math.abs(textBount.top);

						paint.getTextBounds(festivalName, 0, festivalName.length(), textBount);
						canvas.drawText(festivalName, getWidth() / weight - ((textBount.right + textBount.left) / 2), getHeight() / 2 - ((textBount.bottom + textBount.top) / 2) + textHeight*2 + topMargin, paint);
					}
				} else {
					// Unselectable days in range mode center both texts on half the width and half
					// the height, without using weight.
					paint.setColor(0x7f778088);
					paint.setTextSize(textSize);

					paint.getTextBounds(dayOfMonth, 0, dayOfMonth.length(), textBount);
					canvas.drawText(dayOfMonth, getWidth() / 2 - ((textBount.right + textBount.left) / 2), getHeight()/ 2 - ((textBount.bottom + textBount.top) / 2), paint);
					if(isToday){
						paint.setColor(0x7f778088);

						int textHeight = Math.abs(textBount.bottom) + Math.abs(textBount.top);

						paint.getTextBounds("今日", 0, "今日".length(), textBount);
						canvas.drawText("今日", getWidth() / 2 - ((textBount.right + textBount.left) / 2), getHeight() / 2 - ((textBount.bottom + textBount.top) / 2) + textHeight*2 + topMargin, paint);
					}
				}
			}

		}

	}
}
