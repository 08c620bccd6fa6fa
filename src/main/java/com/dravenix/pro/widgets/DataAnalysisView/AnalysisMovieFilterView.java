/*
 * Builds a movie filter panel from an inflated layout and turns taps into fields of a
 * MovieFilterResultBean. Sort order, origin, year range and a single genre are each kept as the
 * selected state of TextViews and as values on resultBean. The two year range text fields are what
 * submit copies into the bean. Year defaults and genre lists come from two network requests that
 * loadView fires through loadData, and showYearDialog fetches dates itself when they are still
 * missing. The inner adapter lays genres out in a grid behind four header cells and writes the
 * chosen genre back into the same resultBean and selectedTypes list, which the ok button hands to
 * the DataAnalysisFilterView given to loadView.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.library.autolayout.AutoLinearLayout;
import com.library.charting.utils.Utils;
import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.MovieFilterResultBean;
import com.dravenix.pro.bean.MovieGenreTypesBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.ListDialog;
import com.dravenix.pro.widgets.ScrollGridview;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片筛选
 */

public class AnalysisMovieFilterView
        extends AutoLinearLayout
        implements View.OnClickListener {

    /**
     * A dialog is created each time one is opened from cached dates, and it is kept afterward, so
     * a later call can attach its listener to a dialog that is still showing.
     */
    private ListDialog listDialog;
    /**
     * Null until a date request succeeds. While it is null, the quick year buttons ignore taps and
     * showYearDialog fetches the dates again.
     */
    private FilterDateBean dateBean;
    private AnalysisMovieTypeAdapter adapter;
    /**
     * The field initializer runs before either constructor calls init, so the bean and its genre
     * object exist when the adapter is built. reSet replaces this instance.
     */
    private MovieFilterResultBean resultBean = new MovieFilterResultBean();
    /**
     * Holds at most one genre, because selecting clears the list before adding and deselecting
     * removes the item. The same list is passed to resultBean.setItems on each genre tap.
     */
    private List<MovieGenreTypesBean.ItemsBean> selectedTypes = new ArrayList<>();

    private TextView totalBox, userSCore, chineseMovie, foreignMovie, yearNow, yearLast,
            yearBeforeLast, year3YearsBefore, yearlyStart, yearlyEnd, reSet, ok;

    private MovieGenreTypesBean typesBean;
    private ScrollGridview gridView;
    private NetResponseListener dateListener, typesListener;

    private DataAnalysisFilterView filterView;
    private Context context;

    public AnalysisMovieFilterView(Context context) {
        super(context);
        // Assigned before init, because init builds the adapter with this context.
        this.context = context;
        init();
    }

    public AnalysisMovieFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same order as the other constructor: the context must be set before init uses it.
        this.context = context;
        init();
    }

    private void init() {

        // Inflating into this view must come first, since every findViewById below depends on it.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_analysis_filter_movie, this);

        totalBox = (TextView) findViewById(R.id.tv_total_box_office);
        userSCore = (TextView) findViewById(R.id.tv_user_score);
        gridView = (ScrollGridview) findViewById(R.id.grid_types);
        chineseMovie = (TextView) findViewById(R.id.tv_chinese_movie);
        foreignMovie = (TextView) findViewById(R.id.tv_foreign_movie);
        yearNow = (TextView) findViewById(R.id.tv_year_now);
        yearLast = (TextView) findViewById(R.id.tv_year_last);
        yearBeforeLast = (TextView) findViewById(R.id.tv_year_before_last);
        year3YearsBefore = (TextView) findViewById(R.id.tv_year_3years_before);
        yearlyStart = (TextView) findViewById(R.id.tv_year_start);
        yearlyEnd = (TextView) findViewById(R.id.tv_year_end);
        reSet = (TextView) findViewById(R.id.tv_reset);
        ok = (TextView) findViewById(R.id.tv_ok);

        totalBox.setOnClickListener(this);
        totalBox.setSelected(true);
        // Box office starts selected with sort type 2, the same value saveOrderWay sets for that
        // button.
        resultBean.setSortType(2);
        //默认票房选中
        userSCore.setOnClickListener(this);
        chineseMovie.setOnClickListener(this);
        foreignMovie.setOnClickListener(this);
        // Origin 3 together with originNull true is the state where no origin is chosen, the same
        // pair saveOrigin restores when a selected origin button is tapped again.
        resultBean.setOrigin(3);
        yearNow.setOnClickListener(this);
        yearNow.setSelected(true);
        //默认当年选中
        yearLast.setOnClickListener(this);
        yearBeforeLast.setOnClickListener(this);
        year3YearsBefore.setOnClickListener(this);
        yearlyStart.setOnClickListener(this);
        yearlyEnd.setOnClickListener(this);
        reSet.setOnClickListener(this);
        ok.setOnClickListener(this);
        resultBean.setOriginNull(true);
        resultBean.setTypeNull(true);
        // The adapter keeps resultBean's genre object as its selection, so genre taps write
        // straight into the bean.
        adapter = new AnalysisMovieTypeAdapter(context, resultBean.getGenre());
        gridView.setAdapter(adapter);
        dateListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object result) {
                // The cast relies on the request being registered with FilterDateBean.class, as
                // loadData does.
                dateBean = (FilterDateBean) result;
                if (dateBean != null && dateBean.getMovieDate() != null) {
                    // With default end year E, the quick buttons read E, E-1, E-2 and E-3, and the
                    // range fields show the default start and end. A failed request leaves the
                    // layout's initial texts in place.
                    yearNow.setText(String.valueOf(dateBean.getMovieDate().getDefEnd()));
                    yearLast.setText(String.valueOf(dateBean.getMovieDate().getDefEnd() - 1));
                    yearBeforeLast.setText(String.valueOf(dateBean.getMovieDate().getDefEnd() - 2));
                    year3YearsBefore.setText(String.valueOf(dateBean.getMovieDate().getDefEnd() - 3));
                    yearlyStart.setText(String.valueOf(dateBean.getMovieDate().getDefStart()));
                    yearlyEnd.setText(String.valueOf(dateBean.getMovieDate().getDefEnd()));
                    resultBean.setStartYear(dateBean.getMovieDate().getDefStart() + "");
                    resultBean.setEndYear(dateBean.getMovieDate().getDefEnd() + "");
                }
            }

            @Override
            public void onFailed(String what, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        };
        typesListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object result) {
                // Dismisses the loading dialog that loadData shows, on success and on failure;
                // dateListener does not dismiss it.
                DialogUtils.dismissLoadingDialog();
                typesBean = (MovieGenreTypesBean) result;
                adapter.setMovieData(typesBean);
            }

            @Override
            public void onFailed(String what, Object tag, Exception exception, int responseCode,
                                 long networkMillis) {
                DialogUtils.dismissLoadingDialog();
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so each button maps to exactly one handler.
        if (v.getId() == R.id.tv_reset) {
            reSet();
        } else if (v.getId() == R.id.tv_ok) {
            submit();
        } else if (v.getId() == R.id.tv_year_start || v.getId() == R.id.tv_year_end) {
            // The tapped field's id is passed on so the dialog's listener writes to that end of
            // the range.
            showYearDialog(v.getId());
        } else if (v.getId() == R.id.tv_total_box_office || v.getId() == R.id.tv_user_score) {
            saveOrderWay(v.getId());
        } else if (v.getId() == R.id.tv_chinese_movie || v.getId() == R.id.tv_foreign_movie) {
            saveOrigin(v.getId());
        } else if (v.getId() == R.id.tv_year_now || v.getId() == R.id.tv_year_last
                   || v.getId() == R.id.tv_year_before_last
                   || v.getId() == R.id.tv_year_3years_before) {
            saveYear(v.getId());
        }
    }

    /**
     * 时间设定
     * @param id
     */
    private void saveYear(int id) {
        // The offsets need the default years, so taps made before the date request succeeds do
        // nothing.
        if (dateBean == null || dateBean.getMovieDate() == null) {
            return;
        }
        // Each quick year button moves both ends of the range back by its offset. With defaults S
        // and E, the last-year button sets S-1 and E-1, and the three-years button sets S-3 and
        // E-3. Only the text fields change here; submit copies them into resultBean later.
        if (id == R.id.tv_year_now) {
            if (!yearNow.isSelected()) {
                reSetYear();
                yearNow.setSelected(true);
                yearlyStart.setText(String.valueOf(dateBean.getMovieDate().getDefStart()));
                yearlyEnd.setText(String.valueOf(dateBean.getMovieDate().getDefEnd()));
            } else {
                // Tapping the selected button again clears it and puts the placeholders back,
                // which submit treats as no year range.
                yearNow.setSelected(false);
                reSetYearStartAndEnd();
            }
        } else if (id == R.id.tv_year_last) {
            if (!yearLast.isSelected()) {
                reSetYear();
                yearLast.setSelected(true);
                yearlyStart.setText(String.valueOf(dateBean.getMovieDate().getDefStart() - 1));
                yearlyEnd.setText(String.valueOf(dateBean.getMovieDate().getDefEnd() - 1));
            } else {
                yearLast.setSelected(false);
                reSetYearStartAndEnd();
            }
        } else if (id == R.id.tv_year_before_last) {
            if (!yearBeforeLast.isSelected()) {
                reSetYear();
                yearBeforeLast.setSelected(true);
                yearlyStart.setText(String.valueOf(dateBean.getMovieDate().getDefStart() - 2));
                yearlyEnd.setText(String.valueOf(dateBean.getMovieDate().getDefEnd() - 2));
            } else {
                yearBeforeLast.setSelected(false);
                reSetYearStartAndEnd();
            }
        } else if (id == R.id.tv_year_3years_before) {
            if (!year3YearsBefore.isSelected()) {
                reSetYear();
                year3YearsBefore.setSelected(true);
                yearlyStart.setText(String.valueOf(dateBean.getMovieDate().getDefStart() - 3));
                yearlyEnd.setText(String.valueOf(dateBean.getMovieDate().getDefEnd() - 3));
            } else {
                year3YearsBefore.setSelected(false);
                reSetYearStartAndEnd();
            }
        }
    }

    /**
     * Clears all four quick buttons, marks the age range as set and turns both range fields white.
     * Callers then select a button or fill the range.
     */
    private void reSetYear() {
        resultBean.setAgeNull(false);
        yearNow.setSelected(false);
        yearLast.setSelected(false);
        yearBeforeLast.setSelected(false);
        year3YearsBefore.setSelected(false);
        setWhite();
    }

    private void reSetYearStartAndEnd() {
        // These placeholder texts are compared against in submit and showYearDialog, so the
        // strings must stay identical in all three places.
        yearlyStart.setText("开始年代");
        yearlyEnd.setText("结束年代");
        setGray();
        resultBean.setAgeNull(true);
    }

    /**
     * 设置开始/结束年代为白色背景
     */
    private void setWhite() {
        yearlyStart.setBackgroundResource(R.drawable.button_radius_ffffff_radius);
        yearlyEnd.setBackgroundResource(R.drawable.button_radius_ffffff_radius);

    }
    /**
     * 设置开始/结束年代为灰色背景
     */
    private void setGray() {
        yearlyStart.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
        yearlyEnd.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
    }
    /**
     * 影片来源设定
     * @param id
     */
    private void saveOrigin(int id) {
        // The origin buttons work as a toggle pair with at most one selected. The first button
        // sets origin 1, the second sets 2, and origin 3 with originNull true means neither is
        // selected.
        if (id == R.id.tv_chinese_movie) {
            if (!chineseMovie.isSelected()) {
                chineseMovie.setSelected(true);
                resultBean.setOrigin(1);
                resultBean.setOriginNull(false);
            } else {
                chineseMovie.setSelected(false);
                resultBean.setOrigin(3);
                resultBean.setOriginNull(true);
            }
            foreignMovie.setSelected(false);
        } else if (id == R.id.tv_foreign_movie) {
            if (!foreignMovie.isSelected()) {
                foreignMovie.setSelected(true);
                resultBean.setOrigin(2);
                resultBean.setOriginNull(false);
            } else {
                foreignMovie.setSelected(false);
                resultBean.setOrigin(3);
                resultBean.setOriginNull(true);
            }
            chineseMovie.setSelected(false);
        }
    }

    private void saveOrderWay(int id) {
        // Unlike origin, sort order has no off state: one of the two buttons is always selected.
        // Box office sets 2 and user score sets 1.
        if (id == R.id.tv_total_box_office) {
            totalBox.setSelected(true);
            userSCore.setSelected(false);
            resultBean.setSortType(2);
        } else if (id == R.id.tv_user_score) {
            totalBox.setSelected(false);
            userSCore.setSelected(true);
            resultBean.setSortType(1);
        }
    }

    /**
     * 时间选择器
     * @param id
     */
    public void showYearDialog(final int id) {

        // Opening the picker clears any quick year selection, so the range becomes a custom one.
        reSetYear();
        setWhite();

        // A field that still holds its placeholder turns gray again after setWhite, so only filled
        // ends look white.
        if (TextUtils.equals(yearlyStart.getText().toString(), "开始年代")) {
            yearlyStart.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
        }
        if (TextUtils.equals(yearlyEnd.getText().toString(), "结束年代")) {
            yearlyEnd.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
        }
        // 没有取到年代时候重新获取
        if (dateBean == null) {
            DialogUtils.showLoadingDialog(context);
            Request<String> request = NetJSONManager.get(APIConstant.GET_DATE);
            NetJSONManager.getInstance()
                    .add(request, new NetResponseListener() {

                        @Override
                        public void onSucceed(Object result) {
                            DialogUtils.dismissLoadingDialog();
                            dateBean = (FilterDateBean) result;
                            if (dateBean != null && dateBean.getMovieDate() != null) {
                                yearlyStart
                                        .setText(String.valueOf(dateBean.getMovieDate().getDefStart
                                                ()));
                                yearlyEnd
                                        .setText(String.valueOf(dateBean.getMovieDate().getDefEnd
                                                ()));
                                // dateBean is now set, so this second call takes the cached branch
                                // and opens the dialog. If the response has no movie date, no
                                // dialog opens.
                                showYearDialog(id);
                            }
                        }

                        @Override
                        public void onFailed(String what, Object tag, Exception exception, int
                                responseCode, long networkMillis) {
                            DialogUtils.dismissLoadingDialog();
                            Toast.makeText(context, "没有可选择的年份", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }, FilterDateBean.class);
        } else if (dateBean.getMovieDate() != null) {
            listDialog = new ListDialog(context);
            // The dialog lists the start and end year choices from the date response.
            listDialog.setList(dateBean.getMovieDate().getStart(), dateBean.getMovieDate().getEnd());
            listDialog.show();
        }

        // The selection listener is attached only if a dialog is showing right now. That means one
        // created just above from cached dates, or one left from an earlier call. Once the network
        // callback has the dates, it calls this method again to create and wire the dialog.
        if (listDialog != null && listDialog.isShowing()) {

            listDialog.setSelectedListener(new ListDialog.ISelectedListener() {
                @Override
                public boolean onSelected(String time) {

                    // An empty choice is accepted without changing either field.
                    if (TextUtils.isEmpty(time)) {
                        return true;
                    }

                    if (id == R.id.tv_year_start) {

                        // A start choice is checked against the current end text. If that field
                        // still shows its placeholder, parsing fails and the choice is accepted.
                        if (!isValidData(time, yearlyEnd.getText().toString())) {
                            Toast.makeText(context, "开始时间不能大于结束时间", Toast.LENGTH_LONG)
                                    .show();
                            // Returns false after the toast when the chosen start is after the
                            // end; valid choices fall through to return true.
                            return false;
                        } else {
                            yearlyStart.setText(time);
                            yearlyStart
                                    .setBackgroundResource(R.drawable.button_radius_ffffff_radius);

                        }
                    } else if (id == R.id.tv_year_end) {

                        // The mirror check for the end choice, compared against the current start
                        // text, with the same placeholder behavior.
                        if (!isValidData(yearlyStart.getText().toString(), time)) {
                            Toast.makeText(context, "结束时间不能小于开始时间", Toast.LENGTH_LONG)
                                    .show();
                            return false;
                        } else {
                            yearlyEnd.setText(time);
                            yearlyEnd.setBackgroundResource(R.drawable.button_radius_ffffff_radius);
                        }
                    }

                    return true;
                }
            });
        }
    }

    /**
     * 默认验证数据方法
     * @param startYear
     * @param endYear
     * @return
     */
    private boolean isValidData(String startYear, String endYear) {
        int start;
        int end;
        try {
            // Both years are parsed after trimming. With "15" and "12" the method returns false,
            // and equal years return true. Text that fails to parse, such as a placeholder, skips
            // the comparison and returns true.
            start = Integer.parseInt(startYear.trim());
            end = Integer.parseInt(endYear.trim());
            if (start > end) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    public void loadView(DataAnalysisFilterView filterView) {
        // Must be called before ok can close anything, since submit closes only through this
        // filterView. If both beans are already cached, no request is sent and the adapter is
        // rebound with the cached genres.
        this.filterView = filterView;
        if (!loadData()) {
            adapter.setMovieData(typesBean);
        }
    }

    private boolean loadData() {
        // Returns true when it sends requests and false only when dates and genres are both
        // cached. Both requests go out even if only one bean is missing.
        if (dateBean == null || typesBean == null) {
            DialogUtils.showLoadingDialog(context);
            Request<String> request = NetJSONManager.get(APIConstant.GET_DATE);
            NetJSONManager.getInstance().add(request, dateListener, FilterDateBean.class);
            Request<String> request1 = NetJSONManager.get(APIConstant.GET_MOVIE_GENRE_TYPES);
            NetJSONManager.getInstance()
                    .add(request1, typesListener, MovieGenreTypesBean.class);
        } else {
            return false;
        }
        return true;
    }

    private void reSet() {
        // A fresh bean drops every earlier choice. The adapter is then pointed at the new genre
        // object, so no genre cell shows as selected.
        resultBean = new MovieFilterResultBean();

        selectedTypes.clear();
        adapter.notifyDataSetChanged();
        adapter.setSelectList(resultBean.getGenre());
        // reSetYear marks the age range as set and clears the quick buttons. The current-year
        // button is then selected to match the startup state.
        reSetYear();
        yearNow.setSelected(true);
        chineseMovie.setSelected(false);
        foreignMovie.setSelected(false);
        totalBox.setSelected(true);
        userSCore.setSelected(false);
        resultBean.setSortType(2);
        resultBean.setItems(null);
        resultBean.setOrigin(3);
        resultBean.setOriginNull(true);
        resultBean.setTypeNull(true);
        // Paging restarts at 1.
        resultBean.setPageIndexFilm(1);

        // Without dates, the range fields keep whatever text they already had.
        if (dateBean != null && dateBean.getMovieDate() != null) {
            resultBean.setStartYear(dateBean.getMovieDate().getDefStart() + "");
            resultBean.setEndYear(dateBean.getMovieDate().getDefEnd() + "");
            yearlyStart.setText(String.valueOf(dateBean.getMovieDate().getDefStart()));
            yearlyEnd.setText(String.valueOf(dateBean.getMovieDate().getDefEnd()));
        }
    }

    private void submit() {

        // If either end still shows its placeholder, the whole range is marked as unset.
        if (TextUtils.equals(yearlyStart.getText().toString(), "开始年代") || TextUtils.equals
                (yearlyEnd.getText().toString(), "结束年代")) {
            resultBean.setAgeNull(true);
        } else {
            resultBean.setAgeNull(false);
        }

        // The texts are copied as they are, placeholders included; ageNull tells the receiver
        // whether they count.
        resultBean.setStartYear(yearlyStart.getText().toString());
        resultBean.setEndYear(yearlyEnd.getText().toString());

        // Null until loadView runs; before that, ok only updates the bean.
        if (filterView != null) {
            filterView.close(resultBean);
        }
    }

    /**
     * Grid adapter whose first four cells form a header row. Cell 0 is a title, cells 1 and 2 are
     * hidden, and cell 3 is the fold toggle when there are more than eight genres and hidden
     * otherwise. Genre i sits at cell i + 4.
     */
    public class AnalysisMovieTypeAdapter
            extends BaseAdapter {

        private Context context;
        private List<MovieGenreTypesBean.ItemsBean> movieList;
        /**
         * Whether the grid is unfolded; the toggle cell flips it.
         */
        private boolean isMore;
        /**
         * The selection object shared with the outer resultBean's genre. Genre taps change its id
         * and name in place.
         */
        private MovieGenreTypesBean.ItemsBean selectBean;

        public AnalysisMovieTypeAdapter(Context context, MovieGenreTypesBean.ItemsBean selectBean) {
            this.context = context;
            this.selectBean = selectBean;
        }

        public void setSelectList(MovieGenreTypesBean.ItemsBean selectBean) {
            this.selectBean = selectBean;
            notifyDataSetChanged();
        }

        public void setMovieData(MovieGenreTypesBean data) {
            if (data != null && data.getItems() != null) {
                movieList = data.getItems();
                // Drops the first item when its genre id is 0, so the list handed in loses that
                // entry. A null response or a null item list gives an empty list and an empty
                // grid.
                if (!movieList.isEmpty() && data.getItems().get(0).getGenreId() == 0) {
                    movieList.remove(0);
                }
            } else {
                movieList = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (movieList != null && movieList.size() != 0) {

                // With 15 genres, the folded count is 12, which shows 8 genres, and the unfolded
                // count is 19. Fewer than 9 genres always show in full; for example, 5 genres give
                // 9 cells.
                if (movieList.size() < 9) {
                    return movieList.size() + 4;
                } else if (isMore) {
                    return movieList.size() + 4;
                } else {
                    return 12;
                }
            } else {
                return 0;
            }
        }

        @Override
        public MovieGenreTypesBean.ItemsBean getItem(int position) {
            // Offset by the four header cells, so it must not be called for positions 0 to 3.
            return movieList.get(position - 4);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new cell is inflated on each call instead of reusing convertView, so header
            // styling such as hidden visibility or right gravity never carries into a genre cell.
            View inflate = LayoutInflater.from(context)
                    .inflate(R.layout.item_grid_filter_type, null);
            TextView type = (TextView) inflate.findViewById(R.id.type);

            if (position == 0) {
                type.setTextColor(context.getResources()
                                          .getColor(R.color.color_4e5e73));
                type.setBackgroundDrawable(null);
                type.setPadding(0, (int) Utils.convertDpToPixel(8), 0, (int) Utils.convertDpToPixel
                        (8));
                type.setTextSize(14);
                type.setText("影片类型");
            } else if (position == 1 || position == 2
                    || (position == 3 && movieList.size() <= 8)) {
                // Uses the same eight-genre threshold as getCount, so the toggle appears only when
                // folding can hide genres.
                type.setVisibility(View.GONE);
            } else if (position == 3 && movieList.size() > 8) {
                type.setBackgroundDrawable(null);
                type.setGravity(Gravity.RIGHT);
                if (isMore) {
                    type.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources()
                            .getDrawable(R.mipmap.ic_foldupa_arrow_black), null);
                } else {
                    type.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources()
                            .getDrawable(R.mipmap.ic_unfold_arrow_black), null);
                }

                type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping isMore and refreshing changes getCount, which folds the grid to
                        // 12 cells or unfolds it to all of them.
                        isMore = !isMore;
                        notifyDataSetChanged();
                    }
                });
            } else {
                type.setText(getItem(position).getGenreName());
                // A cell shows as selected when its genre id matches the shared selection object.
                if (selectBean != null && selectBean.getGenreId() == getItem(position)
                        .getGenreId()) {
                    type.setSelected(true);
                } else {
                    type.setSelected(false);
                }


                type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cell's selected state decides the branch. Tapping the selected genre
                        // clears the selection and sets typeNull true. Tapping another genre
                        // replaces the selection, so only one genre is chosen at a time.
                        if (v.isSelected()) {
                            selectBean.setGenreId(-10);
                            selectedTypes.remove(getItem(position));
                            resultBean.setTypeNull(true);
                        } else {
                            selectBean.setGenreId(getItem(position).getGenreId());
                            selectBean.setGenreName(getItem(position).getGenreName());
                            selectedTypes.clear();
                            selectedTypes.add(getItem(position));
                            resultBean.setTypeNull(false);
                        }
                        // The bean gets the list on every tap, and the refresh moves the highlight
                        // to match selectBean.
                        resultBean.setItems(selectedTypes);
                        notifyDataSetChanged();
                    }
                });
            }
            return inflate;
        }
    }
}
