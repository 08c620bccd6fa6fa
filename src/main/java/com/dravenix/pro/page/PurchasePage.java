/*
 * Binds the "purchase" tab to its web view and loads that tab's URL from the shared map when first
 * shown. Because the base constructor calls initView, the web view exists before show, onReload or
 * onActivityResult can run.
 */
package com.dravenix.pro.page;

import android.content.Intent;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.MainTabActivity;
import com.dravenix.pro.utils.UIUtil;
import com.dravenix.pro.widgets.ProWebView;

public class PurchasePage extends PageBase {

	public PurchasePage(MainTabActivity activity) {
		super(activity);
	}

	/**
	 * Filled by initView during super(activity). Because it has no initializer, the value set
	 * there is kept.
	 */
	private ProWebView mPurchaseWebView;

	@Override
	protected void initView() {
		setmCurrentPage("purchase");
		mPurchaseWebView = (ProWebView) activity.findViewById(R.id.tab3_content_view);
		mPurchaseWebView.setValues(activity, activity.getTabBar());
	}

	@Override
	protected void onInitVariable() {

	}

	@Override
	protected void onInitEvent() {

	}

	@Override
	protected void onRequestData() {
		// With a null map, neither the dialog nor the load happens.
		if (MainTabActivity.tabUrls != null) {
			UIUtil.showLoadingDialog(activity);
			mPurchaseWebView.load(MainTabActivity.tabUrls.get("purchase"));
		}
	}

	@Override
	public void onReload() {
		UIUtil.showLoadingDialog(activity);
		mPurchaseWebView.reload();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The null check covers results that arrive before initView has found the view.
		if (mPurchaseWebView != null) {
			mPurchaseWebView.onActivityResult(requestCode, resultCode, data);
		}
	}
}
