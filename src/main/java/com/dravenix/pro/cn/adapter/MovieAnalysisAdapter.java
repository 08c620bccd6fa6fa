/*
 * Binds a list of movie beans into ranked rows that show a poster, rating, name, release date,
 * type, company and box office, each numbered from 1 by its position. The adapter itself is the
 * click listener for every inflated row. Binding stores the row's bean as the view's tag, and
 * onClick reads that tag back and hands it to the registered item-click listener. The constructor
 * keeps the caller's list object rather than a copy.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.MovieDataBean;
import com.dravenix.pro.widgets.ScoreView;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class MovieAnalysisAdapter extends RecyclerView.Adapter<MovieAnalysisAdapter.ViewHolder> implements
        View.OnClickListener {

    private Context context;
    /**
     * The constructor always overwrites this default, so the adapter works on whatever list the
     * caller passed, including null.
     */
    private List<MovieDataBean.MoviesBean> movies = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public MovieAnalysisAdapter(Context context, List<MovieDataBean.MoviesBean> movies) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.movies = movies;
    }

    @Override
    public MovieAnalysisAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.view_movie_analysis_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener instance serves all rows; it can only report the right movie because
        // onBindViewHolder later puts the bound bean into the row's tag.
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values;
     * AutoUtils.autoSize runs on the row before the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivFilmICon;
        private ScoreView tvFilmRate;
        private TextView tvFilmName, tvFilmShowTime, tvFilmType, tvFileNumber, tvCompanyName, tvEarning, tvBoxOffice;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivFilmICon = itemView.findViewById(R.id.iv_film_icon);
            tvFilmRate = itemView.findViewById(R.id.tv_film_rate);
            tvFilmName = itemView.findViewById(R.id.tv_film_name);
            tvFilmShowTime = itemView.findViewById(R.id.tv_film_show_time);
            tvFilmType = itemView.findViewById(R.id.tv_film_type);
            tvFileNumber = itemView.findViewById(R.id.tv_file_number);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvEarning = itemView.findViewById(R.id.tv_box_office_earnings);
            tvBoxOffice = itemView.findViewById(R.id.tv_accumulative_box_office);
        }
    }

    /**
     * The tag is the bean stored by the last bind of this row; with no listener registered, the
     * click is ignored.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (MovieDataBean.MoviesBean) v.getTag());
        }
    }

    public interface OnFilmRecyclerViewItemClickListener {
        void onItemClick(View view, MovieDataBean.MoviesBean moviesBean);
    }

    /**
     * Stays null until setOnItemClickListener is called, and passing null there turns click
     * forwarding off again.
     */
    private OnFilmRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnFilmRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(MovieAnalysisAdapter.ViewHolder viewHolder, int i) {
        // A null list leaves the holder unbound instead of failing on get.
        if (movies == null) {
            return;
        }

        MovieDataBean.MoviesBean bean = movies.get(i);
        // The poster is loaded through ImageManager with the image proxy URL prefix, uses the
        // small default poster as a placeholder and rounds all corners.
        ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL, bean.getImg(),
                viewHolder.ivFilmICon, R.mipmap.pic_filmposter_default_small, 10, 0, 300, 400,
                GlideRoundedCornersTransformation.CornerType.ALL);
        // Empty or null values are written as "" so a recycled row never keeps the text of the
        // movie it showed before.
        viewHolder.tvFilmRate.setScore(!TextUtils.isEmpty(bean.getRating()) ? bean.getRating() : "");
        // Falls back to the English name when the localized name is empty; the company name below
        // uses the same fallback.
        viewHolder.tvFilmName.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : bean.getNameEn());
        viewHolder.tvFilmShowTime.setText(!TextUtils.isEmpty(bean.getReleaseDate()) ? bean.getReleaseDate() : "");
        viewHolder.tvFilmType.setText(!TextUtils.isEmpty(bean.getType()) ? bean.getType() : "");
        viewHolder.tvCompanyName.setText(!TextUtils.isEmpty(bean.getCompanyName()) ? bean.getCompanyName() : bean
                .getCompanyNameEn());
        // Box office shows only when the text is non-empty and not the literal "0"; for "0" the
        // earning text is cleared and the accumulative label is hidden.
        if (!TextUtils.equals(bean.getGrossRmbShow(), "0") && !TextUtils.isEmpty(bean.getGrossRmbShow())) {
            viewHolder.tvEarning.setText(bean.getGrossRmbShow());
            viewHolder.tvBoxOffice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvEarning.setText("");
            viewHolder.tvBoxOffice.setVisibility(View.GONE);
        }
        // The rank is the position plus one, so position 0 formats str_num with 1.
        viewHolder.tvFileNumber.setText(String.format(context.getString(R.string.str_num), i + 1));

        // This tag is what onClick casts back to a MoviesBean.
        viewHolder.itemView.setTag(movies.get(i));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public long getItemId(int position) {
        // The item ID is just the adapter position, so it follows the row's place, not the movie
        // it shows.
        return position;
    }
}
