/*
 * Compile-time constants: a debug switch, set off, and a log tag.
 */
package com.library.pickers.common;

public class AppConfig {

    public final static boolean DEBUG_ENABLE = false;
    public final static String DEBUG_TAG = "AndroidPicker";

}
