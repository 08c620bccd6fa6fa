/*
 * Shows the order behind a self-pickup code and lets the user confirm the pickup. initView reads
 * the code from the intent's self_order_no extra. When the code is non-empty, onRequestData shows
 * a loading dialog and sendRequest fetches the order detail for it. refreshScreen fills the
 * receiver and order-number lines and turns each product into a DilveryGoodsBean row before
 * revealing the content area. The confirm button sends the same code to the confirm endpoint; a
 * business code of "1" opens OrderManagerActivity and closes this screen.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.OrderDetailByCodeBean;
import com.dravenix.pro.bean.ResultBean;
import com.dravenix.pro.cn.adapter.CommodityOrderListAdapter;
import com.dravenix.pro.cn.viewbean.DilveryGoodsBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class SelfPickActivity extends BaseActivity {
    
    /**
     * Pickup code from the launching intent, sent as the code parameter by both the detail request
     * and the confirm request.
     */
    private String codeX;
    private TextView tvReceiver;
    private TextView tvOrderNo;
    private TextView tvConfirm;
    /**
     * List of the order's products; it gets its adapter only in refreshScreen.
     */
    private XRecyclerView SelfPickListView;
    private CommodityOrderListAdapter adapter;
    /**
     * Rows built by refreshScreen, one per product, in the order the reply lists them.
     */
    private List<DilveryGoodsBean> list = new ArrayList<>();
    private View title;
    /**
     * Content area, made visible by refreshScreen once product rows exist.
     */
    private AutoRelativeLayout relContent;
    
    @Override
    protected void onInitVariable() {
    
    }
    
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_self_pick);
        initView();
        initTitleBar();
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
    
    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The code must come under the self_order_no key; onRequestData skips the detail request
        // when it is empty.
        codeX = bundle.getString("self_order_no");
        
        title = findViewById(R.id.nav);
        
        tvReceiver = findViewById(R.id.tv_self_pick_receiver);
        tvOrderNo = findViewById(R.id.tv_self_pick_order_no);
        
        tvConfirm = findViewById(R.id.tv_self_pick_confirm);
        
        // The confirm request needs only codeX, so it can be sent before the detail has loaded.
        setClick();
        
        SelfPickListView = findViewById(R.id.rcyclerView_self_pick);
        // The product list is a single fixed page: pull-to-refresh and load-more are both off.
        SelfPickListView.setPullRefreshEnabled(false);
        SelfPickListView.setLoadingMoreEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        SelfPickListView.setLayoutManager(linearLayoutManager);
        
        relContent = findViewById(R.id.rel_content);
    }
    
    private void setClick() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTakeSelfConfrimRequest();
            }
        });
    }
    
    /**
     * 请求确认提货请求
     */
    private void sendTakeSelfConfrimRequest() {
        
        DialogUtils.showLoadingDialog(this);
        
        Request<String> request = NetJSONManager.get(APIConstant.GET_TAKESELF_CONFIRM);
        
        request.add("code", codeX);
        
        NetResponseListener restTopicListener = new NetResponseListener<ResultBean>() {
            
            @Override
            public void onSucceed(ResultBean restTopicBean) {
                DialogUtils.dismissLoadingDialog();
                // A null reply only closes the dialog and leaves the screen unchanged.
                if (restTopicBean == null) {
                    
                    return;
                }
                // "1" is taken as success: OrderManagerActivity opens with current_item set to 2,
                // and this screen finishes so back does not return to it.
                if ("1".equals(restTopicBean.getBizCode())) {
                    Intent intent = new Intent(SelfPickActivity.this, OrderManagerActivity.class);
                    intent.putExtra("current_item", 2);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other code shows the server's bizMsg as a toast.
                    DialogUtils.makeToast(SelfPickActivity.this, restTopicBean.getBizMsg());
                }
            }
            
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A network failure closes the dialog and shows no message or retry.
                DialogUtils.dismissLoadingDialog();
                
            }
        };
        NetJSONManager.getInstance().add(request, restTopicListener, ResultBean.class, hashCode());
    }
    
    @Override
    protected void onRequestData() {
        // With no code nothing is requested and no dialog is shown.
        if (!TextUtil.isEmpty(codeX)) {
            // The dialog opened here is closed by either callback in sendRequest.
            DialogUtils.showLoadingDialog(this);
            sendRequest();
        }
    }
    
    private void sendRequest() {
        Request<String> request = NetJSONManager.get(APIConstant.GET_ORDERDETAIL_BY_TAKESELF_CODE);
        
        request.add("code", codeX);
        
        NetResponseListener nowTodayListener = new NetResponseListener<OrderDetailByCodeBean>() {
            
            @Override
            public void onSucceed(OrderDetailByCodeBean homePageNowDayBean) {
                DialogUtils.dismissLoadingDialog();
                // A reply with no products shows the empty layout, so refreshScreen only receives
                // orders with at least one product.
                if (homePageNowDayBean == null || homePageNowDayBean.getProducts() == null || homePageNowDayBean.getProducts().size() <= 0) {
                    DialogUtils.showLoadingDataEmptyLayout(SelfPickActivity.this, R.id.view_empty_celebrate, true);
                    return;
                }
                refreshScreen(homePageNowDayBean);
            }
            
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // The failure layout's click calls onRequestData, which shows the dialog and sends
                // the same request again.
                DialogUtils.showLoadingFailedLayout(SelfPickActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRequestData();
                    }
                });
            }
        };
        NetJSONManager.getInstance().add(request, nowTodayListener, OrderDetailByCodeBean.class, hashCode());
    }
    
    private void refreshScreen(OrderDetailByCodeBean bean) {
        // A missing consignee or order number fills the format string with empty text instead of
        // null.
        tvReceiver.setText(String.format(getResources().getString(R.string.receiver_people), TextUtil.isEmpty(bean.getConsignee()) ? "" : bean.getConsignee()));
        tvOrderNo.setText(String.format(getResources().getString(R.string.order_no_xx), !TextUtil.isEmpty(bean.getOrderNoShow()) ? bean.getOrderNoShow() : ""));
        // Returns after the two header lines are set, leaving the content area hidden.
        if (bean.getProducts() == null || bean.getProducts().size() <= 0) {
            return;
        }
        List<OrderDetailByCodeBean.ProductsBean> products = bean.getProducts();
        int size = products.size();
        // Copies the picture, money, display money, name, quantity and SKU property of each
        // product into one row.
        for (int i = 0; i < size; i++) {
            DilveryGoodsBean dilveryGoodsBean = new DilveryGoodsBean();
            dilveryGoodsBean.setImgUrl(products.get(i).getProductPic());
            dilveryGoodsBean.setPrice(products.get(i).getMoney());
            dilveryGoodsBean.setPriceShow(products.get(i).getMoneyShow());
            dilveryGoodsBean.setMovieName(products.get(i).getName());
            dilveryGoodsBean.setCount(products.get(i).getNum());
            dilveryGoodsBean.setStyle(products.get(i).getSkuProperty());
            list.add(dilveryGoodsBean);
        }
        // The adapter is set and the content area shown only when at least one row was built.
        if (list.size() > 0) {
            adapter = new CommodityOrderListAdapter(this, list, false, true);
            SelfPickListView.setAdapter(adapter);
            relContent.setVisibility(View.VISIBLE);
        }
    }
    
    private void initTitleBar() {
        // Title bar with the confirm-pickup title and a back action; only TYPE_BACK is handled,
        // and it closes the screen.
        new TitleOfNormalView(this, title, getResources().getString(R.string.self_pick_confrim), BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
    }
}
