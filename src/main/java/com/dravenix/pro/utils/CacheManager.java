/*
 * Two-level cache that puts every value through the serializer before storing it. Keys are
 * MD5-hashed before they reach either store. Memory reads fall back to file reads, and the move
 * methods shift one entry between the levels.
 */
package com.dravenix.pro.utils;

public class CacheManager {
	/** 缓存时间1个星期 */
	private static long CACHE_TIME = 1 * 7 * 24 * 60 * 60 * 1000;

	private static FileCache fileCache;
	private static MemoryCache memCache;

	/**
	 * The default lifetime is 7*24*60*60*1000 = 604800000 ms, which fits in an int.
	 */
	public static long getDefaultCahceTime() {
		return CACHE_TIME;
	}

	private static final class CacheManagerHolder {
		/**
		 * Created the first time getInstance runs. That constructor call is what fills the two
		 * static stores.
		 */
		private static final CacheManager instance = new CacheManager();
	}

	public static CacheManager getInstance() {
		return CacheManagerHolder.instance;
	}

	/**
	 * Affects only puts made after the call that use the two-argument overloads.
	 */
	public static void setDefaultCahceTime(long cacheTime) {
		CACHE_TIME = cacheTime;
	}

	private CacheManager() {
		fileCache = new FileCache();
		memCache = new MemoryCache();
	}

	public void cleanAllFileCache() {
		fileCache.clearAll();
		memCache.clearAll();
	}

	public boolean containsInFile(final String key) {
		// The raw key is hashed here, so callers always pass the unhashed key.
		return fileCache.contains(Utils.getMd5(key));
	}

	public void fileToMem(final String key) {
		CacheItem item = fileCache.getFromCache(Utils.getMd5(key));
		if (item == null) {
			return;
		}
		memCache.putIntoCache(item);
		// item.getKey() is already the hashed key, so it is not hashed again.
		fileCache.reomveData(item.getKey());
	}

	public Object getFileCache(final String key) {
		// 缓存不为空
		if (fileCache.contains((Utils.getMd5(key)))) {
			final CacheItem item = fileCache.getFromCache(Utils.getMd5(key));
			if (item != null) {
				// The stored data is always the byte array built by a put method, so the cast
				// holds for entries written through this class.
				return Serializer.bytesToObj((byte[]) item.getData());
			}
		}

		return null;
	}

	public Object getFileCacheNoClean(final String key) {
		// 缓存不为空
		final CacheItem item = fileCache.getFromCacheNoClean(Utils
				.getMd5(key));
		if (item != null) {
			return Serializer.bytesToObj((byte[]) item.getData());
		}
		return null;
	}

	public Object getMemoryCache(final String key) {
		final CacheItem item = memCache.getFromCache(Utils.getMd5(key));
		if (item != null) {
			return Serializer.bytesToObj((byte[]) item.getData());
		} else {
			// On a memory miss the file level is checked, so callers need not try both.
			return getFileCache(key);

		}
	}

	public boolean memToFile(final String key) {
		CacheItem item = memCache.getFromCache(Utils.getMd5(key));

		boolean result = fileCache.putIntoCache(item);
		if (result == true) {
			// The memory copy is removed only after the file store reports success, so a failed
			// move keeps the entry in memory.
			memCache.reomveData(Utils.getMd5(key));
		}
		return result;
	}

	public void onLowMemory() {
		if (memCache != null) {
			memCache.clearAll();
		}
	}

	public void putFileCache(final String key, final Object data) {
		putFileCache(key, data, CACHE_TIME);
	}

	public void putFileCache(final String key, final Object data,
			final long outDate) {
		// 设置0的话等于不缓存
		if (outDate != 0) {
			// Byte arrays are serialized too, as getFileCache deserializes every entry.
			final byte[] cacheData = Serializer.objToBytes(data);
			// A negative outDate gives an expiry instant earlier than the creation time.
			final CacheItem item = new CacheItem(Utils.getMd5(key), cacheData,
					outDate);
			fileCache.putIntoCache(item);
		}
	}

	public void putFileCacheNoClean(final String key, final Object data) {
		putFileCacheNoClean(key, data, CACHE_TIME);
	}

	public void putFileCacheNoClean(final String key, final Object data,
			final long outDate) {
		// 设置0的话等于不缓存
		if (outDate != 0) {
			// Byte arrays are serialized too, as getFileCache deserializes every entry.
			final byte[] cacheData = Serializer.objToBytes(data);
			final CacheItem item = new CacheItem(Utils.getMd5(key), cacheData,
					outDate);
			fileCache.putIntoCacheNoClear(item);
		}
	}

	public void putMemoryCache(final String key, final Object data) {
		putMemoryCache(key, data, CACHE_TIME);
		// Stores the value in memory and then moves it straight to the file level. After success
		// only the file copy remains.
		memToFile(key);
	}

	public void putMemoryCache(final String key, final Object data,
			final long outDate) {
		// As in the file puts, byte arrays are serialized as well.
		final byte[] cacheData = Serializer.objToBytes(data);
		final CacheItem item = new CacheItem(Utils.getMd5(key), cacheData,
				outDate);
		// Unlike the file puts, an outDate of 0 is still stored here.
		memCache.putIntoCache(item);
	}

	public boolean removeFileCache(final String key) {
		return fileCache.reomveData(Utils.getMd5(key));
	}

	public void removeMemoryCache(final String key) {
		memCache.reomveData(Utils.getMd5(key));
	}

	/**
	 * 获取文件cache目录大小，计算后单位为M
	 * */
	public String getFileCacheSize() {
		return fileCache.getFileCacheSize();
	}

	public FileCache getFileCache() {
		return fileCache;
	}
}
