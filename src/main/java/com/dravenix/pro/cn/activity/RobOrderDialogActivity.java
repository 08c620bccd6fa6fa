/*
 * Shows one order that is open for grabbing in a dialog-style window and lets the user grab it or
 * close it. The order id arrives as an intent extra; getGrabOrderList fetches that order and fills
 * the address, total and item list, and orderOperation submits the grab and then finishes whatever
 * the reply. A one-second Handler tick closes the window on its own after about a minute. While
 * the window is registered with EventBus, each RobOrderEvent post raises a new-order count shown
 * in a hint.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.GrabListBean;
import com.dravenix.pro.bean.ResultBean;
import com.dravenix.pro.cn.adapter.CommodityOrderListAdapter;
import com.dravenix.pro.cn.viewbean.DilveryGoodsBean;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.ScreenUtils;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 抢单弹出框
 */
public class RobOrderDialogActivity extends BaseActivity implements View.OnClickListener {

    private TextView addressReceipt;//收货地址信息
    private TextView commodityTotalPrice;//商品总价
    private RecyclerView commodityOrderList;//商品列表
    private TextView moreCommodityHint;//多余商品提示
    /**
     * Intent extra key under which callers pass the order id.
     */
    public static final String ORDERID = "orderid";
    /**
     * Read from the intent in onInitVariable and sent as goodsOrderId by both requests.
     */
    private String goodsOrderId;//订单ID
    private TextView newOrderHint;

    @Override
    protected void reloadView() {

    }

    /**
     * Milliseconds left before the window closes itself; each tick subtracts 1000.
     */
    private long time = 1 * 60 * 1000;
    private static final int TIMECOUNTER = 0x2a3;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == TIMECOUNTER) {
                // Checked before the decrement: from 60000 the window finishes on the 61st tick,
                // about 61 seconds after onInitView posts the first one.
                if (time <= 0) {
                    handler.removeMessages(TIMECOUNTER);
                    finish();
                    return true;
                }
                time -= 1000;
                handler.sendEmptyMessageDelayed(TIMECOUNTER, 1000);
            }
            return true;
        }
    });


    @Override
    protected void onInitVariable() {
        goodsOrderId = getIntent().getStringExtra(ORDERID);
        handler.removeMessages(TIMECOUNTER);
        time = 1 * 60 * 1000;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_rob_order);
        // Registered here and unregistered in onDestroy; onEventMainThread receives posts only
        // between the two.
        EventBus.getDefault().register(this);
        // Full width, and screen height less the status bar, so the window fills the area below
        // the status bar.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(RobOrderDialogActivity.this) - ScreenUtils.getStatusBarHeight(RobOrderDialogActivity.this));
        initView();
        handler.sendEmptyMessageDelayed(TIMECOUNTER, 1000);
    }

    private void initView() {
        addressReceipt = (TextView) findViewById(R.id.tv_address_receipt);
        commodityTotalPrice = (TextView) findViewById(R.id.tv_commodity_total_price);
        commodityOrderList = (RecyclerView) findViewById(R.id.xrlv_commodity_order_list);
        moreCommodityHint = (TextView) findViewById(R.id.tv_more_commodity_hint);
        newOrderHint = (TextView) findViewById(R.id.tv_new_order_hint);
        final LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        commodityOrderList.setLayoutManager(mLayoutManager1);
        findViewById(R.id.tv_rob_order).setOnClickListener(this);
        findViewById(R.id.iv_close_dialog).setOnClickListener(this);
    }


    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {
        getGrabOrderList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dialog:
                handler.removeMessages(TIMECOUNTER);
                finish();
                break;
            case R.id.tv_rob_order:
                orderOperation();
                break;

        }
    }

    /**
     * 获取订单信息
     */
    private void getGrabOrderList() {
        DialogUtils.showLoadingDialog(this);
        Request<String> ordersRequest = NetJSONManager.get(APIConstant.GET_GRABINFO);
        ordersRequest.set("goodsOrderId", goodsOrderId);
        NetJSONManager.getInstance().add(ordersRequest, new NetResponseListener<GrabListBean.ListBean>() {
            @Override
            public void onSucceed(GrabListBean.ListBean object) {
                DialogUtils.dismissLoadingDialog();
                if (object != null) {
                    // Delivery info and invoice info are joined with a comma into one line.
                    addressReceipt.setText(object.getDeliveryInfo() + "," + object.getInvoiceInfo());
                    commodityTotalPrice.setText(object.getTotal());
                    // Each SKU is copied into the row bean that CommodityOrderListAdapter shows; a
                    // null or empty SKU list leaves this list empty, so the adapter gets no rows.
                    List<DilveryGoodsBean> orderList = new ArrayList<>();
                    List<GrabListBean.ListBean.SkuListBean> skuList = object.getSkuList();
                    if (skuList != null && skuList.size() > 0) {
                        for (GrabListBean.ListBean.SkuListBean item : skuList) {
                            DilveryGoodsBean orderItem = new DilveryGoodsBean();
                            orderItem.setImgUrl(item.getImage());
                            orderItem.setMovieName(item.getName());
                            orderItem.setPriceShow(item.getPriceShow());
                            orderItem.setStyle(item.getDes());
                            orderItem.setCountShow(item.getQtyShow());
                            orderList.add(orderItem);
                        }
                    }
                    // With more than four rows the list gets a fixed height from AutoUtils' scaled
                    // value for 801; with four or fewer it keeps the height from the layout.
                    if (orderList.size() > 4) {
                        commodityOrderList.setLayoutParams(new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoUtils.getPercentHeightSize(801)));
                    }
                    commodityOrderList.setAdapter(new CommodityOrderListAdapter(RobOrderDialogActivity.this, orderList, true, false));
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // On failure only the loading dialog is dismissed; the fields keep their layout
                // text.
                DialogUtils.dismissLoadingDialog();
            }
        }, GrabListBean.ListBean.class, hashCode());
    }

    private void orderOperation() {
        DialogUtils.showLoadingDialog(this);
        Request request = NetJSONManager.get(APIConstant.GET_GRAB_OPERATOR);
        request.set("goodsOrderId", "" + goodsOrderId);
        // grabState 1 is the grab action, sent together with the order id.
        request.set("grabState", "1");
        NetJSONManager.getInstance().add(request, new NetResponseListener<ResultBean>() {
            @Override
            public void onSucceed(ResultBean object) {
                DialogUtils.dismissLoadingDialog();
                if (object != null) {
                    // Only bizCode "1" counts as a successful grab; any other code shows a failure
                    // toast with the server's bizMsg.
                    if ("1".equals(object.getBizCode())) {
                        DialogUtils.makeToast(RobOrderDialogActivity.this, "恭喜你，抢单成功, 请在24小时内发货，否则系统将自动取消订单");
                    } else {
                        DialogUtils.makeToast(RobOrderDialogActivity.this, "抢单失败," + object.getBizMsg());
                    }
                }
                // Finishes after any reply, including a null body, which shows no toast.
                finish();
            }

            @Override
            public void onFailed(String s, Object o, Exception e, int i, long l) {
                DialogUtils.dismissLoadingDialog();
                // A network failure also closes the window, without a toast.
                finish();
            }
        }, ResultBean.class, hashCode());
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before teardown so the countdown cannot call finish
        // afterwards.
        handler.removeMessages(TIMECOUNTER);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Number of RobOrderEvent posts received while this window is open.
     */
    private int messageNum = 0;

    @Subscribe
    public void onEventMainThread(RobOrderEvent event) {
        messageNum += 1;
        // The hint becomes visible on the first event; later events only update the count, so the
        // third event shows 你有3个新订单.
        if (messageNum == 1) {
            newOrderHint.setVisibility(View.VISIBLE);
        }
        newOrderHint.setText("你有" + messageNum + "个新订单");
    }

    /**
     * EventBus event with a message string; the subscriber above counts the posts and does not
     * read the message.
     */
    public static class RobOrderEvent {

        private String mMsg;

        public RobOrderEvent(String msg) {

            mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }
    }
}
