/*
 * Marker shown on a highlighted chart point that fills up to six preset TextViews with labels for
 * the entries getTextByX returns for the highlighted x. Each entry's y value is looked up in the
 * map given to setChartMap, so setChartMap must be called before highlighting for any text to
 * change; while the map is null the rows are left untouched.
 */
package com.dravenix.pro.cn.chartformatter;

import android.content.Context;
import android.widget.TextView;

import com.library.charting.components.MarkerView;
import com.library.charting.data.Entry;
import com.library.charting.highlight.Highlight;
import com.library.charting.utils.MPPointF;
import com.dravenix.pro.R;

import java.util.ArrayList;
import java.util.Map;

public class GrossMarkerView extends MarkerView {
    /**
     * Six slots, bound to the layout ids gross_1 to gross_6.
     */
    private TextView[] grossGroup = new TextView[6];
    /**
     * Keyed by an entry's y value; a y with no key yields a null label, which the TextView shows
     * as empty text.
     */
    private Map<Float, String> markerMap;
    private Context context;

    public GrossMarkerView(Context context, int layoutResource) {

        super(context, layoutResource);
        this.context = context;
        grossGroup[0] = (TextView) findViewById(R.id.gross_1);
        grossGroup[1] = (TextView) findViewById(R.id.gross_2);
        grossGroup[2] = (TextView) findViewById(R.id.gross_3);
        grossGroup[3] = (TextView) findViewById(R.id.gross_4);
        grossGroup[4] = (TextView) findViewById(R.id.gross_5);
        grossGroup[5] = (TextView) findViewById(R.id.gross_6);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPos(float posX, float posY) {

        return super.getOffsetForDrawingAtPos(posX, posY);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float x = e.getX();
        showMarkerView(x);
        super.refreshContent(e, highlight);
    }

    private void showMarkerView(float x) {
        ArrayList<Entry> list = getTextByX(x);
        if (markerMap != null) {
            for (int i = 0; i < list.size(); i++) {
                grossGroup[i].setVisibility(VISIBLE);
                String value = markerMap.get(list.get(i).getY());
                grossGroup[i].setText(value);
            }
            // Slots beyond the entry count are hidden, so with three entries slots 3 to 5
            // disappear instead of keeping an earlier highlight's text.
            for (int i = list.size(); i < grossGroup.length; i++) {
                grossGroup[i].setVisibility(GONE);
            }
        }
    }

    public void setChartMap(Map<Float, String> map) {
        markerMap = map;
    }
}
