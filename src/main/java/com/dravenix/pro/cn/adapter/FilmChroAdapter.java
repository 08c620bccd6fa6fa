/*
 * Shows a RecyclerView list of ActorChroBean rows, each with poster, name, release time, actor
 * type, gross and score, and opens MovieDetailActivity with the row's movie id on tap. The rows
 * and a year-to-integer map are kept in adapter-owned collections: setData replaces both, addAll
 * appends rows, and each is followed by a full refresh. onBindViewHolder reads the map and the
 * isFilrate flag on every bind. A header row shows a year title only while the flag is false and
 * the map has that year; otherwise it shows the plain split line.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.AutoFrameLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.viewbean.ActorChroBean;
import com.dravenix.pro.widgets.ScoreView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FilmChroAdapter extends RecyclerView.Adapter<FilmChroAdapter.ViewHolder> {
    private BaseActivity context;
    /**
     * Filled only by copying elements in, so later changes to the caller's collection do not reach
     * the adapter; rows are shown in this order.
     */
    private ArrayList<ActorChroBean> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    /**
     * Keyed by the bean's year string; the value is the second argument of the chro_movie_title
     * format for header rows of that year.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * When true, every row hides the year title and shows the split line, whatever the header flag
     * or map say.
     */
    private boolean isFilrate = false;
    private int imgWidth = 0;//图片缓存大小控制
    private int imgHeight = 0;

    public FilmChroAdapter(BaseActivity context, ArrayList<ActorChroBean> data) {
        this.context = context;
        // A null list gives an empty adapter instead of failing.
        if (null != data) {
            list.addAll(data);
        }
        layoutInflater = LayoutInflater.from(context);
        int width = context.getResources().getDimensionPixelSize(R.dimen.offset_65dp);
        int hight = context.getResources().getDimensionPixelSize(R.dimen.offset_91dp);
        imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        imgHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hight, context.getResources().getDisplayMetrics());
    }

    @Override
    public FilmChroAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_film_chro, parent, false);
        return new FilmChroAdapter.ViewHolder(view);
    }

    /**
     * Redraws all rows because the flag changes the title and split line of every bound header.
     */
    public void setFilrate(boolean flage) {
        isFilrate = flage;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActorChroBean bean = (ActorChroBean) list.get(position);
        // A null entry leaves the holder untouched and attaches no click listener.
        if (bean == null) {
            return;
        }
        final int movieId = bean.getMovieId();
        if (!isFilrate) {
            String year = bean.getYear();
            // Example: with map {"2015": 3}, a header bean of year "2015" shows the title
            // formatted from "2015" and 3 and hides the split line; a header of year "2016" has no
            // map entry and shows the split line instead.
            if (bean.isHeader()) {
                if (map.get(year) != null) {
                    holder.movieTitle.setVisibility(View.VISIBLE);
                    holder.spliteLine.setVisibility(View.GONE);
                    holder.movieTitle.setText(String.format(context.getResources().getString(R.string.chro_movie_title), year, map.get(year)));
                } else {
                    holder.movieTitle.setVisibility(View.GONE);
                    holder.spliteLine.setVisibility(View.VISIBLE);
                }
            } else {
                holder.movieTitle.setVisibility(View.GONE);
                holder.spliteLine.setVisibility(View.VISIBLE);
            }
        } else {
            holder.movieTitle.setVisibility(View.GONE);
            holder.spliteLine.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, so a recycled holder opens the movie of the row now
        // bound, using the id captured above.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("movie_id", movieId);
                context.startActivity(intent);
            }
        });
        // Each field goes through setTextValue so that empty values clear text left by a
        // previously bound row.
        setTextValue(holder.movieName, bean.getMovieName());
        setTextValue(holder.releaseTime, bean.getReseleseTime());
        setTextValue(holder.actor, bean.getActorType());
        setTextValue(holder.grossTv, bean.getGross());

        // The image URL is stored on the view under the app_name key and read back from that tag
        // for the load call.
        holder.movieImageView.setTag(R.string.app_name, bean.getImageUrl());
        ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL,
                (String) holder.movieImageView.getTag(R.string.app_name), holder.movieImageView,
                R.mipmap.pic_filmposter_default_small, 10, 0,
                300, 400, GlideRoundedCornersTransformation.CornerType.ALL);

        holder.scoreView.setScore(bean.getScoreString());
        // Only the last row shows the lower line; with 5 rows that is position 4, and every other
        // position hides it so recycled views do not keep it.
        if (position == list.size() - 1) {
            holder.spliteLineDown.setVisibility(View.VISIBLE);
        } else {
            holder.spliteLineDown.setVisibility(View.GONE);
        }
    }

    /**
     * Writes content, or an empty string when it is null or empty, and does nothing when the view
     * itself is null.
     */
    private void setTextValue(TextView textView, String content) {
        if (!TextUtils.isEmpty(content)) {
            if (textView != null)
                textView.setText(content);
        } else {
            if (null != textView) {
                textView.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after existing rows with no duplicate check; a null collection changes nothing and
     * skips the refresh.
     */
    public void addAll(Collection<? extends ActorChroBean> collection) {
        if (null != collection) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }


    /**
     * Either argument may be null to keep the current map or list; a non-null map replaces all
     * previous years rather than merging, and the refresh runs in every case.
     */
    public void setData(Map<String, Integer> data, Collection<? extends ActorChroBean> collection) {
        if (null != data) {
            map.clear();
            map.putAll(data);
        }

        if (null != collection) {
            list.clear();
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once at creation, after AutoUtils.autoSize has sized the item
     * view, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View spliteLine;
        private final View spliteLineDown;
        private final TextView movieTitle;
        /**
         * 电影海报
         */
        private AutoFrameLayout imageLayout;
        /**
         * 电影评分
         */
        private final ScoreView scoreView;
        /**
         * 电影海报
         */
        private ImageView movieImageView;
        /**
         * 电影名称
         */
        private TextView movieName;
        /**
         * 上映时间
         */
        private TextView releaseTime;
        /**
         * 演员类型
         */
        private TextView actor;
        /**
         * 票房
         */
        private TextView grossTv;
        /**
         * 整个view
         */
        private final View contentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            spliteLine = itemView.findViewById(R.id.splite_line);
            spliteLineDown = itemView.findViewById(R.id.splite_line_down);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            movieTitle = (TextView) itemView.findViewById(R.id.movie_title);
            imageLayout = (AutoFrameLayout) itemView.findViewById(R.id.image_layout);
            scoreView = (ScoreView) itemView.findViewById(R.id.scoreView);
            movieImageView = (ImageView) itemView.findViewById(R.id.movieImageView);
            movieName = (TextView) itemView.findViewById(R.id.movie_name);
            releaseTime = (TextView) itemView.findViewById(R.id.release_time);
            actor = (TextView) itemView.findViewById(R.id.actor);
            grossTv = (TextView) itemView.findViewById(R.id.gross_tv);
        }
    }
}
