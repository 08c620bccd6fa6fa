/*
 * Serializable selection result from a calendar: a tag, one interval object per granularity (week,
 * month, year, day, auction) and several flags. All are public fields, and there is no logic.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 日历返回
 */

public class SelectTime implements Serializable {
    public int tag;
    public WeekInterval weekInterval;
    public MonthInterval monthInterval;
    public YearInterval yearInterval;
    public DayInterval dayInterval;
    public AuctionInterval auctionInterval;
    public Date govTime;
    public boolean isSingleSelecte;
    public boolean isFilmDate;
    public int movieId;
    public boolean formMovieDetail;

    /**
     * The interval classes are inner, not static, so each needs an enclosing SelectTime to be
     * created (selectTime.new YearInterval()). Each also keeps a hidden reference to that
     * SelectTime, which Java serialization writes out along with the interval.
     */
    public class YearInterval implements Serializable {
        public int startYear;
        public int endYear;
    }

    public class AuctionInterval implements Serializable {
        public CalendarBean selectAuciton;
    }

    public class DayInterval implements Serializable {
        public List<Date> dates;
    }

    public class MonthInterval implements Serializable {
        public CalendarBean startMonth;
        public CalendarBean endMonth;
    }

    public class WeekInterval implements Serializable {
        public CalendarBean startWeek;
        public CalendarBean endWeek;
        public List<Weekly> weeklyList;
    }
}
