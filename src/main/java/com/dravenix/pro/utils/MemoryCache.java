/*
 * Keeps CacheItem objects in one static ConcurrentHashMap keyed by each item's own key, so every
 * MemoryCache instance reads and writes the same entries. Lookups drop any entry whose timestamp
 * is already earlier than the current time, so expiry is applied lazily on read.
 */
package com.dravenix.pro.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存缓存
 */
public class MemoryCache {
	private static ConcurrentHashMap<String, CacheItem> cacheMap = null;

	/**
	 * 最大存储量
	 */
	private final int CAPACITY = 100;

	public MemoryCache() {
		// The class lock ensures that concurrent first constructions create the shared map only
		// once.
		synchronized (MemoryCache.class) {
			if (cacheMap == null) {
				cacheMap = new ConcurrentHashMap<String, CacheItem>(CAPACITY);
			}
		}
	}

	/**
	 * 清空所有数据 
	 */
	public void clearAll() {
		cacheMap.clear();
	}

	/**
	 * 取得数据
	 * 
	 * @param key
	 * @return
	 */
	public CacheItem getFromCache(String key) 
	{
		CacheItem cacheItem;

		cacheItem = cacheMap.get(key);

		if (null == cacheItem) //不存在
		{
			cacheItem = null;
		} 
		else if(cacheItem.getTimeStamp() < System.currentTimeMillis()) //缓存过期则删除
		{
			cacheMap.remove(key);
			cacheItem = null;
		}

		return cacheItem;
	}

	public ConcurrentHashMap<String, CacheItem> getHashMap() {
		return cacheMap;
	}

	/**
	 * 加入缓存项目
	 * 
	 * @param item
	 */
	public void putIntoCache(CacheItem item) {
		cacheMap.put(item.getKey(), item);
	}

	/**
	 * 删除缓存项目
	 * 
	 * @param key
	 */
	public void reomveData(String key) {
		cacheMap.remove(key);
	}
}
