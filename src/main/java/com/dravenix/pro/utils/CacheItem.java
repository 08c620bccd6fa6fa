/*
 * Holds one cached value with its key and expiry instant. Equality and hashing use only the key,
 * so two items with the same key count as duplicates whatever their data.
 */
package com.dravenix.pro.utils;

import java.io.Serializable;

public class CacheItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object data;
	private final String key;
	private long timeStamp = 0;

	public CacheItem(final String key, final Object data, final long time) {
		this.key = key;
		// Stores an absolute expiry time, not a duration: a time of 1000 given when the clock
		// reads 5000 stores 6000.
		this.timeStamp = System.currentTimeMillis() + time;
		this.data = data;
	}

	@Override
	public boolean equals(final Object o) {
		boolean equals = false;
		if (null != o) {
			if (this == o) {
				equals = true;
			} else {
				if (this.getClass() == o.getClass() && o instanceof CacheItem) {
					final CacheItem tCacheInfo = (CacheItem) o;
					if (this.key.equals(tCacheInfo.getKey())) {
						equals = true;
					}
				}
			}
		}

		return equals;
	}

	public Object getData() {
		return data;
	}

	public String getKey() {
		return key;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	@Override
	public int hashCode() {
		// Matches equals, which compares keys only.
		return key.hashCode();
	}

	public void setData(Object data) {
		this.data = data;
	}
}
