/*
 * Receives WeChat SDK callbacks that arrive by intent. The launching intent, and any later one, is
 * passed to the SDK, which calls onReq or onResp. Payment responses are stored in static Constants
 * fields for other code to read. Share responses show a toast chosen by result code, and the
 * activity then finishes.
 */
package com.dravenix.pro.cn.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.widgets.ShareView;
import com.pridevik.frame.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onInitVariable() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// Passing this as the handler routes the parsed request or response to onReq or onResp.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {

	}

	@Override
	protected void onRequestData() {

	}

	@Override
	protected void onLoadData() {

	}

	@Override
	protected void onUnLoadData() {

	}

	@Override
	protected void reloadView() {

	}

	@Override
	public void onReq(BaseReq baseReq) {
		Log.d("checkShare",
				"weixin send id:" + baseReq.openId + ", send trans:"
						+ baseReq.transaction);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.d("checkShare",
				"weixin error str:" + baseResp.errStr + ", error code:"
						+ baseResp.errCode + ", openid:" + baseResp.openId
						+ ", trans:" + baseResp.transaction);
		// Payment results get no toast and are kept in the shared static fields.
		if (baseResp instanceof PayResp) {
			Constants.isFromWx = true;
			Constants.wechatPayBaseResp = baseResp;
		} else {
			if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
				Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
				// Only success dismisses the static share dialog, and only if one exists.
				if (null != ShareView.shareViewDlg)
					ShareView.shareViewDlg.dismiss();
			} else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				Toast.makeText(this, "分享已取消", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
			}
		}
		// Runs for every response type, so this entry screen never stays open.
		this.finish();
	}
	
	@Override 
	protected void onNewIntent(Intent intent) { 
		super.onNewIntent(intent); 
		// Makes getIntent() return the newest intent rather than the launching one.
		setIntent(intent); 
		api.handleIntent(intent, this);
	} 
}
