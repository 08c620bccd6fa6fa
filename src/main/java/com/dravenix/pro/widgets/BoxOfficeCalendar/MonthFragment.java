/*
 * Shows a scrolling list where each year's header row is followed by that year's month rows, built
 * from the lists held by the host CalendarSelectActivity, and keeps a start and end month selected
 * on it. onInitVariable must run before the list is built, because it derives the header rows
 * (yearsIndex) and last-month rows (monthEndIndexs) that the adapter, the scroll listener and the
 * position lookups all read. Clicks in the adapter update selectStartMonth and selectEndMonth.
 * setSelectMonths turns them into select flags on the shared Month objects, and setMonthTime
 * passes the result back to the activity. Scrolling reports the visible year through
 * OnMonthEvent.onSelectYear, and setSelectPosition with moveToPosition pins a chosen row to the
 * top.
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
import com.dravenix.pro.bean.Month;
import com.dravenix.pro.bean.Monthly;
import com.dravenix.pro.bean.SelectTime;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;

/**
 * 依照日历的控件  选择月份    实现 左侧年份选择 右侧月份选择联动效果
 */

public class MonthFragment extends BaseFragment {

    private final static int TYPE_YEAR = 0; //年份类型
    private final static int TYPE_MONTH = 1; //月份类型

    private CalendarSelectActivity calendarAct;
    private RecyclerView monthRecycle;
    private MonthRecycleAdapter monthRecycleAdapter;
    private LinearLayoutManager linearLayoutManager;
    //点击日期后存放数据
    private CalendarBean selectStartMonth; //起始日期
    /**
     * After setSelectMonths runs, selectStartMonth holds the later of the two months and
     * selectEndMonth the earlier one.
     */
    private CalendarBean selectEndMonth; //停止日期

    private CalendarSelectActivity.OnMonthEvent onMonthEvent; //选择月份事件
    /**
     * One entry per year, in the same order as years: the adapter row of that year's last month,
     * which the scroll listener uses to tell when a year's rows are ending.
     */
    private ArrayList<Integer> monthEndIndexs; //月份结束点
    /**
     * Adapter row of each year's header; the rows between two headers are the months of the first
     * of those years.
     */
    private ArrayList<Integer> yearsIndex; //年份的 index
    private ArrayList<Integer> years; //years
    private ArrayList<Monthly> monthlys; //months

    /**
     * Set when moveToPosition had to scroll a row up from below the screen; the next onScrolled
     * call pins mIndex to the top and clears this flag.
     */
    private boolean move = false;
    /**
     * Adapter row that a pending move should pin to the top.
     */
    private int mIndex = 0;
    private int count = 0; //多选时已点击的次数

    public MonthFragment() {
    }

    /**
     * 设置滑动选择的事件
     */
    public void setOnMonthEvent(CalendarSelectActivity.OnMonthEvent onMonthEvent) {
        this.onMonthEvent = onMonthEvent;
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onInitVariable() {
        calendarAct = (CalendarSelectActivity) this.getActivity();
        years = calendarAct.monthYears;
        // These are the activity's own list objects, in matching order, so select flags set here
        // land on the same Month objects the activity holds.
        monthlys = calendarAct.monthlys;
        //因为要做 向上滑动 显示 左侧 对应的年份 所以初始化一组保存年份的 index
        yearsIndex = new ArrayList<>();
        //设置结束点
        monthEndIndexs = new ArrayList<>();
        // Each header sits one row past the previous year's last month. With years of 3 and 4
        // months, yearsIndex becomes [0, 4] and monthEndIndexs [3, 8], so rows run from 0 to 8,
        // matching getItemCount's 3 + 4 + 2 = 9.
        yearsIndex.add(0);
        for (int i = 0; i < monthlys.size(); i++) {
            int monthEndIndex = yearsIndex.get(i) + monthlys.get(i).getData().size();
            monthEndIndexs.add(monthEndIndex);
            int startIndex = yearsIndex.get(i) + monthlys.get(i).getData().size() + 1;//因为结束点 不是多余的部分 所以多加一位
            // No header is added after the last year, so yearsIndex ends up the same size as
            // years.
            if (i < (monthlys.size() - 1))
                yearsIndex.add(startIndex);
        }
    }

    /**
     * 选择起止月份并刷新列表
     * calendarBean1  开始月
     * calendarBean2  结束月
     */
    public void setSelectMonths(CalendarBean calendarBean1, CalendarBean calendarBean2) {
        // Every flag is cleared first, so only the new range stays selected. Passing both as null
        // just clears the list and refreshes it.
        cleanAllSelect(); //清空选择
        if (calendarBean1 == null && calendarBean2 == null) {
            monthRecycleAdapter.notifyDataSetChanged();
            return;
        }
        //如果结束大于开始 吧数据替换下，防止传值不小心传反了
        if (calendarBean2.year > calendarBean1.year || (calendarBean2.year == calendarBean1.year && calendarBean2.month > calendarBean1.month)) {
            // From here on, calendarBean1 is the later month and calendarBean2 the earlier one.
            // Both must be non-null past the check above.
            CalendarBean temp = calendarBean1;
            calendarBean1 = calendarBean2;
            calendarBean2 = temp;
        }
        selectStartMonth = calendarBean1;
        selectEndMonth = calendarBean2;
        if (calendarBean1.year == calendarBean2.year && calendarBean1.month == calendarBean2.month) {
            // Single month: only that month's entry in its year is flagged. The year must be in
            // years, because indexOf returning -1 would make monthlys.get throw.
            Monthly monthly = monthlys.get(years.indexOf(calendarBean1.year));
            for (Month month : monthly.getData()) {
                if (calendarBean1.month == month.getMonth()) {
                    month.setSelect(true);
                }
            }
        } else if (calendarBean1.year == calendarBean2.year && calendarBean1.month != calendarBean2.month) {
            Monthly monthly = monthlys.get(years.indexOf(calendarBean1.year));
            // If calendarBean1.month is not in the list, startIndex stays at 0.
            int startIndex = 0;
            for (int i = 0; i < monthly.getData().size(); i++) {
                if (monthly.getData().get(i).getMonth() == calendarBean1.month) {
                    startIndex = i;
                    break;
                }
            }
            //如果当年数字小的日期在后  往前滑
            int endIndex = startIndex + calendarBean1.month - calendarBean2.month;
            // Flags entries from startIndex through startIndex plus the month difference. For
            // example, month 5 at index 7 with end month 3 flags indices 7, 8 and 9, which are
            // months 5, 4 and 3 when the year's list holds consecutive months in descending order.
            for (int i = startIndex; i <= endIndex; i++) {
                monthly.getData().get(i).setSelect(true);
            }
        } else {
            // Across years, the later year gets every month up to calendarBean1.month and the
            // earlier year every month from calendarBean2.month on. Years between them are fully
            // flagged.
            Monthly monthly = monthlys.get(years.indexOf(calendarBean1.year));
            for (Month month : monthly.getData()) {
                if (calendarBean1.month >= month.getMonth()) {
                    month.setSelect(true);
                }
            }
            for (int i = 0; i < years.size(); i++) {
                if (years.get(i) > calendarBean2.year && years.get(i) < calendarBean1.year) {
                    for (Month month : monthlys.get(i).getData()) {
                        month.setSelect(true);
                    }
                }
            }
            monthly = monthlys.get(years.indexOf(calendarBean2.year));
            for (Month month : monthly.getData()) {
                if (calendarBean2.month <= month.getMonth()) {
                    month.setSelect(true);
                }
            }
        }
        // Rebinds every row so the new flags show up as colors.
        monthRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the select flag on every month of every year. It leaves selectStartMonth,
     * selectEndMonth and count as they are.
     */
    private void cleanAllSelect() {
        for (int i = 0; i < monthlys.size(); i++) {
            for (int j = 0; j < monthlys.get(i).getData().size(); j++) {
                monthlys.get(i).getData().get(j).setSelect(false);
            }
        }
    }


    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_month, null, false);
        monthRecycle = (RecyclerView) mView.findViewById(R.id.month_recycle);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        monthRecycle.setLayoutManager(linearLayoutManager);
        // Keeps the year list in step with scrolling. When the first visible row is a year's last
        // month or a year's header, that year's index goes to onMonthEvent.onSelectYear.
        monthRecycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //通过rv监听item的显示
                RecyclerView.LayoutManager manager = monthRecycle.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int index = -1;
                    // The two lists never share a row, because each header is one past the
                    // previous year's end, so at most one of the lookups below matches. Other rows
                    // report nothing.
                    if (monthEndIndexs.contains(firstPosition))
                        index = monthEndIndexs.indexOf(firstPosition);
                    //如果 推到下个年份了，就是显示这个年的最后一个月，所以把上一个的年份加上
                    if (yearsIndex.contains(firstPosition))
                        index = yearsIndex.indexOf(firstPosition);
                    if (index > -1 && onMonthEvent != null)
                        onMonthEvent.onSelectYear(index);
                    //处理滑动逻辑
                    if (move) {
                        // This finishes moveToPosition's third case. The target is now on screen,
                        // its child index is mIndex minus the first visible row, and scrolling by
                        // that child's top pins it.
                        move = false;
                        // 获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                        int n = mIndex - firstPosition;
                        // The target may still be off screen, for example when the list cannot
                        // scroll any further. In that case nothing more is done.
                        if (0 <= n && n < monthRecycle.getChildCount()) {
                            // 获取要置顶的项顶部离RecyclerView顶部的距离
                            int top = monthRecycle.getChildAt(n).getTop();
                            // 最后的移动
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
        //判断默认的时间段  修改控件选择状态
        SelectTime.MonthInterval mSelect = calendarAct.selectTime.monthInterval;
        if (mSelect != null) {
            //如果只有一个点 结束位置可以为null
            if (mSelect.endMonth == null)
                mSelect.endMonth = mSelect.startMonth;
            // The assignment above writes into the activity's own interval object, so its endMonth
            // stays set after this.
            setSelectMonths(mSelect.startMonth, mSelect.endMonth);
            // getWeekIndex also reports the year through onMonthEvent before the list is scrolled
            // to the start month's row.
            int index = getWeekIndex(mSelect.startMonth);
            setSelectPosition(index, false);
        } else {
            // With no preset interval, the list starts with nothing selected.
            setSelectMonths(null, null);
        }
        return mView;
    }

    /**
     * 外面传进的position刷新界面，刷新到的界面居顶显示   两种传值  一种滑动到第n个月的位置  一种是年份的位置
     */
    public void setSelectPosition(int index, boolean isYear) {
        // With isYear set, index is a position in years and is turned into that year's header row.
        // Otherwise it is already an adapter row.
        if (isYear)
            mIndex = yearsIndex.get(index);
        else
            mIndex = index;
        // A value outside the row range shows a toast instead of scrolling.
        if (index >= 0 && index < monthRecycleAdapter.getItemCount()) {
            // Any running fling is stopped first so it cannot carry the list away from the target.
            monthRecycle.stopScroll();
            moveToPosition(mIndex);
        } else {
            Toast.makeText(getActivity(), getString(R.string.beyond_scope), Toast.LENGTH_SHORT).show();//超出作用范围
        }
    }

    /**
     * Returns the adapter row of lastDate's month and reports its year through onSelectYear. With
     * yearsIndex [0, 4] and the month found at offset 2 in the second year, the row is 4 + 2 + 1 =
     * 7. A month that is not listed returns 0, the first header. lastDate.year must be in years,
     * or yearsIndex.get(-1) throws.
     */
    public int getWeekIndex(CalendarBean lastDate) {
        int monthIndex = 0;
        int index = years.indexOf(lastDate.year);
        if (onMonthEvent != null)
            onMonthEvent.onSelectYear(index);
        //获取所处年份的 月份
        int yearIndex = yearsIndex.get(index);
        Monthly monthly = monthlys.get(index);
        for (int j = 0; j < monthly.getData().size(); j++) {
            //寻找对应月份的index
            if (monthly.getData().get(j).getMonth() == lastDate.month) {
                monthIndex = yearIndex + j + 1; //因为0 位永远是年份 所以加1
                break;
            }
        }
        return monthIndex;
    }

    /**
     * 让指定的item置顶
     */
    private void moveToPosition(int n) {
        // 第一个可见位置
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // There are three cases, by where n lies against the visible rows. At or above the first
        // row, scrollToPosition brings it to the top. On screen, scrolling by its child's top pins
        // it. Below, scrollToPosition only brings it into view at the bottom, so the move flag
        // hands the rest of the work to onScrolled.
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            monthRecycle.scrollToPosition(n);
        } else if (n <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = monthRecycle.getChildAt(n - firstItem).getTop();
            monthRecycle.scrollBy(0, top);

        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            // 先让它滚动到可见
            monthRecycle.scrollToPosition(n);
            // 记录要置顶项
            move = true;
        }
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }

    /**
     * Lays years and months out as one row list, with header rows at the yearsIndex positions and
     * month rows everywhere else.
     */
    public class MonthRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater layoutInflater;
        private Context context;

        public MonthRecycleAdapter(Context mContext) {
            context = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getItemViewType(int position) {
            int type = TYPE_MONTH;
            // The row type is decided only by whether the position is a header row.
            if (yearsIndex.contains(position)) {
                type = TYPE_YEAR;
            }
            return type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_YEAR: {
                    //年份Item 页面
                    View itemView = layoutInflater.inflate(R.layout.item_month_group, parent, false);
                    return new YearViewHolder(itemView);
                }
                case TYPE_MONTH: {
                    //月份view
                    View itemView = layoutInflater.inflate(R.layout.item_month, parent, false);
                    return new MonthViewHolder(itemView);
                }
                default:
                    // getItemViewType only produces the two types handled above.
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int type = holder.getItemViewType();
            switch (type) {
                case TYPE_YEAR:
                    //年份item
                    final YearViewHolder yearHolder = (YearViewHolder) holder;
                    // The divider above a header is hidden only on the very first row.
                    if (position == 0) {
                        yearHolder.yearTopSplit.setVisibility(View.GONE);
                    } else {
                        yearHolder.yearTopSplit.setVisibility(View.VISIBLE);
                    }
                    // A header's place in yearsIndex is also its year's place in years.
                    yearHolder.yearGroup.setText(years.get(yearsIndex.indexOf(position)).toString());
                    break;
                case TYPE_MONTH:
                    //月份item
                    MonthViewHolder monthHolder = (MonthViewHolder) holder;
                    //拿到position对应的年份和月份
                    int[] index = getYearPositionMonthIndex(position);

                    // index[0] is the header row, and its place in yearsIndex picks the year.
                    // index[1] is the month's offset within that year's list.
                    final Monthly monthly = monthlys.get(yearsIndex.indexOf(index[0]));
                    final Month item = monthly.getData().get(index[1]);
                    if (item.isSelect()) {
                        monthHolder.month.setTextColor(ContextCompat.getColor(calendarAct, R.color.color_005497));
                        monthHolder.autoRL.setBackgroundColor(ContextCompat.getColor(calendarAct, R.color.color_77caee));
                    } else {
                        monthHolder.month.setTextColor(ContextCompat.getColor(calendarAct, R.color.color_4e5e73));
                        // Unselected rows alternate two background colors by their offset within
                        // the year, so every year starts on the same shade.
                        monthHolder.autoRL.setBackgroundColor(index[1] % 2 == 0 ? getResources().getColor(R.color.color_f9fafb) : getResources().getColor(R.color.color_ffffff));
                    }
                    monthHolder.month.setText(getString(R.string.number_month, item.getMonth()));
                    // The text is cleared when the month is not current, because recycled holders
                    // may still carry it.
                    if (item.isCurrent())
                        monthHolder.isCurrentMonth.setText(getString(R.string.current_month));
                    else
                        monthHolder.isCurrentMonth.setText("");
                    //获取点击期间起始位置
                    monthHolder.autoRL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int[] indexs = getYearPositionMonthIndex(position);
                            Monthly monthly = monthlys.get(yearsIndex.indexOf(indexs[0]));
                            final Month item = monthly.getData().get(indexs[1]);
                            int startYear = years.get(yearsIndex.indexOf(indexs[0]));
                            int startMonth = item.getMonth();
                            CalendarBean calendarBean = new CalendarBean();
                            calendarBean.year = startYear;
                            calendarBean.month = startMonth;
                            // In single-select mode, each click replaces the selection with just
                            // that month.
                            if (calendarAct.isSingleSelect) {
                                cleanAllSelect();
                                item.setSelect(true);
                                selectStartMonth = calendarBean;
                                selectEndMonth = calendarBean;
                            } else {
                                // In range mode, count tracks clicks: 0 means the next click
                                // starts a range, and 1 means it ends one.
                                if (count == 0) {//记录第一次日期
                                    selectStartMonth = calendarBean;
                                    selectEndMonth = calendarBean;
                                    calendarAct.setAgainSelectDatePrompt(true); //提示再选一次
                                    count++;
                                } else if (count == 1) {//第二次选择时间
                                    selectEndMonth = calendarBean;
                                    //比较如果结束月份在后 那么交换位置
                                    boolean isChange = false;
                                    // isChange records that the second click was the later month,
                                    // so the two ends were swapped.
                                    if (selectEndMonth.year > selectStartMonth.year
                                            || (selectEndMonth.year == selectStartMonth.year && selectEndMonth.month > selectStartMonth.month)) {
                                        isChange = true;
                                        //起点终点调换
                                        CalendarBean tmp;
                                        tmp = selectStartMonth;
                                        selectStartMonth = selectEndMonth;
                                        selectEndMonth = tmp;
                                    }
                                    int sumMonth = 0;
                                    // Clicking the same month twice cancels the selection. Both
                                    // ends become null, sumMonth stays 0 and range mode starts
                                    // over.
                                    if (selectStartMonth.year == selectEndMonth.year && selectStartMonth.month == selectEndMonth.month) {
                                        sumMonth = 0;
                                        selectStartMonth = null;
                                        selectEndMonth = null;
                                    } else if (selectStartMonth.year == selectEndMonth.year && selectStartMonth.month != selectEndMonth.month) {
                                        // Same year: the count includes both ends. For example,
                                        // months 8 down to 3 gives 8 - 3 + 1 = 6.
                                        sumMonth = selectStartMonth.month - selectEndMonth.month + 1;
                                    } else {
                                        // Across years, months listed in the two end years and
                                        // every month of the years between them are counted.
                                        // For example, the later year through month 2
                                        // (months 1 and 2) plus the earlier year from month 11
                                        // (months 11 and 12) gives 4.
                                        sumMonth = 0;
                                        Monthly monthly1 = monthlys.get(years.indexOf(selectStartMonth.year));
                                        for (Month month : monthly1.getData()) {
                                            if (selectStartMonth.month >= month.getMonth()) {
                                                sumMonth++;
                                            }
                                        }
                                        for (int i = 0; i < years.size(); i++) {
                                            if (years.get(i) > selectEndMonth.year && years.get(i) < selectStartMonth.year) {
                                                sumMonth += monthlys.get(i).getData().size();
                                            }
                                        }
                                        monthly1 = monthlys.get(years.indexOf(selectEndMonth.year));
                                        for (Month month : monthly1.getData()) {
                                            if (selectEndMonth.month <= month.getMonth()) {
                                                sumMonth++;
                                            }
                                        }
                                    }
                                    // Ranges of 2 to 12 months are accepted. Any other count keeps
                                    // only the first clicked month and leaves count at 1, so the
                                    // next click again tries to end the range.
                                    if (sumMonth == 0) {
                                        calendarAct.setAgainSelectDatePrompt(false);
                                        count = 0;
                                    } else if (sumMonth <= 1 || sumMonth >= 13) {
                                        // Either branch leaves both ends on the first clicked
                                        // month: after a swap it sits in selectEndMonth, otherwise
                                        // in selectStartMonth.
                                        if (isChange) { //点第一次点了后面的日期  所以是day1；如果第一次点的是前面的 所以改后面的
                                            selectStartMonth = selectEndMonth;
                                        } else {
                                            selectEndMonth = selectStartMonth;
                                        }
                                        Toast toast = Toast.makeText(calendarAct, getString(R.string.multiple_months_limit), Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 280);
                                        toast.show();
                                    } else {
                                        calendarAct.setAgainSelectDatePrompt(false); // 提示结束了
                                        count = 0; //重新开始记录
                                    }
                                }
                            }
                            //刷新日历
                            setSelectMonths(selectStartMonth, selectEndMonth);
                            //设置结果时间
                            calendarAct.setMonthTime(selectStartMonth, selectEndMonth);
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // One row per month plus one header row per year.
            int count = 0;
            for (Monthly monthly : monthlys) {
                count += monthly.getData().size();
            }
            count += years.size();
            return count;
        }

        /**
         * Maps a month row to {header position, offset}. With headers [0, 4, 9]: position 6 gives
         * {4, 1}, 11 gives {9, 1}, and 2 gives {0, 1}. Positions up to yearsIndex.get(1) fall to
         * the first year; with a single year every row falls to it.
         */
        public int[] getYearPositionMonthIndex(int position) {
            int[] index = new int[2];
            int startYearIndex = 0;
            if (yearsIndex.size() > 1 && position > yearsIndex.get(1) && position < yearsIndex.get(yearsIndex.size() - 1)) { //设置起始index判断
                for (int i = 0; i < yearsIndex.size(); i++) {
                    if (position < yearsIndex.get(i)) {
                        // The loop starts at 0, but position is past yearsIndex.get(1), so the
                        // first header beyond it has index 2 or more and i - 1 is at least 1.
                        // Because position is below the last header, a match is always found.
                        startYearIndex = yearsIndex.get(i - 1);
                        break;
                    }
                }
            } else if (position > yearsIndex.get(yearsIndex.size() - 1)) {
                startYearIndex = yearsIndex.get(yearsIndex.size() - 1);
            }
            // The header row itself is subtracted, so the first month after a header gets offset
            // 0.
            int startMonthIndex = position - startYearIndex - 1;
            index[0] = startYearIndex;
            index[1] = startMonthIndex;
            return index;
        }

        /**
         * Holds the clickable background, which is colored by selection state, plus the month
         * label and the current-month label.
         */
        public class MonthViewHolder extends RecyclerView.ViewHolder {
            private TextView month;
            private TextView isCurrentMonth;
            private AutoRelativeLayout autoRL;

            public MonthViewHolder(View itemView) {
                super(itemView);
                AutoUtils.autoSize(itemView);
                AutoUtils.autoSize(itemView);
                autoRL = (AutoRelativeLayout) itemView.findViewById(R.id.rl_bg);
                month = (TextView) itemView.findViewById(R.id.tv_left);
                isCurrentMonth = (TextView) itemView.findViewById(R.id.tv_right);
            }
        }

        /**
         * Holds the year label and the divider that is hidden above the first header.
         */
        public class YearViewHolder extends RecyclerView.ViewHolder {
            TextView yearGroup;
            View yearTopSplit;

            public YearViewHolder(View itemView) {
                super(itemView);
                AutoUtils.autoSize(itemView);
                AutoUtils.autoSize(itemView);
                yearGroup = (TextView) itemView.findViewById(R.id.tv_left_group);
                yearTopSplit = itemView.findViewById(R.id.view_year_top_split);
            }
        }
    }
}
