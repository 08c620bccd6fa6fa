/*
 * Lists the user's movie comments, each row showing a poster, name, rating, estimate and comment
 * text, plus a date header on items flagged as headers. Items are copied into an internal list.
 * clear empties it and refreshes, addAll only appends, and getList returns the internal list
 * itself. Tapping a row opens MovieDetailActivity with the movie ID stored in the row's tag.
 * Stable IDs are on, and each ID is the item's position.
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

import com.library.autolayout.utils.AutoUtils;
import com.library.xheaderlayoutrecyclerview.HeaderLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.viewbean.MyCommentListViewBean;
import com.pridevik.frame.BaseActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;

import java.util.ArrayList;
import java.util.Collection;

public class MyCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MyCommentListViewBean> list = new ArrayList<>();
    private BaseActivity activity;
    private final LayoutInflater layoutInflater;

    public MyCommentAdapter(BaseActivity activity, ArrayList<MyCommentListViewBean> list) {
        this.activity = activity;
        if (list != null) {
            this.list.addAll(list);
        }
        layoutInflater = LayoutInflater.from(activity);
        // With getItemId returning the position, a stable ID belongs to a row's place in the list
        // rather than to a particular comment.
        setHasStableIds(true);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without any notify call, so callers must notify the adapter themselves before the
     * new rows appear; null input is ignored.
     */
    public void addAll(Collection<? extends MyCommentListViewBean> data) {
        if (data != null) {
            list.addAll(data);
        }
    }

    /**
     * Returns null for out-of-range positions such as -1 or list.size() instead of throwing.
     */
    public MyCommentListViewBean getItem(int position) {
        if (position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    /**
     * Returns the internal list itself, so changes made through it bypass the adapter's notify
     * calls.
     */
    public ArrayList<MyCommentListViewBean> getList(){
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_my_comment_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        MyCommentListViewBean item = list.get(position);
        if (item == null) {
            return;
        }

        // Header items show the header layout and make the separator line INVISIBLE, which hides
        // the line but keeps its space, whereas GONE would remove it from the layout.
        viewHolder.headerView.setVisibility(item.isHeader() ? View.VISIBLE : View.GONE);
        viewHolder.spliteLine.setVisibility(item.isHeader() ? View.INVISIBLE : View.VISIBLE);
        setTextContent(viewHolder.headerTv, item.getDate());
        setTextContent(viewHolder.movieNameTv, item.getMovieName());
        setTextContent(viewHolder.movieRatingTv, item.getRatingShow());
        setTextContent(viewHolder.commentTv, item.getComment());

        // The poster path is stored as the image's tag and read straight back as the URL to load.
        viewHolder.movieImg.setTag(R.string.app_name, item.getMoviePath());
        // The requested width and height come from the offset_120px and offset_180px dimensions,
        // each scaled through AutoUtils.getPercentWidthSize.
        ImageManager.loadImage(activity, FrameConstant.IMAGE_PROXY_URL,
                (String) viewHolder.movieImg.getTag(R.string.app_name), viewHolder.movieImg,
                R.mipmap.pic_img_default, AutoUtils.getPercentWidthSize((int) activity.getResources()
                        .getDimension(R.dimen.offset_120px)), AutoUtils.getPercentWidthSize((int) activity
                        .getResources().getDimension(R.dimen.offset_180px)));
        setTextContent(viewHolder.movieEstimate, item.getEstimateValue());
        setTextContent(viewHolder.movieRatingTv, item.getRatingShow());

        // The movie ID tag is unboxed to int in onClick, so it must hold an Integer.
        viewHolder.itemView.setTag(R.string.app_name, item.getMovieId());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = (int) v.getTag(R.string.app_name);
                Intent intent = new Intent(activity, MovieDetailActivity.class);
                intent.putExtra("movie_id", id);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * A null text view is skipped; null or empty content clears the text so recycled rows don't
     * keep old values.
     */
    private void setTextContent(TextView tv, String content) {
        if (tv == null) {
            return;
        }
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Finds all child views once in the constructor after AutoUtils.auto runs on the row, and
     * keeps them in final fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView headerTv;
        private final View spliteLine;
        private final ImageView movieImg;
        private final TextView movieNameTv;
        private final TextView movieRatingTv;
        private final TextView commentTv;
        private final HeaderLayout headerView;
        private final TextView movieEstimate;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            headerTv = itemView.findViewById(R.id.header_textview);
            spliteLine = itemView.findViewById(R.id.splite_line);
            movieImg = itemView.findViewById(R.id.movie_img);
            movieNameTv = itemView.findViewById(R.id.movie_name);
            movieRatingTv = itemView.findViewById(R.id.movie_rating);
            commentTv = itemView.findViewById(R.id.comment_content);
            headerView = itemView.findViewById(R.id.header_layout);
            movieEstimate = itemView.findViewById(R.id.movie_estimate);
        }
    }
}
