/*
 * Callback receiving the picked item together with its position.
 */
package com.library.pickers.listeners;

public interface OnItemPickListener<T> {

	public void onItemPicked(int position, T item);

}
