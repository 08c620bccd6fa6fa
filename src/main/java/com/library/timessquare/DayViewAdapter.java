/*
 * Callback asked to build the content of a given calendar cell view.
 */
package com.library.timessquare;

public interface DayViewAdapter {
  void makeCellView(CalendarCellView parent);
}
