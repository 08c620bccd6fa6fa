/*
 * Turns an axis value into label text and reports how many decimal digits it uses.
 */
package com.library.charting.formatter;

import com.library.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(double value, AxisBase axis);

    int getDecimalDigits();
}
