/*
 * Base for tab pages. The constructor runs onInitVariable and then initView. show runs onInitEvent
 * and onRequestData once, and on later calls refetches only when isNeedRef is set.
 */
package com.dravenix.pro.page;

import android.content.Intent;

import com.dravenix.pro.activity.MainTabActivity;

public abstract class PageBase {
	public MainTabActivity activity;
	private boolean isInitFinish = false;
	public boolean isNeedRef = false;

	public PageBase(MainTabActivity act) {
		// Assigned before the two abstract calls, so subclass initView code can already use
		// activity.
		this.activity = act;
		onInitVariable();
		initView();
	}

	protected abstract void onInitVariable();

	protected abstract void initView();

	protected abstract void onInitEvent();

	protected abstract void onRequestData();

	public abstract void onReload();

	public void hide() {

	}

	public void show(MainTabActivity activity) {
		activity.showPage(mCurrentPage);
		if (!isInitFinish) {
			onInitEvent();
			onRequestData();
		} else {
			if (isNeedRef) {
				onRequestData();
				// Cleared after each refetch, so one request to refresh causes exactly one reload.
				isNeedRef = false;
			}
		}
		isInitFinish = true;
	}

	public String mCurrentPage;

	public void setmCurrentPage(String tab) {
		this.mCurrentPage = tab;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
