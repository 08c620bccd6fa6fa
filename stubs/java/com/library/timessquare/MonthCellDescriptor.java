// Stand-in for times-square's MonthCellDescriptor (not served): the state of one day cell.
package com.library.timessquare;

import java.util.Date;

class MonthCellDescriptor {
    public enum RangeState {
        NONE, FIRST, MIDDLE, LAST
    }

    final Date date;
    final int value;
    final boolean isCurrentMonth;
    final boolean isToday;
    final boolean isSelectable;
    boolean isSelected;
    boolean isHighlighted;
    RangeState rangeState = RangeState.NONE;

    /**
     * Selected, highlighted and range state start unset here, while times-square's constructor
     * takes them as arguments.
     */
    MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean today, int value) {
        this.date = date;
        this.isCurrentMonth = currentMonth;
        this.isSelectable = selectable;
        this.isToday = today;
        this.value = value;
    }
}
