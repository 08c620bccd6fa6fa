package com.dravenix.pro.widgets.micalendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.dravenix.pro.bean.CalendarEventBean;
import com.dravenix.pro.widgets.micalendar.model.CustomDate;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 一个月的月历：6 行 7 列（周日起），有上映影片的日期在数字下方标出部数，节假日红字，
 * 今天画圈，选中的日期实心圆。点击本月日期时选中它并回调。
 */
public class CalendarView extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    private static HashMap<String, CalendarEventBean> calendarEventHash = new HashMap<>();

    public enum State {
        CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, TODAY
    }

    public interface OnCellCallBack {
        void clickDate(CustomDate date);

        void changeDate(CustomDate date);

        void clickDatePosition(CustomDate date, State state);

        void init(CustomDate date);

        void clickPosition(int position);

        void onMesureCellHeight(int height);
    }

    private final OnCellCallBack callBack;
    private final int type;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CustomDate[][] cells = new CustomDate[ROWS][COLUMNS];
    private final State[][] states = new State[ROWS][COLUMNS];
    private CustomDate showDate;
    private CustomDate selectDate;
    private float cellWidth;
    private float cellHeight;

    /**
     * 所有月视图共用的“日期 yyyyMMdd → 当天影片”表
     */
    public static void setCalendarEventHash(HashMap<String, CalendarEventBean> hash) {
        calendarEventHash = hash == null ? new HashMap<String, CalendarEventBean>() : hash;
    }

    public CalendarView(Context context, int type, OnCellCallBack callBack) {
        super(context);
        this.type = type;
        this.callBack = callBack;
        textPaint.setTextAlign(Paint.Align.CENTER);
        setmShowDate(new CustomDate());
        if (callBack != null) {
            callBack.init(showDate);
        }
    }

    /**
     * 显示该日期所在的月份
     */
    public void setmShowDate(CustomDate date) {
        showDate = date;
        fillCells();
        if (callBack != null) {
            callBack.changeDate(showDate);
        }
        invalidate();
    }

    /**
     * 选中一天；不在显示的月份时先翻到那个月
     */
    public void setSelect(CustomDate date) {
        selectDate = date;
        if (date != null && (date.getYear() != showDate.getYear() || date.getMonth() != showDate.getMonth())) {
            setmShowDate(date);
        }
        invalidate();
    }

    public CustomDate getSelectDate() {
        return selectDate;
    }

    private void fillCells() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(showDate.getYear(), showDate.getMonth() - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        CustomDate today = new CustomDate();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                int index = row * COLUMNS + column;
                CustomDate date = new CustomDate(showDate.getYear(), showDate.getMonth(), index - offset + 1);
                cells[row][column] = date;
                if (date.equals(today)) {
                    states[row][column] = State.TODAY;
                } else if (date.getMonth() == showDate.getMonth()) {
                    states[row][column] = State.CURRENT_MONTH_DAY;
                } else if (index < offset) {
                    states[row][column] = State.PAST_MONTH_DAY;
                } else {
                    states[row][column] = State.NEXT_MONTH_DAY;
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellWidth = w / (float) COLUMNS;
        cellHeight = h / (float) ROWS;
        if (callBack != null) {
            callBack.onMesureCellHeight((int) cellHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * ROWS / COLUMNS;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        textPaint.setTextSize(cellHeight * 0.3f);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                CustomDate date = cells[row][column];
                State state = states[row][column];
                if (state == State.PAST_MONTH_DAY || state == State.NEXT_MONTH_DAY) {
                    continue;
                }
                float cx = cellWidth * (column + 0.5f);
                float cy = cellHeight * (row + 0.5f);
                boolean selected = date.equals(selectDate);
                CalendarEventBean event = calendarEventHash.get(date.getDateString());
                if (selected) {
                    markPaint.setStyle(Paint.Style.FILL);
                    markPaint.setColor(Color.rgb(0x15, 0x87, 0xcd));
                    canvas.drawCircle(cx, cy, radius, markPaint);
                } else if (state == State.TODAY) {
                    markPaint.setStyle(Paint.Style.STROKE);
                    markPaint.setColor(Color.rgb(0x15, 0x87, 0xcd));
                    canvas.drawCircle(cx, cy, radius, markPaint);
                }
                if (selected) {
                    textPaint.setColor(Color.WHITE);
                } else if (event != null && event.isHoliday()) {
                    textPaint.setColor(Color.rgb(0xff, 0x5a, 0x36));
                } else {
                    textPaint.setColor(Color.rgb(0x4e, 0x5e, 0x73));
                }
                canvas.drawText(String.valueOf(date.getDay()), cx, cy, textPaint);
                if (event != null && event.getCnt() > 0) {
                    float small = textPaint.getTextSize();
                    textPaint.setTextSize(small * 0.6f);
                    textPaint.setColor(selected ? Color.WHITE : Color.rgb(0x87, 0x98, 0xaf));
                    canvas.drawText(event.getCnt() + "部", cx, cy + small * 0.9f, textPaint);
                    textPaint.setTextSize(small);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && cellWidth > 0 && cellHeight > 0) {
            int column = Math.min(COLUMNS - 1, (int) (event.getX() / cellWidth));
            int row = Math.min(ROWS - 1, (int) (event.getY() / cellHeight));
            clickCell(row, column);
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void clickCell(int row, int column) {
        State state = states[row][column];
        CustomDate date = cells[row][column];
        if (state == State.PAST_MONTH_DAY || state == State.NEXT_MONTH_DAY) {
            return;
        }
        selectDate = date;
        invalidate();
        if (callBack != null) {
            callBack.clickDate(date);
            callBack.clickDatePosition(date, state);
            callBack.clickPosition(row);
        }
    }
}
