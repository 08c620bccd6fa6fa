package vic.common.network.listener;

import java.io.InputStream;

import vic.common.network.RequestParams;

/** 
 * 文件下载监听事件
 */
public interface HttpFileListener {

	/**
	 * 网络请求错误的回调接口
	 * @param errorNo
	 * @param strMsg
	 */
	void onFailure(int errorNo, String strMsg, RequestParams params);
	
	/**
	 * 网络请求成功后的返回接口
	 * @param params
	 */
	void onResponse(long contentLength, InputStream is, RequestParams params);
	
	/**
	 * Reports bytes transferred so far against totalBytes; done flags the last progress report.
	 */
	void onProgress(long currentBytes, long totalBytes, boolean done);
	
}
