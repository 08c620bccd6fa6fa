/*
 * Keeps decoded bitmaps in a process-wide LRU cache keyed by URL, which the image loader reads and
 * fills. A single instance is built lazily by the holder class on the first getInstance call, and
 * the private constructor and throwing clone keep it single.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

public class VolleyImageCache implements ImageLoader.ImageCache {

    private LruCache<String, Bitmap> cache;

    private VolleyImageCache() {
        // sizeOf counts kilobytes, so the limit of 10 * 1024 units is about 10 MB. For example,
        // 4000 row bytes times 500 rows gives 2000000 / 1024 = 1953 units, and integer division
        // counts a bitmap under 1 KB as 0.
        cache = new LruCache<String, Bitmap>(10 * 1024) {

            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            };
        };
    }

    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    public static VolleyImageCache getInstance() {
        return VolleyImageCacheImplHolder.instance;
    }

    private static class VolleyImageCacheImplHolder {
        public static final VolleyImageCache instance = new VolleyImageCache();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return TextUtils.isEmpty(url) ? null : cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // Keeps the first bitmap stored for a URL, and an empty URL or null bitmap is ignored.
        if (cache.get(url) == null && !TextUtils.isEmpty(url) && bitmap != null)
            cache.put(url, bitmap);
    }

    public void recycle(String prefix) {
        // Removes only the entry whose key equals the argument exactly.
        cache.remove(prefix);
    }

    public void clear() {
        if (cache != null && cache.size() > 0)
            cache.evictAll();
    }
}
