/*
 * Lists an actor's filmography. Each row shows one FilmOgraphiesBean item's poster, name, rating,
 * release time, profession and box office, and tapping the row opens MovieDetailActivity with that
 * movie's id. A year header appears only on the first row of each run of equal years, decided by
 * comparing each item with the one before it, so a year shows once only if the list arrives
 * grouped by year. The list is used directly and must not be null, because getItemCount calls size
 * on it without a check.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.FilmOgraphiesBean;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.widgets.ScoreView;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.List;

public class ActorDetailAdapter extends RecyclerView.Adapter<ActorDetailAdapter.ViewHolder> {

    private Context context;
    private List<FilmOgraphiesBean.ItemsBean> list;

    public ActorDetailAdapter(Context context, List<FilmOgraphiesBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(context).inflate(R.layout.actor_detail_movie_item, parent, false);
        ViewHolder holder = new ViewHolder(views);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FilmOgraphiesBean.ItemsBean itemBean = list.get(position);
        ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL,
                itemBean.getImg(), holder.imgPoster, R.mipmap.pic_filmposter_default_small,
                10, 0, 300, 400, GlideRoundedCornersTransformation.CornerType.ALL);
        holder.tvMovieName.setText(itemBean.getName());
        // A missing rating hides the score view; the other branch sets VISIBLE again because
        // holders are recycled and may arrive hidden.
        if (TextUtils.isEmpty(itemBean.getRating())) {
            holder.tvScore.setVisibility(View.GONE);
        } else {
            holder.tvScore.setVisibility(View.VISIBLE);
            holder.tvScore.setScore(itemBean.getRating());
        }
        holder.tvTime.setText(itemBean.getReleaseTime());
        holder.tvRole.setText(itemBean.getProfession());
        // Example with years 2019, 2019, 2018: position 0 always shows 2019, position 1 matches
        // its predecessor and hides the header, and position 2 differs and shows 2018.
        if (position > 0) {
            FilmOgraphiesBean.ItemsBean itemBeanBefor = list.get(position - 1);
            if (itemBean.getYear() == itemBeanBefor.getYear()) {
                holder.tvYear.setVisibility(View.GONE);
            } else {
                holder.tvYear.setVisibility(View.VISIBLE);
                holder.tvYear.setText(String.valueOf(itemBean.getYear()));
            }
        } else {
            holder.tvYear.setVisibility(View.VISIBLE);
            holder.tvYear.setText(String.valueOf(itemBean.getYear()));
        }
        // An empty box-office value hides the view; otherwise the value is formatted into the
        // movie_box_office resource string.
        if (TextUtils.isEmpty(itemBean.getTotalGrossShow())) {
            holder.tvBoxOffice.setVisibility(View.GONE);
        } else {
            holder.tvBoxOffice.setVisibility(View.VISIBLE);
            holder.tvBoxOffice.setText(String.format(context.getString(R.string.movie_box_office), itemBean.getTotalGrossShow()));
        }
        // itemBean is final, so the click opens this row's movie even after the holder is rebound
        // to another position.
        holder.rlMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("movie_id", itemBean.getMovieId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up every row view once when the layout is inflated; it is static because it needs
     * nothing from the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlMovie;
        private TextView tvYear;
        private ImageView imgPoster;
        private TextView tvMovieName;
        private ScoreView tvScore;
        private TextView tvTime;
        private TextView tvRole;
        private TextView tvBoxOffice;

        public ViewHolder(View itemView) {
            super(itemView);
            rlMovie = (RelativeLayout) itemView.findViewById(R.id.rl_movie);
            tvYear = (TextView) itemView.findViewById(R.id.tv_year);
            imgPoster = (ImageView) itemView.findViewById(R.id.img_poster);
            tvMovieName = (TextView) itemView.findViewById(R.id.tv_movie_name);
            tvScore = (ScoreView) itemView.findViewById(R.id.tv_score);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvRole = (TextView) itemView.findViewById(R.id.tv_role);
            tvBoxOffice = (TextView) itemView.findViewById(R.id.tv_box_office);
        }
    }

}
