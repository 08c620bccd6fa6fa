/*
 * Applies the same signed header set as NetUtils.processHeadParameters to a NoHttp request, adding
 * the headers onto the request and returning that same request. The parameter string in the
 * signature comes from the request's own POST parameters. The timestamp is corrected with the
 * correct_time offset that InputStreamRequest stores from server responses.
 */
package com.pridevik.nohttpProtobuf;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetConstants;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HeaderUtils {

    /**
     * 添加公共请求头（做签名和校验）
     */
    public static <T> Request<byte[]> addPublicHeaders(Request<byte[]> request, String url) {

        PrefsManager prefsManager = PrefsManager.getInstance();

        String host = "";
        String path = "";

        // A URL that fails to parse leaves host and path empty, and the Host header is then sent
        // empty.
        URL uri = null;
        try {
            uri = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (uri != null) {
            host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
            path = uri.getFile();
        }

        String params = "";
        // Only POST parameters enter the signature; for GET, the query string is already covered
        // by the path taken from getFile.
        if (RequestMethod.POST == request.getRequestMethod()) {//post请求
            params = BasicRequest.buildCommonParams(request.getParamKeyValues(), request.getParamsEncoding());
        }

        // Subtracting the stored offset gives server-aligned time: with the clock at 1500000005000
        // and correct_time 2000, ts is 1500000003000.
        long getCorrectSystemTime = System.currentTimeMillis() - PrefsManager.getInstance().getLong("correct_time");

        // check:md5(id+key+correctTime+path+params)
        StringBuffer mt_api_check = new StringBuffer();
        mt_api_check.append(2).append("YOUR_API_SIGN_KEY")
                .append(getCorrectSystemTime).append(path).append(params);

        Map<String, Object> mt_api_map = new HashMap<String, Object>();
        mt_api_map.put("id", 2);
        mt_api_map.put("ts", getCorrectSystemTime);
        mt_api_map.put("check", TextUtil.getMd5(mt_api_check.toString()));
        mt_api_map.put("ver", NetConstants.PACKAGE_VERSION);
        if (!TextUtils.isEmpty(prefsManager.getString("_mi_"))) {
            mt_api_map.put("_mi_", prefsManager.getString("_mi_"));
        }
        mt_api_map.put("width", 0);
        mt_api_map.put("height", 0);
        Gson gson = new Gson();
        request.addHeader("MX-API", gson.toJson(mt_api_map));
        request.addHeader("User-Agent", NetConstants.UA_STR);
        request.addHeader("Accept-Charset", "UTF-8,*");
        request.addHeader("Host", host);
        //设置CId
        request.addHeader("MX-CID", getUUID());
        return request;
    }

    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        String mtnetUUID = uuid.toString().replaceAll("-", "");
        return mtnetUUID.toLowerCase();
    }
}
