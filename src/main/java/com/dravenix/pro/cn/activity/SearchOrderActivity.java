/*
 * Searches orders by keyword and shows the results page by page in a list, where tapping a row
 * opens that order's page in GeneralActivity. Pressing the keyboard's search action resets the
 * paging state and calls sendSearchRequest. Scrolling to the end calls it again while hasMore is
 * true. One shared callback appends each page to listBeen, advances pageIndex and decides whether
 * more pages exist. listBeen is the same list object the adapter holds, so clearing it or
 * appending to it changes the rows once the adapter is notified. onInitView binds the views before
 * the listeners and the callback that use them are created.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.OrderSendSerachListBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchOrderActivity extends BaseActivity implements View.OnClickListener{

    private XRecyclerView xSearchOrderListView;
    private SearchOrderAdapter adapter;
    private ImageView btnCancle;
    private TextView tvCancle;
    private EditText searchContent;
    /**
     * One callback shared by every page request and by the retry action, so all responses go
     * through the same append-and-page logic.
     */
    private NetResponseListener<OrderSendSerachListBean> orderSearchCallback;
    private LayoutInflater layoutInflater;

    private String keyWord; //搜索关键字
    /**
     * Next page to request, starting at 1. It grows only after a page is appended, so a failed
     * request is retried with the same page number.
     */
    private int pageIndex = 1; //页码
    /**
     * Gate for load-more: false until a page has been appended, and set false again once the
     * stored list reaches the server's count.
     */
    private boolean hasMore = false;
    /**
     * Backing list passed by reference to the adapter; it is appended to on each page and cleared
     * on a new search.
     */
    private List<OrderSendSerachListBean.ListBean> listBeen = new ArrayList<>();

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_order_manage_serarch);
        initView();
        setListener();
        initRequestCallBack();
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onUnLoadData() {

    }

    private void initRequestCallBack(){
        orderSearchCallback = new NetResponseListener<OrderSendSerachListBean>() {
            @Override
            public void onSucceed(OrderSendSerachListBean orderSendSerachListBean) {
                DialogUtils.dismissLoadingDialog();
                // Called on every successful response, so the load-more footer stops spinning
                // whether or not data arrived.
                xSearchOrderListView.loadMoreComplete();
                if (orderSendSerachListBean!=null&&orderSendSerachListBean.getList()!=null&&orderSendSerachListBean.getList().size()>0){//设置内容
                    xSearchOrderListView.setVisibility(View.VISIBLE);
                    // The size is checked before appending. With count 25 and 20 rows stored, the
                    // page is appended (20 < 25). With 25 rows stored, the page is dropped and the
                    // list is marked as having no more. So the end is only detected on the request
                    // after the last page.
                    if (listBeen.size()>=orderSendSerachListBean.getCount()){
                        hasMore = false;
                        xSearchOrderListView.setNoMore(true);
                    }else {
                        listBeen.addAll(orderSendSerachListBean.getList());
                        adapter.setData(listBeen);
                        hasMore = true;
                        // The page number advances only after a successful append.
                        pageIndex++;
                    }

                }else {//显示空页面
                    // An empty first page means no matches, so the list is hidden and the empty
                    // layout is shown. If earlier pages exist, an empty page just ends the list.
                    if (listBeen.size()<=0){
                        xSearchOrderListView.setVisibility(View.INVISIBLE);
                        DialogUtils.showLoadingDataEmptyLayout(SearchOrderActivity.this,R.id.view_empty_celebrate,true);
                    }else {//结尾
                        xSearchOrderListView.setNoMore(true);
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                xSearchOrderListView.loadMoreComplete();
                // The failure layout appears only when the first page failed. A failed later page
                // only stops the spinner and keeps hasMore, so scrolling again retries the same
                // pageIndex.
                if (pageIndex==1){
                    DialogUtils.showLoadingFailedLayout(SearchOrderActivity.this, R.id.view_network_unavailable, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry resends with the current keyWord and pageIndex.
                            sendSearchRequest();
                        }
                    });
                }
            }
        };
    }

    private void initView(){
        layoutInflater = LayoutInflater.from(this);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        btnCancle = (ImageView) findViewById(R.id.btn_cancel);
        searchContent = (EditText) findViewById(R.id.search_content);
        xSearchOrderListView = (XRecyclerView) findViewById(R.id.recycler_search_order);
        xSearchOrderListView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,  ContextCompat.getColor(this, R.color.color_ededed)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xSearchOrderListView.setLayoutManager(linearLayoutManager);
        xSearchOrderListView.setRefreshProgressStyle(22);
        xSearchOrderListView.setLoadingMoreProgressStyle(22);
        // The adapter gets listBeen itself, so later changes to listBeen show after a notify.
        adapter = new SearchOrderAdapter(listBeen);
        xSearchOrderListView.setAdapter(adapter);
        // Pull-to-refresh is off, which is why onRefresh is empty; only load-more is used.
        xSearchOrderListView.setPullRefreshEnabled(false);
        xSearchOrderListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                        // Skipping when hasMore is false keeps load-more from requesting before
                        // the first page has arrived or after the end.
                        if (hasMore){
                            sendSearchRequest();
                        }

            }
        });

    }

    private void setListener(){
        tvCancle.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is handled and consumed; other actions return false
                // so default handling runs.
                if (i==EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String key = searchContent.getText().toString().trim();
                    // Blank or whitespace-only input sends nothing and leaves the previous results
                    // in place, but the action is still consumed.
                    if (!TextUtil.isEmpty(key)) {
                        keyWord = key;
                        // A new search resets to page 1, clears the shared list and re-enables the
                        // load-more footer before sending, so results for the old keyword never
                        // mix with the new ones.
                        pageIndex = 1;
                        hasMore = false;
                        listBeen.clear();
                        adapter.setData(listBeen);
                        xSearchOrderListView.setNoMore(false);
                        sendSearchRequest();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Sends one page request with the current keyWord and pageIndex; the response is handled by
     * orderSearchCallback.
     */
    private void sendSearchRequest(){
        // The keyword is read from the box only when a new search starts; load-more and retry
        // reuse it, so editing the text between pages does not change the key.
        // Blank input after trimming sends nothing.
        if (!TextUtil.isEmpty(keyWord)) {
            Request<String> request = NetJSONManager.get(APIConstant.GET_SEND_SEARCH_LIST);
            request.add("key", keyWord);
            request.add("pageIndex", pageIndex);
            NetJSONManager.getInstance().add(request, orderSearchCallback, OrderSendSerachListBean.class, hashCode());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Cancel closes the screen. The clear button only empties the text box and leaves the
            // current results and keyWord unchanged.
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.btn_cancel: //删除文字
                searchContent.setText("");
                break;
        }
    }

    /**
     * Binds each ListBean to an item_order_manage row. list is the reference passed in, which here
     * is the activity's listBeen.
     */
    private class SearchOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<OrderSendSerachListBean.ListBean> list = new ArrayList<>();

        public SearchOrderAdapter(List<OrderSendSerachListBean.ListBean> list) {
            this.list = list;
        }

        /**
         * Replaces the held reference and redraws every row; passing listBeen again simply
         * refreshes.
         */
        public void setData(List<OrderSendSerachListBean.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_order_manage, null);
            OrderViewHolder orderViewHolder = new OrderViewHolder(view);
            return orderViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof OrderViewHolder) {//派件列表
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                // The size check keeps get(position) from running on an empty list.
                if (list.size() > 0) {
                    // 设置图像
                    ImageManager.loadConerImage(SearchOrderActivity.this, list.get(position).getImage(), orderViewHolder.ivLog, R.mipmap.pic_default_order, 10, 0, GlideRoundedCornersTransformation.CornerType.ALL);
                    //设置订单号
                    orderViewHolder.tvOrderNo.setText(String.format(
                            SearchOrderActivity.this.getResources().getString(R.string.order_manage_no),
                            String.valueOf(TextUtil.isEmpty(list.get(position).getDisplayOrderId()) ? "" : list.get(position).getDisplayOrderId())));
                    //设置收件人

                    orderViewHolder.tvReceivePeople.setText(String.format(SearchOrderActivity.this.getResources().getString(R.string.receiver_people),
                            list.get(position).getConsignee()));
                    // Status text, when present, takes priority over the countdown: the status
                    // shows and the countdown block is hidden.
                    if (!TextUtil.isEmpty(list.get(position).getStatusDes())) {//显示派件名称
                        orderViewHolder.tvPendingReceipt.setVisibility(View.VISIBLE);
                        orderViewHolder.tvPendingReceipt.setText(list.get(position).getStatusDes());
                        orderViewHolder.isShowLeaveTime.setVisibility(View.INVISIBLE);
                    } else {
                        orderViewHolder.tvPendingReceipt.setVisibility(View.INVISIBLE);
                        if (!TextUtil.isEmpty(list.get(position).getSendRemainingTimeShow())) {//显示倒计时
                            // When the remaining-time text equals the delayed string, the title
                            // label is hidden and only that text shows.
                            if (list.get(position).getSendRemainingTimeShow().equals(SearchOrderActivity.this.getResources().getString(R.string.delayed))) {
                                orderViewHolder.tvLeaveTimeTitle.setVisibility(View.INVISIBLE);
                            } else {
                                orderViewHolder.tvLeaveTimeTitle.setVisibility(View.VISIBLE);
                            }
                            orderViewHolder.isShowLeaveTime.setVisibility(View.VISIBLE);
                            orderViewHolder.tvLeaveTime.setText(!TextUtil.isEmpty(list.get(position).getSendRemainingTimeShow()) ? list.get(position).getSendRemainingTimeShow() : "");
                        } else {
                            orderViewHolder.isShowLeaveTime.setVisibility(View.INVISIBLE);
                        }
                    }
                        orderViewHolder.tvOrderTime.setText(list.get(position).getCreateOrderTimeShow());
                        // A new click listener is set on every bind using the position captured at
                        // bind time. It opens GeneralActivity with the item's url and reload set
                        // to true.
                        orderViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(SearchOrderActivity.this, GeneralActivity.class);
                                intent.putExtra("reload", true);
                                intent.putExtra("LOAD_URL", list.get(position).getUrl());
                                startActivity(intent);
                            }
                        });
                }
            }
        }

        /**
         * Appends in place to the held list and redraws; null or empty input is ignored. Because
         * the held list is listBeen, this also grows the activity's list.
         */
        public void addData(Collection<? extends OrderSendSerachListBean.ListBean> collection) {
            if (collection != null && collection.size() > 0) {
                list.addAll(collection);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the row's views once per inflated row, after AutoUtils.autoSize has scaled the
         * item view.
         */
        public class OrderViewHolder extends RecyclerView.ViewHolder {
            private AutoRelativeLayout rootView;
            private ImageView ivLog;
            private TextView tvOrderNo;//订单号
            private TextView tvReceivePeople; //收件人
            private TextView tvOrderTime;// 订单时间
            private TextView tvPendingReceipt;//待取件
            /**
             * Container for the countdown title and time, shown or hidden as a whole.
             */
            private AutoRelativeLayout isShowLeaveTime;
            private TextView tvLeaveTimeTitle;//剩余时间
            private TextView tvLeaveTime;//具体的时间信息

            public OrderViewHolder(View itemView) {
                super(itemView);
                AutoUtils.autoSize(itemView);
                rootView = (AutoRelativeLayout) itemView.findViewById(R.id.rel_content_order_manage);
                tvOrderNo = (TextView) itemView.findViewById(R.id.tv_order_no);

                ivLog = (ImageView) itemView.findViewById(R.id.iv_order_item_img);
                tvOrderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
                tvReceivePeople = (TextView) itemView.findViewById(R.id.tv_order_receive_people);
                tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
                tvPendingReceipt = (TextView) itemView.findViewById(R.id.tv_order_pending_receipt);
                tvLeaveTime = (TextView) itemView.findViewById(R.id.tv_leave_send_goods_time);
                tvLeaveTimeTitle = (TextView) itemView.findViewById(R.id.tv_leave_time_title);
                isShowLeaveTime = (AutoRelativeLayout) itemView.findViewById(R.id.rel_leave_time);
            }
        }
    }
}
