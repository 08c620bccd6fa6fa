/*
 * Shows the people someone has worked with, one row each with a head image, name, cooperation
 * count and film list, padded to at least six rows. onBindViewHolder fills a row and passes its
 * films to displayEventList, which picks the layout by film count and builds the film lines
 * through dispAllItem. When a person has more than two films, a toggle row switches between two
 * lines and the full list; its clicks go through displayView to openAndCloseMovieView. Expand
 * state and a click counter live in two maps keyed by adapter position, so a row keeps its state
 * when it scrolls away and is rebound.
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

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.PersonCooperationBean;
import com.dravenix.pro.cn.activity.ActorDetailActivity;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:合作演职人员的适配器
 */
public class CooperationPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;
    private List<PersonCooperationBean.ListBean.ItemsBean> list = new ArrayList<>();
    /**
     * Keys are adapter positions; a missing entry or false means collapsed.
     */
    private HashMap<Integer, Boolean> promoOpenStatusMap = new HashMap<>();//控制每一个item的展开状态
    /**
     * After each toggle the stored value is 0 if the row expanded or 1 if it collapsed;
     * displayView traces the sequence.
     */
    private HashMap<Integer, Integer> countMap = new HashMap<>();//控制每一个item打开的次数

    public CooperationPersonAdapter(Context context, List<PersonCooperationBean.ListBean.ItemsBean> list) {
        this.list = list;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's constructor only calls super, so the child views are found here and stored
        // on the holder.
        View view = layoutInflater.inflate(R.layout.item_person_analysis_cooperation, null);
        DirctorViewHolder holder = new DirctorViewHolder(view);
        holder.ivHead = (CircleImageView) view.findViewById(R.id.iv_person_analysis_cooperation_head);
        holder.ivShowIcon = (ImageView) view.findViewById(R.id.iv_movie_Icon);
        holder.tvActorName = (TextView) view.findViewById(R.id.tv_actor_name);
        holder.tvActionDesc = (TextView) view.findViewById(R.id.tv_action_desc);
        holder.tvCooperationCount = (TextView) view.findViewById(R.id.tv_cooperation_count);
        holder.relSwitchStatus = (AutoRelativeLayout) view.findViewById(R.id.rel_switch_status);
        holder.llaShowFilmContiner = (AutoLinearLayout) view.findViewById(R.id.lla_movie_content);
        holder.tvCooperation = (TextView) view.findViewById(R.id.tv_cooperation);
        holder.viewLine = (View) view.findViewById(R.id.v_line);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list == null) return;
        if (holder instanceof DirctorViewHolder) {
            DirctorViewHolder directorHolder = (DirctorViewHolder) holder;
            if (list.size() > 0) {
                // Equivalent to position < list.size(); positions past the data are the padding
                // rows that getItemCount adds.
                if (position + 1 <= list.size()) {
                    final PersonCooperationBean.ListBean.ItemsBean itemsBean = list.get(position);
                    if (itemsBean != null) {
                        directorHolder.tvActorName.setText(itemsBean.getName());
                        // A reused holder may have last shown a padding row with these views
                        // hidden, so they are made visible again. The arrow is likewise reset to
                        // the unfold icon, and displayEventList swaps it only for an expanded row.
                        directorHolder.tvActionDesc.setVisibility(View.VISIBLE);
                        directorHolder.viewLine.setVisibility(View.VISIBLE);
                        directorHolder.tvCooperation.setVisibility(View.VISIBLE);
                        directorHolder.tvCooperationCount.setText(String.valueOf(itemsBean.getCooperationTimes()));
                        directorHolder.ivShowIcon.setImageResource(R.mipmap.ic_unfold_arrow_black);
                        ImageManager.loadImage(context, FrameConstant.IMAGE_PROXY_URL, itemsBean.getImg(),
                                directorHolder.ivHead, R.mipmap.pic_headportrait_default_small, 200, 200);
                        // A person with no cooperation film gets the film list and the toggle
                        // hidden.
                        if (itemsBean.getMovies().size() > 0) {
                            List<PersonCooperationBean.ListBean.ItemsBean.MoviesBean> movies = itemsBean.getMovies();
                            displayEventList(directorHolder.llaShowFilmContiner, movies, position, directorHolder.ivShowIcon,
                                    directorHolder.relSwitchStatus, directorHolder.viewLine, directorHolder.tvActionDesc);
                        } else {
                            displayEventList(directorHolder.llaShowFilmContiner, itemsBean.getMovies(), position, directorHolder.ivShowIcon,
                                    directorHolder.relSwitchStatus, directorHolder.viewLine, directorHolder.tvActionDesc);
                        }
                        // The listeners are set again on each bind, so a reused holder opens the
                        // person it now shows, whose id goes in the personId extra.
                        directorHolder.tvActorName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ActorDetailActivity.class);
                                intent.putExtra("personId", itemsBean.getPersonId());
                                context.startActivity(intent);
                            }
                        });
                        directorHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ActorDetailActivity.class);
                                intent.putExtra("personId", itemsBean.getPersonId());
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    // Reached for padding positions, for example positions 4 and 5 when four
                    // people are loaded.
                    directorHolder.tvActionDesc.setVisibility(View.GONE);
                    directorHolder.viewLine.setVisibility(View.GONE);
                    directorHolder.tvCooperation.setVisibility(View.GONE);
                }
            } else {
                directorHolder.tvActionDesc.setVisibility(View.GONE);
                directorHolder.viewLine.setVisibility(View.GONE);
                directorHolder.tvCooperation.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // There are never fewer than six rows: zero or five people give 6, and eight people give
        // 8. The extra positions are bound as padding rows.
        if (list.size() == 0) {//最少显示6个
            return 6;
        } else {
            if (list.size() < 6) {
                return 6;
            } else {
                return list.size();
            }
        }
    }

    public static class DirctorViewHolder extends RecyclerView.ViewHolder {
        private TextView tvActorName, tvActionDesc, tvCooperationCount, tvCooperation;
        private CircleImageView ivHead;
        private ImageView ivShowIcon;
        private AutoLinearLayout llaShowFilmContiner;
        private View viewLine;
        private AutoRelativeLayout relSwitchStatus;

        /**
         * onCreateViewHolder assigns the child views right after construction.
         */
        public DirctorViewHolder(final View itemView) {
            super(itemView);
        }
    }


    /**
     * Lays out one row's film list. The divider's layout params are the same object across binds,
     * so they are reset on every call to sit 30 below the head image; otherwise a holder reused
     * from a row with a toggle would keep its divider under the toggle. Zero films hides both list
     * and toggle. One or two films are shown in full with no toggle. More than two moves the
     * divider under the toggle and shows either every film or the first two, according to
     * promoOpenStatusMap.
     */
    public void displayEventList(AutoLinearLayout autoLinearLayout, List<PersonCooperationBean.ListBean.ItemsBean.MoviesBean> moviesBeen
            , int position, final ImageView ivShowIcon, AutoRelativeLayout autoRelativeLayout, View view, TextView tvScan) {
        //移除所有子view
        autoLinearLayout.removeAllViews();
        // The cast requires the divider's parent to be an AutoRelativeLayout.
        final AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.iv_person_analysis_cooperation_head);
        layoutParams.topMargin = 30;
        if (moviesBeen == null || moviesBeen.size() == 0) {
            autoLinearLayout.setVisibility(View.GONE);
            autoRelativeLayout.setVisibility(View.GONE);
            view.setLayoutParams(layoutParams);

        } else if (moviesBeen.size() <= 2) {
            dispAllItem(autoLinearLayout, moviesBeen, true);
            autoLinearLayout.setVisibility(View.VISIBLE);
            autoRelativeLayout.setVisibility(View.GONE);
            view.setLayoutParams(layoutParams);
        } else if (moviesBeen.size() > 2) {
            // A second addRule with the same verb replaces the anchor set above, so the divider
            // now follows the toggle row.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rel_switch_status);
            layoutParams.topMargin = 0;
            view.setLayoutParams(layoutParams);
            // The row counts as expanded only when its position has a stored true; a missing entry
            // or false falls to the collapsed branch.
            if (promoOpenStatusMap.get(position) != null && promoOpenStatusMap.get(position)) {
                if (promoOpenStatusMap.get(position)) {
                    autoLinearLayout.setVisibility(View.VISIBLE);
                    autoRelativeLayout.setVisibility(View.VISIBLE);
                    ivShowIcon.setImageResource(R.mipmap.ic_foldupa_arrow_black);
                    tvScan.setText(context.getString(R.string.pack_up));
                    // The listener captures this bind's position and film list, so the toggle acts
                    // on the data bound here.
                    autoRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            displayView(countMap, promoOpenStatusMap, autoLinearLayout, position, moviesBeen, ivShowIcon, tvScan);
                        }
                    });
                    dispAllItem(autoLinearLayout, moviesBeen, true);
                }
            } else {
                autoLinearLayout.setVisibility(View.VISIBLE);
                autoRelativeLayout.setVisibility(View.VISIBLE);
                // onBindViewHolder already set the unfold arrow for this state.
                tvScan.setText(context.getString(R.string.see_more));
                autoRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayView(countMap, promoOpenStatusMap, autoLinearLayout, position, moviesBeen, ivShowIcon, tvScan);
                    }
                });
                // A collapsed row starts with only the first two film lines built; expanding
                // rebuilds the full list.
                dispAllItem(autoLinearLayout, moviesBeen, false);
            }
        }
    }

    /**
     * Rebuilds the container's children from scratch with one inflated line per film: every film
     * when isOpen is true, else only the first two. The collapsed case needs at least two films,
     * which holds because callers pass false only when there are more than two.
     */
    public void dispAllItem(AutoLinearLayout autoLinearLayout, List<PersonCooperationBean.ListBean.ItemsBean.MoviesBean> moviesBeen, boolean isOpen) {
        //移除所有的子view
        autoLinearLayout.removeAllViews();
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
        int numb;
        if (isOpen) {
            numb = moviesBeen.size();
        } else {
            numb = 2;
        }
        for (int i = 0; i < numb; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_analysis_movie_show, null);
            TextView tvMovieName = (TextView) view.findViewById(R.id.tv_movie_name);
            TextView tvMovieYear = (TextView) view.findViewById(R.id.tv_movie_year);
            PersonCooperationBean.ListBean.ItemsBean.MoviesBean bean = moviesBeen.get(i);
            // A year is wrapped in parentheses, so 2015 becomes "(2015)"; an empty year or name
            // leaves that text blank.
            if (!TextUtils.isEmpty(bean.getYear())) {
                tvMovieYear.setText("(" + bean.getYear() + ")");
            } else {
                tvMovieYear.setText("");
            }

            if (!TextUtils.isEmpty(bean.getName())) {
                tvMovieName.setText(bean.getName());
            } else {
                tvMovieName.setText("");
            }
            if (i == 0) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = 5;
            }
            autoLinearLayout.addView(view, layoutParams);
        }
    }

    /**
     * Counts toggle clicks per position and lets openAndCloseMovieView decide by parity. The first
     * click stores 2, which is even, so the row expands and 0 is stored. The next click makes 1,
     * which is odd, so it collapses and 1 is stored. The click after that makes 2 again and
     * expands. The true written to the open map here is overwritten by the outcome.
     */
    public void displayView(HashMap<Integer, Integer> countMap, HashMap<Integer, Boolean> promoOpenStatusMap, AutoLinearLayout autoLinearLayout,
                            final int position, List<PersonCooperationBean.ListBean.ItemsBean.MoviesBean> filmList, ImageView icon, TextView tvScan) {
        Integer num = countMap.get(position);
        if (num == null) {
            countMap.put(position, 2);
            promoOpenStatusMap.put(position, true);
            openAndCloseMovieView(countMap, promoOpenStatusMap, autoLinearLayout, position, filmList, icon, tvScan);

        } else {
            int a = countMap.get(position) + 1;
            countMap.put(position, a);
            promoOpenStatusMap.put(position, true);
            openAndCloseMovieView(countMap, promoOpenStatusMap, autoLinearLayout, position, filmList, icon, tvScan);
        }
    }

    private void openAndCloseMovieView(HashMap<Integer, Integer> countMap, HashMap<Integer, Boolean> promoOpenStatusMap
            , AutoLinearLayout autoLinearLayout, int position, List<PersonCooperationBean.ListBean.ItemsBean.MoviesBean> filmList,
                                       ImageView icon, TextView tvScan) {
        // An even count means expand and an odd count means collapse. The count is then reduced to
        // 0 or 1, so it cannot keep growing.
        int num = countMap.get(position);
        if (num % 2 == 0) {
            countMap.put(position, countMap.get(position) % 2);
            promoOpenStatusMap.put(position, true);
            icon.setImageResource(R.mipmap.ic_foldupa_arrow_black);
            tvScan.setText(context.getString(R.string.pack_up));
            // Expanding rebuilds every film line, because a collapsed row may hold only two
            // children.
            dispAllItem(autoLinearLayout, filmList, true);
        } else {
            countMap.put(position, countMap.get(position) % 2);
            promoOpenStatusMap.put(position, false);
            icon.setImageResource(R.mipmap.ic_unfold_arrow_black);
            tvScan.setText(context.getString(R.string.see_more));
            // Collapsing hides the lines from index 2 on rather than rebuilding. This relies on
            // the container holding one child per film, which is the case after an expand.
            for (int i = 2; i < filmList.size(); i++) {
                autoLinearLayout.getChildAt(i).setVisibility(View.GONE);//隐藏展开时候的子view
            }
        }
    }

}
