/*
 * Serves as the store's home screen: it lays out entry rows and badge counters, then routes taps
 * to other activities or to web pages opened in GeneralActivity. Every onResume shows a loading
 * dialog, fires three independent network requests (shop detail, grab/send counts, refund
 * reminder) and stores the current time in seconds as the last-open time. The shop-detail reply
 * sets the title and the isInit flag, and the public-stock entry reads that flag. Only the
 * shop-detail listener dismisses the loading dialog. The reminder request sends the previously
 * stored open time, so it must read the preference before onResume overwrites it.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.GrabSendCountBean;
import com.dravenix.pro.bean.HomeRemindBean;
import com.dravenix.pro.bean.ShopDetailBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

/**
 * 门店首页
 */

public class FranchiseeHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initTitle with an empty label and retitled with the shop name by onGetShopDetail,
     * so initTitle must run before any response arrives.
     */
    private TitleOfNormalView titleView;
    private TextView tvGrabCount;
    private TextView tvSendCount;
    private TextView tvPublicStock;
    private TextView tvOrderScan;
    private TextView tvIncome;
    private TextView tvAfterSale;
    private View vReddot;
    private TextView tvQrcode;
    private TextView tvFranchiseeInfo;
    private TextView tvOperateManual;
    private AutoRelativeLayout arlGrabOrder;
    private AutoRelativeLayout arlSendGoods;

    /**
     * Stays false until a shop-detail reply reports storeId > 0. It decides whether the
     * public-stock row opens the list screen or the init screen.
     */
    private boolean isInit = false;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_franchisee_home);
        tvGrabCount = findViewById(R.id.tvGrabCount);
        tvSendCount = findViewById(R.id.tvSendCount);
        tvPublicStock = findViewById(R.id.tvPublicStock);
        tvOrderScan = findViewById(R.id.tvOrderScan);
        tvIncome = findViewById(R.id.tvIncome);
        tvAfterSale = findViewById(R.id.tvAfterSale);
        vReddot = findViewById(R.id.vReddot);
        tvQrcode = findViewById(R.id.tvQrcode);
        tvFranchiseeInfo = findViewById(R.id.tvFranchiseeInfo);
        tvOperateManual = findViewById(R.id.tv_operation_manual);
        arlGrabOrder = findViewById(R.id.arlGrabOrder);
        arlSendGoods = findViewById(R.id.arlSendGoods);

        final int margin = 8;
        final int size = 12;
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_right);
        int width = AutoUtils.getPercentWidthSize(size);
        int height = AutoUtils.getPercentHeightSize(margin);
        // setCompoundDrawables uses the bounds exactly as set and ignores the intrinsic size, so
        // the bounds must be set first. This one Drawable instance is shared by all seven rows
        // below.
        drawable.setBounds(0, 0, height, width);
        tvPublicStock.setCompoundDrawables(null, null, drawable, null);
        tvOrderScan.setCompoundDrawables(null, null, drawable, null);
        tvIncome.setCompoundDrawables(null, null, drawable, null);
        tvAfterSale.setCompoundDrawables(null, null, drawable, null);
        tvQrcode.setCompoundDrawables(null, null, drawable, null);
        tvFranchiseeInfo.setCompoundDrawables(null, null, drawable, null);
        tvOperateManual.setCompoundDrawables(null, null, drawable, null);

        initTitle();

        tvPublicStock.setOnClickListener(this);
        tvOrderScan.setOnClickListener(this);
        tvIncome.setOnClickListener(this);
        tvAfterSale.setOnClickListener(this);
        tvQrcode.setOnClickListener(this);
        tvFranchiseeInfo.setOnClickListener(this);
        arlGrabOrder.setOnClickListener(this);
        arlSendGoods.setOnClickListener(this);
        tvOperateManual.setOnClickListener(this);
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, not only on creation, so the title, badges and red
        // dot refresh each time. If the shop-detail request never answers, the dialog stays up
        // even when the other two requests succeed.
        DialogUtils.showLoadingDialog(this);
        requstShopDetail();
        requstGrabSendCount();
        // requstHomeRemind reads "key_franchisee_home_open_last_time" before the line below
        // overwrites it, so the server receives the previous visit's time. Swapping the order
        // would send the current time instead.
        requstHomeRemind();
        // 更新进入列表时间
        PrefsManager.getInstance().putLong("key_franchisee_home_open_last_time", System.currentTimeMillis() / 1000);
        super.onResume();
    }

    private void initTitle() {
        View includeTitle = findViewById(R.id.title);
        BaseTitleView.ITitleViewActionListener listener = new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                // The back arrow closes this screen, and the right-hand image (ic_shop_message)
                // opens the store notification list. Other action types are ignored.
                switch (type) {
                    case TYPE_BACK:
                        finish();
                        break;
                    case TYPE_OTHER:
                        startActivity(new Intent(FranchiseeHomeActivity.this, StoresNotificationListActivity.class));
                        break;
                    default:
                }
            }
        };
        titleView = new TitleOfNormalView(this,
                includeTitle,
                "",
                BaseTitleView.TitleType.TITLE_BACK_TEXT_OTHER_IMAGE,
                listener);
        titleView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
        titleView.setOtherImageViewBackground(R.mipmap.ic_shop_message);
    }

    @Override
    public void onClick(View v) {
        // The grab/send blocks and most rows start native activities. The info, QR code and manual
        // rows open fixed URLs through jump2OrderDetail.
        switch (v.getId()) {
            case R.id.arlGrabOrder:
                startActivity(new Intent(this, RobOrderActivity.class));
                break;
            case R.id.arlSendGoods:
                startActivity(new Intent(this, OrderManagerActivity.class));
                break;
            case R.id.tvAfterSale:
                startActivity(new Intent(this, RefundOrderListActivity.class));
                break;
            case R.id.tvFranchiseeInfo:
                jump2OrderDetail("http://merchant.example/shop/info");
                break;
            case R.id.tvIncome:
                startActivity(new Intent(this, ProceedsActivity.class));
                break;
            case R.id.tvOrderScan:
                startActivity(new Intent(this, ScanOrderListActivity.class));
                break;
            case R.id.tvPublicStock:
                // Before the shop-detail reply arrives, or after a failed one, isInit is false, so
                // a tap here always goes to ShareStockInitActivity.
                if (isInit) {
                    startActivity(new Intent(this, ShareStockListActivity.class));
                } else {
                    startActivity(new Intent(this, ShareStockInitActivity.class));
                }

                break;
            case R.id.tvQrcode:
                jump2OrderDetail("http://merchant.example/shop/list");
                break;
            case R.id.tv_operation_manual:
                jump2OrderDetail("http://feature.example/help/b2b/h5/store.html");
                break;
        }
    }

    /**
     * An empty URL is ignored. Otherwise the page opens in GeneralActivity with its navigation bar
     * hidden.
     */
    private void jump2OrderDetail(String url) {
        if (TextUtil.isEmpty(url))
            return;
        Intent intent = new Intent(this, GeneralActivity.class);
        intent.putExtra("showNavBar", false);
        intent.putExtra("LOAD_URL", url);
        startActivity(intent);
    }

    private void requstGrabSendCount() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_GRABSEND_COUNT);
        NetResponseListener<GrabSendCountBean> netResponseListener = new NetResponseListener<GrabSendCountBean>() {

            @Override
            public void onSucceed(GrabSendCountBean bean) {
                // A null bean leaves the badges exactly as the previous resume left them. Failures
                // are silently ignored as well.
                if (bean != null)
                    onGetGrabSendCount(bean.getNoGrabCount(), bean.getNotSendCount());
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        };
        NetJSONManager.getInstance().add(request, netResponseListener, GrabSendCountBean.class, hashCode());
    }

    /**
     * Caps each badge at 99 and hides it at zero. For example, grabCount 150 shows the str_99
     * text, 7 shows "7", and 0 sets the badge INVISIBLE, which keeps its layout space.
     */
    private void onGetGrabSendCount(int grabCount, int sendCount) {

        if (grabCount > 99)
            tvGrabCount.setText(R.string.str_99);
        else
            tvGrabCount.setText(grabCount + "");

        if (sendCount > 99)
            tvSendCount.setText(R.string.str_99);
        else
            tvSendCount.setText(sendCount + "");

        // Both badges are made visible first, so a badge hidden on an earlier resume reappears
        // once its count becomes non-zero.
        tvGrabCount.setVisibility(View.VISIBLE);
        tvSendCount.setVisibility(View.VISIBLE);

        if (grabCount == 0)
            tvGrabCount.setVisibility(View.INVISIBLE);

        if (sendCount == 0)
            tvSendCount.setVisibility(View.INVISIBLE);


    }

    private void requstShopDetail() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHOP_DETAIL);
        NetResponseListener<ShopDetailBean> netResponseListener = new NetResponseListener<ShopDetailBean>() {

            @Override
            public void onSucceed(ShopDetailBean bean) {
                // The dismiss happens in both callbacks, before the null check, so a null bean
                // still removes the loading dialog.
                DialogUtils.dismissLoadingDialog();
                if (bean != null)
                    onGetShopDetail(bean);
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // The retry button re-requests only the shop detail, without re-showing the
                // loading dialog and without repeating the count and reminder requests.
                DialogUtils.showLoadingFailedLayout(FranchiseeHomeActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击重新加载
                        requstShopDetail();
                    }
                });
            }
        };
        // All three requests are tagged with this activity's hashCode().
        NetJSONManager.getInstance().add(request, netResponseListener, ShopDetailBean.class, hashCode());
    }

    private void onGetShopDetail(ShopDetailBean bean) {
        if (!TextUtil.isEmpty(bean.getShopName()))
            titleView.setTitleLabel(bean.getShopName());
        // A storeId of 0 or below leaves the public-stock row pointing at the init screen.
        isInit = bean.getStoreId() > 0;
        // The receiver name is written only when non-empty, so an empty reply keeps whatever name
        // an earlier reply stored.
        if(!TextUtil.isEmpty(bean.getReceiverName())){
            PrefsManager prefsManager = PrefsManager.getInstance();
            prefsManager.putString("key_receiver_name", bean.getReceiverName());
        }
    }

    private void requstHomeRemind() {
        PrefsManager prefsManager = PrefsManager.getInstance();
        long time = prefsManager.getLong("key_franchisee_home_open_last_time");
        // A stored value of 0 (no visit recorded yet) is replaced by the current time in seconds,
        // matching the unit that onResume writes.
        if (time == 0l)
            time = System.currentTimeMillis() / 1000;
        Request<String> request = NetJSONManager.get(APIConstant.GET_HOME_REMIND);
        request.add("time", time);
        NetResponseListener<HomeRemindBean> netResponseListener = new NetResponseListener<HomeRemindBean>() {

            @Override
            public void onSucceed(HomeRemindBean bean) {
                if (bean != null) {
                    // The red dot next to the after-sale row shows only when the server reports a
                    // new refunded order since the sent time. A null bean or a failure leaves the
                    // dot as it was.
                    if (bean.isIsNewRefundedOrder())
                        vReddot.setVisibility(View.VISIBLE);
                    else
                        vReddot.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        };
        NetJSONManager.getInstance().add(request, netResponseListener, HomeRemindBean.class, hashCode());
    }
}
