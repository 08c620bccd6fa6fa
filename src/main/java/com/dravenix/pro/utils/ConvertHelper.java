/*
 * Conversion helpers that turn strings, objects, numbers and dates into other types. Instead of
 * throwing, most of them return a fallback such as an empty string, 0 or a given default. Some
 * print a stack trace when parsing fails.
 */
package com.dravenix.pro.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 转换类
 * 
 */

public class ConvertHelper {
	public static String toString(String value) {
		if (value == null) {
			return "";
		}
		return value;
	}

	/**
	 * A null value gives "" rather than "null".
	 */
	public static String toString(Object value) {
		String val = "";
		try {
			if (value != null) {
				val = value.toString();
			}
		} catch (Exception ex) {
		}
		return val;
	}

	public static String toString(Object value, String defaultValue) {
		String val = "";
		try {
			// Whitespace-only text is replaced by the default. If both value and default are null,
			// trim throws and the catch returns null.
			val = (value != null) ? value.toString() : defaultValue;
			if (val.trim().length() <= 0) {
				val = defaultValue;
			}
		} catch (Exception ex) {
			val = defaultValue;
		}
		return val;
	}

	public static String toString(int value) {
		String val = "";
		try {
			// Only positive numbers produce text: 7 gives "7", while 0 or -5 give "".
			if (value > 0) {
				val = String.valueOf(value);
			}
		} catch (Exception ex) {
		}
		return val;
	}

	/**
	 * Null or text like "12a" gives 0, the same as a real zero.
	 */
	public static int toInt(String value) {
		int result = 0;
		try {
			result = Integer.parseInt(value);
		} catch (Exception e) {
		}

		return result;
	}
	
	/**
	 * 将字符串转换为Double
	 * @param value 需要转换的String值
	 * @return 成功转换后的Double值，失败会返回0.0
	 */
	public static Double toDouble(String value) {
		// Parsing null throws NullPointerException, which is caught here, so the result is 0.0.
		Double result = 0.0;
		try {
			result = Double.parseDouble(value);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * 将字符串转换为Double
	 * @param value 需要转换的String值
	 * @param defaultValue 默认值
	 * @return 成功转换后的Double值，失败会返回defaultValue
	 */
	public static Double toDouble(String value, Double defaultValue) {
		Double result = defaultValue;
		try {
			result = Double.parseDouble(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * double保留位数
	 * @param i 需要格式化的值
	 * @param x DecimalFormat格式
	 * @return 格式化后的字符串
	 */
	public static String toDoubleFormat(double i, String x) {
		// With pattern "0.00", the value 3.14159 becomes "3.14". "0.0" is returned only when a
		// NumberFormatException is caught.
		final String result = "0.0";
		try {
			DecimalFormat df = new DecimalFormat(x);
			return df.format(i); // 返回的是String类型 
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Integer.parseInt(null) throws NumberFormatException, so a null value also gives the default.
	 */
	public static int toInt(String value, int defaultValue) {
		int result = 0;
		try {
			result = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			result = defaultValue;
		}

		return result;
	}

	public static int toInt(Object value) {
		int result = 0;
		try {
			// A null value throws on toString and the catch returns 0. "3.5" also gives 0, since
			// only whole numbers parse.
			result = Integer.parseInt(value.toString());
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Null, decimal text or non-numeric text all give defaultValue.
	 */
	public static int toInt(Object value, int defaultValue) {
		int result = 0;
		try {
			result = Integer.parseInt(value.toString());
		} catch (Exception e) {
			result = defaultValue;
		}

		return result;
	}

	/**
	 * A null date gives "" without the pattern being checked.
	 */
	public static String toDate(Date date, String toFormat) {
		String result = "";
		try {
			if (date != null) {
				SimpleDateFormat fm = new SimpleDateFormat(toFormat);
				result = fm.format(date);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public static Date toDate(String date, String toFormat) {
		SimpleDateFormat formatter1 = new SimpleDateFormat(toFormat);
		Date date1 = null;
		try {
			// Text that does not match the pattern gives null, so callers must check the result.
			date1 = formatter1.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date1;
	}

	public static String toDateFormat(String currentDate, String currentFormat, String toFormat) {
		String result = "";
		try {
			// If parsing fails, the method returns "" rather than the input text.
			Date date = new SimpleDateFormat(currentFormat).parse(currentDate);
			SimpleDateFormat fm = new SimpleDateFormat(toFormat);
			result = fm.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

}
