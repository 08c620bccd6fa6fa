/*
 * Holds one cached value with its key and timestamp. Equality and hashing use the key alone, so
 * two items with the same key but different data or times are equal.
 */
package com.pridevik.managers;

import java.io.Serializable;

public class CacheItem implements Serializable
{
	private static final long serialVersionUID = 1L;
	private final String key;
	private Object data;
	/**
	 * FileCache treats this as an expiry time in epoch milliseconds and drops the item once the
	 * clock passes it.
	 */
	private long timeStamp = 0;
	
	public CacheItem(String key, Object data, long timeStamp)
	{
		this.key = key;
		this.timeStamp = timeStamp;
		this.data = data;
	}
	
	@Override
	public boolean equals(Object object)
	{
		if (null == object)
		{
			return false;
		}
		
		if (this == object)
		{
			return true;
		}
		
		if (getClass() != object.getClass())
		{
			return false;
		}
		
		if (!(object instanceof CacheItem))
		{
			return false;
		}
		
		CacheItem item = (CacheItem) object;
		
		// Only the key is compared, to stay consistent with hashCode.
		if (key.equals(item.getKey()))
		{
			return true;
		}
		
		return false;
	}
	
	public Object getData()
	{
		return data;
	}
	
	public String getKey()
	{
		return key;
	}
	
	public long getTimeStamp()
	{
		return timeStamp;
	}
	
	@Override
	public int hashCode()
	{
		return key.hashCode();
	}
	
	public void setData(Object data)
	{
		this.data = data;
	}
}
