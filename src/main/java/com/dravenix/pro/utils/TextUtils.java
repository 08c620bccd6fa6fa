/*
 * Fits text into a TextView's width by trimming characters from the end and adding "..." whenever
 * the full text would overflow.
 */
package com.dravenix.pro.utils;

import android.text.TextPaint;
import android.widget.TextView;

/**
 * 文本工具。
 */
public class TextUtils {

    /**
     * 把 text 放进 textView，超过 maxWidth（设计稿像素，按 AutoLayout 缩放）时截断并以“...”结尾。
     */
    public static void getTextEnded(TextView textView, String text, int maxWidth) {
        if (text == null) {
            textView.setText("");
            return;
        }
        int width = com.library.autolayout.utils.AutoUtils.getPercentWidthSize(maxWidth);
        // Falls back to the raw design value when scaling gives no usable width.
        if (width <= 0) {
            width = maxWidth;
        }
        TextPaint paint = textView.getPaint();
        if (paint.measureText(text) <= width) {
            textView.setText(text);
            return;
        }
        String ended = "...";
        int end = text.length();
        // Removes one character at a time until the text plus the ellipsis fits; if nothing fits,
        // only "..." is shown.
        while (end > 0 && paint.measureText(text.substring(0, end) + ended) > width) {
            end--;
        }
        textView.setText(text.substring(0, end) + ended);
    }
}
