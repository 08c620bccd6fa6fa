/*
 * Base for an asynchronous OkHttp client that sends `RequestParams` and reports results through
 * listener callbacks. The constructor calls the overridable `configHttpParams` and
 * `agePeriodCacheName` while the superclass is still being built, so a subclass's own fields are
 * not yet set when those run. JSON requests skip the network while an age period recorded for the
 * URL is still fresh. Otherwise they build a GET query or a POST form or multipart body, parse the
 * reply as `HttpResponse`, and record the age only on `RESPONSE_OK`. File requests run on a cloned
 * client whose network interceptor wraps the body to report download progress.
 */
package vic.common.network;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import vic.common.network.exception.ParseException;
import vic.common.network.listener.HttpFileListener;
import vic.common.network.listener.HttpListener;
import vic.common.network.period.AgePeriod;
import vic.common.network.period.AgePeriodManager;
import vic.common.network.utils.HttpUrlUtil;
import vic.common.network.utils.Logger;
import vic.common.network.utils.NameValuePair;

public abstract class AbstractHttpApi implements HttpApi {

	/**
	 * Header name that is removed and set again whenever `ua` is non-empty, so a request carries
	 * at most one value set here.
	 */
	public static final String UA = "User-Agent";

	/**
	 * Shared by every JSON request. File downloads clone it, so their interceptor never reaches
	 * this instance.
	 */
	protected OkHttpClient client;

	/**
	 * When null or empty, this class sets no User-Agent header.
	 */
	protected String ua;

	public AbstractHttpApi(Context context) {
		HttpConfig config = configHttpParams();
		Logger.initLogger(config.loggerTag, config.logger);
		this.client = createHttpClient(config);
		// Initialized before any request can be issued through this instance, because `checkAge`
		// and the success path both look up ages by URL.
		AgePeriodManager.initialize(context, agePeriodCacheName());
	}

	@Override
	public HttpConfig configHttpParams() {
		// Defaults: logging off, tag is the runtime subclass's simple name, and timeouts stay at
		// `HttpConfig`'s 10, 10 and 30 seconds.
		HttpConfig config = new HttpConfig();
		config.logger = false;
		config.loggerTag = getClass().getSimpleName();
		return config;
	}

	/**
	 * True only when the params carry an age, a non-zero timestamp is stored for the URL, and
	 * timestamp plus `age` is still in the future. For example, with a stored 1,000,000 and an age
	 * of 60,000, the request is skipped until the clock passes 1,060,000. The key is the URL
	 * without query params, so GETs that differ only in params share one entry.
	 */
	private boolean checkAge(final RequestParams params) {
		AgePeriod period = params.getAge();
		if (period == null) {
			return false;
		}

		long timestamp = AgePeriodManager.getAgeTimestamp(params.getUrl());
		// Zero means no successful response has been recorded for this URL.
		if (timestamp == 0) {
			return false;
		}

		return timestamp + period.age > System.currentTimeMillis();
	}

	@Override
	public HttpCall doHttpRequest(final RequestParams params, final HttpListener listener) {
		return executeDefaultRequest(params, listener);
	}

	@Override
	public HttpCall doHttpRequestWithHeader(RequestParams params, String key, String value, HttpListener listener) throws ParseException, IOException {
		return executeDefaultRequestWithHeader(params, key, value, listener);
	}

	@Override
	public HttpCall doHttpRequest(final RequestParams params, final HttpFileListener listener) {
		return executeFileRequest(params, listener);
	}

	protected HttpCall executeDefaultRequest(final RequestParams params, final HttpListener listener) {
		// On a fresh cache entry no listener callback happens at all. The returned `HttpCall` has
		// no call, so `isCanceled()` reports true.
		if (null != params.getAge() && checkAge(params)) {
			return new HttpCall();
		}

		params.verifySecurity();

		Logger.d(TAG, "HttpRequest | " + params.toString());
		Request.Builder requestBuilder;
		// POST sends the bare URL and puts request and common params in the body. GET puts only
		// the request params into the query string, because `configCommonParams` is called only
		// from `createRequestBody`.
		if (RequestParams.HttpMethod.POST == params.method) {
			requestBuilder = new Request.Builder()
					.url(params.getUrl());
			RequestBody requestBody = createRequestBody(params);
			requestBuilder.post(requestBody);
		} else {
			requestBuilder = new Request.Builder().url(params.getUrlWithParams());
		}

		if (!TextUtils.isEmpty(ua)) { // 需要更改 User-Agent
			// Removing the header first keeps only one User-Agent value on the request.
			requestBuilder.removeHeader(UA).addHeader(UA, ua);
		}

		Request request = requestBuilder.build();
		Call call = client.newCall(request);

		// OkHttp runs these callbacks on its own dispatcher thread, so listeners are not called on
		// the Android main thread.
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Response mResponse) throws IOException {
				Logger.i(TAG, "HttpResponse >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
				Logger.i(TAG, "> url : " + params.getUrl());

				if (mResponse.isSuccessful()) {
					// Reads the whole body into memory, which also closes it.
					String responseContent = mResponse.body().string();

					Logger.i(TAG, "> response | code: " + mResponse.code()
							+ "\n> message: " + mResponse.message()
							+ "\n> responseContent: " + responseContent);

					HttpResponse response = null;

					// On a parse failure the listener gets -1001. The message depends on whether
					// the trimmed text is brace-wrapped, i.e. JSON-shaped but not mappable, or not
					// JSON at all. `response` stays null, so no further callback follows.
					try {
						response = JSON.parseObject(responseContent, HttpResponse.class);
					} catch (Exception e) {
						if (null != listener) {
							String contentTemp = responseContent.trim();
							if (contentTemp.startsWith("{") && contentTemp.endsWith("}")) {
								listener.onFailure(-1001, "数据格式错误!", params);
							} else {
								listener.onFailure(-1001, "数据解析异常!", params);
							}
						}
					}

					if (response != null) {
						Logger.i(TAG, "> result | " + response.toString());

						// Only code 1 counts as success. Any other server code goes to `onFailure`
						// with `showMsg` and records no age.
						if (response.code == HttpResponse.RESPONSE_OK) {
							if (null != params.getAge() && params.getAge().age > 0) {
								AgePeriodManager.putAge(params.getUrl(), params.getAge());
							}

							if (null != listener) {
								// If `onSucceed` throws, the listener then also receives
								// `onFailure` with the server's code 1, so one response can
								// produce both callbacks.
								try {
									listener.onSucceed(response, params);
								} catch (Exception e) {
									e.printStackTrace();
									listener.onFailure(response.code, "数据解析错误", params);
								}
							}
						} else {
							if (null != listener) {
								listener.onFailure(response.code, response.showMsg, params);
							}
						}
					}
				} else {
					// The body is closed to free the connection. `handleError` returns the code
					// and message to report, and its `interceptEvent` flag suppresses the listener
					// call.
					mResponse.body().close();
					HttpError he = handleError(mResponse.code(), mResponse.message(), params);
					if (null != listener && !he.interceptEvent) {
						listener.onFailure(he.code, he.message, params);
					}
				}
			} // on response

			@Override
			public void onFailure(Request request, IOException e) {
				e.printStackTrace();

				// Transport failures, such as timeouts or no connection, are reported as -1002
				// with a fixed message.
				HttpError he = handleError(-1002, "系统出现错误，请稍候重试", params);
				if (null != listener && !he.interceptEvent) {
					listener.onFailure(he.code, he.message, params);
				}
			}
		}); // call.enqueue

		// Wraps the enqueued call so the caller can cancel it.
		HttpCall httpCall = new HttpCall();
		httpCall.call = call;

		return httpCall;
	}

    /**
     * Same flow as `executeDefaultRequest`, but adds one extra header when both key and value are
     * non-null. `addHeader` appends rather than replaces. It runs before the User-Agent step, so a
     * key of "User-Agent" is overwritten whenever `ua` is set.
     */
    protected HttpCall executeDefaultRequestWithHeader(final RequestParams params, final String key,final String value, final HttpListener listener) {
        if (null != params.getAge() && checkAge(params)) {
            return new HttpCall();
        }

        params.verifySecurity();

        Logger.d(TAG, "HttpRequest | " + params.toString());
        Request.Builder requestBuilder;
        if (RequestParams.HttpMethod.POST == params.method) {
            requestBuilder = new Request.Builder()
                    .url(params.getUrl());
            RequestBody requestBody = createRequestBody(params);
            requestBuilder.post(requestBody);
        } else {
            requestBuilder = new Request.Builder().url(params.getUrlWithParams());
        }

        if(key != null && value != null){
            requestBuilder.addHeader(key,value);
        }

        if (!TextUtils.isEmpty(ua)) { // 需要更改 User-Agent
            requestBuilder.removeHeader(UA).addHeader(UA, ua);
        }

        Request request = requestBuilder.build();
        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Response mResponse) throws IOException {
                Logger.i(TAG, "HttpResponse >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
                Logger.i(TAG, "> url : " + params.getUrl());

                if (mResponse.isSuccessful()) {
                    String responseContent = mResponse.body().string();

                    Logger.i(TAG, "> response | code: " + mResponse.code()
                            + "\n> message: " + mResponse.message()
                            + "\n> responseContent: " + responseContent);

                    HttpResponse response = null;

                    try {
                        response = JSON.parseObject(responseContent, HttpResponse.class);
                    } catch (Exception e) {
                        if (null != listener) {
                            String contentTemp = responseContent.trim();
                            if (contentTemp.startsWith("{") && contentTemp.endsWith("}")) {
                                listener.onFailure(-1001, "数据格式错误!", params);
                            } else {
                                listener.onFailure(-1001, "数据解析异常!", params);
                            }
                        }
                    }

                    if (response != null) {
                        Logger.i(TAG, "> result | " + response.toString());

                        if (response.code == HttpResponse.RESPONSE_OK) {
                            if (null != params.getAge() && params.getAge().age > 0) {
                                AgePeriodManager.putAge(params.getUrl(), params.getAge());
                            }

                            if (null != listener) {
                                try {
                                    listener.onSucceed(response, params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.onFailure(response.code, "数据解析错误", params);
                                }
                            }
                        } else {
                            if (null != listener) {
                                listener.onFailure(response.code, response.showMsg, params);
                            }
                        }
                    }
                } else {
                    mResponse.body().close();
                    HttpError he = handleError(mResponse.code(), mResponse.message(), params);
                    if (null != listener && !he.interceptEvent) {
                        listener.onFailure(he.code, he.message, params);
                    }
                }
            } // on response

            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();

                HttpError he = handleError(-1002, "系统出现错误，请稍候重试", params);
                if (null != listener && !he.interceptEvent) {
                    listener.onFailure(he.code, he.message, params);
                }
            }
        }); // call.enqueue

        HttpCall httpCall = new HttpCall();
        httpCall.call = call;

        return httpCall;
    }

    /**
	 * 下载文件使用的方法
	 */
	protected HttpCall executeFileRequest(final RequestParams params, final HttpFileListener listener) {
		// Always a GET to the bare URL. Stored params are not sent, and no age check is made.
		params.verifySecurity();

		Request request = new Request.Builder()
				.url(params.getUrl())
				.build();

		// A clone per download, with a fresh interceptor, so progress wrapping never stacks on the
		// shared client or on earlier downloads.
		final OkHttpClient downloadClient = client.clone();
		downloadClient.networkInterceptors().add(new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Response originalResponse = chain.proceed(chain.request());
				// Swapping the body here means the stream seen in `onResponse` is the counting
				// `ProgressResponseBody`.
				return originalResponse.newBuilder()
						.body(new ProgressResponseBody(originalResponse.body(), listener))
						.build();
			}
		});
		Call call = downloadClient.newCall(request);

		call.enqueue(new Callback() {
			@Override
			public void onResponse(Response mResponse) throws IOException {
				if (mResponse.isSuccessful()) {
					// The listener must consume the stream inside `onResponse`, since reading it
					// drives `onProgress` and the stream is closed as soon as the listener
					// returns. `contentLength` is -1 when the server sends no length.
					InputStream is = mResponse.body().byteStream();
					long contentLile = mResponse.body().contentLength();

					listener.onResponse(contentLile, is, params);

					if (null != is) {
						try {
							is.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					mResponse.body().close();
					// The listener receives the raw HTTP code and message. `handleError` only
					// decides, through `interceptEvent`, whether the listener is called.
					HttpError he = handleError(mResponse.code(), mResponse.message(), params);
					if (null != listener && !he.interceptEvent) {
						listener.onFailure(mResponse.code(), mResponse.message(), params);
					}
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				// Transport failures here are reported as -1 with the exception's message.
				HttpError he = handleError(-1, e.getMessage(), params);
				if (null != listener && !he.interceptEvent) {
					listener.onFailure(-1, e.getMessage(), params);
				}
			}
		});

		HttpCall httpCall = new HttpCall();
		httpCall.call = call;

		return httpCall;
	}

	/**
	 * Timeouts are applied in seconds straight from the config.
	 */
	public static final OkHttpClient createHttpClient(HttpConfig config) {
		OkHttpClient client = new OkHttpClient();

		client.setConnectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS);

		client.setWriteTimeout(config.writeTimeOutSeconds, TimeUnit.SECONDS);

		client.setReadTimeout(config.readTimeOutSeconds, TimeUnit.SECONDS);
		return client;
	}

	/**
	 * Chooses multipart when any file was added and form-urlencoded otherwise. Request params go
	 * first, then the subclass's common params, then file parts. The list returned by
	 * `configCommonParams` is cleared after the body is built, so it must not be a list the
	 * subclass still needs.
	 */
	public RequestBody createRequestBody(final RequestParams params) {

		RequestBody requestBody;
		if (params.isMultipart()) {
			MultipartBuilder builder = new MultipartBuilder();
			builder.type(MultipartBuilder.FORM);
			// urlParams
			for (NameValuePair pair : params.getParamsList()) {
				builder.addFormDataPart(pair.getName(), pair.getValue());
			}

			// common params
			List<NameValuePair> commonParams = configCommonParams(params);
			if (null != commonParams) {
				for (NameValuePair pair : commonParams) {
					builder.addFormDataPart(pair.getName(), pair.getValue());
				}
				Logger.i(TAG, "> Common params[ url=" + params.getUrl() + ", " + HttpUrlUtil.getParamsString(commonParams) + "]");
			}
			for (Map.Entry<String, RequestParams.FileWrapper> entry : params.getFileList().entrySet()) {
				RequestParams.FileWrapper file = entry.getValue();
				// Uses the `fileName` field directly, not `getFileName`, and passes the part's
				// content type as given by `put`.
				builder.addFormDataPart(entry.getKey(), file.fileName, RequestBody.create(file.contentType, file.file));
			}

			requestBody = builder.build();
			if (null != commonParams) {
				commonParams.clear();
			}
		} else {
			FormEncodingBuilder builder = new FormEncodingBuilder();
			// urlParams
			for (NameValuePair pair : params.getParamsList()) {
				builder.add(pair.getName(), pair.getValue());
			}

			// common params
			List<NameValuePair> commonParams = configCommonParams(params);
			if (null != commonParams) {
				for (NameValuePair pair : commonParams) {
					builder.add(pair.getName(), pair.getValue());
				}
				Logger.i(TAG, "> Common params[url=" + params.getUrl() + " " + HttpUrlUtil.getParamsString(commonParams) + "]");
			}

			requestBody = builder.build();

			if (null != commonParams) {
				commonParams.clear();
			}
		}

		return requestBody;
	}

	/**
	 * Delegates to the wrapped body and counts bytes as the caller reads them, forwarding the
	 * running total to the download listener.
	 */
	private static class ProgressResponseBody extends ResponseBody {
		private final ResponseBody responseBody;
		private final HttpFileListener progressListener;
		private BufferedSource bufferedSource;

		public ProgressResponseBody(ResponseBody responseBody, HttpFileListener progressListener) {
			this.responseBody = responseBody;
			this.progressListener = progressListener;
		}

		@Override
		public MediaType contentType() {
			return responseBody.contentType();
		}

		private Source source(Source source) {
			return new ForwardingSource(source) {
				// One counter per wrapped source, accumulated over every read.
				long totalBytesRead = 0L;

				@Override
				public long read(Buffer sink, long byteCount) throws IOException {
					long bytesRead = super.read(sink, byteCount);
					// read() returns the number of bytes read, or -1 if this source is exhausted.
					totalBytesRead += bytesRead != -1 ? bytesRead : 0;
					// Called on every read, including the final one that returns -1 with done set
					// to true. For example, reading an 8192-byte body as 4096, 4096 and then -1
					// reports (4096, 8192, false), (8192, 8192, false) and (8192, 8192, true).
					progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
					return bytesRead;
				}
			};
		}

		@Override
		public long contentLength() {
			// Falls back to 0 if the wrapped body throws while reporting its length.
			long length = 0L;
			try {
				length = responseBody.contentLength();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return length;
		}

		@Override
		public BufferedSource source() {
			// Built lazily once, so repeated `source()` calls share one counter. If the wrapped
			// source throws, null is returned.
			if (bufferedSource == null) {
				try {
					bufferedSource = Okio.buffer(source(responseBody.source()));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return bufferedSource;
		}
	}
}
