package vic.common.network.listener;

import vic.common.network.HttpResponse;
import vic.common.network.RequestParams;

/** 
 * 网络访问监听事件
 */
public interface HttpListener {

	/**
	 * 网络请求错误的回调接口
	 * @param errorNo
	 * @param strMsg
	 */
	void onFailure(int errorNo, String strMsg, RequestParams params);
	
	/**
	 * 网络请求成功后的返回接口
	 * @param response
	 * @param params
	 */
	void onSucceed(HttpResponse response, RequestParams params);
	
}
