/*
 * Glide bitmap transformation that redraws the source into a bitmap of the same size as a rounded
 * rectangle inset by margin on each side, painted with a shader of the source. The output bitmap
 * comes from Glide's pool when one fits and is created otherwise; outWidth and outHeight are not
 * used. getId feeds Glide's cache key, so it includes every parameter that changes the output.
 */
package com.pridevik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Glide 圆角变换：radius 圆角半径，margin 四周留白，cornerType 圆角位置
 */
public class GlideRoundedCornersTransformation implements Transformation<Bitmap> {

    public enum CornerType {
        ALL, TOP
    }

    private final BitmapPool pool;
    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this.pool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth(), height = source.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP and no matrix the shader maps source pixels one to one from the canvas
        // origin, so the rect only clips what is shown and the margin band stays unpainted.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // For TOP, a square-cornered rect from radius below the top edge down to the bottom covers
        // the lower rounded corners, leaving only the top two rounded. For example, with margin 0
        // and radius 10 on 100×100, the round rect spans y 0 to 100 and the plain rect y 10 to
        // 100.
        if (cornerType == CornerType.TOP) {
            // 下半部分画成直角
            canvas.drawRect(new RectF(margin, rect.top + radius, width - margin, height - margin), paint);
        }
        // The result is wrapped with the pool so Glide can return the bitmap to it when the
        // resource is released.
        return BitmapResource.obtain(bitmap, pool);
    }

    @Override
    public String getId() {
        return "GlideRoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
