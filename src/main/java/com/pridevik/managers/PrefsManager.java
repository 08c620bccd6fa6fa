/*
 * Singleton wrapper around one private SharedPreferences file. Each call opens the file through
 * the Application instance, so it depends on FrameApplication having been created.
 */
package com.pridevik.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridevik.frame.FrameApplication;

/**
 * SharedPreferences存取类（单例）
 */
public class PrefsManager {
    private static final String PERFERENCE_NAME = "mTimePro";
    private static final PrefsManager instance = new PrefsManager();

    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        return instance;
    }

    /** 每次从当前Application打开同名的存储文件 */
    private static SharedPreferences prefs() {
        return FrameApplication.getInstance().getSharedPreferences(PERFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Missing keys read as the empty string, false, 0 or 0L; getBooleanDefaultTrue reads true
        // instead.
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public boolean getBooleanDefaultTrue(String key) {
        return prefs().getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
