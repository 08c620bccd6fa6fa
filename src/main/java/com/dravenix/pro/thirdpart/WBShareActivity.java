/*
 * Shares text, an image or a video link to Weibo through the Weibo share SDK, then closes itself
 * once the outcome is known. onCreate reads the share fields from the launching Intent and
 * registers the app with the SDK, and onResume sends the share. The bitmap comes from the public
 * static shareBmp rather than the Intent, and each send resets it to null. Weibo's reply arrives
 * through onNewIntent and goes to onResponse, which shows a toast for the result code and finishes
 * the activity.
 */
package com.dravenix.pro.thirdpart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.ShareView;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

public class WBShareActivity extends Activity implements IWeiboHandler.Response, IWeiboHandler.Request {

    /**
     * Created and registered in onCreate. sendMessage, onNewIntent and the response handling all
     * use it, so onCreate must run first.
     */
    private IWeiboShareAPI mWeiboShareAPI = null;

    public static final int SHARE_CLIENT = 1;
    public static final int SHARE_ALL_IN_ONE = 2;

    /**
     * Assigned only here, so sendMessage always takes the SHARE_ALL_IN_ONE branch and
     * sendMultiMessage with authorization info.
     */
    private int mShareType = SHARE_ALL_IN_ONE;

    private String content;
    private String imgUrl;
    private String videoUrl;
    private String h5Content;

    private String videoTitle;

    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them. The
     * send methods read it and then reset it to null.
     */
    public static Bitmap shareBmp;

    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Comma-separated OAuth scopes, used together with APP_KEY and REDIRECT_URL to build the
     * AuthInfo for the all-in-one send.
     */
    public static final String SCOPE =
            "email,"
                    + "direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,"
                    + "statuses_to_me_read,follow_app_official_microblog,"
                    + "invitation_write";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks for the Weibo app through a separate API instance before any extras are read or
        // the shared API is created.
        if(!isWeiBoInstalled()){
            DialogUtils.makeToast(WBShareActivity.this,"请先安装新浪微博后分享");
            WBShareActivity.this.finish();
        }
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        h5Content = intent.getStringExtra("h5content");
        imgUrl = intent.getStringExtra("imgurl");
        videoUrl = intent.getStringExtra("videoUrl");
        videoTitle = intent.getStringExtra("videotitle");
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(getApplicationContext(), APP_KEY);
        // 注册到新浪微博
        mWeiboShareAPI.registerApp();

        // When the activity is recreated from saved state, the Intent it holds is passed to the
        // response handler too, not only Intents that arrive through onNewIntent.
        if (savedInstanceState != null) {
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any exception thrown while handling the incoming Intent is caught and ignored, so the
        // activity stays open.
        try {
            mWeiboShareAPI.handleWeiboResponse(intent, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResponse(BaseResponse baseResp) {

        Log.d("checkWeibo","weibo code:"+baseResp.errCode+", msg:"+baseResp.errMsg);
        // 0: success, 1: cancelled, 2: failed
        switch (baseResp.errCode) {
            // On success, the static ShareView dialog is dismissed as well. The null check covers
            // the case where no dialog is set.
            case 0:
                DialogUtils.makeToast(WBShareActivity.this,"分享成功");
                if (ShareView.shareViewDlg != null)
                    ShareView.shareViewDlg.dismiss();
                break;
            case 1:
                DialogUtils.makeToast(WBShareActivity.this,"取消分享");
                break;
            case 2:
                DialogUtils.makeToast(WBShareActivity.this ,"分享失败，"+" Error Message: " + baseResp.errMsg);
                break;
        }
        // Runs for every result code, including ones outside 0 to 2, so each response closes the
        // activity.
        WBShareActivity.this.finish();
    }


    protected void sendMessage() {
        if (mShareType == SHARE_CLIENT) {
            if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
                int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
                // The Weibo app's reported API level picks the message type: 10351 or higher uses
                // the multi-message request, and 10350, for example, falls back to the single
                // message.
                if (supportApi >= 10351) {
                    sendMultiMessage();
                } else {
                    sendSingleMessage();
                }
            } else {
                DialogUtils.makeToast(WBShareActivity.this, "不支持微博分享");
                WBShareActivity.this.finish();
            }
        } else if (mShareType == SHARE_ALL_IN_ONE) {
            sendMultiMessage();
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     *
     * @see {@link #sendSingleMessage}
     */
    private void sendMultiMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // A non-empty videoUrl takes priority. In that case the text and image are not attached,
        // even when content or shareBmp is set.
        if (!TextUtils.isEmpty(videoUrl)) {
            VideoObject videoObject = getVideoObj();
            weiboMessage.mediaObject = videoObject;
        } else {

            if (!TextUtils.isEmpty(content)) {
                TextObject textObject = getTextObj();
                weiboMessage.textObject = textObject;
            }
            if (shareBmp != null) {
                ImageObject imageObj = getImageObj();
                weiboMessage.imageObject = imageObj;
            }
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        if (mShareType == SHARE_CLIENT) {
            mWeiboShareAPI.sendRequest(WBShareActivity.this, request);
        } else if (mShareType == SHARE_ALL_IN_ONE) {
            AuthInfo authInfo = new AuthInfo(getApplicationContext(), APP_KEY, REDIRECT_URL, SCOPE);
            // With no stored token, an empty string is sent along with authInfo.
            Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getApplicationContext());
            String token = "";
            if (accessToken != null) {
                token = accessToken.getToken();
            }
            mWeiboShareAPI.sendRequest(WBShareActivity.this, request, authInfo, token, new WeiboAuthListener() {

                @Override
                public void onWeiboException(WeiboException e) {
                    DialogUtils.makeToast(WBShareActivity.this ,"分享失败，" + " Error Message: " + e.getLocalizedMessage());
                    WBShareActivity.this.finish();
                }

                @Override
                public void onComplete(Bundle bundle) {
                    // A token returned through the listener is saved only if its session is valid;
                    // otherwise a toast reports the invalid session.
                    Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                    if (newToken.isSessionValid()) {
                        AccessTokenKeeper.writeAccessToken(getApplicationContext(), newToken);
                    } else {
                        DialogUtils.makeToast(WBShareActivity.this, "Session is invalid");
                    }
                }

                @Override
                public void onCancel() {
                    WBShareActivity.this.finish();
                }
            });
        }

        // Cleared right after sendRequest returns, before the share completes, so a later share
        // does not reuse this bitmap.
        shareBmp = null;
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     *
     * @see {@link #sendMultiMessage}
     */
    private void sendSingleMessage() {

        WeiboMessage weiboMessage = new WeiboMessage();
        // A single message holds one media object, chosen in this order: video, then image, then
        // text. Text is used even when content is empty.
        if (!TextUtils.isEmpty(videoUrl)) {
            VideoObject videoObject = getVideoObj();
            weiboMessage.mediaObject = videoObject;
        } else if (shareBmp != null) {

            ImageObject imageObject = getImageObj();
            weiboMessage.mediaObject = imageObject;

        } else {
            TextObject textObject = getTextObj();
            weiboMessage.mediaObject = textObject;
        }

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(this, request);

        shareBmp = null;
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = content;
        return textObject;
    }


    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(shareBmp);
        return imageObject;
    }

    private VideoObject getVideoObj() {
        VideoObject videoObject = new VideoObject();
        // Each call creates a new GUID, so every video object gets a distinct identifier.
        videoObject.identify = Utility.generateGUID();
        // The full title is kept; an empty or missing title becomes an empty string.
        videoObject.title = TextUtils.isEmpty(videoTitle) ? "" : videoTitle;
        videoObject.description = "";
        if (shareBmp != null) {
            videoObject.setThumbImage(shareBmp);
        }
        // The shared video link goes in actionUrl. The data URLs and the duration of 10 below are
        // fixed values, and content becomes the default text.
        videoObject.actionUrl = videoUrl;
        videoObject.dataUrl = "www.weibo.com";
        videoObject.dataHdUrl = "www.weibo.com";
        videoObject.duration = 10;
        videoObject.defaultText = content;
        return videoObject;
    }

    @Override
    protected void onRestart() {
        // When the activity restarts after being stopped, it finishes itself unless it is already
        // finishing.
        if (!isFinishing())
            finish();
        super.onRestart();
    }
    private boolean isWeiBoInstalled() {
        IWeiboShareAPI mWeiBo = WeiboShareSDK.createWeiboAPI(this, APP_KEY, false);
        // A null API instance is treated as Weibo not being installed.
        if (mWeiBo != null) {
            return mWeiBo.isWeiboAppInstalled();
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Sends on every resume, not only the first. onRestart finishes the activity when it
        // restarts after being stopped.
        sendMessage();
    }

    @Override
    public void onRequest(BaseRequest baseRequest) {
        // Incoming requests from Weibo are only logged and not answered.
        Log.d("checkWeibo", "request type:"+baseRequest.getType() +", trans:"+baseRequest.transaction +", packagename:"+baseRequest.packageName);
    }
}
