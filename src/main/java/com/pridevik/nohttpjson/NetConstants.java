/*
 * Holds HTTP header names and fixed header values for network requests. Apart from UA_STR, the
 * mutable static fields get no value here, so they stay null or 0 until assigned.
 */
package com.pridevik.nohttpjson;

public class NetConstants {
    public static final String HEADER_DEVICE_INFO    = "X-Mtime-Mobile-DeviceInfo";
    public static final String AE         = "Accept-Encoding";
    public static final String UA         = "User-Agent";
    public static String UA_STR =  "Mtime_Android_B2BPro";
    public static String CLIENT_KEY;
    public static String CHANNEL_ID;
    public static int APP_ID ;
    public static String HEADER;
    public static String PACKAGE_VERSION;
    public static String deviceToken;
    public static final String ACCEPT      = "Accept-Charset";
    public static final String COMMA       = ",";
    public static final String UTF8        = "UTF-8,*";
}
