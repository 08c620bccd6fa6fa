package com.dravenix.pro.utils;

import android.content.Context;

/**
 * SharedPreferences存取类
 */
public class PrefsManager {
    /**
     * 存储命名（string）
     */
    private static final String PERFERENCE_NAME = "mTimePro";
    /**
     * 记录上下文（Context）
     */
    private final Context mContext;

    /**
     * 构造方法
     *
     * @param context mContext记录上下文参数
     */
    public PrefsManager(Context context) {
        // Every method reopens the same private preference file by name through this context.
        mContext = context;
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        // commit() writes before it returns, so each write call blocks the calling thread until
        // storage is updated.
        mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * 是否包含与存储名同名的键
     *
     * @return 包含返回true；不包含返回false
     */
    public boolean contains() {
        // Looks for a key spelled like the file name itself. It does not tell whether the file
        // holds any data.
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE)
                .contains(PERFERENCE_NAME);
    }

    /**
     * 获得boolean
     *
     * @param key 关键字（String型）
     * @return boolean值（Boolean型）
     */
    public Boolean getBoolean(String key) {
        // A missing key reads as false. A key stored under another type throws ClassCastException.
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * 获得Boolean值（含默认值）
     *
     * @param key   关键字（String型）
     * @param value 默认值（boolean）
     * @return 返回Boolean值
     */
    public Boolean getBoolean(String key, boolean value) {
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, value);
    }

    /**
     * 获得Float值
     *
     * @param key 关键字（String型）
     * @return float值（Float型）
     */
    public Float getFloat(String key) {
        // A missing key reads as 0, returned boxed.
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).getFloat(key, 0);
    }

    /**
     * 获得int值
     *
     * @param key 关键字（String型）
     * @return int值（int型）
     */
    public int getInt(String key) {
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * 获得int值（含默认值）
     *
     * @param key   关键字（String型）
     * @param value 默认值（int值）
     * @return 值（int型）
     */
    public int getInt(String key, int value) {
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, value);
    }

    /**
     * 获得long值
     *
     * @param key 关键字（String型）
     * @return long值
     */
    public long getLong(String key) {
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    /**
     * 获得String值
     *
     * @param key 关键字
     * @return String型值
     */
    public String getString(String key) {
        // A missing key reads as an empty string, so it cannot be told apart from a stored empty
        // string.
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * boolean值设置
     *
     * @param key   关键字
     * @param value boolean值
     * @return 结果
     */
    public boolean putBoolean(String key, boolean value) {
        // Returns commit()'s result, which is false when the write to storage did not succeed.
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).edit().
                putBoolean(key, value).commit();
    }

    /**
     * float值设置
     *
     * @param key   关键字
     * @param value float值
     * @return 结果
     */
    public boolean putFloat(String key, Float value) {
        // value is unboxed, so passing a null Float throws NullPointerException.
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).edit().
                putFloat(key, value).commit();
    }

    /**
     * int值设置
     *
     * @param key   关键字
     * @param value int值
     * @return 结果
     */
    public boolean putInt(String key, int value) {
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).edit().
                putInt(key, value).commit();
    }

    /**
     * long值设置
     *
     * @param key   关键字
     * @param value long值
     * @return 结果
     */
    public boolean putLong(String key, Long value) {
        // value is unboxed, so passing a null Long throws NullPointerException.
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).edit().
                putLong(key, value).commit();
    }

    /**
     * String形式添加/更新键值对
     *
     * @param key   String形式键
     * @param value string形式值
     * @return 是否成功
     */
    public boolean putString(String key, String value) {
        return mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).edit().
                putString(key, value).commit();
    }

    /**
     * 删除与存储名同名的键值对
     */
    public void remove() {
        // Removes only the key named like the file, the same key that contains() looks for.
        mContext.getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE).edit().
                remove(PERFERENCE_NAME).commit();
    }
}
