/*
 * Hosts five news lists, one per type, in a ViewPager tied to a TabLayout, under a title bar whose
 * menu button toggles the sliding menu. Swipe pages change the sliding menu's touch mode depending
 * on whether the first tab is shown. The hosting activity is cast to SlidingMenuActivity in both
 * listeners, so this fragment only works inside one.
 */
package com.dravenix.pro.cn.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.cn.adapter.NewsListAdapter;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfMenuView;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页-我的资讯
 */
public class NewsListFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<BaseFragment> listFragment;
    private NewsListAdapter adapter;

    @Override
    protected void onInitVariable() {
        // Sized for the five pages added in onInitView.
        listFragment = new ArrayList<>(5);
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_news, null);
        new TitleOfMenuView(getActivity(), view, BaseTitleView.TitleType.TITLE_MENU_LOGO, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType actionType) {
                // The menu action opens or closes the sliding menu of the hosting activity.
                if(actionType == BaseTitleView.ActionType.TYPE_MENU){
                    ((SlidingMenuActivity)getActivity()).getSlidingMenu().toggle();
                }else if(actionType == BaseTitleView.ActionType.TYPE_SEARCH){

                }
            }
        });
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

                // touch mode 0 on the later tabs, 1 on the first tab
                if (i!=0){
                    ((SlidingMenuActivity)getActivity()).getSlidingMenu().setTouchModeAbove(0);
                }else{
                    ((SlidingMenuActivity)getActivity()).getSlidingMenu().setTouchModeAbove(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The order in which pages are added sets the tab order, and R.array.news_titles is paired
        // with them by index. That is all, express, reading, outside, then industry circle, which
        // is not the numeric order of the type constants.
        NewsFragmentItem allNewsFragment = NewsFragmentItem.newInstance(context,
                NewsFragmentItem.ALL_NEWS);
        NewsFragmentItem expressNewsFragment = NewsFragmentItem.newInstance(context,
                NewsFragmentItem.EXPRESS_NEWS);
        NewsFragmentItem readingNewsFragment = NewsFragmentItem.newInstance(context,
                NewsFragmentItem.READING_NEWS);
        NewsFragmentItem outsideNewsFragment = NewsFragmentItem.newInstance(context,
                NewsFragmentItem.OUTSIDE_NEWS);
        NewsFragmentItem industryCircleNewsFragment = NewsFragmentItem.newInstance(context,
                NewsFragmentItem.INDUSTRY_CIRCLE_NEWS);

        listFragment.add(allNewsFragment);
        listFragment.add(expressNewsFragment);
        listFragment.add(readingNewsFragment);
        listFragment.add(outsideNewsFragment);
        listFragment.add(industryCircleNewsFragment);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        adapter = new NewsListAdapter(getChildFragmentManager(), listFragment,
                getResources().getStringArray(R.array.news_titles));
        viewPager.setAdapter(adapter);
        // Builds one tab per adapter page, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode shares the bar's width among all five tabs instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        return view;
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }
}
