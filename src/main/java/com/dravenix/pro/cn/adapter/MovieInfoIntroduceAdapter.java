/*
 * Shows a fixed heading row followed by one key/value row per movie summary entry. Both kinds of
 * row use the same layout, and the heading row hides the right-hand text. The item count is the
 * list size plus one, so data row i reads list index i - 1. addData appends to the held list and
 * refreshes every row.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.MovieDetailBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MovieInfoIntroduceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MovieDetailBean.MovieSummaryBean> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public MovieInfoIntroduceAdapter(Context context, List<MovieDetailBean.MovieSummaryBean> list) {
        this.context = context;
        this.list = list;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_movie_info_detail, viewGroup, false);
        MovieInfoIntroduceHolder movieInfoIntroduceHolder = new MovieInfoIntroduceHolder(view);
        // The holder's text views are looked up here instead of in its constructor; the outer
        // class can set them because nested private fields are visible to it.
        movieInfoIntroduceHolder.titleOne = view.findViewById(R.id.tv_movie_info_left_title);
        movieInfoIntroduceHolder.titleTwo = view.findViewById(R.id.tv_movie_info_right_title);
        return movieInfoIntroduceHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MovieInfoIntroduceHolder) {
            MovieInfoIntroduceHolder movieInfoIntroduceHolder = (MovieInfoIntroduceHolder) viewHolder;
            // Row 0 is the heading; with three entries there are four rows, and row 3 shows
            // list.get(2).
            if (i == 0) {
                movieInfoIntroduceHolder.titleOne.setText(context.getString(R.string.other_info));
                movieInfoIntroduceHolder.titleTwo.setVisibility(View.GONE);
            } else {
                // Visibility is set again here because a recycled holder may last have been the
                // heading row, which hid this view.
                movieInfoIntroduceHolder.titleTwo.setVisibility(View.VISIBLE);
                movieInfoIntroduceHolder.titleOne.setText(list.get(i - 1).getKeyCn());
                movieInfoIntroduceHolder.titleTwo.setText(list.get(i - 1).getValueCn());
            }
        }
    }

    /**
     * Appends to the same list object the constructor received, so the caller's list grows too,
     * then redraws everything.
     */
    public void addData(Collection<? extends MovieDetailBean.MovieSummaryBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    public static class MovieInfoIntroduceHolder extends RecyclerView.ViewHolder {

        private TextView titleOne, titleTwo;

        public MovieInfoIntroduceHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
        }
    }
}
