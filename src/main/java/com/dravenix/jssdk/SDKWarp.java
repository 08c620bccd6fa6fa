/*
 * Serves as the object page scripts call through the WebView. Most exposed methods take a JSON
 * string, parse it with fastjson into a bean through handleJson, and pass the bean to one of the
 * feature helpers created by initJSObjs in the constructor. Results reach the page either as a
 * returned JSON string, or, for image choice and payment, by loading a "javascript:" URL that
 * calls the helper's stored callback name, posted to the UI thread through the Activity. The
 * listener setters let native code attach handlers to the same helpers, so the helpers are shared
 * state between page calls and native callbacks.
 */
package com.dravenix.jssdk;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.dravenix.jssdk.beans.BaseModelBean;
import com.dravenix.jssdk.beans.ChooseImageArgBean;
import com.dravenix.jssdk.beans.ChooseImageResultBean;
import com.dravenix.jssdk.beans.CloseWindowBean;
import com.dravenix.jssdk.beans.CookieBean;
import com.dravenix.jssdk.beans.DialBean;
import com.dravenix.jssdk.beans.GoBackBean;
import com.dravenix.jssdk.beans.H5PayBean;
import com.dravenix.jssdk.beans.JumpTabbarBean;
import com.dravenix.jssdk.beans.LoginNotifyBean;
import com.dravenix.jssdk.beans.NewsInfoBean;
import com.dravenix.jssdk.beans.OpenNewWebviewBean;
import com.dravenix.jssdk.beans.PayCompleteBean;
import com.dravenix.jssdk.beans.PayTypeBean;
import com.dravenix.jssdk.beans.ShareArgBean;
import com.dravenix.jssdk.beans.ShowTabbarArgBean;
import com.dravenix.jssdk.beans.VersionResultBean;
import com.dravenix.jssdk.jsobj.JSAppVersionObj;
import com.dravenix.jssdk.jsobj.JSChooseImageObj;
import com.dravenix.jssdk.jsobj.JSCloseWindowObj;
import com.dravenix.jssdk.jsobj.JSConfigObj;
import com.dravenix.jssdk.jsobj.JSCookieObj;
import com.dravenix.jssdk.jsobj.JSDialNumberObj;
import com.dravenix.jssdk.jsobj.JSGoBackObj;
import com.dravenix.jssdk.jsobj.JSGoBackToRootObj;
import com.dravenix.jssdk.jsobj.JSH5PayObj;
import com.dravenix.jssdk.jsobj.JSJumpTabbarObj;
import com.dravenix.jssdk.jsobj.JSLoginNotifyObj;
import com.dravenix.jssdk.jsobj.JSNewsInfoObj;
import com.dravenix.jssdk.jsobj.JSOpenNewWebviewObj;
import com.dravenix.jssdk.jsobj.JSOpenQRObj;
import com.dravenix.jssdk.jsobj.JSShareObj;
import com.dravenix.jssdk.jsobj.JSShowTabbarObj;
import com.dravenix.jssdk.jsobj.JSSupportTypeListener;
import com.dravenix.jssdk.jsobj.JSSupportTypeObj;
import com.dravenix.jssdk.jsobj.JSVersionObj;
import com.dravenix.jssdk.listener.JSCheckVerListener;
import com.dravenix.jssdk.listener.JSChooiceImageListener;
import com.dravenix.jssdk.listener.JSCloseWindowListener;
import com.dravenix.jssdk.listener.JSCookieListener;
import com.dravenix.jssdk.listener.JSGoBackListener;
import com.dravenix.jssdk.listener.JSGoBackToRootListener;
import com.dravenix.jssdk.listener.JSH5PayListener;
import com.dravenix.jssdk.listener.JSJumpTabbarListener;
import com.dravenix.jssdk.listener.JSLoginNotifyListener;
import com.dravenix.jssdk.listener.JSNewsInfoListener;
import com.dravenix.jssdk.listener.JSOpenNewWebviewListener;
import com.dravenix.jssdk.listener.JSOpenQRListener;
import com.dravenix.jssdk.listener.JSShareListener;
import com.dravenix.jssdk.listener.JSShowTabbarListener;

/**
 * sdk委托执行者
 */
public class SDKWarp {
    /**
     * Returned as the data of getJSSDKVersion.
     */
    private static final String JS_SDK_VER = "v1.0.0";
    private Activity context;
    private WebView webView;
    /**
     * Holds the debug flag that config writes and isDebug reads.
     */
    private JSConfigObj debugObj;

    private JSOpenQRObj qrObj;
    private JSVersionObj versionObj;
    private JSChooseImageObj imageChooiceObj;
    private JSShowTabbarObj showTabbarObj;
    private JSCloseWindowObj closeWindowObj;
    private JSShareObj shareObj;
    private JSOpenNewWebviewObj openNewWebviewObj;
    private JSNewsInfoObj newsInfoObj;
    private JSJumpTabbarObj jumpTabbarObj;
    private JSAppVersionObj appVersionObj;
    private JSCookieObj cookieObj;
    private JSLoginNotifyObj loginNotifyObj;
    private JSGoBackObj goBackObj;
    private JSGoBackToRootObj goBackToRootObj;
    private JSDialNumberObj dialNumberObj;
    private JSH5PayObj h5PayObj;
    private JSSupportTypeObj supportTypeObj;


    /**
     * Every listener setter follows this pattern: it forwards to one helper and does nothing if
     * that helper is null. Because the constructor fills every helper, the forward always happens
     * in practice.
     */
    @JavascriptInterface
    public void setPayTypeListener(JSSupportTypeListener pPayTypeListener) {
        if (this.supportTypeObj != null)
            this.supportTypeObj.setListener(pPayTypeListener);
    }

    @JavascriptInterface
    public void setH5PayListener(JSH5PayListener pH5PayListener) {
        if (this.h5PayObj != null)
            this.h5PayObj.setListener(pH5PayListener);
    }

    @JavascriptInterface
    public void setGoBackToRootListener(JSGoBackToRootListener pListener) {
        if (this.goBackToRootObj != null)
            this.goBackToRootObj.setListener(pListener);
    }

    @JavascriptInterface
    public void setGobackListener(JSGoBackListener pListener) {
        if (this.goBackObj != null)
            this.goBackObj.setGoBackListener(pListener);
    }

    @JavascriptInterface
    public void setCookieListener(JSCookieListener pCookieListener) {
        if (this.cookieObj != null)
            this.cookieObj.setCookieListener(pCookieListener);
    }

    @JavascriptInterface
    public void setLoginNotifyListener(JSLoginNotifyListener pLoginNotifyListener) {
        if (this.loginNotifyObj != null)
            this.loginNotifyObj.setLoginNotifyListener(pLoginNotifyListener);
    }

    @JavascriptInterface
    public void setQRListener(JSOpenQRListener pQRListener) {
        if (this.qrObj != null)
            this.qrObj.setQRListener(pQRListener);
    }

    @JavascriptInterface
    public void setChooiceImageListener(JSChooiceImageListener pChooiceImageListener) {
        if (this.imageChooiceObj != null)
            this.imageChooiceObj.setChooiceImageListener(pChooiceImageListener);
    }

    @JavascriptInterface
    public void setCloseWindowListener(JSCloseWindowListener pCloseWindowListener) {
        if (this.closeWindowObj != null)
            this.closeWindowObj.setCloseWindowListener(pCloseWindowListener);
    }

    @JavascriptInterface
    public void setNewsInfoListener(JSNewsInfoListener pNewsInfoListener) {
        if (this.newsInfoObj != null)
            this.newsInfoObj.setNewsInfoListener(pNewsInfoListener);
    }

    @JavascriptInterface
    public void setCheckVersionListener(JSCheckVerListener pCheckVerListener) {
        if (this.versionObj != null)
            this.versionObj.setCheckVerListener(pCheckVerListener);
    }

    @JavascriptInterface
    public void setJumpTabbarListener(JSJumpTabbarListener pJumpTabbarListener) {
        if (this.jumpTabbarObj != null)
            this.jumpTabbarObj.setJumpTabbarListener(pJumpTabbarListener);
    }

    @JavascriptInterface
    public void setOpenNewWebviewListener(JSOpenNewWebviewListener pOpenNewWebviewListener) {
        if (this.openNewWebviewObj != null)
            this.openNewWebviewObj.setOpenNewWebviewListener(pOpenNewWebviewListener);
    }

    @JavascriptInterface
    public void setShareListener(JSShareListener pShareListener) {
        if (this.shareObj != null)
            this.shareObj.setShareListener(pShareListener);
    }

    @JavascriptInterface
    public void setShowTabberListener(JSShowTabbarListener pShowTabbarListener) {
        if (showTabbarObj != null)
            showTabbarObj.setShowTabbarListener(pShowTabbarListener);
    }

    /**
     * No exception is caught here, so a parse failure propagates to the calling bridge method. The
     * caller checks for a null result and casts it to the requested class.
     */
    @JavascriptInterface
    public static Object handleJson(String pJsonStr, Class<?> pBeanCls) {
        return JSON.parseObject(pJsonStr, pBeanCls);
    }

    /**
     * The fields are assigned before initJSObjs because several helpers are built with the
     * Activity.
     */
    public SDKWarp(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
        this.initJSObjs(this.context);
    }

    @JavascriptInterface
    public boolean isDebug() {
        // Reports false when no debug helper exists or when config has not set the flag.
        return this.debugObj != null ? this.debugObj.isDebug() : false;
    }

    /**
     * Builds one helper per feature, each owned by this instance for its whole life. The version,
     * image chooser, app version, dial and H5 pay helpers receive the Activity, and the rest take
     * no arguments.
     */
    @JavascriptInterface
    private void initJSObjs(Activity context) {
        this.versionObj = new JSVersionObj(context);
        this.imageChooiceObj = new JSChooseImageObj(context);
        this.debugObj = new JSConfigObj();
        this.qrObj = new JSOpenQRObj();
        this.showTabbarObj = new JSShowTabbarObj();
        this.closeWindowObj = new JSCloseWindowObj();
        this.shareObj = new JSShareObj();
        this.openNewWebviewObj = new JSOpenNewWebviewObj();
        this.newsInfoObj = new JSNewsInfoObj();
        this.jumpTabbarObj = new JSJumpTabbarObj();
        this.appVersionObj = new JSAppVersionObj(context);
        this.cookieObj = new JSCookieObj();
        this.loginNotifyObj = new JSLoginNotifyObj();
        this.goBackObj = new JSGoBackObj();
        this.goBackToRootObj = new JSGoBackToRootObj();
        this.dialNumberObj = new JSDialNumberObj(context);
        this.h5PayObj = new JSH5PayObj(context);
        this.supportTypeObj = new JSSupportTypeObj();
    }

    //获取sdk版本
    @JavascriptInterface
    public String getJSSDKVersion(String args) {
        // The argument is ignored. The result is the serialized BaseModelBean with success true,
        // an empty error message and a VersionResultBean holding "v1.0.0" as its data.
        String ver = JS_SDK_VER;
        BaseModelBean model = new BaseModelBean();
        VersionResultBean versionBean = new VersionResultBean();
        versionBean.setVersion(ver);
        model.setErrMsg("");
        model.setSuccess(true);
        model.setData(versionBean);
        return JSON.toJSONString(model);
    }

    @JavascriptInterface
    public String getAppVersion(String args) {
        // Falls back to an empty JSON object so the page always receives parseable text. The
        // argument is unused.
        return this.appVersionObj != null ? this.appVersionObj.getAppVersion() : "{}";
    }

    @JavascriptInterface
    public void config(boolean isDebug) {
        if (this.debugObj != null)
            this.debugObj.config(isDebug);
    }

    @JavascriptInterface
    public void updateVersion(String args) {
        // The argument is unused, and the version check is started by the helper with no
        // parameters.
        if (this.versionObj != null)
            this.versionObj.checkVer();
    }

    @JavascriptInterface
    public void openQR(String args) {
        if (this.qrObj != null)
            this.qrObj.openQRScan();
    }

    @JavascriptInterface
    public void showTabBar(String pJsonStr) {
        // A null string or a null parse result skips the call silently, so the page receives no
        // signal that nothing happened. The other JSON handlers below use the same guard.
        if (this.showTabbarObj != null && pJsonStr != null) {
            Object obj = handleJson(pJsonStr, ShowTabbarArgBean.class);
            if (obj != null) {
                ShowTabbarArgBean bean = (ShowTabbarArgBean) obj;
                this.showTabbarObj.showTabbar(bean);
            }
        }
    }

    @JavascriptInterface
    public void loginNotify(String pJsonStr) {
        if (this.loginNotifyObj != null && pJsonStr != null) {
            Object obj = handleJson(pJsonStr, LoginNotifyBean.class);
            if (obj != null) {
                LoginNotifyBean bean = (LoginNotifyBean) obj;
                this.loginNotifyObj.loginNotify(bean);
            }
        }
    }

    @JavascriptInterface
    public void chooseImage(String pChooiceImgJsonStr) {
        if (this.imageChooiceObj != null && pChooiceImgJsonStr != null) {
            // The raw JSON is stored on the helper before parsing, so it is kept even when parsing
            // yields null and no selection starts.
            this.imageChooiceObj.setChooiceImageJson(pChooiceImgJsonStr);
            Object obj = handleJson(pChooiceImgJsonStr, ChooseImageArgBean.class);
            if (obj != null) {
                ChooseImageArgBean bean = (ChooseImageArgBean) obj;
                this.imageChooiceObj.chooseImage(bean);
            }
        }
    }

    //图片选择回调
    @JavascriptInterface
    public void chooseImageComplate(ChooseImageResultBean resultBean) {
        // The completion path for image choice: the helper turns the result bean into a string and
        // holds the page callback name. The result stays null when the helper is missing, and in
        // that case nothing is sent.
        String result = null;
        if (this.imageChooiceObj != null) {
            result = this.imageChooiceObj.chooiceImageComplage(resultBean);
        }
        //预防回调中没有回调的名称,或返回结果
        if (result != null && this.imageChooiceObj.getCallbackName() != null) {
            // Builds the call text from the trimmed callback name. For example, a callback name "
            // onImages " with result R becomes "javascript:onImages(R)".
            final String callJS = "javascript:" + this.imageChooiceObj.getCallbackName().trim() + "(" + result + ")";
            // Bridge methods are called off the UI thread, so loadUrl is posted through the
            // Activity to run on the UI thread.
            this.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKWarp.this.webView.loadUrl(callJS);
                }
            });
        }
    }

    @JavascriptInterface
    public String dialNumber(String pJsonStr) {
        if (this.dialNumberObj != null && pJsonStr != null) {
            Object obj = handleJson(pJsonStr, DialBean.class);
            if (obj != null) {
                DialBean bean = (DialBean) obj;
                this.dialNumberObj.dialNumber(bean);
            }
        }
        return "{}";
    }

    @JavascriptInterface
    public void closeWindow(String pJsonStr) {
        if (this.closeWindowObj != null && pJsonStr != null) {
            Object obj = handleJson(pJsonStr, CloseWindowBean.class);
            if (obj != null) {
                CloseWindowBean bean = (CloseWindowBean) obj;
                this.closeWindowObj.closeWindow(bean);
            }
        }
    }

    @JavascriptInterface
    public void goBack(String pJsonStr) {
        // Unlike the other JSON handlers, this one does not test the string for null, so a null
        // string goes straight to the parser.
        if (this.goBackObj != null) {
            Object obj = handleJson(pJsonStr, GoBackBean.class);
            if (obj != null) {
                GoBackBean bean = (GoBackBean) obj;
                this.goBackObj.goBack(bean);
            }
        }
    }

    @JavascriptInterface
    public void goBackToRoot(String pGoBackToRootJson) {
        // The JSON argument is ignored, and the helper returns to the root with no parameters.
        if (this.goBackToRootObj != null)
            this.goBackToRootObj.goBackToRoot();
    }

    @JavascriptInterface
    public void setCookie(String pJsonStr) {
        if (this.cookieObj != null && pJsonStr != null) {
            Object obj = handleJson(pJsonStr, CookieBean.class);
            if (obj != null) {
                CookieBean cookieBean = (CookieBean) obj;
                this.cookieObj.setCookie(cookieBean);
            }
        }
    }

    @JavascriptInterface
    public void webviewIsLoaded() {
        // Only the webView is checked here, while the context is used as is. The script calls
        // window.mtimeJSSDKReady only if the page defines it, so it does nothing on pages without
        // that function.
        if (this.webView != null)
            this.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKWarp.this.webView.loadUrl("javascript:window.mtimeJSSDKReady && window.mtimeJSSDKReady();");
                }
            });
    }

    @JavascriptInterface
    public void share(String pJsonStr) {
        if (this.shareObj != null && pJsonStr != null) {
            Object obj = handleJson(pJsonStr, ShareArgBean.class);
            if (obj != null) {
                ShareArgBean shareBean = (ShareArgBean) obj;
                this.shareObj.shareTo(shareBean);
            }
        }
    }

    @JavascriptInterface
    public void openNewWebView(String pJsonStr) {
        if (this.openNewWebviewObj != null && pJsonStr != null) {
            Object obj = handleJson(pJsonStr, OpenNewWebviewBean.class);
            if (obj != null) {
                OpenNewWebviewBean webviewBean = (OpenNewWebviewBean) obj;
                this.openNewWebviewObj.openNewWebView(webviewBean);
            }
        }
    }

    @JavascriptInterface
    public void newsInfo(String pJsonStr) {
        if (this.newsInfoObj != null && pJsonStr != null) {
            Object obj = handleJson(pJsonStr, NewsInfoBean.class);
            if (obj != null) {
                NewsInfoBean newsInfoBean = (NewsInfoBean) obj;
                this.newsInfoObj.newsInfo(newsInfoBean);
            }
        }
    }

    @JavascriptInterface
    public void h5Pay(String pH5PayJson) {
        if (this.h5PayObj != null && pH5PayJson != null) {
            Object obj = handleJson(pH5PayJson, H5PayBean.class);
            if (obj != null) {
                H5PayBean mH5PayBean = (H5PayBean) obj;
                this.h5PayObj.h5Pay(mH5PayBean);
            }
        }
    }

    /**
     * Mirrors chooseImageComplate for payment, but also requires a non-null bean before asking the
     * helper for a result string.
     */
    @JavascriptInterface
    public void payComplete(PayCompleteBean pComplateBean) {
        String result = null;
        if (pComplateBean != null && this.h5PayObj != null) {
            result = this.h5PayObj.payComplate(pComplateBean);
        }
        // Both the result and the helper's callback name must be present, otherwise the page is
        // not called back.
        if (result != null && this.h5PayObj.getCallbackName() != null) {
            // For example, a callback name "payDone" with result R becomes
            // "javascript:payDone(R)", run on the UI thread like the image callback.
            final String callJS = "javascript:" + this.h5PayObj.getCallbackName().trim() + "(" + result + ")";
            this.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKWarp.this.webView.loadUrl(callJS);
                }
            });
        }
    }

    @JavascriptInterface
    public void jumpTabBar(String pJumpTabbarJson) {
        if (this.jumpTabbarObj != null && pJumpTabbarJson != null) {
            Object obj = handleJson(pJumpTabbarJson, JumpTabbarBean.class);
            if (obj != null) {
                JumpTabbarBean jumpTabbarBean = (JumpTabbarBean) obj;
                this.jumpTabbarObj.jumpTabbar(jumpTabbarBean);
            }
        }
    }

    @JavascriptInterface
    public String supportPayType(String pPayTypeJson) {
        // Returns the helper's answer string directly to the page. It falls back to "{}" when the
        // string is null or parsing yields null, so the page always gets a JSON text.
        if (this.supportTypeObj != null && pPayTypeJson != null) {
            Object obj = handleJson(pPayTypeJson, PayTypeBean.class);
            if (obj != null) {
                PayTypeBean mPayTypeBean = (PayTypeBean) obj;
                return this.supportTypeObj.supportPayType(mPayTypeBean);
            }
        }
        return "{}";
    }
}
