/*
 * Builds a filter panel for genre analysis: the user picks at most two movie genres from a grid,
 * and either one year (tab 0, monthly panel) or a start and end year (tab 1, yearly panel), then
 * confirms or resets. loadView receives the parent filter view and any cached date-and-types bean.
 * If that bean lacks date or genre data, loadData fetches both over the network, and two listeners
 * fill the bean and the widgets. Edits go into a working TypeFilterResultBean, while selectedTypes
 * backs both the chip row and the grid's selected state. submit checks the choice, stores the
 * working bean into the cached bean and passes that to the parent's close method.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.MovieGenreTypesBean;
import com.dravenix.pro.bean.TypeAnalysisDateAndTypesBean;
import com.dravenix.pro.bean.TypeFilterResultBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.InnerTabView;
import com.dravenix.pro.widgets.ListDialog;
import com.dravenix.pro.widgets.ScrollGridview;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * data analysis filter by types
 */

public class AnalysisTypeFilterView extends AutoLinearLayout implements InnerTabView.IClickListener, View.OnClickListener {
    private TextView gridTitle;
    private ScrollGridview gridView;
    private AutoLinearLayout yearly, monthly;
    private InnerTabView tabDate;
    private TextView yearlyStart, year, yearlyEnd, reSet, ok;
    private TypesAdapter adapter;
    private Context context;
    private ListDialog listDialog;
    /**
     * Working copy of the filter result that the panel edits; it reaches the cached bean only when
     * submit succeeds, and initFilterResultBean replaces it with a copy of the saved result.
     */
    private TypeFilterResultBean filterResultBean = new TypeFilterResultBean();
    /**
     * Genres currently chosen, kept to at most two by the grid click handler and by the matching
     * loop in TypesAdapter.setData; it feeds both the chip row and the grid's selected highlight.
     */
    private List<MovieGenreTypesBean.ItemsBean> selectedTypes = new ArrayList<>();
    private AutoLinearLayout llSelected;
    private ArrayList<String> tabNames = new ArrayList<>();
    /**
     * Cache holding the date ranges, the genre list and the last saved filter result; it is null
     * until loadView or a network response creates it.
     */
    private TypeAnalysisDateAndTypesBean dateAndTypesBean;
    private NetResponseListener dateListener, typesListener;
    /**
     * Parent view whose close method receives the cached bean after a successful submit.
     */
    private DataAnalysisFilterView filterView;
    /**
     * Both constructors keep the context for inflating, dialogs and toasts, then build the view
     * through init.
     */
    public AnalysisTypeFilterView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public AnalysisTypeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * init view
     */
    private void init() {
        // The layout is inflated into this view, so every findViewById below depends on these ids
        // existing in it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_analysis_filter_type, this);
        llSelected = (AutoLinearLayout) findViewById(R.id.ll_type_selected);
        gridView = (ScrollGridview) findViewById(R.id.grid_types);
        gridTitle = (TextView) findViewById(R.id.grid_title);
        tabDate = (InnerTabView) findViewById(R.id.tab_date);
        yearly = (AutoLinearLayout) findViewById(R.id.ll_yearly);
        monthly = (AutoLinearLayout) findViewById(R.id.ll_monthly);
        yearlyStart = (TextView) findViewById(R.id.tv_year_start);
        yearlyEnd = (TextView) findViewById(R.id.tv_year_end);
        year = (TextView) findViewById(R.id.tv_year);
        reSet = (TextView) findViewById(R.id.tv_reset);
        ok = (TextView) findViewById(R.id.tv_ok);

        yearlyStart.setOnClickListener(this);
        yearlyEnd.setOnClickListener(this);
        year.setOnClickListener(this);
        reSet.setOnClickListener(this);
        gridTitle.setOnClickListener(this);
        ok.setOnClickListener(this);


        // A first dialog and the grid adapter are built here; showYearDialog later replaces
        // listDialog with a fresh instance on each use.
        listDialog = new ListDialog(context);
        adapter = new TypesAdapter(context);
        gridView.setAdapter(adapter);


        // The two tab labels are the monthly and yearly trend; onClick(int) maps tab 0 to the
        // monthly panel and tab 1 to the yearly one.
        tabNames.add("月趋势");
        tabNames.add("年趋势");
        tabDate.setTextViewCount(2);
        tabDate.setTextSize(12);
        tabDate.setTextViewShowValue(tabNames);
        tabDate.setIActionListener(this);

        // Tab 0 is clicked after the listener is registered, so the panel starts in monthly mode
        // with the single-year picker.
        tabDate.click(0);
        // Handles the date-range response: it stores the FilterDateBean and refreshes the year
        // widgets, but only when both trend ranges are present.
        dateListener = new NetResponseListener() {
            @Override
            public void onSucceed(Object response) {
                if (dateAndTypesBean == null) {
                    dateAndTypesBean = new TypeAnalysisDateAndTypesBean();

                }
                dateAndTypesBean.setDateBean((FilterDateBean) response);
                if (dateAndTypesBean.getDateBean() != null && dateAndTypesBean.getDateBean().getYearTrend() != null && dateAndTypesBean.getDateBean().getMonthTrend() != null) {
                    // In monthly mode the range fields show placeholder text and the grey
                    // background; in yearly mode they show the server's default start and end
                    // years.
                    if (filterResultBean.getDateType() == 0) {
                        yearlyStart.setText("开始年代");
                        yearlyEnd.setText("结束年代");
                        yearlyStart.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
                        yearlyEnd.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
                    } else {
                        yearlyStart.setText(String.valueOf(dateAndTypesBean.getDateBean().getYearTrend().getDefStart()));
                        yearlyEnd.setText(String.valueOf(dateAndTypesBean.getDateBean().getYearTrend().getDefEnd()));
                        yearlyStart.setBackgroundResource(R.drawable.analysis_filter_grid_item_selector);
                        yearlyEnd.setBackgroundResource(R.drawable.analysis_filter_grid_item_selector);
                    }
                    // The monthly default end year is saved as apiYear on the cached result; reSet
                    // later reads it to restore the single-year field.
                    dateAndTypesBean.getFilterResultBean().setApiYear(String.valueOf(dateAndTypesBean.getDateBean().getMonthTrend().getDefEnd()));
                    year.setText(String.valueOf(dateAndTypesBean.getDateBean().getMonthTrend().getDefEnd()));
                }


            }

            // A failed date request leaves the widgets unchanged.
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        };

        // Handles the genre response; the loading dialog shown by loadData is dismissed here, on
        // success or failure.
        typesListener = new NetResponseListener() {
            @Override
            public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                DialogUtils.dismissLoadingDialog();
            }

            @Override
            public void onSucceed(Object response) {
                DialogUtils.dismissLoadingDialog();
                if (dateAndTypesBean == null) {
                    dateAndTypesBean = new TypeAnalysisDateAndTypesBean();
                }
                dateAndTypesBean.setTypesBean((MovieGenreTypesBean) response);
                // setData also rebuilds selectedTypes and the chip row from the saved or hot
                // genres.
                adapter.setData(dateAndTypesBean.getTypesBean());

            }
        };
    }

    /**
     * init filter result bean
     */
    public void initFilterResultBean() {
        // Nothing is restored before any date or genre data has been cached.
        if (dateAndTypesBean == null) {
            return;
        }
        // Each field is copied into a new bean, so setting fields on the working bean leaves the
        // saved bean's fields alone until submit stores it.
        filterResultBean = new TypeFilterResultBean();
        filterResultBean.setItems(dateAndTypesBean.getFilterResultBean().getItems());
        filterResultBean.setEndYear(dateAndTypesBean.getFilterResultBean().getEndYear());
        filterResultBean.setDateType(dateAndTypesBean.getFilterResultBean().getDateType());
        filterResultBean.setStartMonth(dateAndTypesBean.getFilterResultBean().getStartMonth());
        filterResultBean.setEndMonth(dateAndTypesBean.getFilterResultBean().getEndMonth());
        filterResultBean.setStartYear(dateAndTypesBean.getFilterResultBean().getStartYear());
        filterResultBean.setYear(dateAndTypesBean.getFilterResultBean().getYear());
        filterResultBean.setApiYear(dateAndTypesBean.getFilterResultBean().getApiYear());
        // The tab is moved to the restored date type so that the visible panel matches it.
        tabDate.click(filterResultBean.getDateType());
    }

    /**
     * load data
     */
    public void loadView(DataAnalysisFilterView filterView, TypeAnalysisDateAndTypesBean dateAndTypesBean) {
        // The parent is kept so that submit can call its close method.
        this.filterView = filterView;
        if (dateAndTypesBean != null) {
            this.dateAndTypesBean = dateAndTypesBean;
            initFilterResultBean();
        } else {
            dateAndTypesBean = new TypeAnalysisDateAndTypesBean();
        }
        // loadData returns false only when the cached bean already has both date and genre data;
        // the widgets are then filled from the cache, because no listener will run.
        if (!loadData()) {
            adapter.setData(dateAndTypesBean.getTypesBean());
            // The year widgets are only refilled when a single year was saved. Monthly mode shows
            // the placeholder strings; yearly mode shows the saved range.
            if (filterResultBean != null && !TextUtil.isEmpty(filterResultBean.getYear())) {
                if (filterResultBean.getDateType() == 0) {
                    yearlyStart.setText(context.getResources().getString(R.string.analy_start_year));
                    yearlyEnd.setText(context.getResources().getString(R.string.analy_end_year));
                    yearlyStart.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
                    yearlyEnd.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
                } else {
                    yearlyStart.setText(filterResultBean.getStartYear());
                    yearlyEnd.setText(filterResultBean.getEndYear());
                    yearlyStart.setBackgroundResource(R.drawable.analysis_filter_grid_item_selector);
                    yearlyEnd.setBackgroundResource(R.drawable.analysis_filter_grid_item_selector);
                }
                year.setText(filterResultBean.getYear());
            }
        }

    }

    /**
     * load date & types
     */
    private boolean loadData() {
        // With both parts cached, no request is made and false tells loadView to fill the widgets
        // itself.
        if (dateAndTypesBean != null && dateAndTypesBean.getDateBean() != null && dateAndTypesBean.getTypesBean() != null) {
            return false;
        }
        // Both requests are queued together under one loading dialog, and each is tagged with the
        // context's hash code. Their listeners, created in init, fill the shared cached bean in
        // whatever order the responses arrive.
        DialogUtils.showLoadingDialog(context);
        Request<String> request = NetJSONManager.get(APIConstant.GET_DATE);
        NetJSONManager.getInstance().add(request, dateListener, FilterDateBean.class, context.hashCode());
        Request<String> typeRequest = NetJSONManager.get(APIConstant.GET_MOVIE_GENRE_TYPES);
        NetJSONManager.getInstance().add(typeRequest, typesListener, MovieGenreTypesBean.class, context.hashCode());
        return true;
    }

    /**
     * refresh filter view
     */
    public void refSelectedView() {
        // The chip row is rebuilt from scratch on every change, so it always mirrors
        // selectedTypes.
        llSelected.removeAllViews();
        for (int i = 0; i < selectedTypes.size(); i++) {
            final MovieGenreTypesBean.ItemsBean item = selectedTypes.get(i);
            View v = LayoutInflater.from(context).inflate(R.layout.filter_selected_item, null);
            ((TextView) v.findViewById(R.id.txt)).setText(item.getGenreName());
            v.setTag(item);
            // Tapping a chip removes its genre; the grid is notified so that its highlight clears,
            // and the row is rebuilt without that chip.
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieGenreTypesBean.ItemsBean selected = (MovieGenreTypesBean.ItemsBean) v.getTag();
                    selectedTypes.remove(selected);
                    adapter.notifyDataSetChanged();
                    refSelectedView();
                }
            });
            llSelected.addView(v);
            // A 20-by-1 spacer goes only between chips. Two selected genres give chip, spacer,
            // chip, and one genre gives a single chip.
            if (i < selectedTypes.size() - 1) {
                View view = new View(context);
                LayoutParams lp = new LayoutParams(20, 1);
                view.setLayoutParams(lp);
                llSelected.addView(view);
            }
        }
        // The working result points at the same list as selectedTypes, so later additions and
        // removals show up in it.
        filterResultBean.setItems(selectedTypes);
    }

    /**
     * Grid adapter for the genre list; it shows eight genres while collapsed and all of them when
     * expanded, and marks the genres found in selectedTypes as selected.
     */
    private class TypesAdapter extends BaseAdapter {
        private MovieGenreTypesBean typesBean;
        private Context context;
        private boolean isMore;
        private List<MovieGenreTypesBean.ItemsBean> items;

        public TypesAdapter(Context context) {
            this.context = context;
        }

        /**
         * A null bean leaves items and the selection as they were and returns before any refresh.
         */
        public void setData(MovieGenreTypesBean typesBean) {
            this.typesBean = typesBean;
            if (typesBean == null) {
                return;
            }
            items = typesBean.getItems();
            List<MovieGenreTypesBean.ItemsBean> selected = new ArrayList<>();
            List<MovieGenreTypesBean.ItemsBean> select;
            // A saved selection takes priority; with none, the server's hot genres become the
            // default selection.
            if (filterResultBean != null && filterResultBean.getItems().size() > 0) {
                select = filterResultBean.getItems();
            } else {
                select = typesBean.getHotItems();
            }
            if (items != null && select != null) {
                // Matches are taken from the grid's own item list by genre id, so selectedTypes
                // holds the objects the grid displays. The loop stops after the outer pass that
                // brings the count to two. For example, a saved list A, B, C that all match gives
                // A and B.
                for (int i = 0; i < select.size(); i++) {
                    for (int j = 0; j < items.size(); j++) {
                        if (select.get(i).getGenreId() == items.get(j).getGenreId()) {
                            selected.add(items.get(j));
                        }
                    }
                    if (selected.size() >= 2) {
                        break;
                    }
                }
                selectedTypes = selected;
                refSelectedView();
            }
            if (gridTitle != null){
                // With eight or fewer genres there is nothing to expand, so the arrow drawable on
                // the title is removed.
                if (items == null || items.size() <= 8) {
                    gridTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
            notifyDataSetChanged();
        }

        public void setMore(boolean isMore) {
            this.isMore = isMore;
            // The title arrow shows whether the grid is expanded (fold-up icon) or collapsed
            // (unfold icon).
            if (isMore) {
                gridTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_foldupa_arrow_black), null);
            } else {
                gridTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_unfold_arrow_black), null);
            }
            notifyDataSetChanged();
        }

        public boolean isMore() {
            return isMore;
        }

        @Override
        public int getCount() {
            if (items != null) {
                // Example: 12 genres give 8 cells while collapsed and 12 once expanded, and 5
                // genres give 5 either way. With no data the count is 0.
                if (isMore || items.size() <= 8) {
                    return items.size();
                }
                return 8;
            }
            return 0;
        }

        @Override
        public MovieGenreTypesBean.ItemsBean getItem(int i) {
            if (items != null) {
                return items.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            if (items != null) {
                items.get(i);
            }
            // Every position reports an id of 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_grid_filter_type, null);
                holder = new ViewHolder();
                holder.tv_type = (TextView) view.findViewById(R.id.type);
                // The click listener is attached once, when the cell is created; it reads the
                // genre from the text view's tag, which getView resets on every bind so that
                // recycled cells act on their current genre.
                holder.tv_type.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MovieGenreTypesBean.ItemsBean item = (MovieGenreTypesBean.ItemsBean) view.getTag();
                        if (view.isSelected()) {
                            view.setSelected(false);
                            selectedTypes.remove(item);
                            refSelectedView();
                        } else {
                            // A third genre is refused with a toast that says at most two genres
                            // may be chosen, and the cell stays unselected.
                            if (selectedTypes.size() >= 2) {
                                DialogUtils.makeToast(context, "最多选择2种影片类型");
                                return;
                            }
                            view.setSelected(true);
                            selectedTypes.add(item);
                            refSelectedView();
                        }
                    }
                });
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_type.setTag(getItem(i));
            holder.tv_type.setText(getItem(i).getGenreName());
            // The selected state is recomputed on each bind because cells are recycled and may
            // still carry another genre's state.
            if (selectedTypes.contains(getItem(i))) {
                holder.tv_type.setSelected(true);
            } else {
                holder.tv_type.setSelected(false);
            }
            return view;
        }

        class ViewHolder {
            TextView tv_type;
        }
    }


    @Override
    public void onClick(int tag) {
        // The chosen tab index is stored as the date type, which submit and the response handlers
        // read; 0 shows the monthly single-year panel and 1 the yearly range panel.
        filterResultBean.setDateType(tag);
        switch (tag) {
            case 0:
                monthly.setVisibility(View.VISIBLE);
                yearly.setVisibility(View.GONE);
                break;
            case 1:
                yearly.setVisibility(View.VISIBLE);
                monthly.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id: reset, confirm, the three year fields (which share one
        // picker) and the grid title (which toggles expansion).
        if (v.getId() == R.id.tv_reset) {
            reSet();
        } else if (v.getId() == R.id.tv_ok) {
            submit();
        } else if (v.getId() == R.id.tv_year_start || v.getId() == R.id.tv_year_end || v.getId() == R.id.tv_year) {
            showYearDialog(v.getId());
        } else if (v.getId() == R.id.grid_title) {
            adapter.setMore(!adapter.isMore());
        }
    }

    /**
     * Titles the dialog by the field that opened it; unknown ids and a null dialog leave it
     * untitled.
     */
    public void setYearDialogTitle(ListDialog dialog, int type) {
        if (dialog == null) {
            return;
        }
        if (type == R.id.tv_year_start) {
            dialog.setTitle(getResources().getString(R.string.analy_start_year));
        } else if (type == R.id.tv_year_end) {
            dialog.setTitle(getResources().getString(R.string.analy_end_year));
        } else if (type == R.id.tv_year) {
            dialog.setTitle(getResources().getString(R.string.analy_chose_year));
        }
    }

    /**
     * 显示年代选择dialog
     */
    public void showYearDialog(final int type) {
        // The one-element array lets the network callback, which is declared first, use the
        // selection listener that is assigned further down.
        final ListDialog.ISelectedListener[] selectedListener = new ListDialog.ISelectedListener[1];
        // Without cached date data, the ranges are fetched first, and the dialog is built and
        // shown only when the response holds both trend ranges.
        if (dateAndTypesBean == null || dateAndTypesBean.getDateBean() == null) {
            DialogUtils.showLoadingDialog(context);
            Request<String> request = NetJSONManager.get(APIConstant.GET_DATE);
            NetJSONManager.getInstance().add(request, new NetResponseListener() {
                @Override
                public void onSucceed(Object response) {
                    DialogUtils.dismissLoadingDialog();
                    if (dateAndTypesBean == null) {
                        dateAndTypesBean = new TypeAnalysisDateAndTypesBean();
                    }
                    dateAndTypesBean.setDateBean((FilterDateBean) response);
                    if (dateAndTypesBean.getDateBean() != null && dateAndTypesBean.getDateBean().getYearTrend() != null && dateAndTypesBean.getDateBean().getMonthTrend() != null) {
                        // A fetch made here also fills the range fields with the server's default
                        // years, whatever the current tab.
                        yearlyStart.setText(String.valueOf(dateAndTypesBean.getDateBean().getYearTrend().getDefStart()));
                        yearlyEnd.setText(String.valueOf(dateAndTypesBean.getDateBean().getYearTrend().getDefEnd()));
                        yearlyStart.setBackgroundResource(R.drawable.analysis_filter_grid_item_selector);
                        yearlyEnd.setBackgroundResource(R.drawable.analysis_filter_grid_item_selector);
                        year.setText(String.valueOf(dateAndTypesBean.getDateBean().getMonthTrend().getDefEnd()));
                        // A fresh dialog is built on each open. The single-year field uses the
                        // monthly trend bounds, and the range fields use the yearly trend bounds.
                        // The current field text becomes the default value.
                        listDialog = new ListDialog(context);
                        if (type == R.id.tv_year) {
                            listDialog.setList(dateAndTypesBean.getDateBean().getMonthTrend().getStart(), dateAndTypesBean.getDateBean().getMonthTrend().getEnd());
                            listDialog.setDefaultValue(year.getText().toString());

                        } else {
                            listDialog.setList(dateAndTypesBean.getDateBean().getYearTrend().getStart(), dateAndTypesBean.getDateBean().getYearTrend().getEnd());
                            if (type == R.id.tv_year_start) {
                                listDialog.setDefaultValue(yearlyStart.getText().toString());
                            } else {
                                listDialog.setDefaultValue(yearlyEnd.getText().toString());
                            }
                        }
                        setYearDialogTitle(listDialog, type);
                        listDialog.show();
                        // By the time this callback runs, the listener has already been stored in
                        // the array, so the dialog gets the validation below.
                        listDialog.setSelectedListener(selectedListener[0]);
                    }
                }

                @Override
                public void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    DialogUtils.dismissLoadingDialog();
                    DialogUtils.makeToast(context, getResources().getString(R.string.analy_no_year_to_choose));
                }
            }, FilterDateBean.class);
        } else {
            // With cached date data, the dialog opens at once; if the needed trend range is null,
            // it opens without a list.
            listDialog = new ListDialog(context);
            if (type == R.id.tv_year) {
                if (dateAndTypesBean.getDateBean().getMonthTrend() != null) {
                    listDialog.setList(dateAndTypesBean.getDateBean().getMonthTrend().getStart(), dateAndTypesBean.getDateBean().getMonthTrend().getEnd());
                    listDialog.setDefaultValue(year.getText().toString());
                }

            } else {
                if (dateAndTypesBean.getDateBean().getYearTrend() != null) {
                    listDialog.setList(dateAndTypesBean.getDateBean().getYearTrend().getStart(), dateAndTypesBean.getDateBean().getYearTrend().getEnd());
                    if (type == R.id.tv_year_start) {
                        listDialog.setDefaultValue(yearlyStart.getText().toString());
                    } else {
                        listDialog.setDefaultValue(yearlyEnd.getText().toString());
                    }
                }

            }
            setYearDialogTitle(listDialog, type);
            listDialog.show();
        }
        {
            selectedListener[0] = new ListDialog.ISelectedListener() {
                @Override
                public boolean onSelected(String val) {
                    // Returning false rejects a pick. Empty values and picks that would put the
                    // start after the end are refused, and the field keeps its old value.
                    if (TextUtils.isEmpty(val)) {
                        return false;
                    }
                    if (type == R.id.tv_year_start) {
                        // A start year is checked against the current end text. For example, a
                        // start of 2010 with an end of 2005 is refused with a toast, while an end
                        // still showing its placeholder passes, because it does not parse.
                        if (isValidData(val, yearlyEnd.getText().toString())) {
                            yearlyStart.setText(val);
                            yearlyStart.setBackgroundResource(R.drawable.analysis_filter_grid_item_selector);
                        } else {
                            DialogUtils.makeToast(context, "开始时间不能大于结束时间");
                            return false;
                        }
                    } else if (type == R.id.tv_year_end) {
                        if (isValidData(yearlyStart.getText().toString(), val)) {
                            yearlyEnd.setText(val);
                            yearlyEnd.setBackgroundResource(R.drawable.analysis_filter_grid_item_selector);

                        } else {
                            DialogUtils.makeToast(context, "结束时间不能小于开始时间");
                            return false;
                        }
                    } else if (type == R.id.tv_year) {
                        // The single-year field takes any non-empty pick, as there is no range to
                        // check.
                        year.setText(val);
                    }
                    return true;
                }
            };
        }
        // On the cached path the dialog is already showing, so the listener is attached here. On
        // the network path the dialog does not exist yet, and the callback attaches it later.
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.setSelectedListener(selectedListener[0]);
        }
    }

    /**
     * 判断开始和结束数据是否有效,即开始时间不能大于结束时间
     */
    private boolean isValidData(String s, String e) {
        try {
            // Example: s = "1990" and e = "1985" returns false. If either value fails to parse,
            // such as placeholder text, the exception is swallowed and true is returned, so a
            // half-filled range is never blocked here.
            if (Integer.parseInt(s.trim()) > Integer.parseInt(e.trim())) {
                return false;
            }
        } catch (Exception excep) {
        }
        return true;
    }

    /**
     * reset filter condition
     */
    private void reSet() {

        // The working result is first restored from the saved one, then its genres are replaced by
        // the API default items, and setData rebuilds the selection and chips from them; if those
        // are empty, the hot genres are used.
        initFilterResultBean();
        llSelected.removeAllViews();
        if (dateAndTypesBean != null && dateAndTypesBean.getTypesBean() != null) {
            filterResultBean.setItems(dateAndTypesBean.getFilterResultBean().getApiItems());
            adapter.setData(dateAndTypesBean.getTypesBean());
        } else {
            // Without genre data only the grid is redrawn; selectedTypes and the chips are left as
            // they were.
            adapter.notifyDataSetChanged();
        }
        yearlyStart.setText("开始年代");
        yearlyEnd.setText("结束年代");
        yearlyStart.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
        yearlyEnd.setBackgroundResource(R.drawable.button_radius_f5f5f5_radius);
        if (dateAndTypesBean != null) {
            // The single-year field goes back to the default year that the date response stored as
            // apiYear.
            year.setText(dateAndTypesBean.getFilterResultBean().getApiYear());
        }
        // Reset always returns to monthly mode.
        tabDate.click(0);
    }

    /**
     * submit filter condition
     */
    private void submit() {


        // At least one genre is required, and a toast asks for one.
        if (selectedTypes.size() == 0) {
            DialogUtils.makeToast(context, "请至少选择一种影片类型");
            return;
        }
        if (filterResultBean.getDateType() == 1) {
            // -1 marks a field whose text did not parse, such as a placeholder. Both missing, only
            // the start missing and only the end missing each get their own toast, in that order.
            int startYear = -1, endYear = -1;
            try {
                startYear = Integer.parseInt(yearlyStart.getText().toString());
            } catch (Exception excep) {
            }
            try {
                endYear = Integer.parseInt(yearlyEnd.getText().toString());
            } catch (Exception excep) {
            }
            if (startYear == -1 && endYear == -1) {
                DialogUtils.makeToast(context, "请指定开始年代和结束年代");
                return;
            }
            if (startYear == -1) {
                DialogUtils.makeToast(context, "请选择开始年代");
                return;
            }
            if (endYear == -1) {
                DialogUtils.makeToast(context, "请选择结束年代");
                return;
            }
            // Only the fields of the active mode are written; the other mode's saved values stay
            // in the bean.
            filterResultBean.setStartYear(yearlyStart.getText().toString());
            filterResultBean.setEndYear(yearlyEnd.getText().toString());
        } else {

            // only checks that the chosen year is a number
            try {
                Integer.parseInt(year.getText().toString());
            } catch (Exception excep) {
                DialogUtils.makeToast(context, "请选择年代");
                return;
            }
            filterResultBean.setYear(year.getText().toString());
        }
        // The working bean becomes the saved result, so the next loadView or reset restores from
        // it; the parent then closes with the cached bean.
        if (dateAndTypesBean != null) {
            dateAndTypesBean.setFilterResultBean(filterResultBean);
        }
        if (filterView != null){
            filterView.close(dateAndTypesBean);
        }
    }
}
