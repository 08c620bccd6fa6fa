/*
 * Lists the user's bank cards, each row showing name, number and state on a gradient background;
 * tapping a row opens UnBindBankActivity for a result. The adapter keeps its own copy of the
 * items: the constructor and addAll copy elements into the internal list and clear empties it, and
 * the last two refresh the view. A blank spacer is shown under the last row only.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.UnBindBankActivity;
import com.dravenix.pro.cn.viewbean.BankItemBean;
import com.dravenix.pro.widgets.BankItemLayout;
import com.pridevik.frame.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyBankAdapter extends RecyclerView.Adapter<MyBankAdapter.ViewHolder> {
    private BaseActivity activity;
    private final LayoutInflater layoutInflater;
    /**
     * An internal list filled by copying, so later changes to the list passed to the constructor
     * do not reach the adapter.
     */
    private ArrayList<BankItemBean> list = new ArrayList<>();

    public MyBankAdapter(BaseActivity activity, ArrayList<BankItemBean> list) {
        this.activity = activity;
        if (list != null) {
            this.list.addAll(list);
        }
        layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public MyBankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_bank, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A null entry is skipped, so the holder keeps whatever it showed for its previous item.
        BankItemBean bankItemBean = list.get(position);
        if (bankItemBean != null) {
            String bankNo = bankItemBean.getBankCount();
            String bankName = bankItemBean.getBankName();
            String bankState = bankItemBean.getState();

            setText(holder.bankName, bankName);
            setText(holder.bankState, bankState);
            setText(holder.bankNumber, bankNo);
            // The bean is stored under the app_name resource ID as the tag key; the click listener
            // reads it back, so a tap acts on the item bound to the row at that moment.
            holder.contentLayout.setTag(R.string.app_name, bankItemBean);

            List<String> backGroundColor = bankItemBean.getBackGroundColor();
            // three gradient colors are read, so fewer entries fall back to the defaults
            if (backGroundColor != null && backGroundColor.size() > 2) {
                // Only the first three entries are used; a list of four colors ignores index 3.
                holder.contentLayout.setGradientColors(Color.parseColor(backGroundColor.get(0))
                        , Color.parseColor(backGroundColor.get(1))
                        , Color.parseColor(backGroundColor.get(2)));
            } else {
                // The fallback gradient comes from three color resources resolved against the
                // activity.
                holder.contentLayout.setGradientColors(ContextCompat.getColor(activity, R.color.color_3c7ecf)
                        , ContextCompat.getColor(activity, R.color.color_22a2c3)
                        , ContextCompat.getColor(activity, R.color.color_0dbfba));
            }

            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BankItemBean tag = (BankItemBean) holder.contentLayout.getTag(R.string.app_name);
                    Intent intent = new Intent(activity, UnBindBankActivity.class);
                    intent.putExtra("bank_item", tag);
                    // Request code 1001 lets the activity's onActivityResult pick out the unbind
                    // screen's result; putExtra only compiles if BankItemBean is Parcelable or
                    // Serializable.
                    activity.startActivityForResult(intent, 1001);
                }
            });

            // With three cards only position 2 shows the spacer; other rows hide it again because
            // recycled holders may have shown it.
            if (position == list.size() - 1) {
                holder.blankSpace.setVisibility(View.VISIBLE);
            } else {
                holder.blankSpace.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Null or empty content becomes "" so a recycled row drops its old text.
     */
    private void setText(TextView tv, String content) {
        if (!TextUtils.isEmpty(content)) {
            tv.setText(content);
        } else {
            tv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends BankItemBean> data) {
        // Null input is ignored without a refresh.
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView bankName;
        private TextView bankNumber;
        private TextView bankState;
        private BankItemLayout contentLayout;
        private View blankSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            bankName = itemView.findViewById(R.id.bank_name);
            bankNumber = itemView.findViewById(R.id.bank_number);
            bankState = itemView.findViewById(R.id.bank_state);
            contentLayout = itemView.findViewById(R.id.content_layout);
            blankSpace = itemView.findViewById(R.id.view_blank_space);
        }
    }

}
