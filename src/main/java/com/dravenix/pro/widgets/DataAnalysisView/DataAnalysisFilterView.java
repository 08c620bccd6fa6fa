/*
 * Hosts three filter panels in a ViewFlipper and switches between them. The caller first stores
 * data beans with setTypeBean or setPeopleTimeBean, then calls setFilter. setFilter hands the
 * stored bean and this view to the chosen panel and flips to it. Panels report back through close,
 * which passes their result to the CloseFilterViewListener.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.dravenix.R;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.TypeAnalysisDateAndTypesBean;

public class DataAnalysisFilterView extends FrameLayout {

  public static final int INDEX_TYPE = 0;
  public static final int INDEX_MOVIE = 1;
  public static final int INDEX_ACTOR = 2;
  public ViewFlipper flipper;
  private AnalysisTypeFilterView typeFilterView;
  private AnalysisMovieFilterView movieFilterView;
  private PeopleAnalysisFilterView peopleFilterView;
  private TypeAnalysisDateAndTypesBean dateAndTypesBean;
  private CloseFilterViewListener listener;
  private FilterDateBean peopleTimeBean;
  private int index;

  public interface CloseFilterViewListener {
    void onClose(Object o);
  }

  public void setCloseFilterViewListener(CloseFilterViewListener listener) {
    this.listener = listener;
  }

  public DataAnalysisFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }


  private void init() {

    LayoutInflater.from(getContext()).inflate(R.layout.view_data_analysis_filter, this);
    typeFilterView = (AnalysisTypeFilterView) findViewById(R.id.view_type_filter);
    movieFilterView = (AnalysisMovieFilterView) findViewById(R.id.view_movie_filter);
    peopleFilterView = (PeopleAnalysisFilterView) findViewById(R.id.view_people_filter);
    flipper = (ViewFlipper) findViewById(R.id.flipper);

  }

  /**
   * Flipper positions 0 to 2 must match the panel order in the layout. An index outside the three
   * constants is stored but loads and shows nothing, and a bean not set beforehand is passed as
   * null.
   */
  public void setFilter(int index) {
    this.index = index;
    switch (this.index) {
      case INDEX_TYPE:
        this.typeFilterView.loadView(this, dateAndTypesBean);
        flipper.setDisplayedChild(0);
        break;
      case INDEX_MOVIE:
        this.movieFilterView.loadView(this);
        flipper.setDisplayedChild(1);
        break;
      case INDEX_ACTOR:
        this.peopleFilterView.loadView(this, peopleTimeBean);
        flipper.setDisplayedChild(2);
        break;
    }
  }

  public void setTypeBean(TypeAnalysisDateAndTypesBean dateAndTypesBean) {
    this.dateAndTypesBean = dateAndTypesBean;
  }

  public TypeAnalysisDateAndTypesBean getTypeBean() {
    return this.dateAndTypesBean;
  }

  public void setPeopleTimeBean(FilterDateBean peopleTimeBean) {
    this.peopleTimeBean = peopleTimeBean;
  }

  /**
   * Without a listener the result is dropped.
   */
  public void close(Object o) {
    if (listener != null) {
      listener.onClose(o);
    }
  }

  /**
   * Shows flipper child 3, a position none of the three panels used by setFilter occupies.
   */
  public void clean() {
    flipper.setDisplayedChild(3);
  }
}
