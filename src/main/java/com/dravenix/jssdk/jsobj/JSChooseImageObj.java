/*
 * Hands an image-choice request from the web side to a listener, then builds the JSON reply once
 * the client returns the chosen image. chooseImage clears the stored token and callback name
 * before passing the argument on. chooiceImageComplage reads "tokenKey" and "callbackName" from
 * the JSON stored through setChooiceImageJson to address the reply, so that string should be set
 * before the reply is built. Gson serializes the reply.
 */
package com.dravenix.jssdk.jsobj;

import android.content.Context;

import com.google.gson.Gson;
import com.dravenix.jssdk.beans.BaseModelBean;
import com.dravenix.jssdk.beans.ChooseImageArgBean;
import com.dravenix.jssdk.beans.ChooseImageResultBean;
import com.dravenix.jssdk.listener.JSChooiceImageListener;

import org.json.JSONException;
import org.json.JSONObject;

public class JSChooseImageObj {
	//----------------global var----------------------
	private Context context;
	private String token;
	private String callbackName;
	private String chooiceImageJson;
	private JSChooiceImageListener chooiceImageListener;
	
	
	
	
	public void setToken(String token) {
		this.token = token;
	}
	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}
	//----------------global method----------------------
	public String getToken(){
		return this.token;
	}
	public String getCallbackName(){
		return this.callbackName;
	}
	public void setChooiceImageListener(JSChooiceImageListener chooiceImgListener){
		this.chooiceImageListener =chooiceImgListener;
	}
	public JSChooseImageObj(Context context){
		this.context=context;
	}
	/**
	 * chooseImage:(调起客户端，选择图片对象)
	 * parameters:
	 * @param data
	 * returnType void
	 */
	public void chooseImage(ChooseImageArgBean data){
		// Clearing both fields means a reply only carries routing values parsed in
		// chooiceImageComplage, not values left over from an earlier request.
		this.token=null;
		this.callbackName=null;
		if(this.chooiceImageListener!=null){
			this.chooiceImageListener.chooiceImage(data);
		}
	}
	public String getChooiceImageJson() {
		return chooiceImageJson;
	}
	public void setChooiceImageJson(String chooiceImageJson) {
		this.chooiceImageJson = chooiceImageJson;
	}
	/**
	 * chooiceImageComplage:(客户端执行完成发送的回调函数)
	 * parameters:
	 * @param resultBean  返回的图片对象
	 * returnType String
	 */
	public String chooiceImageComplage(ChooseImageResultBean resultBean){
		BaseModelBean model = new BaseModelBean();
		Gson gson = new Gson();	
		
		try {
			// If parsing fails or a key is absent, the exception is only printed and the fields
			// keep their earlier values, which are null after chooseImage.
			JSONObject jsonObject = new JSONObject(chooiceImageJson);
			token=jsonObject.getString("tokenKey");
			callbackName=jsonObject.getString("callbackName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Routing fields are copied only when both are known, so a half-parsed request leaves both
		// out of the reply.
		if (token!=null&&callbackName!=null) {
			model.setCallbackName(callbackName);
			model.setTokenKey(token);
		}
		
	
		
		// A null result gives success false with "Result error!" and null data; any non-null
		// result is reported as success with an empty message.
		if (resultBean != null) {
			model.setSuccess(true);
			model.setData(resultBean);
			model.setErrMsg("");
		} else {
			model.setSuccess(false);
			model.setData(resultBean);
			model.setErrMsg("Result error!");
		}
		return gson.toJson(model);
	}
	
}
