/*
 * A TextView drawn in fake bold that shows a score rounded to one decimal place. Only values in
 * (0, 10] are shown; anything else hides the view. A string score is parsed first, and a null or
 * empty string hides the view.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 评分view
 */
public class ScoreView extends TextView {

    public ScoreView(Context context) {
        super(context);
        getPaint().setFakeBoldText(true);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getPaint().setFakeBoldText(true);
    }

    public void setScore(String score) {
        if (score != null && !"".equals(score)) {
            // A non-numeric string makes parseDouble throw NumberFormatException.
            setScore(Double.parseDouble(score));
        } else {
            setVisibility(View.GONE);
        }
    }
    public void setScore(Double score) {
        // Rounds to one decimal, e.g. 7.46 becomes 74.6, rounds to 75 and gives 7.5; 9.96 rounds
        // up to exactly 10.0. A null Double throws on unboxing.
        float value = Math.round(score * 10) / 10.0f;
        if (value == 10.0f) {
            // An exact 10 is shown as "10" rather than "10.0".
            setText("10");
            setVisibility(View.VISIBLE);
        } else if (value > 10.0f || value <= 0.0f) {
            setVisibility(View.GONE);
        } else {
            setText(value+"");
            setVisibility(View.VISIBLE);
        }
    }


    public void setScore(float score) {
        // Same rule as the Double overload, but Math.round(float) returns an int; e.g. 0.04 rounds
        // to 0.0 and is hidden.
        float value = Math.round( score * 10 ) / 10.0f;
        if (value == 10.0f) {
            setText("10");
            setVisibility(View.VISIBLE);
        } else if (value > 10.0f || value <= 0.0f) {
            setVisibility(View.GONE);
        } else {
            setText(value+"");
            setVisibility(View.VISIBLE);
        }
    }
}
