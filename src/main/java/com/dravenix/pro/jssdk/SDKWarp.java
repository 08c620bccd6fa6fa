/*
 * Bridges calls from a WebView page's JavaScript to native handler objects and pushes some results
 * back into the page. The constructor builds one handler ("Obj") per feature, and the host code
 * then attaches listeners through the set...Listener methods. Each @JavascriptInterface method
 * parses its JSON argument with Gson into a bean of the matching type and forwards that bean to
 * its handler. Methods that return a String hand JSON straight back to the caller. The two
 * completion methods instead evaluate a "javascript:" URL on the UI thread that calls the callback
 * name the handler holds.
 */
package com.dravenix.pro.jssdk;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.dravenix.pro.jssdk.beans.BaseModelBean;
import com.dravenix.pro.jssdk.beans.BoxOfficeTrendsBean;
import com.dravenix.pro.jssdk.beans.ChooseImageArgBean;
import com.dravenix.pro.jssdk.beans.ChooseImageResultBean;
import com.dravenix.pro.jssdk.beans.CloseWindowBean;
import com.dravenix.pro.jssdk.beans.CookieBean;
import com.dravenix.pro.jssdk.beans.DialBean;
import com.dravenix.pro.jssdk.beans.ExitLoginBean;
import com.dravenix.pro.jssdk.beans.GoBackBean;
import com.dravenix.pro.jssdk.beans.GoMyCommentListBean;
import com.dravenix.pro.jssdk.beans.H5PayBean;
import com.dravenix.pro.jssdk.beans.JumpTabbarBean;
import com.dravenix.pro.jssdk.beans.LiveBean;
import com.dravenix.pro.jssdk.beans.LoginNotifyBean;
import com.dravenix.pro.jssdk.beans.MovieDetailBean;
import com.dravenix.pro.jssdk.beans.NewsInfoBean;
import com.dravenix.pro.jssdk.beans.OpenNewWebviewBean;
import com.dravenix.pro.jssdk.beans.OpenSideBarBean;
import com.dravenix.pro.jssdk.beans.PayCompleteBean;
import com.dravenix.pro.jssdk.beans.PayTypeBean;
import com.dravenix.pro.jssdk.beans.SaveQRImageBean;
import com.dravenix.pro.jssdk.beans.SearchPersonAndCompanyBean;
import com.dravenix.pro.jssdk.beans.ShareArgBean;
import com.dravenix.pro.jssdk.beans.ShowNavbarArgBean;
import com.dravenix.pro.jssdk.beans.ShowOrderListBean;
import com.dravenix.pro.jssdk.beans.ShowTabbarArgBean;
import com.dravenix.pro.jssdk.beans.StartUpBean;
import com.dravenix.pro.jssdk.beans.VersionResultBean;
import com.dravenix.pro.jssdk.beans.WebViewHightAndWidthBean;
import com.dravenix.pro.jssdk.jsobj.JSAppVersionObj;
import com.dravenix.pro.jssdk.jsobj.JSBoxOfficeTrendsObj;
import com.dravenix.pro.jssdk.jsobj.JSChooseImageObj;
import com.dravenix.pro.jssdk.jsobj.JSCloseWindowObj;
import com.dravenix.pro.jssdk.jsobj.JSConfigObj;
import com.dravenix.pro.jssdk.jsobj.JSCookieObj;
import com.dravenix.pro.jssdk.jsobj.JSDialNumberObj;
import com.dravenix.pro.jssdk.jsobj.JSExitLoginObj;
import com.dravenix.pro.jssdk.jsobj.JSGoBackObj;
import com.dravenix.pro.jssdk.jsobj.JSGoBackToRootObj;
import com.dravenix.pro.jssdk.jsobj.JSH5PayObj;
import com.dravenix.pro.jssdk.jsobj.JSJumpTabbarObj;
import com.dravenix.pro.jssdk.jsobj.JSJumperObj;
import com.dravenix.pro.jssdk.jsobj.JSLiveObj;
import com.dravenix.pro.jssdk.jsobj.JSLoginNotifyObj;
import com.dravenix.pro.jssdk.jsobj.JSMovieDetailObj;
import com.dravenix.pro.jssdk.jsobj.JSMyCommentListObj;
import com.dravenix.pro.jssdk.jsobj.JSNewsInfoObj;
import com.dravenix.pro.jssdk.jsobj.JSOpenNewWebviewObj;
import com.dravenix.pro.jssdk.jsobj.JSOpenQRObj;
import com.dravenix.pro.jssdk.jsobj.JSOpenSideBarObj;
import com.dravenix.pro.jssdk.jsobj.JSSaveQRImageObj;
import com.dravenix.pro.jssdk.jsobj.JSSearchPersonAndCompanyObj;
import com.dravenix.pro.jssdk.jsobj.JSShareObj;
import com.dravenix.pro.jssdk.jsobj.JSShowNavbarObj;
import com.dravenix.pro.jssdk.jsobj.JSShowOrderListObj;
import com.dravenix.pro.jssdk.jsobj.JSShowTabbarObj;
import com.dravenix.pro.jssdk.jsobj.JSStartUpObj;
import com.dravenix.pro.jssdk.jsobj.JSSupportTypeListener;
import com.dravenix.pro.jssdk.jsobj.JSSupportTypeObj;
import com.dravenix.pro.jssdk.jsobj.JSVersionObj;
import com.dravenix.pro.jssdk.jsobj.JSWebViewHightAndWidthObj;
import com.dravenix.pro.jssdk.jsobj.JumpOrderBean;
import com.dravenix.pro.jssdk.listener.JSBoxOfficeTrendsListener;
import com.dravenix.pro.jssdk.listener.JSCheckVerListener;
import com.dravenix.pro.jssdk.listener.JSChooiceImageListener;
import com.dravenix.pro.jssdk.listener.JSCloseWindowListener;
import com.dravenix.pro.jssdk.listener.JSCookieListener;
import com.dravenix.pro.jssdk.listener.JSExitLoginListener;
import com.dravenix.pro.jssdk.listener.JSGetStartUpListener;
import com.dravenix.pro.jssdk.listener.JSGoBackListener;
import com.dravenix.pro.jssdk.listener.JSGoBackToRootListener;
import com.dravenix.pro.jssdk.listener.JSGoToMyCommentListListener;
import com.dravenix.pro.jssdk.listener.JSH5PayListener;
import com.dravenix.pro.jssdk.listener.JSJumpTabbarListener;
import com.dravenix.pro.jssdk.listener.JSJumperListener;
import com.dravenix.pro.jssdk.listener.JSLiveListener;
import com.dravenix.pro.jssdk.listener.JSLoginNotifyListener;
import com.dravenix.pro.jssdk.listener.JSMovieDetailListener;
import com.dravenix.pro.jssdk.listener.JSNewsInfoListener;
import com.dravenix.pro.jssdk.listener.JSOpenNewWebviewListener;
import com.dravenix.pro.jssdk.listener.JSOpenQRListener;
import com.dravenix.pro.jssdk.listener.JSOpenSideBarListener;
import com.dravenix.pro.jssdk.listener.JSSaveQrListener;
import com.dravenix.pro.jssdk.listener.JSSearchPersonAndCompanyListener;
import com.dravenix.pro.jssdk.listener.JSSetStartUpListener;
import com.dravenix.pro.jssdk.listener.JSShareListener;
import com.dravenix.pro.jssdk.listener.JSShowNavbarListener;
import com.dravenix.pro.jssdk.listener.JSShowOrderListListener;
import com.dravenix.pro.jssdk.listener.JSShowTabbarListener;
import com.dravenix.pro.jssdk.listener.JSWebViewHightAndWidthListener;
import com.pridevik.managers.LogManager;

public class SDKWarp {
    /**
     * Reported by getJSSDKVersion as the bridge protocol version; it is separate from the app
     * version that getAppVersion reads through appVersionObj.
     */
    private static final String JS_SDK_VER = "v1.0.0";

    /**
     * Supplies runOnUiThread for the loadUrl calls, and is the Activity given to the handlers that
     * are built with one.
     */
    private Activity context;
    /**
     * Target of every loadUrl that calls back into the page.
     */
    private WebView webView;
    /**
     * Every handler field below is assigned exactly once in initJSObjs during construction, and
     * nothing shown resets one to null, so the null guards throughout this class pass after the
     * constructor returns.
     */
    private JSVersionObj versionObj;
    private JSChooseImageObj imageChooiceObj;
    private JSConfigObj debugObj;
    private JSOpenQRObj qrObj;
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
    private JSShowNavbarObj showNavbarObj;
    private JSBoxOfficeTrendsObj boxOfficeTrendsObj;
    private JSOpenSideBarObj openSideBarObj;
    private JSWebViewHightAndWidthObj webViewHightAndWidthObj;
    private JSSearchPersonAndCompanyObj searchPersonAndCompanyObj;
    private JSShowOrderListObj showOrderListObj;
    private JSMovieDetailObj movieDetailObj;
    private JSLiveObj liveObj;
    private JSJumperObj jumperObj;
    private JSSaveQRImageObj saveQRImageObj;
    private JSExitLoginObj exitLoginObj;
    private JSStartUpObj startUpObj;

    private JSMyCommentListObj myCommentListObj;

    //** set all listener */
    public void setGetStartUpListener(JSGetStartUpListener listener) {
        // Listener setters only forward to the handler; each listener is stored on that handler,
        // so attaching one before or after the page loads reaches the same object.
        if (startUpObj != null) {
            startUpObj.setGetStartUpListener(listener);
        }
    }

    /**
     * The start-up handler takes two listeners: this one through setListener, and the one passed
     * to setGetStartUpListener through a separate setter, so each must be attached on its own.
     */
    public void setStartUpListener(JSSetStartUpListener listener) {
        if (startUpObj != null) {
            startUpObj.setListener(listener);
        }
    }

    public void setExitLoginListener(JSExitLoginListener listener) {
        if (exitLoginObj != null) {
            exitLoginObj.setListener(listener);
        }
    }

    public void setSaveQRImageListener(JSSaveQrListener listener) {
        if (saveQRImageObj != null) {
            saveQRImageObj.setListener(listener);
        }
    }

    public void setJumpListener(JSJumperListener listener) {
        if (jumperObj != null) {
            jumperObj.setListener(listener);
        }
    }

    public void setLiveListener(JSLiveListener listener) {
        if (liveObj != null) {
            liveObj.setListener(listener);
        }
    }

    public void setShowNavbarListener(JSShowNavbarListener listener) {
        if (showNavbarObj != null) {
            showNavbarObj.setListener(listener);
        }
    }

    public void setPayTypeListener(JSSupportTypeListener listener) {
        if (supportTypeObj != null) {
            supportTypeObj.setListener(listener);
        }
    }

    public void setH5PayListener(JSH5PayListener listener) {
        if (h5PayObj != null) {
            h5PayObj.setListener(listener);
        }
    }

    public void setGoBackToRootListener(JSGoBackToRootListener listener) {
        if (goBackToRootObj != null) {
            goBackToRootObj.setListener(listener);
        }
    }

    public void setGobackListener(JSGoBackListener listener) {
        if (goBackObj != null) {
            goBackObj.setGoBackListener(listener);
        }
    }

    public void setCookieListener(JSCookieListener listener) {
        if (cookieObj != null) {
            cookieObj.setCookieListener(listener);
        }
    }

    public void setLoginNotifyListener(JSLoginNotifyListener listener) {
        if (loginNotifyObj != null) {
            loginNotifyObj.setLoginNotifyListener(listener);
        }
    }

    public void setBoxOfficeTrendsListener(JSBoxOfficeTrendsListener listener) {
        if (boxOfficeTrendsObj != null) {
            boxOfficeTrendsObj.setListener(listener);
        }
    }

    public void setMyCommentListener(JSGoToMyCommentListListener listener){
        if (myCommentListObj != null){
            myCommentListObj.setListener(listener);
        }
    }
    public void setOpenSideBarListener(JSOpenSideBarListener listener) {
        if (openSideBarObj != null) {
            openSideBarObj.setListener(listener);
        }
    }
    public void setWebViewHightAndWidthListener(JSWebViewHightAndWidthListener listener) {
        if (webViewHightAndWidthObj != null) {
            webViewHightAndWidthObj.setListener(listener);
        }
    }
    public void setSearchPersonAndCompanyListener(JSSearchPersonAndCompanyListener listener) {
        if (searchPersonAndCompanyObj != null) {
            searchPersonAndCompanyObj.setListener(listener);
        }
    }

    public void setQRListener(JSOpenQRListener listener) {
        if (qrObj != null) {
            qrObj.setQRListener(listener);
        }
    }

    public void setChooiceImageListener(JSChooiceImageListener listener) {
        if (imageChooiceObj != null) {
            imageChooiceObj.setChooiceImageListener(listener);
        }
    }

    public void setCloseWindowListener(JSCloseWindowListener listener) {
        if (closeWindowObj != null) {
            closeWindowObj.setCloseWindowListener(listener);
        }
    }

    public void setNewsInfoListener(JSNewsInfoListener listener) {
        if (newsInfoObj != null) {
            newsInfoObj.setNewsInfoListener(listener);
        }
    }


    public void setCheckVersionListener(JSCheckVerListener listener) {
        if (versionObj != null) {
            versionObj.setCheckVerListener(listener);
        }
    }

    public void setJumpTabbarListener(JSJumpTabbarListener listener) {
        if (jumpTabbarObj != null) {
            jumpTabbarObj.setJumpTabbarListener(listener);
        }
    }

    @JavascriptInterface
    public void setShowOrderListListener(JSShowOrderListListener listener){
        if (showOrderListObj!=null){
            showOrderListObj.setShowOrderListListener(listener);
        }
    }
    public void setMovieDetailListener(JSMovieDetailListener listener){
        if (movieDetailObj!=null){
            movieDetailObj.setListener(listener);
        }
    }


    public void setOpenNewWebviewListener(JSOpenNewWebviewListener listener) {
        if (openNewWebviewObj != null) {
            openNewWebviewObj.setOpenNewWebviewListener(listener);
        }
    }

    public void setShareListener(JSShareListener listener) {
        if (shareObj != null) {
            shareObj.setShareListener(listener);
        }
    }


    public void setShowTabberListener(JSShowTabbarListener listener) {
        if (showTabbarObj != null) {
            showTabbarObj.setShowTabbarListener(listener);
        }
    }

    /**
     * Builds a fresh Gson per call and deserializes into cls. Callers cast the result back to the
     * same class they passed, so the cast always matches. Gson returns null for null input, which
     * callers treat as "do nothing". Text Gson cannot parse raises its JsonSyntaxException, and no
     * method here catches it.
     */
    public static Object handleJson(String jsonStr, Class<?> cls) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, cls);
    }

    /**
     * Keeps the Activity and WebView and creates all handlers up front, so later bridge calls and
     * listener setters find them in place.
     */
    public SDKWarp(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
        initJSObjs(context);
    }

    /**
     * Falls back to false when no config handler exists; otherwise reports whatever
     * config(boolean) last set on it.
     */
    public boolean isDebug() {
        return debugObj != null ? debugObj.isDebug() : false;
    }

    /**
     * Only the version, image-choice, app-version, dial and H5-pay handlers receive the Activity;
     * the rest are built without arguments.
     */
    private void initJSObjs(Activity context) {
        versionObj = new JSVersionObj(context);
        imageChooiceObj = new JSChooseImageObj(context);
        debugObj = new JSConfigObj();
        qrObj = new JSOpenQRObj();
        showTabbarObj = new JSShowTabbarObj();
        closeWindowObj = new JSCloseWindowObj();
        shareObj = new JSShareObj();
        openNewWebviewObj = new JSOpenNewWebviewObj();
        newsInfoObj = new JSNewsInfoObj();
        jumpTabbarObj = new JSJumpTabbarObj();
        appVersionObj = new JSAppVersionObj(context);
        cookieObj = new JSCookieObj();
        loginNotifyObj = new JSLoginNotifyObj();
        goBackObj = new JSGoBackObj();
        goBackToRootObj = new JSGoBackToRootObj();
        dialNumberObj = new JSDialNumberObj(context);
        h5PayObj = new JSH5PayObj(context);
        supportTypeObj = new JSSupportTypeObj();
        showNavbarObj = new JSShowNavbarObj();
        boxOfficeTrendsObj = new JSBoxOfficeTrendsObj();
        openSideBarObj = new JSOpenSideBarObj();
        webViewHightAndWidthObj = new JSWebViewHightAndWidthObj();
        searchPersonAndCompanyObj = new JSSearchPersonAndCompanyObj();
        showOrderListObj=new JSShowOrderListObj();
        movieDetailObj = new JSMovieDetailObj();
        liveObj = new JSLiveObj();
        jumperObj = new JSJumperObj();
        saveQRImageObj = new JSSaveQRImageObj();
        exitLoginObj = new JSExitLoginObj();
        startUpObj = new JSStartUpObj();
        myCommentListObj=new JSMyCommentListObj();
    }


    /**
     * 客户端JS版本
     *
     * @param json 任意格式的json
     */
    @JavascriptInterface
    public String getJSSDKVersion(String json) {
        // Ignores its argument and always answers success with the fixed JS_SDK_VER. The answer is
        // a serialized BaseModelBean whose errMsg is set to "", whose success flag is true and
        // whose data is a VersionResultBean.
        BaseModelBean bean = new BaseModelBean();
        Gson gson = new Gson();
        VersionResultBean versionBean = new VersionResultBean();
        versionBean.setVersion(JS_SDK_VER);
        bean.setErrMsg("");
        bean.setSuccess(true);
        bean.setData(versionBean);
        return gson.toJson(bean);
    }

    /**
     * 获取app version
     *
     * @param json 任意格式的json
     */
    @JavascriptInterface
    public String getAppVersion(String json) {
        // Returns the handler's JSON string as is; the "{}" branch is reached only if
        // appVersionObj were null.
        if (appVersionObj != null) {
            return appVersionObj.getAppVersion();
        }
        return "{}";
    }

    /**
     * 配置
     *
     * @param isDebug 打开调试的接口
     */
    @JavascriptInterface
    public void config(boolean isDebug) {
        // Takes a JavaScript boolean directly instead of JSON and stores it on the config handler,
        // which isDebug reads later.
        if (debugObj != null) {
            debugObj.config(isDebug);
        }
    }

    @JavascriptInterface
    public void showNavBar(String json) {
        // Standard bridge pattern, also used by most methods below: skip on a null argument, parse
        // into the feature's bean, and forward only a non-null parse result to the handler.
        if (showNavbarObj != null && json != null) {
            Object obj = handleJson(json, ShowNavbarArgBean.class);
            if (obj!=null){
                ShowNavbarArgBean bean = (ShowNavbarArgBean) obj;
                showNavbarObj.showNavbar(bean);
            }
        }
    }

    /**
     * 检查版本
     *
     * @param json 任意格式的json
     */
    @JavascriptInterface
    public void updateVersion(String json) {
        // The JSON argument is unused; the check runs entirely inside versionObj.
        if (versionObj != null) {
            versionObj.checkVer();
        }
    }


    /**
     * 打开扫码接口
     *
     * @param json 任意格式的json
     */
    @JavascriptInterface
    public void openQR(String json) {
        // The JSON argument is unused; the scan is started by qrObj alone.
        if (qrObj != null) {
            qrObj.openQRScan();
        }
    }

    /**
     * Show tab bar.
     *
     * @param json the json
     */
    @JavascriptInterface
    public void showTabBar(String json) {
        // Parses into ShowTabbarArgBean and passes the whole bean to the tab-bar handler.
        if (showTabbarObj != null && json != null) {
            Object obj = handleJson(json, ShowTabbarArgBean.class);
            if (obj!=null){
                ShowTabbarArgBean bean = (ShowTabbarArgBean) obj;
                showTabbarObj.showTabbar(bean);
            }
        }
    }



    @JavascriptInterface
    public void loginNotify(String json) {
        // Forwards the parsed LoginNotifyBean to loginNotifyObj, whose listener is attached
        // through setLoginNotifyListener.
        if (loginNotifyObj != null && json != null) {
            Object obj =handleJson(json, LoginNotifyBean.class);
            if (obj!=null){
                LoginNotifyBean bean = (LoginNotifyBean) obj;
                loginNotifyObj.loginNotify(bean);
            }
        }
    }

    /**
     * 选图片
     *
     * @param json the json
     */
    @JavascriptInterface
    public void chooseImage(String json) {
        if (imageChooiceObj != null && json != null) {
            // The raw JSON is stored on the handler before parsing, so it holds the original text
            // even when the parse yields null and chooseImage is not called.
            imageChooiceObj.setChooiceImageJson(json);
            Object obj = handleJson(json, ChooseImageArgBean.class);
            if (obj!=null){
                ChooseImageArgBean bean = (ChooseImageArgBean) obj;
                imageChooiceObj.chooseImage(bean);
            }
        }
    }

    /**
     * 客户端在选择图片成功回调方法
     *
     * @param bean 返回结果数据结构
     */
    @JavascriptInterface
    public void chooseImageComplate(ChooseImageResultBean bean) {
        // Result path of chooseImage: the handler turns the result bean into JSON, and that JSON
        // is delivered to the page's callback.
        String json = null;
        if (imageChooiceObj != null) {
            json = imageChooiceObj.chooiceImageComplage(bean);
        }

        // json is non-null only when imageChooiceObj was non-null above, so the getCallbackName
        // call here cannot reach a null handler.
        if (json != null && imageChooiceObj.getCallbackName() != null) {
            // The callback name is trimmed and the JSON is inlined as the argument, e.g. name "
            // onPicked " with json {"ok":true} gives javascript:onPicked({"ok":true}).
            final String call = "javascript:" + imageChooiceObj.getCallbackName().trim() + "(" + json + ")";
            // Bridge methods are invoked off the UI thread, while WebView methods must run on it,
            // so loadUrl is posted through the Activity.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(call);
                }
            });
        }
    }

    @JavascriptInterface
    public String dialNumber(String json) {
        // Always answers "{}", whether or not the dial request was parsed and forwarded.
        if (dialNumberObj != null && json != null) {
            Object obj = handleJson(json, DialBean.class);
            if (obj!=null){
                DialBean bean = (DialBean) obj;
                dialNumberObj.dialNumber(bean);
            }
        }
        return "{}";
    }

    @JavascriptInterface
    public void closeWindow(String json) {
        // Forwards the parsed CloseWindowBean; the window action itself is left to the handler and
        // its listener.
        if (closeWindowObj != null && json != null) {
            Object obj = handleJson(json, CloseWindowBean.class);
            if (obj!=null){
                CloseWindowBean closeWindowBean = (CloseWindowBean) obj;
                closeWindowObj.closeWindow(closeWindowBean);
            }
        }
    }

    @JavascriptInterface
    public void goBack(String json) {
        // Unlike most methods, there is no null check on json; a null argument still makes
        // handleJson return null, so goBack is simply not called.
        if (goBackObj != null) {
            Object obj = handleJson(json, GoBackBean.class);
            if (obj!=null){
                GoBackBean bean = (GoBackBean) obj;
                goBackObj.goBack(bean);
            }
        }
    }

    @JavascriptInterface
    public void goBackToRoot(String json) {
        // The JSON argument is unused; returning to the root is requested with no parameters.
        if (goBackToRootObj != null) {
            goBackToRootObj.goBackToRoot();
        }
    }

    @JavascriptInterface
    public void setCookie(String json) {
        // Parses into CookieBean and hands it to cookieObj, which passes it on to the listener set
        // via setCookieListener.
        if (cookieObj != null && json != null) {
            Object obj = handleJson(json, CookieBean.class);
            if (obj!=null){
                CookieBean bean = (CookieBean) obj;
                cookieObj.setCookie(bean);
            }
        }
    }

    @JavascriptInterface
    public void webviewIsLoaded() {
        // Called by the page once it has loaded; it answers by running the page's global ready
        // hook.
        if (webView != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The && guard calls the hook only if the page defined it, so a page without
                    // it gets no script error.
                    webView.loadUrl("javascript:window.mtimeJSSDKReady && window.mtimeJSSDKReady();");
                }
            });
        }
    }

    @JavascriptInterface
    public void share(String json) {
        // Parses into ShareArgBean and passes it to shareObj.shareTo.
        if (shareObj != null && json != null) {
            Object obj = handleJson(json, ShareArgBean.class);
            if (obj!=null){
                ShareArgBean bean = (ShareArgBean) obj;
                shareObj.shareTo(bean);
            }
        }
    }

    @JavascriptInterface
    public void openNewWebView(String json) {
        // Parses into OpenNewWebviewBean; opening the new WebView is done by the handler's
        // listener.
        if (openNewWebviewObj != null && json != null) {
            Object obj = handleJson(json, OpenNewWebviewBean.class);
            if (obj!=null){
                OpenNewWebviewBean bean = (OpenNewWebviewBean) obj;
                openNewWebviewObj.openNewWebView(bean);
            }
        }
    }

    @JavascriptInterface
    public void newsInfo(String json) {
        // Parses into NewsInfoBean and forwards it to newsInfoObj.
        if (newsInfoObj != null && json != null) {
            Object obj = handleJson(json, NewsInfoBean.class);
            if (obj!=null){
                NewsInfoBean bean = (NewsInfoBean) obj;
                newsInfoObj.newsInfo(bean);
            }
        }
    }

    @JavascriptInterface
    public void h5Pay(String json) {
        // Starts a payment from the parsed H5PayBean. The outcome comes back later through
        // payComplete, which relies on the callback name that h5PayObj holds.
        if (h5PayObj != null && json != null) {
            Object obj = handleJson(json, H5PayBean.class);
            if (obj!=null){
                H5PayBean bean = (H5PayBean) obj;
                h5PayObj.h5Pay(bean);
            }
        }
    }

    @JavascriptInterface
    public String supportPayType(String json) {
        // Returns the handler's answer for the parsed PayTypeBean; "{}" is returned when the
        // argument is null or parses to null.
        if (supportTypeObj != null && json != null) {
            Object obj = handleJson(json, PayTypeBean.class);
            if (obj!=null){
                PayTypeBean bean = (PayTypeBean) obj;
                return supportTypeObj.supportPayType(bean);
            }
        }
        return "{}";
    }

    @JavascriptInterface
    public void payComplete(PayCompleteBean bean) {
        String json = null;
        // The bean is checked for null here as well, so a missing result produces no JSON and no
        // callback.
        if (bean != null && h5PayObj != null) {
            json = h5PayObj.payComplate(bean);
        }

        // As in chooseImageComplate, json is non-null only if h5PayObj was non-null. The call
        // string is built the same way: javascript:name(json).
        if (json != null && h5PayObj.getCallbackName() != null) {
            final String call = "javascript:" + h5PayObj.getCallbackName().trim() + "(" + json + ")";
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(call);
                }
            });
        }
    }

    @JavascriptInterface
    public void jumpTabBar(String json) {
        // Parses into JumpTabbarBean and forwards it to jumpTabbarObj.
        if (jumpTabbarObj != null && json != null) {
            Object obj = handleJson(json, JumpTabbarBean.class);
            if (obj!=null){
                JumpTabbarBean bean = (JumpTabbarBean) obj;
                jumpTabbarObj.jumpTabbar(bean);
            }
        }
    }

    @JavascriptInterface
    public void goToBoxOfficeTrends(String json) {
        // The parsed bean only gates the call: a null parse result skips it, but none of the
        // bean's contents reach the handler.
        if (boxOfficeTrendsObj != null && json != null) {
            Object obj = handleJson(json, BoxOfficeTrendsBean.class);
            if (obj!=null){
                boxOfficeTrendsObj.goToBoxOfficeTrends();
            }
        }
    }

    @JavascriptInterface
    public void gotoMyCommentList(String json) {
        // Same gate as goToBoxOfficeTrends: GoMyCommentListBean is parsed only to decide whether
        // to call, and the handler receives no arguments.
        if (myCommentListObj!=null && json!=null){
            Object obj = handleJson(json, GoMyCommentListBean.class);
            if (obj!=null){
                myCommentListObj.gotoMyCommentList();
            }
        }
    }

    @JavascriptInterface
    public void openSideBar(String json) {
        // Parses into OpenSideBarBean and forwards it to openSideBarObj.
        if (openSideBarObj != null && json != null) {
            Object obj = handleJson(json, OpenSideBarBean.class);
            if (obj!=null){
                OpenSideBarBean bean = (OpenSideBarBean) obj;
                openSideBarObj.openSideBar(bean);
            }
        }
    }

    @JavascriptInterface
    public void webViewHightAndWidth(String json) {
        // Parses the size request into WebViewHightAndWidthBean and passes it to the handler.
        if (webViewHightAndWidthObj != null && json != null) {
            Object obj = handleJson(json, WebViewHightAndWidthBean.class);
            if (obj!=null){
                WebViewHightAndWidthBean bean = (WebViewHightAndWidthBean) obj;
                webViewHightAndWidthObj.webViewHightAndWidth(bean);
            }
        }
    }

    @JavascriptInterface
    public void gotoSearchPersonAndCompany(String json) {
        // Parses into SearchPersonAndCompanyBean and forwards it to the search handler.
        if (searchPersonAndCompanyObj != null && json != null) {
            Object obj = handleJson(json, SearchPersonAndCompanyBean.class);
            if (obj!=null){
                SearchPersonAndCompanyBean bean = (SearchPersonAndCompanyBean) obj;
                searchPersonAndCompanyObj.searchPersonAndCompany(bean);
            }
        }
    }
    @JavascriptInterface
    public void showOrderList(String json){
        // Has no null check on json; a null argument parses to null, so showOrderList is skipped.
        if (showOrderListObj!=null) {
            Object obj =handleJson(json,ShowOrderListBean.class);
            if (obj!=null){
                ShowOrderListBean bean=(ShowOrderListBean)obj;
                showOrderListObj.showOrderList(bean);
            }
        }
    }

    @JavascriptInterface
    public void gotoMovieDetail(String json){
        // Has no null check on json; a null argument parses to null, so the handler is not called.
        if (movieDetailObj!=null){
            Object obj =handleJson(json,MovieDetailBean.class);
            if (obj!=null){
                MovieDetailBean bean=(MovieDetailBean)obj;
                // Only the bean's business parameters are passed on, not the whole
                // MovieDetailBean.
                movieDetailObj.setMovieDetail(bean.getBusinessParameters());
            }
        }
    }


    @JavascriptInterface
    public void startLive(String json) {
        // Parses into LiveBean and forwards it to liveObj.startLive.
        if (liveObj != null && json != null) {
            Object obj = handleJson(json, LiveBean.class);
            if (obj!=null){
                LiveBean bean = (LiveBean) obj;
                liveObj.startLive(bean);
            }
        }
    }

    @JavascriptInterface
    public void jumpTo(String json) {
        // Uses an early return for a missing handler or argument instead of nesting the call.
        if (jumperObj == null || json == null) {
            return;
        }
        Object obj = handleJson(json, JumpOrderBean.class);
        if (obj!=null){
            JumpOrderBean bean = (JumpOrderBean) obj;
            // The inner null test repeats the obj check above, so it always passes.
            if(bean != null) jumperObj.jumpTo(bean);
        }
    }

    @JavascriptInterface
    public void saveQrImage(String json) {
        // Parses into SaveQRImageBean and forwards it to saveQRImageObj.
        if (saveQRImageObj != null && json != null) {
            Object obj = handleJson(json, SaveQRImageBean.class);
            if (obj!=null){
                SaveQRImageBean bean = (SaveQRImageBean) obj;
                saveQRImageObj.saveQrImage(bean);
            }
        }
    }

    @JavascriptInterface
    public void exitLogin(String json) {
        // Parses into ExitLoginBean and passes it to exitLoginObj.onExitLogin.
        if (exitLoginObj != null && json != null) {
            Object obj = handleJson(json, ExitLoginBean.class);
            if (obj!=null){
                ExitLoginBean bean = (ExitLoginBean) obj;
                exitLoginObj.onExitLogin(bean);
            }
        }
    }

    @JavascriptInterface
    public void setStartUpType(String json) {
        // The raw argument is logged before the null check, so a null argument is logged too.
        LogManager.d("SDKWRAP",json);
        if (startUpObj != null && json != null) {
            Object obj = handleJson(json, StartUpBean.class);
            if (obj!=null){
                StartUpBean bean = (StartUpBean) obj;
                // Stores the start-up choice on startUpObj; getStartUpType reads it back from the
                // same handler.
                startUpObj.setStartUp(bean);
            }
        }
    }

    @JavascriptInterface
    public String getStartUpType(String json) {
        // The argument is ignored; the answer is the string startUpObj builds from its state,
        // which setStartUpType sets.
        if (startUpObj != null) {
            return startUpObj.getStartUpStr();
        }
        return "{}";
    }
}
