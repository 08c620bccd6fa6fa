/*
 * Renders every child of a ScrollView, including parts scrolled out of view, onto a bitmap whose
 * height is the sum of the children's heights.
 */
package com.dravenix.pro.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

/**
 * 把页面内容（ScrollView 的全部内容，包括滚出屏幕的部分）转成图片，用于分享截图
 */
public class ContentToPictureUtils {

    /**
     * 截取ScrollView的完整内容；没有内容或尺寸为0时返回null
     */
    public static Bitmap getBitmapByView(Activity activity, ScrollView scrollView) {
        if (scrollView == null) {
            return null;
        }
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // A ScrollView normally holds one child, so this sum is its full content height, not
            // just the visible part.
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = scrollView.getWidth();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, and has no alpha channel; the white
        // fill gives transparent areas a solid background.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // 直接调用draw时不带ScrollView自身的滚动偏移，内容从顶部开始画
        scrollView.draw(canvas);
        return bitmap;
    }
}
