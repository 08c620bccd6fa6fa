/*
 * Implemented by models that supply their own display text for pickers.
 */
package com.library.pickers.model;

public interface IPickerViewData {
    String getPickerViewText();
}
