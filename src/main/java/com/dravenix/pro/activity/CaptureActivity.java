package com.dravenix.pro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.OrderDetailByCodeBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.JumpManager;
import com.pridevik.managers.LogManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.regex.Pattern;

/**
 * 扫码页。int extra "extra_key" 决定扫到的码交给谁：
 * 1（或不传）扫二维码打开网页；2 快递单号，广播 "scan_camera_action" 交回发货页；3 自提码，查到订单后进入自提详情。
 * 2、3 可以改为手动输入（ManuallyEnterActivity，同样的 extra_key）。
 * 相机取景由宿主提供，这里只有占位的取景框；解码结果通过 handleDecode 交进来。
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_KEY = "extra_key";
    public static final int KEY_QR = 1;
    public static final int KEY_EXPRESS = 2;
    public static final int KEY_SELF_PICK = 3;

    /** 与手动输入页相同的单号规则：只允许字母和数字 */
    private static final Pattern ORDER_NO = Pattern.compile("^[a-z0-9A-Z]+$");

    private int extraKey;

    @Override
    protected void onInitVariable() {
        extraKey = getIntent().getIntExtra(EXTRA_KEY, KEY_QR);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_capture);
        TitleOfNormalView titleView = new TitleOfNormalView(this, findViewById(R.id.title), "",
                BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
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
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capture_manually) {
            Intent intent = new Intent();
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
        code = code == null ? "" : code.trim();
        if (TextUtils.isEmpty(code)) {
            DialogUtils.makeToast(this, getResources().getString(R.string.web_capture_invalid));
            return;
        }
        switch (extraKey) {
            case KEY_EXPRESS:
                if (!ORDER_NO.matcher(code).matches()) {
                    DialogUtils.makeToast(this, getResources().getString(R.string.web_capture_invalid));
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("scan_camera_action");
                intent.putExtra("express_order_no", code);
                sendBroadcast(intent);
                finish();
                break;
            case KEY_SELF_PICK:
                if (!ORDER_NO.matcher(code).matches()) {
                    DialogUtils.makeToast(this, getResources().getString(R.string.web_capture_invalid));
                    return;
                }
                requestSelfPickOrder(code);
                break;
            default:
                openScannedUrl(code);
                break;
        }
    }

    // 二维码是网址时在H5容器中打开，否则提示扫到的内容
    private void openScannedUrl(String code) {
        if (code.startsWith("http://") || code.startsWith("https://")) {
            Intent intent = new Intent(this, GeneralActivity.class);
            intent.putExtra("LOAD_URL", code);
            intent.putExtra("showNavBar", true);
            startActivity(intent);
            finish();
        } else {
            DialogUtils.makeToast(this, code);
        }
    }

    private void requestSelfPickOrder(final String code) {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_ORDERDETAIL_BY_TAKESELF_CODE);
        request.add("code", code);
        NetJSONManager.getInstance().add(request, new NetResponseListener<OrderDetailByCodeBean>() {
            @Override
            public void onSucceed(OrderDetailByCodeBean result) {
                DialogUtils.dismissLoadingDialog();
                if (result != null && "1".equals(result.getBizCode())) {
                    Intent intent = new Intent();
                    intent.putExtra("self_order_no", code);
                    JumpManager.getInstance().jumpToActivity(CaptureActivity.this, "com.dravenix.pro.cn.activity.SelfPickActivity", intent);
                    finish();
                } else {
                    DialogUtils.makeToast(CaptureActivity.this, getResources().getString(R.string.web_capture_invalid));
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.makeToast(CaptureActivity.this, exception.getMessage());
            }
        }, OrderDetailByCodeBean.class, hashCode());
    }
}
