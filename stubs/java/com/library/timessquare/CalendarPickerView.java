// Stand-in for times-square's CalendarPickerView (not served): a list of months between a first
// and an (exclusive) last date, where a day or a range of days is picked. As in the app's copy,
// the selection mode is static (CalendarCellView reads it when drawing); the month-change callback
// is the app's own (MonthChangeSource).
package com.library.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Imitates times-square's picker as a ListView of months built by init, keeping selection in the
 * MonthCellDescriptor objects; unlike the library, invalid input to withSelectedDates is dropped
 * or trimmed instead of raising an error.
 */
public class CalendarPickerView extends ListView implements MonthChangeSource {
    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    public static SelectionMode selectionMode = SelectionMode.SINGLE;

    /**
     * The header is always these Chinese names starting on Sunday, and buildWeeks starts every
     * week on Sunday; the library takes weekday names and the first day of the week from the
     * locale.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final List<MonthDescriptor> months = new ArrayList<>();
    private final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<>();
    private final List<MonthCellDescriptor> selectedCells = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private Calendar minCal;
    private Calendar maxCal;
    private List<CalendarCellDecorator> decorators;
    private OnDateSelectedListener dateListener;
    private OnMonthChange monthChange;
    private int shownMonth = -1;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setBackgroundColor(Color.WHITE);
        setAdapter(adapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                notifyMonth(first);
            }
        });
    }

    private void notifyMonth(int index) {
        if (index != shownMonth && index >= 0 && index < months.size()) {
            shownMonth = index;
            if (monthChange != null) {
                monthChange.onMonthChange(months.get(index));
            }
        }
    }

    /** Days from minDate up to, not including, maxDate can be picked. */
    public FluentInitializer init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + " " + maxDate);
        }
        minCal = dayOf(minDate);
        maxCal = dayOf(maxDate);
        selectedCells.clear();
        months.clear();
        cells.clear();
        Calendar today = dayOf(new Date());
        Calendar month = dayOf(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = dayOf(maxDate);
        last.add(Calendar.MILLISECOND, -1);
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == last.get(Calendar.YEAR) && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
            // The title format is fixed Chinese text here; the library formats month titles with
            // the locale.
            String label = String.format(Locale.CHINA, "%d年%d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
            months.add(new MonthDescriptor(month.get(Calendar.MONTH), month.get(Calendar.YEAR), month.getTime(), label));
            cells.add(buildWeeks(month, today));
            month.add(Calendar.MONTH, 1);
        }
        shownMonth = -1;
        adapter.notifyDataSetChanged();
        notifyMonth(0);
        return new FluentInitializer();
    }

    private List<List<MonthCellDescriptor>> buildWeeks(Calendar month, Calendar today) {
        List<List<MonthCellDescriptor>> weeks = new ArrayList<>();
        Calendar cal = (Calendar) month.clone();
        cal.add(Calendar.DATE, -(cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        do {
            List<MonthCellDescriptor> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Date date = cal.getTime();
                boolean current = cal.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                boolean selectable = current && !cal.before(minCal) && cal.before(maxCal);
                boolean isToday = cal.equals(today);
                week.add(new MonthCellDescriptor(date, current, selectable, isToday, cal.get(Calendar.DAY_OF_MONTH)));
                cal.add(Calendar.DATE, 1);
            }
            weeks.add(week);
        } while (cal.get(Calendar.MONTH) == month.get(Calendar.MONTH));
        return weeks;
    }

    private static Calendar dayOf(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        /** Selects the dates; in range mode two dates select the days between them. */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            clearSelection();
            if (dates != null) {
                List<Date> sorted = new ArrayList<>(dates);
                Collections.sort(sorted);
                // More than two dates in range mode keep only the earliest and latest here, and
                // several dates in single mode leave just the latest selected; the library throws
                // IllegalArgumentException in both cases.
                if (selectionMode == SelectionMode.RANGE && sorted.size() > 1) {
                    selectDate(sorted.get(0), false);
                    selectDate(sorted.get(sorted.size() - 1), false);
                } else {
                    for (Date d : sorted) selectDate(d, false);
                }
                if (!sorted.isEmpty()) {
                    scrollToDate(sorted.get(0));
                }
            }
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    private void scrollToDate(Date date) {
        Calendar c = dayOf(date);
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).getYear() == c.get(Calendar.YEAR) && months.get(i).getMonth() == c.get(Calendar.MONTH)) {
                setSelection(i);
                notifyMonth(i);
                return;
            }
        }
    }

    private MonthCellDescriptor findCell(Date date) {
        Calendar target = dayOf(date);
        for (List<List<MonthCellDescriptor>> month : cells)
            for (List<MonthCellDescriptor> week : month)
                for (MonthCellDescriptor cell : week)
                    if (cell.isCurrentMonth && dayOf(cell.date).equals(target)) return cell;
        return null;
    }

    private void clearSelection() {
        for (MonthCellDescriptor cell : selectedCells) {
            cell.isSelected = false;
            cell.rangeState = MonthCellDescriptor.RangeState.NONE;
        }
        selectedCells.clear();
        for (List<List<MonthCellDescriptor>> month : cells)
            for (List<MonthCellDescriptor> week : month)
                for (MonthCellDescriptor cell : week) {
                    cell.isSelected = false;
                    cell.rangeState = MonthCellDescriptor.RangeState.NONE;
                }
    }

    /** Selects a day by the picker's rules; false when the day can't be picked. */
    private boolean selectDate(Date date, boolean fromTap) {
        MonthCellDescriptor cell = findCell(date);
        // A date outside minDate to maxDate is skipped with false here, so withSelectedDates
        // ignores it; the library's selectDate throws IllegalArgumentException for such a date.
        if (cell == null || !cell.isSelectable) {
            return false;
        }
        if (selectionMode == SelectionMode.SINGLE) {
            clearSelection();
        } else if (selectionMode == SelectionMode.RANGE) {
            if (selectedCells.size() > 1 || (selectedCells.size() == 1 && cell.date.before(selectedCells.get(0).date))) {
                clearSelection();
            }
        } else if (fromTap && cell.isSelected) {
            cell.isSelected = false;
            selectedCells.remove(cell);
            if (dateListener != null) dateListener.onDateUnselected(cell.date);
            return true;
        }
        cell.isSelected = true;
        if (!selectedCells.contains(cell)) {
            selectedCells.add(cell);
        }
        if (selectionMode == SelectionMode.RANGE && selectedCells.size() > 1) {
            Date start = selectedCells.get(0).date;
            Date end = selectedCells.get(1).date;
            selectedCells.get(0).rangeState = MonthCellDescriptor.RangeState.FIRST;
            selectedCells.get(1).rangeState = MonthCellDescriptor.RangeState.LAST;
            for (List<List<MonthCellDescriptor>> month : cells)
                for (List<MonthCellDescriptor> week : month)
                    for (MonthCellDescriptor c : week)
                        if (c.isCurrentMonth && c.date.after(start) && c.date.before(end) && c.isSelectable) {
                            c.isSelected = true;
                            c.rangeState = MonthCellDescriptor.RangeState.MIDDLE;
                        }
        }
        return true;
    }

    /** The picked days in order; in range mode every day of the range. */
    public List<Date> getSelectedDates() {
        List<Date> result = new ArrayList<>();
        for (List<List<MonthCellDescriptor>> month : cells)
            for (List<MonthCellDescriptor> week : month)
                for (MonthCellDescriptor c : week)
                    if (c.isCurrentMonth && c.isSelected) result.add(c.date);
        Collections.sort(result);
        return result;
    }

    public Date getSelectedDate() {
        List<Date> dates = getSelectedDates();
        return dates.isEmpty() ? null : dates.get(0);
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        adapter.notifyDataSetChanged();
    }

    public List<CalendarCellDecorator> getDecorators() {
        return decorators;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    @Override
    public void setOnMonthChange(OnMonthChange onMonthChange) {
        this.monthChange = onMonthChange;
    }

    /** Taps a day: selects it as the mode says and tells the listener. */
    void onCellClicked(MonthCellDescriptor cell) {
        if (selectDate(cell.date, true)) {
            adapter.notifyDataSetChanged();
            if (cell.isSelected && dateListener != null) {
                dateListener.onDateSelected(cell.date);
            }
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(months.get(position).getLabel());
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
            monthView.addView(title);
            LinearLayout header = new LinearLayout(context);
            for (String w : WEEK) {
                TextView day = new TextView(context);
                day.setText(w);
                day.setGravity(Gravity.CENTER);
                header.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            monthView.addView(header);
            int rowHeight = (int) (52 * density);
            for (List<MonthCellDescriptor> week : cells.get(position)) {
                LinearLayout row = new LinearLayout(context);
                for (final MonthCellDescriptor cell : week) {
                    CalendarCellView cellView = new CalendarCellView(context, null);
                    cellView.setWillNotDraw(false);
                    cellView.setDayOfMonth(cell.isCurrentMonth ? Integer.toString(cell.value) : null);
                    cellView.setCurrentMonth(cell.isCurrentMonth);
                    cellView.setSelectable(cell.isSelectable);
                    cellView.setToday(cell.isToday);
                    cellView.setSelected(cell.isSelected);
                    cellView.setHighlighted(cell.isHighlighted);
                    cellView.setRangeState(cell.rangeState);
                    cellView.setEnabled(cell.isCurrentMonth);
                    cellView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onCellClicked(cell);
                        }
                    });
                    if (decorators != null) {
                        for (CalendarCellDecorator decorator : decorators) {
                            decorator.decorate(cellView, cell.date);
                        }
                    }
                    row.addView(cellView, new LinearLayout.LayoutParams(0, rowHeight, 1f));
                }
                monthView.addView(row);
            }
            return monthView;
        }
    }
}
