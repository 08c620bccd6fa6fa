/*
 * ShareView shows a bottom-sheet dialog of share buttons for email, SMS, WeChat chat, WeChat
 * timeline, Sina Weibo and QQ, and sends each tap to the matching sender. The content comes from
 * one of three places. It can be a screenshot bitmap of a given ScrollView or RecyclerView, a
 * JS-supplied ShareArgBean, or share text that getShareText fetches from a server and that
 * initCallbacks' listeners unpack from NativeShareBean. The constructor picks the mode, setValues
 * supplies ids or the JS bean, then showActionSheet shows the sheet (taking the ScrollView
 * screenshot first). The dialog lives in a static field, so the newest instance's dialog is the
 * one every instance shows and closes.
 */
package com.dravenix.pro.widgets;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.R;
import com.dravenix.pro.bean.NativeShareBean;
import com.dravenix.pro.jssdk.beans.ShareArgBean;
import com.dravenix.pro.thirdpart.WBShareActivity;
import com.dravenix.pro.utils.ContentToPictureUtils;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.FileCache;
import com.pridevik.managers.ImageManager;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.BitmapUtils;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.ScreenUtils;
import com.pridevik.utils.Utils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yolanda.nohttp.rest.Request;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Implements OnClickListener so a single onClick handles all seven buttons of act_share, telling
 * them apart by view id.
 */
public class ShareView implements View.OnClickListener {
    /**
     * Substituted by the five-argument setValues when the caller passes an empty city or fId, so
     * the request sends "0" rather than an empty value.
     */
    private static final String ID_DEFAULT_PID = "0";
    private static final String ID_DEFAULT_CITY = "0";
    private static final String ID_DEFAULT_WBLACK = "";
    /**
     * Type codes sent as the type request parameter. Only "1009" is tested in this class, by
     * literal: it makes the timeline image load full size and turns the timeline message into an
     * image message.
     */
    public static final String SHARE_TYPE_NEWS_IMAGE = "52";
    public static final String SHARE_TYPE_NEWS = "51";
    public static final String SHARE_TYPE_MOVIE_RATE = "1009";
    public static final String SHARE_TYPE_MOVIE_COMMENT = "6";

    /**
     * Query parameter names for the request that getShareText builds; the response is parsed into
     * NativeShareBean.
     */
    private static final String PARAM_ID = "id";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_CITY_ID = "cityId";
    private static final String PARAM_FID = "fId";
    private static final String PARAM_IMAGE_URL = "imageUrl";
    private static final String PARAM_H5_TITLE = "h5Title";
    private static final String PARAM_H5_CONTENT = "h5Content";
    private static final String PARAM_H5_LINK = "h5Link";

    /**
     * Passed to Tencent.createInstance each time shareQQ(Bundle) runs.
     */
    public static final String SHARE_QQ_APPID = "YOUR_QQ_APP_ID";

    /**
     * Used by regToWX both to create the WeChat API object and to register the app with it.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Null until the first WeChat share; regToWX then creates it once and both shareWeixin
     * overloads reuse it.
     */
    private IWXAPI api = null;

    private BaseActivity context = null;

    /**
     * Static, so all ShareView instances share one dialog. Every constructor replaces it, the
     * close button sets it to null, and a completed QQ share dismisses whichever dialog is current
     * at that moment.
     */
    public static Dialog shareViewDlg;

    /**
     * The request parameters below are forwarded to getShareText on each server-mode tap and reset
     * by clear().
     */
    private View shareView;
    private String shareId;
    private String shareType;
    private String cityId;
    private String pid;
    private String urlImage;

    /**
     * One server-response handler per channel. They are built by initCallbacks only when content
     * will come from the server; onClick picks one and hands it to getShareText.
     */
    private NetResponseListener<NativeShareBean> smsResponseListener;
    private NetResponseListener<NativeShareBean> qqResponseListener;
    private NetResponseListener<NativeShareBean> emailResponseListener;
    private NetResponseListener<NativeShareBean> weChatResponseListener;
    private NetResponseListener<NativeShareBean> wechatfriendResponseListener;
    private NetResponseListener<NativeShareBean> sinaResponseListener;

    /**
     * The h5 fields are emptied by clear() and always sent as request parameters; h5pic is the
     * Weibo image used when the response has none.
     */
    private String h5Title;
    private String h5Content;
    private String h5Link;
    private String h5pic;
    private NativeShareBean share;
    /**
     * Passed to QQ as cflag. Bit 0 is cleared before every QQ share, and since nothing sets other
     * bits the value sent is 0.
     */
    private int mExtarFlag = 0;
    /**
     * Receives TYPE_CLOSE from the dialog's dismiss override, whatever caused the dismissal.
     */
    private IShareViewEventListener listener;

    /**
     * True when share text comes from jsShare instead of the server; only the first constructor
     * sets it.
     */
    private boolean useJSShare = false;
    private ShareArgBean jsShare;
    /**
     * Screenshot shared in screenshot mode, or when the JS page asks for an HTML screenshot. It is
     * set via setShareBitmap (showActionSheet does this for ScrollViews) and freed by recycler and
     * destroy.
     */
    private Bitmap shareBitmap = null;
    private LayoutInflater layoutInflater;
    private ScrollView nativeView;
    private RecyclerView recyclerView;
    /**
     * Edge length in pixels of the square thumbnail made by shareWeixin(Bitmap, boolean) before
     * getBitmapBytes reduces it to 80x80.
     */
    private final int THUMB_SIZE = 150;

    /**
     * Starts at TYPE_SCROLLVIEW's value 1, so the JS constructor, which never sets it, goes
     * through the ScrollView branches of onClick; there nativeView is null, so those branches fall
     * through to JS or server sharing.
     */
    private int viewType = 1;

    /**
     * JS or server mode. clear() runs first so the later setValues call overrides the defaults;
     * the dialog and button wiring here repeat what initView does for the screenshot constructors.
     */
    public ShareView(BaseActivity context, boolean useJSShare) {
        clear();
        this.useJSShare = useJSShare;
        this.context = context;
        // Overriding dismiss itself makes every dismiss call, from the close button, an outside
        // touch or a finished QQ share, report TYPE_CLOSE to the listener set at that time.
        shareViewDlg = new Dialog(context, R.style.transparentFrameWindowStyle) {
            @Override
            public void dismiss() {
                super.dismiss();
                if (listener != null) {
                    listener.onEvent(ShareViewEventType.TYPE_CLOSE);
                }
            }
        };
        // Inflated without a parent; showActionSheet later sets it as the dialog's content with
        // screen-wide layout parameters.
        shareView = View.inflate(this.context, R.layout.act_share, null);
        ((TextView) shareView.findViewById(R.id.share_email)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_sms)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_weichat_world)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_weibo_sina)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_qq_friend)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_weixin_friend)).setOnClickListener(this);
        ((ImageButton) shareView.findViewById(R.id.close)).setOnClickListener(this);
        // In JS mode onClick builds content from jsShare directly, so the server listeners stay
        // null and are never used.
        if (!this.useJSShare) {
            initCallbacks();
        }
    }

    /**
     * Screenshot mode for a ScrollView. The loading dialog shown here stays up until
     * showActionSheet has built the screenshot and shown the sheet; useJSShare stays false, so a
     * null view falls back to server sharing.
     */
    public ShareView(final BaseActivity activity, ScrollView nativeView) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showLoadingDialog(activity);
            }
        });

        clear();
        this.nativeView = nativeView;
        viewType = TYPE_SCROLLVIEW;
        this.context = activity;
        layoutInflater = LayoutInflater.from(this.context);
        initView(activity);
        // A null ScrollView means there is no screenshot source, so onClick will use the server
        // flow and needs its listeners.
        if (nativeView == null) {
            initCallbacks();

        }
    }

    /**
     * Values of viewType that choose which screenshot source onClick checks.
     */
    private static final int TYPE_SCROLLVIEW = 1;
    private static final int TYPE_RECYCLERVIEW = 2;

    /**
     * Screenshot mode for a RecyclerView. Unlike the ScrollView path it shows no loading dialog
     * and showActionSheet takes no screenshot, so the bitmap must come from setShareBitmap;
     * otherwise every screenshot share ends in a failure toast.
     */
    public ShareView(BaseActivity activity, RecyclerView recyclerView) {
        clear();
        this.recyclerView = recyclerView;
        viewType = TYPE_RECYCLERVIEW;

        this.context = activity;
        layoutInflater = LayoutInflater.from(this.context);
        initView(activity);
        if (recyclerView == null) {
            initCallbacks();
        }
    }

    /**
     * Replaces the static dialog with a new one and wires the seven buttons of act_share to this
     * instance's onClick.
     */
    private void initView(BaseActivity activity) {
        shareViewDlg = new Dialog(activity, R.style.transparentFrameWindowStyle) {
            @Override
            public void dismiss() {
                super.dismiss();
                if (listener != null) {
                    listener.onEvent(ShareViewEventType.TYPE_CLOSE);
                }
            }
        };
        shareView = View.inflate(activity, R.layout.act_share, null);

        ((TextView) shareView.findViewById(R.id.share_email)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_sms)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_weichat_world)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_weibo_sina)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_qq_friend)).setOnClickListener(this);
        ((TextView) shareView.findViewById(R.id.share_weixin_friend)).setOnClickListener(this);
        ((ImageButton) shareView.findViewById(R.id.close)).setOnClickListener(this);
    }

    /**
     * Builds WeChat thumbData. It draws the top-left square of side min(width, height) from the
     * source into an 80x80 RGB_565 bitmap, then JPEG-encodes it at quality 100. For example, a
     * 150x300 source copies its top 150x150 square. When paramBoolean is true the source is
     * recycled after drawing, so the caller must not use it again.
     */
    private static byte[] getBitmapBytes(Bitmap bitmap, boolean paramBoolean) {
        Bitmap localBitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);
        int i;
        int j;
        // A portrait source takes its width as the square side, any other its height, so the
        // source rectangle stays inside the bitmap.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            i = bitmap.getWidth();
            j = bitmap.getWidth();
        } else {
            i = bitmap.getHeight();
            j = bitmap.getHeight();
        }
        while (true) {
            localCanvas.drawBitmap(bitmap, new Rect(0, 0, i, j), new Rect(0, 0, 80, 80), null);
            if (paramBoolean)
                bitmap.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            // The 80x80 scratch bitmap is freed once its JPEG bytes are in the stream; the
            // returned array is independent of it.
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                i = bitmap.getHeight();
                j = bitmap.getHeight();
            }
        }
    }

    /**
     * Creates and registers the WeChat API only on the first call; later calls return at once and
     * reuse the same object.
     */
    private void regToWX() {
        if (api != null) {
            return;
        }
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * Replaces the reference without recycling the previous bitmap, which stays the caller's
     * responsibility.
     */
    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public void setListener(IShareViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * Server-mode inputs. An empty cityId or fId becomes "0" and an empty picUrl becomes "", while
     * id and type are kept as given. For example ("12", "51", null, "", null) yields cityId "0",
     * pid "0" and urlImage "".
     */
    public void setValues(final String id, final String type, final String cityId, final String fId, final String picUrl) {
        shareId = id;
        shareType = type;
        this.cityId = TextUtils.isEmpty(cityId) ? ID_DEFAULT_CITY : cityId;
        this.pid = TextUtils.isEmpty(fId) ? ID_DEFAULT_PID : fId;
        this.urlImage = TextUtils.isEmpty(picUrl) ? "" : picUrl;

    }

    /**
     * JS-mode inputs. The type becomes "pro" and cityId is kept as given. jsShare must be set
     * before any JS-mode tap, because onClick and the JS share helpers call its
     * getBusinessParameters without a null check on jsShare itself.
     */
    public void setValues(String cityId, ShareArgBean jsShare) {
        shareType = "pro";
        this.cityId = cityId;
        this.jsShare = jsShare;

    }

    /**
     * Resets the request parameters to null or empty strings; every constructor calls it before
     * setting its own fields.
     */
    private void clear() {
        shareId = null;
        shareType = null;
        cityId = "";
        pid = "";
        urlImage = "";

        h5Title = "";
        h5Content = "";
        h5Link = "";
        h5pic = null;
    }

    /**
     * Sets the content view, the animation and the bottom position, then shows the sheet. With a
     * ScrollView the sheet appears only inside onGranted, after storage permission and the
     * screenshot; onDenied does nothing, so on denial the loading dialog from the constructor
     * stays and the sheet is not shown.
     */
    public void showActionSheet() {
        // Does nothing when the static dialog was set to null by a close tap and no newer
        // ShareView has created one.
        if (shareViewDlg != null) {
            shareViewDlg.setContentView(shareView
                    , new ViewGroup.LayoutParams(FrameConstant.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window dlgWin = shareViewDlg.getWindow();
            dlgWin.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams lp = dlgWin.getAttributes();
            lp.x = 0; // 新位置X坐标
            // x at 0 and y at the screen height place the window for a bottom sheet;
            // onWindowAttributesChanged applies the modified attributes.
            lp.y = FrameConstant.SCREEN_HEIGHT; // 新位置Y坐标
            shareViewDlg.onWindowAttributesChanged(lp);
            shareViewDlg.setCanceledOnTouchOutside(true); // 点击窗口外时关闭
            if(viewType == TYPE_SCROLLVIEW) {
                if (nativeView != null) {
                    // Posting to the ScrollView runs the capture after its pending layout pass, so
                    // the screenshot uses measured sizes.
                    nativeView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Storage permission is requested because getQrcodeBitmap reads from
                            // the share cache on external storage.
                            Acp.getInstance(context).request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            // A null QR image, such as when no file is cached,
                                            // means the plain ScrollView capture is shared with no
                                            // title bar.
                                            Bitmap mQrcodeBitmap = getQrcodeBitmap();
                                            // The title bar is never attached to a window, so it
                                            // is measured exactly to screen width by 44dp and laid
                                            // out by hand; without that it has no size to draw
                                            // into a bitmap.
                                            View title = layoutInflater.inflate(R.layout.view_share_title, null);
                                            title.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY),
                                                    View.MeasureSpec.makeMeasureSpec(ScreenUtils.dip2px(context, 44f), View.MeasureSpec.EXACTLY));
                                            title.layout(0, 0, title.getMeasuredWidth(), title.getMeasuredHeight());
                                            Bitmap shareTitleBitmap = BitmapUtils.getBitmapFromView(title);

                                            if (mQrcodeBitmap != null) {
                                                if (shareTitleBitmap != null) {
                                                    // Stacks the title, the ScrollView capture and the
                                                    // QR code vertically; the three-argument mergeBitmap
                                                    // recycles all three inputs, so only the merged
                                                    // bitmap remains.
                                                    setShareBitmap(mergeBitmap(shareTitleBitmap, ContentToPictureUtils.getBitmapByView(context, nativeView), mQrcodeBitmap));
                                                } else {
                                                    setShareBitmap(ContentToPictureUtils.getBitmapByView(context, nativeView));
                                                }
                                            } else {
                                                setShareBitmap(ContentToPictureUtils.getBitmapByView(context, nativeView));
                                            }

                                            // Prevents a second show if the sheet is already
                                            // visible, and ends the loading state at the same
                                            // moment the sheet appears.
                                            if (!shareViewDlg.isShowing()) {
                                                DialogUtils.dismissLoadingDialog();
                                                shareViewDlg.show();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {

                                        }
                                    });
                        }
                    });
                } else {
                    // With no ScrollView there is nothing to capture, so the loading dialog is
                    // closed and the sheet is shown at once.
                    DialogUtils.dismissLoadingDialog();
                    shareViewDlg.show();
                }
            } else if (viewType == TYPE_RECYCLERVIEW) {
                // RecyclerView mode shows the sheet right away; its screenshot is whatever
                // setShareBitmap supplied.
                shareViewDlg.show();
            }
        }
    }

    /**
     * Decodes qrcodebitmap.png from the share cache directory. It returns null when the file is
     * missing, cannot be decoded or reading throws, so the caller shares without the QR code.
     */
    private Bitmap getQrcodeBitmap() {
        Bitmap bitmap = null;
        try {
            File file = new File(FileCache.CACHE_PATH_SHARE_PIC + "qrcodebitmap.png");
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(FileCache.CACHE_PATH_SHARE_PIC + "qrcodebitmap.png");
            }
        } catch (Exception e) {

        }
        return bitmap;
    }


    /**
     * Frees shareBitmap and sets it to null, so the null checks in onClick and the JS helpers
     * treat the screenshot as gone. The QR code, title and capture were already freed by
     * mergeBitmap. All three QQ callbacks call this, and System.gc only asks the VM to collect.
     */
    public void recycler() {
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
            System.gc();
        }
    }


    /**
     * 合併title与webview截圖的bitmap
     */

    private Bitmap mergeBitmap(Bitmap title, Bitmap webView) {
        // Returns null when there is no title and the title alone when there is no content.
        // Otherwise the content is scaled to the title's width and drawn under it. For example, a
        // 1080x132 title and 540x2000 content give a 1080x4000 child and, with BitmapUtils.scale
        // at 1, a 1080x4132 result.
        if (title == null) {
            return null;
        }
        if (webView == null) {
            return title;
        }
        int scrollWidth = title.getWidth();
        int scrollHeight = title.getHeight();
        Bitmap bitmap1_child = scaleBitmap(webView, scrollWidth);
        int childHeight = bitmap1_child.getHeight();
        // Only the canvas size is multiplied by BitmapUtils.scale; the draw offsets below are not.
        Bitmap mergeBitmap = Bitmap.createBitmap((int) (BitmapUtils.scale * scrollWidth), (int) (BitmapUtils.scale * (childHeight + scrollHeight)), Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(mergeBitmap);
        mCanvas.save();
        mCanvas.drawBitmap(title, 0, 0, null);
        // The title is recycled as soon as it is drawn, so the caller cannot reuse the bitmap it
        // passed in.
        if (title != null && !title.isRecycled()) {
            title.recycle();
        }
        mCanvas.drawBitmap(bitmap1_child, 0, scrollHeight, null);
        if (bitmap1_child != null && !bitmap1_child.isRecycled()) {
            title.recycle();
        }
        mCanvas.restore();
        return mergeBitmap;
    }

    /**
     * 合併title、webview截圖与二维码的bitmap
     */

    private Bitmap mergeBitmap(Bitmap title, Bitmap webView, Bitmap qrcode) {
        // Returns null when there is no content capture. Otherwise the result is as wide as the
        // capture and as tall as title, capture and QR code together. For example, a 1080x132
        // title, 1080x3000 capture and 300x300 QR code give 1080x3432, with the QR code at x=390,
        // y=3132.
        if (webView == null) {
            return null;
        }
        int titleHeight = 0;
        if (title != null) {
            titleHeight = title.getHeight();
        }
        int scrollWidth = webView.getWidth();
        int scrollHeight = webView.getHeight();

        int qrcodeHeight = 0;
        if (qrcode != null) {
            qrcodeHeight = qrcode.getHeight();
        }
        // mergeBitmapHeight is the top edge of the QR band, which is why it doubles as the QR
        // code's y offset.
        int mergeBitmapHeight = titleHeight + scrollHeight;
        Bitmap mergeBitmap = Bitmap.createBitmap(scrollWidth, mergeBitmapHeight + qrcodeHeight, Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(mergeBitmap);
        // The background is filled first so the area beside a QR code narrower than the capture
        // has a set colour instead of the empty RGB_565 default.
        mCanvas.drawColor(0xFF1587CD);

        mCanvas.drawBitmap(title, 0, 0, null);
        // Each input is recycled right after it is drawn; only the merged bitmap survives the
        // call.
        if (title != null && !title.isRecycled()) {
            title.recycle();
        }
        mCanvas.drawBitmap(webView, 0, titleHeight, null);
        if (webView != null && !webView.isRecycled()) {
            webView.recycle();
        }
        // Centres the QR code horizontally: (scrollWidth - qrcode width) / 2 is the left margin.
        mCanvas.drawBitmap(qrcode, (scrollWidth - qrcode.getWidth()) / 2, mergeBitmapHeight, null);
        if (qrcode != null && !qrcode.isRecycled()) {
            qrcode.recycle();
        }
        return mergeBitmap;
    }

    /**
     * 缩放图片
     */

    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        // Keeps the aspect ratio at the new width. Multiplying before dividing keeps precision, so
        // 540x2000 scaled to width 1080 gives height 4000.
        int newHeight = newWidth * bitmap.getHeight() / bitmap.getWidth();
        Bitmap scaleBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(scaleBitmap);
        mCanvas.save();
        // The canvas is also scaled by BitmapUtils.scale, so the drawn image fills the destination
        // box only when that factor is 1.
        mCanvas.scale(BitmapUtils.scale, BitmapUtils.scale);
        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect destRect = new Rect(0, 0, newWidth, newHeight);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The anti-aliased paint smooths the image when it is enlarged or reduced into destRect.
        mCanvas.drawBitmap(bitmap, srcRect, destRect, mPaint);
        mCanvas.restore();
        return scaleBitmap;
    }

    /**
     * Builds the six server-response listeners. Each one ends the loading dialog that getShareText
     * started, shows a toast with the exception text on failure, and on success maps
     * NativeShareBean fields onto one channel's sender.
     */
    private void initCallbacks() {
        smsResponseListener = new NetResponseListener<NativeShareBean>() {

            @Override
            public void onSucceed(NativeShareBean share) {
                DialogUtils.dismissLoadingDialog();
                // A null body ends quietly after the loading dialog is gone.
                if (share == null) {
                    return;
                }
                // shareSMS itself rejects empty text with a toast.
                shareSMS(share.getSmsContent());
            }

            @Override
            public void onFailed(String s, Object o, final Exception e, int i, long l) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.makeToast(context, "获取分享失败，请稍候再试:" + e.getLocalizedMessage());
            }
        };

        qqResponseListener = new NetResponseListener<NativeShareBean>() {

            @Override
            public void onSucceed(NativeShareBean share) {
                DialogUtils.dismissLoadingDialog();
                if (share == null) {
                    return;
                }
                Bundle params = new Bundle();
                // QQ reuses the WeChat-friend fields of the response. A title over 70 characters
                // keeps its first 66 plus "...", so a 100-character title becomes 69 characters;
                // an empty title becomes a dot followed by spaces.
                if (share.getWeixinFriendTitle() != null && !"".equals(share.getWeixinFriendTitle())) {
                    String tmp = share.getWeixinFriendTitle();
                    if (tmp.length() > 70) {
                        tmp = tmp.substring(0, 66) + "...";
                    }
                    params.putString("title", tmp);
                } else {
                    params.putString("title", ".  ");
                }
                // With no link, the target URL is the app's download string resource.
                if (TextUtils.isEmpty(share.getWeixinFriendUrl())) {
                    params.putString("targetUrl",
                            context.getResources().getString(R.string.str_share_client_down));
                } else {
                    params.putString("targetUrl", share.getWeixinFriendUrl());
                }
                params.putString("summary", share.getWeixinFriendContent());
                params.putString("imageUrl", share.getWeixinFriendImage());
                params.putString("appName", context.getResources().getString(R.string.str_mtime_name));
                // req_type 1 with title, target URL, summary and image URL makes a QQ link share;
                // the screenshot paths use 5 with a local image path instead.
                params.putInt("req_type", 1);
                mExtarFlag &= (~0x01);
                params.putInt("cflag", mExtarFlag);
                shareQQ(params);
            }

            @Override
            public void onFailed(String s, Object o, final Exception e, int i, long l) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.makeToast(context, "获取分享失败，请稍候再试:" + e.getLocalizedMessage());
            }
        };

        emailResponseListener = new NetResponseListener<NativeShareBean>() {

            @Override
            public void onSucceed(final NativeShareBean share) {
                // Without an image URL the mail is text only. With one, the image is downloaded at
                // screen size, saved as email.png after storage permission, and attached. A null
                // download sends nothing.
                if (share == null) {
                    DialogUtils.dismissLoadingDialog();
                } else {
                    if (TextUtils.isEmpty(share.getAndroidEmailImageUrl())) {
                        DialogUtils.dismissLoadingDialog();
                        shareEmail(share.getEmailTitle(), share.getAndroidEmailContent(), null);
                    } else {
                        ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {

                            @Override
                            public void setBitmap(final Bitmap map) {
                                DialogUtils.dismissLoadingDialog();
                                if (map != null) {
                                    Acp.getInstance(context).request(new AcpOptions.Builder()
                                                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .build(),
                                            new AcpListener() {
                                                @Override
                                                public void onGranted() {
                                                    String picFile = null;
                                                    // picFile stays null when saving fails, and
                                                    // shareEmail then falls back to a plain-text mail.
                                                    if (saveBitmap(map, "email.png")) {
                                                        picFile = String.format("%semail.png", FileCache.CACHE_PATH);
                                                    }
                                                    shareEmail(share.getEmailTitle(),
                                                            share.getAndroidEmailContent(), picFile);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions) {

                                                }
                                            });
                                }
                            }
                        };
                        // Screen width and height are the requested size; the callback runs once
                        // the image arrives or fails.
                        ImageManager.loadImageCallBack(share.getAndroidEmailImageUrl(), FrameConstant.SCREEN_WIDTH,
                                FrameConstant.SCREEN_HEIGHT, imgManCB);
                    }
                }
            }

            @Override
            public void onFailed(String s, Object o, final Exception e, int i, long l) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.makeToast(context, "获取分享失败，请稍候再试:" + e.getLocalizedMessage());
            }
        };

        weChatResponseListener = new NetResponseListener<NativeShareBean>() {

            @Override
            public void onSucceed(final NativeShareBean share) {
                DialogUtils.dismissLoadingDialog();
                if (share == null) {
                    return;
                }

                // This listener serves the timeline button. It tests getWeixinContent for
                // presence, but the message itself uses the WeixinFriend title, content, link and
                // image.
                if (share.getWeixinContent() == null) {
                    DialogUtils.makeToast(context, "获取分享内容为空!");
                    return;
                }
                Bitmap mBitmap;
                // With no image URL, the bundled default picture is used as the thumbnail and the
                // message is sent at once.
                if (TextUtils.isEmpty(share.getWeixinFriendImage())) {
                    mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_img_default);
                    shareWeixin(share.getWeixinFriendTitle(), share.getWeixinFriendContent(), share.getWeixinFriendUrl(), mBitmap, true);
                    return;
                }
                ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {

                    @Override
                    public void setBitmap(final Bitmap bitmap) {
                        DialogUtils.dismissLoadingDialog();
                        Bitmap mBitmap = bitmap;
                        // A failed download falls back to the default picture, so the share still
                        // goes out.
                        if (mBitmap == null) {
                            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_img_default);
                        }
                        shareWeixin(share.getWeixinFriendTitle(), share.getWeixinFriendContent(), share.getWeixinFriendUrl(), mBitmap, true);
                    }
                };
                // Type 1009 loads the image at its own size because shareWeixin sends it whole as
                // a timeline image; other types ask for a 90dp square that only becomes a
                // thumbnail.
                if ("1009".equalsIgnoreCase(shareType)) {
                    ImageManager.loadImageCallBack(share.getWeixinFriendImage(), imgManCB);
                } else {
                    ImageManager.loadImageCallBack(share.getWeixinFriendImage(), ScreenUtils.dip2px(context, 90), ScreenUtils.dip2px(context, 90), imgManCB);
                }

            }

            @Override
            public void onFailed(String s, Object o, final Exception e, int i, long l) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.makeToast(context, "获取分享失败，请稍候再试:" + e.getLocalizedMessage());
            }
        };
        // Serves the chat button. Title, content and link come from the plain Weixin fields and
        // the picture from getImageUrl; isPengyouquan false sends to the chat scene.
        wechatfriendResponseListener = new NetResponseListener<NativeShareBean>() {

            @Override
            public void onSucceed(final NativeShareBean share) {
                DialogUtils.dismissLoadingDialog();
                if (share == null) {
                    return;
                }

                if (share.getWeixinContent() == null) {
                    DialogUtils.makeToast(context, "获取分享内容为空!");
                    return;
                }
                Bitmap mBitmap;
                if (TextUtils.isEmpty(share.getImageUrl())) {
                    mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_img_default);
                    shareWeixin(share.getWeixinTitle(), share.getWeixinContent(), share.getWeixinUrl(), mBitmap, false);
                    return;
                }
                ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {

                    @Override
                    public void setBitmap(final Bitmap bitmap) {
                        DialogUtils.dismissLoadingDialog();
                        Bitmap mBitmap = bitmap;
                        if (mBitmap == null) {
                            // Unlike the timeline listener, a failed download here first shows a
                            // toast, then falls back to the default picture.
                            DialogUtils.makeToast(context, "下载图片失败!");
                            mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_img_default);
                        }
                        shareWeixin(share.getWeixinTitle(), share.getWeixinContent(), share.getWeixinUrl(), mBitmap, false);
                    }
                };
                ImageManager.loadImageCallBack(share.getImageUrl(), imgManCB);
            }

            @Override
            public void onFailed(String s, Object o, final Exception e, int i, long l) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.makeToast(context, "获取分享失败，请稍候再试:" + e.getLocalizedMessage());
            }
        };

        // Weibo listener: a null body or one with no Weibo image, content or video shows the
        // unsupported-type toast.
        sinaResponseListener = new NetResponseListener<NativeShareBean>() {

            @Override
            public void onSucceed(final NativeShareBean share) {
                DialogUtils.dismissLoadingDialog();
                if (share == null) {
                    DialogUtils.makeToast(context, "暂不支持当前分享类型");
                    return;
                }

                if (TextUtils.isEmpty(share.getAppWeiboImageUrl()) && TextUtils.isEmpty(share.getAppWeiboContent()) && TextUtils.isEmpty(share.getAppWeiboVideoUrl())) {
                    DialogUtils.makeToast(context, "暂不支持当前分享类型");
                    return;
                } else {
                    // An empty Weibo image URL falls back to h5pic, which clear() sets to null.
                    final String picUrl = TextUtils.isEmpty(share.getAppWeiboImageUrl()) ? h5pic : share.getAppWeiboImageUrl();
                    if (TextUtils.isEmpty(share.getAppWeiboVideoUrl())) {
                        if (!TextUtils.isEmpty(picUrl)) {
                            ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {

                                @Override
                                public void setBitmap(final Bitmap bitmap) {
                                    DialogUtils.dismissLoadingDialog();
                                    if (bitmap == null) {
                                        DialogUtils.makeToast(context, "下载图片失败！");
                                    } else {
                                        // The downloaded bitmap reaches WBShareActivity through
                                        // its static shareBmp field, which must be set before the
                                        // activity starts.
                                        WBShareActivity.shareBmp = bitmap;
                                        shareSinaWeibo(null, share.getAppWeiboContent(), share.getWeiboContent(), picUrl, null);
                                    }
                                }
                            };
                            ImageManager.loadImageCallBack(picUrl, imgManCB);
                        } else {
                            shareSinaWeibo(null, share.getAppWeiboContent(), share.getWeiboContent(), picUrl, null);
                        }
                    } else {
                        // A video share uses the launcher icon as its bitmap and passes the video
                        // URL as both image and video URL.
                        WBShareActivity.shareBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        String videoUrl = share.getAppWeiboVideoUrl();
                        shareSinaWeibo(share.getAppWeiboVideoTitle(), share.getAppWeiboContent(), share.getWeiboContent(), videoUrl, videoUrl);
                    }
                }

            }

            @Override
            public void onFailed(String s, Object o, final Exception e, int i, long l) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.makeToast(context, "获取分享失败，请稍候再试:" + e.getLocalizedMessage());
            }
        };
    }


    /**
     * Close dismisses the sheet and drops the static dialog. Any other button either sends at once
     * (screenshot or JS mode) or picks a server listener; only in server mode does the tail fetch
     * content with the stored parameters.
     */
    @Override
    public void onClick(View v) {
        if (R.id.close == v.getId()) {
            shareViewDlg.dismiss();
            // After this, showActionSheet on any instance does nothing until a new ShareView
            // creates a dialog.
            shareViewDlg = null;
            return;
        }
        LogManager.d("checkShare", "click id:" + v.getId());

        NetResponseListener<NativeShareBean> resultListener = null;
        // In JS mode the HTML message is turned into plain text with Html.fromHtml; an empty
        // result makes shareSMS show a toast instead of opening the composer.
        if (R.id.share_sms == v.getId()) {
            if (!useJSShare) {
                resultListener = smsResponseListener;
            } else {
                String msg = "";
                if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessage())) {
                     msg= Html.fromHtml(jsShare.getBusinessParameters().getShareMessage())
                            .toString();
                }
                shareSMS(msg);
            }
        } else if (R.id.share_email == v.getId()) {
            if (!useJSShare) {
                resultListener = emailResponseListener;
            } else {
                String title = "";
                String msg = "";
                if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                    title = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle())
                            .toString();
                }
                if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessage())) {
                    msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessage())
                            .toString();
                }
                shareEmail(title, msg, null);
            }
        } else if (R.id.share_weixin_friend == v.getId()) {
            // The chat share needs the WeChat client, detected by its package name; the loading
            // dialog is closed in case one is showing.
            if (!Utils.isAppInstalled(context, "com.tencent.mm")) {
                DialogUtils.makeToast(context, "请先安装微信客户端");
                DialogUtils.dismissLoadingDialog();
                return;
            }

            if (viewType == TYPE_SCROLLVIEW) {
                if (nativeView != null) {
                    // Shifting by 10 turns bytes into KiB, so the limit is 50 * 1024 KiB of pixel
                    // memory. For example, a 1080x20000 RGB_565 screenshot is 43,200,000 bytes,
                    // 42187 KiB, and passes.
                    if (shareBitmap == null || getBitmapSize(shareBitmap) >> 10 > 50 * 1024) {
                        Toast.makeText(context, "图片太大，分享失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Chat shares are shrunk to about 10 * 1024 KiB before sending; the timeline
                    // branch below uses 5 * 1024.
                    shareWeixin(setBitmapMaxSize(shareBitmap, 10 * 1024), false);
                } else {
                    // No screenshot source: server text in server mode, jsShare content in JS
                    // mode.
                    if (!useJSShare) {
                        resultListener = wechatfriendResponseListener;
                    } else {
                        weixinShare();
                    }
                }
            } else if(viewType == TYPE_RECYCLERVIEW){
                // The RecyclerView branch has the same size check and limits as the ScrollView
                // branch above.
                if (recyclerView != null) {
                    if (shareBitmap == null || getBitmapSize(shareBitmap) >> 10 > 50 * 1024) {
                        Toast.makeText(context, "图片太大，分享失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    shareWeixin(setBitmapMaxSize(shareBitmap, 10 * 1024), false);
                } else {
                    if (!useJSShare) {
                        resultListener = wechatfriendResponseListener;
                    } else {
                        weixinShare();
                    }
                }
            }


        } else if (R.id.share_weichat_world == v.getId()) {
            if (!Utils.isAppInstalled(context, "com.tencent.mm")) {
                DialogUtils.makeToast(context, "请先安装微信客户端");
                DialogUtils.dismissLoadingDialog();
                return;
            }
            if (viewType == TYPE_SCROLLVIEW) {
                if (nativeView != null) {
                    if (shareBitmap == null || getBitmapSize(shareBitmap) >> 10 > 50 * 1024) {
                        Toast.makeText(context, "图片太大，分享失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Timeline shares get the tighter 5 * 1024 KiB target and isPengyouquan true.
                    shareWeixin(setBitmapMaxSize(shareBitmap, 5 * 1024), true);
                } else {
                    if (!useJSShare) {
                        resultListener = weChatResponseListener;
                    } else {
                        weixinFriendShare();
                    }
                }
            }  else if(viewType == TYPE_RECYCLERVIEW){
                if (recyclerView != null) {
                    if (shareBitmap == null || getBitmapSize(shareBitmap) >> 10 > 50 * 1024) {
                        Toast.makeText(context, "图片太大，分享失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    shareWeixin(setBitmapMaxSize(shareBitmap, 5 * 1024), true);
                } else {
                    if (!useJSShare) {
                        resultListener = weChatResponseListener;
                    } else {
                        weixinFriendShare();
                    }
                }
            }

        } else if (R.id.share_weibo_sina == v.getId()) {
            if (viewType == TYPE_SCROLLVIEW) {
                if (nativeView != null) {
                    // Weibo has no size limit here; it only needs a screenshot, handed over
                    // through WBShareActivity.shareBmp.
                    if (shareBitmap == null) {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    WBShareActivity.shareBmp = shareBitmap;
                    // ScrollView screenshots go with a fixed promotional text used as both content
                    // and h5content; RecyclerView screenshots below go with empty text.
                    String msg = "示例网专业版Example PRO是示例网基于海量数据库基础上推出的一款全面分析电影票房数据的移动端应用，涵盖影片、影院、院线的实时/历史票房查询、实时排片多维度的对比分析功能。更多详情:http://b.example/download/";
                    shareSinaWeibo("", msg, msg, "", "");
                } else {
                    if (!useJSShare) {
                        resultListener = sinaResponseListener;
                    } else {
                        weiboShare();
                    }
                }
            } else if(viewType == TYPE_RECYCLERVIEW){
                if (recyclerView != null) {
                    if (shareBitmap == null) {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    WBShareActivity.shareBmp = shareBitmap;
                    shareSinaWeibo("", "", "", "", "");
                } else {
                    if (!useJSShare) {
                        resultListener = sinaResponseListener;
                    } else {
                        weiboShare();
                    }
                }
            }


        } else if (R.id.share_qq_friend == v.getId()) {
            // The QQ share needs the QQ client, detected by its package name.
            if (!Utils.isAppInstalled(context, "com.tencent.mobileqq")) {
                DialogUtils.makeToast(context, "请先安装QQ客户端");
                DialogUtils.dismissLoadingDialog();
                return;
            }
            if (viewType == TYPE_SCROLLVIEW) {
                if (nativeView != null) {
                    if (shareBitmap == null) {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Utils.saveShareBitmap writes the screenshot to sharebitmap.png in the share
                    // cache. The bundle gets the local path, app name and req_type 5 only if that
                    // file exists; otherwise only cflag is set.
                    final Bundle params = new Bundle();
                    Acp.getInstance(context).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    Utils.saveShareBitmap(shareBitmap);
                                    File file = new File(FileCache.CACHE_PATH_SHARE_PIC + "sharebitmap.png");
                                    if (file.exists()) {
                                        params.putString("imageLocalUrl", FileCache.CACHE_PATH_SHARE_PIC + "sharebitmap.png");
                                        params.putString("appName", context.getResources().getString(R.string.str_mtime_name));
                                        params.putInt("req_type", 5);
                                    }
                                    mExtarFlag &= (~0x01);
                                    params.putInt("cflag", mExtarFlag);
                                    shareQQ(params);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });

                } else {
                    if (!useJSShare) {
                        resultListener = qqResponseListener;
                    } else {
                        shareQQ();
                    }
                }
            } else if(viewType == TYPE_RECYCLERVIEW){
                if (recyclerView != null) {
                    if (shareBitmap == null) {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    final Bundle params = new Bundle();
                    Acp.getInstance(context).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    Utils.saveShareBitmap(shareBitmap);
                                    File file = new File(FileCache.CACHE_PATH_SHARE_PIC + "sharebitmap.png");
                                    if (file.exists()) {
                                        params.putString("imageLocalUrl", FileCache.CACHE_PATH_SHARE_PIC + "sharebitmap.png");
                                        params.putString("appName", context.getResources().getString(R.string.str_mtime_name));
                                        params.putInt("req_type", 5);
                                    }
                                    mExtarFlag &= (~0x01);
                                    params.putInt("cflag", mExtarFlag);
                                    shareQQ(params);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });

                } else {
                    if (!useJSShare) {
                        resultListener = qqResponseListener;
                    } else {
                        shareQQ();
                    }
                }
            }

        }
        // Only server mode with a chosen listener starts a request; the JS and screenshot branches
        // above have already shared.
        if (!useJSShare) {
            if (resultListener != null) {
                getShareText(context, resultListener, shareId, shareType, cityId,
                        pid, urlImage, h5Title, h5Content, h5Link);
            }
        }

    }

    /**
     * JS-mode QQ share. When the page asks for an HTML screenshot and one is held, it is saved and
     * sent as a local image (req_type 5). If no file was written, or no screenshot was asked for,
     * a link share (req_type 1) is built instead. Nothing happens when the business parameters are
     * null.
     */
    private void shareQQ() {
        if (jsShare.getBusinessParameters() != null) {
            final Bundle params = new Bundle();
            if (jsShare.getBusinessParameters().getIsHtml2Screenshot() && shareBitmap != null) {
                Acp.getInstance(context).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Utils.saveShareBitmap(shareBitmap);
                                File file = new File(FileCache.CACHE_PATH_SHARE_PIC + "sharebitmap.png");
                                if (file.exists()) {
                                    params.putString("imageLocalUrl", FileCache.CACHE_PATH_SHARE_PIC + "sharebitmap.png");
                                    params.putString("appName", context.getResources().getString(R.string.str_mtime_name));
                                    params.putInt("req_type", 5);
                                } else {
                                    // The link bundle built when the file is missing matches the
                                    // non-screenshot branch below: the same 70-to-66 title cut,
                                    // download-string default URL and QQ-specific message.
                                    if (TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                                        params.putString("title", ".  ");
                                    } else {
                                        String tmp = "";
                                        if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                                            tmp = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle()).toString();
                                        }
                                        if (tmp.length() > 70) {
                                            tmp = tmp.substring(0, 66) + "...";
                                        }
                                        params.putString("title", tmp);
                                    }
                                    if (TextUtils.isEmpty(jsShare.getBusinessParameters().getShareUrl())) {
                                        params.putString("targetUrl",
                                                context.getResources().getString(R.string.str_share_client_down));
                                    } else {
                                        params.putString("targetUrl", jsShare.getBusinessParameters().getShareUrl());
                                    }
                                    String msg = "";
                                    if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessageQQ())) {
                                        msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessageQQ())
                                                .toString();
                                    }
                                    params.putString("summary", msg);
                                    params.putString("imageUrl", jsShare.getBusinessParameters().getShareImageUrl());
                                    params.putString("appName", context.getResources().getString(R.string.str_mtime_name));
                                    params.putInt("req_type", 1);
                                }
                                mExtarFlag &= (~0x01);
                                params.putInt("cflag", mExtarFlag);
                                shareQQ(params);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });

            } else {
                // Same rules as the server QQ listener: an empty title becomes the placeholder and
                // a title over 70 characters is cut to 66 plus "...".
                if (TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                    params.putString("title", ".  ");
                } else {
                    String tmp = "";
                    if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                        tmp = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle()).toString();
                    }
                    if (tmp.length() > 70) {
                        tmp = tmp.substring(0, 66) + "...";
                    }
                    params.putString("title", tmp);
                }
                if (TextUtils.isEmpty(jsShare.getBusinessParameters().getShareUrl())) {
                    params.putString("targetUrl",
                            context.getResources().getString(R.string.str_share_client_down));
                } else {
                    params.putString("targetUrl", jsShare.getBusinessParameters().getShareUrl());
                }
                String msg = "";
                if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessageQQ())) {
                    msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessageQQ())
                            .toString();
                }
                params.putString("summary", msg);
                params.putString("imageUrl", jsShare.getBusinessParameters().getShareImageUrl());
                params.putString("appName", context.getResources().getString(R.string.str_mtime_name));
                params.putInt("req_type", 1);

                mExtarFlag &= (~0x01);
                params.putInt("cflag", mExtarFlag);
                shareQQ(params);
            }
        }

    }

    /**
     * JS-mode Weibo share. With an HTML screenshot the held bitmap goes to WBShareActivity at
     * once; otherwise the share image is downloaded at 180x180 first, and whatever arrives,
     * including null, becomes shareBmp. The Weibo-specific message fills both content and
     * h5content.
     */
    private void weiboShare() {
        if (jsShare.getBusinessParameters() != null) {
            if (jsShare.getBusinessParameters().getIsHtml2Screenshot() && shareBitmap != null) {
                String title = "";
                if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                    title = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle())
                            .toString();
                }
                String msg = "";
                if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessageWeiBo())) {
                    msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessageWeiBo())
                            .toString();
                }
                WBShareActivity.shareBmp = shareBitmap;
                shareSinaWeibo(title, msg, msg, jsShare.getBusinessParameters().getShareImageUrl(), jsShare.getBusinessParameters().getShareVideoUrl());
            } else {
                ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {
                    @Override
                    public void setBitmap(Bitmap bitmap) {
                        LogManager.d("checkShare", "weibo download bitmap ok. start to share");
                        WBShareActivity.shareBmp = bitmap;
                        String title = "";
                        if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                            title = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle())
                                    .toString();
                        }
                        String msg = "";
                        if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessageWeiBo())) {
                            msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessageWeiBo())
                                    .toString();
                        }
                        shareSinaWeibo(title, msg, msg, jsShare.getBusinessParameters().getShareImageUrl(), jsShare.getBusinessParameters().getShareVideoUrl());
                    }
                };
                // The image URL is also passed on as the imgurl extra, alongside the downloaded
                // bitmap.
                ImageManager.loadImageCallBack(jsShare.getBusinessParameters().getShareImageUrl(), 180, 180, imgManCB);

            }
        }
    }

    /**
     * JS-mode timeline share with isPengyouquan true. A held screenshot over 50 * 1024 KiB is set
     * aside in favour of a 180x180 download sent as a link; a smaller one is shrunk to 5 * 1024
     * KiB and sent as an image message.
     */
    private void weixinFriendShare() {
        if (jsShare.getBusinessParameters() != null) {
            if (jsShare.getBusinessParameters().getIsHtml2Screenshot() &&
                    shareBitmap != null) {
                if (getBitmapSize(shareBitmap) >> 10 > 50 * 1024) {
                    ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {

                        @Override
                        public void setBitmap(final Bitmap bitmap) {
                            LogManager.d("checkShare", "weixinfriend chat download bitmap ok. start to share");
                            String title = "";
                            if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                                title = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle())
                                        .toString();
                            }
                            String msg = "";
                            if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessage())) {
                                msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessage())
                                        .toString();
                            }
                            // The downloaded image becomes the link's thumbnail; getBitmapBytes
                            // keeps this bitmap because it is called with false.
                            shareWeixin(title, msg, jsShare.getBusinessParameters().getShareUrl(), bitmap, true);
                        }
                    };
                    ImageManager.loadImageCallBack(jsShare.getBusinessParameters().getShareImageUrl(), 180, 180, imgManCB);
                } else {
                    shareWeixin(setBitmapMaxSize(shareBitmap, 5 * 1024), true);
                }
            } else {
                ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {

                    @Override
                    public void setBitmap(final Bitmap bitmap) {
                        LogManager.d("checkShare", "weixinfriend chat download bitmap ok. start to share");
                        String title = "";
                        if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                            title = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle())
                                    .toString();
                        }
                        String msg = "";
                        if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessage())) {
                            msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessage())
                                    .toString();
                        }
                        shareWeixin(title, msg, jsShare.getBusinessParameters().getShareUrl(), bitmap, true);
                    }
                };
                ImageManager.loadImageCallBack(jsShare.getBusinessParameters().getShareImageUrl(), 180, 180, imgManCB);
            }
        }
    }

    /**
     * JS-mode chat share. It works like weixinFriendShare but sends to the chat scene, and a
     * screenshot is shrunk to 10 * 1024 KiB instead of 5 * 1024.
     */
    private void weixinShare() {
        if (jsShare.getBusinessParameters() != null) {
            if (jsShare.getBusinessParameters().getIsHtml2Screenshot() &&
                    shareBitmap != null) {
                if (getBitmapSize(shareBitmap) >> 10 > 50 * 1024) {
                    ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {

                        @Override
                        public void setBitmap(final Bitmap bitmap) {
                            LogManager.d("checkShare", "weixinfriend chat download bitmap ok. start to share");
                            String title = "";
                            if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                                title = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle())
                                        .toString();
                            }
                            String msg = "";
                            if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessage())) {
                                msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessage())
                                        .toString();
                            }
                            shareWeixin(title, msg, jsShare.getBusinessParameters().getShareUrl(), bitmap, false);
                        }
                    };
                    ImageManager.loadImageCallBack(jsShare.getBusinessParameters().getShareImageUrl(), 180, 180, imgManCB);
                } else {
                    shareWeixin(setBitmapMaxSize(shareBitmap, 10 * 1024), false);

                }
            } else {

                ImageManager.ImageManagerCallBack imgManCB = new ImageManager.ImageManagerCallBack() {
                    @Override
                    public void setBitmap(final Bitmap bitmap) {
                        String title = "";
                        if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareTitle())) {
                            title = Html.fromHtml(jsShare.getBusinessParameters().getShareTitle())
                                    .toString();
                        }
                        String msg = "";
                        if (!TextUtils.isEmpty(jsShare.getBusinessParameters().getShareMessage())) {
                            msg = Html.fromHtml(jsShare.getBusinessParameters().getShareMessage())
                                    .toString();
                        }
                        shareWeixin(title, msg, jsShare.getBusinessParameters().getShareUrl(), bitmap, false);
                    }
                };
                ImageManager.loadImageCallBack(jsShare.getBusinessParameters().getShareImageUrl(), 180, 180, imgManCB);


            }
        }
    }


    /**
     * Shows the loading dialog, which every server listener closes, then queues a GET request
     * carrying id, type, city, fid, image URL and the three h5 fields. The response is parsed into
     * NativeShareBean and delivered to the listener chosen in onClick; the context's hash code is
     * passed as the last argument to add.
     */
    private void getShareText(BaseActivity activity,
                              NetResponseListener<NativeShareBean> responseListener, String id, String type, String cityId, String fid, String imageUrl,
                              String h5Title, String h5Content, String h5Link) {
        DialogUtils.showLoadingDialog(this.context);
        DialogUtils.showLoadingDialog(this.context);
        Request<String> request = NetJSONManager.get("http://api.m.example/GetShareContent.api");
        request.add(PARAM_ID, id);
        request.add(PARAM_TYPE, type);
        request.add(PARAM_CITY_ID, cityId);
        request.add(PARAM_FID, fid);
        request.add(PARAM_IMAGE_URL, imageUrl);

        request.add(PARAM_H5_TITLE, h5Title);
        request.add(PARAM_H5_CONTENT, h5Content);
        request.add(PARAM_H5_LINK, h5Link);
        NetJSONManager.getInstance().add(request, responseListener, NativeShareBean.class, this.context.hashCode());
    }

    /**
     * Opens the SMS composer with the message prefilled through sms_body and the mms-sms MIME
     * type. An empty message shows a toast; a missing handler shows the SMS error string.
     */
    private void shareSMS(String msg) {
        if (TextUtils.isEmpty(msg)) {
            DialogUtils.makeToast(context, "获取分享内容为空!");
            return;
        }
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.putExtra("sms_body", msg);
        it.setType("vnd.android-dir/mms-sms");
        try {
            context.startActivity(it);
        } catch (Exception e) {
            DialogUtils.makeToast(context, context.getResources().getString(R.string.str_sms_error));
        }
    }

    /**
     * Sends ACTION_SEND through a chooser. A path to an existing file attaches it as image/png
     * through a file Uri; a null or missing path leaves a plain-text mail. An empty body shows a
     * toast and returns, while an empty title is allowed.
     */
    private void shareEmail(String title, String msg, String path) {
        if (TextUtils.isEmpty(msg)) {
            DialogUtils.makeToast(context, "获取分享内容为空!");
            return;
        }
        Intent it = new Intent(Intent.ACTION_SEND);
        if (TextUtils.isEmpty(path)) {
            it.setType("plain/text");
        } else {
            File picFile = new File(path);
            if (picFile.exists()) {
                it.setType("image/png");
                Uri u = Uri.fromFile(picFile);
                it.putExtra(Intent.EXTRA_STREAM, u);
            } else {
                it.setType("plain/text");
            }
        }
        it.putExtra(Intent.EXTRA_SUBJECT, title);
        it.putExtra(Intent.EXTRA_TEXT, msg);
        try {
            context.startActivity(Intent.createChooser(it,
                    "请选择邮件发送软件"));
        } catch (Exception e) {
            DialogUtils.makeToast(context, context.getResources().getString(R.string.str_email_error));
        }
    }

    /**
     * Sends a whole bitmap as an image message. The thumbnail is scaled to 150x150, shrunk to 30
     * KiB if larger, then made into an 80x80 JPEG by getBitmapBytes, which recycles it. For an
     * RGB_565 source, 150x150 is 45,000 bytes or 43 KiB, so each side is divided by sqrt(43/30) ≈
     * 1.197 to about 125.
     */
    private void shareWeixin(Bitmap bitmap, boolean isPengyouquan) {
        if (bitmap == null) {
            return;
        }
        regToWX();
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE,
                true);
        thumb = setBitmapMaxSize(thumb, 30);
        msg.thumbData = getBitmapBytes(thumb, true);
        // The current time makes each request's transaction id distinct.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 微信版本支持朋友圈时才分享到朋友圈
        if (api.getWXAppSupportAPI() >= 553779201 && isPengyouquan) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * Size of the bitmap's pixel memory in bytes, using the best call for the running API level:
     * allocation size from KitKat, byte count from Honeycomb MR1, otherwise row bytes times
     * height. A null bitmap gives 0.
     */
    private int getBitmapSize(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        int size = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            size = bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            size = bitmap.getByteCount();
        } else {
            size = bitmap.getRowBytes() * bitmap.getHeight();
        }
        return size;
    }

    /**
     * A timeline share of type 1009 sends the bitmap itself as an image message and uses the
     * description as the transaction id. Every other case sends a link with title, description and
     * a getBitmapBytes thumbnail; the source bitmap is not recycled here.
     */
    private void shareWeixin(String title, String descr, String url,
                             Bitmap bitmap, boolean isPengyouquan) {
        regToWX();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (isPengyouquan && "1009".equalsIgnoreCase(shareType)) {
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            msg.thumbData = getBitmapBytes(bitmap, false);
            req.transaction = descr;
            req.message = msg;
            // The timeline scene needs both the API support check and the type 1009 branch;
            // otherwise the image goes to the chat scene.
            if (api.getWXAppSupportAPI() >= 553779201) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpage;
            msg.title = title;
            msg.description = descr;
            msg.thumbData = getBitmapBytes(bitmap, false);
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            if (api.getWXAppSupportAPI() >= 553779201 && isPengyouquan) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
        }
        api.sendReq(req);
    }


    /**
     * Creates the Tencent instance and calls shareToQQ on a new thread with the prepared bundle.
     * Every callback frees shareBitmap, and a completed share also dismisses the current static
     * dialog, which sends TYPE_CLOSE.
     */
    private void shareQQ(final Bundle params) {
        final Tencent tencent = Tencent.createInstance(SHARE_QQ_APPID, context);
        // The BaseActivity context is passed as the Activity argument that shareToQQ takes.
        final Activity activity = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(activity, params, new IUiListener() {
                    @Override
                    public void onError(UiError e) {
                        recycler();
                        LogManager.e("mylog", "onError: " + e.errorMessage);
                    }

                    @Override
                    public void onCancel() {
                        recycler();
                        LogManager.e("mylog", "onCancel:");
                    }

                    @Override
                    public void onComplete(Object response) {
                        LogManager.e("mylog", "onComplete: ");
                        if (shareViewDlg != null) {
                            shareViewDlg.dismiss();
                        }
                        recycler();
                    }
                });
            }
        }).start();

    }

    /**
     * Starts WBShareActivity with the texts as extras. The bitmap travels separately through the
     * static WBShareActivity.shareBmp, which callers set first. imgurl falls back to the video
     * URL, and the title and video URL are added only when they are non-empty.
     */
    private void shareSinaWeibo(String title, String content, String h5content, String imgUrl, String videoUrl) {
        Intent it = new Intent(context, WBShareActivity.class);
        it.putExtra("content", content);
        it.putExtra("h5content", h5content);
        if (!TextUtils.isEmpty(title)) {
            it.putExtra("video_title", title);
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            it.putExtra("imgurl", imgUrl);
        } else if (!TextUtils.isEmpty(videoUrl)) {
            it.putExtra("imgurl", videoUrl);
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            it.putExtra("videoUrl", videoUrl);
        }

        context.startActivity(it);
    }


    /**
     * Writes the bitmap as PNG into FileCache.CACHE_PATH under the given name, creating the
     * directory and deleting an older file first. It returns true only when compress and close
     * complete without throwing; the quality value 90 is ignored for PNG.
     */
    private boolean saveBitmap(Bitmap bitmap, String picFile) {
        File fileLoc = new File(FileCache.CACHE_PATH);
        if (!fileLoc.exists()) {
            fileLoc.mkdirs();
        }
        fileLoc = new File(FileCache.CACHE_PATH + picFile);
        if (fileLoc.exists()) {
            fileLoc.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(FileCache.CACHE_PATH + picFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            return true;
        } catch (Exception e) {
            // On failure the stream is closed if it was opened, and any error from closing is
            // ignored, so the method just returns false.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                }
            }
        }
        return false;

    }

    /**
     * Shrinks by the square root of the size ratio so that the pixel count, and with it memory,
     * falls by that ratio. For example, 1080x4000 RGB_565 is 8437 KiB; with a 5 * 1024 limit the
     * ratio is 1.648 and the side factor 1.284, giving about 841x3116. A bitmap at or under the
     * limit is returned as is, and the source is not recycled.
     */
    private Bitmap setBitmapMaxSize(Bitmap bitmap, double maxSize) {
        double i = getBitmapSize(bitmap) >> 10;
        double sB = 1;
        double sBNum = 1d;
        if (i > maxSize) {
            sBNum = i / maxSize;
            sB = Math.sqrt(sBNum);
            bitmap = scaleImage(bitmap, bitmap.getWidth() / sB, bitmap.getHeight() / sB);
        }
        return bitmap;
    }

    /**
     * Scales with a matrix built from the target-to-source ratios; filtering is on, and the output
     * size comes from those float ratios rather than from the rounded targets.
     */
    private Bitmap scaleImage(Bitmap pBitmap, double w, double h) {
        float sw = pBitmap.getWidth();
        float sh = pBitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale((float) w / sw, (float) h / sh);  //長和寬放大縮小的比例
        Bitmap newBM = Bitmap.createBitmap(pBitmap, 0, 0, (int) sw, (int) sh, m, true);
        return newBM;
    }

    /**
     * Callback for sheet events; TYPE_CLOSE is the only event, sent from the dialog's dismiss
     * override.
     */
    public interface IShareViewEventListener {
        void onEvent(ShareViewEventType type);
    }

    public enum ShareViewEventType {
        TYPE_CLOSE
    }

    /**
     * Dismisses a visible sheet and frees shareBitmap; the bitmap is freed only while the static
     * dialog is still non-null.
     */
    public void destroy() {
        if (shareViewDlg != null) {
            if (shareViewDlg.isShowing()) {
                shareViewDlg.dismiss();
            }
            if (shareBitmap != null) {
                shareBitmap.recycle();
                shareBitmap = null;
            }
        }
    }

}
