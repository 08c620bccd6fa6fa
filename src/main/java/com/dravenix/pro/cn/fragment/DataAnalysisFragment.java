/*
 * Hosts three analysis screens (type, movie and people) as child fragments under a tab bar, with a
 * filter panel in a right-edge drawer. Selecting a tab hides the child shown before, creates and
 * adds the new child on its first use, and then shows it. Opening the drawer tells the filter
 * panel which filter to show for the current tab. When the panel closes, its result goes to the
 * current tab's child only if the bean has the type that child expects. While the drawer is open,
 * the host activity's sliding menu gets a different touch mode, which is restored on close and
 * again when the view is destroyed.
 */
package com.dravenix.pro.cn.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.FilterDateBean;
import com.dravenix.pro.bean.MovieFilterResultBean;
import com.dravenix.pro.bean.PeopleAnalysisFilterResultBean;
import com.dravenix.pro.bean.TypeAnalysisDateAndTypesBean;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.DataAnalysisView.DataAnalysisFilterView;
import com.dravenix.pro.widgets.DataAnalysisView.DataAnalysisTabView;
import com.dravenix.pro.widgets.DataAnalysisView.DataAnalysisTabView.TabControllee;
import com.dravenix.pro.widgets.DataAnalysisView.DataAnalysisTabView.TabIndex;
import com.dravenix.pro.widgets.TitleOfMenuView;
import com.pridevik.frame.BaseFragment;

public class DataAnalysisFragment extends BaseFragment implements TabControllee {
    private DataAnalysisTabView mainTabView;
    private View title;
    private DrawerLayout drawer;
    private DataAnalysisFilterView filterView;
    /**
     * Child fragment currently shown; it is hidden before the next one is shown, and it is null
     * before the first selection and after onDestroyView.
     */
    private Fragment last;
    private TypeAnalysisFragment typeFragment;
    private PeopleAnalysisFragment peopleFragment;
    private MovieAnalysisFragment movieFragment;

    /**
     * Set only by tabSelected and read by the drawer callbacks and the close listener; while it is
     * null, opening the drawer sets no filter and any close result is dropped.
     */
    private TabIndex curTabIndex;

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_data_analysis, null, false);
        initView(view);
        return view;
    }

    @Override
    protected void onInitVariable() {

    }

    private void initView(View view) {
        mainTabView = (DataAnalysisTabView) view.findViewById(R.id.tab);
        drawer = (DrawerLayout) view.findViewById(R.id.drawer);
        filterView = (DataAnalysisFilterView) view.findViewById(R.id.filter_view);
        // The bean arrives as a plain Object, so each branch checks its type; a null bean or one
        // meant for another tab fails instanceof and is ignored.
        filterView.setCloseFilterViewListener(new DataAnalysisFilterView.CloseFilterViewListener() {
            @Override
            public void onClose(Object bean) {
                // closeDrawer animates by default, so onDrawerClosed, which cleans the filter
                // view, runs after this method has forwarded the bean.
                drawer.closeDrawer(Gravity.RIGHT);
                if (curTabIndex == TabIndex.TYPE) {
                    if (bean instanceof TypeAnalysisDateAndTypesBean) {
                        // Guards against a tab whose child has not been created yet.
                        if (null != typeFragment) {
                            typeFragment.setValue((TypeAnalysisDateAndTypesBean) bean);
                        }
                    }
                } else if (curTabIndex == TabIndex.MOVIE) {
                    if (bean instanceof MovieFilterResultBean) {
                        if (null != movieFragment) {
                            movieFragment.setValue((MovieFilterResultBean) bean);
                        }
                    }
                } else if (curTabIndex == TabIndex.ACTOR) {
                    if (bean instanceof PeopleAnalysisFilterResultBean) {
                        if (null != peopleFragment) {
                            peopleFragment.setValues((PeopleAnalysisFilterResultBean) bean);
                        }
                    }
                }
            }
        });
        // init title view.
        title = view.findViewById(R.id.title);
        title.setBackgroundColor(getResources().getColor(R.color.color_1587cd));
        // The cast assumes the host is a SlidingMenuActivity; any other activity throws
        // ClassCastException when the menu action fires.
        new TitleOfMenuView(getActivity(), title, BaseTitleView.TitleType.TITLE_MENU_LOGO,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType actionType) {
                        if (actionType == BaseTitleView.ActionType.TYPE_MENU) {
                            ((SlidingMenuActivity) getActivity()).getSlidingMenu().toggle();
                        }
                    }
                });

        // The controllee is registered before the initial tab is set, so any callback the tab view
        // sends for TYPE reaches tabSelected.
        mainTabView.setTabControllee(this);
        mainTabView.setCurrentTab(TabIndex.TYPE);

        drawer.addDrawerListener(mDrawerListener);
    }

    private DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // touch mode 2: sliding menu ignores touches while the filter is open
            ((SlidingMenuActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
            // Maps the tab to a filter index: TYPE to 0, MOVIE to 1, ACTOR to 2; a null index
            // leaves the filter as it was.
            if (curTabIndex == TabIndex.TYPE) {
                filterView.setFilter(0);
            } else if (curTabIndex == TabIndex.MOVIE) {
                filterView.setFilter(1);
            } else if (curTabIndex == TabIndex.ACTOR) {
                filterView.setFilter(2);
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // touch mode 1: sliding menu reacts to touches on the whole screen again
            ((SlidingMenuActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
            // Cleans the filter after every close, whether or not a result was forwarded.
            filterView.clean();
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    /**
     * Forwards straight to the filter view, so it must be called only after onInitView has run;
     * before that, filterView is null.
     */
    public void setPeopleTimeBean(FilterDateBean bean){
        filterView.setPeopleTimeBean(bean);
    }

    public void setFilterTypeBean(TypeAnalysisDateAndTypesBean typeBean) {
        filterView.setTypeBean(typeBean);
    }

    @Override
    public void tabSelected(TabIndex tabIndex) {
        curTabIndex = tabIndex;
        // Reselecting the current tab hides it and then shows it again in later commits, so it
        // ends up visible.
        if (last != null) {
            getChildFragmentManager().beginTransaction().hide(last).commit();
        }
        // Example: with TYPE shown, selecting MOVIE for the first time hides typeFragment, adds
        // and shows a new movieFragment, and sets last to it.
        if (tabIndex == TabIndex.TYPE) {
            // Each child is created once and kept, so switching tabs hides it rather than
            // destroying it.
            if (typeFragment == null) {
                typeFragment = new TypeAnalysisFragment();
                // The add and show commits are queued in order on the child manager, so the show
                // runs after the add.
                getChildFragmentManager().beginTransaction().add(R.id.tab_content, typeFragment).commit();
            }
            getChildFragmentManager().beginTransaction().show(typeFragment).commit();
            last = typeFragment;
        } else if (tabIndex == TabIndex.MOVIE) {
            if (movieFragment == null) {
                movieFragment = new MovieAnalysisFragment();
                getChildFragmentManager().beginTransaction().add(R.id.tab_content, movieFragment).commit();
            }
            getChildFragmentManager().beginTransaction().show(movieFragment).commit();
            last = movieFragment;
        } else if (tabIndex == TabIndex.ACTOR) {
            if (peopleFragment == null) {
                peopleFragment = new PeopleAnalysisFragment();
                getChildFragmentManager().beginTransaction().add(R.id.tab_content, peopleFragment).commit();
            }
            getChildFragmentManager().beginTransaction().show(peopleFragment).commit();
            last = peopleFragment;
        }
    }

    @Override
    protected void onRequestData() {

    }


    /**
     * The filter sits on the right edge; its result comes back through the close listener, not
     * through this call.
     */
    public void openFilterView() {
        drawer.openDrawer(Gravity.RIGHT);
    }

    public void closeFilterView() {
        drawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRelease() {

    }

    @Override
    protected void onUnLoadData() {

    }

    public boolean isDrawerOpen() {
        return drawer.isDrawerOpen(Gravity.RIGHT);
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    /**
     * If the view is destroyed while the drawer is open, onDrawerClosed never runs, so the touch
     * mode is restored here. The child fragments are removed and the references cleared, so the
     * next tabSelected creates and adds fresh child fragments.
     */
    @Override
    public void onDestroyView() {
        ((SlidingMenuActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
        // One transaction removes every child that exists; commitAllowingStateLoss avoids an
        // exception if the state was already saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment child : new Fragment[]{typeFragment, movieFragment, peopleFragment}) {
            if (child != null) {
                transaction.remove(child);
            }
        }
        transaction.commitAllowingStateLoss();
        // Clearing the references makes the next tabSelected create and add fresh children instead
        // of showing removed ones.
        last = null;
        peopleFragment = null;
        movieFragment = null;
        typeFragment = null;
        super.onDestroyView();
    }
}
