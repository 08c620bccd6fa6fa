/*
 * Shows one status tab's list of ticket promotion activities in a vertical XRecyclerView.
 * newInstance packs three arguments into a Bundle: the status code, whether to fetch on its own,
 * and whether to use the promotion (studio) variant. onInitView reads them back and builds the
 * list and the network callback. When the request flag is set, onRequestData fetches from the
 * studio or cinema activity endpoint, and the callback hands the result to updateData, which
 * TicketPromotionFragment also calls directly to push its own data in. Rows are numbered, badged
 * in a cycle of three colours, striped, and open a report page in GeneralActivity when tapped.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.utils.ToastUtils;
import com.library.autolayout.AutoLinearLayout;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.TicketPromotionBean;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class TicketProFragmentItem extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onInitView.
     */
    public static final String TICKET_REQUEST = "ticket_request";
    public static final String PROMOTION_TYPE = "promotion_type";
    public static final String TICKET_TYPE = "ticket_type";
    /**
     * Query parameter name for the status code; TicketPromotionFragment reuses it for its summary
     * request.
     */
    public static final String REQUEST_PARAMS_STATUS = "status";
    /**
     * Status codes sent as the status parameter; 0 asks for every status, the same value the
     * parent sends for its summary.
     */
    public static final int ALL_TICKET = 0;
    public static final int PROGRESSING_TICKET = 1;
    public static final int FINISHED_TICKET = 2;
    public static final int BEGIN_TICKET = 3;

    private View rootView;

    private XRecyclerView recyclerView;

    private RecycleViewAdapter ticketListAdapter;

    /**
     * Backing list handed to the adapter by reference; the adapter clears and refills this same
     * list, so it must be created in onInitVariable before initXRecyclerView runs.
     */
    private ArrayList<TicketPromotionBean.ActivityListBean> ticketData;

    /**
     * Built once in initNetRequest and reused for every request, including retries from the failed
     * layout.
     */
    private NetResponseListener<TicketPromotionBean> ticketListCallback;

    private int  ticketType = ALL_TICKET;

    /**
     * When false, onRequestData skips the fetch and the list waits for updateData to be called
     * from outside.
     */
    private boolean request = true;
    /**
     * Selects the studio endpoint over the cinema one, the promotion amount over the subsidy
     * amount, and the movie report URL over the cinema one.
     */
    private boolean isPromotion;

    /**
     * Badge drawables cycled by row position in setNumBg.
     */
    private int[] colors = {R.drawable.shape_red_oval, R.drawable.shape_yellow_oval, R.drawable.shape_blue_oval};

    @Override
    protected void onInitVariable() {
        ticketData = new ArrayList<>();
    }

    /**
     * Passing the values through arguments lets onInitView read them after creation; request false
     * means the caller supplies the list through updateData.
     */
    public static TicketProFragmentItem newInstance(int ticket_type, boolean request, boolean isPromotion) {
        Bundle args = new Bundle();
        args.putInt(TICKET_TYPE, ticket_type);
        args.putBoolean(TICKET_REQUEST, request);
        args.putBoolean(PROMOTION_TYPE, isPromotion);
        TicketProFragmentItem fragment = new TicketProFragmentItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the layout's root element are not
        // applied.
        rootView = inflater.inflate(R.layout.frag_ticket_promotion_list, null);
        // Expects arguments from newInstance, since getArguments() would be null otherwise; the
        // defaults only cover missing keys.
        ticketType = getArguments().getInt(TICKET_TYPE, ALL_TICKET);
        isPromotion = getArguments().getBoolean(PROMOTION_TYPE, false);
        request = getArguments().getBoolean(TICKET_REQUEST, true);
        // The callback must exist before onRequestData sends anything, because requestData passes
        // ticketListCallback.
        initXRecyclerView();
        initNetRequest();
        return rootView;
    }

    /**
     * Pull-to-refresh and load-more are both disabled, so the rows change only through updateData.
     */
    private void initXRecyclerView() {
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.frag_tickets);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        ticketListAdapter = new RecycleViewAdapter(ticketData);
        recyclerView.setAdapter(ticketListAdapter);
    }

    private void initNetRequest() {
        ticketListCallback = new NetResponseListener<TicketPromotionBean>() {
            @Override
            public void onSucceed(final TicketPromotionBean result) {
                // The loading dialog and the empty layout are cleared first; updateData may show
                // the empty layout again if the list is empty.
                dispatchView();
                updateData(result, isPromotion);
            }

            @Override
            public void onFailed(String error, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
                // Failure shows the host activity's failed layout; its retry reruns refreshData
                // with the same status and endpoint, both kept in fields.
                DialogUtils.showLoadingFailedLayout((BaseActivity) TicketProFragmentItem.this.getActivity(), R.id
                                .loading_failed_layout,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refreshData();
                            }
                        });
            }
        };
    }


    /**
     * A null result or an empty activity list shows the empty layout and leaves the adapter's
     * current rows as they are; otherwise the whole list is replaced in one step and the adapter
     * takes the given isPromotion.
     */
    public void updateData(TicketPromotionBean result, boolean isPromotion) {
        if (result != null) {
            if (null != result.getActivityList() && result.getActivityList().size() > 0) {
                if (ticketListAdapter != null) {
                    ticketListAdapter.updateData(result.getActivityList(), isPromotion);
                }
            } else {
                DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.data_empty_layout, true);
            }
        } else {
            DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.data_empty_layout, true);
        }
    }

    private void dispatchView() {
        DialogUtils.dismissLoadingDialog();
        DialogUtils.showLoadingDataEmptyLayout(rootView, R.id.data_empty_layout, false);
    }


    @Override
    protected void onRequestData() {
        // Set from arguments; the parent passes false only for its first all-status child.
        if (request) {
            refreshData();
        }
    }

    /**
     * Shows the loading dialog that dispatchView or onFailed later dismisses.
     */
    private void refreshData() {
        DialogUtils.showLoadingDialog(getActivity());
        requestData();
    }


    public void requestData() {
        Request<String> request;
        // The endpoint comes from isPromotion and the status from ticketType, e.g. a
        // FINISHED_TICKET child sends status=2 to the cinema endpoint when isPromotion is false.
        if (isPromotion) {
            request = NetJSONManager.get(APIConstant.GET_STUDIO_ACTIVITY_LIST);
        } else {
            request = NetJSONManager.get(APIConstant.GET_CINEMA_ACTIVITY_LIST);
        }
        request.add(REQUEST_PARAMS_STATUS, ticketType);
        // Tagged with the host activity's hash code, the same tag the parent fragment uses for its
        // request.
        NetJSONManager.getInstance().add(request, ticketListCallback, TicketPromotionBean.class, getActivity()
                .hashCode());
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }


    /**
     * An activityId of 0 opens nothing; otherwise the id is appended to the report base URL, e.g.
     * id 57 with isFilm true loads Constants.movieReport followed by "57", shown in
     * GeneralActivity without its nav bar.
     */
    private void jump2TicketDetail(int activityId, boolean isFilm) {
        if (activityId == 0) return;
        String url = isFilm ? Constants.movieReport : Constants.cinemaReport;
        url = url.concat(String.valueOf(activityId));
        Intent intent = new Intent(getActivity(), GeneralActivity.class);
        intent.putExtra("showNavBar", false);
        intent.putExtra("LOAD_URL", url);
        startActivity(intent);
    }

    /**
     * Stripes rows: i == 1 (odd positions) gets color_ffffff, anything else color_f9fafb.
     */
    private void setItemBackground(ViewHolder holder, int i) {
        if (i == 1) {
            holder.itemContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_ffffff));
        } else {
            holder.itemContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_f9fafb));
        }
    }


    /**
     * Fills one row. Empty text fields show as an empty string. The amount column shows
     * promotionAmountStr for promotions, otherwise subsidyAmount, with "0" for zero or negative
     * values. Any exception inside the try is printed, and the views after the failing step are
     * not updated.
     */
    private void showViewHolder(ViewHolder holder, final int position, final TicketPromotionBean.ActivityListBean item, final boolean isPromotion) {
        // Display numbers start at 1, so position 0 shows "1".
        holder.num.setText(String.valueOf(position + 1));
        setNumBg(holder, position);
        String defaultString = "";
        holder.projectName.setText(!TextUtils.isEmpty(item.activityName) ? item.activityName : defaultString);
        try {
            holder.startDate.setText(!TextUtils.isEmpty(item.beginPromotionTimeStr) ? item.beginPromotionTimeStr : defaultString);
            holder.endDate.setText(!TextUtils.isEmpty(item.endPromotionTimeStr) ? item.endPromotionTimeStr : defaultString);
            if (isPromotion) {
                holder.salaryTxt.setText(!TextUtils.isEmpty(item.promotionAmountStr) ? (item.promotionAmountStr + defaultString) : defaultString);
            } else {
                if (item.subsidyAmount > 0) {
                    holder.salaryTxt.setText(item.subsidyAmount + defaultString);
                } else {
                    holder.salaryTxt.setText(String.valueOf(0));
                }
            }
            // The listener captures this row's item and isPromotion; status 3, the same value as
            // BEGIN_TICKET, shows a toast instead of opening the report.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // activities that have not started yet cannot be opened
                    if (item.activityStatus == 3) {
                        ToastUtils.showShortToast(getActivity(), R.string.ticket_promotion_no_start_notice);
                    } else {
                        jump2TicketDetail(item.activityId, isPromotion);
                    }
                }
            });
            // position % 2 yields 0 or 1, the two cases setItemBackground distinguishes.
            setItemBackground(holder, position % 2);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNumBg(ViewHolder holder, final int position) {
        // Same as position % 3 for non-negative positions, cycling red, yellow, blue: position 4
        // gives index 1, the yellow oval.
        int currentPositon = position >= 3 ? (position % 3) : position;
        holder.numBg.setImageResource(colors[currentPositon]);
    }

    /**
     * Shares its list with the fragment's ticketData; isPromotion is stored per update, so every
     * bound row uses the variant of the last data pushed in.
     */
    class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<TicketPromotionBean.ActivityListBean> datas;
        private boolean isPromotion;

        public RecycleViewAdapter(ArrayList<TicketPromotionBean.ActivityListBean> datas) {
            this.datas = datas;
        }

        /**
         * A null or empty list only updates isPromotion; rows are replaced and redrawn only when
         * there is at least one item.
         */
        public void updateData(List<TicketPromotionBean.ActivityListBean> updateList, boolean isPromotion) {
            this.isPromotion = isPromotion;
            if (null != updateList && updateList.size() > 0) {
                datas.clear();
                datas.addAll(updateList);
                notifyDataSetChanged();
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.frag_ticket_promotion_list_item, parent, false);
            ViewHolder ticketHolder = new ViewHolder(v);
            return ticketHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder ticketHolder = (ViewHolder) holder;
            // Null entries are not bound.
            TicketPromotionBean.ActivityListBean item = datas.get(position);
            if (item != null) {
                showViewHolder(ticketHolder, position, item, isPromotion);
            }
        }


        @Override
        public int getItemCount() {
            return datas != null ? datas.size() : 0;
        }
    }

    /**
     * Looks up the item layout's views once per holder so binding does no further lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView num;
        private ImageView numBg;
        public TextView projectName;
        public TextView startDate;
        public TextView endDate;
        public TextView salaryTxt;
        public AutoLinearLayout itemContent;

        public ViewHolder(View view) {
            super(view);
            num = (TextView) view.findViewById(R.id.ticket_item_num);
            numBg = (ImageView) view.findViewById(R.id.ticket_item_num_bg_iv);
            projectName = (TextView) view.findViewById(R.id.ticket_item_project_name);
            startDate = (TextView) view.findViewById(R.id.ticket_item_start_date);
            endDate = (TextView) view.findViewById(R.id.ticket_item_end_date);
            salaryTxt = (TextView) view.findViewById(R.id.ticket_item_salary);
            itemContent = (AutoLinearLayout) view.findViewById(R.id.ticket_item_content);
        }
    }
}
