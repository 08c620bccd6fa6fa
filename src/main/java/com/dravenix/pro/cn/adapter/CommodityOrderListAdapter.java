/*
 * Binds a list of DilveryGoodsBean entries into rows of the item_delivery_goods layout, one row
 * per entry. Each row shows an image, a name line, a price, a style and a count. GoodsViewHolder
 * looks up the row views once, and every bind fills them from the entry at that position. Two
 * flags fixed at construction change the output: isSelfPick decides how a supplied price text is
 * shown, and isShowDottedLine puts a separator on each row except the last, which shows a blank
 * spacer instead. addData appends to the held list and rebinds everything.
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
import com.dravenix.pro.cn.viewbean.DilveryGoodsBean;
import com.dravenix.pro.utils.PriceUtils;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;
import com.pridevik.utils.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommodityOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initializer with the caller's list, so the adapter holds the
     * caller's own list object. Both addData and any outside change to that list affect what is
     * shown.
     */
    private List<DilveryGoodsBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Stays false when the three-argument constructor is used.
     */
    private boolean isShowDottedLine = false;
    /**
     * Only read when an entry has its own price text: true wraps that text in the price template,
     * false shows it as given.
     */
    private boolean isSelfPick = false;

    public CommodityOrderListAdapter(Context context, List<DilveryGoodsBean> list, boolean isSelfPick) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        this.isSelfPick = isSelfPick;
    }

    public CommodityOrderListAdapter(Context context, List<DilveryGoodsBean> list, boolean isShowDottedLine
            , boolean isSelfPick) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        this.isShowDottedLine = isShowDottedLine;
        this.isSelfPick = isSelfPick;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent; the RecyclerView attaches it when it lays the row
        // out.
        View view = layoutInflater.inflate(R.layout.item_delivery_goods, null);
        GoodsViewHolder viewHolder = new GoodsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            final GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            if (list.size() > 0) {
                final DilveryGoodsBean data = list.get(position);
                // With an empty image URL the default order picture is set directly; otherwise
                // ImageManager gets the URL along with that same picture.
                if (!TextUtil.isEmpty(data.getImgUrl())) {
                    ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL, data.getImgUrl(),
                            goodsViewHolder.ivLog, R.mipmap.pic_default_order,
                            15, 0, 116, 116, GlideRoundedCornersTransformation.CornerType.ALL);
                } else {
                    goodsViewHolder.ivLog.setImageResource(R.mipmap.pic_default_order);
                }
                // With no type, the name stands alone; otherwise name and type are filled into the
                // deliver_name_type template, in that order.
                if (TextUtil.isEmpty(data.getType())) {
                    goodsViewHolder.tvNametype.setText(data.getMovieName());
                } else {
                    goodsViewHolder.tvNametype.setText(String.format(context.getResources().getString(R.string.deliver_name_type),
                            data.getMovieName(), !TextUtil.isEmpty(data.getType()) ? data.getType() : ""));
                }
                // A ready-made price text wins over the numeric price. Without one, the numeric
                // price goes through PriceUtils.formatPriceFenToYuan and into the price template.
                if (TextUtil.isEmpty(data.getPriceShow())) {
                    goodsViewHolder.tvPrice.setText(String.format(context.getResources().getString(R.string.price),
                            String.valueOf(PriceUtils.formatPriceFenToYuan(data.getPrice()))));
                } else {
                    if (isSelfPick)
                        goodsViewHolder.tvPrice.setText(String.format(context.getResources().getString(R.string.price),
                                data.getPriceShow()));
                    else
                        goodsViewHolder.tvPrice.setText(data.getPriceShow());
                }
                goodsViewHolder.tvSize.setText(!TextUtil.isEmpty(data.getStyle()) ? data.getStyle() : "");
                // In the same way, a supplied count text is shown as given, and otherwise the
                // numeric count goes into the count template.
                if (TextUtil.isEmpty(data.getCountShow())) {
                    goodsViewHolder.tvCount.setText(String.format(context.getResources().getString(R.string.count),
                            String.valueOf(data.getCount())));
                } else {
                    goodsViewHolder.tvCount.setText(data.getCountShow());
                }
            }

            // Both views get their visibility set on every bind because holders are reused: a
            // holder that was last would otherwise keep its spacer. With three entries and the
            // flag on, rows 0 and 1 show the line and no spacer, while row 2 hides the line and
            // shows the spacer. With the flag off, no row shows either view.
            goodsViewHolder.dottedLine.setVisibility(isShowDottedLine ? View.VISIBLE : View.GONE);
            if (position == list.size() - 1) {
                if (isShowDottedLine) {
                    goodsViewHolder.dottedLine.setVisibility(View.GONE);
                    goodsViewHolder.blankSpace.setVisibility(View.VISIBLE);
                } else {
                    goodsViewHolder.blankSpace.setVisibility(View.GONE);
                }
            } else {
                goodsViewHolder.blankSpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends to the held list and redraws every row, so the row that was last before the append
     * rebinds and loses its spacer.
     */
    public void addData(Collection<? extends DilveryGoodsBean> newList) {
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNametype, tvPrice, tvSize, tvCount;
        private ImageView ivLog;
        private View dottedLine, blankSpace;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            // Lets the autolayout library adjust the inflated row's sizes before the child views
            // are looked up and kept.
            AutoUtils.autoSize(itemView);
            ivLog = (ImageView) itemView.findViewById(R.id.iv_goods_item_img);
            tvNametype = (TextView) itemView.findViewById(R.id.tv_goods_name_type);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price_goods);
            tvSize = (TextView) itemView.findViewById(R.id.tv_goods_size);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count_goods);
            dottedLine = itemView.findViewById(R.id.view_dotted_line);
            blankSpace = itemView.findViewById(R.id.view_blank_space);

        }
    }
}
