/*
 * Gives each day cell its default content by adding one TextView styled with the calendar date
 * theme.
 */
package com.library.timessquare;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.pridevik.resource.R;

/** A {@link DayViewAdapter} that simply uses a {@link TextView}. */
 public class DefaultDayViewAdapter implements DayViewAdapter {
  @Override public void makeCellView(CalendarCellView parent) {
    TextView textView =
        new TextView(new ContextThemeWrapper(parent.getContext(), R.style.CalendarCell_CalendarDate));
    // Lets the TextView take on the cell's drawable states, including the custom tsquare ones, so
    // its styled selectors follow the parent.
    textView.setDuplicateParentStateEnabled(true);

    parent.addView(textView);
  }

}
