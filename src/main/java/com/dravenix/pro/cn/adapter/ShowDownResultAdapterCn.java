/*
 * Lays out one column per film in a side-by-side comparison: a poster, the title and a fixed set
 * of fields such as box office figures, format, release date, rating, companies, director and
 * cast. The ShowDownResultBean list is shared with the caller. The delete icon removes a film from
 * that same list in place through refreshCompareList, but only while more than two films remain.
 * Tapping the poster opens MovieDetailActivity for that film's id. Empty text fields are filled by
 * two helpers: one writes "-" and the other writes an empty string.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.ShowDownResultBean;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;

/**
 * Description:比较Adapter
 */
public class ShowDownResultAdapterCn extends RecyclerView.Adapter<ShowDownResultAdapterCn.CompareViewHolder> {

    /**
     * Public and static, so other classes can read it without an adapter instance. It is not
     * final, so it can be reassigned.
     */
    public static int MAX_COMPARE = 6;
    private LayoutInflater inflater;
    private BaseActivity context;
    /**
     * The constructor replaces this empty list with the caller's list, which refreshCompareList
     * then changes in place.
     */
    private ArrayList<ShowDownResultBean> compareList = new ArrayList<>();
    private boolean isAdded = false;

    public ShowDownResultAdapterCn(BaseActivity context, ArrayList<ShowDownResultBean> compareList, boolean isAdded) {
        this.context = context;
        this.isAdded = isAdded;
        this.compareList = compareList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Removes the item from the given list, which is the list the adapter holds, and then
     * notifies. Each row's listeners capture their position as a final int. Rebinding every
     * remaining row through notifyItemRangeChanged gives them their new positions. Without it,
     * after position 1 of 4 is removed, the last row would still hold 3 and would read past the
     * end of the three-item list.
     */
    private void refreshCompareList(final ArrayList<ShowDownResultBean> compareList, int position) {
        compareList.remove(position);
        this.compareList = compareList;
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, this.compareList.size());
    }

    @Override
    public CompareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_showdown_result, parent, false);
        return new CompareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CompareViewHolder holder, final int position) {
        //影片条目加载海报
        if (compareList.get(position).getType() == 1020) {
            // An item whose type is 1020 loads its poster from its own image URL, with corners
            // rounded on all sides and the small default poster as the fallback.
            ImageManager.loadConerImage(context,        // context
                    compareList.get(position).getFilmImgUrl(),
                    holder.film,     // imageView
                    R.mipmap.pic_filmposter_default_small,    // defaultImageRes
                    10,
                    0,
                    GlideRoundedCornersTransformation.CornerType.ALL
            );
        }
        // An item whose type is 1038 shows the pic_showdown_add drawable in place of a poster.
        if (compareList.get(position).getType() == 1038) {
            holder.film.setImageDrawable(context.getResources().getDrawable(R.mipmap.pic_showdown_add));//设置添加按钮背景
        }
        // Opens MovieDetailActivity with this film's id under the "movie_id" extra. The captured
        // position stays correct only because refreshCompareList rebinds rows after a removal.
        holder.film.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("movie_id", compareList.get(position).getFilmId());
                context.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least two films are kept: with exactly two left, the tap does nothing; with
                // three, deleting one leaves two.
                if (compareList.size() == 2) {
                    return;  //至少两个影片参与比较
                }
                refreshCompareList(compareList, position);
            }
        });

        ShowDownResultBean showDownResultBean = compareList.get(position);
        if(showDownResultBean == null)
            return;
        //影片名称
        setTvWithBlank(holder.title, showDownResultBean.getTitle());

        //累计总票房
        setTvWith_(holder.totalGross, showDownResultBean.getTotalGross());

        //当日票房
        setTvWith_(holder.dayGross, showDownResultBean.getDayGross());

        //单周票房
        setTvWith_(holder.weekGross, showDownResultBean.getWeekGross());

        //影片类型
        setTvWith_(holder.filmType, showDownResultBean.getFilmType());

        //影片规格
        setTvWith_(holder.filmFormat, showDownResultBean.getFilmFormat());

        //影片片长
        setTvWith_(holder.time, showDownResultBean.getTime());

        //上映日期（国内）
        setTvWith_(holder.dateChina, showDownResultBean.getDateChina());

        //时光网评分
        setTvWith_(holder.mtimeRating, showDownResultBean.getMtimeRating());

        //出品公司1
        setTvWith_(holder.company, showDownResultBean.getCompany());

        //出品公司2
        setTvWith_(holder.company2, showDownResultBean.getCompany2());

        //导演
        setTvWith_(holder.director, showDownResultBean.getDirector());

        //主演1
        setTvWith_(holder.cast, showDownResultBean.getCast());

        //主演2
        setTvWith_(holder.cast2, showDownResultBean.getCast2());

        //主演3
        setTvWith_(holder.cast3, showDownResultBean.getCast3());

    }

    /**
     * 为空就赋"-",不为空就给原值
     * @param textView TextView
     * @param str 值
     */
    private void setTvWith_(TextView textView, String str){
        // TextUtils.isEmpty treats both null and "" as empty. A null day gross therefore shows
        // "-", while "0" is shown as it is.
        textView.setText(TextUtils.isEmpty(str)?"-":str);
    }

    /**
     * 为空就"",不为空就给原值
     * @param textView
     * @param str
     */
    private void setTvWithBlank(TextView textView, String str){
        // Uses the same emptiness check, but leaves the title blank instead of showing "-".
        textView.setText(TextUtils.isEmpty(str)?"":str);
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list, so a removal through refreshCompareList shrinks it at
        // once.
        return compareList.size();
    }

    /**
     * Holds the column's views, looked up once when the row is created.
     */
    public static class CompareViewHolder extends RecyclerView.ViewHolder {
        private AutoLinearLayout view;
        private ImageView film;
        private ImageView delete;
        private TextView title;
        private TextView totalGross;
        private TextView dayGross;
        private TextView weekGross;
        private TextView filmType;
        private TextView filmFormat;
        private TextView time;
        private TextView dateChina;
        private TextView mtimeRating;
        private TextView company;
        private TextView company2;
        private TextView director;
        private TextView cast;
        private TextView cast2;
        private TextView cast3;

        public CompareViewHolder(View itemView) {
            super(itemView);          //显示内容
            // Scales the row through the autolayout library before the views are looked up.
            AutoUtils.autoSize(itemView);
            view = (AutoLinearLayout) itemView.findViewById(R.id.item_showdown_result_view);
            film = (ImageView) itemView.findViewById(R.id.iv_film);
            delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            totalGross = (TextView) itemView.findViewById(R.id.tv_total_gross);
            dayGross = (TextView) itemView.findViewById(R.id.tv_day_gross);
            weekGross = (TextView) itemView.findViewById(R.id.tv_week_gross);
            filmType = (TextView) itemView.findViewById(R.id.tv_film_type);
            filmFormat = (TextView) itemView.findViewById(R.id.tv_film_format);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            dateChina = (TextView) itemView.findViewById(R.id.tv_date_china);
            mtimeRating = (TextView) itemView.findViewById(R.id.tv_mtime_rating);
            company = (TextView) itemView.findViewById(R.id.tv_company);
            company2 = (TextView) itemView.findViewById(R.id.tv_company2);
            director = (TextView) itemView.findViewById(R.id.tv_director);
            cast = (TextView) itemView.findViewById(R.id.tv_cast);
            cast2 = (TextView) itemView.findViewById(R.id.tv_cast2);
            cast3 = (TextView) itemView.findViewById(R.id.tv_cast3);
        }
    }
}
