/*
 * Static helpers for a single Android app: string encoding and hashing, version comparison,
 * package and network queries, file and bitmap I/O, and dialogs for app updates and pop-up ads.
 * Most methods stand alone. compareVersion walks both strings through getVerString, updateVerDlg
 * uses both of them and finishes through HttpUtils.download and installApk, and downLoadImgFromNet
 * hands its bytes to savaBitmap and getMd5. The ad and push helpers share state with the rest of
 * the app only through the application's PrefsManager keys, so those key names and value meanings
 * must stay in step with whatever reads them.
 */
package com.dravenix.pro.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.base.BaseActivity;
import com.dravenix.pro.base.FrameApplication;
import com.dravenix.pro.bean.ADDetailBean;
import com.dravenix.pro.bean.ADTotalBean;
import com.dravenix.pro.bean.PopADBean;
import com.dravenix.pro.bean.SuccessBean;
import com.dravenix.pro.bean.UpdateVersion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Utils {
    // 用于拼接小文件夹名称
    public static final String DOWNLOAD_FILENAME = Environment.getExternalStorageDirectory().getPath()
            + "/" + "Filmco" + "/";

    /**
     * compare two version strings.
     *
     * @param ver1 version1 String value
     * @param ver2 version2 String value
     * @return return true when version1 is bigger than version2, otherwise
     * return false
     */
    public static boolean compareVersion(String ver1, String ver2) {
        // b stays false, so equal versions, null input and exhausted input all return false.
        boolean b = false;
        if (ver1 == null || ver2 == null) {
            return b;
        }
        StringBuffer version1 = new StringBuffer(ver1);
        StringBuffer version2 = new StringBuffer(ver2);
        // Each pass removes one dot-separated segment from each buffer, and a side that runs out
        // first is read as 0. For example "1.10" vs "1.9" gives 1=1, then 10>9, so true. "1.2" vs
        // "1.2.0" gives 1=1, 2=2, 0=0, so false.
        while (version1.length() > 0 || version2.length() > 0) {
            String first = getVerString(version1);
            String second = getVerString(version2);
            try {
                int f = first.length() > 0 ? Integer.parseInt(first) : 0;
                int s = second.length() > 0 ? Integer.parseInt(second) : 0;
                if (f != s) {
                    if (f > s) {
                        return true;
                    } else if (f < s) {
                        return false;
                    }
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return b;
    }

    /**
     * decode str
     */
    public static String decode(String s) {
        try {
            // Null becomes "" instead of throwing; the UTF-8 exception cannot really occur, since
            // UTF-8 is always supported.
            return s == null ? "" : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogWriter.debugError("Decode error :" + e.toString());
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Turns URLEncoder's form encoding into percent-encoding. For example "a b*~" becomes
     * "a+b*%7E" and then "a%20b%2A~". Null returns "".
     */
    public static String encode(String s) {
        try {
            return s == null ? ""
                    : URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
                    .replace("#", "%23");
        } catch (UnsupportedEncodingException e) {
            LogWriter.debugError("Encode error :" + e.toString());
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * 获取md5编码串
     */
    public static String getMd5(String args) {
        // args must be non-null, because trim() is called on it. The trimmed text is hashed with
        // the platform default charset and returned as 32 lowercase hex characters; if MD5 is
        // unavailable, the original string comes back unchanged.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(args.trim().getBytes());
            byte[] b = md.digest();
            args = toHexString(b);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return args;
    }

    /**
     * 获取当前活动的网络信息
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, so callers must check before using it.
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        return netinfo;
    }

    /**
     * get postfix from a file name
     */
    public static String getPostfix(String str) {
        return Utils.getPostfix(str, ".");
    }

    /**
     * get postfix from a string or file by custom key
     */
    public static String getPostfix(String str, String c) {
        // Splits at the first occurrence of c, so "a.b.png" yields "b.png", not "png". Returns
        // null for null input or when c is absent.
        String prefix = null;

        if (str != null) {
            int pos = str.indexOf(c);
            if (pos != -1) {
                prefix = str.substring(pos + c.length(), str.length());
            }
        }

        return prefix;
    }

    /**
     * get prefix from a string
     */
    public static String getPrefix(String str) {
        return Utils.getPrefix(str, ".");
    }

    /**
     * get prefix from a string or file by custom key
     */
    public static String getPrefix(String str, String c) {
        // Also uses the first occurrence: "a.b.png" yields "a". Returns null when c is missing or
        // str is null.
        String prefix = null;

        if (str != null) {
            int pos = str.indexOf(c);
            if (pos != -1) {
                prefix = str.substring(0, pos);
            }
        }
        return prefix;
    }

    /**
     * 获取渠道号
     */
    public static String getSourceID(Activity activity, String defaultID) {
        // Reads the whole "source" asset as the ID; any IOException keeps defaultID. The result
        // always passes through replaceBlank, so whitespace and newlines in the asset are removed,
        // and a null defaultID becomes "".
        InputStream is = null;
        String Result = defaultID;
        try {
            is = activity.getAssets().open("source");
            // available() sizes the single read buffer, so the asset is taken in one read call.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            Result = new String(buffer);
        } catch (IOException e) {
            // fall back to defaultID
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return replaceBlank(Result);
    }

    /**
     * 获取本地软件版本号
     */
    public static int getVersionCode(Context ctx) {
        // Returns 0 only when the app's own package cannot be found.
        int versionCode = 0;
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogWriter.debugError(e.getMessage());
        }
        return versionCode;
    }

    /**
     * 获取本地软件版本名称
     */
    public static String getVersionName(Context ctx) {
        // "0.0.0" is returned only on NameNotFoundException; otherwise it is whatever versionName
        // the package reports.
        String version = "0.0.0";
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogWriter.debugError(e.getMessage());
        }
        return version;
    }

    /**
     * get prefix from a version string
     */
    public static String getVerString(StringBuffer str) {
        // Consumes the leading segment from the buffer it is given. "1.2.3" returns "1" and leaves
        // "2.3"; "3" returns "3" and leaves the buffer empty; an empty buffer returns "". Null
        // input returns null.
        String s;
        if (str == null) {
            s = null;
        } else {
            int pos = str.indexOf(".");
            if (pos == -1) {
                s = str.toString();
                str.delete(0, str.length());
            } else {
                s = str.substring(0, pos);
                str.delete(0, pos + 1);
            }
        }
        return s;
    }

    /**
     * install an apk file
     */
    public static void installApk(Context context, File apkFile) {
        // The authority must match a FileProvider declared in the manifest whose paths cover
        // apkFile, otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Lowercase digits, so toHexString output is lowercase.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Expects 0..15: values up to 9 map to '0'+n (48 is '0'), larger ones to 'a'+(n-10), so 11
     * gives 'b'. Output is lowercase.
     */
    public static char IntToHex(int n) {
        if (n <= 9) {
            return (char) (n + 48);
        }
        return (char) ((n - 10) + 97);
    }

    /**
     * Letters, digits and the eight punctuation characters in the switch count as safe;
     * UrlEncodeUnicode copies these through unescaped.
     */
    public static boolean IsSafe(char ch) {
        boolean result = true;
        if (((ch < 'a') || (ch > 'z')) && ((ch < 'A') || (ch > 'Z')) && ((ch < '0') || (ch > '9'))) {
            switch (ch) {
                case '!':
                case '\'':
                case '(':
                case ')':
                case '*':
                case '-':
                case '.':
                case '_':
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    /**
     * 过滤空格，换行（\n）,制表符（\t）等制表符
     */
    public static String replaceBlank(String str) {
        // \s* also matches empty positions, but replacing those with "" changes nothing, so the
        // net effect is that all whitespace is removed. "a b\n" becomes "ab"; null gives "".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 按银行家舍入法保留小数，aScale为保留的位数
     */
    public static float round(float aNum, int aScale) {
        // Going through String.valueOf keeps the float's printed decimal form instead of its
        // binary expansion. round(2.345f, 2) gives "2.345", which half-even rounds to 2.34, while
        // 2.355f gives 2.36.
        String s = String.valueOf(aNum);
        return new BigDecimal(s).setScale(aScale, BigDecimal.ROUND_HALF_EVEN)
                .floatValue();
    }

    /**
     * SD card usable check
     */
    public static boolean sdcardMounted() {
        // True only for a fully mounted, writable state; an empty state string counts as not
        // mounted.
        String state = Environment.getExternalStorageState();
        if (TextUtils.isEmpty(state)) {
            return false;
        } else {
            if (state.equals(Environment.MEDIA_MOUNTED)
                    && !state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static String toHexString(byte[] b) { // bytes to hex string
        // Each byte becomes two hex characters, high nibble first, so the output is twice the
        // input length; byte -1 (0xFF) gives "ff". Masking before the shift keeps the index within
        // 0..15 for negative bytes.
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte element : b) {
            sb.append(HEX_DIGITS[(element & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[element & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Returns null for null input and escapes character by character.
     */
    public static String UrlEncodeUnicode(String s) {
        String EncodeUnicode;
        if (s == null) {
            EncodeUnicode = null;
        } else {
            int length = s.length();
            StringBuilder builder = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                char ch = s.charAt(i);
                // A zero mask result means the char is below 0x80; only those use the short forms.
                if ((0xff80 & ch) == 0) {
                    if (IsSafe(ch)) {
                        builder.append(ch);
                    } else if (ch == ' ') {
                        builder.append('+');
                    } else {
                        builder.append('%');
                        builder.append(IntToHex((ch >> 4) & 0xf));
                        builder.append(IntToHex(ch & 0xf));
                    }
                } else {
                    // Every char at or above 0x80 becomes %u plus four lowercase hex digits, so
                    // 'é' (0xE9) gives "%u00e9".
                    builder.append("%u");
                    builder.append(IntToHex((ch >> 12) & 0xf));
                    builder.append(IntToHex((ch >> 8) & 0xf));
                    builder.append(IntToHex((ch >> 4) & 0xf));
                    builder.append(IntToHex(ch & 0xf));
                }
            }
            EncodeUnicode = builder.toString();
        }
        return EncodeUnicode;
    }

    /**
     * 从assets中读取Json文本
     */
    public static String getJsonFromAssets(Activity context, String assetsName) {
        // Returns null if the asset cannot be opened or read; otherwise the bytes are decoded with
        // the platform default charset.
        InputStream is = null;
        String Result =null;
        try {
            is = context.getAssets().open(assetsName);
            int size;

            size= is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            Result = new String(buffer);
        } catch (IOException e) {
            // return null when the asset cannot be read
        } finally {
            if (is != null)
            {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Result;
    }


    /**
     * Yields "nolink" without an active network, "wifi", "2G" or "3G" for mobile, depending on
     * is3GNetwork, and "other" for anything else.
     */
    public static String getNetworkType(Activity activity) {
        final String wifi = "wifi";
        final String type_3g = "3G";
        final String type_2g = "2G";
        final String other = "other";
        ConnectivityManager connectMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info == null) {
            return "nolink";
        }
        String type = type_3g;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (!is3GNetwork(activity))
                type = type_2g;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = wifi;
        } else
            type = other;
        return type;
    }

    /**
     * 用于判断网络是否为3G
     */
    public static boolean is3GNetwork(Activity activity) {
        boolean Is3GNetwork = false;
        TelephonyManager telephonyManager = (TelephonyManager) activity
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only the values listed in the true group report 3G; every other value, listed or not,
        // falls to false, which getNetworkType turns into "2G".
        switch (telephonyManager.getNetworkType()) {
            case 0:
            case 1:
            case 2:
                Is3GNetwork = false;
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
                Is3GNetwork = true;
                break;
            case 7:
            case 11:
            default:
                Is3GNetwork = false;
                break;
        }
        return Is3GNetwork;
    }

    /**
     * 用于判断是否可以上网的类
     */
    public static boolean isNetworkAvailable(Context context) {
        // Requires an active network that reports connected; any exception, such as a missing
        // permission, returns false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnected())
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 获取SD卡可用空间
     */
    @Deprecated
    public static long getSDSize() {
        // Free bytes are block size times available blocks, such as 4096 × 1000 = 4,096,000,
        // computed in long. Any failure yields 0.
        long aLong = 0;
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            StatFs statfs = new StatFs(path);
            long blocksize = statfs.getBlockSize();
            long availableBlocks = statfs.getAvailableBlocks();
            aLong = blocksize * availableBlocks;
        } catch (Exception i) {
        }
        return aLong;

    }

    /**
     * 判断是否是可访问的连接，满足需要用标签判断
     */
    public static boolean isVisit(String url) {
        // Only applies the host list when the switch is on and the list string has at least 2
        // characters; otherwise every url is allowed.
        boolean result = false;
        if (Constant.ALLOW_USEING_HOST && !TextUtils.isEmpty(Constant.ALLOW_USED_HOST) && Constant.ALLOW_USED_HOST.length() >= 2) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    URL urls = new URL(url);
                    String host = urls.getHost();
                    LogWriter.d("checklogin", "jump url host:" + host);

                    if (!TextUtils.isEmpty(host)) {
                        // The list is ';'-separated. An entry "x.y" matches host "x.y" or any host
                        // ending in ".x.y" such as "m.x.y", but not "mx.y". A leading dot on the
                        // entry is kept rather than doubled.
                        String[] postfix = Constant.ALLOW_USED_HOST.split(";");
                        for (String item : postfix) {
                            LogWriter.d("checklogin", "allow postfix:" + item);

                            if (!TextUtils.isEmpty(item) && (host.equals(item)
                                    || host.endsWith(item.startsWith(".") ? item : "." + item))) {
                                LogWriter.d("checklogin", "allow jump");
                                return true;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Strings that URL cannot parse, such as those with an unknown scheme, pass
                    // only if they start with goto, open or close; a parsed host with no match
                    // returns false.
                    if (url.startsWith("goto") || url.startsWith("open") ||
                            url.startsWith("close")) {
                        result = true;
                    }
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns null for a null argument, a missing package, no meta-data bundle, or a key that has
     * no string value.
     */
    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Logs only whether a value was found, not the value itself.
        Log.d("checkpush","get apikey:" + (apiKey != null));
        return apiKey;
    }

    /**
     * Does nothing unless both IDs are non-empty; the token sent is "channelId.userId".
     */
    public static void sendPush(String channelId, String userId) {
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(userId))
            return;
        String token = String.format("%s.%s", channelId, userId);
        LogWriter.d("checkPush", "push token:" + token);
        Map<String, String> parameterList = new HashMap<String, String>();
        parameterList.put("pushToken", token);
        HttpUtils.post("http://api.pro.example/PostAppInfo.api", parameterList, SuccessBean.class, new RequestCallback() {

            @Override
            public void onFail(Exception ex) {
                LogWriter.d("checkPush", "post push token failed,"
                        + ex.getLocalizedMessage());
            }

            @Override
            public void onSuccess(Object result) {
                SuccessBean bean = (SuccessBean) result;
                LogWriter.d("checkPush", "post push token :" + bean.isSuccess() + ", error code:" + bean.getErrCd() +
                        ", msg:" + bean.getErrMsg());
                // Only a successful server reply sets "send_token_ok"; failure is only logged, so
                // the flag stays as it was.
                if (bean.isSuccess()) {
                    FrameApplication.getInstance()
                            .getPrefsManager().putBoolean(
                            "send_token_ok", true);
                }
            }
        });
    }

    /**
     * Shows the update dialog only when the activity allows dialogs, both version names are
     * non-empty and the server's trimmed version is strictly newer by compareVersion. When
     * showToast is true, each rejection also shows the "already latest" toast.
     */
    public static void updateVerDlg(final BaseActivity activity, final UpdateVersion updateVerBean, final boolean showToast) {
        String versionName = Utils.getVersionName(activity.getApplicationContext());
        if (!activity.canShowDlg || updateVerBean == null || TextUtils.isEmpty(versionName) ||
                                TextUtils.isEmpty(updateVerBean.getVersionName())
                                ) {
            if (showToast)
                Toast.makeText(activity, "已经是最新版了,不需要更新呢", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.compareVersion(updateVerBean.getVersionName().trim(), versionName)) {
            if (showToast)
                Toast.makeText(activity, "已经是最新版了,不需要更新呢", Toast.LENGTH_SHORT).show();
            return;
        }

        final UpdateVersion ver = updateVerBean;
        final RequestCallback downloadApk = new RequestCallback() {
            @Override
            @SuppressLint("SdCardPath")
            public void onSuccess(Object result) {
                // The APK is written into the app's private cache directory under a fixed name,
                // replacing any earlier download.
                String dir = "/data/data/"
                        + activity.getApplicationContext().getPackageName()
                        + "/cache";
                File file = new File(dir, "mTPro.apk");
                if (file.exists())
                    file.delete();
                OutputStream out = null;

                try {

                    out = new FileOutputStream(file);
                    // result is expected to be the downloaded byte[]; if the write fails, the
                    // method returns before install.
                    byte[] date = (byte[]) result;
                    out.write(date);
                } catch (FileNotFoundException e) {
                    LogWriter.d("Exception:" + e.toString());
                    return;
                } catch (Exception e) {
                    LogWriter.d("Exception:" + e.toString());
                    return;
                } finally {
                    if (out != null) {

                        try {
                            out.close();
                        } catch (IOException e) {
                            LogWriter.d("Exception:" + e.toString());
                        }
                    }
                }
                try {
                    // The chmod runs asynchronously and its exit status is not checked before
                    // installApk is called.
                    String command = "chmod 644 " + file.getAbsolutePath();
                    Runtime runtime = Runtime.getRuntime();
                    runtime.exec(command);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Utils.installApk(activity, file);
            }

            @Override
            public void onFail(Exception ex) {
                Toast.makeText(activity, "下载失败，检查网络重试下呢", Toast.LENGTH_SHORT).show();
            }
        };
        UpdateDlg dlg = null;
        // The dialog mode passed to UpdateDlg depends only on isForceUpdate.
        if (ver.isForceUpdate()) {
            dlg = new UpdateDlg(activity, 1);
        } else {
            dlg = new UpdateDlg(activity, 3);
        }
        dlg.show();
        dlg.setTitle("版本更新");
        dlg.setText(ver.getChangeLog());
        // Back-press cannot dismiss it, so the user has to use the dialog's buttons.
        dlg.setCancelable(false);
        final UpdateDlg dialogRef = dlg;
        dlg.setBtnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogRef.dismiss();
            }
        });
        dlg.setBtnOKListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Download starts only on OK, and the dialog closes at once, without waiting for
                // the download.
                HttpUtils.download(ver.getUrl().trim(), null, downloadApk);
                Toast.makeText(activity, R.string.str_download_tips,
                        Toast.LENGTH_SHORT).show();
                dialogRef.dismiss();
            }
        });
    }


    /**
     * Same flow as the three-argument overload, but with no toasts when no update applies and
     * nothing shown when the download fails.
     */
    public static void updateVerDlg(final BaseActivity activity, final UpdateVersion updateVerBean) {
        String versionName = Utils.getVersionName(activity.getApplicationContext());
        if (!activity.canShowDlg || updateVerBean == null || TextUtils.isEmpty(versionName) ||
                TextUtils.isEmpty(updateVerBean.getVersionName())
                ) {
            return;
        }
        if (!Utils.compareVersion(updateVerBean.getVersionName().trim(), versionName)) {
            return;
        }

        final UpdateVersion ver = updateVerBean;
        final RequestCallback downloadApk = new RequestCallback() {
            @Override
            @SuppressLint("SdCardPath")
            public void onSuccess(Object result) {
                String dir = "/data/data/"
                        + activity.getApplicationContext().getPackageName()
                        + "/cache";
                File file = new File(dir, "mTPro.apk");
                if (file.exists())
                    file.delete();
                OutputStream out = null;

                try {

                    out = new FileOutputStream(file);
                    byte[] date = (byte[]) result;
                    out.write(date);
                } catch (FileNotFoundException e) {
                    LogWriter.d("Exception:" + e.toString());
                    return;
                } catch (Exception e) {
                    LogWriter.d("Exception:" + e.toString());
                    return;
                } finally {
                    if (out != null) {

                        try {
                            out.close();
                        } catch (IOException e) {
                            LogWriter.d("Exception:" + e.toString());
                        }
                    }
                }
                try {
                    String command = "chmod 644 " + file.getAbsolutePath();
                    Runtime runtime = Runtime.getRuntime();
                    runtime.exec(command);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Utils.installApk(activity, file);
            }

            @Override
            public void onFail(Exception ex) {

            }
        };
        UpdateDlg dlg = null;
        if (ver.isForceUpdate()) {
            dlg = new UpdateDlg(activity, 1);
        } else {
            dlg = new UpdateDlg(activity, 3);
        }
        dlg.show();
        dlg.setTitle("版本更新");
        dlg.setText(ver.getChangeLog());
        dlg.setCancelable(false);
        final UpdateDlg dialogRef = dlg;
        dlg.setBtnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogRef.dismiss();
            }
        });
        dlg.setBtnOKListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HttpUtils.download(ver.getUrl().trim(), null, downloadApk);
                Toast.makeText(activity, R.string.str_download_tips,
                        Toast.LENGTH_SHORT).show();
                dialogRef.dismiss();
            }
        });
    }

    /**
     * Enables database, JavaScript and DOM storage, then appends an app tag with the package
     * version, the screen size and a token made of ANDROID_ID followed by Build.SERIAL. The result
     * has the form "<default UA> <tag>/<ver>(WebView Width W Height H) (Token <id><serial>)".
     */
    public static void setWebViewUA(WebView webView) {
        if (null != webView) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setDatabaseEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            StringBuffer sb = new StringBuffer();
            sb.append(webSettings.getUserAgentString()).append(" Filmco_Android_B2BPro/")
                    .append(FrameConstant.PACKAGE_VERSION);
            sb.append("(WebView Width ").append(FrameConstant.SCREEN_WIDTH).append(" Height ").append(FrameConstant.SCREEN_HEIGHT);
            sb.append(")").append(" (Token ").append(Settings.Secure.getString(FrameApplication.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID)).append(Build.SERIAL);
            sb.append(")");
            webSettings.setUserAgentString(sb.toString());
        }
    }

    /**
     * pop ad
     */
    public static void popADDlg(final BaseActivity activity, final PopADBean bean) {
        // Returns quietly for a missing or finishing activity, a null bean or an empty image URL.
        if (null == activity || activity.isFinishing() ||
                null == bean || TextUtils.isEmpty(bean.getImg()))
            return;
        final PrefsManager sp = FrameApplication.getInstance().getPrefsManager();
        final Dialog advertDialog = new Dialog(activity, R.style.upomp_bypay_MyDialog);
        advertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View.OnClickListener clickToAdv = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type 0 records its state under the "third*" keys and every other type under the
                // "own*" keys; clicking sets the operate flag to 1.
                if (bean.getType() == 0) {
                    sp.putInt("thirdOperate", 1);
                } else {
                    sp.putInt("ownOperate", 1);
                }
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("LOAD_URL", bean.getUrl().trim());
                intent.setClass(activity.getApplicationContext(), GeneralActivity.class);
                activity.startActivity(intent);
                advertDialog.dismiss();
            }
        };

        advertDialog.setContentView(R.layout.pop_ad);

        ImageView dialog_popup_bigad_img = (ImageView) advertDialog
                .findViewById(R.id.dialog_popup_bigad_img);

        ImageView dialog_popup_bigad_close = (ImageView) advertDialog
                        .findViewById(R.id.dialog_popup_bigad_close);

        // The image width is the screen width minus a 60dp margin, and the height keeps a
        // 1522:1126 ratio with integer division, so a width of 1000 gives 1351.
        int width = FrameConstant.SCREEN_WIDTH - activity.getResources()
                .getDimensionPixelOffset(R.dimen.offset_60dp);
        int height = width * 1522 / 1126;
        LogWriter.d("checkAD", "reqeust width:" + width + ", height:" + height);
        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (null != response.getBitmap()) {
                    LogWriter.d("checkAD", "bitmap width:" + response.getBitmap().getWidth() + ", height:" +
                            response.getBitmap().getHeight());
                    dialog_popup_bigad_img.setImageBitmap(response.getBitmap());
                    // The dialog only appears once a bitmap has arrived and the activity still
                    // allows dialogs. An error only sets the default image and never shows the
                    // dialog.
                    if (activity.canShowDlg)
                        advertDialog.show();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dialog_popup_bigad_img.setImageResource(R.mipmap.img_default);
            }
        };
        activity.loader.displayImage(bean.getImg(), dialog_popup_bigad_img, width, height, listener);

        dialog_popup_bigad_img.setOnClickListener(clickToAdv);
        dialog_popup_bigad_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                advertDialog.dismiss();
                if (bean.getType() == 0) {
                    sp.putInt("thirdOperate", 0);
                } else {
                    sp.putInt("ownOperate", 0);
                }
            }
        });
        // This bookkeeping runs when the method is called, before and regardless of whether the
        // image loads. Times are server time in whole seconds.
        sp.putLong("lastTime", FrameApplication.getInstance().getServerDate().getTime() / 1000);
        LogWriter.d("checkDate", "save pop ad time:" + FrameApplication.getInstance().getServerDate().getTime() / 1000);
        if (bean.getType() == 0) {
            // Showing the same ad ID again adds 1 to its count; a different ID resets the count to
            // 1.
            if (sp.getInt("thirdAdvId") == bean.getId()) {
                int count = sp.getInt("thirdShowCount");
                sp.putInt("thirdShowCount", count + 1);
            } else {
                sp.putInt("thirdShowCount", 1);
            }
            sp.putInt("thirdAdvId", bean.getId());
            sp.putLong("thirdTime", FrameApplication.getInstance().getServerDate().getTime() / 1000);
            // Type 0 clears ownOperate while other types set it to 1, so the two branches leave
            // different values behind.
            sp.putInt("ownOperate", 0);
        } else {
            if (sp.getInt("ownAdvId") == bean.getId()) {
                int count = sp.getInt("ownShowCount");
                sp.putInt("ownShowCount", count + 1);
            } else {
                sp.putInt("ownShowCount", 1);
            }
            sp.putInt("ownAdvId", bean.getId());
            sp.putLong("ownTime", FrameApplication.getInstance().getServerDate().getTime() / 1000);
            sp.putInt("ownOperate", 1);
        }
        // Cancelling, like the close button, resets the operate flag for the ad's type to 0.
        advertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (bean.getType() == 0) {
                    sp.putInt("thirdOperate", 0);
                } else {
                    sp.putInt("ownOperate", 0);
                }
            }
        });
    }

    /**
     * 判断字符串是否非空 为空的话 返回false
     */
    public static boolean stringIsNotNull(String value) {
        // Treats whitespace-only text as empty, so "  " returns false.
        if (null == value || value.trim().length() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isNull(String str) {
        // Unlike stringIsNotNull, this does not trim, so "  " counts as not null here.
        return (null == str || str.length() <= 0);
    }

    /**
     * 从广告列表中获取特定类型的广告
     */
    public static ADDetailBean getADBean(final ADTotalBean src, final String type) {
        // src must be non-null. Returns the first entry whose type matches, ignoring case, and
        // indexes advList up to getCount(), so that count must not exceed the list size.
        if (!src.getSuccess() || src.getCount() == 0 || TextUtils.isEmpty(type))
            return null;
        for (int i = 0; i < src.getCount(); i++) {
            ADDetailBean bean = (ADDetailBean) src.getAdvList().get(i);
            if (type.equalsIgnoreCase(bean.getType())) {
                return bean;
            }
        }
        return null;
    }

    public static void downLoadImgFromNet(final BaseActivity context, final String imgUrl) {
        // The tips dialog is shown before the download starts and is dismissed in both callbacks.
        final TipsDlg tDlg = new TipsDlg(context);
        RequestCallback imgCallback = new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    ByteArrayInputStream iStream = new ByteArrayInputStream((byte[]) result);
                    Bitmap bitmap = BitmapFactory.decodeStream(iStream);
                    // Saving under md5(url)+".png" gives each URL one file name, so downloading
                    // the same URL again overwrites it. An undecodable image makes savaBitmap
                    // throw, and that lands in the catch below.
                    savaBitmap(context, bitmap, Utils.getMd5(imgUrl) + ".png");
                } catch (Exception ex) {
                    Toast.makeText(context, "保存图片失败,请稍后重试:" + ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    try {
                        tDlg.dismiss();
                    } catch (Exception ex) {

                    }
                }
                Toast.makeText(context, "已成功下载至SD卡Filmco文件夹中", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception ex) {
                tDlg.getImg().setVisibility(View.GONE);
                tDlg.getProgressBar().setVisibility(View.GONE);
                tDlg.getTextView().setText("生成图片失败,请稍后重试");
                // Leaves the failure text visible for 2000 ms before closing the dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tDlg.dismiss();
                    }
                }, 2000);
            }
        };
        tDlg.show();
        tDlg.getTextView().setText("下载中...");
        tDlg.getImg().setVisibility(View.GONE);
        tDlg.getProgressBar().setVisibility(View.VISIBLE);
        HttpUtils.download(imgUrl, null, imgCallback);
    }

    public static void savaBitmap(Context context, Bitmap bitmap, String imgname) {
        // Creates the shared download folder on first use; mkdirs also creates missing parents.
        File f = new File(DOWNLOAD_FILENAME);
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(DOWNLOAD_FILENAME + imgname);
        FileOutputStream fOut = null;
        try {
            // Failing to create or open the file is rethrown as RuntimeException, so callers must
            // catch it.
            file.createNewFile();
            fOut = new FileOutputStream(file);
        } catch (Exception e1) {
            e1.printStackTrace();
            throw new RuntimeException(e1.getMessage(), e1);
        }
        if (fOut != null) {
            try {
                // 依次是文件格式、图片质量（0-100）、写入流
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } catch (IOException e) {

                e.printStackTrace();
            } catch (RuntimeException e) {
                // A runtime failure during compress, such as a null bitmap, deletes the partial
                // file before rethrowing.
                file.delete();
                throw e;
            } finally {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Asks the media scanner to index the new file so it shows up in gallery apps; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(context,
                    new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

        }
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dipValue) {

        float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 rounds positive results to the nearest pixel, so 10dp at density 2.75 gives
        // 27.5+0.5 and truncates to 28.
        return (int) (dipValue * scale + 0.5f);

    }

    /**
     * 取得文件内容
     *
     * @param fileName 文件路径
     * @return 文件不存在时返回null
     * @throws Exception
     */
    public static byte[] getFileContent(String fileName) throws Exception {
        // Returns null when the path does not exist; otherwise getFileByte reads and closes the
        // stream.
        File file = new File(fileName);
        if (file.exists()) {
            InputStream in = new FileInputStream(file);
            return getFileByte(in);
        }
        return null;
    }

    /**
     * 将inputstream转化为byte
     */
    public static byte[] getFileByte(InputStream in) {
        // Reads in 1024-byte chunks until end of stream and closes the stream itself. Returns null
        // on IOException.
        byte[] content = null;
        try {
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            content = out.toByteArray();
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 将JSONObject类型根据key—value拼接成字符串 格式：key=value;key=value;...
     */
    public static String cookisFromJSON2String(JSONObject cookies) {
        // {a:1,b:2} becomes "a=1;b=2", in the order the keys iterator gives; the trailing ';' is
        // cut off, and an empty object yields null instead of "".
        String cookies_str = null;
        if (cookies != null) {
            StringBuffer sb = new StringBuffer();
            Iterator it = cookies.keys();
            while (it.hasNext()) {
                try {
                    String key = it.next().toString();
                    sb.append(key);
                    sb.append("=");
                    sb.append(cookies.getString(key));
                    sb.append(";");
                } catch (Exception e) {
                }
            }
            cookies_str = sb.toString();
            if (cookies_str.length() > 0) {
                cookies_str = cookies_str.substring(0, cookies_str.length() - 1);
            } else
                cookies_str = null;
            LogWriter.d("checkSDK", "cookies:" + cookies_str);
        }

        return cookies_str;
    }

    public  static  void call(Activity activity, String phone){
        // phone is parsed as the whole URI, so callers must pass the "tel:" form. ACTION_CALL also
        // needs the CALL_PHONE permission.
        Intent intent = new Intent (Intent. ACTION_CALL,Uri.parse(phone));
        activity. startActivity(intent);
    }

    public static boolean isAppInstalled(Context context, String pkgName){
        boolean found = false;
        if (null == context || TextUtils.isEmpty(pkgName))
            return false;
        ApplicationInfo packageInfo;
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages that were removed but kept their data,
            // so those count as installed too.
            packageInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if(packageInfo ==null){
            found= false;
        }else{
            found=true;
        }
        return found;
    }
}
