/*
 * Static helpers that format prices, ratings and phone numbers, count text width in GBK bytes,
 * test and pull values out of strings with regular expressions, percent-encode and decode URLs,
 * build MD5 hex digests, read streams into byte arrays, parse JSON with Gson, and measure or size
 * text for Android views. No method keeps state between calls; the one field is the hex digit
 * table that toHexString reads and getMd5 reaches through it. Some methods build on others:
 * getTextLength on getNickTextLength, UrlEncodeUnicode on IsSafe and IntToHex, and getTextInStr
 * and formateStr on getNumInStr.
 */
package com.pridevik.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridevik.managers.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TextUtil {

	/**
	 * Lower-case hex digits indexed by nibble value 0 to 15.
	 */
	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public static String formatPrice(double price) {
		// The pattern groups thousands and keeps exactly two decimals, so 1234.5 becomes
		// "1,234.50"; separators follow the default locale and DecimalFormat rounds half-even.
		DecimalFormat df = new DecimalFormat("#,##0.00");
		return df.format(price);
	}

	/**
	 * Returns the integer part and "." plus one decimal digit, rounding on the second decimal
	 * digit only. For 4.96 the text is "4.96", giving "4" and ".9"; the next digit 6 is at least
	 * 5, so 9 becomes 10, wraps to 0 and carries, giving "5" and ".0". For 4.849 the second digit
	 * is 4, so the result stays ".8".
	 */
	public static String[] formatRatingScore(double rating) {
		String[] ratings = new String[2];
		String stringRating = String.valueOf(rating);
		int pointIndex = stringRating.indexOf('.');
		if (pointIndex > 0) {
			ratings[0] = stringRating.substring(0, pointIndex);
			ratings[1] = stringRating.substring(pointIndex, pointIndex + 2);

			// A second decimal digit exists only when the text reaches pointIndex + 3 characters.
			if (stringRating.length() >= pointIndex + 3) {
				int decimal = Integer.parseInt(stringRating.substring(pointIndex + 2, pointIndex + 3));
				if (decimal >= 5) {
					int decimalCount = Integer.parseInt(stringRating
							.substring(pointIndex + 1, pointIndex + 2));
					decimalCount++;
					if (decimalCount == 10) {
						decimalCount = 0;
						ratings[0] = String.valueOf(Integer.parseInt(ratings[0]) + 1);
					}
					ratings[1] = "." + String.valueOf(decimalCount);
				}
			}
		} else {
			// With no point found, the whole text is the integer part and ".0" is supplied.
			ratings[0] = stringRating;
			ratings[1] = ".0";
		}

		return ratings;
	}

	/**
	 * Approximate distance between two points given in micro-degrees.
	 * 
	 * @param fromLat
	 * @param fromLon
	 * @param toLat
	 * @param toLon
	 * @return distance in micro-degrees
	 */
	public static int getDistance(int fromLat, int fromLon, int toLat, int toLon) {
		int ret = 0;
		// Scales the longitude difference by the cosine of the mean latitude, a flat-plane
		// approximation. From (30000000, 120000000) to (30000000, 121000000): the mean is 30
		// degrees, cos is about 0.866, lonx is about -866025, laty is 0, so the result is 866025.
		// The halving is integer division and truncates.
		int diff = (fromLat + toLat) / 2;
		double cosValue = Math.cos(Math.toRadians(diff / 1000000.0));
		double lonx = ((double) (fromLon - toLon)) * cosValue;
		double laty = (fromLat - toLat);
		double square = (lonx * lonx + laty * laty);
		ret = (int) Math.round((Math.sqrt(square)));
		return ret;
	}

	/**
	 * byte stream
	 * 
	 * @param in
	 * @return byte stream
	 */
	public static byte[] getFileByte(InputStream in) {
		try {
			byte[] bt = new byte[1024];
			ByteArrayOutputStream os = new ByteArrayOutputStream();

			int length = 0;
			// Copies the stream in 1024-byte chunks until read returns -1. After a successful read
			// both streams are closed here, so the caller must not reuse the input.
			while ((length = in.read(bt)) != -1) {
				os.write(bt, 0, length);
			}

			byte[] r = os.toByteArray();

			os.close();
			in.close();

			return r;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] getFileContent(String filepath) throws Exception {

		File file = new File(filepath);
		// A missing file gives null rather than an exception; the stream opened next is closed by
		// getFileByte once it is fully read.
		if (!file.exists()) {
			return null;
		}
		return getFileByte(new FileInputStream(file));

	}

	/**
	 * Encodes the text as GBK and counts the resulting bytes by decoding
	 * them as ISO8859_1.
	 * 
	 * @param text
	 * @return int The length of the input text in GBK bytes
	 */
	public static int getNickTextLength(String text) {
		int length = 0;
		try {
			// GBK uses one byte for ASCII and two for Chinese characters, and ISO8859_1 turns each
			// byte into one char, so the length equals the byte count: "ab中" gives 4. If the
			// encoding is unsupported, the result is 0.
			length = new String(text.getBytes("GBK"), "ISO8859_1").length();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return length;
	}

	public static String getRating(String ratingScore) {

		if (ratingScore == null || stringIsNull(ratingScore)) {
			return null;
		}

		double ratingScoreToDecimal = 0;
		// Non-numeric text makes parseDouble throw NumberFormatException; blank text has already
		// returned null.
		ratingScoreToDecimal = Double.parseDouble(ratingScore);

		if (ratingScoreToDecimal <= 0)
			return null;

		// Rounds to one decimal: "4.25" gives 42.5, which rounds to 43 and prints as "4.3"; "5"
		// prints as "5.0".
		double ratingScore_decimal = ((double) Math
				.round(ratingScoreToDecimal * 10)) / 10;

		return String.valueOf(ratingScore_decimal);
	}

	public static int getTextLength(String text) {
		int length = getNickTextLength(text);
		// Halves the GBK byte count and rounds up, so a Chinese character or two ASCII characters
		// count as one unit: "a中" gives 3 bytes, so 1 + 1 = 2.
		int textLength = length / 2;
		if (length % 2 == 1) {
			textLength += 1;
		}

		return textLength;
	}

	/**
	 * isEmail(emailStr)
	 * 
	 * eg: x@y.z x@y.z.z x@y.z.z.z, x: \w{match[a-zA-Z_0-9]} y: \w{match[a-zA-Z_0-9]}
	 * z: \w{match[a-zA-Z_0-9]}
	 */
	public static boolean isEmail(String text) {
		boolean isMach = false;

		String emailRegEx = "\\w+@(\\w+\\.){1,3}\\w+";
		Pattern emailPattern = Pattern.compile(emailRegEx);

		Matcher emailMatcher = emailPattern.matcher(text);
		if (emailMatcher.find()) {
			isMach = true;
		}

		return isMach;
	}

	public static boolean isMobileNO(String mobile) {
		// Exactly eleven digits with a leading 1.
		Pattern p = Pattern.compile("^1\\d{10}$"); 
		Matcher m = p.matcher(mobile);
		return m.matches();
	}

	public static String replace(String strSource, String strFrom, String strTo) {  
        if (strSource == null) {  
            return null;  
        }  
        // j marks where unconsumed source text starts; each match copies the source from j up to
        // the match, then strTo. replace("a-b-c", "-", "+") appends "a+" and then "b+", and the
        // tail appends "c", giving "a+b+c". With no match the source is returned unchanged.
        int i = 0;  
        if ((i = strSource.indexOf(strFrom, i)) >= 0) {  
            char[] cSrc = strSource.toCharArray();  
            char[] cTo = strTo.toCharArray();  
            int len = strFrom.length();  
            StringBuffer buf = new StringBuffer(cSrc.length);  
            buf.append(cSrc, 0, i).append(cTo);  
            i += len;  
            int j = i;  
            while ((i = strSource.indexOf(strFrom, i)) > 0) {  
                buf.append(cSrc, j, i - j).append(cTo);  
                i += len;  
                j = i;  
            }  
            buf.append(cSrc, j, cSrc.length - j);  
            strSource = buf.toString();  
        }  
        return strSource;  
    } 
	
	/***
	 * Judge the string is not empty or not
	 * 
	 * @param str
	 * @return true if string is not empty
	 */
	public static boolean stringIsNotNull(String str) {

		// trim() strips characters up to U+0020, so whitespace-only text counts as empty.
		return !(str == null || str.trim().length() <= 0);
	}

	/***
	 * Judge the string is null or not
	 * 
	 * @param str
	 * @return true if string is null
	 */
	public static boolean stringIsNull(String str) {

		return (str == null || str.trim().length() <= 0);
	}

	/***
	 * Judge the string is empty or not
	 * 
	 * @param text
	 * @return true if string is empty
	 */
	public static boolean isEmpty(String text) {
		// The literal text "null" in any case, such as "NULL", also counts as empty.
		return (text == null || "".equals(text) || "null"
				.equalsIgnoreCase(text) || (text.trim().length() < 1));
	}

	public static String splitString(String str, int nDig, String splitChar) {
		if (str == null || str.trim().length() == 0) {
			return str;
		} else if (splitChar == null) {
			return str;
		} else {
			StringBuilder sb = new StringBuilder();
			int strLen = str.length();
			// After each full nDig-character chunk a single space is inserted, and the final trim
			// drops the trailing one: ("12345678", 4, "-") gives "1234 5678".
			while (strLen >= nDig) {
				sb.append(str.substring(0, nDig));
				sb.append(" ");
				str = str.substring(nDig, strLen);
				strLen = str.length();
			}
			if (strLen > 0) {
				sb.append(str);
			}
			str = sb.toString().trim();
			return str;
		}
	}

	public static String splitTelString(String str) {
		// After trimming, text shorter than 3 characters is returned as given.
		if (str == null || str.trim().length() < 3) {
			return str;
		} else {
			StringBuilder sb = new StringBuilder();
			int strLen = str.length();
			int nDig = 3;
			// The first three characters form one group, and then groups of four follow:
			// "13812345678" gives "138 1234 5678", and "138" comes back as "138".
			if (strLen > nDig) {
				sb.append(str.substring(0, nDig));
				sb.append(" ");
				str = str.substring(nDig, strLen);
			}
			nDig = 4;
			strLen = str.length();
			while (strLen >= nDig) {
				sb.append(str.substring(0, nDig));
				sb.append(" ");
				str = str.substring(nDig, strLen);
				strLen = str.length();
			}
			if (strLen > 0) {
				sb.append(str);
			}
			str = sb.toString().trim();
			return str;
		}
	}

	// 判断是否为整数
	public static boolean isInt(String str) {
		// The pattern allows zero digits, so an empty string counts as an integer, while a sign
		// such as "-1" does not.
		String reg = "[0-9]*";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(str);
		if (!matcher.matches()) {
			return false;
		}

		return true;
	}

	public static Boolean isMatcher(String input, String expression) {
		// Blank input gives false without compiling the expression; otherwise a match anywhere in
		// the input counts.
		return stringIsNotNull(input) ? Pattern.compile(expression).matcher(
				input).find() : false;
	}

	/**
	 * 
	 * @param data
	 * @param regex
	 * @return the first group of the first match, or "" if none
	 */
	public static String getPatternValue(String data, String regex) {
		if (stringIsNotNull(data)) {
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(data);
			if (m.find()) {
				// The regex needs at least one capture group, and group(1) is null if that group
				// took no part in the match.
				return m.group(1);
			}
		}
		return "";
	}

	public static String getUrlLastCompent(String url) {
		// The greedy ".*" backtracks to the last "/digits/" segment: "/a/12/b/34/" gives "34".
		// Without a trailing slash the result is "".
		return getPatternValue(url, ".*\\/(\\d+)\\/");
	}

	public static String getFragmentUrl(String parameters) {
		String retString = "";
		try {
			URI url = new URI(parameters);
			// getFragment gives the decoded text after "#", or null when there is none; "" is kept
			// only when parsing fails.
			retString = url.getFragment();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return retString;
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isBlank(String str) {
		// Only space, tab, CR and LF count as blank; empty text is blank, and null throws on
		// length().
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 获取MD5值
	 * 
	 * @param src
	 * @return 十六进制摘要
	 */
	public static String getMd5(String src) {

		String strDes = null;

		try {
			MessageDigest md = MessageDigest.getInstance("MD5"); // 参数可选值有： MD2、MD5、SHA-1、SHA-256、SHA-384、SHA-512
			// The input is trimmed and encoded in the platform default charset before hashing, so
			// " a" and "a" hash alike. The result is 32 lower-case hex characters, or the input
			// itself if MD5 is unavailable.
			md.update(src.trim().getBytes());

			strDes = toHexString(md.digest());	

		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
			strDes = src;
		}
		return strDes;
	}

	public static String getPostfix(String urlString) {
		return getPostfix(urlString, ".");
	}

	public static String getPostfix(String urlString, String strSep) {
		int index;
		if (urlString != null) {
			// Splits at the first separator: "a.b.c" gives "b.c" here and "a" from getPrefix;
			// without a separator both return null.
			index = urlString.indexOf(strSep);
			if (index != -1)
				return urlString.substring(index + strSep.length(),
						urlString.length());
			else
				return null;
		} else {
			return null;
		}
	}

	public static String getPrefix(String urlString) {
		return getPrefix(urlString, ".");
	}

	public static String getPrefix(String urlString, String strSep) {
		int index;
		if (urlString != null) {
			index = urlString.indexOf(strSep);
			if (index != -1)
				return urlString.substring(0, index);
			else
				return null;
		} else {
			return null;
		}
	}

	/**
	 * Parses a JSON string into an object of the given class.
	 * 
	 * @param json
	 * @return converted results
	 */
	public static Object handleJson(String json, Class<?> c) {

		// The caller must cast the returned object to the requested class.
		Gson gson = new Gson();
		Object objs = gson.fromJson(json, c);

		return objs;
	}

	public static String replaceBlank(String str) {

		if (str != null) {
			// "\\s*" also matches empty runs, which replaceAll removes harmlessly, so every
			// whitespace character goes: "a b\tc" gives "abc".
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			str = m.replaceAll("");
		} else {
			return "";
		}

		return str;
	}

	public static boolean IsSafe(char ch) {
		// Letters, digits and - . ! * _ ' ( ) are copied unescaped by UrlEncodeUnicode.
		if (('a' <= ch && ch <= 'z') || ('A' <= ch && ch <= 'Z')
				|| ('0' <= ch && ch <= '9'))
			return true;
		switch (ch) {
		case '-':
		case '.':
		case '!':
		case '*':
		case '_':
		case '\'':
		case '(':
		case ')':
			return true;
		}
		return false;
	}

	public static char IntToHex(int n) {
		// Expects 0 to 15; 10 maps to 'a'.
		if (n <= 9)
			return (char) (n + (int) '0');
		else
			return (char) (n - 10 + (int) 'a');
	}

	/**
	 * encode Url
	 * 
	 * @param s
	 * @return encoded URL
	 */
	public static String UrlEncodeUnicode(String s) {
		if (s == null)
			return null;

		final int iMaxLength = s.length();

		final StringBuilder builder = new StringBuilder(iMaxLength);

		char ch;

		for (int i = 0; i < iMaxLength; i++) {
			ch = s.charAt(i);
			// 通过检测ch是否为7位或者8位的key字符，来确定是使用非unicode模式(%xx)，还是unicode模式(%uxxxx)
			if ((ch & 0xFF80) == 0) {
				if (IsSafe(ch))
					builder.append(ch);
				else if (ch == ' ')
					builder.append('+');
				else {
					builder.append('%');
					builder.append(IntToHex((ch >> 4) & 0xF));
					builder.append(IntToHex(ch & 0xF));
				}
			} else {
				builder.append("%u");
				builder.append(IntToHex((ch >> 12) & 0xF));
				builder.append(IntToHex((ch >> 8) & 0xF));
				builder.append(IntToHex((ch >> 4) & 0xF));
				builder.append(IntToHex(ch & 0xF));
			}
		}

		return builder.toString();
	}

	public static String GetURLParams(String url, String... param) {
		if (param == null || param.length <= 0) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		StringBuffer ASuburl = new StringBuffer(url);

		// Replaces the first "{i}" placeholder with the i-th argument, URL-encoded as UTF-8, and
		// skips placeholders that are absent. ("q={0}&p={1}", "a b", "2") gives "q=a+b&p=2".
		for (int i = 0; i < param.length; i++) {
			String s = param[i];
			sb.append("{" + i + "}");

			int x = ASuburl.indexOf(sb.toString());
			if (x == -1) {
				// sb holds the current placeholder text and is cleared so that the next index
				// starts fresh.
				sb.delete(0, sb.toString().length());
				continue;
			}
			int y = sb.length();

			String gb2312;
			try {
				gb2312 = URLEncoder.encode(s, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				gb2312 = null;
			}
			if (gb2312 != null) {
				ASuburl.replace(x, x + y, gb2312);
				sb.delete(0, sb.toString().length());
			}

		}
		LogManager.debugInfo("URL Param 处理之后:" + ASuburl.toString());

		return ASuburl.toString();
	}

	/**
	 * Decodes the given string. Must be UTF-8 compatible.
	 */
	public static String decode(String s) {
		if (s == null)
			return "";

		try {
			// "+" decodes to a space and %xx sequences decode as UTF-8; null gives "".
			return java.net.URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LogManager.debugError("Decode error :" + e.toString());
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Encodes the given string. Must be UTF-8 compatible.
	 */
	public static String encode(String s) {
		if (s == null)
			return "";

		try {
			// URLEncoder writes spaces as "+", leaves "*" and escapes "~", so the chain rewrites
			// them: "a b*~" becomes "a+b*%7E" and then "a%20b%2A~".
			String encodedString = java.net.URLEncoder.encode(s, "UTF-8")
					.replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
					.replace("#", "%23");
			return encodedString;
		} catch (UnsupportedEncodingException e) {
			LogManager.debugError("Encode error :" + e.toString());
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * to Hex format
	 * 
	 * @param bytes
	 * @return Hex
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder builder = new StringBuilder(2 * bytes.length);
		for (byte b : bytes) {
			// Masking with 0xF0 and the unsigned shift avoid sign extension, so byte -1 gives
			// "ff".
			builder.append(HEX_DIGITS[(b & 0xF0) >>> 4]).append(
					HEX_DIGITS[b & 0xF]);
		}
		return builder.toString();
	}
	
	/**
	 * 判断文本是否溢出
	 * 
	 * @param view
	 * @return
	 */
	public static boolean isTextOverFlowed(TextView view) {
		boolean isOverFlowed = false;
		// The width excludes padding, and the whole text is measured as one line with wrapping
		// ignored. Before layout the width is 0, so any non-empty text reports overflow.
		int text_width = view.getWidth() - view.getPaddingLeft()
				- view.getPaddingRight();
		String text = view.getText().toString();
		TextPaint paint = view.getPaint();
		isOverFlowed = (paint.measureText(text) > text_width) ? true : false;
		return isOverFlowed;
	}
	
    /**
     * 过滤用户昵称特殊符号的方法，只允许中文字母数字下划线
     * @param string
     * @return 过滤后的文本
     * @throws PatternSyntaxException
     */
	 public static String nickNameFilter(String string) throws PatternSyntaxException {
	    // Removes everything except ASCII letters, digits, underscore and U+4E00 to U+9FA5: "张_3!"
	    // gives "张_3".
	    String regex="[^a-zA-Z0-9_\u4E00-\u9FA5]";
	    Pattern pattern = Pattern.compile(regex);
	    Matcher matcher = pattern.matcher(string);
	    return matcher.replaceAll("").trim();
	 }
	
	 
	 public static String getNumInStr(String str){
			// lookingAt anchors at the start, so only a leading decimal is taken: "12.5元" gives
			// "12.5" and "0.50kg" gives "0.50". "0" is accepted only as the whole string, so "0km"
			// gives "".
			String regex = "^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0$";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(str);
			if (matcher.lookingAt()) {
				// 小数
				matcher.start();
				matcher.end();
				String outStr = matcher.group();
				return outStr;
			}
			// 整数
			 regex = "^[1-9]\\d*|0$";
			 pattern = Pattern.compile(regex);
			matcher = pattern.matcher(str);
			if (matcher.lookingAt()) {
				matcher.start();
				matcher.end();
				String outStr = matcher.group();
				return outStr;
			}
			return "";
		}
	 
	 public static String getTextInStr(String str){
		 if(!isEmpty(str)){
		     // The text after the numeric prefix: "12.5元" gives "元".
		     return str.substring(getNumInStr(str).length());
		 }else{
			 return "";
		 }
		}
	 public static SpannableString formateStr(String string,int numSize,int textSize){
		 if(!isEmpty(string)){
			 int length  = TextUtil.getNumInStr(string).length();
			 SpannableString styledText = new SpannableString(string); 
			 // The numeric prefix is drawn at numSize and the rest at textSize, both in pixels,
			 // split at the index from getNumInStr.
			 styledText.setSpan(new AbsoluteSizeSpan(numSize), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
			 styledText.setSpan(new AbsoluteSizeSpan(textSize), length, string.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
			 return styledText;
		 }else{
		    return new SpannableString("");
		 }
	 
	 }

}
