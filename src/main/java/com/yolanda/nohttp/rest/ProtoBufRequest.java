/*
 * Declares a request whose response body is handed back as raw bytes, after `parseResponse` copies
 * two response headers into shared preferences. The constructor asks for
 * `application/octet-stream` and defaults to GET. A `ServiceTimeStamp` header is saved both as its
 * parsed value and as a clock offset. An `MX-API` header is read as a JSON object, and only its
 * `_mi_` entry is kept. A missing, empty or non-numeric header is skipped, so the parse never
 * fails because of it.
 */
package com.yolanda.nohttp.rest;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridevik.managers.PrefsManager;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.lang.reflect.Type;
import java.util.Map;

public class ProtoBufRequest extends RestRequest<byte[]> {

    private PrefsManager prefsManager = PrefsManager.getInstance();

    public ProtoBufRequest(String url) {
        this(url, RequestMethod.GET);
    }

    public ProtoBufRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
        setAccept("application/octet-stream");
    }

    @Override
    public byte[] parseResponse(Headers headers, byte[] responseBody) throws Throwable {
        // correct_time is the local clock minus the ServiceTimeStamp header value. For example, a local time of
        // 1000500 and a header value of 1000000 store 500.
        if (headers.containsKey("ServiceTimeStamp")) {
            String serviceTime = headers.getValue("ServiceTimeStamp", 0);
            if (!TextUtils.isEmpty(serviceTime)) {
                try {
                    // The value is trimmed first, and a `NumberFormatException` is swallowed, so a
                    // malformed header leaves both earlier stored values as they were.
                    long serverTime = Long.parseLong(serviceTime.trim());
                    // The saved string is the parsed number, so a header of " 0042" is stored as
                    // "42".
                    prefsManager.putString("ServiceTimeStamp", String.valueOf(serverTime));
                    prefsManager.putLong("correct_time", System.currentTimeMillis() - serverTime);
                } catch (NumberFormatException ignored) {
                }
            }
        }

        if (headers.containsKey("MX-API")) {

            String mi = headers.getValue("MX-API", 0);

            if (mi != null && !"".equals(mi)) {

                Gson gson = new Gson();

                // The anonymous `TypeToken` subclass keeps the generic `Map<String, Object>` type,
                // which Gson needs to build a map instead of a plain object.
                Type struct = new TypeToken<Map<String, Object>>() {
                }.getType();

                Map<String, Object> payload = gson.fromJson(mi, struct);

                // Gson reads JSON numbers in an Object map as Double, so a numeric `_mi_` of 5 is
                // stored as the string "5.0".
                if (payload.containsKey("_mi_") && payload.get("_mi_") != null) {
                    prefsManager.putString("_mi_", payload.get("_mi_").toString());
                }

            }
        }

        // The body is returned exactly as received.
        return responseBody;
    }
}
