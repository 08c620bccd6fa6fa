/*
 * Envelope that fastjson fills from each JSON reply: a status code, messages, a count and a `data`
 * string holding nested JSON. The accessors parse `data` again on every call. They can read it as
 * one object of a given class, take the array under a key of that object (`list` by default), or
 * take the sub-object under a key. Missing keys and null arrays or objects give null rather than
 * an empty result.
 */
package vic.common.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * HTTP请求返回的JSON对象
 */
public class HttpResponse {

    /**
     * `AbstractHttpApi` treats only this code as success; every other value is reported as a
     * failure.
     */
    public static final int RESPONSE_OK = 1;
    public static final int RESPONSE_ERROR = 0;

    private static final String LABEL_DATA = "data";
    private static final String LABEL_LIST = "list";

    /**
     * 请求返回标识 1：成功 0：错误
     */
    public int code;

    /**
     * 客户端显示标识
     */
    public String msg;

    /**
     * 弹出提示框显示内容
     */
    public String showMsg;

    /**
     * 异常处理标识
     */
    public String uuid;

    /**
     * 数据
     */
    public String data;

    /**
     * 数据数量
     */
    public int total;

    public <T> T getResult(Class<T> clazz) {
        return JSON.parseObject(data, clazz);
    }

    public <T> List<T> getList(Class<T> clazz) {
        return parseArray(getListJSONObejct(LABEL_LIST), clazz);
    }

    public <T> List<T> getList(Class<T> clazz, String key) {
        return parseArray(getListJSONObejct(key), clazz);
    }

    public JSONObject getResultJSONObject() {
        return JSONObject.parseObject(data);
    }

    /**
     * `data` must hold a JSON object. A missing key gives a null array, which `parseArray` turns
     * into a null list.
     */
    public JSONArray getListJSONObejct(String key) {
        return JSONObject.parseObject(data).getJSONArray(key);
    }

    public <T> T parseRootKey(String key, Class<T> clazz) {
        return parse(JSONObject.parseObject(data).getJSONObject(key), clazz);
    }

    public <T> T parse(String jsonString, Class<T> clazz) {
        return JSON.parseObject(jsonString, clazz);
    }

    public <T> T parse(JSONObject jsonObject, Class<T> clazz) {
        // A missing sub-object yields null instead of a parse error.
        if (jsonObject == null) {
            return null;
        }
        return parse(jsonObject.toJSONString(), clazz);
    }

    public <T> List<T> parseArray(String jsonString, Class<T> clazz) {
        // An empty or null string yields null rather than an empty list.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return JSON.parseArray(jsonString, clazz);
    }

    public <T> List<T> parseArray(JSONArray jsonArray, Class<T> clazz) {
        if (jsonArray == null) {
            return null;
        }
        return parseArray(jsonArray.toString(), clazz);
    }

    @Override
    public String toString() {
        return "HttpResponse [code=" + code + ", msg=" + msg + ", showMsg="
                + showMsg + ", uuid=" + uuid + ", data=" + data + "]";
    }

}
