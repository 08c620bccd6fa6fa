/*
 * Marker for the trend chart showing the x label and the highlighted gross amount. Labels come
 * from the map set through setXValueMap, keyed by the entry's x truncated to an int; the y value
 * is formatted, suffixed with the unit from setUnit and wrapped by the money_rmb resource. Both
 * setters should be called before highlighting, since refreshContent reads whatever they last
 * stored.
 */
package com.dravenix.pro.cn.chartformatter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.library.charting.components.MarkerView;
import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;
import com.library.charting.utils.MPPointF;
import com.dravenix.pro.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class TrendMarkerView extends MarkerView {

    private final TextView xTv;
    private final TextView grossTv;

    private Map<Integer, String> map = new HashMap<>();
    private int boxType;
    private String unit = "";
    private Context context;
    private final DecimalFormat df;

    public TrendMarkerView(Context context, int layoutResource, int boxType) {
        super(context, layoutResource);
        this.context = context;
        xTv = (TextView) findViewById(R.id.x_tv);
        grossTv = (TextView) findViewById(R.id.gross_tv);
        this.boxType = boxType;
        df = new DecimalFormat("########.00");
    }

    @Override
    public MPPointF getOffset() {

        // Uses integer division of the width: a 200 by 80 marker is drawn 40 left of and 80 above
        // the point.
        return new MPPointF(-(getWidth() / 5), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Texts are updated before the base refresh so it works with this entry's content.
        setMarkerView(e);
        super.refreshContent(e, highlight);
    }


    public void setBoxType(int type) {
        boxType = type;
    }

    public void setXValueMap(Map<Integer, String> map) {
        if (map != null) {
            // Replaces rather than merges; a null map keeps the previous labels.
            this.map.clear();
            this.map.putAll(map);
        }
    }

    private void setMarkerView(Entry e) {
        float x = e.getX();
        float gross = e.getY();


        String data = map.get((int) x);
        if (!TextUtils.isEmpty(data)) {
            xTv.setText(data);
        } else {
            xTv.setText("");
        }
        // "########.00" has no required integer digit, so 1234.5 becomes "1234.50" and 0.5 becomes
        // ".50" before the unit is appended.
        String grossData = df.format(gross);
        grossData = grossData.concat(unit);
        grossData = String.format(context.getString(R.string.money_rmb), grossData);
        grossTv.setText(grossData);
    }

    public void setUnit(String unit) {
        if (!TextUtils.isEmpty(unit)) {
            this.unit = unit;
        } else {
            this.unit = "";
        }
    }
}
