/*
 * Shows a web page in a ProWebView, set up from Intent extras that onInitVariable reads before
 * onInitView uses them. onInitView builds the layout, shows or hides the title bar, opens a
 * loading dialog and starts the load, and on a load error shows a layout whose click retries the
 * same URL. The back key walks the web history before closing. onResume consumes a shared flag
 * from Constants and, when the "reload" extra is set, reloads on every resume after the first.
 */
package com.dravenix.pro.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dravenix.R;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.ProWebView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.LogManager;

public class GeneralActivity extends BaseActivity {

    private String url;
    private TitleOfNormalView navigationBar;
    private ProWebView webview;
    private boolean isShowNavBar;
    private View navBar;
    private boolean isReload;
    private boolean refresh = false;

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onInitVariable() {
        isShowNavBar = getIntent().getBooleanExtra("showNavBar", false);
        isReload = getIntent().getBooleanExtra("reload", false);
        // Null when the extra is absent, and that null is what load and the retry click receive.
        url = getIntent().getStringExtra("LOAD_URL");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        LogManager.d("checkJump", "open general view");
        // The static switch must run before any WebView is created, so it comes before
        // setContentView inflates the layout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.general);
        navBar = findViewById(R.id.title);
        if(isShowNavBar){
            navBar.setVisibility(View.VISIBLE);
        }else{
            navBar.setVisibility(View.GONE);
        }

        // The title-bar back button only finishes and sets no result, unlike the hardware back
        // key.
        navigationBar = new TitleOfNormalView(this, navBar, "", BaseTitleView.TitleType.TITLE_BACK_LOGO, new BaseTitleView.ITitleViewActionListener()
        {

            @Override
            public void onEvent(BaseTitleView.ActionType actionType)
            {
                if(actionType == BaseTitleView.ActionType.TYPE_BACK){
                    finish();
                }
            }
        });

        webview = (ProWebView) findViewById(R.id.content_view);

        webview.setValues(this);

        DialogUtils.showLoadingDialog(this);
        webview.load(url);
        webview.setErrorListener(new ProWebView.LoadingErrorListener() {

            @Override
            public void onError(int mainFrame, String message) {
                DialogUtils.showLoadingFailedLayout(GeneralActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retries the URL from onInitVariable, not the page that failed inside the
                        // web view.
                        webview.load(url);
                    }
                });
            }
        });
        LogManager.d("checkJump", "load url:" + url);
    }

    public void showNavBar(boolean isShow){
        if(isShow){
            navBar.setVisibility(View.VISIBLE);
        }else{
            navBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void reloadView() {
        // Skips the reload when canShowDlg, inherited from BaseActivity, is false.
        if (webview != null && canShowDlg) {
            webview.reload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webview != null) {
            webview.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returns true in both branches so the system never handles this back key as well.
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                setResult(RESULT_OK);
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFromWx) {
            // Cleared before the call so each setting of the shared flag is handled once.
            Constants.isFromWx = false;
            webview.setWechatPayToH5();
        }
        // The first onResume after creation only arms refresh, so the page that onInitView loaded
        // is not loaded twice; returning from another screen then calls reloadView.
        if (isReload) {
            if (refresh) {
                reloadView();
            } else {
                refresh = true;
            }
        }
    }
}
