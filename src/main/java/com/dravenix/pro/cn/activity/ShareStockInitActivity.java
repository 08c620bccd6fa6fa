/*
 * Shows an explanatory web page and a button that turns on shared stock. The page is loaded into
 * the ProWebView while the view is set up. The button sends a share-stock open request, and a
 * business code of "1" closes this screen and opens ShareStockListActivity. Any other code shows
 * the server message as a toast, and a failed request shows a server-busy toast unless the
 * response code is -1. The back icon just closes the screen.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ResultBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.ProWebView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

/**
 * 描述 分享库存初始化提示页面
 */

public class ShareStockInitActivity extends BaseActivity implements View.OnClickListener{

    private ProWebView pWebView;
    private Button btnInit;
    private ImageView ivBack;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_share_stock_init);

        pWebView = (ProWebView) findViewById(R.id.pWebView);
        btnInit = (Button) findViewById(R.id.btnInit);
        ivBack = (ImageView) findViewById(R.id.ivBack);


        // Loads a fixed help page; nothing else on the screen depends on it.
        pWebView.load("http://feature.example/help/b2b/h5/note.html");
        btnInit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btnInit:
                requestShareStockOpen();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Sends the open request without parameters and without a loading dialog.
     */
    private void requestShareStockOpen(){
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHARESTOCK_OPEN);

        NetResponseListener<ResultBean> netResponseListener = new NetResponseListener<ResultBean>() {
            @Override
            public void onSucceed(ResultBean data) {
                // A null reply is ignored without any message.
                if (data != null) {
                    // On "1" the screen finishes before the list screen starts, so the list screen
                    // takes this one's place in the back stack.
                    if("1".equals(data.getBizCode())){
                        finish();
                        startActivity(new Intent(ShareStockInitActivity.this, ShareStockListActivity.class));
                    } else {
                        // Empty messages are skipped, so no blank toast appears.
                        if(!TextUtil.isEmpty(data.getBizMsg())) {
                            DialogUtils.makeToast(ShareStockInitActivity.this, data.getBizMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A response code of -1 gets no toast; every other failure shows the server-busy
                // text.
                if(-1 != responseCode) {
                    DialogUtils.makeToast(ShareStockInitActivity.this, ShareStockInitActivity.this.getResources().getString(R.string.hint_server_busy));
                }
            }
        };

        NetJSONManager.getInstance().add(request, netResponseListener, ResultBean.class, hashCode());
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }
}
