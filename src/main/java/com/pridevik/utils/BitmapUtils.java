/*
 * Renders a measured and laid-out view into a new ARGB_8888 bitmap of the view's own size, and
 * holds a shared scale value for share screenshots.
 */
package com.pridevik.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 截图工具
 */
public class BitmapUtils {

    /**
     * 分享截图的缩放比例（1 为原尺寸）
     */
    public static float scale = 1.0f;

    /**
     * 把已测量、已布局的view画成bitmap；view没有尺寸时返回null
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap is filled white first so transparent parts of the view come out white in the
        // image rather than transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
