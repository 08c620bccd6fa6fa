/*
 * Lists in-progress trade orders in a RecyclerView, one row per order, with a rounded product
 * image, order number, consignee, creation time and amount. The rows come from an adapter-owned
 * list that addDatas appends to before a full refresh. cleanDatas empties the list and getDatas
 * hands it out directly. All rows share one layout and one view type.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.TradingOrderListBean;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易 --> 交易中列表
 */
public class TradingListAdapter extends RecyclerView.Adapter<TradingListAdapter.ViewHolder> {
    /**
     * Created in the constructor. getDatas returns this same list, so edits made through it appear
     * at the next refresh.
     */
    private ArrayList<TradingOrderListBean.OrdersBean> datas = null;
    private Context context;

    public TradingListAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * A null argument is treated as an empty list, so the call adds nothing but still triggers a
     * full refresh.
     */
    public void addDatas(List<TradingOrderListBean.OrdersBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the list without notifying the RecyclerView, so the rows stay on screen until a later
     * refresh such as addDatas.
     */
    public void cleanDatas() {
        if (datas != null) {
            datas.clear();
        }
    }

    public ArrayList<TradingOrderListBean.OrdersBean> getDatas() {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, and RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_intrading, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the holder showing whatever it was last bound to.
        TradingOrderListBean.OrdersBean item = datas.get(position);
        if (null != item) {
            // Loads the product image with all corners rounded and R.mipmap.pic_news_default
            // passed as the default image.
            ImageManager.loadConerImage(context, item.getImage(), holder.ivProduct, R.mipmap.pic_news_default, 10, 0, GlideRoundedCornersTransformation.CornerType.ALL);
            // The order number and consignee get fixed Chinese labels as a prefix. The date and
            // amount are shown as the bean formats them.
            holder.tvOrderNum.setText("订单号：" + item.getOrderIdShow());
            holder.tvConsignee.setText("收货人：" + item.getConsignee());
            holder.tvDate.setText(item.getCreateOrderTimeShow());
            holder.tvAmount.setText(item.getMoneyShow());
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use one layout, so every position reports type 0.
        return 0;
    }

    /**
     * Caches the image and four text views of one order row so binding only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProduct;
        public TextView tvOrderNum;
        public TextView tvConsignee;
        public TextView tvDate;
        public TextView tvAmount;

        public ViewHolder(View v) {
            super(v);
            AutoUtils.autoSize(v);
            ivProduct = (ImageView) v.findViewById(R.id.ivProduct);
            tvOrderNum = (TextView) v.findViewById(R.id.tvOrderNum);
            tvConsignee = (TextView) v.findViewById(R.id.tvConsignee);
            tvDate = (TextView) v.findViewById(R.id.tvDate);
            tvAmount = (TextView) v.findViewById(R.id.tvAmount);
        }
    }
}
