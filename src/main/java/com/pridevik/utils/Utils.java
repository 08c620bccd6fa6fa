/*
 * Static helpers around the app's environment: external storage state and free bytes, whether a
 * package is installed, a host whitelist check for links, reading an asset as UTF-8 text, building
 * a custom WebView user agent, and writing share and QR bitmaps as PNG into the share picture
 * cache directory. setWebViewUA computes the user agent and caches it in a static field.
 * getWebViewUA returns that field, so it gives null until setWebViewUA has run with a non-null
 * WebView.
 */
package com.pridevik.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pridevik.frame.FrameApplication;
import com.pridevik.managers.FileCache;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 通用工具：存储卡、已安装应用、可访问的链接、WebView UA、分享与二维码图片
 */
public class Utils {
    private static String webViewUA;

    public static boolean sdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 存储卡可用空间（字节） */
    public static long getSDSize() {
        try {
            StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Free bytes are block size times available blocks; any failure, such as an unreadable
            // storage path, yields 0.
            return statfs.getBlockSizeLong() * statfs.getAvailableBlocksLong();
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isAppInstalled(Activity context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            // The lookup throws NameNotFoundException when the package is absent, and that is
            // turned into false.
            context.getPackageManager().getApplicationInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 开启host校验且白名单有效时，只有host以白名单中某个后缀结尾的链接可以访问；
     * 无法解析的链接只放行goto、open、close开头的。
     */
    public static boolean isVisit(String url) {
        // Checking is off when the flag is false or the whitelist string is empty or shorter than
        // two characters; every URL then passes, even an empty one.
        if (!FrameConstant.ALLOW_USEING_HOST || TextUtils.isEmpty(FrameConstant.ALLOW_USED_HOST)
                || FrameConstant.ALLOW_USED_HOST.length() < 2) {
            return true;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String host = new URL(url).getHost();
            if (!TextUtils.isEmpty(host)) {
                // The whitelist is split on semicolons, and empty items from doubled or trailing
                // separators are skipped. An item q.r matches the host q.r exactly or any host
                // ending in .q.r, such as p.q.r, but not pq.r. A leading dot in the item is not
                // doubled.
                for (String item : FrameConstant.ALLOW_USED_HOST.split(";")) {
                    if (!TextUtils.isEmpty(item) && (host.equals(item)
                            || host.endsWith(item.startsWith(".") ? item : "." + item))) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Strings that URL cannot parse, such as ones without a known protocol, land here and
            // pass only by these prefixes.
            return url.startsWith("goto") || url.startsWith("open") || url.startsWith("close");
        }
    }

    public static String getJsonFromAssets(Activity context, String assetsName) {
        try (InputStream is = context.getAssets().open(assetsName)) {
            // The buffer is sized by available() and filled with a single read. The decoded length
            // is capped at what read returned, so a result of -1 gives an empty string.
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static String getWebViewUA() {
        return webViewUA;
    }

    public static void setWebViewUA(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and database are enabled on the given WebView as a side effect,
        // before its default agent is read.
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The WebView's default agent is extended with the app version, the screen size from
        // FrameConstant, and the secure ANDROID_ID followed directly by Build.SERIAL.
        webViewUA = webSettings.getUserAgentString() + " Filmco_Android_B2BPro/" + NetConstants.PACKAGE_VERSION
                + "(WebView Width " + FrameConstant.SCREEN_WIDTH + " Height " + FrameConstant.SCREEN_HEIGHT + ")"
                + " (Token " + Settings.Secure.getString(FrameApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID) + Build.SERIAL + ")";
        // This applies the agent only to this WebView; other WebViews need their own call.
        webSettings.setUserAgentString(webViewUA);
    }

    public static void saveShareBitmap(Bitmap bitmap) {
        saveBitmap(bitmap, FrameConstant.SHAREEBITMAP_NAME);
    }

    public static void saveQRCodeBitmap(Bitmap bitmap) {
        saveBitmap(bitmap, FrameConstant.QRCODEBITMAP_NAME);
    }

    private static void saveBitmap(Bitmap bitmap, String name) {
        // Nothing is written when the bitmap is null or external storage is not mounted.
        if (bitmap == null || !sdcardMounted()) {
            return;
        }
        File dir = new File(FileCache.CACHE_PATH_SHARE_PIC);
        // Returns quietly when the directory is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality argument has no effect; a file with the same name is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Write errors are logged, not thrown to the caller.
            LogManager.e(e.toString());
        }
    }
}
