/*
 * Shows a read-only summary of the chosen movie filter. setValue fills four labels with the sort
 * order, genre names, origin and year span, and shows or hides each one. A label ends with a
 * full-width comma when a later filter segment is set, so the labels read as one sentence. Tapping
 * the filter label only forwards to the FilterClickListener. init runs from onFinishInflate, so
 * setValue needs the inflated child views to be present.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.R;
import com.dravenix.pro.bean.MovieFilterResultBean;
import com.dravenix.pro.bean.MovieGenreTypesBean;

public class AnalysisMovieSelectedView extends AutoRelativeLayout implements View.OnClickListener {

  private Context context;
  private TextView tvMovieFliter;
  private TextView tvOrder, tvType, tvArea, tvDate;
  /**
   * A plain pass-through format: formatting with it gives back the joined genre string unchanged.
   */
  private String selectedFormatTxt = "%s";
  private FilterClickListener clickListener;

  public AnalysisMovieSelectedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    init();
  }

  private void init() {
    tvMovieFliter = (TextView) findViewById(R.id.tv_movie_filter);
    tvOrder = (TextView) findViewById(R.id.tv_order);
    tvType = (TextView) findViewById(R.id.tv_type);
    tvArea = (TextView) findViewById(R.id.tv_area);
    tvDate = (TextView) findViewById(R.id.tv_date);
    tvMovieFliter.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // With no listener registered, taps on the filter label are ignored.
    if (clickListener != null) {
      clickListener.onClick();
    }
  }

  public void setFilterClickListener(FilterClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setValue(MovieFilterResultBean resultBean) {

    // The order label ends with the separator only when some later segment (genre, origin or age)
    // is set. Sort types 0 and 2 share one label, and any other sort type leaves the previous text
    // in place.
    if (resultBean.isTypeNull() && resultBean.isOriginNull() && resultBean.isAgeNull()) {
      if (resultBean.getSortType() == 0 || resultBean.getSortType() == 2) {
        tvOrder.setText("票房排名");
      } else if (resultBean.getSortType() == 1) {
        tvOrder.setText("用户评分排名");
      }
    } else {
      if (resultBean.getSortType() == 0 || resultBean.getSortType() == 2) {
        tvOrder.setText("票房排名，");
      } else if (resultBean.getSortType() == 1) {
        tvOrder.setText("用户评分排名，");
      }
    }


    // When neither origin nor age follows, the separator goes only between names. Otherwise every
    // name, the last included, is followed by it: two genres A and B give "A，B，", so the next
    // label's text can follow directly.
    if (resultBean.isOriginNull() && resultBean.isAgeNull()) {
      if (resultBean.getItems() == null || resultBean.getItems().size() == 0) {
        tvType.setVisibility(View.GONE);
      } else {
        tvType.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        for (MovieGenreTypesBean.ItemsBean bean : resultBean.getItems()) {
          stringBuilder.append(stringBuilder.length() > 0 ? "，" : "").append(bean.getGenreName());
        }
        tvType.setText(String.format(selectedFormatTxt, stringBuilder.toString()));
      }
    } else {
      if (resultBean.getItems() == null || resultBean.getItems().size() == 0) {
        tvType.setVisibility(View.GONE);
      } else {
        tvType.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        for (MovieGenreTypesBean.ItemsBean bean : resultBean.getItems()) {
          stringBuilder.append(bean.getGenreName());
          stringBuilder.append("，");
        }
        tvType.setText(String.format(selectedFormatTxt, stringBuilder.toString()));

      }
    }


    // Origin 3 hides the area label, while 1 and 2 pick the two area texts, with a trailing
    // separator when age is set. Any other origin leaves the label as it was.
    if (resultBean.isAgeNull()) {
      if (TextUtils.isEmpty(String.valueOf(resultBean.getOrigin())) || resultBean.getOrigin() == 3) {
        tvArea.setVisibility(View.GONE);
      } else if (resultBean.getOrigin() == 1) {
        tvArea.setVisibility(View.VISIBLE);
        tvArea.setText("国产片");
      } else if (resultBean.getOrigin() == 2) {
        tvArea.setVisibility(View.VISIBLE);
        tvArea.setText("进口片");
      }
    } else {
      if (TextUtils.isEmpty(String.valueOf(resultBean.getOrigin())) || resultBean.getOrigin() == 3) {
        tvArea.setVisibility(View.GONE);
      } else if (resultBean.getOrigin() == 1) {
        tvArea.setVisibility(View.VISIBLE);
        tvArea.setText("国产片，");
      } else if (resultBean.getOrigin() == 2) {
        tvArea.setVisibility(View.VISIBLE);
        tvArea.setText("进口片，");
      }
    }


    // Both years must be non-empty to show a span. Equal years are shown once, and the two
    // placeholder texts hide the label.
    if (TextUtils.isEmpty(resultBean.getStartYear()) || TextUtils.isEmpty(resultBean.getEndYear())) {
      tvDate.setVisibility(View.GONE);
    } else {
      if (TextUtils.equals(resultBean.getStartYear(), resultBean.getEndYear())
          && !TextUtils.isEmpty(resultBean.getStartYear())) {
        tvDate.setText(resultBean.getStartYear());
        tvDate.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(resultBean.getStartYear(), "开始年代")
          || TextUtils.equals(resultBean.getEndYear(), "结束年代")) {
        tvDate.setVisibility(View.GONE);
      } else {
        // The years are parsed as integers here, so non-numeric text other than the placeholders
        // throws NumberFormatException. A span is shown only when end is strictly greater: start
        // "5" and end "8" give "5-8", while a reversed pair hides the label.
        if (Integer.valueOf(resultBean.getEndYear())
            > Integer.valueOf(resultBean.getStartYear())) {
          StringBuffer stringBuffer = new StringBuffer();
          stringBuffer.append(resultBean.getStartYear() + "")
              .append("-")
              .append(resultBean.getEndYear() + "");
          tvDate.setText(stringBuffer.toString());
          tvDate.setVisibility(View.VISIBLE);
        } else {
          tvDate.setVisibility(View.GONE);
        }
      }
    }
  }

  public interface FilterClickListener {
    void onClick();
  }
}
