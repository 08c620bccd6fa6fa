/*
 * Callback given the index and text of the item wheeled to.
 */
package com.library.pickers.listeners;

public interface OnSingleWheelListener {

    public void onWheeled(int index, String item);

}
