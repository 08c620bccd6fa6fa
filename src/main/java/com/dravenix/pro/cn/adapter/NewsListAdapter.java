/*
 * Feeds a list of fragments to a pager, with tab titles taken from a parallel array. A null
 * fragment list gives zero pages, and a position past the end of the title array gets an empty
 * title.
 */
package com.dravenix.pro.cn.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridevik.frame.BaseFragment;

import java.util.List;

public class NewsListAdapter extends FragmentPagerAdapter{
    private List<BaseFragment> listFragment;
    private String[] titles;

    public NewsListAdapter(FragmentManager fm, List<BaseFragment> listFragment, String[] titles) {
        super(fm);
        this.listFragment = listFragment;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (listFragment != null) {
            return listFragment.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (listFragment == null) {
            return 0;
        }
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With three fragments and two titles, page 2 gets "" instead of failing on the array
        // index.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return "";
    }
}
