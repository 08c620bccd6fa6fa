/*
 * Shows a list of orders that can be grabbed, each row with delivery and invoice info, total
 * revenue, a revenue breakdown that expands and collapses, a nested non-scrolling list of the
 * order's goods, and give-up and grab buttons. Rows come from grabLists, which addDatas appends to
 * and cleanDatas empties, each followed by a full refresh. Tapping grab or give-up sends one GET
 * request through NetJSONManager with the order id and a state of 1 or 2. The response picks a
 * dialog or a centered toast, and in every outcome the RobOrderCallback given at construction is
 * notified, if one was given.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.GrabListBean;
import com.dravenix.pro.bean.ResultBean;
import com.dravenix.pro.cn.viewbean.DilveryGoodsBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.CustomDialog;
import com.dravenix.pro.widgets.NotScrollRecyclerView;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class RobOrderListAdapter extends RecyclerView.Adapter<RobOrderListAdapter.ViewHolder> {

    private Context                      context;
    private LayoutInflater               mInflater;
    /**
     * Backing list for all rows. It is created in the constructor and never set back to null, so
     * getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<GrabListBean.ListBean> grabLists;
    /**
     * May be null; both dialog helpers check it before calling.
     */
    private RobOrderCallback             robOrderCallback;

    public RobOrderListAdapter(Context context, RobOrderCallback robOrderCallback) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // The field has no initializer, so this check is always true here and always creates the
        // empty list.
        if (grabLists == null) {
            grabLists = new ArrayList<>();
        }
        this.robOrderCallback = robOrderCallback;
    }

    /**
     * Appends rather than replaces, so each new page adds to the rows already shown. A null page
     * counts as empty but still triggers a full refresh.
     */
    public void addDatas(List<GrabListBean.ListBean> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        grabLists.addAll(datas);
        notifyDataSetChanged();
    }

    public void cleanDatas() {
        if (grabLists != null)
            grabLists.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list itself. Changes a caller makes to it only reach the screen
     * after the adapter is notified.
     */
    public ArrayList<GrabListBean.ListBean> getDatas() {
        if (grabLists == null) {
            grabLists = new ArrayList<>();
        }
        return grabLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rob_order_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GrabListBean.ListBean grabListsBean = grabLists.get(position);
        // Joins delivery and invoice info with a full-width comma. String concatenation turns a
        // null value into the text "null".
        holder.deliveryInfo.setText(grabListsBean.getDeliveryInfo() + "，" + grabListsBean.getInvoiceInfo());
        holder.totalRevenue.setText(grabListsBean.getTotal());
        // The listener picks expand or collapse by comparing the label's current text with the
        // first label string. The label text and the detail panel's visibility must therefore
        // change together.
        holder.totalRevenueDetailsSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.totalRevenueDetailsSwitch.getText().toString().equals("查看详情")) {
                    holder.totalRevenueDetailsSwitch.setText("收起详情");
                    holder.arlTotalRevenuedDtails.setVisibility(View.VISIBLE);
                } else {
                    holder.totalRevenueDetailsSwitch.setText("查看详情");
                    holder.arlTotalRevenuedDtails.setVisibility(View.GONE);
                }
            }
        });
        holder.commodityPrice.setText(grabListsBean.getAmount());
        holder.bonusProportion.setText(grabListsBean.getPaymentRatio());
        holder.bonus.setText(grabListsBean.getActuallyAmount());
        holder.freightSubsidies.setText(grabListsBean.getFreight());
        // A new layout manager and a new goods adapter are built on every bind, because each order
        // carries its own goods list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.nsrvCommodityOrderList.setLayoutManager(layoutManager);
        // Maps each SKU into the DilveryGoodsBean shape that CommodityOrderListAdapter shows:
        // image, name into the movie-name field, price text, description into style, and quantity
        // text. A null or empty SKU list gives an empty nested list.
        List<DilveryGoodsBean> mDilveryGoods = new ArrayList<>();
        List<GrabListBean.ListBean.SkuListBean> skuList = grabListsBean.getSkuList();
        if (skuList != null && skuList.size() > 0) {
            for (GrabListBean.ListBean.SkuListBean skuListBean : skuList) {
                DilveryGoodsBean mDilveryGood = new DilveryGoodsBean();
                mDilveryGood.setImgUrl(skuListBean.getImage());
                mDilveryGood.setMovieName(skuListBean.getName());
                mDilveryGood.setPriceShow(skuListBean.getPriceShow());
                mDilveryGood.setStyle(skuListBean.getDes());
                mDilveryGood.setCountShow(skuListBean.getQtyShow());
                mDilveryGoods.add(mDilveryGood);
            }
        }
        CommodityOrderListAdapter commodityOrderListAdapter = new CommodityOrderListAdapter(context, mDilveryGoods, false);
        holder.nsrvCommodityOrderList.setAdapter(commodityOrderListAdapter);
        // The bound order is stored as the button's tag and read back on click. The click
        // therefore acts on whichever order was last bound to this holder.
        holder.giveUpOrder.setTag(grabListsBean);
        holder.giveUpOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GrabListBean.ListBean listBean = (GrabListBean.ListBean) holder.giveUpOrder.getTag();
                // State 2 takes the give-up branches in orderOperation; state 1 below takes the
                // grab branches.
                orderOperation(listBean.getOrderId(), 2);
            }
        });
        holder.snapUpOrder.setTag(grabListsBean);
        holder.snapUpOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GrabListBean.ListBean listBean = (GrabListBean.ListBean) holder.snapUpOrder.getTag();
                orderOperation(listBean.getOrderId(), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return grabLists.size();
    }

    /**
     * Looks up every row view once per inflated item. AutoUtils.autoSize runs on the item view
     * before the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView                 deliveryInfo;
        TextView                 totalRevenue;
        TextView                 commodityPrice;
        TextView                 bonusProportion;
        TextView                 bonus;
        TextView                 freightSubsidies;
        NotScrollRecyclerView    nsrvCommodityOrderList;
        TextView                 totalRevenueDetailsSwitch;
        AutoRelativeLayout       arlTotalRevenuedDtails;
        TextView                 giveUpOrder;
        TextView                 snapUpOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            deliveryInfo = (TextView) itemView.findViewById(R.id.tv_delivery_info);
            totalRevenue = (TextView) itemView.findViewById(R.id.tv_total_revenue);
            commodityPrice = (TextView) itemView.findViewById(R.id.tv_commodity_price);
            bonusProportion = (TextView) itemView.findViewById(R.id.tv_bonus_proportion);
            bonus = (TextView) itemView.findViewById(R.id.tv_bonus);
            freightSubsidies = (TextView) itemView.findViewById(R.id.tv_freight_subsidies);
            nsrvCommodityOrderList = (NotScrollRecyclerView) itemView.findViewById(R.id.nsrv_commodity_order_list);
            totalRevenueDetailsSwitch = (TextView) itemView.findViewById(R.id.tv_total_revenue_details_switch);
            arlTotalRevenuedDtails = (AutoRelativeLayout) itemView.findViewById(R.id.arl_total_revenue_details);
            giveUpOrder = (TextView) itemView.findViewById(R.id.tv_giveup_order);
            snapUpOrder = (TextView) itemView.findViewById(R.id.tv_snap_up_order);
        }
    }


    /**
     * Shows a loading dialog, then sends the operation request and routes the answer; both
     * callbacks dismiss the dialog first. A bizCode of "1" shows the fixed success texts. Any
     * other bizCode shows the server's bizMsg. A null result or a failed request shows fixed
     * failure texts. The adapter's hashCode is passed as the last argument to the request queue.
     */
    private void orderOperation(int goodsOrderId, final int grabState) {
        DialogUtils.showLoadingDialog(context);
        Request request = NetJSONManager.get(APIConstant.GET_GRAB_OPERATOR);
        // Both ints go out as strings by concatenating them with an empty string.
        request.set("goodsOrderId", "" + goodsOrderId);
        request.set("grabState", "" + grabState);
        NetJSONManager.getInstance().add(request, new NetResponseListener<ResultBean>() {
            @Override
            public void onSucceed(ResultBean result) {
                DialogUtils.dismissLoadingDialog();
                if (result != null) {
                    // Calling equals on the literal means a null bizCode causes no exception and
                    // is treated as a failure.
                    if ("1".equals(result.getBizCode())) {
                        if (grabState == 1) {
                            robOrderDialog("恭喜你，抢单成功", "请在24小时内发货，否则系统将自动取消订单");
                        } else {
                            giveUpOrderDialog("错过了一个亿~");
                        }
                    } else {
                        if (grabState == 1) {
                            robOrderDialog("抢单失败", result.getBizMsg());
                        } else {
                            giveUpOrderDialog(result.getBizMsg());
                        }
                    }
                } else {
                    if (grabState == 1) {
                        robOrderDialog("抢单失败", "抢单失败");
                    } else {
                        giveUpOrderDialog("弃单失败");
                    }
                }
            }

            @Override
            public void onFailed(String url, Object tag, Exception error, int responseCode, long networkMillis) {
                // A failed request closes the loading dialog and shows the same failure message
                // as an empty server answer.
                DialogUtils.dismissLoadingDialog();
                if (grabState == 1) {
                    robOrderDialog("抢单失败", "抢单失败");
                } else {
                    giveUpOrderDialog("弃单失败");
                }
            }
        }, ResultBean.class, hashCode());

    }

    /**
     * This runs for success and failure alike. giveUpOrderSuccess fires whenever the request
     * completes, and the toast text carries the outcome.
     */
    private void giveUpOrderDialog(String desc) {
        if (robOrderCallback != null) {
            robOrderCallback.giveUpOrderSuccess();
        }
        DialogUtils.makeToastCenter(context, desc);

    }

    /**
     * Calls robOrderSuccess before showing anything, for the success and the failure titles alike.
     * It then shows a one-button CustomDialog whose OK button only dismisses it.
     */
    private void robOrderDialog(String title, String desc) {
        if (robOrderCallback != null) {
            robOrderCallback.robOrderSuccess();
        }
        // The title, text and labels are set after show() is called.
        final CustomDialog customDialog = new CustomDialog(context, 1);
        customDialog.show();
        customDialog.setBtnOKListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog.setSplieLineVisibility(View.VISIBLE);
        customDialog.setTitleText(title);
        customDialog.setLargeText(desc);
        customDialog.setLabels(null, 0, "我知道了", context.getResources().getColor(R.color.color_1587cd));
    }

    /**
     * Lets the host screen react after a grab or give-up request completes.
     */
    public interface RobOrderCallback {
        public void giveUpOrderSuccess();
        public void robOrderSuccess();
    }
}
