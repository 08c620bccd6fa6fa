/*
 * Builds Volley requests, logs them under one tag and adds them to the application's shared
 * request queue. The get and post overloads chain down to the fullest form, filling in defaults of
 * cache time 0 and connect timeout 0. Text responses are parsed with fastjson into the caller's
 * bean class and reported through RequestCallback as onSuccess with the object or onFail with the
 * error. download skips parsing and passes the raw bytes. urlGetParam fills numbered placeholders
 * in GET URLs before the request is built.
 */
package com.dravenix.pro.utils;

import com.pridevik.managers.LogManager;
import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.MTBytesRequest;
import com.android.volley.toolbox.MTStringRequest;
import com.dravenix.pro.base.FrameApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * 网络工具类
 * 
 */
public class HttpUtils {

	/**
	 * Log tag shared by every request and response message in this class.
	 */
	private final static String MTNET="MTProNet";

	/**
	 * Shortest GET form: no URL placeholders, cache time 0 and default timeout.
	 */
	public static <T>  void get(String url,Class<T> bean, final RequestCallback callback) {
		get( url,null, bean, callback);
	}

	/**
	 * get请求 默认0缓存时间
	 * @param urlParam
	 * @param url
	 * @param bean
	 * @param callback
	 * @param <T>
	 */
	public static <T> void get(final String url,final List<String> urlParam,final Class<T> bean,final RequestCallback callback) {
		get(url, urlParam, bean, callback, 0L);
	}

	/**
	 * get请求 设置缓存时间
	 * @param urlParam
	 * @param url
	 * @param bean
	 * @param callback
	 * @param cacheTime 
	 * @param <T>
	 */
	public static <T> void get(final String url,final List<String> urlParam,final Class<T> bean,final RequestCallback callback, long cacheTime){
		get(url, urlParam, bean, callback, cacheTime, 0);
	}

	//设置客户端读取时间
	public static <T> void get(final String url,List<String> urlParam,final Class<T> bean,final RequestCallback callback, long cacheTime, int connectTimeout){
		// Any exception while building or queueing the request is printed and swallowed, so the
		// callback is not invoked in that case.
		try {
			LogManager.i(MTNET, "/***********************网络请求 start************************/");
			LogManager.i(MTNET, "请求方式--Get");
			// Placeholders like {0} in the URL are replaced by the URL-encoded entries of urlParam
			// before the request is created.
			String requestUrl = urlGetParam(urlParam,url);
			LogManager.i(MTNET, "请求Url--" + requestUrl);
			// The cacheTime argument is passed through to MTStringRequest as its last constructor
			// argument.
			MTStringRequest stringRequest = new MTStringRequest(Request.Method.GET, requestUrl,new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					LogManager.i(MTNET, "onResponse:" + response);
					LogManager.i(MTNET, "/***********************网络请求 end success ************************/");
					Object responseBeanObject = null;
					try {
						// A parse exception leaves the result null, which is then reported as a
						// failure.
						responseBeanObject = (Object) JSON.parseObject(response, bean);
					} catch (Exception e) {
						LogManager.i(MTNET, "parser exception:" + e.getLocalizedMessage());
					}
					// A null parse result, for example from an empty body or invalid JSON, becomes
					// onFail with an empty VolleyError, so callers see it like a network failure.
					if (responseBeanObject == null) {
						if (callback != null) {
							callback.onFail(new VolleyError());
						}
					} else {
						if (callback != null) {
							callback.onSuccess(responseBeanObject);
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					LogManager.e(MTNET, "onErrorResponse:" + error.toString());
					LogManager.i(MTNET, "/***********************网络请求 end fail************************/");
					error.printStackTrace();
					if (callback != null) {
						callback.onFail(error);
					}
				}
			}, cacheTime);
			// 0 and 10000 both keep the request's existing retry policy; any other value sets that
			// timeout in milliseconds with one retry and backoff multiplier 1.0.
			if (connectTimeout != 0 && connectTimeout!= 10000) {
				stringRequest.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, 1, 1.0f));
			}
			// Queueing only schedules the request; the listeners above run later on Volley's
			// delivery thread.
			FrameApplication.getInstance().getRequestQueue().add(stringRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches raw bytes with cache time 0 and the default retry policy; the bean class argument is
	 * not used.
	 */
	public static <T> void download(String url,Class<T> bean,final RequestCallback callback){


		try{
			LogManager.i(MTNET, "/***********************网络请求 start************************/");
			LogManager.i(MTNET, "请求方式--Get");
			LogManager.i(MTNET, "请求Url--" +url);
			MTBytesRequest stringRequest= new MTBytesRequest(Request.Method.GET, url,new Response.Listener<byte[]>() {
				@Override
				public void onResponse(byte[] response) {
					LogManager.i(MTNET, "onResponse:" + response);
					LogManager.i(MTNET, "/***********************网络请求 end success ************************/");
					if (callback != null) {
						// The body is passed unparsed as a byte array, so onSuccess receives
						// byte[] rather than a bean.
						callback.onSuccess(response);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					LogManager.e(MTNET, "onErrorResponse:" + error.toString());
					LogManager.i(MTNET, "/***********************网络请求 end fail************************/");
					error.printStackTrace();
					if (callback != null) {
						callback.onFail(error);
					}
				}
			},0L);
			FrameApplication.getInstance().getRequestQueue().add(stringRequest);

		}catch (Exception e){
			e.printStackTrace();
		}

	}
	
	/**
	 * post请求
	 * @param url
	 * @param callback
	 */
	public static <T>  void post(final String url,final Class<T> bean,final RequestCallback callback){
		// POST without form parameters, so getParams falls back to the base request's parameters.
		post(url,null,bean,callback);
	}

	/**
	 * post请求
	 * @param params
	 * @param url
	 * @param bean
	 * @param callback
	 * @param <T>
	 */
	public static <T>  void post(final String url, final Map<String, String> params, final Class<T> bean, final RequestCallback callback){
		// Uses connect timeout 0, which keeps the request's existing retry policy.
		post(url,params,bean,callback,0);
	}

	/**
	 * Unlike get, building and queueing are not wrapped in a try block, so exceptions here reach
	 * the caller.
	 */
	public static <T>  void post(final String url,final Map<String, String> params,final Class<T> bean,final RequestCallback callback, int connectTimeout){

		LogManager.i(MTNET, "/***********************网络请求 start************************/");
		LogManager.i(MTNET, "请求方式--Post");
		LogManager.i(MTNET, "请求Url--"+url);
		MTStringRequest stringRequest = new MTStringRequest(Request.Method.POST, url,new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogManager.i(MTNET, "onResponse:" + response);
				LogManager.i(MTNET, "/***********************网络请求 end success ************************/");
				Object responseBeanObject=null;
				try {
					responseBeanObject=(Object) JSON.parseObject(response, bean);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Same outcome rule as GET: a parsed bean goes to onSuccess, and a null or failed
				// parse goes to onFail with an empty VolleyError.
				if(responseBeanObject==null){if(callback!=null){callback.onFail(new VolleyError());}}else{if(callback!=null){callback.onSuccess(responseBeanObject);}}
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogManager.e(MTNET, "onErrorResponse:" + error.toString());
				LogManager.i(MTNET, "/***********************网络请求 end fail************************/");
				error.printStackTrace();
				if(callback!=null){callback.onFail(error);}
			}
		}, 0L){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// The form body uses the given map only when it has entries; a null or empty map
				// defers to the base request.
				if(params!=null && params.size()>0){
					return params;
				}else{
					return super.getParams();
				}
			}
		};
		// Same retry rule as GET: only values other than 0 and 10000 replace the retry policy.
		if(connectTimeout != 0 && connectTimeout != 10000){
			stringRequest.setRetryPolicy(new DefaultRetryPolicy(connectTimeout,1,1.0f));
		}

		FrameApplication.getInstance().getRequestQueue().add(stringRequest);
	}

	/**
	 * Replaces the placeholder {i} with the URL-encoded i-th entry, e.g. "a/{0}?q={1}" with ["x
	 * y","7"] becomes "a/x+y?q=7"; a null or empty list returns the URL unchanged.
	 */
	public static String urlGetParam(List<String> urlParam,String url){
		if (urlParam != null && urlParam.size() > 0) {
			try {
				StringBuffer sBuffer = new StringBuffer();
				StringBuffer urlBuffer = new StringBuffer(url);
				for (int i = 0; i < urlParam.size(); i++) {
					// sBuffer holds the placeholder text for index i and is cleared after each use
					// so the next index starts fresh.
					sBuffer.append("{" + i + "}");
					int start = urlBuffer.indexOf(sBuffer.toString());
					// A placeholder absent from the URL is skipped, leaving its parameter unused.
					if (start == -1) {
						sBuffer.delete(0, sBuffer.toString().length());
						continue;
					}
					int len = sBuffer.length();
					if (urlParam != null && urlParam.size() > i) {
						String param = urlParam.get(i);
						if (param != null) {
							// URLEncoder form encoding turns spaces into '+' and escapes reserved
							// characters such as '/' and '&'.
							param = URLEncoder.encode(String.valueOf(param),"utf-8");
							// Only the first occurrence of each placeholder is replaced.
							urlBuffer.replace(start, start + len, param);
							sBuffer.delete(0, sBuffer.toString().length());
						}
					}
				}
				LogManager.i(MTNET, "URL Param 处理之后:"+urlBuffer.toString());
				url =urlBuffer.toString();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// If UTF-8 encoding fails, the original URL is returned with its placeholders intact.
		return  url;
	}

}
