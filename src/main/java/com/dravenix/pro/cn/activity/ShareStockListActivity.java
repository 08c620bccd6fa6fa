/*
 * Lists stock-keeping units page by page with an editable share-stock value on each row, lets the
 * user search them, checks each edited value with the server and submits all accepted values
 * together. Typing a non-empty keyword switches to search mode, and isSearch then selects separate
 * copies of the page index, finish flag, displayed list and edit map; cancelling restores the
 * normal list and its scroll position. Each row's watcher debounces typing into one shared delayed
 * runnable that asks the server to check the value, and only accepted values are kept in params or
 * searchParams. Confirm merges search edits into params, joins them into one string and sends it,
 * then opens the franchisee home screen on success.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ResultBean;
import com.dravenix.pro.bean.ShareStockListBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 共享库存设置列表
 */

public class ShareStockListActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private Button btnStock;
    private Button btnConfirm;
    private TextView tvHint;
    private TextView tvEmptyText;
    private XRecyclerView recyclerView;
    private View layout;//背景view
    private RecycleViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter starts on this list and is switched back to it when a search is cancelled;
     * normal-mode pages are appended here.
     */
    private List<ShareStockListBean.ListBean> list = new ArrayList<>();//显示的数据
    /**
     * Holds search results; the adapter is pointed at it when the first search page arrives, and
     * it is cleared on each new first page.
     */
    private List<ShareStockListBean.ListBean> resultList = new ArrayList<>();
    /**
     * Only edits the server accepted outside search mode are stored here, and confirm sends this
     * map, so a row absent from it keeps its server value.
     */
    private Map<Integer, String> params = new HashMap<>();//数据，skuid为key，shareStock为value
    /**
     * Edits accepted during a search; merged into params on confirm and discarded by handleCancel.
     */
    private Map<Integer, String> searchParams = new HashMap<>();//搜索用的数据，skuid为key，shareStock为value

    private EditText searchET;

    //列表相关
    private boolean isFinish;//普通列表是否加载完成
    /**
     * Starts at 0, but refreshShareStockList sets it to 1 before the first request; it advances
     * only after a non-empty page arrives, so a failed page is requested again with the same
     * index.
     */
    private int pageIndex;//普通列表页

    private boolean searchFinish;//搜索列表是否加载完成
    /**
     * Reset to 1 by each change of the search text and advanced after each non-empty search page.
     */
    private int searchPageIndex = 1;//搜索列表页

    /**
     * Set by typing a non-empty keyword and cleared only by handleCancel.
     */
    private boolean isSearch;//当前是否是搜索页面
    private TextView cancelBtn;//取消按钮

    /**
     * Written by the row watcher just before the delayed check is posted and read by runnable when
     * it fires, so the check uses the last edit; a zero skuId makes the check return without a
     * request.
     */
    private int currtSkuId;//修改库存的skuId
    private String editStr;//修改库存的num

    private Handler hander = new Handler();
    private static final int DELAY = 400;//延迟请求
    /**
     * One runnable is shared by all rows, so a new edit in any row within DELAY ms replaces the
     * pending check of the previous one.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            reqeustShareStockCheck(currtSkuId, editStr);
        }
    };
    /**
     * Recorded only outside search mode when the scroll state changes, so handleCancel can return
     * to where the normal list was left.
     */
    private int lastPositon = 0;//第一个可见的位置

    @Override
    protected void onInitVariable() {
    }

    @Override
    protected void onRequestData() {
        // The loading dialog is dismissed by the list request's success or failure callback.
        DialogUtils.showLoadingDialog(this);
        refreshShareStockList();
    }

    private void refreshShareStockList() {
        // Resets normal-mode paging so a retry starts from page 1; the first page's response then
        // clears the rows already shown.
        recyclerView.setNoMore(false);
        isFinish = false;
        pageIndex = 1;
        requstShareStockList(pageIndex, "");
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
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_share_stock_list);
        layout = findViewById(R.id.content_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);

        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        tvHint = (TextView) findViewById(R.id.tvHint);

        tvEmptyText = (TextView) findViewById(R.id.loading_data_empty_layout).findViewById(R.id.text);
        btnStock = (Button) findViewById(R.id.btnStock);

        //搜索
        searchET = (EditText) findViewById(R.id.search_edit);
        cancelBtn = (TextView) findViewById(R.id.cancel_btn);
        cancelBtn.setText(ProApplication.getInstance().getResources().getString(R.string.cancel));
        cancelBtn.setOnClickListener(this);

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, including handleCancel's setText(""), returns here, so it
                // neither starts a search nor leaves search mode.
                if (TextUtils.isEmpty(searchET.getText().toString().trim())) {
                    return;
                }
                // Each keystroke restarts the search from page 1; responses for an older keyword
                // are dropped in requstShareStockList.
                isSearch = true;
                searchFinish = false;
                searchPageIndex = 1;
                recyclerView.setNoMore(false);
                cancelBtn.setVisibility(View.VISIBLE);
                DialogUtils.showLoadingDialog(ShareStockListActivity.this);
                requstShareStockList(searchPageIndex, searchET.getText().toString().trim());
            }
        });

        initTitle();
        btnConfirm.setOnClickListener(this);
        btnStock.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(22);
        // The adapter shares the list instance, so appending to list followed by a notify is
        // enough to show new normal pages.
        adapter = new RecycleViewAdapter(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses the page index of the current mode; requstShareStockList
                // returns without a request when that mode's finish flag is set.
                if (isSearch) {//搜索要请求的数据
                    requstShareStockList(searchPageIndex, searchET.getText().toString().trim());
                } else {//非搜索要请求的数据
                    requstShareStockList(pageIndex, "");
                }
            }
        });
        recyclerView.setOnTouchListener(this);//控制光标

        searchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the search box gives back the focusability that the list's touch
                // handler removes.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    searchET.setFocusable(true);
                    searchET.setFocusableInTouchMode(true);
                    searchET.requestFocus();
                    return true;
                }
                return false;
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Search scrolling is not recorded, so the position saved from the normal list
                // survives until the search is cancelled.
                if (!isSearch) {
                    lastPositon = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //标题栏
    private void initTitle() {
        View view = findViewById(R.id.title);
        String title = getResources().getString(R.string.share_stock);

        TitleOfNormalView titleView = new TitleOfNormalView(this, view, title, BaseTitleView.TitleType.TITLE_BACK_TEXT, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                // In search mode the title back arrow leaves the search instead of closing the
                // screen, matching onKeyUp.
                if (actionType == BaseTitleView.ActionType.TYPE_BACK) {
                    if (isSearch) {
                        handleCancel();
                    } else {
                        finish();
                    }
                }
            }
        });
        titleView.setTitleBackGroundColor(ContextCompat.getColor(ShareStockListActivity.this, R.color.color_1587cd));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStock://去备货
                Intent intent = new Intent(this, SlidingMenuActivity.class);
                intent.putExtra("TAB", "tab_purchase");
                startActivity(intent);
                break;
            case R.id.btnConfirm://确认
                //搜索出来的列表点击确认后可以将搜索的params合并到非搜索params
                if (isSearch) {
                    params.putAll(searchParams);
                }

                // An empty string means no accepted edit exists, in which case the user goes
                // straight to the franchisee home without a request.
                String parmStr = getParams_2();
                if (!TextUtil.isEmpty(parmStr)) {
                    reqeustShareStockConfirm(parmStr);
                } else {
                    startActivity(new Intent(this, FranchiseeHomeActivity.class));
                }
                break;
            case R.id.cancel_btn://取消搜索
                handleCancel();
                break;
        }
    }

    /**
     * Builds the confirm payload from every entry of params; for example {12:"5", 30:"0"} gives
     * "12,5#30,0", or the reverse order since a HashMap has no fixed order. An empty map gives an
     * empty string.
     */
    private String getParams_2() {
        StringBuilder sb = new StringBuilder();

        int i = 0;
        if (params.size() > 0) {
            Iterator iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                sb.append(String.format("%d,%s", key, val));//格式是“key,value#key,value#...”

                // Comparing the counter with size minus one leaves out the separator after the
                // last entry.
                if (i != (params.size() - 1)) {
                    sb.append("#");
                }
                i++;
            }
        }

        return sb.toString();
    }

    /**
     * 分享库存确认
     *
     * @param parmStr 规格组合, 形如“skuId,num#skuId,num”
     */
    private void reqeustShareStockConfirm(String parmStr) {
        // An empty payload sends nothing.
        if (TextUtil.isEmpty(parmStr)) {
            return;
        }

        Request<String> request = NetJSONManager.get(APIConstant.GET_SHARESTOCK_CONFIRM);
        request.add("stocks", parmStr);
        NetResponseListener<ResultBean> listener = new NetResponseListener<ResultBean>() {

            @Override
            public void onSucceed(ResultBean content) {
                if (content != null) {
                    // Only bizCode "1" counts as success; any other code shows the server's
                    // message and stays on this screen.
                    if ("1".equals(content.getBizCode())) {
                        DialogUtils.makeToast(ShareStockListActivity.this, ProApplication.getInstance().getString(R.string.settings_success));
                        //跳转到加盟商首页

                        Intent intent1 = new Intent(ShareStockListActivity.this, FranchiseeHomeActivity.class);
                        startActivity(intent1);
                    } else {
                        DialogUtils.makeToast(ShareStockListActivity.this, content.getBizMsg());
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A response code of -1 shows no toast; any other failure code shows the
                // server-busy hint.
                if (responseCode != -1) {
                    String text = getResources().getString(R.string.hint_server_busy);
                    DialogUtils.makeToast(ShareStockListActivity.this, text);
                }
            }
        };

        // The activity's hashCode() is passed as the request tag, as with the other requests here.
        NetJSONManager.getInstance().add(request, listener, ResultBean.class, hashCode());
    }

    /**
     * 分享库存检查
     *
     * @param skuId
     * @param num
     */
    private void reqeustShareStockCheck(final int skuId, final String num) {
        // A zero skuId or an empty value skips the check, so clearing a row's field never reaches
        // the server and any value already accepted stays in the map.
        if (skuId == 0 || TextUtil.isEmpty(num)) {
            return;
        }

        DialogUtils.showLoadingDialog(this);
        Request<String> request = NetJSONManager.get(APIConstant.GET_SHARESTOCK_CHECK);
        request.add("skuId", skuId);
        request.add("num", num);
        NetResponseListener<ResultBean> listener = new NetResponseListener<ResultBean>() {

            @Override
            public void onSucceed(ResultBean content) {
                DialogUtils.dismissLoadingDialog();
                if (content != null) {
                    // A rejected value is never stored, so rebinding the rows below shows the map
                    // value or the server share for that SKU again.
                    if (!"1".equals(content.getBizCode())) {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText(content.getBizMsg());

                        //刷新列表，恢复原来的share_stock
                        adapter.notifyDataSetChanged();
                    } else {
                        tvHint.setVisibility(View.GONE);
                        //存值
                        if (isSearch) {
                            searchParams.put(skuId, num);
                        } else {
                            params.put(skuId, num);
                        }
                    }

                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A failed check stores nothing and shows no hint, so the edited text stays on
                // screen but is not sent on confirm.
                DialogUtils.dismissLoadingDialog();
            }
        };

        NetJSONManager.getInstance().add(request, listener, ResultBean.class, hashCode());
    }

    /**
     * 请求共享库存列表数据
     *
     * @param pageIndex
     * @param keyName
     */
    private void requstShareStockList(final int pageIndex, final String keyName) {
        // Each mode stops requesting once its own list has reached the server's total count.
        if (isSearch) {
            if (searchFinish) {
                return;
            }
        } else {

            if (isFinish) {
                return;
            }
        }

        Request<String> request = NetJSONManager.get(APIConstant.GET_SHARESTOCK_LIST);
        request.add("pageIndex", pageIndex);
        // Normal mode sends an empty keyword.
        request.add("keyword", keyName);
        NetResponseListener<ShareStockListBean> listener = new NetResponseListener<ShareStockListBean>() {

            @Override
            public void onSucceed(ShareStockListBean content) {
                DialogUtils.dismissLoadingDialog();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                //搜索词已变化的旧结果不再处理
                if (!keyName.equals(searchET.getText().toString().trim())) {
                    return;
                }

                onGetShareStockList(content);
            }

            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // A failed first page shows the failed layout with a retry for the current mode; a
                // failed later page only shows a toast and keeps the rows already loaded.
                if (pageIndex == 1 && !isSearch) {
                    DialogUtils.showLoadingFailedLayout(ShareStockListActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshShareStockList();
                        }
                    });
                } else if (searchPageIndex == 1 && isSearch) {
                    DialogUtils.showLoadingFailedLayout(ShareStockListActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.showLoadingDialog(ShareStockListActivity.this);
                            requstShareStockList(searchPageIndex, searchET.getText().toString().trim());
                        }
                    });
                } else {
                    DialogUtils.makeToast(ShareStockListActivity.this, getString(R.string.loading_network_fail));
                }
            }
        };

        NetJSONManager.getInstance().add(request, listener, ShareStockListBean.class, hashCode());
    }

    /**
     * 分享列表数据返回
     *
     * @param content
     */
    private void onGetShareStockList(ShareStockListBean content) {
        // A null response, a null list or an empty list all go to the empty-page branch.
        if (content != null && content.getList() != null && content.getList().size() > 0) {
            if (!isSearch) {//非搜索状态
                // Page 1 after a retry or refresh replaces the rows already shown.
                if (pageIndex == 1 && list.size() > 0) {
                    list.clear();
                }

                pageIndex++;

                list.addAll(content.getList());
                adapter.notifyDataSetChanged();

                // Paging ends when the loaded count equals the server total; with a total of 25
                // and pages of 10, list holds 25 rows after the third page and no further
                // load-more is sent.
                if (content.getTotalCount() == list.size()) {
                    recyclerView.setNoMore(true);
                    isFinish = true;
                }
            } else {//搜索状态
                // The first search page switches the adapter from list to resultList, leaving list
                // intact for handleCancel.
                if (searchPageIndex == 1) {
                    resultList.clear();
                    adapter.setData(resultList);
                }

                resultList.addAll(content.getList());
                adapter.notifyDataSetChanged();
                // A new keyword starts its results at the top rather than at the scroll position
                // of the previous list.
                if (searchPageIndex == 1) {
                    recyclerView.scrollToPosition(0);
                }

                searchPageIndex++;

                if (content.getTotalCount() == resultList.size()) {
                    recyclerView.setNoMore(true);
                    searchFinish = true;
                }
            }
        } else {//没有数据显示空页面
            // A page with no items reaches this branch whatever its index; only normal mode
            // switches the empty text to the stock hint and shows the stock button.
            if (!isSearch) {
                tvEmptyText.setText(R.string.hint_goto_stock);
                btnStock.setVisibility(View.VISIBLE);
            }

            DialogUtils.showLoadingDataEmptyLayout(ShareStockListActivity.this, R.id.loading_data_empty_layout, true);
        }
    }

    /**
     * Renders whichever list it currently holds, list or resultList set through setData, and
     * attaches a fresh watcher to each row's share field on every bind.
     */
    class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ShareStockListBean.ListBean> datas = null;

        public RecycleViewAdapter(List<ShareStockListBean.ListBean> datas) {
            this.datas = datas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_stock_list, parent, false);
            return new ViewHolder(v);
        }

        public void setData(List<ShareStockListBean.ListBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            // Stored so the row's watcher can find its bean after the holder is reused for another
            // position.
            vh.position = position;
            vh.itemView.setMinimumHeight(AutoUtils.getPercentHeightSize((int) ProApplication.getInstance().getResources().getDimension(R.dimen.offset_160px)));

            ShareStockListBean.ListBean bean = datas.get(position);

            if (!TextUtil.isEmpty(bean.getProductPic())) {
                ImageManager.loadConerImage(ShareStockListActivity.this,
                        FrameConstant.IMAGE_PROXY_URL,
                        bean.getProductPic(),
                        vh.ivProduct, R.mipmap.pic_news_default, AutoUtils.getPercentHeightSize((int) ProApplication.getInstance().getResources().getDimension(R.dimen.offset_6px)), 0,
                        300, 300, GlideRoundedCornersTransformation.CornerType.ALL);
            } else {
                vh.ivProduct.setImageResource(R.mipmap.pic_news_default);
            }

            vh.tvSkuName.setText(bean.getSkuName());
            vh.tvTotal.setText(bean.getTotal() + "");
            if (!TextUtils.isEmpty(bean.getPropertyStr())) {
                vh.skuDesTv.setText(bean.getPropertyStr());
            } else {
                vh.skuDesTv.setText("");
            }

            int skuId = bean.getSkuId();

            // An edit stored in the current mode's map takes precedence over the server share, so
            // accepted values survive scrolling and rebinding.
            if (isSearch) {//搜索状态
                //先在搜索结果里面找，找到就用，找不到就用bean本身的
                if (searchParams.containsKey(skuId)) {
                    vh.etShare.setText(searchParams.get(skuId));
                } else {
                    vh.etShare.setText(bean.getShare() + "");
                }
            } else {
                //非搜索状态
                if (params.containsKey(skuId)) {
                    vh.etShare.setText(params.get(skuId));
                } else {
                    vh.etShare.setText(bean.getShare() + "");
                }
            }

            // Even positions get one background colour and odd positions the other, giving
            // alternating row shading.
            if (position % 2 == 0) {
                vh.arlRootView.setBackgroundResource(R.color.color_f9fafb);
            } else {
                vh.arlRootView.setBackgroundResource(R.color.color_ffffff);
            }

            vh.etShare.setTag(vh);//每个EditText的Tag设为当前的ViewHolder
            // The previous watcher is removed only after the setText calls above, so it can still
            // see the new text; its focus check keeps that programmatic change from scheduling a
            // check. Removing it before adding the new one leaves one watcher from this adapter on
            // the field.
            if (vh.watcher != null) {
                vh.etShare.removeTextChangedListener(vh.watcher);
            }
            vh.watcher = new MyTextWatcher(vh, datas);
            vh.etShare.addTextChangedListener(vh.watcher);

            if (position == datas.size() - 1) {//最后一项要显示横线
                vh.spliteLine.setVisibility(View.VISIBLE);
            } else {
                vh.spliteLine.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    /**
     * Holds the row views plus the bound position and the current watcher, both set in
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AutoRelativeLayout arlRootView;//根布局
        public ImageView ivProduct;//商品图片
        public TextView tvSkuName;//商品标题
        public TextView tvTotal;//商品数量
        public EditText etShare;
        private final TextView skuDesTv;
        private final View spliteLine;
        public int position;
        MyTextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);

            skuDesTv = (TextView) itemView.findViewById(R.id.tvDesSku);
            spliteLine = itemView.findViewById(R.id.splite_line);
            arlRootView = (AutoRelativeLayout) itemView.findViewById(R.id.arlRootView);
            ivProduct = (ImageView) itemView.findViewById(R.id.ivProduct);
            tvSkuName = (TextView) itemView.findViewById(R.id.tvSkuName);
            tvTotal = (TextView) itemView.findViewById(R.id.tvTotal);
            etShare = (EditText) itemView.findViewById(R.id.etShare);

        }
    }

    /**
     * Turns edits of one row's share field into a delayed server check, and drops stored edits
     * when the value is typed back to the server's share.
     */
    class MyTextWatcher implements TextWatcher {
        private ShareStockListActivity.ViewHolder vh;
        private List<ShareStockListBean.ListBean> datas = null;

        public MyTextWatcher(ViewHolder vh, List<ShareStockListBean.ListBean> datas) {
            this.vh = vh;
            this.datas = datas;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //输入停止后再请求检查
            int position = vh.position;
            // The datas captured at bind time may have become shorter than the holder's position;
            // such positions are ignored.
            if (position >= datas.size()) {
                return;
            }

            ShareStockListBean.ListBean bean = datas.get(position);
            // Text set on a field that does not have focus is ignored, so only typing in the
            // focused field leads to a check or a map change.
            if (!vh.etShare.isFocused()) {
                return;
            }

            String str = s.toString();

            //不做重复请求
            if (str.equals(String.valueOf(bean.getShare()))) {
                tvHint.setVisibility(View.GONE);
                int skuId = bean.getSkuId();
                if (currtSkuId == skuId) {
                    hander.removeCallbacks(runnable);
                }
                // In search mode, a SKU that already has an accepted normal-mode edit gets the
                // server value written to searchParams, so the merge on confirm replaces that
                // edit; otherwise its search entry is just removed.
                if (!isSearch) {
                    params.remove(skuId);
                } else if (params.containsKey(skuId)) {
                    searchParams.put(skuId, str);
                } else {
                    searchParams.remove(skuId);
                }
                return;
            }

            // Each keystroke restarts the 400 ms delay, so typing "1", "12", "120" in quick
            // succession sends a single check for "120".
            if (runnable != null) {
                hander.removeCallbacks(runnable);
            }

            editStr = str;
            currtSkuId = bean.getSkuId();

            hander.postDelayed(runnable, DELAY);
        }
    }

    /**
     * 按下recyclerview区域时让搜索框失去焦点
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the down event on the list while the search box loses its
        // focusability.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            searchET.setFocusable(false);
            searchET.setFocusableInTouchMode(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键
                // Outside search mode the key falls through to the default handling.
                if (isSearch) {//搜索模式下点击返回键，显示普通列表
                    handleCancel();
                    return true;
                }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 处理取消搜索
     */
    private void handleCancel() {
        // isSearch is cleared before setText(""), and empty text returns early in the search
        // watcher, so cancelling starts no new search.
        isSearch = false;
        searchET.setText("");
        searchET.setFocusable(false);
        searchET.setFocusableInTouchMode(false);
        // Edits accepted during the search but not confirmed are discarded.
        searchParams.clear();
        cancelBtn.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.setData(list);
            // Restores the normal list's no-more state, which the search may have changed.
            recyclerView.setNoMore(isFinish);
            // The saved position is used only while it still points inside list; both scroll calls
            // and stack-from-end are then applied to bring that row back into view.
            if (lastPositon >= 0 && list.size() > lastPositon) {
                recyclerView.smoothScrollToPosition(lastPositon);
                layoutManager.scrollToPositionWithOffset(lastPositon, 0);
                layoutManager.setStackFromEnd(true);
            }
        }
    }


}
