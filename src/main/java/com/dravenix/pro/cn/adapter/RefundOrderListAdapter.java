/*
 * Shows refund orders in a RecyclerView, each row with an optional month header above it. Each
 * bind fills the image, order number, date, status, item count and amount, clearing text fields
 * whose values are empty so recycled rows show nothing stale. Each bind also sets a click listener
 * that opens GeneralActivity with the row's detail URL, if there is one. The header text is built
 * from createOrderTime, and the header is shown only on rows whose isHeader flag is true. addAll
 * appends to the same list the constructor received and redraws the whole list.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.library.xheaderlayoutrecyclerview.HeaderLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.bean.RefundedListBean;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 退款列表
 */
public class RefundOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list; addAll appends to whatever list is stored here.
     */
    private List<RefundedListBean.ListBean> list = new ArrayList<>();
    /**
     * Used for format strings, image loading and starting the detail activity.
     */
    private Context context;

    public RefundOrderListAdapter(Context context, List<RefundedListBean.ListBean> list) {
        this.context = context;
        // Stored by reference, so addAll also grows the caller's list.
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context; viewType is ignored, so every row uses the
        // same layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_order_list, parent, false);
        ContentViewHolder holder = new ContentViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ContentViewHolder.
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        final RefundedListBean.ListBean bean = list.get(position);

        if (!TextUtil.isEmpty(bean.getImage())) {
            // A non-empty image is loaded with all corners rounded, with the default picture as
            // placeholder.
            ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL, bean.getImage(), viewHolder.ivOrder, R.mipmap.pic_news_default, 15, 0, 300, 300, GlideRoundedCornersTransformation.CornerType.ALL);
            } else {
            // An empty image skips loading and sets the default picture directly, replacing any
            // poster left from a previous bind.
            viewHolder.ivOrder.setImageResource(R.mipmap.pic_news_default);
            }

        if (!TextUtil.isEmpty(bean.getReturnOrderIdShow())) {
            // The order number is inserted into the str_order_num format string.
            viewHolder.tvOrderNum.setText(String.format(context.getResources().getString(R.string.str_order_num), bean.getReturnOrderIdShow()));
            } else {
            // Empty values clear the field so a recycled row does not keep the old number.
            viewHolder.tvOrderNum.setText("");
        }

        if (!TextUtil.isEmpty(bean.getCreateOrderTimeShow())) {
            viewHolder.tvDate.setText(bean.getCreateOrderTimeShow());
            } else {
            viewHolder.tvDate.setText("");
        }

        if (!TextUtil.isEmpty(bean.getStatusDesc())) {
            viewHolder.tvState.setText(bean.getStatusDesc());
            } else {
            viewHolder.tvState.setText("");
        }

        // The count is always written through the str_product_count format string, with no empty
        // check.
        viewHolder.tvProductCount.setText(String.format(context.getResources().getString(R.string.str_product_count), bean.getReturnSkuCount()));

        if (!TextUtil.isEmpty(bean.getReturnAmountShow())) {
            viewHolder.tvAmount.setText(bean.getReturnAmountShow());
            } else {
            viewHolder.tvAmount.setText("");
        }

        // A new listener is attached on every bind, capturing this row's bean and replacing the
        // one left by an earlier bind of the recycled view.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time from the bean captured at bind time.
                jump2OrderDetail(bean.getDetailUrl());
            }
        });

        //标题时间
        String str = DateUtil.getDateString("yyyy年MM月", bean.getCreateOrderTime() * 1000L);
        // createOrderTime is treated as seconds and multiplied by 1000L, a long, before formatting
        // as year and month; e.g. 60 becomes 60000 ms.
        viewHolder.tvHeader.setText(str);
        // The header text is set on every row, but the header is shown only when isHeader is true.
        viewHolder.hlHeader.setVisibility(bean.getIsHeader() ? View.VISIBLE : View.GONE);
        }

    private void jump2OrderDetail(String url) {
        // With no detail URL, tapping the row does nothing.
        if (TextUtil.isEmpty(url)) {
            return;
            }
        Intent in = new Intent(context, GeneralActivity.class);
        // Opens GeneralActivity with the navigation bar flag off and the detail URL under
        // "LOAD_URL".
        in.putExtra("showNavBar", false);
        in.putExtra("LOAD_URL", url);
        context.startActivity(in);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
        }

    /**
     *  批量增加列表
     */
    public void addAll(Collection<? extends RefundedListBean.ListBean> collection) {
        // A null collection is ignored; otherwise the items are appended and notifyDataSetChanged
        // redraws every row.
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so ids shift after addAll or any reordering.
        return i;
        }

    /**
     * Holds one row's views; rootView is the whole row and serves as the click target.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivOrder;

        private TextView tvOrderNum, tvProductCount, tvDate, tvState, tvAmount, tvHeader;
        private HeaderLayout hlHeader;
        private View rootView;

        public ContentViewHolder(View root){
            super(root);
            // Sizing is applied once, when the row is created, before the subviews are looked up.
            AutoUtils.autoSize(root);
            this.rootView = root;
            ivOrder = (ImageView) root.findViewById(R.id.ivOrder);
            tvOrderNum = (TextView) root.findViewById(R.id.tvOrderNum);
            tvProductCount = (TextView) root.findViewById(R.id.tvProductCount);
            tvDate = (TextView) root.findViewById(R.id.tvDate);
            tvState = (TextView) root.findViewById(R.id.tvState);
            tvAmount = (TextView) root.findViewById(R.id.tvAmount);
            tvHeader = (TextView) root.findViewById(R.id.tvHeader);
            hlHeader = (HeaderLayout) root.findViewById(R.id.hlHeader);
            }
        }
}
