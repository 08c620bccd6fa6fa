/*
 * Scans codes by driving the camera and zxing directly. onResume opens the camera, reads its
 * preview size and registers for frames, and the preview starts once both the camera and the
 * surface exist. Two flags guard decoding: decoding is true while one frame is being decoded on a
 * background thread, so other frames are dropped. decoded is true once a result has been accepted,
 * until onResume or rescanLater clears it. handleDecode routes the text by extraKey, and invalid
 * results show a toast and re-arm scanning after RESCAN_DELAY.
 */
package com.dravenix.pro.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.OrderDetailByCodeBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.JumpManager;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.io.IOException;
import java.util.regex.Pattern;

/**
 * 扫码页。int extra "extra_key" 决定扫到的码交给谁：
 * 1（或不传）扫二维码打开网页；2 快递单号，广播 "scan_camera_action" 交回发货页；3 自提码，查到订单后进入自提详情。
 * 2、3 可以改为手动输入（ManuallyEnterActivity，同样的 extra_key）。
 * 前台时打开相机预览，在后台线程用 zxing 解码预览帧，第一个解出的内容在主线程交给 handleDecode；暂停时释放相机。
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Values of the extra_key intent extra; the same value is forwarded to the manual entry page.
     */
    public static final String EXTRA_KEY = "extra_key";
    public static final int KEY_QR = 1;
    public static final int KEY_EXPRESS = 2;
    public static final int KEY_SELF_PICK = 3;

    /** 与手动输入页相同的单号规则：只允许字母和数字 */
    private static final Pattern ORDER_NO = Pattern.compile("^[a-z0-9A-Z]+$");
    /** 扫到无效的码后，隔这么久（毫秒）再解码 */
    private static final int RESCAN_DELAY = 2000;

    /**
     * Set once from the intent; any value other than KEY_EXPRESS or KEY_SELF_PICK takes the QR
     * path for the title, the manual button and the decode result.
     */
    private int extraKey;
    /** 前台时打开的相机 */
    Camera camera;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed.
     */
    private SurfaceHolder surface;
    /**
     * Read from the camera in onResume and copied into each decode task.
     */
    private int previewWidth, previewHeight;
    /**
     * True from the moment a frame is handed to a decode thread until its result is posted back,
     * so at most one decode runs at a time.
     */
    private boolean decoding;
    /**
     * True once a result has been accepted; blocks further decoding while it is handled or while
     * an invalid-scan toast shows.
     */
    private boolean decoded;

    @Override
    protected void onInitVariable() {
        // Falls back to KEY_QR when the extra is missing.
        extraKey = getIntent().getIntExtra(EXTRA_KEY, KEY_QR);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_capture);
        TitleOfNormalView titleView = new TitleOfNormalView(this, findViewById(R.id.title), "",
                BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                // Only the back action is handled; it closes the scanner without a result.
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
        int title;
        switch (extraKey) {
            case KEY_EXPRESS:
                title = R.string.web_capture_title_express;
                break;
            case KEY_SELF_PICK:
                title = R.string.web_capture_title_self_pick;
                break;
            default:
                title = R.string.web_capture_title;
                break;
        }
        titleView.setTitleLabel(getResources().getString(title));
        View manually = findViewById(R.id.capture_manually);
        // 只有快递单号和自提码可以手动输入
        manually.setVisibility(extraKey == KEY_EXPRESS || extraKey == KEY_SELF_PICK ? View.VISIBLE : View.GONE);
        manually.setOnClickListener(this);
        ((SurfaceView) findViewById(R.id.capture_surface)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume so that returning to the screen scans again even after an earlier
        // result.
        decoded = false;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            // 相机不可用时仍可手动输入
            LogManager.d("checkScan", "camera:" + e.getMessage());
            // Returning here leaves camera null, so startPreview and onPause do nothing and no
            // frames arrive.
            return;
        }
        // The preview size is read before any frame arrives so decode knows the frame layout. For
        // example, 1280x720 means the first 921600 bytes are the luminance plane.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // Rotates only the on-screen preview for portrait; frame data stays in sensor orientation,
        // which is why decode rotates it itself.
        camera.setDisplayOrientation(90);
        // The callback receives every preview frame until it is cleared, so onPreviewFrame drops
        // the frames it cannot use.
        camera.setPreviewCallback(this);
        // Starts only if the surface already exists; otherwise surfaceCreated starts it.
        startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            // Setting camera to null also makes any decode result still in flight be discarded.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        // Needs both the camera from onResume and the surface from surfaceCreated; whichever call
        // comes second starts the preview.
        if (camera == null || surface == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surface);
            camera.startPreview();
        } catch (IOException e) {
            // On failure the preview stays stopped and the error is only logged.
            LogManager.d("checkScan", "preview:" + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        startPreview();
    }

    /**
     * Size changes are ignored; decoding keeps the preview size read in onResume.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        // The preview is stopped but the camera is kept; onPause releases it, and a new
        // surfaceCreated restarts the preview.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    // 一次只解一帧，解码时到来的帧丢弃
    @Override
    public void onPreviewFrame(final byte[] data, Camera c) {
        // decoded also drops frames while a result is being handled, not only while one is
        // decoding.
        if (decoded || decoding) {
            return;
        }
        decoding = true;
        // The size is copied now so the thread uses the values that match this frame.
        final int width = previewWidth, height = previewHeight;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared on the main thread even when nothing was found, so the next
                        // frame gets decoded.
                        decoding = false;
                        // Rechecks camera and decoded because the activity may have paused, or
                        // another result may have been accepted, while the thread ran.
                        if (text != null && camera != null && !decoded) {
                            decoded = true;
                            handleDecode(text);
                        }
                    }
                });
            }
        }).start();
    }

    // 竖屏取景：NV21 帧的亮度平面转 90° 后解码，与屏幕上看到的方向一致
    private static String decode(byte[] data, int width, int height) {
        // Only width*height bytes are used, the luminance plane of NV21; the chroma bytes after it
        // are ignored.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates clockwise: source pixel (x, y) goes to row x, column height-1-y of a
                // frame that is height wide. For example, with width 4 and height 2, source (0,0)
                // lands at index 1.
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        try {
            // Width and height are swapped in the luminance source to match the rotated frame, and
            // the crop covers the whole frame.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false)))).getText();
        } catch (ReaderException e) {
            // Most frames contain no readable code; null makes the caller wait for the next frame.
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capture_manually) {
            Intent intent = new Intent();
            // Forwards extraKey unchanged so the manual entry page handles the same kind of code.
            intent.putExtra(EXTRA_KEY, extraKey);
            JumpManager.getInstance().jumpToActivity(this, "com.dravenix.pro.cn.activity.ManuallyEnterActivity", intent);
            // 手动输入页返回时会重新打开扫码页
            finish();
        }
    }

    /**
     * 解码得到的内容
     */
    public void handleDecode(String code) {
        LogManager.d("checkScan", "decode:" + code + ", key:" + extraKey);
        // Trimmed before checking, so whitespace-only content counts as empty; for example, " AB12
        // " becomes "AB12".
        code = code == null ? "" : code.trim();
        if (TextUtils.isEmpty(code)) {
            // decoded is already true here, so no frame is decoded until rescanLater clears it
            // after RESCAN_DELAY.
            rescanLater();
            DialogUtils.makeToast(this, getResources().getString(R.string.web_capture_invalid));
            return;
        }
        switch (extraKey) {
            case KEY_EXPRESS:
                // Letters and digits only: AB12345 passes, while AB-123 or a URL fails and
                // scanning resumes after the delay.
                if (!ORDER_NO.matcher(code).matches()) {
                    rescanLater();
                    DialogUtils.makeToast(this, getResources().getString(R.string.web_capture_invalid));
                    return;
                }
                Intent intent = new Intent();
                // The number goes back by broadcast rather than an activity result, so only a
                // receiver registered for this action gets it.
                intent.setAction("scan_camera_action");
                intent.putExtra("express_order_no", code);
                sendBroadcast(intent);
                finish();
                break;
            case KEY_SELF_PICK:
                if (!ORDER_NO.matcher(code).matches()) {
                    rescanLater();
                    DialogUtils.makeToast(this, getResources().getString(R.string.web_capture_invalid));
                    return;
                }
                // Scanning stays paused while the lookup runs, because decoded is still true; the
                // lookup's outcome decides whether to resume.
                requestSelfPickOrder(code);
                break;
            default:
                // Any other key, including unknown values, treats the code as a QR payload.
                openScannedUrl(code);
                break;
        }
    }

    // 提示显示期间不再解码，之后继续扫码
    private void rescanLater() {
        // Posted on the decor view so the reset runs on the main thread, where the decode result
        // handler reads decoded.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                decoded = false;
            }
        }, RESCAN_DELAY);
    }

    // 二维码是网址时在H5容器中打开，否则提示扫到的内容
    private void openScannedUrl(String code) {
        // Only http and https links open; other schemes and plain text are shown as a toast and
        // scanning resumes.
        if (code.startsWith("http://") || code.startsWith("https://")) {
            Intent intent = new Intent(this, GeneralActivity.class);
            intent.putExtra("LOAD_URL", code);
            intent.putExtra("showNavBar", true);
            startActivity(intent);
            // The scanner finishes after starting the page, so going back skips the scanner.
            finish();
        } else {
            rescanLater();
            DialogUtils.makeToast(this, code);
        }
    }

    private void requestSelfPickOrder(final String code) {
        // The loading dialog stays up during the lookup; both callbacks dismiss it before doing
        // anything else.
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_ORDERDETAIL_BY_TAKESELF_CODE);
        // The scanned code is sent as the "code" parameter of the self-pick order lookup.
        request.add("code", code);
        NetJSONManager.getInstance().add(request, new NetResponseListener<OrderDetailByCodeBean>() {
            @Override
            public void onSucceed(OrderDetailByCodeBean result) {
                DialogUtils.dismissLoadingDialog();
                // Only bizCode "1" counts as a found order; a null result or any other code is
                // treated as an invalid scan.
                if (result != null && "1".equals(result.getBizCode())) {
                    Intent intent = new Intent();
                    intent.putExtra("self_order_no", code);
                    JumpManager.getInstance().jumpToActivity(CaptureActivity.this, "com.dravenix.pro.cn.activity.SelfPickActivity", intent);
                    finish();
                } else {
                    rescanLater();
                    DialogUtils.makeToast(CaptureActivity.this, getResources().getString(R.string.web_capture_invalid));
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // A network failure also resumes scanning after the delay, with the exception
                // message shown as the toast.
                rescanLater();
                DialogUtils.makeToast(CaptureActivity.this, exception.getMessage());
            }
        }, OrderDetailByCodeBean.class, hashCode());
    }
}
