/*
 * Shows search results as selectable film rows, reusing the item_showdown layout, for a
 * ShowDownSearchActivity that keeps the chosen films in its selectList. Each row's tick comes
 * straight from the bean's own select flag, with no resync from the activity on bind. A tap runs
 * changeSelectState, which flips the flag, allows at most six films and shows a toast for added,
 * removed or refused. The listener then passes the film to the activity's addSelectFilm or
 * removeSelectFilm, according to the new flag. The context must be a ShowDownSearchActivity, since
 * it is cast on every tap.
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
import com.dravenix.pro.cn.activity.ShowDownSearchActivity;
import com.dravenix.pro.cn.viewbean.ShowDownBean;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;

public class ShowDownSearchAdapter extends RecyclerView.Adapter<ShowDownSearchAdapter.ShowDownHolder> {
    private BaseActivity context;
    private LayoutInflater inflater;

    /**
     * Shared with the caller by reference. The select flags on these beans are the only selection
     * state the rows read.
     */
    private ArrayList<ShowDownBean> showDownBeanList;

    public ShowDownSearchAdapter(BaseActivity context, ArrayList<ShowDownBean> showDownBeanList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showDownBeanList = showDownBeanList;
    }

    @Override
    public ShowDownHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_showdown, parent, false);
        return new ShowDownHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShowDownHolder holder, final int position) {
        // The position is captured when the row is bound. The flag is flipped before it is read to
        // choose between add and remove.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectState(holder, position);
                if (showDownBeanList.get(position).isSelect()) {
                    ((ShowDownSearchActivity) context).addSelectFilm(showDownBeanList.get(position));
                } else {
                    ((ShowDownSearchActivity) context).removeSelectFilm(showDownBeanList.get(position));
                }
            }
        });
        // Passes the image URL straight to the shorter loadConerImage overload, with corners
        // rounded on all sides and the small default poster as the fallback.
        ImageManager.loadConerImage(context,       // context
                showDownBeanList.get(position).getFilmImgUrl(),
                holder.img,
                R.mipmap.pic_filmposter_default_small,
                10, 0,
                GlideRoundedCornersTransformation.CornerType.ALL);
        holder.name.setText(showDownBeanList.get(position).getFilmName());
        holder.showTime.setText(showDownBeanList.get(position).getFilmShowtime());
        holder.type.setText(showDownBeanList.get(position).getFilmType());
        holder.director.setText(showDownBeanList.get(position).getFilmDirector());
        // Exactly one of the two icons is visible, following the bean's flag.
        if (showDownBeanList.get(position).isSelect()) {
            holder.selected.setVisibility(View.VISIBLE);
            holder.unselected.setVisibility(View.GONE);
        } else {
            holder.unselected.setVisibility(View.VISIBLE);
            holder.selected.setVisibility(View.GONE);
        }
    }

    /**
     * Deselecting always succeeds and shows compare_remove_success. Selecting checks the
     * activity's selectList first. With six films already there, a seventh tap shows
     * compare_choose_six_at_most and returns with the flag and icons unchanged. Otherwise the flag
     * is set and compare_add_success is shown.
     */
    private void changeSelectState(ShowDownHolder holder, int position) {
        if (showDownBeanList.get(position).isSelect()) {
            showDownBeanList.get(position).setSelect(false);
            DialogUtils.makeToast(context, context.getResources().getString(R.string.compare_remove_success));
        } else {
            // This local shadows the field. It is the activity narrowed to ShowDownSearchActivity
            // so that its selectList field can be read.
            ShowDownSearchActivity context = (ShowDownSearchActivity) this.context;
            // Reads the activity's field directly rather than through a getter.
            if (context.selectList.size() >= 6) {
                DialogUtils.makeToast(this.context, this.context.getResources().getString(R.string.compare_choose_six_at_most));
                return;
            } else {
                showDownBeanList.get(position).setSelect(true);
                DialogUtils.makeToast(context, this.context.getResources().getString(R.string.compare_add_success));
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
     * Has the same shape as ShowDownAdapter's holder and is bound to the same layout ids, but is a
     * separate nested class.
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
