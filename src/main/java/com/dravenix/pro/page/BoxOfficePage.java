/*
 * Shows the box-office tab as a web page: initView binds the ProWebView from the activity's
 * layout, onRequestData loads the URL stored under "boxoffice" in MainTabActivity.tabUrls, and
 * onReload refreshes it, each after showLoadingDialog.
 */
package com.dravenix.pro.page;

import android.content.Intent;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.MainTabActivity;
import com.dravenix.pro.utils.UIUtil;
import com.dravenix.pro.widgets.ProWebView;

/**
 * 票房
 */
public class BoxOfficePage extends PageBase {

    private ProWebView mBoxOfficeWebView;

    public BoxOfficePage(MainTabActivity context) {
        super(context);
    }

    @Override
    protected void initView() {
        setmCurrentPage("boxoffice");
        // The field is set only here, so onReload and onRequestData, which use it unchecked, need
        // initView to have run first.
        mBoxOfficeWebView = (ProWebView) activity.findViewById(R.id.tab2_content_view);
        mBoxOfficeWebView.setValues(activity, activity.getTabBar());
    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    public void onReload() {
        UIUtil.showLoadingDialog(activity);
        mBoxOfficeWebView.reload();
    }

    @Override
    protected void onInitEvent() {

    }

    @Override
    protected void onRequestData() {
        // Without the URL map, nothing loads and no dialog is shown.
        if (MainTabActivity.tabUrls != null) {
            UIUtil.showLoadingDialog(activity);
            mBoxOfficeWebView.load(MainTabActivity.tabUrls.get("boxoffice"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mBoxOfficeWebView != null) {
            mBoxOfficeWebView.onActivityResult(requestCode, resultCode, data);
        }
    }

}
