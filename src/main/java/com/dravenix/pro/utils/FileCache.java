/*
 * Keeps a key-based file cache on external storage, with the files of the main cache directory,
 * the cache_data directory and the picture directories under one root folder. putIntoCache writes
 * one file per entry, named by its key, holding the key as writeUTF, an 8-byte timestamp and then
 * the raw data bytes. getFromCache reads these back in the same order and treats the timestamp as
 * an expiry instant, deleting the file once it has passed. getCacheSize and clearAll cover only
 * the main cache and camera picture directories, so entries stored through the no-clean variants
 * survive a clear. The read and write methods are synchronized on the cache instance.
 */
package com.dravenix.pro.utils;

import android.os.Environment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileCache{

	//SD卡至少有多少M才进行存储操作
	public static final long SDCARD_MIN_SPACE = 1*1024*1024;

	/**
	 * All of these paths end in '/', so callers append a bare key or file name to form a file
	 * path.
	 */
	public static final String MTIME_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() +"/mTimePro/";
	public static final String CACHE_PATH=Environment.getExternalStorageDirectory().getPath()+"/mTimePro/cache/";
	public static final String CACHE_PATH_NO_CLEAN=Environment.getExternalStorageDirectory().getPath()+"/mTimePro/cache_data/";
	public static final String CACHE_CAMERA_PIC_PATH=Environment.getExternalStorageDirectory().getPath()+"/mTimePro/camera_pic/";
	public static final String CACHE_TEMP_PIC_PATH=Environment.getExternalStorageDirectory().getPath()+"/mTimePro/tem_pic/";


	/**
	 * 计算缓存的大小
	 */
	public int getCacheSize(){
		// Adds the lengths of the direct files in the main cache and camera picture directories;
		// subdirectories are skipped, and a missing directory (listFiles returning null) adds
		// nothing.
		long cacheSize = 0;
		File dir = new File(CACHE_PATH);
		File[] files = dir.listFiles();
		if(files != null){
			for(File file : files){
				if(file.isFile()){
					cacheSize += file.length();
				}
			}
		}
		
		File dir2 = new File(CACHE_CAMERA_PIC_PATH);
		files = dir2.listFiles();
		if(files != null){
			for(File file : files){
				if(file.isFile()){
					cacheSize += file.length();
				}
			}
		}

		// The long total is narrowed here, and getFileCacheSize widens it back to long for
		// formatting.
		return (int) cacheSize;
	}

	public String getFileCacheSize() {
		// Returns the combined size of the two cleanable directories as a human-readable string,
		// via FormetFileSize.
		return FormetFileSize(getCacheSize());
	}

	/**
	 * Picks the largest unit whose threshold the size reaches and prints two decimals, e.g. 500
	 * gives "500.00B", 1536 gives 1536/1024 = "1.50K", and 1048576 gives "1.00M".
	 */
	public String FormetFileSize(long fileS) {
		DecimalFormat df = new DecimalFormat("#0.00");
		String fileSizeString = "";
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "K";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		return fileSizeString;
	}
	/**
	 * 清空缓存
	 */
	public void clearAll() {
		// Nothing is deleted when external storage is not mounted.
		if(!Utils.sdcardMounted()){
			return;
		}
		File dir = new File(CACHE_PATH);
		File[] files = dir.listFiles();
		if(files != null){
			for(File file : files){
				// Deletes each entry directly, so a non-empty subdirectory is left in place;
				// delete failures are ignored.
				file.delete();
			}
		}
		
		File dir2 = new File(CACHE_CAMERA_PIC_PATH);
		files = dir2.listFiles();
		if(files != null){
			for(File file : files){
				file.delete();
			}
		}

		// Temporary pictures are also removed, but the cache_data directory is not touched.
		cleanTempFile();
	}

	/**
	 * Empties the temporary picture directory, doing nothing when storage is unmounted or the
	 * directory is absent.
	 */
	public void cleanTempFile() {
		if(!Utils.sdcardMounted()){
			return;
		}
		File dir3 = new File(CACHE_TEMP_PIC_PATH);
		File[] files = dir3.listFiles();
		if(files != null){
			for(File file : files){
				file.delete();
			}
		}
	}

	/**
	 * Checks only the main cache directory; an entry stored through putIntoCacheNoClear is not
	 * seen here, and expiry is not checked.
	 */
	public boolean contains(String key) {
		File file = new File(CACHE_PATH + key);
		return file.exists();
	}

	/**
	 * 从缓存中获取CacheItem对象
	 */
	public synchronized CacheItem getFromCache(String key,String filePath){

		// Stays null when storage is unmounted, so the caller gets null for a missing, expired,
		// unreadable or unmounted entry alike.
		CacheItem ret=null;
		if(Utils.sdcardMounted()){
			FileInputStream fis = null;
			DataInputStream dis=null;
			try {
				fis = new FileInputStream(filePath + key);
				dis = new DataInputStream(fis);
				// Fields are read in the order putIntoCache writes them: UTF key, then long
				// timestamp, then the rest as payload.
				String tmpKey=dis.readUTF();
				long timeStamp=dis.readLong();
				// The stored timestamp is an expiry time in epoch milliseconds: an item saved with
				// now + 7 days is returned until that moment, after which its file is deleted on
				// the next read.
				if(System.currentTimeMillis()>timeStamp){
					LogWriter.warnInfo("\u83b7\u53d6\u7f13\u5b58\uff0c\u65f6\u95f4\u6233\u8fc7\u671f\uff0c\u6e05\u9664\u6570\u636e\uff01");
					new File(filePath + key).delete();
					return null;
				}
				// The payload length is taken from the bytes still available on the file stream
				// after the key and timestamp headers.
				int n = dis.available();
				byte[] b = new byte[n];
				dis.readFully(b);
				ret=new CacheItem(tmpKey, b, timeStamp);
			}catch (FileNotFoundException e){
				// A missing file means a cache miss and is not logged.
				return null;
			}catch (IOException e){
				LogWriter.debugError("IO error:" + e.toString());
				return null;
			}finally {
				if(dis!=null){
						try {
							dis.close();
						} catch (IOException e) {
							LogWriter.debugError("dis close error:"+e.toString());
						}
				}
				if(fis!=null){
					try {
						fis.close();
					} catch (IOException e) {
						LogWriter.debugError("fis close error:"+e.toString());
						}
				}
			}
		}
		return ret;
	}

	/**
	 * 从缓存中获取CacheItem对象
	 */
	public synchronized CacheItem getFromCache(String key) {

		// Reads from the main cleanable cache directory.
		return getFromCache(key,CACHE_PATH);
	}

	/**
	 * 从缓存中获取CacheItem对象
	 */
	public synchronized CacheItem getFromCacheNoClean(String key) {
		// Reads from the cache_data directory, which clearAll leaves alone.
		return getFromCache(key,CACHE_PATH_NO_CLEAN);
	}

	/**
	 * 对象存入不可清除
	 * @param cacheItem
	 * @return
	 */
	public synchronized boolean putIntoCacheNoClear(CacheItem cacheItem){
		// Stores into the cache_data directory, whose entries survive clearAll and are not counted
		// by getCacheSize.
		return putIntoCache(cacheItem,CACHE_PATH_NO_CLEAN);
	}

	/**
	 * 把CacheItem存入文件缓存
	 * @param cacheItem
	 * @return
	 */
	public synchronized boolean putIntoCache(CacheItem cacheItem,String filePath) {
		// Refuses to write unless storage is mounted and Utils.getSDSize reports more than
		// SDCARD_MIN_SPACE (1 MB).
		if(!Utils.sdcardMounted() || Utils.getSDSize() <= SDCARD_MIN_SPACE){
			return false;
		}
		FileOutputStream fos=null;
		DataOutputStream dos=null;

		// The root folder is created first, then the target directory; either failing to be
		// created aborts with false.
		File dirRoot = new File(MTIME_CACHE_PATH);
		if (!dirRoot.exists()) {
			if (!dirRoot.mkdirs()) {
				LogWriter.d("filecache", "Failed to create cache image dir!");
				return false;
			}
		}
		File dir = new File(filePath);
		if (!dir.exists()) {
			if (!dir.mkdirs()) {
				LogWriter.d("filecache", "Failed to create cache image dir!");
				return false;
			}
		}

		try {
			// The key is used directly as the file name, and an existing file with that name is
			// overwritten.
			fos = new FileOutputStream(filePath+ cacheItem.getKey());
			dos = new DataOutputStream(fos);

			// The getTimeStamp value is written here and read back by getFromCache as the expiry
			// instant.
			dos.writeUTF(cacheItem.getKey());
			dos.writeLong(cacheItem.getTimeStamp()); // 保存时间戳
			if (cacheItem.getData()!=null) {
				dos.write((byte[]) cacheItem.getData());
			}
			// Reports success once the bytes are written; the finally block still closes both
			// streams before the method returns.
			return true;
		}catch (FileNotFoundException e){
			LogWriter.d("filecache", "File not found :" + e.toString());
			return false;
		}catch (IOException e){
			LogWriter.d("filecache","IO error :" + e.toString());
			return false;
		}finally{
			if(dos!=null){
				try {
					dos.close();
				} catch (IOException e) {
					LogWriter.d("filecache","dos close error:"+e.toString());
					}
			}
			if(fos!=null){
				try {
					fos.close();
				} catch (IOException e) {
					LogWriter.d("filecache","fileout close error:"+e.toString());
					}
			}
		}
	}

	/**
	 * 把CacheItem存入文件缓存
	 * @param cacheItem
	 * @return
	 */
	public synchronized boolean putIntoCache(CacheItem cacheItem) {
		// Stores into the main cleanable cache directory.
		return putIntoCache(cacheItem,CACHE_PATH);
	}

	/**
	 *  删除单个缓存数据
	 * @param key
	 * @return
	 */
	public boolean reomveData(String key){
		// Tries the main cache first and falls back to cache_data; returns false when storage is
		// unmounted, no file exists under either directory, or the delete fails.
		if(Utils.sdcardMounted()){
			File file=new File(CACHE_PATH+key);
			if(file.exists()){
				return file.delete();
			}else{
				File nofile=new File(CACHE_PATH_NO_CLEAN+key);
				if(nofile.exists()){
					return  nofile.delete();
				}
			}
		}
		return false;
	}
}
