/*
 * Binds the "mine" tab to its web view and loads that tab's URL from the shared map. The base
 * constructor calls initView. show then calls onRequestData on the first display.
 */
package com.dravenix.pro.page;

import android.content.Intent;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.MainTabActivity;
import com.dravenix.pro.utils.UIUtil;
import com.dravenix.pro.widgets.ProWebView;

public class MinePage extends PageBase {

	public MinePage(MainTabActivity activity) {
		super(activity);
	}

	/**
	 * Assigned in initView while the superclass constructor runs. Because this field has no
	 * initializer, that assignment survives once this class's own field setup runs.
	 */
	private ProWebView mMineWebView;

	@Override
	protected void initView() {
		setmCurrentPage("mine");
		mMineWebView = (ProWebView) activity.findViewById(R.id.tab5_content_view);
		mMineWebView.setValues(activity, activity.getTabBar());
	}

	@Override
	protected void onInitVariable() {
	}

	@Override
	protected void onInitEvent() {
	}

	@Override
	protected void onRequestData() {
		// If the shared tab URL map is still null, nothing loads and no loading dialog is shown.
		if (MainTabActivity.tabUrls != null) {
			UIUtil.showLoadingDialog(activity);
			mMineWebView.load(MainTabActivity.tabUrls.get("mine"));
		}
	}

	@Override
	public void onReload() {
		// Unlike onRequestData, this skips the URL map check and reloads whatever the web view
		// last loaded.
		UIUtil.showLoadingDialog(activity);
		mMineWebView.reload();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mMineWebView != null) {
			mMineWebView.onActivityResult(requestCode, resultCode, data);
		}
	}
}
