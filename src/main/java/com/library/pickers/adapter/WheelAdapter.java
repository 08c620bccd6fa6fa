/*
 * Contract for a counted, indexed item list with reverse lookup by item.
 */
package com.library.pickers.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);

}
