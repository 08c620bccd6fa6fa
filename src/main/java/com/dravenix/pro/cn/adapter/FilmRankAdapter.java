/*
 * Shows box-office film rows in a RecyclerView, either as one flat list or as two sections: a "my"
 * list and an "all" list, each under its own title row. getItemViewType, getItemCount and
 * getFilmRankBean must agree on one position layout. When the "my" list is non-empty, position 0
 * is a title, then the "my" films, then a second title at sizeMy + 1, then the "all" films.
 * Binding fills each film row with its name, release info, total gross and up to four indicator
 * columns chosen from indicatorList. When typeBox is 1 and indicator 0 is selected, the realtime
 * gross comes from the socket map, from an animated count on first entry, or from the bean's own
 * text. Each setter replaces shared state and calls notifyDataSetChanged so visible rows are
 * rebound.
 */
package com.dravenix.pro.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.bean.SocketFilmRankBean;
import com.dravenix.pro.cn.activity.MovieDetailActivity;
import com.dravenix.pro.cn.view.FilmBoxView;
import com.dravenix.pro.cn.viewbean.FilmRankBean;
import com.dravenix.pro.widgets.SmoothLinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Film rows use FilmViewHolder and the section labels use TitleViewHolder, chosen by
 * getItemViewType.
 */
public class FilmRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Films for the first section. While this list is empty no title rows exist, and positions map
     * straight onto allMovieList.
     */
    private ArrayList<FilmRankBean> myAMovieList;
    private ArrayList<FilmRankBean> allMovieList;
    /**
     * The number of title rows added to the item count when the first section exists. It must
     * match the two TYPE_TITLE positions returned by getItemViewType.
     */
    private int typeCount = 2;
    /**
     * A value of 1 shows total gross, colours the release info and applies the realtime-gross
     * handling. Any other value hides total gross.
     */
    private int typeBox = 1;
    /**
     * Live realtime values keyed by movie id. An entry here takes priority over the bean's
     * realGross when indicator 0 is selected.
     */
    private Map<Integer, SocketFilmRankBean> filmRankBeanMap;
    /**
     * When true and a film has no socket entry, its realtime gross is animated instead of set as
     * plain text.
     */
    private boolean isFirstIn = false;
    /**
     * Indicator codes 0 to 6, as mapped by getValueFromFilmRankBean. List order decides which
     * column shows which code, and the size (1 to 4) decides how many columns are visible.
     */
    private ArrayList<Integer> indicatorList;

    private Context context;

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_VALUE = 1;


    /**
     * Null lists are treated as empty. The adapter keeps its own list instances, but the
     * FilmRankBean elements are the caller's objects, so notifyFilmList's writes show up there
     * too.
     */
    public FilmRankAdapter(Context context, ArrayList<FilmRankBean> my, ArrayList<FilmRankBean> all) {
        this.myAMovieList = new ArrayList<>();
        this.allMovieList = new ArrayList<>();
        this.filmRankBeanMap = new HashMap<>();
        this.indicatorList = new ArrayList<>();
        this.context = context;
        if (my != null) {
            myAMovieList.addAll(my);
        }
        if (all != null) {
            allMovieList.addAll(all);
        }
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Returns the live list, so callers see later updates, including realtime values written back
     * by notifyFilmList.
     */
    public ArrayList<FilmRankBean> getMovieList() {
        return allMovieList;
    }

    public void setFirstIn(boolean isFirstIn) {
        this.isFirstIn = isFirstIn;
    }

    /**
     * Clears first, so a null or empty map removes all socket overrides and rows fall back to each
     * bean's realGross.
     */
    public void setFilmRankMap(Map<Integer, SocketFilmRankBean> filmRankBeanMap) {
        this.filmRankBeanMap.clear();
        if (filmRankBeanMap != null && filmRankBeanMap.size() > 0) {
            this.filmRankBeanMap.putAll(filmRankBeanMap);
        }
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.typeBox = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return typeBox;
    }

    /**
     * Example: films with ids 12 and 34 give "12,34," with a trailing comma. Null entries are
     * skipped, and an empty list gives "".
     */
    public String getMovieIds() {
        String movieIds = "";
        if (allMovieList != null && allMovieList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < allMovieList.size(); i++) {
                FilmRankBean filmRankBean = allMovieList.get(i);
                if (filmRankBean != null) {
                    stringBuilder.append(filmRankBean.getMovieId()).append(",");
                }
            }
            movieIds = stringBuilder.toString();
        }
        return movieIds;
    }

    /**
     * A null argument empties the list without calling notifyDataSetChanged, so visible rows keep
     * their columns until they are next bound.
     */
    public void setIndicatorList(ArrayList<Integer> indicatorList) {
        this.indicatorList.clear();
        if (indicatorList != null) {
            this.indicatorList.addAll(indicatorList);
            notifyDataSetChanged();
        }
    }

    public ArrayList<Integer> getIndicatorList() {
        return indicatorList;
    }

    /**
     * Example with 3 "my" films: positions 0 and 4 are titles, 1 to 3 are "my" films, and 5 onward
     * are "all" films.
     */
    @Override
    public int getItemViewType(int position) {
        if (myAMovieList.size() > 0) {
            if (position == 0) {
                return TYPE_TITLE;
            } else if (position == myAMovieList.size() + 1) {
                return TYPE_TITLE;
            } else {
                return TYPE_VALUE;
            }
        } else {
            return TYPE_VALUE;
        }
    }

    /**
     * Empties both sections. The layout returns to the flat form, and getItemCount becomes 0.
     */
    public void clearMyAndAll() {
        myAMovieList.clear();
        allMovieList.clear();
        notifyDataSetChanged();
    }

    /**
     * 清除所有的电影
     */
    public void clearAllMovie() {
        allMovieList.clear();
        notifyDataSetChanged();
    }


    /**
     * 添加多个影片
     *
     * @param my
     * @param all
     */
    public void addMyAndAllMovie(Collection<? extends FilmRankBean> my, Collection<? extends FilmRankBean> all) {
        if (my != null) {
            myAMovieList.addAll(my);
        }
        if (all != null) {
            allMovieList.addAll(all);
        }
        notifyDataSetChanged();
    }


    /**
     * 添加所有的影片
     *
     * @param datas
     */
    public void addAllMovie(Collection<? extends FilmRankBean> datas) {
        if (datas != null) {
            allMovieList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取所有的电影数量
     */
    public int getAllMovieCount() {
        return this.allMovieList.size();
    }


    public int getTypeCount() {
        return typeCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_TITLE gets the title layout. Every other view type is inflated as a film row.
        if (viewType == TYPE_TITLE) {
            View view = layoutInflater.inflate(R.layout.item_box_realtime_title_type, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.item_box_realtime_value, parent, false);
            return new FilmViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int sizeMy = myAMovieList.size();
        // Title rows are only produced when the "my" list is non-empty. The position picks the
        // "my" label (0) or the "all" label (sizeMy + 1).
        if (holder instanceof TitleViewHolder) {
            if (sizeMy > 0) {
                if (position == 0) {
                    ((TitleViewHolder) holder).label.setText(context.getResources().getString(R.string.box_attend_film));
                } else if (position == myAMovieList.size() + 1) {
                    ((TitleViewHolder) holder).label.setText(context.getResources().getString(R.string.box_all_film));
                }
            }
        } else {
            if (holder instanceof FilmViewHolder) {
                FilmViewHolder viewHolder = (FilmViewHolder) holder;
                // Also sets the alternating background. It returns null only for title positions,
                // and those never reach a FilmViewHolder.
                final FilmRankBean filmRankBean = getFilmRankBean(viewHolder, position);
                if (viewHolder != null) {
                    viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MovieDetailActivity.class);
                            intent.putExtra("movie_id", filmRankBean.getMovieId());
                            context.startActivity(intent);
                        }
                    });
                    setTextViewValue(viewHolder.filmInfo, filmRankBean.getRelaseTime());
                    setTextViewValue(viewHolder.filmName, filmRankBean.getMovieName());
                    setTextViewValue(viewHolder.totalGross, filmRankBean.getAcumGross());
                    // Holders are recycled, so every indicator view is hidden first. The next call
                    // re-shows only as many as indicatorList needs.
                    viewHolder.filmRealtimeValue.setVisibility(View.GONE);
                    viewHolder.realtimeRateLayout.setVisibility(View.GONE);
                    viewHolder.realtimeRate.setVisibility(View.GONE);
                    viewHolder.filmAttendanceRate.setVisibility(View.GONE);

                    setIndicatorVisibityWithIndicatorList(viewHolder, filmRankBean);

                    // The highlight colour follows whether indicator 0 is selected anywhere in the
                    // list, not which column it occupies.
                    if (indicatorList.contains(0)) {
                        viewHolder.filmRealtimeValue.setTextColor(ContextCompat.getColor(context, R.color.color_1587cd));
                    } else {
                        viewHolder.filmRealtimeValue.setTextColor(ContextCompat.getColor(context, R.color.color_4e5e73));
                    }

                    String realGross = filmRankBean.getRealGross();
                    if (typeBox == 1) {
                        viewHolder.totalGross.setVisibility(View.VISIBLE);
                        int colorDays = filmRankBean.getColorDays();
                        // colorDays of 0 or 1 gets the accent colour for the release info. All
                        // other values get the muted colour.
                        if (colorDays == 0 || colorDays == 1) {
                            viewHolder.filmInfo.setTextColor(ContextCompat.getColor(context, R.color.color_ff5a36));
                        } else {
                            viewHolder.filmInfo.setTextColor(ContextCompat.getColor(context, R.color.color_8798af));
                        }
                        // This block writes into filmRealtimeValue, the first column. It replaces
                        // whatever setIndicatorVisibityWithIndicatorList put there.
                        if (indicatorList.contains(0)) {
                            int movieId = filmRankBean.getMovieId();
                            SocketFilmRankBean socketFilmRankBean = filmRankBeanMap.get(movieId);
                            if (socketFilmRankBean == null) {
                                // Without a socket entry, the value animates on first entry and is
                                // set directly on later binds.
                                if (isFirstIn) {
                                    if (!TextUtils.isEmpty(realGross)) {
                                        String gross = realGross;
                                        // Removes grouping commas so the number parses. Example:
                                        // "1,234.5" becomes "1234.5", which animates from 123.45
                                        // up to 1234.5 while realGross is the final text. A lone
                                        // "," splits into no parts and gives "".
                                        if (realGross.contains(",")) {
                                            String splits[] = realGross.split(",");
                                            if (splits.length > 0) {
                                                StringBuilder stringBuilderr = new StringBuilder();
                                                for (int i = 0; i < splits.length; i++) {
                                                    stringBuilderr.append(splits[i]);
                                                }
                                                gross = stringBuilderr.toString();
                                            } else {
                                                gross = "";
                                            }
                                        }
                                        // A value that still is not a number (including "") throws
                                        // here. The exception is only printed, and the view keeps
                                        // the text set earlier in this bind.
                                        try {
                                            FilmBoxView.runAnimationFloat(Float.parseFloat(gross) / 10, Float.parseFloat(gross), realGross, viewHolder.filmRealtimeValue, "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    setTextViewValue(viewHolder.filmRealtimeValue, realGross);
                                }
                            } else {
                                // Writes the socket values back into both lists, so later binds,
                                // getMovieList and getMovieIds callers see the updated gross.
                                setTextViewValue(viewHolder.filmRealtimeValue, socketFilmRankBean.getRevRmbShow1704());

                                notifyFilmList(movieId, allMovieList, socketFilmRankBean);
                                notifyFilmList(movieId, myAMovieList, socketFilmRankBean);
                            }
                        }
                    } else {
                        viewHolder.totalGross.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The list size picks how many columns become visible, filled in list order. Example: [0, 2]
     * shows filmRealtimeValue with realGross and filmRealtimeRate with showtimeRate. A size of 0,
     * or more than 4, leaves every column hidden.
     */
    private void setIndicatorVisibityWithIndicatorList(FilmViewHolder viewHolder, FilmRankBean filmRankBean) {
        int indicatorSize = indicatorList.size();
        switch (indicatorSize) {
            case 0:
                break;
            case 1:
                viewHolder.filmRealtimeValue.setVisibility(View.VISIBLE);
                setTextViewValue(viewHolder.filmRealtimeValue, getValueFromFilmRankBean(filmRankBean, indicatorList.get(0)));
                break;
            case 2:
                viewHolder.filmRealtimeValue.setVisibility(View.VISIBLE);
                viewHolder.realtimeRateLayout.setVisibility(View.VISIBLE);
                setTextViewValue(viewHolder.filmRealtimeValue, getValueFromFilmRankBean(filmRankBean, indicatorList.get(0)));
                setTextViewValue(viewHolder.filmRealtimeRate, getValueFromFilmRankBean(filmRankBean, indicatorList.get(1)));
                break;
            case 3:
                viewHolder.filmRealtimeValue.setVisibility(View.VISIBLE);
                viewHolder.realtimeRateLayout.setVisibility(View.VISIBLE);
                viewHolder.realtimeRate.setVisibility(View.VISIBLE);
                setTextViewValue(viewHolder.filmRealtimeValue, getValueFromFilmRankBean(filmRankBean, indicatorList.get(0)));
                setTextViewValue(viewHolder.filmRealtimeRate, getValueFromFilmRankBean(filmRankBean, indicatorList.get(1)));
                setTextViewValue(viewHolder.realtimeRate, getValueFromFilmRankBean(filmRankBean, indicatorList.get(2)));
                break;
            case 4:
                viewHolder.filmRealtimeValue.setVisibility(View.VISIBLE);
                viewHolder.realtimeRateLayout.setVisibility(View.VISIBLE);
                viewHolder.realtimeRate.setVisibility(View.VISIBLE);
                viewHolder.filmAttendanceRate.setVisibility(View.VISIBLE);
                setTextViewValue(viewHolder.filmRealtimeValue, getValueFromFilmRankBean(filmRankBean, indicatorList.get(0)));
                setTextViewValue(viewHolder.filmRealtimeRate, getValueFromFilmRankBean(filmRankBean, indicatorList.get(1)));
                setTextViewValue(viewHolder.realtimeRate, getValueFromFilmRankBean(filmRankBean, indicatorList.get(2)));
                setTextViewValue(viewHolder.filmAttendanceRate, getValueFromFilmRankBean(filmRankBean, indicatorList.get(3)));
                break;
            default:
                break;
        }
    }

    /**
     * Unknown codes give "". Case 5 drops the last character of showCount, so a one-character
     * value becomes "", and an empty value throws StringIndexOutOfBoundsException.
     */
    private String getValueFromFilmRankBean(FilmRankBean filmRankBean, int indicator) {
        String value = "";
        switch (indicator) {
            case 0:
                value = filmRankBean.getRealGross();
                break;
            case 1:
                value = filmRankBean.getRealRate();
                break;
            case 2:
                value = filmRankBean.getShowtimeRate();
                break;
            case 3:
                value = filmRankBean.getAttenddence();
                break;
            case 4:
                value = filmRankBean.getSaledSeatShow();
                break;
            case 5:
                value = filmRankBean.getShowCount().substring(0, filmRankBean.getShowCount().length() - 1);
                break;
            case 6:
                value = filmRankBean.getPerShowSaledSeatShow();
                break;
            default:
                break;
        }

        return value;
    }

    /**
     * Stops at the first bean with a matching id, so duplicate ids in one list only update the
     * first. Both the display string and the numeric value are replaced.
     */
    private void notifyFilmList(int movieId, ArrayList<FilmRankBean> filmList, SocketFilmRankBean rankBean) {
        if (filmList != null && filmList.size() > 0) {
            for (int i = 0; i < filmList.size(); i++) {
                FilmRankBean filmRankBean = filmList.get(i);
                if (filmRankBean != null) {
                    int mid = filmRankBean.getMovieId();
                    if (movieId == mid) {
                        filmList.get(i).setRealGross(rankBean.getRevRmbShow1704());
                        filmList.get(i).setRealGrossValue(rankBean.getRevRmb());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Example with 3 "my" films: position 2 gives my[1] with parity 1, and position 6 gives all[6
     * - 2 - 3] = all[1], also parity 1. Parity counts within each section, so every section starts
     * on the same colour.
     */
    private FilmRankBean getFilmRankBean(FilmViewHolder convertView, int position) {
        FilmRankBean filmRankBean = null;
        int sizeMy = myAMovieList.size();
        if (sizeMy > 0) {
            if (position > 0 && position < sizeMy + 1) {
                filmRankBean = myAMovieList.get(position - 1);
                setItemBackground(convertView, (position - 1) % 2);
            } else if (position > sizeMy + 1) {
                filmRankBean = allMovieList.get(position - 2 - sizeMy);
                setItemBackground(convertView, (position - 2 - sizeMy) % 2);
            }
        } else {
            filmRankBean = allMovieList.get(position);
            setItemBackground(convertView, position % 2);
        }
        return filmRankBean;
    }

    /**
     * Null or empty values clear the view, so a recycled row never keeps the previous film's text.
     */
    private void setTextViewValue(TextView view, String value) {
        if (!TextUtils.isEmpty(value)) {
            view.setText(value);
        } else {
            view.setText("");
        }
    }

    /**
     * Parity 1 gets one background and parity 0 the other, giving striped rows.
     */
    private void setItemBackground(FilmViewHolder convertView, int id) {
        if (id == 1) {
            convertView.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            convertView.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f9fafb));
        }
    }


    /**
     * Example: 3 "my" films and 10 "all" films give 3 + 10 + 2 = 15 rows. With no "my" films, the
     * count is just the "all" size.
     */
    @Override
    public int getItemCount() {
        int size;
        if (myAMovieList.size() > 0) {
            size = myAMovieList.size() + allMovieList.size() + typeCount;
        } else {
            size = allMovieList.size();
        }
        return size;
    }


    /**
     * Caches the film-row views once per inflated layout. AutoUtils.autoSize runs before the
     * lookups.
     */
    static class FilmViewHolder extends RecyclerView.ViewHolder {
        private AutoRelativeLayout contentLayout;
        private TextView filmName;
        private TextView filmInfo;
        private TextView filmRealtimeValue;
        private TextView filmRealtimeRate;
        private SmoothLinearLayout realtimeRateLayout;
        private TextView realtimeRate;
        private TextView filmAttendanceRate;
        private TextView totalGross;

        public FilmViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);

            contentLayout = (AutoRelativeLayout) view.findViewById(R.id.contentLayout);
            filmName = (TextView) view.findViewById(R.id.film_name);
            filmInfo = (TextView) view.findViewById(R.id.film_info);
            filmRealtimeValue = (TextView) view.findViewById(R.id.film_realtime_value);
            filmRealtimeRate = (TextView) view.findViewById(R.id.film_realtime_rate);
            realtimeRateLayout = (SmoothLinearLayout) view.findViewById(R.id.realtime_rate_layout);
            realtimeRate = (TextView) view.findViewById(R.id.realtime_rate);
            filmAttendanceRate = (TextView) view.findViewById(R.id.film_attendance_rate);
            totalGross = (TextView) view.findViewById(R.id.total_gross);
        }
    }

    /**
     * Holds the single label that onBindViewHolder sets to one of the two section titles.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;

        public TitleViewHolder(View convertView) {
            super(convertView);
            AutoUtils.autoSize(convertView);
            label = (TextView) convertView.findViewById(R.id.item_label);
        }
    }

}
