/*
 * Lets the user mark one order as shipped: it loads the order detail for the orderId intent extra,
 * shows the consignee and item rows, and posts a shipping request to POST_SEND_ORDER_EDIT. Two
 * tappable rows act as a choice between general express and no express, and the visibility of
 * their tick icons is the selection state that validation and the request read. For general
 * express, the tracking number arrives through a scan broadcast caught by an inner receiver, and
 * the company comes from values stored in PrefsManager under the public key constants. The static
 * label and placeholder let the static setValueForExpressName update the screen; onDestroy
 * unregisters the receiver and releases the label.
 */
package com.dravenix.pro.cn.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.CaptureActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.OrderDetailBean;
import com.dravenix.pro.bean.SendEditBean;
import com.dravenix.pro.cn.adapter.CommodityOrderListAdapter;
import com.dravenix.pro.cn.view.FlushScrollView;
import com.dravenix.pro.cn.viewbean.DilveryGoodsBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.CustomDialog;
import com.dravenix.pro.widgets.NotScrollRecyclerView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货页面
 */
public class DeliverGoodsActivity extends BaseActivity implements View.OnClickListener {
    private View title;

    private TextView tvShipper, tvTel, tvShipperAddress,
            tvOrderNo, tvSendGoodsConfirm;
    /**
     * Static so the static setValueForExpressName can reach it; it holds a view of a live
     * activity, which is why onDestroy nulls it when it belongs to the instance being destroyed.
     */
    private static TextView tvDeliveryName;
    private OrderDetailBean orderDetailBean;
    /**
     * Tick icons for the two shipping choices; their visibility is the selection state that
     * handleSendBusiness and sendOrderRequest check.
     */
    private ImageView  ivDelivery,  ivExistDelivery;
    private GetScanResultReceiver getScanResultReceiver;
    private FlushScrollView flushScrollView;
    /**
     * Item rows built by refreshScreen from the order's SKU list and shown through adapter.
     */
    private List<DilveryGoodsBean> list = new ArrayList<>();
    private CommodityOrderListAdapter adapter;
    private AutoRelativeLayout relNoMail, relGeneralMail;
    private AutoRelativeLayout relExpressNo, relExpressCompany, relContentRoot;
    private NotScrollRecyclerView goodsListView;
    private AutoLinearLayout llaDeliveryShowOrHidden;
    /**
     * Placeholder shown when no express name is stored; it comes from R.string.st_delivery, the
     * same string handleSendBusiness compares against to detect that no company was chosen.
     */
    private static String pleaseChoice;
    /**
     * Stays null until the detail request succeeds, then is sent as goodsOrderId when shipping.
     */
    private String goodsOrderId = null;
    /**
     * Filled from the orderId intent extra; an empty value means the detail request is never made.
     */
    private String orderId = "";

    /**
     * PrefsManager keys: the company id is sent with the shipment, the express id is passed to the
     * company list screen, and the name labels tvDeliveryName.
     */
    public static final String EXPRESS_CCOMPANY_ID = "express_ccompany_id";
    public static final String EXPRESS_ID = "express_id";
    public static final String EXPRESS_NAME = "express_name";
    //  默认是50
    private int companyId = 50;

    private OrderDetailBean.ConsigneeAddressBean consigneeAddressBean;

    @Override
    protected void onInitVariable() {
        pleaseChoice = getResources().getString(R.string.st_delivery);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_send_goods);
        initView();
        initTitleBar();
    }

    private void initView() {
        title = findViewById(R.id.nav);
        orderId = getIntent().getStringExtra("orderId");

        tvShipper = (TextView) findViewById(R.id.tv_shipper);
        tvTel = (TextView) findViewById(R.id.tv_shipper_tel);
        tvShipperAddress = (TextView) findViewById(R.id.tv_shipping_address);
        // The static field is assigned before setValueForExpressName runs, because that method
        // does nothing while the field is null.
        tvDeliveryName = (TextView) findViewById(R.id.tv_delivery_name);
        setValueForExpressName();
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        ivDelivery = (ImageView) findViewById(R.id.iv_send_goods_gou);
        ivExistDelivery = (ImageView) findViewById(R.id.iv_send_goods_gou2);
        tvSendGoodsConfirm = (TextView) findViewById(R.id.tv_send_goods_confirm);
        relNoMail = (AutoRelativeLayout) findViewById(R.id.rel_no_mail);
        relGeneralMail = (AutoRelativeLayout) findViewById(R.id.rel_general_mail);
        relContentRoot = (AutoRelativeLayout) findViewById(R.id.rel_root_goods);
        flushScrollView = (FlushScrollView) findViewById(R.id.scrollView);
        relExpressNo = (AutoRelativeLayout) findViewById(R.id.rel_express_no);
        relExpressCompany = (AutoRelativeLayout) findViewById(R.id.rel_express_company);
        goodsListView = (NotScrollRecyclerView) findViewById(R.id.listview_goods);
        llaDeliveryShowOrHidden = (AutoLinearLayout) findViewById(R.id.lla_delivery_show_or_hidden);
        setListener();
    }

    private void setListener() {
        relGeneralMail.setOnClickListener(this);
        relNoMail.setOnClickListener(this);
        tvSendGoodsConfirm.setOnClickListener(this);
        relExpressNo.setOnClickListener(this);
        relExpressCompany.setOnClickListener(this);
    }

    /**
     * Called once per item by refreshScreen; each call builds a fresh adapter over the shared
     * list, so the last call shows every item. It also makes visible the scroll view and confirm
     * button, which the empty-result branch hides.
     */
    private void setAdapter() {
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        goodsListView.setLayoutManager(mLayoutManager1);
        adapter = new CommodityOrderListAdapter(this, list, false);
        goodsListView.setAdapter(adapter);
        flushScrollView.setVisibility(View.VISIBLE);
        tvSendGoodsConfirm.setVisibility(View.VISIBLE);
    }

    private void initTitleBar() {
        new TitleOfNormalView(this, this.title, getResources().getString(R.string.send_goods), BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onRequestData() {
        DialogUtils.showLoadingDialog(this);
        sendGetOrderRequest();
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

    @Override
    public void onClick(View v) {
        // The two rows behave as a single choice: general express shows its tick and the tracking
        // fields, while no express shows the other tick and hides those fields.
        if (v == relGeneralMail) {
            /*
            一般快递栏
             */
            ivDelivery.setVisibility(View.VISIBLE);
            ivExistDelivery.setVisibility(View.INVISIBLE);
            llaDeliveryShowOrHidden.setVisibility(View.VISIBLE);
        } else if (v == relNoMail) {
            /*
            无需快递栏
             */
            ivDelivery.setVisibility(View.INVISIBLE);
            ivExistDelivery.setVisibility(View.VISIBLE);
            llaDeliveryShowOrHidden.setVisibility(View.GONE);
        } else if (v == tvSendGoodsConfirm) {
            /*
            确认按钮
             */
            handleSendBusiness();
        } else if (v == relExpressNo) {
            /*
            请点击此处，扫描或填单号
             */
            registerReceiver();
            openExpressOrderNoScreen();
        } else if (v == relExpressCompany) {
            /*
            选择快递公司
             */
            openExpressScreen();
        }


    }

    /**
     * Validates the choice before posting: with nothing selected it shows a toast and stops.
     * General express also needs the order number and company labels to differ from their
     * placeholder strings scan_or_fill and st_delivery, while no express skips those checks.
     */
    private void handleSendBusiness() {

        if (ivDelivery.getVisibility() == View.INVISIBLE && ivExistDelivery.getVisibility() == View.INVISIBLE) {
            DialogUtils.makeToast(this, getResources().getString(R.string.please_choice_send_type));
            return;
        }
        if (ivDelivery.getVisibility() == View.VISIBLE) {
            llaDeliveryShowOrHidden.setVisibility(View.VISIBLE);
            //提示请输入订单号  和请选择快递公司
            if (tvOrderNo.getText().toString().equals(getResources().getString(R.string.scan_or_fill))) {
                DialogUtils.makeToast(this, getResources().getString(R.string.please_scan_or_order_no));
                return;
            }
            if (tvDeliveryName.getText().toString().equals(getResources().getString(R.string.st_delivery))) {
                DialogUtils.makeToast(this, getResources().getString(R.string.please_choice_companys));
                return;
            }
        } else if (ivExistDelivery.getVisibility() == View.INVISIBLE) {
            llaDeliveryShowOrHidden.setVisibility(View.GONE);
        }
        sendOrderRequest();
    }

    /**
     * 显示快递名称
     */
    public static void setValueForExpressName() {
        if (tvDeliveryName == null) {
            return;
        }
        String expressName = PrefsManager.getInstance().getString(EXPRESS_NAME);
        if (TextUtil.isEmpty(expressName)) {
            tvDeliveryName.setText(pleaseChoice);
        } else {
            tvDeliveryName.setText(expressName);
        }
    }

    /**
     * 打开选择快递的界面
     */
    private void openExpressScreen() {
        // Passes the stored EXPRESS_ID to ExpressCompanyListActivity under the same key; it uses
        // startActivity, not startActivityForResult, so no result comes back through this intent.
        int expressId = PrefsManager.getInstance().getInt(EXPRESS_ID);
        Intent intent = new Intent(this, ExpressCompanyListActivity.class);
        intent.putExtra(EXPRESS_ID, expressId);
        startActivity(intent);
    }

    class GetScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Copies the express_order_no extra into tvOrderNo, replacing the scan_or_fill
            // placeholder that handleSendBusiness rejects.
            if (intent.getAction().equals("scan_camera_action")) {
                String expressOrderNo = intent.getStringExtra("express_order_no");
                tvOrderNo.setText(expressOrderNo);
            }
        }
    }

    private void registerReceiver() {
        // 只注册一次，避免重复点击时泄漏接收器
        if (getScanResultReceiver != null) {
            return;
        }
        getScanResultReceiver = new GetScanResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("scan_camera_action");
        // High priority puts this receiver early among the receivers of an ordered broadcast with
        // this action; onDestroy unregisters it.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(getScanResultReceiver, filter);
    }

    /***
     * 打开扫描订单的二维条形码
     */
    private void openExpressOrderNoScreen() {
        // Asks for the camera permission first; when it is granted, CaptureActivity opens with
        // extra_key 2, and when it is denied nothing happens, so the order number keeps its
        // placeholder.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setClass(DeliverGoodsActivity.this, CaptureActivity.class);
                intent.putExtra("extra_key", 2);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }


    /**
     * 订单详情接口
     */
    private void sendGetOrderRequest() {
        // Nothing is requested when orderId is empty.
        if (!TextUtil.isEmpty(orderId)) {
            Request<String> request = NetJSONManager.get(APIConstant.GET_ORDER_DETAIL);
            request.add("orderId", orderId);

            NetJSONManager.getInstance().add(request, new NetResponseListener<OrderDetailBean>() {

                @Override
                public void onSucceed(OrderDetailBean orderListBean) {
                    DialogUtils.dismissLoadingDialog();
                    relContentRoot.setVisibility(View.VISIBLE);
                    // Only a non-null detail with at least one SKU fills the screen; otherwise the
                    // empty layout shows and the item list and confirm button are hidden, so
                    // shipping cannot be started.
                    if (orderListBean != null && orderListBean.getSkuList() != null && orderListBean.getSkuList().size() > 0) {
                        orderDetailBean = orderListBean;
                        goodsOrderId = orderListBean.getOrderId();
                        refreshScreen();
                    } else {
                        DialogUtils.showLoadingDataEmptyLayout(DeliverGoodsActivity.this, R.id.view_empty_celebrate, true);
                        relContentRoot.setVisibility(View.VISIBLE);
                        flushScrollView.setVisibility(View.INVISIBLE);
                        tvSendGoodsConfirm.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
                    DialogUtils.dismissLoadingDialog();
                    // Retry goes through onRequestData so the loading dialog shows again before
                    // the request repeats.
                    DialogUtils.showLoadingFailedLayout(DeliverGoodsActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onRequestData();
                        }
                    });
                }
            }, OrderDetailBean.class, this.hashCode());
        }
    }

    /**
     * Fills the consignee fields through formatted resource strings, then converts each SKU into a
     * DilveryGoodsBean appended to list without clearing earlier contents.
     */
    private void refreshScreen() {
        consigneeAddressBean = orderDetailBean.getConsigneeAddress();
        if (consigneeAddressBean != null) {
            tvShipper.setText(String.format(getResources().getString(R.string.receiver_people), consigneeAddressBean.getConsigneeName()));
            tvTel.setText(consigneeAddressBean.getConsigneeMobile());
            // The shipping_address template receives five values: province, city, district, street
            // and detail address, in that order.
            tvShipperAddress.setText(String.format(getResources().getString(R.string.shipping_address), consigneeAddressBean.getConsigneeProvince(), consigneeAddressBean.getConsigneeCity(), consigneeAddressBean.getConsigneeDistrict(), consigneeAddressBean.getConsigneeStreet(), consigneeAddressBean.getConsigneeAddress()));
        }
        List<OrderDetailBean.SkuListBean> skuList = orderDetailBean.getSkuList();
        int count = skuList.size();
        for (int i = 0; i < count; i++) {
            DilveryGoodsBean temp = new DilveryGoodsBean();
            OrderDetailBean.SkuListBean skuListBean = skuList.get(i);
            temp.setMovieName(skuListBean.getName());
            temp.setCount(skuListBean.getQuantity());
            temp.setImgUrl(skuListBean.getImage());
            temp.setPrice(skuListBean.getSalePrice());
            temp.setStyle(skuListBean.getPropertyStr());
            temp.setPriceShow(skuListBean.getSalePriceShow());
            list.add(temp);
            setAdapter();
        }
    }

    private void sendOrderRequest() {
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.post(APIConstant.POST_SEND_ORDER_EDIT);
        request.add("goodsOrderId", goodsOrderId);
        // Read fresh from PrefsManager on every send, so the field's initial value of 50 never
        // reaches the request.
        companyId = PrefsManager.getInstance().getInt(EXPRESS_CCOMPANY_ID);

        /*
            1：一般快递；2：无需快递

        */
        int selectedLogistics = 0;
        // The selectedLogistics value and expressList follow the tick: general express pairs the
        // trimmed tracking number with companyId, and no express pairs orderId with 11.
        if (ivDelivery.getVisibility() == View.VISIBLE) {
            selectedLogistics = 1;
            request.add("expressList", getContcat(tvOrderNo.getText().toString().trim(), companyId));
        } else {
            selectedLogistics = 2;
            request.add("expressList", getContcat(orderId, 11));
        }
        request.add("selectedLogistics", selectedLogistics);

        NetJSONManager.getInstance().add(request, new NetResponseListener<SendEditBean>() {
            @Override
            public void onSucceed(SendEditBean sendEditBean) {
                DialogUtils.dismissLoadingDialog();
                // A null response only closes the loading dialog; no dialog or toast is shown.
                if (sendEditBean != null) {
                    int status = sendEditBean.getStatus();
                    String msg = sendEditBean.getMsg();
                    final CustomDialog customDialog = new CustomDialog(DeliverGoodsActivity.this, 1);
                    customDialog.show();
                    customDialog.setLargeText(msg);
                    customDialog.getTitleText().setVisibility(View.GONE);
                    customDialog.getBtnOK().setText(getResources().getString(R.string.notice_i_know));
                    customDialog.getBtnOK().setTextColor(getResources().getColor(R.color.color_1587cd));
                    // Status 1 makes the OK button close the screen; any other status only closes
                    // the dialog and leaves the form as it is. Either way the dialog text is the
                    // server's msg.
                    if (status == 1) {
                        customDialog.setBtnOKListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                                finish();
                            }
                        });
                    } else {
                        customDialog.setBtnOKListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // A network failure only shows a toast; the selection and order number stay, so
                // confirm can be pressed again.
                DialogUtils.makeToast(DeliverGoodsActivity.this, getResources().getString(R.string.send_goods_fail));
            }
        }, SendEditBean.class, this.hashCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getScanResultReceiver != null) {
            unregisterReceiver(getScanResultReceiver);
        }
        if (tvDeliveryName != null && tvDeliveryName.getContext() == this) {
            tvDeliveryName = null;
        }
    }

    /**
     * Joins the two parts with a pipe and trims the result; for example, ("A100", 7) gives
     * "A100|7".
     */
    private String getContcat(String s1, int s2) {
        return s1.concat("|").concat(String.valueOf(s2)).trim();
    }

}
