package vic.common.network;

import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vic.common.network.period.AgePeriod;
import vic.common.network.utils.HttpUrlUtil;
import vic.common.network.utils.NameValuePair;

/**
 * 请求参数
 */
public class RequestParams {

    public enum HttpMethod {GET, POST}

    private static final String HTTP_HEADER = "http://";

    private boolean security;

    /**
     * Null means no caching. `setAge` is the only way to set it.
     */
    private AgePeriod period;

    public static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/png");
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    public static final MediaType MEDIA_TYPE_AUDIO = MediaType.parse("audio/mp3");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");

    /**
     * 请求方式，默认是GET
     */
    public HttpMethod method = HttpMethod.GET;

    private String url = null;

    /**
     * URL携带的参数
     */
    protected ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<>();

    /**
     * Keyed by form field name, so a second file under the same key replaces the first. Any entry
     * switches the POST body to multipart.
     */
    protected ConcurrentHashMap<String, FileWrapper> fileParams = new ConcurrentHashMap<>();

    private int retryCount = 0;

    public static class FileWrapper {
        public File file;
        public MediaType contentType;
        public String fileName;

        public FileWrapper(File file, MediaType contentType) {
            this.file = file;
            this.contentType = contentType;
            // `file` must be non-null, since its name is read here.
            fileName = file.getName();
        }

        public String getFileName() {
            if (fileName != null) {
                return fileName;
            }
            // Fallback used only when `fileName` has been set to null afterwards.
            return "nofilename";
        }
    }

    /**
     * 参数列表
     */
    public Bundle paramBundle = new Bundle();

    @Override
    public String toString() {
        // Lists only the string params, not files.
        return "RequestParams [method=" + method + ", url=" + url + ", urlParams=" + HttpUrlUtil.getParamsString(getParamsList()) + "]";
    }

    public static RequestParams createGetRequestParams(final String url) {
        RequestParams params = new RequestParams();
        params.setUrl(url);
        return params;
    }

    public static RequestParams createPostRequestParams(final String url) {
        RequestParams params = new RequestParams();
        params.setHttpMethod(HttpMethod.POST);
        params.setUrl(url);
        return params;
    }

    /**
     * No URL is set, so `setUrl` must be called before use, because `verifySecurity` dereferences
     * it.
     */
    public static RequestParams createRequestParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    public RequestParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestParams setHttpMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public void put(String key, String value) {
        // A null key or value is dropped silently. A repeated key replaces the earlier value.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, File file) {
        put(key, file, null);
    }

    /**
     * A null content type is stored as is, and a null key is ignored.
     */
    public void put(String key, File file, MediaType contentType) {
        if (key != null) {
            fileParams.put(key, new FileWrapper(file, contentType));
        }
    }

    /**
     * An empty or absent key is a no-op.
     */
    public void removeUrlPamamKey(String key) {
        if (!TextUtils.isEmpty(key) && urlParams.containsKey(key))
            urlParams.remove(key);
    }

    public boolean isSecurity() {
        return security;
    }

    public void setAge(long magnitude, AgePeriod.PeriodType periodType) {
        this.period = new AgePeriod(magnitude, periodType);
    }

    public AgePeriod getAge() {
        return this.period;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }

    public List<NameValuePair> getParamsList() {
        // Builds a new list on each call, so changing it does not affect the stored params.
        List<NameValuePair> paramList = new LinkedList<>();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            NameValuePair pkey = new NameValuePair(e.getKey(), e.getValue());
            paramList.add(pkey);
        }
        return paramList;
    }

    public ConcurrentHashMap<String, FileWrapper> getFileList() {
        return fileParams;
    }

    public boolean isMultipart() {
        return !fileParams.isEmpty();
    }

    /**
     * Joins the string params onto the URL through `HttpUrlUtil`. File parts are never included.
     */
    public String getUrlWithParams() {
        return HttpUrlUtil.getUrlWithParams(url, HttpUrlUtil.getParamsString(getParamsList()));
    }

    public String getUrl() {
        return url;
    }

    public void verifySecurity() {
        if (security && url.startsWith(HTTP_HEADER)) {
            url = "https" + url.substring(4);
        }
    }

}
