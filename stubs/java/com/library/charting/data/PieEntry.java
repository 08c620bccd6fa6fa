// Stand-in for MPAndroidChart's PieEntry (not served): a slice value with its label and the
// display string the app hands in (its "count" shown in the legend).
package com.library.charting.data;

import java.util.Locale;

public class PieEntry extends Entry {
    private final String label;
    private final String countShow;
    private int movieId;

    public PieEntry(float value, String label, String countShow) {
        super(0f, value);
        this.label = label;
        this.countShow = countShow;
    }

    public float getValue() { return getY(); }

    public String getLabel() { return label; }

    public String getCountShow() { return countShow; }

    /** The slice's value as a percentage text (values are fractions of 1). */
    public String getRevRateShow() {
        return String.format(Locale.CHINA, "%.1f%%", getY() * 100f);
    }

    public int getMovieId() { return movieId; }

    public void setMovieId(int movieId) { this.movieId = movieId; }
}
