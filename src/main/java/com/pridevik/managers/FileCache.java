/*
 * Keeps cache entries as one file per key under folders on external storage. Each file holds the
 * key as modified UTF-8, then the expiry time as a long, then the raw data bytes. putIntoCache
 * writes that layout and getFromCache reads it back, discarding expired files. The get and put
 * methods are synchronized on the instance, while contains, reomveData and the clear methods are
 * not. Size and clearing helpers work only on the direct files of a folder.
 */
package com.pridevik.managers;

import android.os.Environment;

import com.pridevik.managers.LogManager;
import com.pridevik.utils.Utils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileCache
{
	public static final String MTIME_CACHE_PATH = Environment.getExternalStorageDirectory().getPath()
			+ "/示例影库/";
	public final static String CACHE_PATH = Environment.getExternalStorageDirectory().getPath()
			+ "/示例影库/cache/";
	public final static String CACHE_PATH_NO_CLEAN = Environment.getExternalStorageDirectory().getPath()
			+ "/示例影库/cache_data/";
	public final static String CACHE_CAMERA_PIC_PATH = Environment.getExternalStorageDirectory().getPath()
			+ "/示例影库/camera_pic/";
	public final static String CACHE_TEMP_PIC_PATH = Environment.getExternalStorageDirectory().getPath() + "/示例影库/tem_pic/";
	public final static String CACHE_PATH_SHARE_PIC = Environment.getExternalStorageDirectory().getPath() + "/sampleFilm/share_pic/";

	// 缓存空间保留最小剩余空间
	public static final long SDCARD_MIN_SPACE = 10 * 1024 * 1024;

	/**
	 * Adds up only plain files directly inside the folder, skipping subfolders. A missing or
	 * unreadable folder gives 0.
	 */
	public int getCacheSize(String filePath)
	{
		// 文件大小
		long size = 0;

		File dir = new File(filePath);

		File[] fileArray = dir.listFiles();

		if (null != fileArray)
		{
			// 遍历大小
			for (File file : fileArray)
			{
				if (file.isFile())
				{
					size += file.length();
				}
			}
		}

		// 返回
		return (int) size;
	}

	public String getFileCacheSize()
	{
		return FormetFileSize(getCacheSize(CACHE_PATH));
	}

	/**
	 * 格式化单位
	 */
	public String FormetFileSize(long size)
	{
		DecimalFormat df = new DecimalFormat("#0.00");
		String fileSizeString = "";
		if (size < 1024)
		{
			fileSizeString = df.format((double) size) + "B";
		}
		else if (size < 1048576)
		{
			fileSizeString = df.format((double) size / 1024) + "K";
		}
		else if (size < 1073741824)
		{
			fileSizeString = df.format((double) size / 1048576) + "M";
		}
		else
		{
			fileSizeString = df.format((double) size / 1073741824) + "G";
		}
		return fileSizeString;
	}

	/**
	 * The cache_data folder is left untouched, so entries written with putIntoCacheNoClear survive
	 * this.
	 */
	public void clearAll()
	{
		clearSpeFolder(CACHE_TEMP_PIC_PATH);
		clearSpeFolder(CACHE_PATH);
		clearSpeFolder(CACHE_CAMERA_PIC_PATH);
	}

	public void clearSpeFolder(String path)
	{
		if (!Utils.sdcardMounted())
		{
			return;
		}

		File cacheDir = new File(path);
		File[] files = cacheDir.listFiles();
		int i;
		if (null != files)
		{
			// File.delete fails on a non-empty directory, so nested folders with content remain.
			for (i = 0; i < files.length; i++)
			{
				files[i].delete();
			}
		}
	}

	public boolean contains(String key)
	{
		// Checks only the cleanable folder, not cache_data.
		return (new File(CACHE_PATH + key)).exists();
	}

	public synchronized CacheItem getFromCache(String key, String filePath)
	{
		if (!Utils.sdcardMounted())
		{
			return null;
		}

		CacheItem result = null;

		FileInputStream fis = null;
		DataInputStream dis = null;

		try
		{
			// The key is appended directly, so filePath must end with a separator, as all the path
			// constants do.
			fis = new FileInputStream(filePath + key);
			dis = new DataInputStream(fis);

			String key2 = dis.readUTF();
			long timeStamp = dis.readLong();

			// An entry whose stored time is already past is treated as expired, and null is
			// returned.
			if (System.currentTimeMillis() > timeStamp)
			{
				LogManager.warnInfo("获取缓存，时间戳过期，清除数据！");
				// Deletes only the file that was read, in filePath.
				new File(filePath + key).delete();

				return result;
			}

			// The rest of the stream after the header is taken as the data; a header-only file
			// yields an empty array.
			byte[] data = new byte[dis.available()];
			dis.readFully(data);
			result = new CacheItem(key2, data, timeStamp);
		}
		catch (FileNotFoundException e)
		{
		}
		catch (IOException e)
		{
			LogManager.debugError("IO error:" + e.toString());
		}
		finally
		{
			if (dis != null)
			{
				try
				{
					dis.close();
				}
				catch (IOException e)
				{
					LogManager.debugError("dis close error:" + e.toString());
				}
			}

			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					LogManager.debugError("fis close error:" + e.toString());
				}
			}
		}

		return result;
	}

	public synchronized CacheItem getFromCache(String key)
	{
		return getFromCache(key, CACHE_PATH);
	}

	public synchronized CacheItem getFromCacheNoClean(String key)
	{
		return getFromCache(key, CACHE_PATH_NO_CLEAN);
	}

	public synchronized boolean putIntoCacheNoClear(CacheItem item)
	{
		return putIntoCache(item, CACHE_PATH_NO_CLEAN);
	}

	public synchronized boolean putIntoCache(CacheItem item, String filePath)
	{
		if (!Utils.sdcardMounted())
		{
			return false;
		}

		// A full card returns false before any folder is created.
		long avaliableSpace = Utils.getSDSize();

		if (avaliableSpace <= SDCARD_MIN_SPACE)
		{
			return false;
		}

		// The shared root folder is created before the target, which lives beneath it for every
		// path constant except the share folder.
		File fileCache = new File(MTIME_CACHE_PATH);

		if (!fileCache.exists() && !fileCache.mkdirs())
		{
			LogManager.debugError("Failed to create cache image dir!");
			return false;
		}

		File file = new File(filePath);

		if (!file.exists() && !file.mkdirs())
		{
			LogManager.debugError("Failed to create cache image dir!");
			return false;
		}

		FileOutputStream fos = null;
		DataOutputStream dos = null;
		boolean written = false;

		try
		{
			fos = new FileOutputStream(filePath + item.getKey());
			dos = new DataOutputStream(fos);

			dos.writeUTF(item.getKey());
			long timeStamp = item.getTimeStamp();
			dos.writeLong(timeStamp);

			if (item.getData() != null)
			{
				// Data must be a byte array. Any other type throws ClassCastException, which is
				// not caught here, while null data writes a header-only file.
				dos.write((byte[]) item.getData());
			}
			// Set only after every write succeeds, so any IOException leaves the result false.
			written = true;
		}
		catch (FileNotFoundException e)
		{
			LogManager.debugError("File not found :" + e.toString());
		}
		catch (IOException e)
		{
			LogManager.debugError("IO error :" + e.toString());
		}
		finally
		{
			if (dos != null)
			{
				try
				{
					dos.close();
				}
				catch (IOException e)
				{
					LogManager.debugError("dos close error:" + e.toString());
				}
			}

			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (IOException e)
				{
					LogManager.debugError("fileout close error:" + e.toString());
				}
			}
		}

		return written;
	}

	public synchronized boolean putIntoCache(CacheItem item)
	{
		return putIntoCache(item, CACHE_PATH);
	}

	public boolean reomveData(String key)
	{
		if (!Utils.sdcardMounted())
		{
			return false;
		}

		// The cleanable folder is checked first. A key present in both folders is removed only
		// there, and false means neither file existed.
		File file = new File(CACHE_PATH + key);
		if (file.exists())
		{
			return file.delete();
		}

		File file2 = new File(CACHE_PATH_NO_CLEAN + key);
		if (file2.exists())
		{
			return file2.delete();
		}

		return false;
	}
}
