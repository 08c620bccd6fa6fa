/*
 * Draws one month as a 7-column grid, offsetting day 1 by its weekday. It marks the selected day,
 * today, holidays and per-day film counts looked up in a shared map keyed by yyyyMMdd. onMeasure
 * fixes cell sizes and reports them, and onDraw maps each day to a cell. onTouchEvent maps a tap
 * back to a cell through clickCell, which sets the selection and fires the callbacks. showDate is
 * always day 1 of the shown month, and changing it can change the row count.
 */
package com.dravenix.pro.widgets.micalendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.dravenix.pro.bean.CalendarEventBean;
import com.dravenix.pro.widgets.micalendar.model.CustomDate;

import java.util.HashMap;

/**
 * 一个月的日历格子（7 列，按周排行）。每格画日期，有上映影片的日子在下方画影片数；今天、选中日、节假日用不同颜色区分。
 * 点中当月的一天时回调 clickDate / clickDatePosition / clickPosition（所在行）。
 */
public class CalendarView extends View {

    /**
     * In this class only TODAY and CLICK_DAY are passed to callbacks.
     */
    public enum State {
        CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, TODAY, CLICK_DAY
    }

    public interface OnCellCallBack {
        void clickDate(CustomDate date);

        void changeDate(CustomDate date);

        void clickDatePosition(CustomDate date, State state);

        void init(CustomDate date);

        void clickPosition(int position);

        void onMesureCellHeight(int height);
    }

    /** 所有月历共用的“日期 yyyyMMdd → 当日影片”表，由页面在原处清空再填充 */
    private static HashMap<String, CalendarEventBean> calendarEventHash = new HashMap<>();

    private final OnCellCallBack callBack;
    private final int style;
    private CustomDate showDate = new CustomDate();
    /**
     * Null means no day is highlighted.
     */
    private CustomDate selectDate;
    private final CustomDate today = new CustomDate();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cellWidth;
    private int cellHeight;
    /**
     * Makes init fire once, on the first measure.
     */
    private boolean inited;

    public CalendarView(Context context, int style, OnCellCallBack callBack) {
        super(context);
        this.style = style;
        this.callBack = callBack;
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setTextSize(10 * density);
    }

    public static void setCalendarEventHash(HashMap<String, CalendarEventBean> hash) {
        // Static, so one call changes what every calendar view shows. Null becomes an empty map,
        // so lookups in onDraw never meet a null map.
        calendarEventHash = hash == null ? new HashMap<String, CalendarEventBean>() : hash;
    }

    /** 显示 date 所在的月份 */
    public void setmShowDate(CustomDate date) {
        if (date == null) {
            return;
        }
        // Compared before replacing, so changeDate fires only when the year or month differs.
        // requestLayout follows because a new month can need a different row count.
        boolean changed = showDate.getYear() != date.getYear() || showDate.getMonth() != date.getMonth();
        showDate = new CustomDate(date.getYear(), date.getMonth(), 1);
        if (changed && callBack != null) {
            callBack.changeDate(showDate);
        }
        requestLayout();
        invalidate();
    }

    public CustomDate getShowDate() {
        return showDate;
    }

    /** 选中一天（并切到它的月份） */
    public void setSelect(CustomDate date) {
        selectDate = date;
        // A null date only clears the highlight.
        if (date != null && (date.getYear() != showDate.getYear() || date.getMonth() != showDate.getMonth())) {
            setmShowDate(date);
        }
        invalidate();
    }

    public CustomDate getSelect() {
        return selectDate;
    }

    private int rowCount() {
        // Leading blank cells plus days, rounded up to whole weeks. E.g. day 1 on weekday 5 with
        // 31 days gives 36 cells, and (36 + 6) / 7 = 6 rows.
        int cells = showDate.getFirstWeekDayOfMonth() + CustomDate.daysOfMonth(showDate.getYear(), showDate.getMonth());
        return (cells + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Falls back to the screen width when the parent gives no width.
        if (width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        // Integer division, so up to 6 pixels at the right edge belong to no column.
        cellWidth = width / 7;
        cellHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, cellHeight * rowCount());
        // Cell height is reported on every measure, init only on the first.
        if (callBack != null) {
            callBack.onMesureCellHeight(cellHeight);
            if (!inited) {
                inited = true;
                callBack.init(showDate);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cellWidth == 0) {
            return;
        }
        int first = showDate.getFirstWeekDayOfMonth();
        int days = CustomDate.daysOfMonth(showDate.getYear(), showDate.getMonth());
        for (int d = 1; d <= days; d++) {
            // Position in the grid, counted from the first cell. E.g. first = 3 and day 10 give
            // index 12, which is column 5, row 1.
            int index = first + d - 1;
            float cx = (index % 7) * cellWidth + cellWidth / 2f;
            float top = (index / 7) * cellHeight;
            CustomDate date = new CustomDate(showDate.getYear(), showDate.getMonth(), d);
            String key = date.getDateString();
            CalendarEventBean event = calendarEventHash.get(key);
            boolean selected = selectDate != null && key.equals(selectDate.getDateString());
            // The event data can also flag a day as today.
            boolean isToday = key.equals(today.getDateString()) || (event != null && event.isToday());
            // Selection outranks today for the circle, and selected text is white whatever the
            // holiday state.
            if (selected) {
                markPaint.setColor(Color.parseColor("#1E8AE8"));
                canvas.drawCircle(cx, top + cellHeight / 2f, Math.min(cellWidth, cellHeight) / 2f - 2, markPaint);
            } else if (isToday) {
                markPaint.setColor(Color.parseColor("#FFE0B2"));
                canvas.drawCircle(cx, top + cellHeight / 2f, Math.min(cellWidth, cellHeight) / 2f - 2, markPaint);
            }
            if (selected) {
                textPaint.setColor(Color.WHITE);
            } else if (event != null && event.isHoliday()) {
                textPaint.setColor(Color.parseColor("#FF5A36"));
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(d), cx, top + cellHeight * 0.48f, textPaint);
            // The count is shown in the imported-film color when flagged, grey otherwise, and
            // white on the selected circle.
            if (event != null && event.getCnt() > 0) {
                countPaint.setColor(selected ? Color.WHITE : (event.isIsImportFilm() ? Color.parseColor("#FF5A36") : Color.parseColor("#999999")));
                canvas.drawText(event.getCnt() + "部", cx, top + cellHeight * 0.82f, countPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming the down event is needed to receive the matching up.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && cellWidth > 0 && cellHeight > 0) {
            // The column is capped at 6, so a tap in the leftover right strip counts as the last
            // column. Rows are not capped, but clickCell rejects cells past the month.
            int col = Math.min(6, (int) (event.getX() / cellWidth));
            int row = (int) (event.getY() / cellHeight);
            clickCell(row, col);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** 点中第 row 行、第 col 列的格子；当月以外的空格不响应 */
    public void clickCell(int row, int col) {
        // Inverse of the drawing index. Cells before day 1 or after the last day are ignored.
        int day = row * 7 + col - showDate.getFirstWeekDayOfMonth() + 1;
        if (day < 1 || day > CustomDate.daysOfMonth(showDate.getYear(), showDate.getMonth())) {
            return;
        }
        CustomDate date = new CustomDate(showDate.getYear(), showDate.getMonth(), day);
        selectDate = date;
        invalidate();
        performClick();
        // The selection is set and redrawn before the callbacks. They run in the order clickDate,
        // clickDatePosition, then clickPosition with the row.
        if (callBack != null) {
            callBack.clickDate(date);
            callBack.clickDatePosition(date, date.getDateString().equals(today.getDateString()) ? State.TODAY : State.CLICK_DAY);
            callBack.clickPosition(row);
        }
    }

    /**
     * Overridden so the touch path has a matching performClick for accessibility.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
