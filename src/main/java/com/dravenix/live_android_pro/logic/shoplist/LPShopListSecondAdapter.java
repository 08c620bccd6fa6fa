/*
 * Grid adapter for the goods inside one shop row: each cell shows the goods name, an image loaded
 * through ImageCache and a "new" badge. Cells are reused through a holder stored in the view's
 * tag. setData replaces the whole list and redraws. The context must be an Activity, because image
 * loading casts it.
 */
package com.dravenix.live_android_pro.logic.shoplist;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.image.ImageCache;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.model.response.LiveShopModel;

import java.util.ArrayList;

public class LPShopListSecondAdapter extends BaseAdapter {

    private ArrayList<LiveShopModel.ShopItem> mList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    public LPShopListSecondAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    // Shows at most eight goods
    @Override
    public int getCount() {
        // Example: 11 goods give 8 cells. LPShopListLayoutItem sizes the grid height from this
        // capped count.
        return mList.size() <= 8 ? mList.size() : 8;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopListItemHolder holder;
        if (null == convertView) {
            // Inflated with no parent, so the cell layout's root layout params are not applied
            // against the grid.
            convertView = mLayoutInflater.inflate(R.layout.lp_item_child_shop_list, null);
            holder = new ShopListItemHolder();
            holder.newIv = (ImageView) convertView.findViewById(R.id.lp_iv_item_shop_list_new);
            holder.picIv = (ImageView) convertView.findViewById(R.id.lp_iv_item_shop_list);
            holder.desTv = (TextView) convertView.findViewById(R.id.lp_tv_item_shop_list_name);
            convertView.setTag(holder);
        } else {
            holder = (ShopListItemHolder) convertView.getTag();
        }
        holder.desTv.setText(mList.get(position).getGoodsName());
        ImageCache.setImageView(holder.picIv,(Activity) mContext,mList.get(position).getImage(),R.drawable.lp_bg_img_default);
        // Both branches set the badge, because a reused cell may still show the previous item's
        // badge state.
        if (mList.get(position).isiNew()){
            holder.newIv.setVisibility(View.VISIBLE);
        }else {
            holder.newIv.setVisibility(View.GONE);
        }

         return convertView;
    }

    public void setData(ArrayList<LiveShopModel.ShopItem> list){
        // The incoming items are copied into the adapter's own list, so later changes to the
        // caller's list don't reach the grid until setData runs again.
        if (mList.size()>0)
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ShopListItemHolder {
        private ImageView newIv,picIv;
        private TextView desTv;
    }
}
