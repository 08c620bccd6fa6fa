/*
 * Builds signed request headers and classifies the device's network connection.
 * processHeadParameters combines the URL's host and path, a corrected timestamp, the encoded
 * parameter string and the _mi_ value saved in preferences into a JSON MX-API header with an MD5
 * check. It adds fixed user agent and charset headers and a fresh request id from getUUID.
 * getNetworkType queries connectivity and, for mobile links, relies on is3GNetwork to split the
 * result.
 */
package com.pridevik.net;

import com.pridevik.nohttpjson.NetConstants;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.TextUtil;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NetUtils {

	/**
	 * Produces 32 lowercase hex characters: a random UUID with its four hyphens removed.
	 */
	public static String getUUID() {
		UUID uuid = UUID.randomUUID();
		String mtnetUUID = uuid.toString().replaceAll("-", "");
		return mtnetUUID.toLowerCase();
	}

	/**
	 * 组装头部信息
	 */
	public static Map<String, String> processHeadParameters(String params, URL url) {

		PrefsManager prefsManager = PrefsManager.getInstance();

		Map<String, String> headers = new HashMap<String, String>();

		String host = "";
		String path = "";
		if (url != null) {
			host = url.getPort() == -1 ? url.getHost() : url.getHost() + ":" + url.getPort();
			path = url.getFile();
		}

		long getCorrectSystemTime = DateUtil.correctSystemTime();

		// check:md5(id+key+correctTime+path+params)
		StringBuffer mt_api_check = new StringBuffer();
		// The check is the MD5 of id, key, timestamp, path and params joined without separators.
		// With ts 1500000003000, path /a and params x=1, the input is 2, then the key, then
		// 1500000003000/ax=1.
		mt_api_check.append(2).append("YOUR_API_SIGN_KEY")
				.append(getCorrectSystemTime).append(path).append(params);

		Map<String, Object> mt_api_map = new HashMap<String, Object>();
		mt_api_map.put("id", 2);
		mt_api_map.put("ts", getCorrectSystemTime);
		mt_api_map.put("check", TextUtil.getMd5(mt_api_check.toString()));
		mt_api_map.put("ver", NetConstants.PACKAGE_VERSION);
		// _mi_ is sent only after a response has stored a non-empty value.
		if (!TextUtils.isEmpty(prefsManager.getString("_mi_"))) {
			mt_api_map.put("_mi_", prefsManager.getString("_mi_"));
		}
		mt_api_map.put("width", 0);
		mt_api_map.put("height", 0);
		Gson gson = new Gson();
		headers.put("MX-API", gson.toJson(mt_api_map));
		headers.put("User-Agent", NetConstants.UA_STR);
		headers.put("Accept-Charset", "UTF-8,*");
		headers.put("Host", host);
		String netUUID = NetUtils.getUUID();
		LogManager.i("MTNet", "请求url : " + String.valueOf(url) + " ,UUID = " + netUUID);
		// Each call generates a new id, so no two header builds share one.
		headers.put("MX-CID", netUUID);
		return headers;
	}

	public static String getNetworkType(Activity activity) {
		ConnectivityManager cwjManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cwjManager.getActiveNetworkInfo();
		// No active network yields nolink; a mobile link reports 3G or 2G according to
		// is3GNetwork, so LTE also reports 3G; Wi-Fi yields wifi, and any other type yields other.
		if (info == null) {
			return "nolink";
		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			if (is3GNetwork(activity)) {
				return "3G";
			} else {
				return "2G";
			}
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		} else {
			return "other";
		}
	}

	/**
	 * 判断是否为3G网络
	 */
	public static boolean is3GNetwork(Activity activity) {
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns true for the EVDO, HSPA family, UMTS, eHRPD and LTE types, and false for 1xRTT,
		// CDMA, EDGE, GPRS, iDEN, unknown and any type not listed.
		switch (tm.getNetworkType()) {

		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return false; // ~ 50-100 kbps 1xRTT
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return false; // ~ 14-64 kbps cdma
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return false; // ~ 50-100 kbps edge
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			return true; // ~ 400-1000 kbps evdo_0
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			return true; // ~ 600-1400 kbps evdo_a
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return false; // ~ 100 kbps gprs
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			return true; // ~ 2-14 Mbps hsdpa
		case TelephonyManager.NETWORK_TYPE_HSPA:
			return true; // ~ 700-1700 kbps hspa
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			return true; // ~ 1-23 Mbps hsupa
		case TelephonyManager.NETWORK_TYPE_UMTS:
			return true; // ~ 400-7000 kbps umts
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return true; // ~ 1-2 Mbps eHRPD
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return true; // ~ 5 Mbps evdo_b
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return true; // ~ 10-20 Mbps hspap
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return false; // ~25 kbps iden
		case TelephonyManager.NETWORK_TYPE_LTE:
			return true; // ~ 10+ Mbps lte
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return false;
		default:
			return false;
		}
	}

}
