/*
 * Shows a list of scanned orders. Each row has an image with rounded corners, order number,
 * consignee, creation time, state and refund state, plus a month header that is visible only on
 * rows whose bean is flagged as a header. The list passed to the constructor becomes the backing
 * list, and addAll appends to it and refreshes every row. Tapping a row opens GeneralActivity with
 * that row's detail URL and the nav bar hidden; a row without a URL ignores the tap.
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
import com.dravenix.pro.bean.QROrderListBean;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScanOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this initial list with its argument, so addAll grows the caller's
     * own list object.
     */
    private List<QROrderListBean.ListBean> list = new ArrayList<>();
    private Context context;

    public ScanOrderListAdapter(Context context, List<QROrderListBean.ListBean> list) {
        this.context = context;
        this.list = list;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_order_list, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        final QROrderListBean.ListBean bean = list.get(position);

        // With no image, the default picture is set directly and nothing is loaded. Otherwise the
        // loader gets the proxy base and the same default picture.
        if (!TextUtil.isEmpty(bean.getImage())) {
            ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL, bean.getImage(), viewHolder.ivOrder,
                    R.mipmap.pic_news_default, 15, 0, 300, 300,
                    GlideRoundedCornersTransformation.CornerType.ALL);
        } else {
            viewHolder.ivOrder.setImageResource(R.mipmap.pic_news_default);
        }

        // Each text view is set on both branches, and cleared when the value is empty, because a
        // recycled holder may still show an earlier row's text.
        if (!TextUtil.isEmpty(bean.getOrderIdShow())) {
            // The order number is filled into the formatted string resource instead of being shown
            // raw.
            viewHolder.tvOrderNum.setText(String.format(context.getResources().getString(R.string.str_order_num), bean.getOrderIdShow()));
        } else {
            viewHolder.tvOrderNum.setText("");
        }

        if (!TextUtil.isEmpty(bean.getConsignee())) {
            viewHolder.tvConsignee.setText(String.format(context.getResources().getString(R.string.str_consignee), bean.getConsignee()));
        } else {
            viewHolder.tvConsignee.setText("");
        }

        if (!TextUtil.isEmpty(bean.getCreateOrderTimeShow())) {
            viewHolder.tvDate.setText(bean.getCreateOrderTimeShow());
        } else {
            viewHolder.tvDate.setText("");
        }

        if (!TextUtil.isEmpty(bean.getStateDesc())) {
            viewHolder.tvState.setText(bean.getStateDesc());
        } else {
            viewHolder.tvState.setText("");
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump2OrderDetail(bean.getDetailUrl());
            }
        });

        if (!TextUtil.isEmpty(bean.getRefundStateDesc())) {
            viewHolder.tvExtraState.setText(bean.getRefundStateDesc());
        } else {
            viewHolder.tvExtraState.setText("");
        }

        // getCreateOrderTime is taken as seconds and multiplied by 1000L to get milliseconds; the
        // long literal keeps the product from overflowing int. For example, 1,700,000,000 becomes
        // 1,700,000,000,000. The header text is set on every row but only shown where getIsHeader
        // is true.
        String headerStr = DateUtil.getDateString("yyyy年MM月", bean.getCreateOrderTime() * 1000L);
        viewHolder.tvHeader.setText(headerStr);
        viewHolder.hlHeader.setVisibility(bean.getIsHeader() ? View.VISIBLE : View.GONE);
    }

    /**
     * 跳转到订单详情页
     */
    private void jump2OrderDetail(String url) {
        // Rows without a detail URL do nothing when tapped.
        if (TextUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, GeneralActivity.class);
        intent.putExtra("showNavBar", false);
        intent.putExtra("LOAD_URL", url);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list != null ? list.size() : 0;
    }

    public void addAll(Collection<? extends QROrderListBean.ListBean> data) {
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        private HeaderLayout hlHeader;
        private TextView tvHeader;
        private ImageView ivOrder;
        private TextView tvOrderNum;
        private TextView tvConsignee;
        private TextView tvDate;
        private TextView tvState;
        private TextView tvExtraState;

        public ContentViewHolder(View rootView) {
            super(rootView);
            AutoUtils.autoSize(rootView);
            this.rootView = rootView;

            hlHeader = (HeaderLayout) rootView.findViewById(R.id.hlHeader);
            tvHeader = (TextView) rootView.findViewById(R.id.tvHeader);
            ivOrder = (ImageView) rootView.findViewById(R.id.ivOrder);
            tvOrderNum = (TextView) rootView.findViewById(R.id.tvOrderNum);
            tvConsignee = (TextView) rootView.findViewById(R.id.tvConsignee);
            tvDate = (TextView) rootView.findViewById(R.id.tvDate);
            tvState = (TextView) rootView.findViewById(R.id.tvState);
            tvExtraState = (TextView) rootView.findViewById(R.id.tvExtraState);
        }
    }
}
