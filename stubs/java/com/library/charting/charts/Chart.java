// Stand-in for MPAndroidChart's Chart (not served): data, x axis, legend, marker, animation and
// the tap that selects a value and reports it to the OnChartValueSelectedListener.
package com.library.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.library.charting.animation.Easing;
import com.library.charting.components.IMarker;
import com.library.charting.components.Legend;
import com.library.charting.components.MarkerView;
import com.library.charting.components.XAxis;
import com.library.charting.data.ChartData;
import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;
import com.library.charting.interfaces.datasets.IDataSet;
import com.library.charting.listener.OnChartValueSelectedListener;
import com.library.charting.utils.Utils;
import com.library.charting.utils.ViewPortHandler;

/**
 * Holds the data, axes, legend, marker and current selection; a tap selects the nearest value and
 * reports it to the listener. Unlike MPAndroidChart, nothing here draws the legend, animates,
 * drags or zooms.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected OnChartValueSelectedListener mSelectionListener;
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;
    protected String mDescription = "";
    /**
     * This default differs from MPAndroidChart's English default empty-chart text.
     */
    protected String mNoDataText = "暂无数据";
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTap = true;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    /** The share of the data drawn (always all of it: the stand-in does not animate). */
    protected final float mPhaseX = 1f;
    protected final float mPhaseY = 1f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setTextSize(Utils.convertDpToPixel(10f));
        mTextPaint.setColor(Color.rgb(120, 120, 120));
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public XAxis getXAxis() { return mXAxis; }

    public Legend getLegend() { return mLegend; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public void setDescription(String description) { mDescription = description == null ? "" : description; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTap = enabled; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = Utils.convertDpToPixel(left);
        mExtraTop = Utils.convertDpToPixel(top);
        mExtraRight = Utils.convertDpToPixel(right);
        mExtraBottom = Utils.convertDpToPixel(bottom);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
        if (marker instanceof MarkerView) {
            ((MarkerView) marker).setChartView(this);
        }
    }

    public void setMarkerView(IMarker marker) {
        setMarker(marker);
    }

    public Highlight getHighlight() { return mHighlight; }

    /** The data is drawn whole at once; the animations only redraw. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Selects the value at the tap, or nothing; the listener hears of it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Only the finger lift is handled. Tapping the value that is already selected selects it
        // again and calls onValueSelected, whereas MPAndroidChart's tap clears that highlight and
        // reports onNothingSelected.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighlightPerTap) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            highlightValue(h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights a value and, when asked, tells the listener. A null highlight clears it. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null ? null : getEntryForHighlight(h);
        if (e == null) {
            mHighlight = null;
            mHighlightEntry = null;
            if (callListener && mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            mHighlightEntry = e;
            if (mMarker != null) {
                mMarker.refreshContent(e, h);
            }
            if (callListener && mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    protected Entry getEntryForHighlight(Highlight h) {
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected void drawNoData(Canvas canvas) {
        if (mNoDataText != null && mNoDataText.trim().length() > 0) {
            Paint p = new Paint(mTextPaint);
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, p);
        }
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription.trim().length() > 0) {
            Paint p = new Paint(mTextPaint);
            p.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - Utils.convertDpToPixel(5f), getHeight() - Utils.convertDpToPixel(5f), p);
        }
    }
}
