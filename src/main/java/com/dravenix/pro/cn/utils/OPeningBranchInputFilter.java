/*
 * Caps how much text an EditText accepts, weighting each character in the range U+4E00–U+9FA5 as
 * two units and any other character as one. When an edit would pass the cap, filter trims the
 * inserted text to fit and reports true to the listener. The public helpers separately test
 * characters and strings against broader CJK-related Unicode blocks.
 */
package com.dravenix.pro.cn.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制EditText内容的输入
 * 使用new OPeningBranchInputFilter(10, listener)
 * 10:限制输入到10个字
 */

public class OPeningBranchInputFilter implements InputFilter {

    String regEx= "[\\u4e00-\\u9fa5]";
    int MAX_EN;
    private NumRangeNoticeListener listener;

    public OPeningBranchInputFilter(int max,NumRangeNoticeListener listener) {
        MAX_EN = max;
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 中文按两个字符计算
        String kept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        // Weight of the text that survives the edit, with the replaced range dstart..dend removed,
        // so overwriting a selection does not count the old characters.
        int count = kept.length() + getChineseCount(kept);
        int newCount = source.toString().length() + getChineseCount(source.toString());

        if (count + newCount > MAX_EN) {
            listener.getState(true);
            // Example with a cap of 10: kept "abcd" weighs 4 and source "中文abc" weighs 7, so
            // remain is 6. The loop keeps both CJK characters (6→4→2), then "a" and "b" (2→1→0),
            // and returns "中文ab". If kept already weighs 10 or more, remain is not positive and ""
            // is returned, rejecting the insertion.
            int remain = MAX_EN - count;
            String result = "";
            int dindex = 0;
            while (remain > 0) {
                char c = source.charAt(dindex);
                if (isChinest("" + c)) {
                    // A CJK character that needs two units when only one is left is dropped, and
                    // remain goes negative, which ends the loop.
                    if (remain >= 2) {
                        result = result + c;
                    }
                    remain -= 2;
                } else {
                    result = result + c;
                    remain--;
                }
                dindex++;
            }
            return result;
        }

        return source;
    }

    public interface NumRangeNoticeListener{

        void getState(boolean state);
    }

    /**
     * 判断是否含有中文 含有返回相应的个数s
     * @param str
     * @return
     */
    private int getChineseCount(String str) {
        int count = 0;
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        while (matcher.find()) {
            // The pattern has no groups, so groupCount() is 0 and each match adds exactly one.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    private boolean isChinest(String mString) {
        return Pattern.matches(regEx, mString);
    }

    public boolean isChinese(char a) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * 判断是否是全中文
     * @param text
     * @return
     */
    public boolean checkNameChese(String text)
    {
        char[] cTemp = text.toCharArray();
        for(int i=0; i < text.length(); i++)
        {
            if ( !isChinese( cTemp[i]) )
                return false;
        }
        return true;
    }


}
