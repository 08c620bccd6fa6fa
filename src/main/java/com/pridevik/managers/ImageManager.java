/*
 * Wraps Glide so callers can load an image from a URL string, Uri, File or resource id, either
 * straight into an ImageView or into a callback that receives the decoded Bitmap. Every method is
 * static and builds its request on the application context from FrameApplication. The Context,
 * Activity or Fragment argument therefore only decides which overload is picked, except in the
 * rounded-corner loaders, which hand it to GlideRoundedCornersTransformation. Most view loaders
 * cache on disk with DiskCacheStrategy.ALL and show the default resource while loading. Three
 * variants first rebuild the URL through getUrl so the request carries size and format query
 * values.
 */
package com.pridevik.managers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.pridevik.frame.FrameApplication;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.io.File;

/**
 * 加载图片管理类
 */
public class ImageManager {
    /**
     * Only static methods are offered, so no instance is ever created.
     */
    private ImageManager() {
    }

    /**
     * The request is built on the application context, so it follows the application's lifetime
     * rather than that of the passed context, which goes unused. The placeholder resource shows in
     * imgView until the URL loads.
     */
    public static void loadImage(Context context, String url, ImageView imgView, int defaultImageRes) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设性缓存硬盘
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    public static void loadImageCallBack(String url, ImageView imgView, int defaultImageRes, final ImageManagerCallBack callBack) {
        // The default image is set by hand first and is also the placeholder and error image. If
        // the load fails, the view keeps this image.
        imgView.setImageResource(defaultImageRes);
        // asBitmap forces a Bitmap result. override with SIZE_ORIGINAL decodes it at the source's
        // full pixel size instead of fitting it to the view. No disk cache strategy is set in this
        // request.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .asBitmap()
                .placeholder(defaultImageRes)
                .error(defaultImageRes)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(imgView) {
                    // Overriding onResourceReady without calling super means this method alone
                    // puts the bitmap in the view. The callback then receives the same bitmap. On
                    // failure neither step runs, so the callback is never called.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imgView.setImageBitmap(resource);
                        callBack.setBitmap(resource);
                    }
                });
    }

    /**
     * A SimpleTarget built with no size asks for the source's own dimensions, so the callback gets
     * the full-size bitmap. Nothing is shown in a view, and the context argument is unused. The
     * callback fires only on success.
     */
    public static void loadImageCallBack(Context context, String url, final ImageManagerCallBack callBack) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        callBack.setBitmap(resource);
                    }
                });
    }

    /**
     * Same request as the overload taking a Context, without the unused argument.
     */
    public static void loadImageCallBack(String url, final ImageManagerCallBack callBack) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        callBack.setBitmap(resource);
                    }
                });
    }

    /**
     * override asks for a weight by height bitmap, and centerCrop scales the image to cover that
     * box and trims the overflow. For example, a 400 by 200 source with 100 and 100 is scaled by
     * max(100/400, 100/200) = 0.5 to 200 by 100, then the middle 100 by 100 is kept.
     */
    public static void loadImageCallBack(String url, int weight, int height, final ImageManagerCallBack callBack) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .asBitmap()
                .override(weight, height)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        callBack.setBitmap(resource);
                    }

                    // Glide may pass a null exception, hence the null check in the log text. The
                    // failure is only logged, and callBack is not called.
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        LogManager.d("ImageManager", "图片加载失败" + (e != null ? e.getMessage() : null));
                    }
                });
    }


    /**
     * Same sized bitmap request as the one above but with no centerCrop, so no part of the picture
     * is trimmed away.
     */
    public static void loadImageQRCallBack(String url, int weight, int height, final ImageManagerCallBack callBack) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .asBitmap()
                .override(weight, height)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        callBack.setBitmap(resource);
                    }
                });
    }

    /**
     * Same cached, placeholder-backed request, with a Uri as the source.
     */
    public static void loadImage(Context context, Uri uri, ImageView imgView, int defaultImageRes) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 加载本地文件图片
     *
     * @param context
     * @param file
     * @param imgView
     * @param defaultImageRes
     */
    public static void loadImage(Context context, File file, ImageView imgView, int defaultImageRes) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 加载本地资源图片
     *
     * @param context
     * @param source
     * @param imgView
     * @param defaultImageRes
     */
    public static void loadImage(Context context, int source, ImageView imgView, int defaultImageRes) {
        // source is a drawable resource id, loaded through the same cached request as the other
        // loadImage overloads.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 加载网络资源图片
     *
     * @param context
     * @param url
     * @param imgView
     * @param defaultImageRes
     */

    public static void loadImage(Activity context, String url, ImageView imgView, int defaultImageRes) {
        // Activity overload; the activity is not used, and the request stays on the application
        // context.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 圆角 加载图片显示
     *
     * @param context
     * @param url
     * @param ivAvator
     * @param defaultImageRes
     * @param borderRadius
     * @param circle
     */
    public static void loadConerImage(Activity context, String url, ImageView ivAvator, int defaultImageRes, int borderRadius, int circle, GlideRoundedCornersTransformation.CornerType cornerType) {
        // borderRadius, circle and cornerType pass unchanged into
        // GlideRoundedCornersTransformation together with the caller's context. This context is
        // the only one that argument is used for.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .bitmapTransform(new GlideRoundedCornersTransformation(context, borderRadius, circle, cornerType))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(ivAvator);
    }

    /**
     * 加载网络资源图片，根据需求设置图片宽高
     *
     * @param context
     * @param url
     * @param imgView
     * @param defaultImageRes
     * @param width
     * @param height
     */
    public static void loadConerImage(Context context, String url, ImageView imgView, int defaultImageRes, int borderRadius, int circle, int width, int height, GlideRoundedCornersTransformation.CornerType cornerType) {
        // override fixes the requested size, so the corners are rounded on a bitmap decoded for
        // width by height.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .bitmapTransform(new GlideRoundedCornersTransformation(context, borderRadius, circle, cornerType))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .override(width, height)
                .into(imgView);
    }

    /**
     * 圆角 加载图片显示
     *
     * @param context
     * @param url
     * @param imgView
     * @param defaultImageRes
     * @param borderRadius
     * @param circle
     */
    public static void loadConerImage(Context context, String url, ImageView imgView, int defaultImageRes, int borderRadius, int circle, GlideRoundedCornersTransformation.CornerType cornerType) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .bitmapTransform(new GlideRoundedCornersTransformation(context, borderRadius, circle, cornerType))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * imageUrl is appended as the suffix in getUrl. width and height only become query values;
     * unlike the overload above, no override is set on the request itself.
     */
    public static void loadConerImage(Context context, String url, String imageUrl, ImageView imgView, int defaultImageRes, int borderRadius, int circle, int width, int height, GlideRoundedCornersTransformation.CornerType cornerType) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(getUrl(url, imageUrl, width, height))
                .bitmapTransform(new GlideRoundedCornersTransformation(context, borderRadius, circle, cornerType))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * Sized and center-cropped view load. The activity argument is unused.
     */
    public static void loadImage(Activity context, String url, ImageView imgView, int defaultImageRes, int width, int height) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .override(width, height)
                .centerCrop()
                .into(imgView);
    }

    /**
     * width and height only shape the URL through getUrl; Glide itself is given no override.
     * asBitmap loads a still bitmap, so an animated source shows a single frame.
     */
    public static void loadImage(Context context, String url, String suffix, ImageView imgView, int defaultImageRes, int width, int height) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(getUrl(url, suffix, width, height))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .centerCrop()
                .into(imgView);
    }

    /**
     * The placeholder is set, but a SimpleTarget does not display it, since there is no view. Only
     * the successful bitmap reaches the callback.
     */
    public static void loadImageCallback(Context context, String url, String suffix, int defaultImageRes, int width, int height, final ImageManagerCallBack callBack) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(getUrl(url, suffix, width, height))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设性缓存硬盘
                .placeholder(defaultImageRes)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        callBack.setBitmap(resource);
                    }
                });
    }

    /**
     * Appends the suffix and fixed query pairs to url with no separator check. Each appended pair
     * starts with "&", so url plus suffix must already open a query string. For example, "img",
     * "?id=7", 100 and 50 give "img?id=7&width=100&height=50&quality=75&clipType=4&iswebp=true". A
     * null url or suffix is appended as the text "null".
     */
    private static String getUrl(String url, String suffix, int width, int height) {
        return new StringBuffer()
                .append(url)
                .append(suffix)
                .append("&width=")
                .append(width)
                .append("&height=")
                .append(height)
                .append("&quality=75")
                .append("&clipType=4")
                .append("&iswebp=true")
                .toString();
    }

    /**
     * Context overload of the sized, center-cropped view load.
     */
    public static void loadImage(Context context, String url, ImageView imgView, int defaultImageRes, int width, int height) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设性缓存硬盘
                .placeholder(defaultImageRes)
                .override(width, height)
                .centerCrop()
                .into(imgView);
    }

    /**
     * 加载资源uri图片
     *
     * @param context
     * @param uri
     * @param imgView
     * @param defaultImageRes
     */
    public static void loadImage(Activity context, Uri uri, ImageView imgView, int defaultImageRes) {
        // Uri source, with the same cached request and placeholder.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 加载本地文件图片
     *
     * @param context
     * @param file
     * @param imgView
     * @param defaultImageRes
     */
    public static void loadImage(Activity context, File file, ImageView imgView, int defaultImageRes) {
        // Local file source, cached on disk like the network loads.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 加载本地资源图片
     *
     * @param context
     * @param source
     * @param imgView
     * @param defaultImageRes
     */
    public static void loadImage(Activity context, int source, ImageView imgView, int defaultImageRes) {
        // Resource id source; the activity argument is unused.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * Fragment overloads also ignore the fragment, so the load is not tied to its lifecycle.
     */
    public static void loadImage(Fragment context, String url, ImageView imgView, int defaultImageRes) {
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 加载本地资源图片
     *
     * @param context
     * @param source
     * @param imgView
     * @param defaultImageRes
     */
    public static void loadImage(Fragment context, int source, ImageView imgView, int defaultImageRes) {
        // Resource id loaded for a fragment caller.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 加载资源uri图片
     *
     * @param context
     * @param uri
     * @param imgView
     * @param defaultImageRes
     */
    public static void loadImage(Fragment context, Uri uri, ImageView imgView, int defaultImageRes) {
        // Uri loaded for a fragment caller.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * 加载本地文件图片
     *
     * @param context
     * @param file
     * @param imgView
     * @param defaultImageRes
     */
    public static void loadImage(Fragment context, File file, ImageView imgView, int defaultImageRes) {
        // File loaded for a fragment caller.
        Glide.with(FrameApplication.getInstance().getApplicationContext())
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageRes)
                .into(imgView);
    }

    /**
     * Receives the decoded Bitmap. Every shown loader calls it only when the load succeeds.
     */
    public interface ImageManagerCallBack {
        void setBitmap(Bitmap bitmap);
    }
}
