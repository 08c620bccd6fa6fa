/*
 * Answers a web-side query for the supported payment types. supportPayType copies the caller's
 * tokenKey and callbackName into a result model so the reply can be routed back. It then asks the
 * registered listener for an int, wraps it in a PayType and returns the model as Gson JSON.
 */
package com.dravenix.jssdk.jsobj;

import com.google.gson.Gson;
import com.dravenix.jssdk.beans.BaseModelBean;
import com.dravenix.jssdk.beans.PayType;
import com.dravenix.jssdk.beans.PayTypeBean;

public class JSSupportTypeObj {
	public JSSupportTypeListener getListener() {
		return listener;
	}
	public void setListener(JSSupportTypeListener pListener) {
		this.listener = pListener;
	}
	public String supportPayType(PayTypeBean bean){
		BaseModelBean model = new BaseModelBean();
		Gson gson = new Gson();
		
		// bean must be non-null, since its getters are called before any check.
		model.setTokenKey(bean.getTokenKey());
		model.setCallbackName(bean.getCallbackName());
		model.setSuccess(true);
		// Without a listener, the reply carries success false and an error message instead of
		// data.
		if(listener!=null){
			model.setSuccess(true);
			PayType mPayType=new PayType();
			int type=listener.supportPayType();
			mPayType.setSupportPayType(type);
			model.setData(mPayType);
		} else {
			model.setSuccess(false);
			model.setErrMsg("回调没有设置,无法获取返回值!");
		}
		
		return gson.toJson(model);
	}
	
	private JSSupportTypeListener listener;
}
