/*
 * Fills a RecyclerView with ranked people: each row gets an avatar, a name, a profession, one line
 * about a film, the rank, and either a "new" marker or an up or down movement. Clicks work the
 * same way as in PopularFilmAdapter: the adapter listens on every row, onBindViewHolder stores the
 * item as the row tag, and onClick forwards it to the listener. The film line uses the hot movie
 * first, with its release type choosing the label, then the first good-pros entry, and is
 * otherwise blank. The movement direction comes from the sign of the up value, where negative
 * means the person moved up.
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
import com.dravenix.pro.bean.PersonRankListBean;
import com.dravenix.pro.cn.ProApplication;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;

import java.util.ArrayList;
import java.util.List;

public class PopularPersonAdapter extends RecyclerView.Adapter<PopularPersonAdapter.ViewHolder> implements View
        .OnClickListener {
    private List<PersonRankListBean.ListBean> objects = new ArrayList<>();
    /**
     * Set from the current item's goodPros on every bind, so it is only meaningful inside one
     * onBindViewHolder call.
     */
    private List<PersonRankListBean.ListBean.GoodProsBean> mGoodProsList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnPersonRecyclerViewItemClickListener mOnItemClickListener = null;  //单击事件声明
    /**
     * Resource lookups and image loading use the application context.
     */
    private Context context = ProApplication.getInstance().getApplicationContext();

    public PopularPersonAdapter(Context context, List<PersonRankListBean.ListBean> objects) {
        // The constructor's context parameter is not used; the inflater is built from the
        // application context.
        layoutInflater = LayoutInflater.from(ProApplication.getInstance().getApplicationContext());

        this.objects = objects;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the RecyclerView adds the row itself.
        View view = layoutInflater.inflate(R.layout.view_popular_person_item, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(view);

        // The same adapter instance listens on every row; the item comes from the tag set during
        // binding.
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Clicks are dropped when no listener is set; the cast relies on a ListBean having been
        // stored as the tag.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (PersonRankListBean.ListBean) view.getTag());
        }
    }

    /**
     * 点击事件
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnPersonRecyclerViewItemClickListener mOnItemClickListener) {
        // Passing null turns item clicks off again.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // With a null list the row is left with its previous contents.
        if (objects == null) return;
        //绑定数据
        final PersonRankListBean.ListBean mItems = objects.get(position);
        //绑定头像
        ImageManager.loadImage(context, FrameConstant.IMAGE_PROXY_URL, mItems.getImg(), holder.ivPerson, R.mipmap
                .pic_headportrait_default_small, 200, 200);
        //绑定姓名
        if (!TextUtils.isEmpty(mItems.getName())) {
            // Used when the name is non-empty; TextUtils.isEmpty treats null and "" alike.
            holder.tvPersonName.setText(mItems.getName());
        } else {
            // Falls back to the English name, which is shown even if it is empty too.
            holder.tvPersonName.setText(mItems.getNameEn());
        }
        // The profession is written without an empty check.
        holder.tvPersonType.setText(mItems.getProfession());

        // May be null; the branch below checks for that before reading it.
        mGoodProsList = mItems.getGoodPros();


        // A non-null hot movie always takes precedence over good pros, even when its release type
        // is neither 1 nor 2 and the line ends up blank.
        if (mItems.getHotMovie() != null) {

            if (mItems.getHotMovie().getReleaseType() == 1) {

                // With a year, the line reads label + name + "(year)"; without one, label + name.
                if (!TextUtils.isEmpty(mItems.getHotMovie().getYear())) {
                    holder.tvFilmStatus.setText(formatStyleTextView(context.getString(R.string.hotfilm), mItems
                            .getHotMovie().getName(), mItems.getHotMovie().getYear()));
                } else {
                    // No year, so no empty "()" is appended.
                    holder.tvFilmStatus.setText(formatTextView(context.getString(R.string.hotfilm), mItems
                            .getHotMovie().getName()));
                }
            } else if (mItems.getHotMovie().getReleaseType() == 2) {

                // Release type 2 uses the coming-soon label but otherwise follows the same year
                // rule as type 1.
                if (!TextUtils.isEmpty(mItems.getHotMovie().getYear())) {
                    holder.tvFilmStatus.setText(formatStyleTextView(context.getString(R.string.comingsoonfilm),
                            mItems.getHotMovie().getName(), mItems.getHotMovie().getYear()));
                } else {
                    holder.tvFilmStatus.setText(formatTextView(context.getString(R.string.comingsoonfilm),
                            mItems.getHotMovie().getName()));
                }
            } else {
                // Any other release type blanks the line rather than falling through to good pros.
                holder.tvFilmStatus.setText("");
            }

        } else if (mGoodProsList != null && mGoodProsList.size() > 0) {

            // Only the first good-pros entry is ever shown.
            if (!TextUtils.isEmpty(mGoodProsList.get(0).getYear())) {
                holder.tvFilmStatus.setText(formatStyleTextView(context.getString(R.string.goodpros), mGoodProsList
                        .get(0).getName(), mGoodProsList.get(0).getYear()));
            } else {
                holder.tvFilmStatus.setText(formatTextView(context.getString(R.string.goodpros), mGoodProsList.get(0)
                        .getName()));
            }

        } else {
            // Cleared so a recycled row does not keep another person's film line.
            holder.tvFilmStatus.setText("");
        }

        //绑定排名
        holder.tvFilmRank.setText(formatTextView(context.getString(R.string.rank), mItems.getRank()));
        // String comparison: only exactly "1", "2" or "3" are highlighted, and getRank() must not
        // be null.
        if (mItems.getRank().equals("1") || mItems.getRank().equals("2") || mItems.getRank().equals("3")) {
            holder.tvFilmRank.setTextColor(context.getResources().getColor(R.color.color_1578cd));
        } else {
            holder.tvFilmRank.setTextColor(context.getResources().getColor(R.color.color_3a4a5e));
        }

        //绑定上升下降变化
        if (mItems.isHasNew()) {
            // New entries show the "new" text in the highlight color and hide the arrow; the up
            // value is not parsed on this path.
            holder.tvLiftChange.setVisibility(View.VISIBLE);
            holder.tvLiftChange.setText(context.getString(R.string.isnew));
            holder.tvLiftChange.setTextColor(context.getResources().getColor(R.color.color_feb12a));
            holder.ivLift.setVisibility(View.GONE);

        } else {

            // Visibility and color are reset here because a recycled row may last have shown a
            // "new" entry.
            holder.tvLiftChange.setVisibility(View.VISIBLE);
            holder.tvLiftChange.setTextColor(context.getResources().getColor(R.color.color_8798af));
            holder.ivLift.setVisibility(View.VISIBLE);
            // The up value is parsed up to three times and must be an integer string; a negative
            // value means the rank improved, e.g. "-2" shows the up icon and the text "2".
            if (Integer.parseInt(mItems.getUp()) < 0) {
                holder.ivLift.setImageResource(R.mipmap.ic_ranking_up);
                // The text stays visible for up and down moves and is hidden only when the value
                // is zero.
                holder.tvLiftChange.setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(mItems.getUp()) > 0) {
                //下降状态
                holder.ivLift.setImageResource(R.mipmap.ic_ranking_down);
                holder.tvLiftChange.setVisibility(View.VISIBLE);
            } else {
                holder.ivLift.setImageResource(R.mipmap.ic_film_no_ranking);
                // Zero movement hides the text, but it is still set to "0" below.
                holder.tvLiftChange.setVisibility(View.GONE);
            }
            //绑定 上升下降Text
            holder.tvLiftChange.setText(String.valueOf(Math.abs(Integer.parseInt(mItems.getUp()))));

        }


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
        // Counts the list given to the constructor directly.
        return objects.size();
    }

    private SpannableStringBuilder formatStyleTextView(String headStr, String name, String year) {

        // Builds label + name + "(" + year + ")", e.g. "label", "X" and "Y" give "labelX(Y)";
        // callers only use it when the year is non-empty.
        SpannableStringBuilder spanBuilderAll = new SpannableStringBuilder();
        spanBuilderAll.append(headStr);
        spanBuilderAll.append(name);
        spanBuilderAll.append("(" + year + ")");
        return spanBuilderAll;

    }

    /**
     * 格式化Textview
     *
     * @param headStr
     * @param centreStr
     * @return
     */
    private SpannableStringBuilder formatTextView(String headStr, String centreStr) {

        // Plain concatenation of label and value, used whenever there is no year to append.
        SpannableStringBuilder spanBuilderAll = new SpannableStringBuilder();
        spanBuilderAll.append(headStr);
        spanBuilderAll.append(centreStr);
        return spanBuilderAll;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so ids shift when items move.
        return i;
    }

    /**
     * Caches a row's subviews once, at inflation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPerson;
        private TextView tvPersonName;
        private TextView tvPersonType;
        private TextView tvFilmStatus;
        private TextView tvFilmRank;
        private ImageView ivLift;
        private TextView tvLiftChange;
        private AutoLinearLayout llLift;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sizing is applied once per inflated row, before the views are looked up.
            AutoUtils.autoSize(itemView);
            //绑定控件
            ivPerson = itemView.findViewById(R.id.iv_filmer);
            tvPersonName = itemView.findViewById(R.id.tv_filmer_name);
            tvPersonType = itemView.findViewById(R.id.tv_filmer_type);
            tvFilmStatus = itemView.findViewById(R.id.tv_film_status);
            tvFilmRank = itemView.findViewById(R.id.tv_film_rank);
            llLift = itemView.findViewById(R.id.ll_lift);
            ivLift = itemView.findViewById(R.id.iv_lift);
            tvLiftChange = itemView.findViewById(R.id.tv_lift_change);


        }
    }

    /**
     * 声明单击条目接口
     */
    public interface OnPersonRecyclerViewItemClickListener {
        /**
         * Receives the clicked row and the item stored in its tag.
         */
        void onItemClick(View view, PersonRankListBean.ListBean mItems);
    }


}
