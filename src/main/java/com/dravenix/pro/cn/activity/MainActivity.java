/*
 * Runs the start-up sequence. It stores the push service's identifiers, downloads and saves a QR
 * bitmap, then fetches the start-up configuration and copies it into static fields of Constants
 * and FrameConstant. Whether that request succeeds or fails, requestPrivacyPolicy runs next, and
 * both of its outcomes post advRunnable on welcomeHandler. advRunnable either opens GuideActivity
 * for a result or goes straight to SlidingMenuActivity, and a GuideActivity result also leads
 * there. welcomeHandler and advRunnable are created in initEvent from onInitView and must exist
 * before the privacy callback posts them.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.PricacyPolicyBean;
import com.dravenix.pro.bean.StartUpConfPreSaleBoxBean;
import com.dravenix.pro.bean.StartUpConfRealtimeRefreshBean;
import com.dravenix.pro.bean.StartupConfB2bUrlsBean;
import com.dravenix.pro.bean.StartupConfBean;
import com.dravenix.pro.bean.StartupConfImageServerBean;
import com.dravenix.pro.bean.StartupConfLoginUrlsBean;
import com.dravenix.pro.bean.StartupConfcheckHostBean;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.utils.JGPushUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ConfigManager;
import com.pridevik.managers.ImageManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.Utils;
import com.yolanda.nohttp.rest.Request;

public class MainActivity extends BaseActivity{
    private static final long TIME = 1000L;
    /**
     * Request code for GuideActivity; onActivityResult matches it to continue to the main tab.
     */
    public static final int REQUESTCODE = 120;
    private Handler welcomeHandler = null;
    private Runnable advRunnable = null;

    @Override
    protected void onInitVariable() {
        saveJGPushParams();
        JGPushUtils.pushInfoAdd(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_main);
        initEvent();
    }

    private void initEvent() {
        welcomeHandler = new Handler();
        advRunnable = new Runnable() {
            @Override
            public void run() {
                // The guide opens only when compareVersion returns true for the installed version
                // name against "3.0.0" and no TAB preference is stored. In every other case the
                // main tab opens directly.
                if(ConfigManager.compareVersion(ConfigManager.getVersionName(MainActivity.this),"3.0.0")){
                    String tabTag = PrefsManager.getInstance().getString("TAB");
                    if (TextUtils.isEmpty(tabTag)){
                        Intent intent = new Intent(MainActivity.this, GuideActivity.class);
                        // Returning here leaves the next navigation step to onActivityResult.
                        startActivityForResult(intent,REQUESTCODE);
                        return;
                    }
                }
                goToMainTab();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so leaving the guide in any way still opens the main
        // tab.
        if (requestCode == REQUESTCODE){
            goToMainTab();
        }
    }

    private void goToMainTab(){
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, SlidingMenuActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onRequestData() {
        downQrBitmap();
        GetAppStartupConf();
    }

    @Override
    protected void onUnLoadData() {
    }

    @Override
    protected void reloadView() {
    }


    private void downQrBitmap() {
        // The current time in milliseconds is appended as a query string, which makes each
        // download URL distinct.
        String url = "http://static1.example/feature/mobile/pro/proqr.png?"+ System.currentTimeMillis();
        ImageManager.loadImageQRCallBack(url, FrameConstant.SCREEN_WIDTH, 200, new ImageManager.ImageManagerCallBack() {
            @Override
            public void setBitmap(Bitmap bitmap) {
                // The loaded bitmap is handed to Utils for saving; nothing else in the start-up
                // sequence waits for it.
                Utils.saveQRCodeBitmap(bitmap);
            }
        });
    }

    /**
     * Startup order: config, then privacy policy, then navigation. Both onSucceed and onFailed
     * move on to requestPrivacyPolicy.
     */
    private void GetAppStartupConf() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_APP_STARTUP_CONF);
        NetResponseListener<StartupConfBean> listener = new NetResponseListener<StartupConfBean>() {
            @Override
            public void onSucceed(StartupConfBean startupConfBean) {
                // A null configuration leaves every static field as it was and still continues the
                // sequence.
                if (startupConfBean == null){
                    requestPrivacyPolicy();
                    return;
                }
                StartupConfLoginUrlsBean loginUrlsBean = startupConfBean.getLoginUrls();
                if(loginUrlsBean != null){
                    Constants.accountHomeUrl = loginUrlsBean.getAccountHomeUrl();
                    Constants.loginUrl = loginUrlsBean.getLoginUrl();
                    Constants.registerUrl = loginUrlsBean.getRegisterUrl();
                }
                StartupConfB2bUrlsBean b2bUrlsBean = startupConfBean.getB2bUrls();
                if(b2bUrlsBean != null){
                    Constants.mallIndexUrl = b2bUrlsBean.getMallIndexUrl();
                    Constants.searchUrl = b2bUrlsBean.getSearchUrl();
                    Constants.topTheaterUrl = b2bUrlsBean.getTopTheaterUrl();
                    Constants.topCinemalineUrl = b2bUrlsBean.getTopCinemalineUrl();
                    Constants.showtimeUrl = b2bUrlsBean.getShowtimeUrl();
                    Constants.ticketCompareUrl = b2bUrlsBean.getTicketCompareUrl();
                    Constants.serviceUrl = b2bUrlsBean.getServiceUrl();
                    Constants.movieCompareUrl = b2bUrlsBean.getMovieCompareUrl();
                    Constants.newsDetailUrl = b2bUrlsBean.getNewsDetailUrl();
                }
                StartupConfImageServerBean imageServerBean = startupConfBean.getImageServer();
                if(imageServerBean != null){
                    FrameConstant.IMAGE_PROXY_URL = imageServerBean.getImageProxy();
                    Constants.uploadImageUrl = imageServerBean.getUploadImageUrl();
                }
                //启动页host校验
                StartupConfcheckHostBean checkHostBean = startupConfBean.getCheckHost();
                if(checkHostBean != null){
                    FrameConstant.ALLOW_USEING_HOST = checkHostBean.isCheckHost();
                    FrameConstant.ALLOW_USED_HOST = checkHostBean.getAllowHost();
                }else {
                    // Without checkHost data, host checking is turned off, while the previous
                    // allowed-host value is kept.
                    FrameConstant.ALLOW_USEING_HOST = false;
                }

                StartUpConfRealtimeRefreshBean realtimeBox = startupConfBean.getRealtimeBox();
                if (realtimeBox != null) {
                    // The interval is read as seconds and accepted only within 60 to 1800
                    // inclusive, then converted to milliseconds. A value of 300 gives 300000,
                    // while 20 or 3600 fall back to 600000, which is ten minutes. A missing
                    // realtimeBox leaves the previous value.
                    if (realtimeBox.getRefreshInteval() <= 30 * 60 && realtimeBox.getRefreshInteval() >= 60) {
                        Constants.realtimeRefreshTime = realtimeBox.getRefreshInteval() * 1000L;
                    } else {
                        Constants.realtimeRefreshTime = 10 * 60 * 1000L;
                    }
                }
                StartUpConfPreSaleBoxBean preSaleBox = startupConfBean.getPreSaleBox();
                if (preSaleBox != null) {
                    // Negative day counts are clamped to 0; for example, -2 becomes 0. A missing
                    // preSaleBox leaves presellDay unchanged.
                    if (preSaleBox.getDays() >= 0) {
                        Constants.presellDay = preSaleBox.getDays();
                    } else {
                        Constants.presellDay = 0;
                    }
                }
                // Unlike the other fields, boxHideConfig is copied even when it is null.
                Constants.boxHideConfig = startupConfBean.getBoxHideConfig();
                requestPrivacyPolicy();
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                requestPrivacyPolicy();
            }


        };
        NetJSONManager.getInstance().add(request,listener,StartupConfBean.class,hashCode());
    }

    private void saveJGPushParams() {
        PrefsManager.getInstance().putString("JGPush_Udid", JPushInterface.getUdid(this));
        PrefsManager.getInstance().putString("JGPush_RegistrationID", JPushInterface.getRegistrationID(this));
    }

    private void requestPrivacyPolicy() {
        DialogUtils.showLoadingDialog(MainActivity.this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_PRIVACY_POLICY);
        NetJSONManager.getInstance().add(request, new NetResponseListener<PricacyPolicyBean>() {
            @Override
            public void onSucceed(PricacyPolicyBean privacyPolicyBean) {
                // Both outcomes dismiss the dialog and post advRunnable, so navigation runs
                // whether or not the policy loaded. A null or failed policy keeps whatever
                // Constants.privacyPolicyBean held before.
                DialogUtils.dismissLoadingDialog();
                if (privacyPolicyBean != null) {
                    Constants.privacyPolicyBean = privacyPolicyBean;
                }
                welcomeHandler.post(advRunnable);
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                e.printStackTrace();
                welcomeHandler.post(advRunnable);
            }
        }, PricacyPolicyBean.class, hashCode());
    }

}
