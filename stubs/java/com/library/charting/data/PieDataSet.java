// Stand-in for MPAndroidChart's PieDataSet (not served): slices with spacing and selection shift.
package com.library.charting.data;

import com.library.charting.interfaces.datasets.IPieDataSet;
import com.library.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * The value is kept raw, while MPAndroidChart clamps it to 0–20 dp and converts it to pixels.
     */
    public void setSliceSpace(float degrees) { this.sliceSpace = degrees; }

    public float getSliceSpace() { return sliceSpace; }

    public void setSelectionShift(float shift) { this.selectionShift = Utils.convertDpToPixel(shift); }

    public float getSelectionShift() { return selectionShift; }
}
