/*
 * Binds the "news" tab to its web view. It loads the URL stored under "news" in the shared tab map
 * on first show, and passes reloads and activity results to that same view.
 */
package com.dravenix.pro.page;

import android.content.Intent;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.MainTabActivity;
import com.dravenix.pro.utils.UIUtil;
import com.dravenix.pro.widgets.ProWebView;

public class NewsPage extends PageBase {

	public NewsPage(MainTabActivity activity) {
		super(activity);
	}

	/**
	 * Set during the superclass constructor through initView. It must keep having no field
	 * initializer, or that initializer would reset it afterwards.
	 */
	private ProWebView mNewsWebView;

	@Override
	protected void initView() {
		setmCurrentPage("news");
		mNewsWebView = (ProWebView) activity.findViewById(R.id.tab4_content_view);
		mNewsWebView.setValues(activity, activity.getTabBar());
	}

	@Override
	protected void onInitVariable() {
	}

	@Override
	protected void onInitEvent() {
	}

	@Override
	protected void onRequestData() {
		// When the map is null the page stays blank until a later onRequestData call, for example
		// when isNeedRef is set.
		if (MainTabActivity.tabUrls != null) {
			UIUtil.showLoadingDialog(activity);
			mNewsWebView.load(MainTabActivity.tabUrls.get("news"));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mNewsWebView != null) {
			mNewsWebView.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onReload() {
		UIUtil.showLoadingDialog(activity);
		mNewsWebView.reload();
	}
}
