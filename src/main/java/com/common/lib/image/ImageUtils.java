/*
 * Builds image URLs that ask the image server for a clipped size, with preset sizes for when the
 * view size is unknown; a null style falls back to STANDARD.
 */
package com.common.lib.image;

import android.text.TextUtils;

/**
 * 图片地址工具：按显示尺寸给图片服务器要裁剪后的图片。
 */
public class ImageUtils {

    /**
     * 控件尺寸未知时使用的预设尺寸
     */
    public enum ImageStyle {
        THUMB(160, 90),
        STANDARD(320, 180),
        LARGE(640, 360);

        final int width;
        final int height;

        ImageStyle(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static int getWidth(ImageStyle style) {
        return style == null ? ImageStyle.STANDARD.width : style.width;
    }

    public static int getHeight(ImageStyle style) {
        return style == null ? ImageStyle.STANDARD.height : style.height;
    }

    /**
     * 在地址后带上宽高参数，由图片服务器按尺寸裁剪；空地址原样返回。
     */
    public static String getClipImageURL(String url, int width, int height) {
        // A width or height of 0 or less also returns the URL unchanged, so an unmeasured view
        // gets the URL without size parameters.
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return url;
        }
        // Uses & when the URL already has a query string. For example, a.jpg at 320x180 becomes
        // a.jpg?width=320&height=180&clipType=4.
        String sep = url.indexOf('?') == -1 ? "?" : "&";
        return url + sep + "width=" + width + "&height=" + height + "&clipType=4";
    }
}
