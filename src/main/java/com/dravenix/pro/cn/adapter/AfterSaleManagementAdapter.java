/*
 * Fills a fixed-size list of after-sale order rows without any data source. getItemCount always
 * reports 20 rows, and onBindViewHolder writes the same literal order number, consignee, date,
 * status and product image into each one. The only difference between positions is the month
 * header, which shows on some rows and is hidden on the rest. ViewHolder caches the header, image
 * and four text views once per inflated layout.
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
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.GlideRoundedCornersTransformation;

public class AfterSaleManagementAdapter extends RecyclerView.Adapter<AfterSaleManagementAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;

    public AfterSaleManagementAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_after_sale_management_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.header.setText("2016年1月");
        // position % 5 == 0 holds for 0, 5, 10 and 15, so each group of five rows gets one header;
        // visibility is set both ways because rows are recycled.
        holder.header.setVisibility(position % 5 == 0 ? View.VISIBLE : View.GONE);
        holder.tvOrderNum.setText("订单号：12345678901234");
        holder.tvConsignee.setText("收货人：小呆呆");
        holder.tvDate.setText("2017-01-29");
        holder.tvAfterSaleOrderStatus.setText("退货完成");
        ImageManager.loadConerImage(context, "", holder.ivProduct, R.mipmap.corporate, 8, 0, 116, 116, GlideRoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * The count is a constant, so rows 0 to 19 always exist whatever happens elsewhere in the app.
     */
    @Override
    public int getItemCount() {
        return 20;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView header;
        public ImageView ivProduct;
        public TextView tvOrderNum;
        public TextView tvConsignee;
        public TextView tvDate;
        public TextView tvAfterSaleOrderStatus;


        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            header = (TextView) itemView.findViewById(R.id.tv_year_month);
            ivProduct = (ImageView) itemView.findViewById(R.id.iv_Product);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tv_OrderNum);
            tvConsignee = (TextView) itemView.findViewById(R.id.tv_Consignee);
            tvDate = (TextView) itemView.findViewById(R.id.tv_Date);
            tvAfterSaleOrderStatus = (TextView) itemView.findViewById(R.id.tv_after_sale_order_status);
        }
    }

}
