/*
 * Shows a numbered list of movies, each row with a poster, score, name, release date, type,
 * company and gross text. The adapter itself is the click listener for every row. onBindViewHolder
 * stores each row's movie bean as the row view's tag, and onClick reads that tag back and passes
 * it to the listener set through setOnItemClickListener. Names and company names fall back to
 * their English fields when empty.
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
import com.dravenix.pro.bean.HistoryMovieDataBean;
import com.dravenix.pro.widgets.ScoreView;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class FilmAnalysisAdapter extends RecyclerView.Adapter<FilmAnalysisAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movies = new ArrayList<>();

    public FilmAnalysisAdapter(Context context, List<HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean> movies) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.movies = movies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so its own layout
        // parameters are read relative to the RecyclerView.
        View view = layoutInflater.inflate(R.layout.view_movie_analysis_item, parent,false);
        ViewHolder holder = new ViewHolder(view);
        // One listener serves all rows; the tapped movie comes from the tag set in
        // onBindViewHolder, not from the holder.
        view.setOnClickListener(this);
        return holder;
    }

    //define interface
    public static interface OnFilmRecyclerViewItemClickListener {
        void onItemClick(View view, HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean data);
    }

    /**
     * Stays null until a listener is set, and clicks do nothing while it is null.
     */
    private OnFilmRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnFilmRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the bean from this row view's latest bind, so a reused view reports the
        // movie it now shows.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(movies == null){
            return;
        }
        HistoryMovieDataBean.ItemsBean.DataItemsBean.MovieListBean movieBean = movies.get(position);
        ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL, movieBean.getImg(), holder.ivFilmICon, R.mipmap.pic_filmposter_default_small
                , 10, 0, 300, 400, GlideRoundedCornersTransformation.CornerType.ALL);
        // An empty field becomes empty text. The English name and company are used when the local
        // ones are empty.
        holder.tvFilmRate.setScore(!TextUtils.isEmpty(movieBean.getRating()) ? movieBean.getRating() : "");
        holder.tvFilmName.setText(!TextUtils.isEmpty(movieBean.getName()) ? movieBean.getName() : movieBean.getNameEn());
        holder.tvFilmShowTime.setText(!TextUtils.isEmpty(movieBean.getReleaseDate()) ? movieBean.getReleaseDate() : "");
        holder.tvFilmType.setText(!TextUtils.isEmpty(movieBean.getType()) ? movieBean.getType() : "");
        holder.tvCompanyName.setText(!TextUtils.isEmpty(movieBean.getCompanyName()) ?
                movieBean.getCompanyName() : movieBean.getCompanyNameEn());
        // A gross of exactly "0" is treated as missing and shows nothing; any other non-empty text
        // is shown as given.
        if (!TextUtils.equals(movieBean.getGrossRmbShow(), "0") && !TextUtils.isEmpty(movieBean.getGrossRmbShow())) {
            holder.tvEarning.setText(movieBean.getGrossRmbShow());
        } else
            holder.tvEarning.setText("");

        // Rows are numbered from 1: position 0 passes 1 into the str_num template.
        holder.tvFileNumber.setText(String.format(context.getString(R.string.str_num), position + 1));
        holder.itemView.setTag(movies.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFilmICon;
        private ScoreView tvFilmRate;
        private TextView tvFilmName, tvFilmShowTime, tvFilmType, tvFileNumber, tvCompanyName, tvEarning;
        public ViewHolder(View itemView) {
            super(itemView);
            // Lets the autolayout library adjust the row's sizes before the child views are found.
            AutoUtils.autoSize(itemView);
            ivFilmICon = (ImageView) itemView.findViewById(R.id.iv_film_icon);
            tvFilmRate = (ScoreView) itemView.findViewById(R.id.tv_film_rate);
            tvFilmName = (TextView) itemView.findViewById(R.id.tv_film_name);
            tvFilmShowTime = (TextView) itemView.findViewById(R.id.tv_film_show_time);
            tvFilmType = (TextView) itemView.findViewById(R.id.tv_film_type);
            tvFileNumber = (TextView) itemView.findViewById(R.id.tv_file_number);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            tvEarning = (TextView) itemView.findViewById(R.id.tv_box_office_earnings);

        }
    }
}
