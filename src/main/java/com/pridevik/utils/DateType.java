/*
 * Splits a millisecond timestamp into calendar fields read in the fixed GMT+8 zone and formats
 * them as display strings. The constructor fills each field once through the setters, and the
 * getters and formatters then read those fields. Month, day, hour, minute and second are padded to
 * two digits by a per-instance DecimalFormat, and several layouts come from FrameApplication
 * string resources. Static helpers compare a timestamp's year or date with
 * DateUtil.correctSystemTime(), and getYearMonth lists the months between two year-month strings.
 */
package com.pridevik.utils;

import com.pridevik.frame.FrameApplication;
import com.pridevik.frame.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class DateType {
    /**
     * Holds the Calendar.DAY_OF_WEEK value, from Calendar.SUNDAY (1) to Calendar.SATURDAY (7);
     * getDayOfWeek turns it into a resource label.
     */
    int dayOfWeek;
    Date date;
    int dayOfMonth;
    int year;
    /**
     * One-based month, 1 to 12, unlike Calendar.MONTH.
     */
    int month;
    int hour;
    int minute;
    int second;
    /**
     * Always equal to dayOfMonth, since Calendar.DATE and Calendar.DAY_OF_MONTH are the same
     * field.
     */
    int day;
    long timeStamp;
    /**
     * Pads to at least two digits: 4 becomes "04", while 12 stays "12".
     */
    DecimalFormat dateFormat = new DecimalFormat("00");

    public DateType(long timeStamp) {
        // Fields are read in GMT+8 whatever the device zone is; for example, timestamp 0 gives
        // 1970-01-01 08:00:00.
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        Calendar calendar = Calendar.getInstance(tz);
        calendar.setTimeInMillis(timeStamp);
        // date and timeStamp hold the same instant as the argument; only the field breakdown
        // depends on the zone.
        setDate(new Date(calendar.getTimeInMillis()));
        setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
        setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so adding one stores January as 1.
        setMonth(calendar.get(Calendar.MONTH) + 1);
        setDay(calendar.get(Calendar.DATE));
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
        setSecond(calendar.get(Calendar.SECOND));
        setTimeStamp(calendar.getTimeInMillis());
    }

    public String getDayOfWeek() {
        String dayOfWeekStr;
        // Values outside SUNDAY to SATURDAY can only come from setDayOfWeek, and they give an
        // empty string.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dayOfWeekStr = FrameApplication.getInstance().getString(R.string.date_sun);
                break;
            case Calendar.MONDAY:
                dayOfWeekStr = FrameApplication.getInstance().getString(R.string.date_mon);
                break;
            case Calendar.TUESDAY:
                dayOfWeekStr = FrameApplication.getInstance().getString(R.string.date_tus);
                break;
            case Calendar.WEDNESDAY:
                dayOfWeekStr = FrameApplication.getInstance().getString(R.string.date_wen);
                break;
            case Calendar.THURSDAY:
                dayOfWeekStr = FrameApplication.getInstance().getString(R.string.date_thu);
                break;
            case Calendar.FRIDAY:
                dayOfWeekStr = FrameApplication.getInstance().getString(R.string.date_fri);
                break;
            case Calendar.SATURDAY:
                dayOfWeekStr = FrameApplication.getInstance().getString(R.string.date_sat);
                break;
            default:
                dayOfWeekStr = "";
        }
        return dayOfWeekStr;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDateString() {
        // Compact yyyyMMdd form: year 2017, month 3 and day 29 give "20170329"; the year itself is
        // not padded.
        return String.valueOf(year) + dateFormat.format(month) + dateFormat.format(day);
    }

    /**
     * 格式为04月20日 10:00
     */
    public String getDateHourMinute() {
        // The resource supplies the layout, and all four arguments are already two-digit strings.
        return String.format(FrameApplication.getInstance().getString(R.string.date_month_day_hour_minute), dateFormat.format(month), dateFormat.format(day), dateFormat.format(hour), dateFormat.format(minute));
    }

    /**
     * 格式为2017-02-01 12:00
     */
    public String getDateYearMonthDayHourMinute() {
        // Year 2017, month 2, day 1, 12:00 gives "2017-02-01 12:00".
        return year + "-" + dateFormat.format(month) + "-" + dateFormat.format(day) + " " + dateFormat.format(hour) + ":" + dateFormat.format(minute);
    }

    /**
     * 格式为02-01 12:00
     */
    public String getDateMonthDayHourMinute() {
        return dateFormat.format(month) + "-" + dateFormat.format(day) + " " + dateFormat.format(hour) + ":" + dateFormat.format(minute);
    }

    public String getDateYearMonthDay() {
        // The year is passed as an int while month and day are passed as padded strings, so the
        // resource's placeholders must accept those types.
        return String.format(FrameApplication.getInstance().getResources().getString(R.string.date_year_month_day), year, dateFormat.format(month), dateFormat.format(day));
    }

    /**
     * 格式为：2017-03-29
     */
    public String getDateYearMonthDay2() {
        return year + "-" + dateFormat.format(month) + "-" + dateFormat.format(day);
    }

    /**
     * 格式为：05-05
     */
    public String getDateMonthDay() {
        return dateFormat.format(month) + "-" + dateFormat.format(day);
    }

    /**
     * 格式为：05月05日
     */
    public String getDateMonthDay2() {
        return String.format(FrameApplication.getInstance().getString(R.string.date_month_day2), dateFormat.format(month), dateFormat.format(day));
    }

    /**
     * 格式为：05月05日 周五 13:25
     */
    public String getDateShowTime() {
        // getDayOfWeek supplies the weekday label placed between the date and the time.
        return String.format(FrameApplication.getInstance().getString(R.string.date_month_day_hour), dateFormat.format(month), dateFormat.format(day), getDayOfWeek(), dateFormat.format(hour), dateFormat.format(minute));
    }

    /**
     * 格式为:13:25:37
     */
    public String getDateShowTime3() {
        // Uses the 24-hour clock: 9:05:07 gives "09:05:07".
        return dateFormat.format(hour).concat(":").concat(dateFormat.format(minute)).concat(":").concat(dateFormat.format(second));
    }

    /**
     * 格式为：05月05日 周五 13:25
     */
    public String getDateShowTime2() {
        return String.format(FrameApplication.getInstance().getString(R.string.date_month_day), dateFormat.format(month), dateFormat.format(day), getDayOfWeek(), dateFormat.format(hour), dateFormat.format(minute));
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(long timeMillis) {
        // Both timestamps are split in GMT+8, so "today" means the same GMT+8 calendar day as the
        // corrected current time, not the device's local day.
        DateType dateType = new DateType(timeMillis);
        int year = dateType.getYear();
        int month = dateType.getMonth();
        int day = dateType.getDay();
        DateType currentDateType = new DateType(DateUtil.correctSystemTime());
        int curYear = currentDateType.getYear();
        int curMonth = currentDateType.getMonth();
        int curDay = currentDateType.getDay();
        return year == curYear && month == curMonth && day == curDay;
    }

    /**
     * 是否是当年
     */
    public static boolean isCurrentYear(long timeMillis) {
        // Compares only the GMT+8 year of the timestamp with that of the corrected current time.
        DateType dateType = new DateType(timeMillis);
        int year = dateType.getYear();
        DateType currentDateType = new DateType(DateUtil.correctSystemTime());
        int curYear = currentDateType.getYear();
        return year == curYear;
    }

    /**
     * 获取起始时间内的 年 + 月
     */
    public static LinkedHashMap<String, List<String>> getYearMonth(String startTime, String endTime) {
        // The LinkedHashMap keeps years in insertion order, ascending when endTime is later.
        // Example: "2016-11-05" to "2018-02-10" gives 2016 → [11, 12], 2017 → [01 … 12], 2018 →
        // [01, 02].
        LinkedHashMap< String, List<String> > yearMonth = new LinkedHashMap<>();
        // Both strings need a year and a month separated by "-", and any further parts such as the
        // day are ignored. Otherwise the indexing or Integer.valueOf throws.
        String[] start = startTime.split("-");
        String[] end = endTime.split("-");
        int startYear = Integer.valueOf(start[0]);
        int endYear = Integer.valueOf(end[0]);
        int startMonth = Integer.valueOf(start[1]);
        int endMonth = Integer.valueOf(end[1]);
        int differentYear = endYear - startYear;
        // 同年
        if(differentYear == 0){
            List<String> sameYearMonths = new ArrayList<>();
            for(; startMonth <= endMonth; startMonth++){
                // Months below 10 get a leading zero, so each entry is two characters and "03"
                // sorts before "11" as text.
                if(startMonth<10) {
                    sameYearMonths.add(new DecimalFormat("00").format(startMonth));
                }else {
                    sameYearMonths.add(Integer.toString(startMonth));
                }
            }
            yearMonth.put(Integer.toString(startYear), sameYearMonths);
        }
        // 年份相差一
        else if(differentYear == 1){
            List<String> monthsForStartYear = new ArrayList<>();
            for(; startMonth <= 12; startMonth++){
                if(startMonth<10) {
                    monthsForStartYear.add(new DecimalFormat("00").format(startMonth));
                }else {
                    monthsForStartYear.add(Integer.toString(startMonth));
                }
            }
            yearMonth.put(Integer.toString(startYear), monthsForStartYear);
            List<String> monthsForEndYear = new ArrayList<>();
            // The end year always starts from January, because the start year's list already runs
            // through December.
            for(int i=1; i<=endMonth; i++){
                if(i<10) {
                    monthsForEndYear.add(new DecimalFormat("00").format(i));
                }else {
                    monthsForEndYear.add(Integer.toString(i));
                }
            }
            yearMonth.put(Integer.toString(endYear), monthsForEndYear);
        }
        // 年份相差大于1, 注意中间的年份月默认为1-12月
        else {
            List<String> monthsForStartYear = new ArrayList<>();
            for(; startMonth <= 12; startMonth++){
                if(startMonth<10) {
                    monthsForStartYear.add(new DecimalFormat("00").format(startMonth));
                }else {
                    monthsForStartYear.add(Integer.toString(startMonth));
                }
            }
            yearMonth.put(Integer.toString(startYear), monthsForStartYear);

            List<String> monthsForOtherYear = new ArrayList<>();
            for(int i=1; i<=12; i++){
                if(i<10) {
                    monthsForOtherYear.add(new DecimalFormat("00").format(i));
                }
                else {
                    monthsForOtherYear.add(Integer.toString(i));
                }
            }
            // Every middle year maps to the same list instance, so changing one year's list
            // changes all of them.
            for(int i=startYear+1; i<=endYear-1; i++){
                yearMonth.put(Integer.toString(i), monthsForOtherYear);
            }
            List<String> monthsForEndYear = new ArrayList<>();
            for(int i=1; i<=endMonth; i++){
                if(i<10) {
                    monthsForEndYear.add(new DecimalFormat("00").format(i));
                }
                else {
                    monthsForEndYear.add(Integer.toString(i));
                }
            }
            yearMonth.put(Integer.toString(endYear), monthsForEndYear);
        }
        return yearMonth;
    }
}
