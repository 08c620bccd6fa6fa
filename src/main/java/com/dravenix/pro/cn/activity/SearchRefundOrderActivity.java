/*
 * Searches refund orders by a keyword and pages the results into a list. The keyboard's search
 * action calls startSearch, which resets paging and stores the trimmed text in keyWord.
 * requestQrorderSearch then sends one page request, and the shared netResponseListener passes each
 * reply to onGetData. onGetData merges the page into list, which the adapter shows directly,
 * re-sorts it newest first and advances pageIndex. Scrolling to the end calls onLoadMore, which
 * asks for the next page with the stored keyword until isFinish is set, once the list holds the
 * server's count.
 */
package com.dravenix.pro.cn.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.RefundedListBean;
import com.dravenix.pro.cn.adapter.RefundOrderListAdapter;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 退款订单列表(搜索)
 */

public class SearchRefundOrderActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Hidden directly once a non-empty page arrives; the empty case shows it through DialogUtils
     * instead.
     */
    private AutoRelativeLayout view_empty_layout;
    
    private TextView tvCancle;
    private ImageView btnCancle;
    private XRecyclerView recyclerView;
    private EditText searchContent;
    
    /**
     * Built over the same list instance, so onGetData changes list in place and then notifies the
     * adapter instead of handing it new data.
     */
    private RefundOrderListAdapter adapter;
    
    /**
     * Created once in initRequestCallBack and reused by every page request of this screen.
     */
    private NetResponseListener netResponseListener;
    
    private List<RefundedListBean.ListBean> list = new ArrayList<>();
    
    /**
     * Fixed when a search starts. Load-more reuses it, so text typed afterwards takes effect only
     * after the next search action.
     */
    private String keyWord;
    
    /**
     * The page the next request asks for: set to 1 by startSearch and raised by one after each
     * non-empty page.
     */
    private int pageIndex;
    
    /**
     * Set when the loaded rows reach the server's count; requestQrorderSearch then sends nothing
     * until startSearch clears it.
     */
    private boolean isFinish;
    
    @Override
    protected void onInitVariable() {
        
    }
    
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // initView runs first because setListener attaches listeners to the views it looks up.
        setContentView(R.layout.act_order_search);
        initView();
        setListener();
        initRequestCallBack();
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
        view_empty_layout = findViewById(R.id.view_empty_layout);
        tvCancle = findViewById(R.id.tv_cancel);
        btnCancle = findViewById(R.id.btn_cancel);
        searchContent = findViewById(R.id.search_content);
        recyclerView = findViewById(R.id.recycler_search_order);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Results only grow by appending pages: pull-to-refresh is off and onRefresh does nothing.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(22); // 上拉加载更多动画样式
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            
            }
            
            @Override
            public void onLoadMore() {
                // Uses the stored keyWord and the pageIndex already advanced by the last non-empty
                // page, e.g. after pages 1 and 2 it asks for page 3.
                requestQrorderSearch(keyWord, pageIndex);
            }
        });
        adapter = new RefundOrderListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        searchContent.setHint(R.string.hint_text_in_search_refund);
    }
    
    private void initRequestCallBack() {
        netResponseListener = new NetResponseListener<RefundedListBean>() {
            @Override
            public void onSucceed(RefundedListBean data) {
                DialogUtils.dismissLoadingDialog();
                // Ends the load-more footer state whether the reply belongs to a first search or a
                // later page.
                recyclerView.loadMoreComplete();
                onGetData(data);
            }
            
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                recyclerView.loadMoreComplete();
                // Rows already loaded stay; only the failure layout is shown, and its click calls
                // onRequestData.
                DialogUtils.showLoadingFailedLayout(SearchRefundOrderActivity.this, R.id
                        .view_network_unavailable_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRequestData();
                    }
                });
            }
            
        };
    }
    
    private void onGetData(RefundedListBean data) {
        // A null or empty page shows the empty layout and returns with pageIndex unchanged, so the
        // next load-more asks for the same page again. An empty page 1 is a new search that found
        // nothing, so the previous keyword's results are dropped.
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            if (pageIndex == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_layout, true);
            return;
        }
        view_empty_layout.setVisibility(View.GONE);
        // A non-empty page 1 replaces the rows of any earlier search; later pages are appended.
        if (pageIndex == 1) {
            if (list.size() > 0) {
                list.clear();
            }
        }
        list.addAll(data.getList());
        // Sorts the whole merged list by createOrderTime, newest first: compare(5, 9) returns 1,
        // so the row with 9 comes before the row with 5. Rows from a later page can therefore land
        // among earlier ones.
        Collections.sort(list, new Comparator<RefundedListBean.ListBean>() {
            @Override
            public int compare(RefundedListBean.ListBean listBean, RefundedListBean.ListBean listBean1) {
                if (listBean.getCreateOrderTime() < listBean1.getCreateOrderTime()) {
                    return 1;
                }
                return listBean.getCreateOrderTime() == listBean1.getCreateOrderTime() ? 0 : -1;
            }
        });
        adapter.notifyDataSetChanged();
        // Paging ends when the list size equals the reported count: with a count of 25 and pages
        // of 10 rows, sizes go 10, 20, 25, and the third page sets noMore and isFinish.
        if (data.getCount() == list.size()) {
            recyclerView.setNoMore(true);
            isFinish = true;
        }
        // Reached only for a non-empty page, so an empty or failed reply leaves the next request
        // on the same page.
        pageIndex++;
    }
    
    private void setListener() {
        tvCancle.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }
    
    private void hideSoftInput() {
        InputMethodManager imm;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the window token of the view that currently has focus.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    private void startSearch() {
        // Clears the footer's no-more state left by the previous keyword before paging starts
        // again.
        recyclerView.setNoMore(false);
        // Page 1 makes onGetData take its replace branch, so the old results give way to the new
        // ones.
        pageIndex = 1;
        isFinish = false;
        keyWord = searchContent.getText().toString().trim();
        requestQrorderSearch(keyWord, pageIndex);
    }
    
    private void requestQrorderSearch(String keyword, int pageIndex) {
        // An empty keyword sends nothing; loadMoreComplete still ends the footer when this call
        // came from load-more.
        if (TextUtil.isEmpty(keyword)) {
            recyclerView.loadMoreComplete();
            return;
        }
        if (isFinish) {
            return;
        }
        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_REFUND_ORDER_LIST);
        // The keyword is sent as the orderId parameter, together with the page number.
        request.add("orderId", keyword);
        request.add("pageIndex", pageIndex);
        NetJSONManager.getInstance().add(request, netResponseListener, RefundedListBean.class, hashCode());
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.btn_cancel) {
            // Clears only the input box; the shown rows, keyWord and paging state stay, so a later
            // load-more still pages the old search.
            searchContent.setText("");
        }
    }

}
