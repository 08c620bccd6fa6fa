/*
 * Draws a horizontal row of small dot ImageButtons, one marked selected, as a position indicator.
 * The constructor reads the dot count and starting index from styled attributes, builds the dots
 * with addButtons and marks one with setSelectedButtonIndex. mButtonArray and mButtonCount are
 * shared by these methods and must agree, since selection loops over the first mButtonCount
 * entries. setNextSelected steps forward and wraps to the first dot after the last.
 */
package com.dravenix.pro.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dravenix.pro.R;
import com.dravenix.pro.utils.Utils;

public class ButtonArrayInLine extends LinearLayout {
	private Context mContext;
	/**
	 * One LayoutParams instance is reused for every dot, so all dots share the same size, margins
	 * and gravity.
	 */
	private LayoutParams mLayoutParams;

	private int buttonW = 16;
	private int buttonH = 16;
	private int mButtonCount;
	private int mCurrentSelectedIndex;
	private View mButtonArray[];
	
	private SelectedIndexChangeListener mSelectedIndexChange;
	
	/**
	 * Treats the clicked button's view id as its index, which holds because addButtons sets each
	 * id to its position.
	 */
	class ButtonArrayListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if (v instanceof ImageButton) {
				int newSelectIndex = v.getId();
				setSelectedButtonIndex(newSelectIndex);
				
				if (mSelectedIndexChange != null) {
					mSelectedIndexChange.select(newSelectIndex);
				}
			}
		}

	}

	interface SelectedIndexChangeListener {
		void select(int newSelectedIndex);
	}
	private ButtonArrayListener mButtonArrayListener;

	@SuppressLint("ResourceAsColor")
	public ButtonArrayInLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(ButtonArrayInLine.HORIZONTAL);
		this.setBackgroundColor(context.getResources().getColor(
				android.R.color.transparent));
		mContext = context;
		// Both sides become 7 dp converted to pixels, replacing the 16 from the field
		// initializers; the margins below are raw pixels.
		buttonW = Utils.dip2px(context, 7);
		buttonH = Utils.dip2px(context, 7);

		mLayoutParams = new LayoutParams(buttonW, buttonH);
		mLayoutParams.setMargins(10, 2, 10, 2);
		mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		TypedArray atrr = context.obtainStyledAttributes(attrs,
				R.styleable.ButtonArrayLine);
		// index 0: button count, index 1: selected button index
		int buttonCount = atrr.getInteger(0, 1);
		int currentSelected = atrr.getInteger(1, 0);

		addButtons(buttonCount);
		setSelectedButtonIndex(currentSelected);

		atrr.recycle();
	}

	public void setButtonCount(int count) {
		// Shrinking only hides the extra dots, and mButtonCount takes the smaller value. Growing
		// removes every view and rebuilds all dots unselected.
		if (count < mButtonCount) {
			for (int i = count; i < mButtonCount; i++) {
				mButtonArray[i].setVisibility(View.GONE);
			}
			mButtonCount = count;
		} else if (count > mButtonCount) {
			this.removeAllViews();
			addButtons(count);
		}
	}

	public void addButtons(int count) {
		// Existing child views are not removed here; setButtonCount calls removeAllViews before
		// rebuilding.
		mButtonArray = new View[count];
		for (int i = 0; i < count; i++) {
			mButtonArray[i] = new ImageButton(mContext);

			if (mButtonArrayListener != null) {
			}

			mButtonArray[i].setId(i);
			mButtonArray[i].setBackgroundResource(R.drawable.point_unselect);
			this.addView(mButtonArray[i], mLayoutParams);

		}

		mButtonCount = count;
	}

	public void setSelectedButtonIndex(int currentIndex) {
		// Negative indexes leave everything unchanged; an index past the last dot resets the
		// selection to dot 0, which is how setNextSelected wraps.
		if (currentIndex < 0) {
			return;
		} else if (currentIndex < mButtonCount) {
			mCurrentSelectedIndex = currentIndex;
			
			for (int i = 0; i < mButtonCount; i++) {
				// Every dot is reset to unselected first, so exactly one dot ends up highlighted.
				mButtonArray[i]
						.setBackgroundResource(R.drawable.point_unselect);
				if (currentIndex == i) {
					mButtonArray[i]
							.setBackgroundResource(R.drawable.point_select);
				}
			}
		} else {
			mCurrentSelectedIndex = 0;
			
			for (int i = 0; i < mButtonCount; i++) {
				mButtonArray[i]
						.setBackgroundResource(R.drawable.point_unselect);
			}
			if (mButtonCount > 0) {
				mButtonArray[0].setBackgroundResource(R.drawable.point_select);
			}
		}

		invalidate();
	}
	
	public void setNextSelected() {
		// Example: with 3 dots at index 2, the index becomes 3, which is out of range, so dot 0 is
		// selected.
		mCurrentSelectedIndex ++;

		setSelectedButtonIndex(mCurrentSelectedIndex);
	}

	public SelectedIndexChangeListener getmSelectedIndexChange() {
		return mSelectedIndexChange;
	}

	public void setmSelectedIndexChange(
			SelectedIndexChangeListener mSelectedIndexChange) {
		this.mSelectedIndexChange = mSelectedIndexChange;
	}

	public int getmButtonCount() {
		return mButtonCount;
	}

	public void setmButtonCount(int mButtonCount) {
		this.mButtonCount = mButtonCount;
	}

	public int getmCurrentSelectedIndex() {
		return mCurrentSelectedIndex;
	}

	public void setmCurrentSelectedIndex(int mCurrentSelectedIndex) {
		this.mCurrentSelectedIndex = mCurrentSelectedIndex;
	}

}
