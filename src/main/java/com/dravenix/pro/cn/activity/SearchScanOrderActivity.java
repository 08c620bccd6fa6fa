/*
 * Searches QR orders by keyword and pages the results into a list sorted newest first. The
 * keyboard's search action hides the keyboard and calls the no-argument requestQrorderSearch,
 * which resets paging and stores the trimmed keyword. The two-argument overload then sends one
 * page request with a listener created for that request. Replies go to onGetData, which merges
 * rows into the list shared with the adapter and advances pageIndex. onLoadMore requests further
 * pages with the stored keyword until isFinish is set. makeData builds three sample rows for a
 * given day offset.
 */
package com.dravenix.pro.cn.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.QROrderListBean;
import com.dravenix.pro.cn.adapter.ScanOrderListAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 门店端-扩展商品二维码(搜索)
 */

public class SearchScanOrderActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvCancle;
    private ImageView btnCancle;
    private XRecyclerView recyclerView;
    private EditText searchContent;
    
    private ScanOrderListAdapter adapter;
    
    /**
     * Handed to the adapter as the same instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<QROrderListBean.ListBean> list = new ArrayList<>();
    
    /**
     * Kept from the last search action; load-more pages use it even if the box has been edited
     * since.
     */
    private String keyWord;
    
    private LayoutInflater layoutInflater;
    
    /**
     * Next page to request: 1 after a new search, raised by one after each non-empty page.
     */
    private int pageIndex;
    
    /**
     * True once the list holds the reported total; the paging request returns early until a new
     * search clears it.
     */
    private boolean isFinish;
    
    @Override
    protected void onInitVariable() {
        
    }
    
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Uses the same layout as the refund search screen; the hint set in initView tells the two
        // apart.
        setContentView(R.layout.act_order_search);
        initView();
        setListener();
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
    
    private void initView() {
        layoutInflater = LayoutInflater.from(this);
        tvCancle = findViewById(R.id.tv_cancel);
        btnCancle = findViewById(R.id.btn_cancel);
        searchContent = findViewById(R.id.search_content);
        recyclerView = findViewById(R.id.recycler_search_order);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off and onRefresh is empty, so the list only grows by load-more.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(22); // 上拉加载更多动画样式
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            
            }
            
            @Override
            public void onLoadMore() {
                // Requests the page after the last non-empty one with the stored keyword, e.g.
                // page 2 once page 1 has arrived.
                requestQrorderSearch(keyWord, pageIndex);
            }
        });
        adapter = new ScanOrderListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        searchContent.setHint(R.string.hint_text_in_search_scan);
    }
    
    private void onGetData(QROrderListBean data) {
        // An empty page shows the empty layout and leaves pageIndex unchanged. An empty page 1 is a
        // new search that found nothing, so the previous results are dropped.
        if (data == null || data.getList().size() <= 0) {
            if (pageIndex == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_layout, true);
            return;
        }
        // Passing false hides the empty layout that an earlier empty reply may have shown.
        DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_layout, false);
        // A non-empty first page replaces the previous search's rows; later pages are appended.
        if (pageIndex == 1) {
            if (list.size() > 0) {
                list.clear();
            }
        }
        list.addAll(data.getList());
        // Re-sorts the whole merged list by createOrderTime, newest first: comparing times 3 and 7
        // returns 1, so 7 is placed first. Equal times compare as 0 and keep their order, since
        // Collections.sort is stable.
        Collections.sort(list, new Comparator<QROrderListBean.ListBean>() {
            @Override
            public int compare(QROrderListBean.ListBean listBean, QROrderListBean.ListBean listBean1) {
                if (listBean.getCreateOrderTime() < listBean1.getCreateOrderTime()) {
                    return 1;
                }
                return listBean.getCreateOrderTime() == listBean1.getCreateOrderTime() ? 0 : -1;
            }
        });
        adapter.notifyDataSetChanged();
        // Paging stops when the list size equals the total count, e.g. a total of 12 with pages of
        // 5 stops after sizes 5, 10, 12.
        if (data.getTotalCount() == list.size()) {
            recyclerView.setNoMore(true);
            isFinish = true;
        }
        // Only non-empty pages advance the page number.
        pageIndex++;
    }
    
    private void setListener() {
        tvCancle.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager
                            .HIDE_NOT_ALWAYS); // 输入法收了
                    requestQrorderSearch();
                    return true;
                }
                return false;
            }
        });
    }
    
    private void requestQrorderSearch() {
        // Clears the footer's no-more state and resets pageIndex and isFinish, so the reply is
        // handled as a fresh page 1.
        recyclerView.setNoMore(false);
        pageIndex = 1;
        isFinish = false;
        keyWord = searchContent.getText().toString().trim();
        requestQrorderSearch(keyWord, pageIndex);
    }
    
    /**
     * The pageIndex parameter hides the field; both callers pass the field's current value.
     */
    private void requestQrorderSearch(String keyword, int pageIndex) {
        // An empty keyword sends no request and shows no loading dialog.
        if (TextUtil.isEmpty(keyword)) {
            return;
        }
        if (isFinish) {
            return;
        }
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_QRORDER_SEARCH);
        request.add("keyWord", keyword);
        request.add("pageIndex", pageIndex);
        // A new listener is made for each request; it ends both the refresh and load-more
        // indicators before handling the result.
        NetResponseListener netResponseListener = new NetResponseListener<QROrderListBean>() {
            @Override
            public void onSucceed(QROrderListBean data) {
                DialogUtils.dismissLoadingDialog();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                onGetData(data);
            }
            
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // Current rows stay; the network failure layout is shown, and its click calls
                // onRequestData.
                DialogUtils.showLoadingFailedLayout(SearchScanOrderActivity.this, R.id.view_network_unavailable, new
                        View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRequestData();
                            }
                        });
            }
            
        };
        NetJSONManager.getInstance().add(request, netResponseListener, QROrderListBean.class, hashCode());
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.btn_cancel) {
            // Clears only the text; rows, keyWord and paging remain from the last search.
            searchContent.setText("");
        }
    }
    
    /**
     * Builds three sample rows whose order times start previous days after a fixed start time
     * parsed with sf.
     */
    private List<QROrderListBean.ListBean> makeData(int previous) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long createTime = DateUtil.getDateToLong(sf, "2017-03-01 00:00:00");
        // One day in milliseconds: 60 × 60 × 24 × 1000 = 86,400,000.
        long oneDayTime = 60L * 60L * 24L * 1000L;
        // previous is widened to long by the multiplication, so previous = 2 adds 172,800,000 ms.
        long selectDate = createTime + previous * oneDayTime;
        // Formatted once before the loop, so all three rows get the same display date.
        String shwoDate = sf.format(new Date(selectDate));
        List<QROrderListBean.ListBean> list = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            QROrderListBean.ListBean qrOrder = new QROrderListBean.ListBean();
            qrOrder.setImage("");
            // Order ids run 100000000, 100000001, 100000002.
            qrOrder.setOrderId(100000000 + k);
            qrOrder.setConsignee("张三" + k);
            qrOrder.setStateDesc("已完成");
            qrOrder.setRefundStateDesc("待退款");
            // Each row adds a random 0 to 99,999 ms to the previous row's time, so order times
            // never decrease from the first row to the third.
            selectDate += new Random().nextInt(100000);
            qrOrder.setCreateOrderTime(selectDate);
            // The first ten characters of the yyyy-MM-dd HH:mm:ss text are its yyyy-MM-dd part.
            qrOrder.setCreateOrderTimeShow(shwoDate.substring(0, 10));
            list.add(qrOrder);
        }
        return list;
    }
}
