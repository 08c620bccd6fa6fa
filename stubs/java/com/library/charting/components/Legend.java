// Stand-in for MPAndroidChart's Legend (not served): the legend's form and size.
package com.library.charting.components;

import com.library.charting.utils.Utils;

/**
 * Only the form and its size are kept here, with none of MPAndroidChart's legend entries or
 * layout.
 */
public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE, LINE_CIRCLE
    }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = Utils.convertDpToPixel(8f);

    public void setForm(LegendForm form) { this.form = form; }

    public LegendForm getForm() { return form; }

    public void setFormSize(float size) { formSize = Utils.convertDpToPixel(size); }

    public float getFormSize() { return formSize; }
}
