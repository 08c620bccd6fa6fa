/*
 * Formats, parses and compares dates for display, using nine shared static SimpleDateFormat
 * fields, most with patterns from string resources. Millisecond values go straight into a
 * formatter or through Calendar truncation to midnight for day-gap counts. The relative-time
 * helpers compare against a server time stored in preferences, or the device clock when none is
 * stored. Zones differ by method: GMT, GMT+8 or the device zone. The GMT helpers set the zone on
 * the formatter they are given, so a shared field passed to them stays in GMT for every later
 * caller.
 */
package com.pridevik.utils;

import android.content.Context;
import android.text.format.Time;

import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.FrameApplication;
import com.pridevik.frame.R;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
	/**
	 * Patterns are read from resources when the class first loads, so
	 * FrameApplication.getInstance() must already return the application by then. These instances
	 * are shared and mutable: getLongToDate and getLongMilliSecondToDate change the zone of
	 * whichever one they receive.
	 */
	public static SimpleDateFormat sdf1 = new SimpleDateFormat(FrameApplication.getInstance().getString(R.string.date_sdf1));
	public static SimpleDateFormat sdf2 = new SimpleDateFormat(FrameApplication.getInstance().getString(R.string.date_sdf2));
	public static SimpleDateFormat sdf3 = new SimpleDateFormat(FrameApplication.getInstance().getString(R.string.date_sdf3));
	public static SimpleDateFormat sdf4 = new SimpleDateFormat(FrameApplication.getInstance().getString(R.string.date_sdf4));
	public static SimpleDateFormat sdf5 = new SimpleDateFormat(FrameApplication.getInstance().getString(R.string.date_sdf5));
	public static SimpleDateFormat sdf6 = new SimpleDateFormat(FrameApplication.getInstance().getString(R.string.date_sdf6));
	public static SimpleDateFormat sdf7 = new SimpleDateFormat(FrameApplication.getInstance().getString(R.string.date_sdf7));
	public static SimpleDateFormat sdf8 = new SimpleDateFormat(FrameApplication.getInstance().getString(R.string.date_sdf8));
	public static SimpleDateFormat sdf9 = new SimpleDateFormat("yyyy年MM月d日");

	/**
	 * @param pattern
	 *            yyyy-MM-dd HH:mm:ss
	 * @param seconds
	 *            毫秒数
	 */
	public static String getDateString(String pattern, long seconds) {
		// A new formatter per call, so forcing GMT here never changes a shared field; the argument
		// is passed to Date as milliseconds.
		SimpleDateFormat s = new SimpleDateFormat(pattern);
		TimeZone zone = TimeZone.getTimeZone("GMT");
		s.setTimeZone(zone);
		return s.format(new Date(seconds));
	}

	/**
	 * 
	 * @param sdate
	 * @param patten
	 *            如"yyyy-MM-dd HH:mm:ss"
	 */
	public static Date stringToDate(String sdate, String patten) {
		DateFormat format = new SimpleDateFormat(patten);
		Date data = null;
		try {
			// Parses in the device zone and default locale; on a ParseException the trace is
			// printed and null is returned.
			data = format.parse(sdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 20110519 -> 2011年05月19日
	 */
	public static String formateDate2(String textDate) {
		Date date = DateUtil.stringToDate(textDate, "yyyyMMdd");
		// A textDate that does not parse as yyyyMMdd yields null from stringToDate and so an empty
		// string here.
		if (date != null)
			return DateUtil.sdf9.format(date);
		else
			return "";
	}

	public static String formatDate(String date) {
		try {
			// Needs at least three dash-separated parts: "2011-05-19" gives year "2011", month
			// "05", day "19", and extra parts are ignored. Fewer parts or a null string throw
			// inside the try and return "".
			String year = date.split("-")[0];
			String month = date.split("-")[1];
			String day = date.split("-")[2];
			return String.format(FrameApplication.getInstance().getString(R.string.date_year_month_day2), year, month, day);
		} catch (Exception e) {
			LogManager.d("解析字符错误.");
			return "";
		}
	}

	public static String getDate(Long datetime) {
		// The argument is in seconds, so 86400 formats one day after the epoch. This formats with
		// a GMT copy of sdf1, and a null Long throws on unboxing.
		TimeZone zone = TimeZone.getTimeZone("GMT");
		SimpleDateFormat format = (SimpleDateFormat) sdf1.clone();
		format.setTimeZone(zone);
		return format.format(new Date(datetime * 1000));
	}

	public static Date getDateFromStr(String datetime) {
		Date result = null;
		try {
			// Returns null when the text does not match sdf1's pattern.
			result = sdf1.parse(datetime);
		} catch (ParseException e) {
			LogManager.e("ParseException :" + e.toString());
			e.printStackTrace();
		}
		return result;

	}

	public static Date getDateFromSeconds(long seconds) {
		// Zero is treated as no value and gives null; any other value is used as milliseconds, not
		// seconds.
		if (seconds == 0)
			return null;
		Date date = new Date();
		try {
			date.setTime(seconds);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Formatting with sdf1 and parsing back drops every field sdf1's pattern does not hold, so
		// the returned Date is truncated to that precision.
		String datetime = sdf1.format(date);
		return getDateFromStr(datetime);
	}

	/**
	 * 获取datetime的long值，解析失败返回0
	 * 
	 * @param formatter
	 * @param datetime
	 */
	public static long getDateToLong(DateFormat formatter, String datetime) {
		long dateLong = 0;
		try {
			Date date = formatter.parse(datetime);
			// A result of 0 cannot be told apart from a failed parse, which also returns 0.
			dateLong = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateLong;
	}

	/**
	 * 获取datetime（格式：yyyyMMdd）并且转化为月日的描述
	 * 
	 * @param datetime
	 */
	public static String getDayDescNormal(String datetime) {
		String strEN ;
		// Characters 4–5 are the month and everything from index 6, trimmed, is the day; the year
		// at 0–3 is never used. "201105" has no day and takes the month-only format, "20110519"
		// gives month "05" and day "19". Strings shorter than six characters throw.
		if (datetime.substring(6).trim() == null || datetime.substring(6).trim().equals("")){
			strEN = String.format(FrameApplication.getInstance().getString(R.string.date_month), datetime.substring(4, 6));
		} else {
			strEN = String.format(FrameApplication.getInstance().getString(R.string.date_month_day2), datetime.substring(4, 6), datetime.substring(6).trim());
		}
		return strEN;
	}

	/**
	 * get specific some days
	 * 
	 * @param days
	 *            days to need
	 * @return format with {@link #sdf1}
	 */
	public static String[] getDays(int days) {
		Calendar today = Calendar.getInstance();
		String day[] = new String[days];
		// Starts from the current moment in the device zone and steps one calendar day at a time,
		// so days = 3 yields today, tomorrow and the day after. Zero gives an empty array and a
		// negative count throws when the array is created.
		for (int i = 0; i < days; i++) {
			day[i] = sdf1.format(today.getTime());
			today.add(Calendar.DAY_OF_YEAR, 1);
		}
		return day;
	}

	/**
	 * Same stepping as getDays(int), but with the caller's formatter instead of sdf1.
	 */
	public static String[] getDays(SimpleDateFormat sdf, int days) {
		Calendar today = Calendar.getInstance();
		String day[] = new String[days];
		for (int i = 0; i < days; i++) {
			day[i] = sdf.format(today.getTime());
			today.add(Calendar.DAY_OF_YEAR, 1);
		}
		return day;
	}

	/**
	 * long 转换为指定的 时间格式 如：getLongToDate(DateUtil.sdf5,31);
	 * 
	 * @param formatter
	 * @param datetime
	 */
	public static String getLongToDate(DateFormat formatter, Long datetime) {
		String result = "";
		TimeZone zone = TimeZone.getTimeZone("GMT");
		// The zone is set on the caller's formatter and stays set, so passing a shared field such
		// as sdf1 or sdf5 makes its later uses format in GMT too. A null Long throws on unboxing.
		formatter.setTimeZone(zone);
		result = formatter.format(new Date(datetime));
		return result;
	}

	/**
	 * long 转换为指定的 时间格式 如：getLongToDate(DateUtil.sdf1,31).
	 * 这个方法精确到毫秒数，支持传入的时间是带毫秒数的
	 * 
	 * @param formatter
	 * @param datetime
	 */
	public static String getLongMilliSecondToDate(DateFormat formatter, Long datetime) {
		String result = "";
		TimeZone zone = TimeZone.getTimeZone("GMT");
		// Same body as getLongToDate, including the lasting switch of the given formatter to GMT.
		formatter.setTimeZone(zone);
		result = formatter.format(new Date(datetime));
		return result;
	}

	/**
	 * long 转换为指定的 时间格式 如 getLongToDateForLocal(DateUtil.sdf5,31)
	 * 
	 * @param formatter
	 * @param datetime
	 */
	public static String getLongToDateForLocal(DateFormat formatter, Long datetime) {
		// DateFormat.format(Object) takes the Number as milliseconds and uses the formatter's
		// current zone, which is GMT if the same instance went through getLongToDate earlier.
		return formatter.format(datetime);
	}

	/**
	 * 功能 long 转换为 注意!!!：这里需要的long类型带毫秒数
	 * 
	 * @param time
	 * @return 时间
	 */
	public static String getSimpleDate(long time) {
		Date d1 = new Date(time);
		// Uses sdf1's current zone, the device zone unless sdf1 was passed to getLongToDate.
		return sdf1.format(d1);
	}

	/**
	 * long 得到短时间
	 * 
	 * @param datetime
	 */
	public static String getTime(long datetime) {
		return sdf2.format(new Date(datetime));
	}

	public static String getToday(SimpleDateFormat sdf) {
		Calendar today = Calendar.getInstance();
		return sdf.format(today.getTime());
	}

	/**
	 * 获取到日期，带星期的格式
	 * 
	 * @param l
	 */
	public static String getDateHasWeek(Long l) {
		// Goes through getLongToDate, so sdf7 is switched to GMT from the first call on.
		return DateUtil.getLongToDate(sdf7, l);
	}

	/**
	 * 判断date1是不是date2的明天
	 */
	public static boolean isTomorrow(Date date1, Date date2) {
		Calendar today = Calendar.getInstance();
		today.setTime(date2);
		// Calendar is lenient here, so adding one to the day rolls over: 31 January becomes 1
		// February. The result depends on which fields sdf1's pattern holds.
		today.set(Calendar.DATE, today.get(Calendar.DATE) + 1);
		Date tomorrow = today.getTime();
		return sdf1.format(tomorrow).equals(sdf1.format(date1));
	}

	/**
	 * 判断date1是不是date2的明天，date1先向后推18小时再比较
	 * 
	 * @param date1
	 * @param date2
	 */
	public static boolean isTomorrow2(long date1, long date2) {
		Calendar today = Calendar.getInstance();
		boolean isTomorrow = false;
		// 先判断是不是在同一天
		DateType dateType1 = new DateType(date1);
		DateType dateType2 = new DateType(date2);

		// Dates with equal sdf1 strings count as the same day and never as tomorrow.
		if (sdf1.format(dateType1.getDate()).equals(sdf1.format(dateType2.getDate()))) {
			return false;
		} else {
			DateType dateType5 = new DateType(date1 + 18 * 60 * 60 * 1000);
			today.setTime(dateType2.getDate());
			int todayn = today.get(Calendar.DATE);
			// Lenient day rollover, as in isTomorrow, gives the sdf1 string of date2's next
			// calendar day, which is then compared with the shifted date1.
			today.set(Calendar.DATE, todayn + 1);
			String strTmorrow = sdf1.format(today.getTime());
			String strDate1 = sdf1.format(dateType5.getDate());
			isTomorrow = strTmorrow.equals(strDate1);
		}

		return isTomorrow;
	}

	/**
	 * 获取两个时间间隔的天数
	 * 
	 * @param begindate
	 * @param enddate
	 */
	public static int getGapCount(Date begindate, Date enddate) {
		Calendar beginCalendar = Calendar.getInstance();
		beginCalendar.setTime(begindate);
		// Both ends are cut to midnight in the device zone, so only calendar days count: 23:59 on
		// 1 January to 00:01 on 2 January gives 1. An end before the begin gives a negative count.
		beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
		beginCalendar.set(Calendar.MINUTE, 0);
		beginCalendar.set(Calendar.SECOND, 0);
		beginCalendar.set(Calendar.MILLISECOND, 0);
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.setTime(enddate);
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.MILLISECOND, 0);
		Date u = endCalendar.getTime();
		Date l = beginCalendar.getTime();
		// Integer division by 86,400,000 ms; the (int) cast keeps whole days only.
		int gapcount = (int) ((u.getTime() - l.getTime()) / (1000 * 60 * 60 * 24));
		return gapcount;
	}

	public static int getGapCount2(Date begindate, Date enddate) {
		TimeZone tz = TimeZone.getTimeZone("GMT+8");
		// Midnights are taken in GMT+8. The same day gives 0, the next day gives 1, and two days
		// later gives 2.
		Calendar beginCalendar = Calendar.getInstance(tz);
		beginCalendar.setTime(begindate);
		beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
		beginCalendar.set(Calendar.MINUTE, 0);
		beginCalendar.set(Calendar.SECOND, 0);
		beginCalendar.set(Calendar.MILLISECOND, 0);
		Calendar endCalendar = Calendar.getInstance(tz);
		endCalendar.setTime(enddate);
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.MILLISECOND, 0);
		Date u = endCalendar.getTime();
		Date l = beginCalendar.getTime();
		int gapcount = (int) ((u.getTime() - l.getTime()) / (1000 * 60 * 60 * 24));
		return gapcount;
	}
	public static int getGapCount(Date begindate, long enddate) {
		Calendar beginCalendar = Calendar.getInstance();
		beginCalendar.setTime(begindate);
		beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
		beginCalendar.set(Calendar.MINUTE, 0);
		beginCalendar.set(Calendar.SECOND, 0);
		beginCalendar.set(Calendar.MILLISECOND, 0);
		Calendar endCalendar = Calendar.getInstance();
		// The long end is read as milliseconds; the rest matches getGapCount(Date, Date).
		Date enddateNew = new Date();
		enddateNew.setTime(enddate);
		endCalendar.setTime(enddateNew);
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.MILLISECOND, 0);
		Date u = endCalendar.getTime();
		Date l = beginCalendar.getTime();
		int gapcount = (int) ((u.getTime() - l.getTime()) / (1000 * 60 * 60 * 24));
		return gapcount;
	}

	public static long convertToUnixTime(long curTime) {
		// Subtracts eight hours, 28,800,000 ms, so 28,800,000 becomes 0.
		return (curTime - 8 * 60 * 60 * 1000);
	}

	/**
	 * 将时间转成Unix时间
	 * 
	 * @param curTime
	 * @param format
	 */
	public static String convertToUnixTime(long curTime, SimpleDateFormat format) {
		try {
			long changeTime = convertToUnixTime(curTime);
			// Any exception from formatting, such as a null format, gives "".
			return format.format(new Date(changeTime));
		} catch (Exception e) {
			return "";
		}
	}

	public static String getShowSdf12(Context context, long time) {
		// Minutes from time to the server time. If negative, it is recomputed as device time plus
		// the zone's raw offset minus the server time; a value still negative takes the minute
		// branch.
		long diff = (getServiceTime(context) - time) / 60 / 1000;
		if (diff < 0) {
			TimeZone tz = Calendar.getInstance().getTimeZone();
			diff = ((System.currentTimeMillis() + tz.getRawOffset()) - getServiceTime(context)) / 60 / 1000;
		}
		if (diff < 60) {
			return String.format(FrameApplication.getInstance().getString(R.string.date_minute), diff);
		} else if (diff < 60 * 24) {
			// Integer hours: 150 minutes shows as 2.
			return String.format(FrameApplication.getInstance().getString(R.string.date_hour), diff / 60);
		} else {
			return new DateType(time).getDateMonthDay();
		}

	}

	public static String getTimeBefore(long serviceTimestamp, long localTimestamp) {
		long diff = (serviceTimestamp - localTimestamp) / 60 / 1000;
		if (diff < 0) {
			TimeZone tz = Calendar.getInstance().getTimeZone();
			diff = ((System.currentTimeMillis() + tz.getRawOffset()) - serviceTimestamp) / 60 / 1000;
		}
		// Under 3 minutes counts as just now. The year is shown only when localTimestamp falls
		// outside the current year.
		if (diff < 3) {
			// Thresholds go 3 minutes, 60 minutes, then 1,440 minutes; 150 minutes reaches the
			// hour format as 2.
			return FrameApplication.getInstance().getString(R.string.date_right_now);
		} else if (diff < 60) {
			return String.format(FrameApplication.getInstance().getString(R.string.date_minute), diff);
		} else if (diff < 60 * 24) {
			return String.format(FrameApplication.getInstance().getString(R.string.date_hour), diff / 60);
		} else if (DateType.isCurrentYear(localTimestamp)) {
			return new DateType(localTimestamp).getDateMonthDayHourMinute();
		} else {
			return new DateType(localTimestamp).getDateYearMonthDayHourMinute();
		}
	}

	public static String getTimeBefore(Context context, long time) {
		return getTimeBefore(getServiceTime(context), time);
	}

	public static long getServiceTime(Context context) {
		// A stored 0 means no server time was saved, so the device clock is used.
		long time = PrefsManager.getInstance().getLong("ServiceTimeStamp");
		if (time == 0) {
			time = System.currentTimeMillis();
		} else {
			time = PrefsManager.getInstance().getLong("ServiceTimeStamp");
		}
		return time;
	}

	public static long correctSystemTime() {
		long correctTime = PrefsManager.getInstance().getLong("correct_time");
		// Subtracts the offset stored under "correct_time" from the device clock.
		return System.currentTimeMillis() - correctTime;
	}

	public static String getSplitOtherYearStr(int year) {
		// The current year is taken in GMT+8; a year of 0 or less, or equal to that year, gives
		// "".
		Time time = new Time("GMT+8");
		time.setToNow();
		if (time.year != year && year > 0) {
			return String.format(FrameApplication.getInstance().getString(R.string.date_year), String.valueOf(year));
		} else {
			return "";
		}
	}

	/**
	 * 获取到格式化好后的时间
	 * 
	 * @param longTime
	 */
	public static String getStringDate(long longTime, BaseActivity context) {
		// Formatting with sdf1 and parsing back truncates longTime to sdf1's precision; lgDate and
		// the day gap both use that truncated value.
		String date = sdf1.format(new Date(longTime));
		long lgDate = getDateToLong(sdf1, date);
		int onLineDateDiff = getGapCount(new DateType(DateUtil.getServiceTime(context)).getDate(), DateUtil.getDateFromStr(date));
		// The sdf3 text, after the week word is swapped, must split on spaces into at least three
		// parts or the indexing below throws.
		String arrDate[] = sdf3.format(new Date(longTime)).replace(FrameApplication.getInstance().getString(R.string.date_week), FrameApplication.getInstance().getString(R.string.date_week2)).split(" ");
		String strDate;
		// A gap of 0 uses the today format, 1 the tomorrow format, 2 or more "part0 (part1)
		// part2", and a past date falls back to plain sdf3.
		if (onLineDateDiff == 0) {
			strDate = String.format(FrameApplication.getInstance().getString(R.string.date_today), arrDate[1], arrDate[2]);
		} else if (onLineDateDiff == 1) {
			strDate = String.format(FrameApplication.getInstance().getString(R.string.date_tomorrow), arrDate[1], arrDate[2]);
		} else if (onLineDateDiff >= 2) {
			strDate = arrDate[0] + " (" + arrDate[1] + ") " + arrDate[2];
		} else {
			strDate = DateUtil.sdf3.format(new Date(lgDate));
		}
		return strDate;
	}

	public static int getYear() {
		Time time = new Time("GMT+8");
		time.setToNow();
		return time.year;
	}

	/**
	 * 
	 * description:显示时间戳距今的描述
	 * 
	 * @param time
	 *            秒级时间戳
	 */
	public static String getTimeoutString(BaseActivity context, final long time) {
		// time is in seconds, like currentDate here; a delta of zero or less gives "".
		long currentDate = System.currentTimeMillis() / 1000;
		long delta = currentDate - time;
		if (delta > 0) {
			if (delta > 86400) {
				Date date = new Date(time * 1000L);
				SimpleDateFormat format = new SimpleDateFormat(context.getResources().getString(R.string.data_format_offset));
				format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
				String dateTimeString = format.format(date);
				// If the GMT+8 text contains the current year from the device calendar followed by
				// the separator resource, everything up to and including it is cut, so only this
				// year's dates lose the year.
				String yearString = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) + context.getResources().getString(R.string.transversae);
				if (dateTimeString != null && yearString != null && (dateTimeString.length() > yearString.length())) {
					int index = dateTimeString.indexOf(yearString);
					if (index >= 0 && dateTimeString.length() > index + yearString.length()) {
						dateTimeString = dateTimeString.substring(index + yearString.length());
					}
				}
				return dateTimeString;
			} else {
				// Exactly 86,400 seconds lands here and shows 24 hours; 7,200 shows 2; under
				// 3,600, minutes are truncated, so 59 seconds shows 0.
				if (delta > 3600) {
					return String.valueOf((int) (delta / 3600)) + context.getResources().getString(R.string.hour_offset);
				} else {
					return String.valueOf((int) (delta / 60)) + context.getResources().getString(R.string.min_offset);
				}
			}
		} else {
			return "";
		}
	}

	public static boolean isToday(Date date, Context context) {
		int year_time_left;
		int month_time_left;
		int day_time_left;
		int year_time_right;
		int month_time_right;
		int day_time_right;
		Calendar cal = Calendar.getInstance();
		// Both dates are split into year, month and day in the device zone; the right side is the
		// stored server time or the device clock.
		cal.setTime(date);
		year_time_left = cal.get(Calendar.YEAR);
		month_time_left = cal.get(Calendar.MONTH) + 1;
		day_time_left = cal.get(Calendar.DAY_OF_MONTH);
		cal = Calendar.getInstance();
		cal.setTime(new Date(DateUtil.getServiceTime(context)));
		year_time_right = cal.get(Calendar.YEAR);
		month_time_right = cal.get(Calendar.MONTH) + 1;
		day_time_right = cal.get(Calendar.DAY_OF_MONTH);
		return year_time_left == year_time_right && month_time_left == month_time_right && day_time_left == day_time_right;
	}

}
