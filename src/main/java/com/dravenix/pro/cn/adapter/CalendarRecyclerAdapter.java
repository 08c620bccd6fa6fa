/*
 * Shows a sticky-header calendar list of films: the constructor flattens each date group's daily,
 * then monthly, then yearly films into one row list and records a header id for every row.
 * RecyclerView reads rows from that flat list, and the StickyHeaderAdapter methods read the header
 * id map to pick and fill each header. Header text comes from the group at the row's header id for
 * daily rows. For rows flagged as monthly or yearly it comes from the last group. Creating a
 * holder also measures its layout and stores the height for the getters at the end.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.CalendarMoviesDetailBean;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.widgets.stickyHeaderRecyclerView.StickyHeaderAdapter;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.utils.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor fills dailyList and headerPositionMap once, so changes to the passed list after
 * construction are not reflected in rows or header ids.
 */
public class CalendarRecyclerAdapter extends RecyclerView.Adapter<CalendarRecyclerAdapter.ViewHolder> implements StickyHeaderAdapter<CalendarRecyclerAdapter.HeaderHolder> {
    private Context context;
    /**
     * Date groups in their given order; header text is read from them by index, and the last one
     * supplies the month and year header texts.
     */
    private List<CalendarMoviesDetailBean.DataDetailBean> dataDetailBeenList;
    /**
     * Flattened rows in display order; getItemCount and both bind methods index into it by adapter
     * position.
     */
    private List<CalendarMoviesDetailBean.DataDetailBean.DailyListBean> dailyList = new ArrayList<>();
    /**
     * Flat row position to header id; keys are 0..n-1 with no gaps, one per row of dailyList.
     */
    private Map<Integer, Integer> headerPositionMap = new HashMap<>();
    private LayoutInflater mInflater;

    /**
     * Natural heights of the last inflated header and row, set in the create methods; both stay 0
     * until such a holder has been created.
     */
    public int headerHeight;
    public int itemHeight;

    public CalendarRecyclerAdapter(Context context, List<CalendarMoviesDetailBean.DataDetailBean> dataDetailBeenList) {
        // The inflater comes from the application context, while the context passed in is kept for
        // image loading and for starting the detail screen.
        mInflater = LayoutInflater.from(ProApplication.getInstance().getApplicationContext());
        this.context = context;
        this.dataDetailBeenList = dataDetailBeenList;
        for (int j = 0; j < dataDetailBeenList.size(); j++) {
            // Keys are consecutive, so the map size is the flat position of this group's first
            // row. Example: after groups of 3 and 2 rows it is 5.
            int itemRealPosition = headerPositionMap.size();
            // Four cases by which of the yearly and monthly lists are empty; daily rows always
            // come first and take header id j.
            if (0 == dataDetailBeenList.get(j).getYearlyList().size()) {
                if (0 == dataDetailBeenList.get(j).getMonthlyList().size()) {
                    for (int i = 0; i < dataDetailBeenList.get(j).getDailyList().size(); i++) {
                        dailyList.add(dataDetailBeenList.get(j).getDailyList().get(i));
                        headerPositionMap.put(i + itemRealPosition, j);
                    }
                } else {
                    // Runs over daily then monthly rows: with 2 daily and 3 monthly, i = 0..1
                    // takes daily rows and i = 2..4 takes monthly rows 0..2.
                    for (int i = 0; i < dataDetailBeenList.get(j).getDailyList().size() + dataDetailBeenList.get(j).getMonthlyList().size(); i++) {
                        if (i < dataDetailBeenList.get(j).getDailyList().size()) {
                            dailyList.add(dataDetailBeenList.get(j).getDailyList().get(i));
                            headerPositionMap.put(i + itemRealPosition, j);
                        } else {
                            // Subtracting the daily count turns i into an index into the monthly
                            // list.
                            CalendarMoviesDetailBean.DataDetailBean.DailyListBean bean = dataDetailBeenList.get(j).getMonthlyList().get(i - dataDetailBeenList.get(j).getDailyList().size());
                            // The flag is set on the bean added to the rows;
                            // onBindHeaderViewHolder checks it to use the month header text.
                            bean.setMonthWait(true);
                            dailyList.add(bean);
                            // Monthly rows get header id j + 1, one past this group's daily id.
                            headerPositionMap.put(i + itemRealPosition, j + 1);
                        }
                    }
                }
            } else {
                if (0 == dataDetailBeenList.get(j).getMonthlyList().size()) {
                    for (int i = 0; i < dataDetailBeenList.get(j).getDailyList().size() + dataDetailBeenList.get(j).getYearlyList().size(); i++) {
                        if (i < dataDetailBeenList.get(j).getDailyList().size()) {
                            dailyList.add(dataDetailBeenList.get(j).getDailyList().get(i));
                            headerPositionMap.put(i + itemRealPosition, j);
                        } else {
                            CalendarMoviesDetailBean.DataDetailBean.DailyListBean bean = dataDetailBeenList.get(j).getYearlyList().get(i - dataDetailBeenList.get(j).getDailyList().size());
                            bean.setYearWait(true);
                            dailyList.add(bean);
                            // With no monthly rows, yearly rows take header id j + 1 instead of j
                            // + 2.
                            headerPositionMap.put(i + itemRealPosition, j + 1);
                        }
                    }
                } else {
                    // With 2 daily, 1 monthly and 2 yearly: i = 0,1 are daily with id j, i = 2 is
                    // monthly row 0 with id j + 1, and i = 3,4 are yearly rows 0,1 (i minus 1
                    // minus 2) with id j + 2.
                    for (int i = 0; i < dataDetailBeenList.get(j).getDailyList().size() + dataDetailBeenList.get(j).getMonthlyList().size() + dataDetailBeenList.get(j).getYearlyList().size(); i++) {
                        if (i < dataDetailBeenList.get(j).getDailyList().size()) {
                            dailyList.add(dataDetailBeenList.get(j).getDailyList().get(i));
                            headerPositionMap.put(i + itemRealPosition, j);
                        } else if (dataDetailBeenList.get(j).getDailyList().size() <= i && i < dataDetailBeenList.get(j).getDailyList().size() + dataDetailBeenList.get(j).getMonthlyList().size()) {
                            CalendarMoviesDetailBean.DataDetailBean.DailyListBean bean = dataDetailBeenList.get(j).getMonthlyList().get(i - dataDetailBeenList.get(j).getDailyList().size());
                            bean.setMonthWait(true);
                            dailyList.add(bean);
                            headerPositionMap.put(i + itemRealPosition, j + 1);
                        } else if (dataDetailBeenList.get(j).getMonthlyList().size() + dataDetailBeenList.get(j).getDailyList().size() <= i) {
                            CalendarMoviesDetailBean.DataDetailBean.DailyListBean bean = dataDetailBeenList.get(j).getYearlyList().get(i - dataDetailBeenList.get(j).getMonthlyList().size() - dataDetailBeenList.get(j).getDailyList().size());
                            bean.setYearWait(true);
                            dailyList.add(bean);
                            headerPositionMap.put(i + itemRealPosition, j + 2);
                        }
                    }


                }
            }
        }
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = mInflater.inflate(R.layout.item_calendar_recycler_header, parent, false);
        // Measuring with no size constraint yields the layout's natural height, which is stored
        // for getHeaderHeight.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        headerHeight = view.getMeasuredHeight();
        return new HeaderHolder(view);
    }

    @Override
    public CalendarRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_calendar_recycler, parent, false);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        itemHeight = view.getMeasuredHeight();
        return new CalendarRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewHolder, int position) {
        // The year flag is checked before the month flag; each reads its text from the last group,
        // not from the group at the header id.
        if (dailyList.get(position).isYearWait()) {
            viewHolder.header.setText(dataDetailBeenList.get(dataDetailBeenList.size() - 1).getDtYearHoldShow());
        } else if (dailyList.get(position).isMonthWait()) {
            viewHolder.header.setText(dataDetailBeenList.get(dataDetailBeenList.size() - 1).getDtMonthHoldShow());
        } else {
            // For daily rows getHeaderId returns the index of the row's own group, so it is a
            // valid index into dataDetailBeenList.
            viewHolder.header.setText(dataDetailBeenList.get((int) getHeaderId(position)).getDtHoldShow() + " " + dataDetailBeenList.get((int) getHeaderId(position)).getFestivalName());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Null texts become empty strings so a recycled row does not keep the previous film's
        // text.
        holder.name.setText(dailyList.get(position).getMovieTitle() == null ? "" : dailyList.get(position).getMovieTitle());
        holder.filmType.setText(dailyList.get(position).getType() == null ? "" : dailyList.get(position).getType());
        holder.company.setText(dailyList.get(position).getCom() == null ? "" : dailyList.get(position).getCom());
        // Poster loads through the proxy base URL with the small default poster as placeholder;
        // the numeric arguments go to ImageManager unchanged.
        ImageManager.loadConerImage(context, FrameConstant.IMAGE_PROXY_URL, dailyList.get(position).getMovieImage(), holder.img, R.mipmap.pic_filmposter_default_small, 10, 0, 300, 400, GlideRoundedCornersTransformation.CornerType.ALL);
        // Both want-see views are shown or hidden together and set on every bind, because holders
        // are reused across rows.
        if (dailyList.get(position).getWantSeeCount() > 0) {
            holder.wantSeeCount.setVisibility(View.VISIBLE);
            holder.wantSee.setVisibility(View.VISIBLE);
            holder.wantSeeCount.setText(dailyList.get(position).getWantSeeCount()+"");
            holder.wantSee.setText(dailyList.get(position).getWantSeeCountShow() == null ? "" : dailyList.get(position).getWantSeeCountShow());
        } else {
            holder.wantSeeCount.setVisibility(View.GONE);
            holder.wantSee.setVisibility(View.GONE);
        }
        if (dailyList.get(position).isIsImportFilm()) {
            holder.isImportant.setVisibility(View.VISIBLE);
        } else {
            holder.isImportant.setVisibility(View.GONE);
        }
        if (dailyList.get(position).getRecommendShow() != null && !dailyList.get(position).getRecommendShow().isEmpty()) {
            holder.recommend.setVisibility(View.VISIBLE);
            holder.recommend.setText(dailyList.get(position).getRecommendShow() == null ? "" : dailyList.get(position).getRecommendShow());
        } else {
            holder.recommend.setVisibility(View.GONE);
        }
        // The listener captures the bind-time position and reads the film id from dailyList when
        // clicked.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("movie_id", dailyList.get(position).getMovieId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dailyList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The map is empty only when no rows were built, in which case every header id is 0.
        if (headerPositionMap.size() == 0) {
            return 0;
        } else {
            // The Integer is unboxed, so the position must be one of the map's keys (0 to item
            // count minus 1).
            return headerPositionMap.get(position);
        }
    }

    /**
     * Holds the row views looked up once; AutoUtils.autoSize is applied to the inflated view
     * before the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView img;
        private ImageView isImportant;
        private TextView filmType;
        private TextView company;
        private TextView wantSee;
        private TextView wantSeeCount;
        private TextView recommend;
        private View item;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            item = view;
            name = (TextView) view.findViewById(R.id.tv_item_calendar_name);
            img = (ImageView) view.findViewById(R.id.iv_item_calendar_img);
            isImportant = (ImageView) view.findViewById(R.id.iv_item_calendar_is_important);
            filmType = (TextView) view.findViewById(R.id.tv_item_calendar_film_type);
            company = (TextView) view.findViewById(R.id.tv_item_calendar_film_company);
            wantSee = (TextView) view.findViewById(R.id.tv_item_calendar_want_see);
            wantSeeCount = (TextView) view.findViewById(R.id.tv_item_calendar_want_see_count);
            recommend = (TextView) view.findViewById(R.id.tv_item_calendar_recommeng);
        }
    }

    /**
     * Only the header text view is bound; headerView keeps the root view.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView header;
        private View headerView;

        public HeaderHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            headerView = view;
            header = (TextView) view.findViewById(R.id.header_textview);
        }
    }

    /**
     * Returns the height from the most recent onCreateHeaderViewHolder, or 0 before the first one.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }

    public int getItemHeight() {
        return itemHeight;
    }
}
