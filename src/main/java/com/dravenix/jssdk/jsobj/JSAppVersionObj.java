/*
 * Reports the installed app's version name to the web side as JSON. getAppVersion asks the
 * PackageManager for this package's info and puts the version into a result model marked
 * successful with an empty error message. fastjson then serializes the model. The context passed
 * to the constructor supplies both the PackageManager and the package name.
 */
package com.dravenix.jssdk.jsobj;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.dravenix.jssdk.beans.BaseModelBean;
import com.dravenix.jssdk.beans.VersionResultBean;
import com.dravenix.pro.utils.LogWriter;

public class JSAppVersionObj {
	//----------------global method----------------------
	public JSAppVersionObj(Context context){
		this.context=context;
	}
	/**
	 * getAppVersion:(get App version info)
	 * returnType String, the version wrapped in a JSON result model
	 */
	public String  getAppVersion(){
		// Fallback reported when the package lookup throws; the model below is still marked
		// successful, so callers see "0.0" rather than an error.
		String version="0.0";
		PackageManager packageManager=context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			version=packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogWriter.debugError(e.getMessage());
		}
		BaseModelBean model=new BaseModelBean();
		VersionResultBean versionBean=new VersionResultBean();
		versionBean.setVersion(version);
		model.setErrMsg("");
		model.setSuccess(true);
		model.setData(versionBean);
		return JSON.toJSONString(model);
	}

	//----------------global var----------------------
	private Context context;
	
}
