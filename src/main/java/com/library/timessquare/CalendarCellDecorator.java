package com.library.timessquare;

import java.util.Date;

/**
 * A callback interface for decorating a newly created {@link CalendarCellView} prior to presenting it
 * to a user.
 */
public interface CalendarCellDecorator {
  /**
   * Receives the cell together with the date that cell represents.
   */
  void decorate(CalendarCellView cellView, Date date);
}
