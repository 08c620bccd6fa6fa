/*
 * Shows a scrolling list of weeks grouped by year, with one header row per year followed by that
 * year's week rows, and lets the user mark one week or a range of weeks. The week lists and years
 * are shared with the hosting CalendarSelectActivity. onInitVariable works out from them the flat
 * position of each year header and of each year's last week row, and the adapter, the scroll
 * listener and the selection code all index into these positions. Selection lives in each Week's
 * select flag: a tap changes the start and end weeks, setSelectWeeks re-marks the flags and
 * redraws, and the activity gets the new range. Scrolling reports the year at the top through
 * OnWeekEvent, and setSelectPosition brings a given row to the top.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.AutoUtils;
import com.dravenix.R;
import com.dravenix.pro.bean.CalendarBean;
import com.dravenix.pro.bean.SelectTime;
import com.dravenix.pro.bean.Week;
import com.dravenix.pro.bean.Weekly;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 周排片 fragment
 */
public class WeekFragment extends BaseFragment {
    /**
     * View types from getItemViewType: positions listed in yearsIndex are year headers, and every
     * other position is a week row.
     */
    private static final int TYPE_YEAR = 0;
    private static final int TYPE_WEEK = 1;

    /**
     * Set by moveToPosition when the target row lies below the screen; the next onScrolled call
     * clears it and finishes moving row mIndex to the top.
     */
    private boolean move = false;//是否需要滑动才能操作
    /**
     * A flat adapter position that counts header rows, not an index into one year's weeks.
     */
    private int mIndex = 0;//需要被滑动到顶部的下标

    private RecyclerView monthRecycle;
    private MonthRecycleAdapter monthRecycleAdapter;
    private LinearLayoutManager linearLayoutManager;

	/** 每年的周排片 */
    private ArrayList<Weekly> weeklys;
    /** 周排片对应的年 */
    private ArrayList<Integer> years;
	/** 每年周排片组头的位置 */
    private ArrayList<Integer> yearsIndex;
	/** 每年分割符头的所有位置 */
    private ArrayList<Integer> weekEndIndexs;
    /**
     * After ordering, selectStartWeek holds the later week (larger year, or the same year and a
     * larger week number) and selectEndWeek the earlier one; a tap that closes a range on its own
     * start sets both to null.
     */
    private CalendarBean selectStartWeek;//选中的周
    private CalendarBean selectEndWeek;
    private CalendarSelectActivity calendarAct;
    /**
     * Tap state for range selection: 0 while waiting for the first end of a range and 1 after it;
     * reset to 0 once a range is accepted or cleared.
     */
    private int count = 0;
    private CalendarSelectActivity.OnWeekEvent onWeekEvent;

    public void setOnWeekEvent(CalendarSelectActivity.OnWeekEvent onWeekEvent) {
        this.onWeekEvent = onWeekEvent;
    }

    /**
     * 设置选中的周
     * @param selectStartWeek 选中的周  从选中的位置查询
     * @param selectEndWeek   选中的周  从选中的位置查询
     */
    public void setSelectWeeks(CalendarBean selectStartWeek, CalendarBean selectEndWeek) {
        // Every flag is cleared first, so only the new range stays marked. Both arguments must be
        // null, or both non-null, because only the case where both are null is checked.
        cleanAllSelect();
        if (selectStartWeek == null && selectEndWeek == null) {
            monthRecycleAdapter.notifyDataSetChanged();
            return;
        }
        // Puts the pair in order so that the start is the later week. For example, start {2019, 3}
        // and end {2019, 9} are swapped to start week 9 and end week 3.
        if (selectEndWeek.year > selectStartWeek.year) {
            CalendarBean calendarBean = selectEndWeek;
            selectEndWeek = selectStartWeek;
            selectStartWeek = calendarBean;
        } else if (selectEndWeek.year == selectStartWeek.year && selectEndWeek.week > selectStartWeek.week) {
            CalendarBean calendarBean = selectEndWeek;
            selectEndWeek = selectStartWeek;
            selectStartWeek = calendarBean;
        }

        this.selectStartWeek = selectStartWeek;
        this.selectEndWeek = selectEndWeek;

        // A range of one week marks only the row with that week number in its year.
        if (selectStartWeek.year == selectEndWeek.year && selectStartWeek.week == selectEndWeek.week) {
            List<Week> data = weeklys.get(years.indexOf(selectStartWeek.year)).getData();
            for (Week weekDate : data) {
                if (selectStartWeek.week == weekDate.getWeek()) {
                    weekDate.setSelect(true);
                }
            }

        } else if (selectStartWeek.year == selectEndWeek.year && selectStartWeek.week != selectEndWeek.week) {
            // Same-year range: finds the row of the start week, then marks that row and the next
            // (start.week - end.week) rows. This relies on the year's rows running in descending
            // week order with no gaps. E.g. weeks 10 to 7, with week 10 at row 4, mark rows 4 to
            // 7; if the start week is not found, start stays at row 0.
            Weekly weekly = weeklys.get(years.indexOf(selectStartWeek.year));
            int start = 0;
            int end = 0;
            for (int i = 0; i < weekly.getData().size(); i++) {
                if (weekly.getData().get(i).getWeek() == selectStartWeek.week) {
                    start = i;
                    break;
                }
            }
            end = start + (selectStartWeek.week - selectEndWeek.week);
            for (int i = start; i <= end; i++) {
                weekly.getData().get(i).setSelect(true);
            }

        } else {
            // A range across years marks, in the start's year, every week numbered at or below the
            // start week, and in the end's year every week at or above the end week. E.g. start
            // {2019, 3} and end {2018, 50} mark 2019 weeks 1–3 and 2018 weeks 50 and later.
            List<Week> data = weeklys.get(years.indexOf(selectStartWeek.year)).getData();
            for (Week weekDate : data) {
                if (selectStartWeek.week >= weekDate.getWeek()) {
                    weekDate.setSelect(true);
                }
            }
            data = weeklys.get(years.indexOf(selectEndWeek.year)).getData();
            for (Week weekDate : data) {
                if (selectEndWeek.week <= weekDate.getWeek()) {
                    weekDate.setSelect(true);
                }
            }
        }

        // Redraws every row, since flags may have changed in any year.
        monthRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitVariable() {
        // Takes the activity's lists by reference, so the flags set here are the activity's own
        // Week objects; weeklys.get(i) must belong to years.get(i) for the index lookups to match.
        calendarAct = (CalendarSelectActivity) getActivity();
        weeklys = calendarAct.weeklys;
        years = calendarAct.weekYears;

        yearsIndex = new ArrayList<>();
        weekEndIndexs = new ArrayList<>();
        yearsIndex.add(0);

        //离散搞出end的分割符头部在总数据里的位置
        //离散搞所有的年头
        for (int i = 0; i < weeklys.size(); i++) {
            int se = yearsIndex.get(i);
            weekEndIndexs.add(se + weeklys.get(i).getData().size());
            if (i < weeklys.size() - 1) {
                yearsIndex.add(yearsIndex.get(i) + weeklys.get(i).getData().size() + 1);
            }
        }
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_month, null, false);
        monthRecycle = (RecyclerView) view.findViewById(R.id.month_recycle);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        monthRecycle.setLayoutManager(linearLayoutManager);
        monthRecycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = monthRecycle.getLayoutManager();
                int index = -1;
                if (manager instanceof LinearLayoutManager) {//先判断是不是LinearLayoutManager
                    //获取第一个可见项的itemPosition
                    int itemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    // When the top row is a year's header or its last week row, that year's index
                    // is sent through onWeekEvent so the year list follows the scroll; a header
                    // match is checked second and so wins.
                    if (weekEndIndexs.contains(itemPosition)) {
                        index = weekEndIndexs.indexOf(itemPosition);
                    }
                    if (yearsIndex.contains(itemPosition)) {
                        index = yearsIndex.indexOf(itemPosition);
                    }
                    if (index > -1) {
                        if (null != onWeekEvent) {
                            onWeekEvent.onSelectYear(index);
                        }
                    }

                    // scrollToPosition only brings a row from below up to the bottom edge, so this
                    // second step scrolls by the row's top offset to put it at the top. n is the
                    // row's child index among the laid-out views, and the step is skipped if the
                    // row is not among them.
                    if (move) {
                        move = false;
                        //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                        int n = mIndex - itemPosition;
                        if (0 <= n && n < monthRecycle.getChildCount()) {
                            //获取要置顶的项顶部离RecyclerView顶部的距离
                            int top = monthRecycle.getChildAt(n).getTop();
                            //最后的移动
                            monthRecycle.scrollBy(0, top);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        monthRecycleAdapter = new MonthRecycleAdapter(getActivity());
        monthRecycle.setAdapter(monthRecycleAdapter);
        // Restores the activity's saved interval, and a missing end week means a single week. This
        // has to run after setAdapter, because setSelectWeeks calls notifyDataSetChanged on the
        // adapter.
        SelectTime.WeekInterval weekInterval = calendarAct.selectTime.weekInterval;
        if (weekInterval != null) {
            if (null == weekInterval.endWeek) {
                weekInterval.endWeek = weekInterval.startWeek;
            }
            setSelectWeeks(weekInterval.startWeek, weekInterval.endWeek);
            // getWeekIndex also reports the start week's year to the listener, then that week's
            // row is scrolled to the top.
            int position = getWeekIndex(weekInterval.startWeek);
            setSelectPosition(position, false);
        } else {
            setSelectWeeks(null, null);
        }

        return view;
    }

    /**
     * 将选定的日期滑动到屏幕顶部
     *
     * @param position 外部点击事件不改变顺序   内部滑动 改变顺序
     * @param isYear   是否是年 如果是 这个数就是年的下标 如果不是 就是总数据中的下标
     */
    public void setSelectPosition(int position, Boolean isYear) {
        // For a year, position is an index into yearsIndex; with yearsIndex [0, 53], year 1
        // scrolls to row 53. Otherwise it is already a flat row.
        if (isYear) {
            mIndex = yearsIndex.get(position);
        } else {
            mIndex = position;
        }
        // The range check uses position as passed; an out-of-range value shows a toast and does
        // not scroll.
        if (position < 0 || position >= monthRecycleAdapter.getItemCount()) {
            Toast.makeText(getActivity(), getString(R.string.beyond_scope), Toast.LENGTH_SHORT).show();
        } else {
            //先停止当前的滚动
            monthRecycle.stopScroll();
            //然后区分情况
            moveToPosition(mIndex);
        }
    }

    /**
     * 将数据搞的具体周显示的 总下标
     *
     * @param calendarBean 被选中的日期  从选中的位置查询
     * @return WeekIndex
     */
    public int getWeekIndex(CalendarBean calendarBean) {
        // Reports the year before the lookup. A week at offset i in that year's list returns
        // header + i + 1; with yearsIndex [0, 53], year 1 and offset 2 this gives 56. If the week
        // is not found, 0 is returned, which is the first header.
        int indexOf = years.indexOf(calendarBean.year);
        if (null != onWeekEvent) {
            onWeekEvent.onSelectYear(indexOf);
        }
		/*--------指向年所在总数据中的，下标*/
        int yearIndex = yearsIndex.get(indexOf);
        List<Week> data = weeklys.get(indexOf).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getWeek() == calendarBean.week) {
                return yearIndex + i + 1;
            }
        }
        return 0;
    }

    /**
     * Resets the flag of every week in every year; this does not redraw, so callers must notify
     * the adapter.
     */
    private void cleanAllSelect() {
        for (int i = 0; i < weeklys.size(); i++) {
            for (int j = 0; j < weeklys.get(i).getData().size(); j++) {
                Week weekDate = weeklys.get(i).getData().get(j);
                weekDate.setSelect(false);
            }
        }
    }

    @Override
    protected void onRelease() {

    }

    /**
     * Three cases, depending on where n lies against the visible rows: above or at the first
     * visible row, scrollToPosition puts it at the top directly; on screen, it is scrolled by its
     * offset; below, scrollToPosition plus the move flag finishes the job in onScrolled.
     */
    private void moveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            monthRecycle.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = monthRecycle.getChildAt(n - firstItem).getTop();
            // n - firstItem is the row's child index on screen, and scrolling by its top offset
            // moves it to the top in one step.
            monthRecycle.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            monthRecycle.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    /**
     * Adapter over the flat layout; it reads week items straight from weeklys on every bind, so
     * flag changes show after a notify.
     */
    public class MonthRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private LayoutInflater layoutInflater;

        @Override
        public int getItemViewType(int position) {
            // Whether a row is a header is looked up by membership in yearsIndex, not stored per
            // item.
            return yearsIndex.contains(position) ? TYPE_YEAR : TYPE_WEEK;
        }

        public MonthRecycleAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case TYPE_YEAR:
                    viewHolder = new YearViewHolder(layoutInflater.inflate(R.layout.item_month_group, parent, false));
                    break;
                case TYPE_WEEK:
                    viewHolder = new WeekViewHolder(layoutInflater.inflate(R.layout.item_month, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            switch (holder.getItemViewType()) {
                case TYPE_YEAR:
                    YearViewHolder viewHolder = (YearViewHolder) holder;
                    // The first header hides its top divider, because nothing sits above it.
                    if (position == 0) {
                        viewHolder.yearTopSplit.setVisibility(View.GONE);
                    } else {
                        viewHolder.yearTopSplit.setVisibility(View.VISIBLE);
                    }
                    // yearsIndex.indexOf(position) turns the header row back into its year index.
                    viewHolder.yearGroup.setText(years.get(yearsIndex.indexOf(position)).toString());
                    break;
                case TYPE_WEEK:
                    // positions[0] is the header row of this week's year and positions[1] the
                    // week's offset within that year.
                    int[] positions = getYearPositionWeekIndex(position);
                    final WeekViewHolder weekViewHolder = (WeekViewHolder) holder;
                    final Week week = weeklys.get(yearsIndex.indexOf(positions[0])).getData().get(positions[1]);
                    if (week.isSelect()) {
                        weekViewHolder.week.setTextColor(ContextCompat.getColor(calendarAct, R.color.color_005497));
                        weekViewHolder.autoRL.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_77caee));
                    } else {
                        weekViewHolder.week.setTextColor(ContextCompat.getColor(calendarAct, R.color.color_4e5e73));
                        // Unselected rows alternate two background colors by their offset within
                        // the year, so the striping restarts under each header.
                        weekViewHolder.autoRL.setBackgroundColor(positions[1] % 2 == 0 ? getResources().getColor(R.color.color_f9fafb) : getResources().getColor(R.color.color_ffffff));
                    }
                    weekViewHolder.week.setText(week.getDtShow());
                    // The listener keeps the bound position and looks the week up again when
                    // clicked.
                    weekViewHolder.autoRL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int[] positions = getYearPositionWeekIndex(position);
                            Week week = weeklys.get(yearsIndex.indexOf(positions[0])).getData().get(positions[1]);
                            int yearIndex = years.get(yearsIndex.indexOf(positions[0]));
                            CalendarBean calendarBean = new CalendarBean();
                            calendarBean.year = yearIndex;
                            calendarBean.week = week.getWeek();

                            // In single-select mode each tap replaces the selection with the
                            // tapped week.
                            if (calendarAct.isSingleSelect) {
                                cleanAllSelect();
                                week.setSelect(true);
                                selectStartWeek = calendarBean;
                                selectEndWeek = calendarBean;
                            } else {
                                // First tap of a range: both ends are the tapped week, and the
                                // activity is asked to prompt for the second date.
                                if (count == 0) {
                                    selectStartWeek = calendarBean;
                                    selectEndWeek = calendarBean;
                                    count++;
                                    calendarAct.setAgainSelectDatePrompt(true);
                                } else if (count == 1) {
                                    // Second tap: the pair is ordered as in setSelectWeeks, and
                                    // weekExchange records whether the first-tapped week moved
                                    // into selectEndWeek.
                                    selectEndWeek = calendarBean;
                                    boolean weekExchange = false;
                                    if (selectEndWeek.year > selectStartWeek.year) {
                                        CalendarBean calendarBean0 = selectEndWeek;
                                        selectEndWeek = selectStartWeek;
                                        selectStartWeek = calendarBean0;
                                        weekExchange = true;
                                    } else if (selectEndWeek.year == selectStartWeek.year && selectEndWeek.week > selectStartWeek.week) {
                                        CalendarBean calendarBean0 = selectEndWeek;
                                        selectEndWeek = selectStartWeek;
                                        selectStartWeek = calendarBean0;
                                        weekExchange = true;
                                    }
                                    int selectCount = 0;
                                    // Tapping the same week again clears the selection: both ends
                                    // become null and the count is 0.
                                    if (selectStartWeek.year == selectEndWeek.year && selectStartWeek.week == selectEndWeek.week) {
                                        selectCount = 0;
                                        selectStartWeek = null;
                                        selectEndWeek = null;
                                    } else if (selectStartWeek.year == selectEndWeek.year && selectStartWeek.week != selectEndWeek.week) {
                                        Weekly weekly = weeklys.get(years.indexOf(selectStartWeek.year));
                                        int start = 0;
                                        int end = 0;
                                        for (int i = 0; i < weekly.getData().size(); i++) {
                                            if (weekly.getData().get(i).getWeek() == selectStartWeek.week) {
                                                start = i;
                                                break;
                                            }
                                        }
                                        // The same-year count works out to start.week - end.week +
                                        // 1; weeks 10 and 3 give 8.
                                        end = start + (selectStartWeek.week - selectEndWeek.week);
                                        for (int i = start; i <= end; i++) {
                                            selectCount += 1;
                                        }

                                    } else {
                                        // The cross-year count is the weeks at or below the start
                                        // week in its year plus the weeks at or above the end week
                                        // in its year.
                                        List<Week> data = weeklys.get(years.indexOf(selectStartWeek.year)).getData();
                                        for (Week weekDate : data) {
                                            if (selectStartWeek.week >= weekDate.getWeek()) {
                                                selectCount += 1;
                                            }
                                        }
                                        data = weeklys.get(years.indexOf(selectEndWeek.year)).getData();
                                        for (Week weekDate : data) {
                                            if (selectEndWeek.week <= weekDate.getWeek()) {
                                                selectCount += 1;
                                            }
                                        }
                                    }
                                    // The range is accepted when it was cleared (0) or spans 2 to
                                    // 8 weeks. E.g. weeks 10 then 3 give 8 and are accepted, while
                                    // 10 then 1 give 10 and are rejected.
                                    if (selectCount == 0) {
                                        calendarAct.setAgainSelectDatePrompt(false);
                                        count = 0;
                                    } else if (selectCount > 1 && selectCount < 9) {
                                        calendarAct.setAgainSelectDatePrompt(false);
                                        count = 0;
                                    } else {
                                        //还原
                                        if (weekExchange) {
                                            // On rejection, both ends go back to the first-tapped
                                            // week, which is in selectEndWeek if a swap happened.
                                            // count stays 1, so the next tap is again taken as the
                                            // second end.
                                            selectStartWeek = selectEndWeek;
                                        } else {
                                            selectEndWeek = selectStartWeek;
                                        }
                                        Toast toast = Toast.makeText(calendarAct, getString(R.string.multiple_weeks_limit), Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 280);
                                        toast.show();
                                    }
                                }
                            }
                            // Re-marks the flags from the current ends (null ends clear them) and
                            // passes the range to the activity.
                            setSelectWeeks(selectStartWeek, selectEndWeek);
                            calendarAct.setWeekTime(selectStartWeek, selectEndWeek);
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Week rows plus one header per year, which assumes weeklys and years have the same
            // length.
            int size = 0;
            for (Weekly weekly : weeklys) {
                size += weekly.getData().size();
            }
            return size + years.size();
        }

        /**
         * Maps a week row to {header position, offset within its year}; it is not meant for header
         * rows. With a single year, every week row maps to the one header at 0. For example,
         * yearsIndex [0, 53, 107] and position 60 give {53, 6}.
         */
        public int[] getYearPositionWeekIndex(int position) {//0年 1数
            int year = 0;
            int week = 0;
            // Positions strictly between the second and the last header are matched to the first
            // header that is greater than the position, and the year is the one before it.
            if (yearsIndex.size() > 1 && position > yearsIndex.get(1) &&
                    position < yearsIndex.get(yearsIndex.size() - 1)) {//夹在两个年之中
                for (int i = 0; i < yearsIndex.size(); i++) {//循环操作
                    if (position < yearsIndex.get(i)) {//找到相应下标点
                        year = yearsIndex.get(i - 1);//这里搞年下标
                        week = position - year - 1;
                        break;
                    }
                }
            } else if (position > yearsIndex.get(yearsIndex.size() - 1)) {
                // Positions after the last header belong to the last year.
                year = yearsIndex.get(yearsIndex.size() - 1);
                week = position - year - 1;
            } else {
                // Anything else lies before the second header, so it belongs to the first year,
                // whose header is at 0.
                week = position - year - 1;
            }
            return new int[]{year, week};
        }

        /**
         * Header row holding the year label and the divider above it.
         */
        public class YearViewHolder extends RecyclerView.ViewHolder {
            TextView yearGroup;
            private View yearTopSplit;

            public YearViewHolder(View view) {
                super(view);
                AutoUtils.autoSize(view);
                AutoUtils.autoSize(view);
                yearGroup = (TextView) view.findViewById(R.id.tv_left_group);
                yearTopSplit = view.findViewById(R.id.view_year_top_split);
            }
        }

        /**
         * Week row whose label and background show the week's text and whether it is selected.
         */
        public class WeekViewHolder extends RecyclerView.ViewHolder {
            private TextView week;
            private TextView isCurrentMonth;
            private AutoRelativeLayout autoRL;

            public WeekViewHolder(View view) {
                super(view);
                AutoUtils.autoSize(view);
                AutoUtils.autoSize(view);
                week = (TextView) view.findViewById(R.id.tv_left);
                isCurrentMonth = (TextView) view.findViewById(R.id.tv_right);
                autoRL = (AutoRelativeLayout) view.findViewById(R.id.rl_bg);
            }
        }
    }
}
