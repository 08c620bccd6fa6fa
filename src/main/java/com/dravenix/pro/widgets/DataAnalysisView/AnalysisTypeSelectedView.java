/*
 * Renders a summary line for the genre-analysis filter. setValue writes a date-range label chosen
 * by the bean's date type, using trend titles from string resources in dateFormatTxt. It also
 * writes a genre list wrapped in selectedFormatTxt. Tapping the filter label only notifies the
 * registered FilterClickListener.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.R;
import com.dravenix.pro.bean.MovieGenreTypesBean;
import com.dravenix.pro.bean.TypeFilterResultBean;

public class AnalysisTypeSelectedView extends AutoRelativeLayout implements View.OnClickListener {

  private Context context;
  private TextView tvFilter, tvSelected, tvDate;
  private String selectedFormatTxt = "类型:%s";
  /**
   * Joins a year with a month suffix, so year Y and "-01" give "Y-01".
   */
  private String monthFormatTxt = "%1$s%2$s";
  private String dateFormatTxt = "%1$s: %2$s 至 %3$s";
  private FilterClickListener clickListener;

  public AnalysisTypeSelectedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    init();
  }

  private void init() {
    tvSelected = (TextView) findViewById(R.id.tv_selected);
    tvFilter = (TextView) findViewById(R.id.tv_filter);
    tvDate = (TextView) findViewById(R.id.tv_date);
    tvFilter.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (clickListener != null) {
      clickListener.onClick();
    }
  }

  public void setFilterClickListener(FilterClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setValue(TypeFilterResultBean resultBean) {

    // Date type 1 is a year range and 0 a monthly range; any other value leaves the date label
    // unchanged. getStartYear must be non-null here, since equals is called on it.
    if (resultBean.getDateType() == 1) {
      if (resultBean.getStartYear().equals(resultBean.getEndYear())) {
        tvDate.setText(String.format("%1$s: %2$s", getResources().getString(R.string.analy_year_trend),
            resultBean.getEndYear()));
      } else {
        tvDate.setText(String.format(dateFormatTxt, getResources().getString(R.string.analy_year_trend),
            resultBean.getStartYear(), resultBean.getEndYear()));
      }
    } else if (resultBean.getDateType() == 0) {
      // If either month bound is missing, the whole year is shown, from "Y-01" to "Y-12" for year
      // Y.
      if (TextUtils.isEmpty(resultBean.getStartMonth())
          || TextUtils.isEmpty(resultBean.getEndMonth())) {
        tvDate.setText(String.format(dateFormatTxt, getResources().getString(R.string.analy_monthly_trend),
            String.format(monthFormatTxt, resultBean.getYear(), "-01"),
            String.format(monthFormatTxt, resultBean.getYear(), "-12")));
      } else {
        tvDate.setText(String.format(dateFormatTxt, getResources().getString(R.string.analy_monthly_trend),
            resultBean.getStartMonth(), resultBean.getEndMonth()));
      }
    }

    // A null or empty item list shows the all-genres text instead of an empty list.
    if (resultBean.getItems() == null || resultBean.getItems().size() == 0) {
      tvSelected.setText(String.format(selectedFormatTxt, "全部"));
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      for (MovieGenreTypesBean.ItemsBean bean : resultBean.getItems()) {
        stringBuilder.append(bean.getGenreName());
        stringBuilder.append("，");
      }
      // Every name is followed by the separator, so the last character is cut off: names A and B
      // give "A，B，", then "A，B".
      if (stringBuilder.length() > 1) {
        tvSelected.setText(String.format(selectedFormatTxt,
            stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1)));
      } else {
        tvSelected.setText(String.format(selectedFormatTxt, stringBuilder.toString()));
      }
    }
  }

  public interface FilterClickListener {
    void onClick();
  }

}
