/*
 * Lets the user type an order number by hand in one of two modes, picked by the int extra
 * "extra_key": 2 for an express number and 3 for a self-pick code. On confirm, the trimmed text
 * must be letters and digits only, and a bad entry shows the error layout for three seconds. A
 * valid express number is broadcast under action "scan_camera_action" and the screen closes. A
 * valid self-pick code is looked up on the server and, when found, opens SelfPickActivity. The
 * back button returns to CaptureActivity.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.CaptureActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.OrderDetailByCodeBean;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.regex.Pattern;

public class ManuallyEnterActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Extra key under which the self-pick code is handed to SelfPickActivity.
     */
    public static final String SELF_ORDER_NO = "self_order_no";

    private TextView tvHintError;
    private Button btnConfirm;
    private EditText etNum;

    /**
     * Mode from the launching intent; only 2 and 3 change the title, the hint and what confirm
     * does.
     */
    private int extra_key;

    private AutoRelativeLayout hintError;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // Defaults to 0 when absent, and then no title label or hint is set and taps on confirm do
        // nothing. It is read before initView because the title and hint switch depend on it.
        extra_key = getIntent().getIntExtra("extra_key",0);
        setContentView(R.layout.act_manually_enter);
        initView();

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void reloadView() {

    }

    /**
     * Whole-string match of one or more ASCII letters or digits, so "AB12" passes while "AB-12",
     * "AB 12" and the empty string fail.
     */
    public static boolean checkExpressOrderNo(String s) {
        Pattern.compile("^[a-z0-9A-Z]+$");

        return Pattern.matches("^[a-z0-9A-Z]+$",s);
    }

    private void initView(){
        tvHintError = (TextView)findViewById(R.id.tvHintError);
        etNum = (EditText) findViewById(R.id.etNum);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        hintError = (AutoRelativeLayout) findViewById(R.id.arlHintError);

        View nav = findViewById(R.id.title);
        TitleOfNormalView titleView = new TitleOfNormalView(this, nav, "", BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                switch (type) {
                    case TYPE_BACK:
                        Intent intent = new Intent();
                        intent.setClass(ManuallyEnterActivity.this,CaptureActivity.class);//fanhui
                        // Back always reopens the scanner with extra_key 2, whichever mode this
                        // screen was opened in, and finishes this screen.
                        intent.putExtra("extra_key", 2);
                        startActivity(intent);
                        finish();
                        break;

                }
            }
        });
        titleView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));

        switch (extra_key) {
            case 2:
                titleView.setTitleLabel(getResources().getString(R.string.title_express_num));
                etNum.setHint(R.string.hint_manually_enter_express_num);
                break;
            case 3:
                titleView.setTitleLabel(getResources().getString(R.string.title_self_pick_scan));
                etNum.setHint(R.string.hint_manually_enter_self_pick_num);
                break;
        }


        btnConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        String orderNo = etNum.getText().toString().trim();
        switch (extra_key) {
            case 2:
                // The message is set before validating so the error layout shows the text for this
                // mode; it also stays in place for the server-side rejection in sendRequest.
                tvHintError.setText(R.string.hint_express_num_error);
                orderNoIsCorrect(orderNo,extra_key);
                break;
            case 3:
                tvHintError.setText(R.string.hint_self_pick_num_error);
                orderNoIsCorrect(orderNo,extra_key);
                break;
        }
    }

    /**
     * Shows the error layout for 3000 ms when the entry is empty or not purely letters and digits;
     * otherwise passes it on with its mode.
     */
    private void orderNoIsCorrect(String orderNo,int code){
        if (TextUtil.isEmpty(orderNo)|| !checkExpressOrderNo(orderNo)) {
            hintError.setVisibility(View.VISIBLE);
            hintError.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hintError.setVisibility(View.GONE);
                }
            },3000);
        }else {
            sendOrderNo2Show(orderNo,code);
        }
    }

    private void sendOrderNo2Show(String orderNo,int extra_key) {
        // Mode 2 needs no server lookup: the number goes out as a broadcast with extra
        // "express_order_no" and this screen finishes, while every other mode goes to sendRequest.
        if (extra_key == 2) {
            Intent intent = new Intent();
            intent.setAction("scan_camera_action");
            intent.putExtra("express_order_no",orderNo);
            sendBroadcast(intent);
            finish();
        }else {
            sendRequest(orderNo);
        }
    }

    private void sendRequest(final String orderNo){


        // GET request carrying the typed code as parameter "code"; the response is parsed into
        // OrderDetailByCodeBean.
        Request<String> request = NetJSONManager.get(APIConstant.GET_ORDERDETAIL_BY_TAKESELF_CODE);
        request.add("code",orderNo);

        NetJSONManager.getInstance().add(request ,new NetResponseListener<OrderDetailByCodeBean>() {
            @Override
            public void onSucceed(OrderDetailByCodeBean result) {
                if(result!=null){
                    // Only bizCode "1" counts as a found order; any other code shows the error
                    // layout with the self-pick message set in onClick, and a null result leaves
                    // the screen unchanged.
                    if ("1".equals(result.getBizCode())) {
                        Intent intent = new Intent(ManuallyEnterActivity.this, SelfPickActivity.class);
                        intent.putExtra(SELF_ORDER_NO,orderNo);
                        startActivity(intent);
                        finish();
                    }else {
                        hintError.setVisibility(View.VISIBLE);
                        hintError.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hintError.setVisibility(View.GONE);
                            }
                        },3000);
                    }
                }
            }

            @Override
            public void onFailed(String code, Object result,Exception error,int responseCode,long networkMillis) {

            }
        },OrderDetailByCodeBean.class,hashCode());
    }
}
