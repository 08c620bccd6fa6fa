/*
 * Thin layer over FileCache. Every public method hashes the key with TextUtil.getMd5, and values
 * are serialized to bytes with Serializer. Each stored item carries an absolute expiry time.
 */
package com.pridevik.managers;

import android.content.Context;

import com.pridevik.utils.TextUtil;

/**
 * 文件缓存：键取MD5作为文件名，条目带过期时间。
 */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();
    private final FileCache fileCache = new FileCache();

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * The context is ignored; both getInstance methods return the same object.
     */
    public static CacheManager getInstance(Context context) {
        return instance;
    }

    /**
     * @param saveTime 保存时长（秒）
     */
    public void put(String key, String value, int saveTime) {
        // Seconds become milliseconds using long arithmetic, so 60 gives 60000 and large values
        // cannot overflow int.
        putFileCache(key, value, saveTime * 1000L);
    }

    public String getAsString(String key) {
        Object value = getFileCache(key);
        return value == null ? null : String.valueOf(value);
    }

    public void remove(String key) {
        fileCache.reomveData(TextUtil.getMd5(key));
    }

    public Object getFileCache(String key) {
        CacheItem item = fileCache.getFromCache(TextUtil.getMd5(key));
        return item == null ? null : Serializer.bytesToObj((byte[]) item.getData());
    }

    /**
     * @param time 保存时长（毫秒），0 不缓存
     */
    public void putFileCache(String key, String value, long time) {
        // With time 0 nothing is written, and any existing entry for the key is left as it was.
        if (time != 0) {
            fileCache.putIntoCache(new CacheItem(TextUtil.getMd5(key), Serializer.objToBytes(value),
                    System.currentTimeMillis() + time));
        }
    }
}
