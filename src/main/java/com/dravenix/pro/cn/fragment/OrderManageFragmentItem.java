/*
 * Shows one tab of an order list, chosen by a state code, and fetches its pages from the server
 * into a pinned-header RecyclerView. onResume resets paging and calls sendOrderListRequest. Every
 * reply goes to the shared orderListenerCallback, whose success path runs reLayout to turn server
 * items into OrderManageBean rows and hand them to OrderManageAdapter. The finished and cancelled
 * tabs group rows under date header rows, keep a floating title in step with scrolling, and can be
 * narrowed by a year/month picker that a second request fills. The waiting-for-delivery tab runs a
 * one-minute Timer that reposts a page-1 reload to the main thread; onPause, onDestroy and a
 * failed request cancel that timer.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.library.xpinnedheaderrecyclerview.XPinnedHeaderRecyclerView;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.OrderParamBean;
import com.dravenix.pro.bean.OrderSendListBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.utils.ToolsUtils;
import com.dravenix.pro.cn.viewbean.OrderManageBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.RecycleViewDivider;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.pridevik.managers.ImageManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.DateType;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.ScreenUtils;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the recycler's pinned-header scroll listener, so the two
 * onScrollPinnedHeader callbacks move and show the floating title tvNameTitle.
 */
public class OrderManageFragmentItem extends BaseFragment implements XPinnedHeaderRecyclerView.OnScrollPinnedHeaderListener {
    /**
     * These state codes go to the server as the tabStatus parameter. FINISHED and CANCLED share
     * the grouped layout, picker and floating title. WAITING_FOR_DELIVERY alone gets the notice
     * view and the auto-refresh timer.
     */
    public final static int WAITING_FOR_DELIVERY = 1;//等待发货
    public final static int DELIVERY = 2;//发货中
    public final static int FINISHED = 3;//已完成
    public final static int CANCLED = 4;//已取消
    /**
     * newInstance writes the state under this key and onInitView reads it back.
     */
    public final static String ORDER_STATE_TYPE = "order_state_type";
    private LayoutInflater layoutInflater;
    private XPinnedHeaderRecyclerView recyclerView;
    private OrderManageAdapter adapter;
    /**
     * Holds every order row received so far, across pages. For ungrouped tabs the adapter holds
     * this same list object; for grouped tabs it gets a separate derived list.
     */
    private List<OrderManageBean> orderList = new ArrayList<>();
    private View rootView;
    private int tabStatus;
    /**
     * Maps each year to its month labels, keeping insertion order, so years (its keys in order)
     * lines up with the picker's first column.
     */
    private LinkedHashMap<String, List<String>> yearMonth;
    private ArrayList<String> years;
    private NetResponseListener<OrderSendListBean> orderListenerCallback;
    private TextView tvNameTitle;//悬浮title
    private int screenWidth;//手机屏幕的宽
    private int headerLeft = 0;
    /**
     * Decides in sendOrderListRequest whether pageIndex resets to 1, and in the success callback
     * whether orderList is cleared before new rows are appended.
     */
    private boolean isLoadMore = false;//上拉加载更多
    private int pageIndex = 1;//请求条目数默认1
    private boolean hasMore = true;
    /**
     * year and month are sent only for grouped tabs, and only when both are non-empty.
     */
    private String year;//年份
    private String month;//月份
    private View tvNotice;//提示
    private AutoRelativeLayout relFilterContainer;//按时间过滤器
    private TextView tvFilterYearMonth;//时间
    private Button btnFilter;
    /**
     * True while timer has a task scheduled; onResume checks it so a second timer is not scheduled
     * on top of a running one.
     */
    private boolean isSchedle = false;
    private Timer timer;//请求计时器

    /**
     * The state is kept in the fragment arguments rather than a field, and onInitView reads it
     * back from there.
     */
    public static OrderManageFragmentItem newInstance(BaseActivity activity, int state) {
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_STATE_TYPE, state);
        OrderManageFragmentItem fragment = new OrderManageFragmentItem();
        fragment.setArguments(bundle);
        fragment.setContext(activity);
        return fragment;
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent. onInitView then reads tabStatus, which must be set before any
        // request is sent or any row is bound, since both branch on it.
        rootView = inflater.inflate(R.layout.frag_order_list, null);
        tabStatus = getArguments().getInt(ORDER_STATE_TYPE);
        initView();
        return rootView;
    }

    /**
     * These hooks are left empty; loading happens in onResume, so it repeats on every return to
     * the screen.
     */
    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onInitVariable() {
    }

    @Override
    protected void onRequestData() {
    }

    @Override
    protected void onUnLoadData() {
    }

    /**
     * Order matters: the recycler must exist before its loading listener is attached, and
     * orderListenerCallback must exist before onResume sends the first request. The floating title
     * stays hidden until a pinned-header callback shows it.
     */
    private void initView() {
        layoutInflater = LayoutInflater.from(context);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        tvNotice = rootView.findViewById(R.id.tv_notice_layout);
        tvNameTitle = (TextView) rootView.findViewById(R.id.tv_name_title);//标题
        relFilterContainer = (AutoRelativeLayout) rootView.findViewById(R.id.rel_filter_container);
        tvFilterYearMonth = (TextView) rootView.findViewById(R.id.tv_filter_year_month);
        btnFilter = (Button) rootView.findViewById(R.id.btn_time_filter);//过滤器按钮
        setListener();
        initXRecycleViewPro();
        setListViewScrollListener();
        requestDataListener();
        tvNameTitle.setVisibility(View.INVISIBLE);
    }

    private void initXRecycleViewPro() {
        recyclerView = (XPinnedHeaderRecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPinnedHeaderEnable(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnScrollPinnedHeaderListener(this);
        // The adapter starts with a reference to orderList, not a copy.
        adapter = new OrderManageAdapter(orderList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                ProApplication.getInstance().getApplicationContext(),
                RecyclerView.HORIZONTAL, 2, ContextCompat.getColor(
                ProApplication.getInstance().getApplicationContext(), R.color.color_ededed)));
    }

    /**
     * One callback is shared by refresh, load-more, filter, timer and retry requests, so it tells
     * page 1 from later pages only through isLoadMore and pageIndex.
     */
    private void requestDataListener() {
        orderListenerCallback = new NetResponseListener<OrderSendListBean>() {
            @Override
            public void onSucceed(OrderSendListBean orderSendListBean) {
                DialogUtils.dismissLoadingDialog();
                // Both indicators are stopped whichever gesture started the request, because the
                // callback cannot tell which one it was.
                setRefreshLoadCompleted();
                if (orderSendListBean != null && orderSendListBean.getList() != null && orderSendListBean.getList().size() > 0) {
                    List<OrderSendListBean.ListBean> list = orderSendListBean.getList();
                    // A refresh or filter change replaces what is shown, so the old rows are
                    // dropped; load-more keeps them and appends.
                    if (!isLoadMore) {
                        orderList.clear();
                    }
                    reLayout(list);//结果集解析
                    setShowHidden(orderSendListBean);//设置TVHeader显示、隐藏
                    // Stops load-more once the rows held reach the server's total. For example,
                    // with a count of 25 and pages of 10, 10 and 5 rows, orderList reaches 25
                    // after the third page and setNoMore(true) is called.
                    if (orderList.size() >= orderSendListBean.getCount()) {
                        hasMore = false;
                        recyclerView.setNoMore(true);
                    }
                    // Advances only after a non-empty page, so the next load-more asks for the
                    // following page; an empty page leaves it unchanged.
                    pageIndex++;
                    //处理空的结果，筛选条件改变后
                    if (tabStatus == FINISHED || tabStatus == CANCLED) {
                        DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.loading_data_empty_layout, false);
                    }
                } else {
                    // An empty reply ends paging. Only when it answers a page-1 request (refresh,
                    // filter, timer or resume) is the filter label set to a zero count and the
                    // empty layout shown.
                    isLoadMore = false;
                    recyclerView.setNoMore(true);
                    if (pageIndex == 1) {
                        updateTimeFilterTitle(null);//当请求到的数据为空时，调用改刷新方法
                        DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.loading_data_empty_layout, true);
                    }
                }
            }

            @Override
            public void onFailed(String what, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                setRefreshLoadCompleted();
                relaseTimer();//释放请求计时器资源
                if (orderList.size() == 0) {//第一屏请求失败时展示LoadingFailedLayout
                    relFilterContainer.setVisibility(View.GONE);
                    tvNotice.setVisibility(View.GONE);//公告显示、隐藏
                    DialogUtils.showLoadingFailedLayout(rootView, R.id.loading_failed_layout
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                     // Retry reuses the current isLoadMore and pageIndex, so it
                                     // repeats the request that failed.
                                     sendOrderListRequest();
                                }
                            });
                }
            }
        };

    }

    /**
     * Called on both success and failure so the pull and load-more spinners never stay on.
     */
    private void setRefreshLoadCompleted() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    /**
     * Pull-to-refresh reloads page 1; scrolling to the end asks for pageIndex, which the last
     * success has already advanced.
     */
    private void setListViewScrollListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                sendOrderListRequest();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                sendOrderListRequest();
            }
        });
    }

    /**
     * The picker's choices come from the server, so a click first fetches the allowed period. The
     * loading dialog is dismissed in both callbacks of sendOrderParam.
     */
    private void setListener() {
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showLoadingDialog(getActivity());
                sendOrderParam();
            }
        });
    }

    /***获取筛选时间值**/
    private void sendOrderParam() {
        // Asks for the date range that orders may be filtered by. The list request is sent only
        // after the user picks from that range.
        Request<String> tArg = NetJSONManager.get(APIConstant.GET_ORDER_PARAM);
        NetJSONManager.getInstance().add(tArg, new NetResponseListener<OrderParamBean>() {
            @Override
            public void onSucceed(OrderParamBean orderParamBean) {
                DialogUtils.dismissLoadingDialog();
                if (orderParamBean != null && orderParamBean.getOrderSelectPeriod() != null) {
                    // Builds the year-to-months map from the period's start and end dates and
                    // keeps its keys in order as the picker's first column.
                    yearMonth = DateType.getYearMonth(orderParamBean.getOrderSelectPeriod()
                            .getStartDate(), orderParamBean.getOrderSelectPeriod().getEndDate());
                    years = new ArrayList<String>(yearMonth.keySet());
                    showTimeFilter();
                }
            }

            @Override
            public void onFailed(String what, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
            }
        }, OrderParamBean.class);
    }

    /**
     * Builds a two-column linked picker. The first column is years, and the second is
     * yearMonth.get(years.get(firstIndex)), so the months follow the chosen year. A null or empty
     * map shows a server-exception toast instead.
     */
    private void showTimeFilter() {
        if (yearMonth != null && yearMonth.size() > 0) {
            LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

                @Override
                public List<String> provideFirstData() {
                    return years;
                }

                @Override
                public List<String> provideSecondData(int firstIndex) {
                    return yearMonth.get(years.get(firstIndex));
                }

                @Override
                public boolean isOnlyTwo() {
                    return true;
                }

                @Override
                public List<String> provideThirdData(int firstIndex, int secondIndex) {
                    return null;
                }
            };
            LinkagePicker picker = new LinkagePicker(context, provider);
            picker.setCycleDisable(true);//设置不滚动循环
            picker.setCancelText(ProApplication.getInstance().getResources().getString(R.string.button_cancel));
            picker.setCancelTextColor(ProApplication.getInstance().getResources().getColor(R.color.color_8798af));
            picker.setSubmitText(ProApplication.getInstance().getResources().getString(R.string.confirm));
            picker.setSubmitTextColor(ProApplication.getInstance().getResources().getColor(R.color.color_1587cd));
            picker.setCancelTextSize((int) ProApplication.getInstance().getResources().getDimension(R.dimen.offset_15px));
            picker.setSubmitTextSize((int) ProApplication.getInstance().getResources().getDimension(R.dimen.offset_15px));
            // Preselects index 0 in the year column and index 8 in the month column.
            picker.setSelectedIndex(0, 8);
            picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {

                @Override
                public void onPicked(String first, String second, String third) {
                    year = first;
                    month = second;
                    isLoadMore = false;
                    sendOrderListRequest();//重新调用接口
                }
            });
            picker.show();
        } else {
            DialogUtils.makeToast(getContext(), ProApplication.getInstance().getResources()
                    .getString(R.string.server_exception));
        }
    }

    @Override
    protected void onRelease() {
    }

    @Override
    public void onScrollPinnedHeaderChangeY(int dy, int position) {
        if (isNextLab(position)) {
            // Reads the second attached child as the next row's view; if it is not attached, the
            // frame is skipped.
            View view = recyclerView.getChildAt(1);
            if (view == null) return;
            int mDecorationTop = view.getTop();//头部View距离顶部的距离
            int mMenuHeight = tvNameTitle.getHeight();//title的高
            int childTop = 0;
            if (dy > 0) {
                //向上滑
                if (mDecorationTop < mMenuHeight) {
                    childTop = mDecorationTop - mMenuHeight;
                    tvNameTitle.layout(headerLeft, childTop, screenWidth, mDecorationTop);
                }
            } else if (dy < 0) {
                //向下滑
                if (mDecorationTop >= 0) {
                    if (mDecorationTop >= mMenuHeight) {
                        tvNameTitle.layout(headerLeft, 0, screenWidth, mMenuHeight);
                    } else {
                        childTop = mDecorationTop - mMenuHeight;
                        tvNameTitle.layout(headerLeft, childTop, screenWidth, mDecorationTop);
                    }
                    updateHeader(position);
                }
            }
        } else {
            updateHeader(position);
        }
    }

    @Override
    public void onScrollPinnedHeaderShowAndHide(boolean isShow, int position) {
        if (tvNameTitle != null) {
            if (tabStatus == FINISHED || tabStatus == CANCLED) {
                tvNameTitle.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            } else {
                tvNameTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 下一个view是否是头部
     *
     * @param position 当前的position
     */
    private boolean isNextLab(int position) {
        // At the last row there is no next row, so it returns false.
        List<OrderManageBean> list = adapter.getList();
        if (list.size() > position + 1) {
            return list.get(position + 1).isHeader;
        }
        return false;
    }

    /**
     * 重置header的数据，显示在头部
     *
     * @param position 当前的position
     */
    private void updateHeader(int position) {
        // A header row is one with an empty orderId and a time; only then does the floating title
        // take its date, formatted by ToolsUtils.getDate.
        if (adapter.getList() == null) {
            return;
        }
        if (position > -1 && position < adapter.getList().size()) {
            OrderManageBean bean = adapter.getList().get(position);
            if (TextUtils.isEmpty(bean.orderId) && bean.createOrderTimeShow != null) {
                setTextViewValue(bean.createOrderTimeShow);
            }
        }
    }

    /**
     * Binds rows for grouped tabs. Holders are recycled between header rows and order rows, so
     * each branch sets the visibility of both the content block and the date title, and clears the
     * title text on order rows.
     */
    private void headerAdapter(final OrderManageAdapter.OrderViewHolder viewHolder, final int pos, final List<OrderManageBean> list) {
        OrderManageBean bean = list.get(pos);
        ImageManager.loadConerImage(context, list.get(pos).imageUrl, viewHolder.ivLog,
                R.mipmap.pic_default_order, 10, 0
                , GlideRoundedCornersTransformation.CornerType.ALL);
        viewHolder.tvOrderNo.setText(String.format(ProApplication.getInstance().getResources()
                .getString(R.string.order_manage_no), list.get(pos).orderNo));
        viewHolder.tvReceivePeople.setText(String.format(ProApplication.getInstance().getResources()
                .getString(R.string.receiver_people), list.get(pos).receiverPeople));
        if (this.tabStatus == WAITING_FOR_DELIVERY) {
            viewHolder.tvPendingReceipt.setVisibility(View.GONE);
            viewHolder.isShowLeaveTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.isShowLeaveTime.setVisibility(View.GONE);
            viewHolder.tvPendingReceipt.setVisibility(View.VISIBLE);
            viewHolder.tvPendingReceipt.setText(list.get(pos).orderDescri);
        }
        if (tabStatus == CANCLED || tabStatus == FINISHED) {
            if (TextUtils.isEmpty(bean.orderId)) {//订单头控件显示，其它控件隐藏
                viewHolder.relContentRoot.setVisibility(View.GONE);
                viewHolder.tvNameTtleItem.setVisibility(View.VISIBLE);
                viewHolder.tvNameTtleItem.setText(ToolsUtils.getDate(bean.createOrderTimeShow));
            } else {//订单项 头控件隐藏，其它控件显示
                viewHolder.relContentRoot.setVisibility(View.VISIBLE);
                viewHolder.tvNameTtleItem.setVisibility(View.GONE);
                viewHolder.tvNameTtleItem.setText("");
            }
        } else {
            viewHolder.tvNameTtleItem.setVisibility(View.GONE);
        }
        viewHolder.tvOrderTime.setText(list.get(pos).createOrderTimeShow);
        // The click captures pos and the list handed in, so it opens the url of the row bound
        // here. Header rows hide relContentRoot and so cannot be clicked.
        viewHolder.relContentRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpOrderDetail(list.get(pos).url);
            }
        });
    }

    /*定时刷新*/
    private TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                if (tabStatus == WAITING_FOR_DELIVERY) {//只有“等待发货”自动刷新
                    // The refresh reloads page 1 on the main thread, where the paging state is kept.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            isLoadMore = false;
                            sendOrderListRequest();
                        }
                    });
                } else {//处理当切换了tab页时，倒计时任务取消
                    if (isSchedle) {
                        timer.cancel();
                        isSchedle = false;
                    }
                }
            }
        };
    }

    /**
     * A request that is not load-more always restarts at page 1. The answer is handled by
     * orderListenerCallback, so the same flow serves refresh, filter, retry, timer and resume.
     */
    public void sendOrderListRequest() {
        Request<String> tArg = NetJSONManager.get(APIConstant.GET_SEND_ORDER_LIST);
        tArg.add("tabStatus", tabStatus);
        if (!isLoadMore) {
            pageIndex = 1;
        }
        tArg.add("pageIndex", pageIndex);
        if ((tabStatus == FINISHED || tabStatus == CANCLED) && !TextUtil.isEmpty(year)
                && !TextUtil.isEmpty(month)) {
            tArg.add("year", year);
            tArg.add("month", month);
        }
        NetJSONManager.getInstance().add(tArg, orderListenerCallback, OrderSendListBean.class);
    }

    /**
     * Only state 1 shows the notice, because every higher code hides it. Grouped tabs also show
     * the filter bar and refresh its label from this reply.
     */
    private void setShowHidden(OrderSendListBean orderSendListBean) {
        if (tabStatus > WAITING_FOR_DELIVERY) {
            tvNotice.setVisibility(View.GONE);//公告显示、隐藏
        } else {
            tvNotice.setVisibility(View.VISIBLE);
        }
        if (tabStatus == FINISHED || tabStatus == CANCLED) {
            relFilterContainer.setVisibility(View.VISIBLE);//按时间过滤器
            updateTimeFilterTitle(orderSendListBean);//更新过滤器上时间显示
        } else {
            relFilterContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the converted page to orderList. For grouped tabs, sorting and the insertion of
     * header rows run on a copy, so orderList, which later pages append to, is not passed to the
     * grouping helpers. Other tabs show orderList directly.
     */
    private void reLayout(List<OrderSendListBean.ListBean> list) {
        for (OrderSendListBean.ListBean listBean : list) {
            OrderManageBean bean = new OrderManageBean();
            bean.imageUrl = listBean.getImage();
            bean.orderId = listBean.getOrderId();
            bean.orderNo = listBean.getDisplayOrderId();
            bean.receiverPeople = listBean.getConsignee();
            bean.orderDescri = listBean.getStatusDes();
            bean.createOrderTimeShow = listBean.getCreateOrderTimeShow();
            bean.sendRemainingTimeShow = listBean.getSendRemainingTimeShow();
            bean.url = listBean.getUrl();
            this.orderList.add(bean);
        }
        if (tabStatus == FINISHED || tabStatus == CANCLED) {//已完成、已取消状态时分区显示
            List<OrderManageBean> list1 = new ArrayList<>();
            list1.addAll(this.orderList);
            list1 = ToolsUtils.orderSortByGroup(list1);//数据分区排序
            list1 = ToolsUtils.getOrderList(list1);//插入分区数据
            adapter.setData(list1);
        } else {
            adapter.setData(this.orderList);
        }
    }

    /**
     * Uses a single view type, and whole lists are swapped through setData followed by
     * notifyDataSetChanged.
     */
    private class OrderManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<OrderManageBean> list = new ArrayList<>();

        /**
         * Adopts the caller's list by reference, so rows added to orderList appear after the next
         * notify.
         */
        public OrderManageAdapter(List<OrderManageBean> list) {
            this.list.clear();
            this.list = list;
        }

        public List<OrderManageBean> getList() {
            return list;
        }

        public void setData(List<OrderManageBean> dataBeanList) {
            list = dataBeanList;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (tabStatus == FINISHED || tabStatus == CANCLED) {
                view = layoutInflater.inflate(R.layout.item_order_manage_hh, null);
            } else {
                view = layoutInflater.inflate(R.layout.item_order_manage, null);
            }
            return new OrderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof OrderViewHolder) {
                final OrderViewHolder viewHolder = (OrderViewHolder) holder;
                // Binding is skipped while the list is empty.
                if (list.size() > 0) {
                    if (tabStatus == FINISHED || tabStatus == CANCLED) {//处理“Finished”、“Cancelled”状态
                        headerAdapter(viewHolder, position, list);
                    } else {
                        normalAdapter(viewHolder, position, list);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class OrderViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivLog;
            private TextView tvOrderNo, tvReceivePeople, tvOrderTime, tvPendingReceipt, tvLeaveTime, tvLeaveTimeTitle, tvNameTtleItem;
            private AutoRelativeLayout isShowLeaveTime, relContentRoot;

            /**
             * Scales the item view with AutoUtils before the child views are looked up.
             */
            public OrderViewHolder(View itemView) {
                super(itemView);
                AutoUtils.autoSize(itemView);
                ivLog = (ImageView) itemView.findViewById(R.id.iv_order_item_img);
                relContentRoot = (AutoRelativeLayout) itemView.findViewById(R.id.rel_content_order_manage);
                tvOrderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
                tvNameTtleItem = (TextView) itemView.findViewById(R.id.tv_name_title_item);
                tvLeaveTimeTitle = (TextView) itemView.findViewById(R.id.tv_leave_time_title);
                tvReceivePeople = (TextView) itemView.findViewById(R.id.tv_order_receive_people);
                tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
                tvPendingReceipt = (TextView) itemView.findViewById(R.id.tv_order_pending_receipt);
                tvLeaveTime = (TextView) itemView.findViewById(R.id.tv_leave_send_goods_time);
                isShowLeaveTime = (AutoRelativeLayout) itemView.findViewById(R.id.rel_leave_time);
            }
        }
    }

    /**
     * Makes the floating title visible and sets it to the formatted date of the header row.
     */
    private void setTextViewValue(String tvTitleText) {
        tvNameTitle.setVisibility(View.VISIBLE);
        tvNameTitle.setText(ToolsUtils.getDate(tvTitleText));
    }

    /**
     * 更新底部过滤器的显示内容
     **/
    private void updateTimeFilterTitle(OrderSendListBean bean) {
        if (tabStatus == FINISHED || tabStatus == CANCLED) {
            if (bean == null) {
                tvFilterYearMonth.setText(String.format(ProApplication.getInstance().getResources()
                        .getString(R.string.filter_month_year_order_no_null), year, month, 0));
            } else {
                String chinese = ToolsUtils.getDate(bean.getList().get(0).getCreateOrderTimeShow());
                if (chinese != null) {
                    tvFilterYearMonth.setText(String.format(ProApplication.getInstance().getResources()
                            .getString(R.string.filter_month_year_order_no), chinese, String.valueOf(bean.getCount())));
                }
            }
        }


    }

    /**
     * On the waiting tab the remaining-time row is shown only when that text is non-empty. Its
     * label is hidden when the text equals the delayed string resource, so the word stands alone.
     * Other tabs show the status text instead, or hide it when it is empty.
     */
    private void normalAdapter(final OrderManageAdapter.OrderViewHolder viewHolder, final int pos, final List<OrderManageBean> list) {
        ImageManager.loadConerImage(context, list.get(pos).imageUrl, viewHolder.ivLog,
                R.mipmap.pic_default_order, 10, 0,
                GlideRoundedCornersTransformation.CornerType.ALL);
        viewHolder.tvOrderNo.setText(String.format(ProApplication.getInstance().getResources()
                .getString(R.string.order_manage_no), list.get(pos).orderNo));
        viewHolder.tvReceivePeople.setText(String.format(ProApplication.getInstance().getResources()
                .getString(R.string.receiver_people), list.get(pos).receiverPeople));
        if (tabStatus == WAITING_FOR_DELIVERY) {//If the order status is Pending delivery, Display the "Leaving time".
            viewHolder.isShowLeaveTime.setVisibility(View.VISIBLE);
            if (!TextUtil.isEmpty(list.get(pos).sendRemainingTimeShow)) {
                if (list.get(pos).sendRemainingTimeShow
                        .equals(ProApplication.getInstance().getResources().getString(R.string.delayed))) {
                    viewHolder.tvLeaveTimeTitle.setVisibility(View.GONE);
                } else {
                    viewHolder.tvLeaveTimeTitle.setVisibility(View.VISIBLE);
                }
                viewHolder.isShowLeaveTime.setVisibility(View.VISIBLE);
                viewHolder.tvLeaveTime.setText(list.get(pos).sendRemainingTimeShow);
            } else {
                viewHolder.isShowLeaveTime.setVisibility(View.GONE);
            }
        } else {//If the order status is other, Display "Pending of Receipt".
            viewHolder.isShowLeaveTime.setVisibility(View.GONE);
            if (!TextUtil.isEmpty(list.get(pos).orderDescri)) {
                viewHolder.tvPendingReceipt.setVisibility(View.VISIBLE);
                viewHolder.tvPendingReceipt.setText(list.get(pos).orderDescri);
            } else {
                viewHolder.tvPendingReceipt.setVisibility(View.GONE);
            }
        }
        viewHolder.tvOrderTime.setText(list.get(pos).createOrderTimeShow);
        viewHolder.relContentRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpOrderDetail(list.get(pos).url);
            }
        });
    }

    /*跳转至订单详情*/
    private void jumpOrderDetail(String url) {
        // Opens the order's url in GeneralActivity, passing the LOAD_URL and reload extras.
        Intent intent = new Intent(getContext(), GeneralActivity.class);
        intent.putExtra("LOAD_URL", url);
        intent.putExtra("reload", true);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The timer thread would otherwise keep posting requests to a destroyed view.
        super.onDestroy();
        relaseTimer();
    }

    @Override
    public void onResume() {
        // Every return to the screen reloads page 1 behind a loading dialog. The timer is created
        // only for the waiting tab when none is scheduled; it first fires after 1000 * 60 = 60000
        // ms and then every 60000 ms.
        super.onResume();
        pageIndex = 1;
        isLoadMore = false;
        DialogUtils.showLoadingDialog(context);
        sendOrderListRequest();
        if (tabStatus == WAITING_FOR_DELIVERY && !isSchedle) {//处理只有等待发货才有定时刷新
            timer = new Timer();
            if (tabStatus == WAITING_FOR_DELIVERY) {//1分钟自动变化
                timer.schedule(getTimerTask(), 1000 * 60, 1000 * 60);
                isSchedle = true;
            }
        }
    }

    @Override
    public void onPause() {
        // Stops auto-refresh while the fragment is not visible; onResume schedules a new timer.
        super.onPause();
        relaseTimer();
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so it is nulled and isSchedle is
     * reset, letting onResume create a fresh one.
     */
    private void relaseTimer() {
        if (timer != null && isSchedle) {//处理退出当前页面
            timer.cancel();
            timer = null;
            isSchedle = false;
        }
    }
}
