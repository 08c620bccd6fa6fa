package com.dravenix.pro.activity;

import android.view.View;
import android.view.ViewGroup;

import com.library.slidingmenu.SlidingMenu;

/**
 * Contract for activities that host a SlidingMenu. It sets the behind view from a layout id or a
 * view, and opens, closes or toggles the menu.
 */
public interface SlidingActivityBase {

	/**
	 * Set the behind view content from a layout resource.
	 * 
	 * @param layoutResId
	 *            Resource ID to be inflated.
	 */
	public void setBehindContentView(int layoutResId);

	/**
	 * Set the behind view content to an explicit view.
	 * 
	 * @param view
	 *            The desired content to display.
	 */
	public void setBehindContentView(View view);

	/**
	 * Set the behind view content to an explicit view.
	 * 
	 * @param view
	 *            The desired content to display.
	 * @param layoutParams
	 *            Layout parameters for the view.
	 */
	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);

	/**
	 * @return The {@link SlidingMenu} helper.
	 */
	public SlidingMenu getSlidingMenu();

	/**
	 * Toggle the SlidingMenu.
	 */
	public void toggle();

	/**
	 * Close the SlidingMenu.
	 */
	public void showContent();

	/**
	 * Open the SlidingMenu.
	 */
	public void showMenu();

	/**
	 * Open the SlidingMenu and show the secondary menu.
	 */
	public void showSecondaryMenu();

	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);

}
