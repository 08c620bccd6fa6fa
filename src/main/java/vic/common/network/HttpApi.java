/*
 * Contract for the HTTP client: hooks a subclass supplies for configuration, the age cache name,
 * common params and error mapping, plus the request entry points.
 */
package vic.common.network;

import java.io.IOException;
import java.util.List;

import vic.common.network.exception.ParseException;
import vic.common.network.listener.HttpFileListener;
import vic.common.network.listener.HttpListener;
import vic.common.network.utils.NameValuePair;

public interface HttpApi {

    public static final String TAG = "HttpApi";

    public HttpConfig configHttpParams();

    public String agePeriodCacheName();

    /**
     * The returned `HttpError`'s code and message are what JSON listeners receive, and its
     * `interceptEvent` flag suppresses the listener call.
     */
    public HttpError handleError(final int errorCode, final String message, final RequestParams params);

    public List<NameValuePair> configCommonParams(final RequestParams requestParams);

    public HttpCall doHttpRequestWithHeader(RequestParams params, String key, String value, HttpListener listener) throws ParseException, IOException;

    public HttpCall doHttpRequest(RequestParams params, HttpListener listener) throws ParseException, IOException;

    public HttpCall doHttpRequest(RequestParams params, HttpFileListener listener) throws IOException;

}
