/*
 * Fills a RecyclerView with ranked films: each row gets a rounded poster, a score, the title,
 * release date and genre, an optional total box office, the rank and an up, down or unchanged
 * indicator. The constructor keeps the caller's list by reference, and every bind reads straight
 * from it. onCreateViewHolder makes the adapter the click listener of every row. onBindViewHolder
 * stores the bound item as the row's tag, and onClick reads that tag back and passes the item to
 * the listener given to setOnItemClickListener. A row therefore reports the item it was last bound
 * to, not a position.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.MostPopularRanking;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.widgets.ScoreView;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class PopularFilmAdapter extends RecyclerView.Adapter<PopularFilmAdapter.ViewHolder> implements View
        .OnClickListener {
    /**
     * The empty list is only a starting value; the constructor always replaces it with the
     * caller's list.
     */
    private List<MostPopularRanking.ItemsBean> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnFilmRecyclerViewItemClickListener mOnItemClickListener = null;  //单击事件声明
    /**
     * Image loading, string lookups and color lookups all use the application context, not the
     * context passed to the constructor.
     */
    private Context context = ProApplication.getInstance().getApplicationContext();

    /**
     * 数据
     *
     * @param context
     * @param objects
     */
    public PopularFilmAdapter(Context context, List<MostPopularRanking.ItemsBean> objects) {
        // The passed-in context is used only to build the inflater.
        layoutInflater = LayoutInflater.from(context);
        // The list is stored, not copied, so changes the caller makes show up once the adapter is
        // notified.
        this.objects = objects;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = layoutInflater.inflate(R.layout.view_popular_film_item, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(view);

        // One listener (this adapter) serves all rows; the clicked item is found from the view's
        // tag, so no position lookup is needed.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored; the tag cast relies on onBindViewHolder having
        // stored an ItemsBean on the row.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (MostPopularRanking.ItemsBean) view.getTag());
        }
    }

    /**
     * 点击事件
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnFilmRecyclerViewItemClickListener mOnItemClickListener) {
        // Passing null turns item clicks off again.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Returns without binding if the list is null, leaving the row showing whatever it held
        // before.
        if (objects == null) return;
        //绑定数据
        final MostPopularRanking.ItemsBean mItems = objects.get(position);
        //绑定海报
        ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL, mItems.getImage(), holder.ivFilm, R
                .mipmap.pic_filmposter_default_small, 10, 0,300,400, GlideRoundedCornersTransformation.CornerType.ALL);
        //绑定评分
        holder.tvFilmRate.setScore(mItems.getRating());
        //绑定电影名称
        holder.tvFilmName.setText(mItems.getTitleCn());
        //绑定上映时间
        holder.tvFilmShowTime.setText(mItems.getReleaseDateCn());
        //绑定电影类型
        holder.tvFilmType.setText(mItems.getTypeCn());
        //绑定总票房格式化
        if (mItems.getSumRevenueRmbShow() != null && !TextUtils.isEmpty(mItems.getSumRevenueRmbShow())) {
            // Writes the label followed directly by the value, with no separator, e.g. label + "X"
            // gives "labelX".
            holder.tvTotalBoxoffice.setText(formatStyleTextView(context.getString(R.string.sumrevenue), mItems
                    .getSumRevenueRmbShow()));
        } else {
            // Cleared explicitly because a recycled row would otherwise keep the previous film's
            // box office.
            holder.tvTotalBoxoffice.setText("");
        }
        //绑定排名
        holder.tvFilmRank.setText(formatStyleTextView(context.getString(R.string.rank), mItems.getRank()));

        // Ranks are compared as strings, so only exactly "1", "2" or "3" get the highlight color
        // ("01" does not); getRank() must not be null here.
        if (mItems.getRank().equals("1") || mItems.getRank().equals("2") || mItems.getRank().equals("3")) {
            // Both branches set a color so a recycled row never keeps the highlight from an
            // earlier top-three film.
            holder.tvFilmRank.setTextColor(context.getResources().getColor(R.color.color_1578cd));
        } else {
            holder.tvFilmRank.setTextColor(context.getResources().getColor(R.color.color_3a4a5e));
        }
        //绑定上升下降图标
        //1-上升，2-下降，其他-不变
        if (1 == mItems.getRankChangeType()) {
            // Change type 1 means up and 2 means down; any other value shows the no-ranking icon
            // and hides the change text.
            holder.ivLift.setImageResource(R.mipmap.ic_ranking_up);
            holder.tvLiftChange.setVisibility(View.VISIBLE);
        } else if (2 == mItems.getRankChangeType()) {
            //下降状态
            holder.ivLift.setImageResource(R.mipmap.ic_ranking_down);
            holder.tvLiftChange.setVisibility(View.VISIBLE);
        } else {
            holder.ivLift.setImageResource(R.mipmap.ic_film_no_ranking);
            // The change text is still set after this from getRankChange() with
            // Math.abs(Integer.parseInt(...)), so that value must parse as an int even when
            // hidden; "-3" shows as "3", and the direction comes only from the icon.
            holder.tvLiftChange.setVisibility(View.GONE);
        }
        //绑定 上升下降Text
        holder.tvLiftChange.setText(String.valueOf(Math.abs(Integer.parseInt(mItems.getRankChange()))));

        //绑定定位
        holder.itemView.setTag(objects.get(position));
    }

    /**
     * getItemCount
     *
     * @return 有几条数据
     */
    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it matches whatever the caller's list holds at the
        // time.
        return objects.size();
    }

    /**
     * 格式化Textview
     *
     * @param headStr
     * @param centreStr
     * @return style textview
     */
    private SpannableStringBuilder formatStyleTextView(String headStr, String centreStr) {

        // Plain concatenation with no spans applied; the builder is passed to setText as a
        // CharSequence.
        SpannableStringBuilder spanBuilderAll = new SpannableStringBuilder();
        spanBuilderAll.append(headStr);
        spanBuilderAll.append(centreStr);
        return spanBuilderAll;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so an item's id changes whenever items before it are
        // inserted or removed.
        return i;
    }

    /**
     * Holds one row's subviews, looked up once when the row is inflated so binding needs no
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFilm;
        private ScoreView tvFilmRate;
        private TextView tvFilmName;
        private TextView tvFilmShowTime;
        private TextView tvFilmType;
        private TextView tvTotalBoxoffice;
        private TextView tvFilmRank;
        private ImageView ivLift;
        private TextView tvLiftChange;
        private AutoLinearLayout llLift;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize runs once per inflated row, before the lookups, not on every
            // bind.
            AutoUtils.autoSize(itemView);
            ivFilm = itemView.findViewById(R.id.iv_film);
            tvFilmRate = itemView.findViewById(R.id.tv_film_rate);
            tvFilmName = itemView.findViewById(R.id.tv_film_name);
            tvFilmShowTime = itemView.findViewById(R.id.tv_film_show_time);
            tvFilmType = itemView.findViewById(R.id.tv_film_type);
            tvTotalBoxoffice = itemView.findViewById(R.id.tv_total_boxoffice);
            tvFilmRank = itemView.findViewById(R.id.tv_film_rank);
            llLift = itemView.findViewById(R.id.ll_lift);
            ivLift = itemView.findViewById(R.id.iv_lift);
            tvLiftChange = itemView.findViewById(R.id.tv_lift_change);
        }
    }


    /**
     * 声明单击条目接口
     */
    public interface OnFilmRecyclerViewItemClickListener {
        /**
         * Receives the clicked row view and the item stored in that row's tag.
         */
        void onItemClick(View view, MostPopularRanking.ItemsBean mItems);
    }

}
