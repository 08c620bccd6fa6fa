// Stand-in for MPAndroidChart's PieChart (not served): draws the slices, the hole with its centre
// text and the value texts; a tap on a slice selects it.
package com.library.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.library.charting.data.PieData;
import com.library.charting.data.PieEntry;
import com.library.charting.highlight.Highlight;
import com.library.charting.interfaces.datasets.IPieDataSet;
import com.library.charting.utils.Utils;

/**
 * Slices, hole and texts are drawn directly in onDraw here, without the semi-transparent circle
 * that MPAndroidChart draws around the hole by default.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private float holeRadiusPercent = 50f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float shiftValue;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    /**
     * The flag is stored but never read in this stub, so the slices cannot be turned, while in
     * MPAndroidChart a drag rotates the pie when it is on.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public void setHoleRadius(float percent) { holeRadiusPercent = percent; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public void setCenterTextColor(int color) { centerTextColor = color; }

    /** Space kept around the pie, in dp. */
    public void setShiftValue(float shift) { shiftValue = Utils.convertDpToPixel(shift); }

    private float total() {
        float sum = mData.getYValueSum();
        return sum == 0f ? 1f : sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            drawNoData(canvas);
            return;
        }
        IPieDataSet set = mData.getDataSet();
        float pad = shiftValue + Utils.convertDpToPixel(4f);
        float w = getWidth() - mExtraLeft - mExtraRight;
        float h = getHeight() - mExtraTop - mExtraBottom;
        float radius = Math.min(w, h) / 2f - pad;
        if (radius <= 0) {
            return;
        }
        float cx = mExtraLeft + w / 2f;
        float cy = mExtraTop + h / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mViewPortHandler.setContent(circle.left, circle.top, circle.right, circle.bottom);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float total = total();
        float angle = 270f;
        float sweepAll = 360f * mPhaseY;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * sweepAll;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            RectF r = circle;
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                float shift = set instanceof com.library.charting.data.PieDataSet
                        ? ((com.library.charting.data.PieDataSet) set).getSelectionShift() : 0f;
                r = new RectF(circle.left - shift, circle.top - shift, circle.right + shift, circle.bottom + shift);
            }
            canvas.drawArc(r, angle, sweep, true, paint);
            if (set.isDrawValuesEnabled() || (drawEntryLabels && e.getLabel() != null)) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float labelR = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.7f;
                float tx = cx + (float) Math.cos(mid) * labelR;
                float ty = cy + (float) Math.sin(mid) * labelR;
                Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG);
                tp.setTextAlign(Paint.Align.CENTER);
                tp.setTextSize(set.getValueTextSize());
                tp.setColor(set.getValueTextColor());
                if (set.isDrawValuesEnabled()) {
                    float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                    String text = set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
                    if (text != null) canvas.drawText(text, tx, ty, tp);
                }
                if (drawEntryLabels && e.getLabel() != null) {
                    // Entry labels share the value text paint in this stub, while MPAndroidChart
                    // styles them separately, white by default.
                    canvas.drawText(e.getLabel(), tx, ty + tp.getTextSize(), tp);
                }
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG);
            tp.setTextAlign(Paint.Align.CENTER);
            tp.setTextSize(Utils.convertDpToPixel(12f));
            tp.setColor(centerTextColor);
            // The centre text is drawn as a single line here, while MPAndroidChart wraps it over
            // several lines inside the hole.
            canvas.drawText(centerText.toString(), cx, cy + tp.getTextSize() / 3f, tp);
        }
        drawDescription(canvas);
    }

    /** The slice under the tap: its index is the highlight's x. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = circle.width() / 2f;
        if (distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - 270f) % 360f + 360f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float total = total();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected com.library.charting.data.Entry getEntryForHighlight(Highlight h) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }
}
