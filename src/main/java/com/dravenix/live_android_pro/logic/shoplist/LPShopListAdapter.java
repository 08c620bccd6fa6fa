/*
 * Binds shop entries to a RecyclerView, one LPShopListLayoutItem per row, which the holder finds
 * inside the inflated row layout. Entries are only appended through addDatas, which redraws every
 * row. getShopList returns the adapter's own backing list, so a caller that clears it empties the
 * adapter without a notify.
 */
package com.dravenix.live_android_pro.logic.shoplist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.model.response.LiveShopModel;

import java.util.ArrayList;
import java.util.List;

public class LPShopListAdapter extends RecyclerView.Adapter<LPShopListAdapter.ShopListHolder> {

    private ArrayList<LiveShopModel> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public LPShopListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ShopListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopListHolder(mLayoutInflater.inflate(R.layout.lp_item_shop_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopListHolder holder, int position) {
        holder.shopItem.setData(mList.get(position));
        // Both branches set visibility because holders are recycled; the separator is hidden only
        // on the last displayed row and the ad bar shows only on the first row.
        if (position == (getItemCount() - 1)) {
            holder.shopItem.setItemDecoratorVisible(View.GONE);
        } else {
            holder.shopItem.setItemDecoratorVisible(View.VISIBLE);
        }

        if (position == 0) {
            holder.shopItem.setAdBarVisible(View.VISIBLE);
        } else {
            holder.shopItem.setAdBarVisible(View.GONE);
        }
    }

    // Shows at most six entries
    @Override
    public int getItemCount() {
        // Example: with 9 loaded entries this returns 6, so entries 6 to 8 stay in mList but are
        // never bound, and the sixth row counts as the last one for the separator.
        return mList.size() <= 6 ? mList.size() : 6;
    }

    public void addDatas(List<LiveShopModel> list) {
        // Appends to what is already there; addAll on a null list throws, so callers must pass a
        // list.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<LiveShopModel> getShopList() {
        return mList;
    }

    class ShopListHolder extends RecyclerView.ViewHolder {

        private LPShopListLayoutItem shopItem;

        public ShopListHolder(View itemView) {
            super(itemView);
            // The row layout must hold an LPShopListLayoutItem under this id, because every bind
            // call goes straight to it.
            shopItem = (LPShopListLayoutItem) itemView.findViewById(R.id.lp_ll_shop_item);
        }
    }
}
