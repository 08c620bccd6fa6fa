// Stand-in for times-square's MonthDescriptor (not served): one month of the calendar and its label.
package com.library.timessquare;

import java.util.Date;

public class MonthDescriptor {
    private final int month;
    private final int year;
    private final Date date;
    private final String label;

    public MonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public int getMonth() { return month; }

    public int getYear() { return year; }

    public Date getDate() { return date; }

    public String getLabel() { return label; }
}
