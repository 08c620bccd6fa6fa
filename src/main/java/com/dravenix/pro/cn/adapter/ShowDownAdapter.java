/*
 * Shows films (poster, name, show time, type, director) as rows that can be ticked for comparison,
 * while the hosting ShowDownActivity owns the list of chosen films. Each bind rebuilds every
 * bean's selected flag from the activity's getSelectList(), so the check icons follow the
 * activity's list rather than state kept in the adapter. A tap flips the flag through
 * changeSelectState, which allows at most six films, and then reports the film to the activity
 * with addSelectFilm or removeSelectFilm. The context passed in must be a ShowDownActivity, since
 * it is cast to one on bind and on tap.
 */
package com.dravenix.pro.cn.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.ShowDownActivity;
import com.dravenix.pro.cn.viewbean.ShowDownBean;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;

public class ShowDownAdapter extends RecyclerView.Adapter<ShowDownAdapter.ShowDownHolder> {
    /**
     * Held as BaseActivity but cast to ShowDownActivity wherever the select list is needed, so any
     * other activity throws ClassCastException on the first bind.
     */
    private BaseActivity context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so getItemCount and every bind read the caller's list directly, and the
     * caller's changes show after a notify call.
     */
    private ArrayList<ShowDownBean> showDownBeanList;

    public ShowDownAdapter(BaseActivity context, ArrayList<ShowDownBean> showDownBeanList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showDownBeanList = showDownBeanList;
    }

    @Override
    public ShowDownHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_showdown, parent, false);
        return new ShowDownHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShowDownHolder holder, final int position) {
        /***********遍历当前数据的状态(是若被加入比较列表，默认设为已选中)*****************/
        for (ShowDownBean bean : showDownBeanList) {
            // Resetting first means a film taken out of the activity's list loses its tick on the
            // next bind, and only films whose filmId matches an entry in getSelectList() end up
            // true. This pass runs over the whole list on every bind, not just the bound row.
            bean.setSelect(false);//先默认为未选中
            ShowDownActivity context = (ShowDownActivity) this.context;
            for (ShowDownBean compareBean : context.getSelectList()) {
                if (compareBean.getFilmId() == bean.getFilmId()) {
                    bean.setSelect(true);
                }
            }
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then read, so the activity is told to add or
                // remove according to the new state.
                changeSelectState(holder, position);
                if (showDownBeanList.get(position).isSelect()) {
                    ((ShowDownActivity) context).addSelectFilm(showDownBeanList.get(position));
                } else {
                    ((ShowDownActivity) context).removeSelectFilm(showDownBeanList.get(position));
                }
            }
        });
        holder.name.setText(showDownBeanList.get(position).getFilmName());
        holder.showTime.setText(showDownBeanList.get(position).getFilmShowtime());
        holder.type.setText(showDownBeanList.get(position).getFilmType());
        holder.director.setText(showDownBeanList.get(position).getFilmDirector());
        // Uses the overload that takes the FrameConstant.IMAGE_PROXY_URL host plus the film's
        // image path, with corners rounded on all sides and the small default poster as the
        // fallback image.
        ImageManager.loadConerImage(context,        // context
                FrameConstant.IMAGE_PROXY_URL, // imageUrlHost
                showDownBeanList.get(position).getFilmImgUrl(),  // dynamicalUrlStr
                holder.img,              // imageView
                R.mipmap.pic_filmposter_default_small,                   // defaultImageRes
                10,                                  // rx
                0,                                   // ry
                300,                           // iw
                450,                           // ih
                GlideRoundedCornersTransformation.CornerType.ALL  // type
        );
        // Exactly one of the two check icons is visible, matching the flag computed above.
        if (showDownBeanList.get(position).isSelect()) {
            holder.selected.setVisibility(View.VISIBLE);
            holder.unselected.setVisibility(View.GONE);
        } else {
            holder.unselected.setVisibility(View.VISIBLE);
            holder.selected.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles one film's flag and updates its icons in place. Deselecting is always allowed.
     * Selecting is refused when the activity already holds six films: with six chosen, a seventh
     * tap shows the compare_choose_six_at_most toast and returns before the icons change.
     */
    private void changeSelectState(ShowDownHolder holder, int position) {
        if (showDownBeanList.get(position).isSelect()) {
            showDownBeanList.get(position).setSelect(false);
        } else {
            ShowDownActivity context = (ShowDownActivity) this.context;
            // The limit counts the activity's list, not the flags on this adapter's beans.
            if (context.getSelectList().size() >= 6) {
                DialogUtils.makeToast(this.context, this.context.getResources().getString(R.string.compare_choose_six_at_most));
                return;
            } else {
                showDownBeanList.get(position).setSelect(true);
            }
        }
        if (showDownBeanList.get(position).isSelect()) {
            holder.selected.setVisibility(View.VISIBLE);
            holder.unselected.setVisibility(View.GONE);
        } else {
            holder.unselected.setVisibility(View.VISIBLE);
            holder.selected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return showDownBeanList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class ShowDownHolder extends RecyclerView.ViewHolder {
        private View item;
        private TextView name;
        private ImageView img;
        private ImageView selected;
        private ImageView unselected;
        private TextView showTime;
        private TextView type;
        private TextView director;

        public ShowDownHolder(View itemView) {
            super(itemView);
            // Runs the autolayout library's sizing on the row before the child views are looked
            // up.
            AutoUtils.autoSize(itemView);
            item = itemView.findViewById(R.id.showdown_item);
            name = (TextView) itemView.findViewById(R.id.showdown_item_name);
            img = (ImageView) itemView.findViewById(R.id.showdown_search_item_img);
            selected = (ImageView) itemView.findViewById(R.id.showdown_item_selected);
            unselected = (ImageView) itemView.findViewById(R.id.showdown_item_unselected);
            showTime = (TextView) itemView.findViewById(R.id.showdown_item_show_time);
            type = (TextView) itemView.findViewById(R.id.showdown_item_type);
            director = (TextView) itemView.findViewById(R.id.showdown_item_director);
        }
    }
}
