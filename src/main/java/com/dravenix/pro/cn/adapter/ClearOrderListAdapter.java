/*
 * Binds pending clearing orders to rows that show a rounded product image, order number,
 * consignee, date and amount. Callers append pages with addDatas and empty the list with
 * cleanDatas.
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
import com.dravenix.pro.bean.ClearingOrderList;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 待清算订单列表的适配器
 */
public class ClearOrderListAdapter extends RecyclerView.Adapter<ClearOrderListAdapter.ViewHolder> {

    /**
     * Created in the constructor; the null checks in cleanDatas and getDatas never find it null in
     * the shown code.
     */
    private ArrayList<ClearingOrderList.OrdersBean> datas = null;
    private Context context;

    public ClearOrderListAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<ClearingOrderList.OrdersBean>();
    }

    /**
     * A null page counts as empty; the adapter is still notified, so it can refresh after
     * cleanDatas.
     */
    public void addDatas(List<ClearingOrderList.OrdersBean> adds) {
        if (adds == null) adds = new ArrayList<ClearingOrderList.OrdersBean>();
        this.datas.addAll(adds);
        this.notifyDataSetChanged();
    }

    /**
     * No notify here: the list shows stale rows until the adapter is notified, for example by the
     * next addDatas.
     */
    public void cleanDatas() {
        if (datas != null) datas.clear();
    }

    /**
     * Returns the adapter's own list, so changes through it affect the rows and need a notify.
     */
    public ArrayList<ClearingOrderList.OrdersBean> getDatas() {
        if (datas == null) datas = new ArrayList<>();
        return datas;
    }

    @Override
    public ClearOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_intrading, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClearOrderListAdapter.ViewHolder holder, int position) {
        //绑定数据
        ClearingOrderList.OrdersBean product = datas.get(position);
        // A null order leaves the holder's views as they were last bound.
        if (product != null) {
            ImageManager.loadConerImage(this.context, product.getImage(), holder.ivProduct, R.mipmap.pic_news_default, 10, 0, GlideRoundedCornersTransformation.CornerType.ALL);
            // Labels read "Order number:" and "Consignee:" followed by the values.
            holder.tvOrderNum.setText("订单号：" + product.getOrderIdShow());
            holder.tvConsignee.setText("收货人：" + product.getConsignee());
            holder.tvDate.setText(product.getCreateOrderTimeShow());
            holder.tvAmount.setText(product.getMoneyShow());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Every row uses the same layout, so there is one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Fields are public for direct access from the binding code.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivProduct;
        public TextView tvOrderNum;
        public TextView tvConsignee;
        public TextView tvDate;
        public TextView tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivProduct = (ImageView) itemView.findViewById(R.id.ivProduct);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tvOrderNum);
            tvConsignee = (TextView) itemView.findViewById(R.id.tvConsignee);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
        }

    }

}
