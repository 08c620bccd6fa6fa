/*
 * Provides a three-tab header for type, movie and actor analysis. A tab tap goes through
 * setTabViewState, which highlights the tapped label and dims the others. The tap then records
 * selectedID and reports the matching TabIndex to the TabControllee. setCurrentTab does the same
 * from code, mapping an enum value to the label id.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.dravenix.R;

public class DataAnalysisTabView extends AutoLinearLayout {

  private Context context;
  private TextView tvType, tvMovie, tvActor;
  /**
   * -1 matches no tab id, so the first tap on any tab passes the already-selected check.
   */
  private int selectedID = -1;
  private TabControllee tabControllee;

  public enum TabIndex {
    TYPE, MOVIE, ACTOR;
  }

  public DataAnalysisTabView(Context context) {
    super(context);
    this.context = context;
    init();
  }

  public DataAnalysisTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_tab_data_analysis, this);
    tvType = (TextView) findViewById(R.id.tv_tab_analysis_type);
    tvMovie = (TextView) findViewById(R.id.tv_tab_analysis_movie);
    tvActor = (TextView) findViewById(R.id.tv_tab_analysis_actor);
    tvType.setOnClickListener(new ClickListener());
    tvMovie.setOnClickListener(new ClickListener());
    tvActor.setOnClickListener(new ClickListener());

  }

  class ClickListener implements OnClickListener {
    @Override
    public void onClick(View view) {
      int id = view.getId();
      // Tapping the tab that is already selected returns false here, so no second callback fires.
      if (!setTabViewState(id)) {
        return;
      }

      selectedID = id;
      handleItemEvent(selectedID);
    }
  }

  /**
   * Maps a label id to its TabIndex; an unknown id or a missing TabControllee does nothing.
   */
  public void handleItemEvent(int id) {

    if (id == R.id.tv_tab_analysis_type) {
      if (tabControllee != null) {
        tabControllee.tabSelected(TabIndex.TYPE);
      }

    } else if (id == R.id.tv_tab_analysis_movie) {
      if (tabControllee != null) {
        tabControllee.tabSelected(TabIndex.MOVIE);
      }

    } else if (id == R.id.tv_tab_analysis_actor) {
      if (tabControllee != null) {
        tabControllee.tabSelected(TabIndex.ACTOR);
      }

    }
  }

  /**
   * All three labels are reset to the dim colour before the chosen one turns white, so for a known
   * id exactly one is highlighted.
   */
  public boolean setTabViewState(int id) {
    if (id == selectedID) {
      return false;
    }

    tvType.setTextColor(getResources().getColor(R.color.color_40ffffff));
    tvMovie.setTextColor(getResources().getColor(R.color.color_40ffffff));
    tvActor.setTextColor(getResources().getColor(R.color.color_40ffffff));

    if (id == R.id.tv_tab_analysis_type) {
      tvType.setTextColor(getResources().getColor(R.color.color_ffffff));
    } else if (id == R.id.tv_tab_analysis_movie) {
      tvMovie.setTextColor(getResources().getColor(R.color.color_ffffff));

    } else if (id == R.id.tv_tab_analysis_actor) {
      tvActor.setTextColor(getResources().getColor(R.color.color_ffffff));

    }

    return true;
  }

  public void setCurrentTab(TabIndex index) {

    int id = -1;
    if (index == TabIndex.TYPE) {
      id = R.id.tv_tab_analysis_type;

    } else if (index == TabIndex.MOVIE) {
      id = R.id.tv_tab_analysis_movie;
    } else if (index == TabIndex.ACTOR) {
      id = R.id.tv_tab_analysis_actor;
    }
    // The return value is ignored, so unlike a tap, choosing the current tab again still fires
    // tabSelected. A null index gives id -1, which matches no tab and fires nothing.
    setTabViewState(id);
    selectedID = id;
    handleItemEvent(selectedID);
  }

  public void setTabControllee(TabControllee tabControllee) {
    this.tabControllee = tabControllee;
  }

  public interface TabControllee {
    void tabSelected(TabIndex index);
  }

}
