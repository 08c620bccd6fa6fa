/*
 * Lets the user pick an age range by dragging a RangeSeekBar or by tapping one of seven
 * birth-decade buttons. A button tap selects that decade and sets the bar to the matching ages,
 * computed from nowYear. Moving the bar clears the button highlight. getAge reads the bar back as
 * a "min-max" string, or null for the untouched full range.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravenix.R;
import com.dravenix.pro.widgets.RangeSeekBar;

import java.util.Calendar;

public class PeopleAnalysisFilterAgeView extends FrameLayout {

  private RangeSeekBar seekBar;
  private TextView[] tvsAge;
  private int nowYear;

  public PeopleAnalysisFilterAgeView(Context context) {
    super(context);
    // The array must exist before init, which fills it and uses it.
    tvsAge = new TextView[7];
    nowYear = Calendar.getInstance().get(Calendar.YEAR);
    init();
  }

  public PeopleAnalysisFilterAgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    tvsAge = new TextView[7];
    nowYear = Calendar.getInstance().get(Calendar.YEAR);
    init();
  }

  /**
   * Only later decade taps use the new year; the range already on the bar is not recomputed.
   */
  public void setNowYear(int nowYear) {
    this.nowYear = nowYear;
    invalidate();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_people_analysis_filter_age, this);
    seekBar = (RangeSeekBar) findViewById(R.id.seekBar);
    seekBar.setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        cancelSelect();// when seekBar changed ,cancel textview selected status
        // Returning false leaves the touch to the bar itself, so dragging still works.
        return false;
      }
    });

    // Array index i stands for the decade starting at 1940 + i*10, which the click handler relies
    // on.
    tvsAge[0] = (TextView) findViewById(R.id.tv_40);
    tvsAge[1] = (TextView) findViewById(R.id.tv_50);
    tvsAge[2] = (TextView) findViewById(R.id.tv_60);
    tvsAge[3] = (TextView) findViewById(R.id.tv_70);
    tvsAge[4] = (TextView) findViewById(R.id.tv_80);
    tvsAge[5] = (TextView) findViewById(R.id.tv_90);
    tvsAge[6] = (TextView) findViewById(R.id.tv_00);

    // Starts with no decade selected and the bar at its default range.
    reset();
    for (int i = 0; i < tvsAge.length; i++) {
      tvsAge[i].setTag(i);
      tvsAge[i].setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
          int index = (Integer) v.getTag();
          // Tapping the selected decade again clears it and restores the full range.
          if (tvsAge[index].isSelected()) {
            reset();
          } else {
            reset();
            tvsAge[index].setSelected(true);
            // age of someone born at the start of the selected decade
            int year = nowYear - (1940 + index * 10);
            // The bar spans the ten ages of that decade: for index 2 (born from 1960) it runs from
            // nowYear - 1969 to nowYear - 1960.
            seekBar.setSelectedMinValue(year - 10 + 1);
            seekBar.setSelectedMaxValue(year);
          }
        }
      });
    }
  }

  public void reset() {
    cancelSelect();
    seekBar.resetSelectedValues();
  }

  /**
   * The bar values are cast to Integer, so the bar must hold integer values. A range of 20 to 29
   * yields "20-29".
   */
  public String getAge() {
    //when no age is selected (max==100&&min==0) return null
    if ((Integer) seekBar.getSelectedMaxValue() == 100 &&
        (Integer) seekBar.getSelectedMinValue() == 0) {
      return null;
    }
    //else return "min-max"
    return new StringBuffer().append(seekBar.getSelectedMinValue())
        .append("-")
        .append(seekBar.getSelectedMaxValue())
        .toString();
  }

  private void cancelSelect() {
    for (int i = 0; i < tvsAge.length; i++) {
      tvsAge[i].setSelected(false);
    }
  }
}
