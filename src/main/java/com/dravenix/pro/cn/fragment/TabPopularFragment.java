/*
 * Shows a two-tab ranking screen for films and people. onInitView inflates the layout, builds a
 * title bar whose menu action toggles the host's sliding menu and whose search action opens
 * SearchActivity, then fills a FragmentTabHost that runs on the child fragment manager. The three
 * arrays are read by the same index, so entry i gives tab i its text, tag and fragment class, and
 * they must keep equal length and order. The first tag is selected once all tabs are added.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.SearchActivity;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfMenuView;
import com.pridevik.frame.BaseFragment;

/**
 * 排行榜碎片类
 */
public class TabPopularFragment extends BaseFragment {
    /**
     * tab切换控件.
     */
    private FragmentTabHost fragmentTabHost;
    /**
     * tab显示的文字
     */
    private int[] popularTabText = new int[]{R.string.film, R.string.person};
    /**
     * tab标签
     */
    private String[] popularTabTag = new String[]{"tab_popular_film", "tab_popular_person"};
    /**
     * 碎片类
     */
    private Class[] popularFragment = new Class[]{PopularFilmFragment.class, PopularPersonFragment.class};

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.frag_tab_popular, null, false);
        View view = convertView.findViewById(R.id.title);
        // The title view is kept only through its listener; the menu action casts the host to
        // SlidingMenuActivity, and the search action passes Constants.searchUrl as LOAD_URL.
        TitleOfMenuView titleView = new TitleOfMenuView(getActivity(), view, BaseTitleView.TitleType.TITLE_MENU_LOGO_SEARCH, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                if (actionType == BaseTitleView.ActionType.TYPE_MENU) {
                    ((SlidingMenuActivity) getActivity()).getSlidingMenu().toggle();
                } else if (actionType == BaseTitleView.ActionType.TYPE_SEARCH) {
                    Intent intentSearch = new Intent(getActivity(), SearchActivity.class);
                    intentSearch.putExtra("LOAD_URL", Constants.searchUrl);
                    getActivity().startActivity(intentSearch);
                }
            }
        });
        fragmentTabHost = (FragmentTabHost) convertView.findViewById(android.R.id.tabhost);
        // Using the child fragment manager ties the tab fragments to this fragment's lifecycle
        // instead of the activity's.
        fragmentTabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        fragmentTabHost.getTabWidget().setDividerDrawable(null);

        // Adds one tab per text entry, so a shorter tag or class array would throw here.
        for (int i = 0; i < popularTabText.length; i++) {
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(popularTabTag[i]).setIndicator(createTabView(popularTabText[i]));
            fragmentTabHost.addTab(tabSpec, popularFragment[i], null);
        }
        // Opens the film tab, the first tag, on every view creation.
        fragmentTabHost.setCurrentTabByTag(popularTabTag[0]);
        return convertView;
    }

    /**
     * 创建Tab.
     *
     * @param resId 文字资源id
     * @return 视图
     */
    private View createTabView(int resId) {
        // Inflates a fresh indicator per tab, with no parent, and sets its label from the string
        // resource.
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_tab_popular_title, null);
        TextView tab_name = (TextView) view.findViewById(R.id.tab_widget_content);
        tab_name.setText(getActivity().getString(resId));
        return view;
    }

    /**
     * These lifecycle hooks are empty; the tab fragments handle their own data.
     */
    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onRelease() {

    }
}
