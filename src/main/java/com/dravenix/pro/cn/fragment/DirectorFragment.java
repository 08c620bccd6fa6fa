/*
 * Lists a person's director collaborations in an XListView with a vertical LinearLayoutManager and
 * a CooperationPersonAdapter. The data is the direcatorList of the host PersonDetailActivity. The
 * adapter gets whatever list the field holds when initView runs: the activity's list if
 * onInitVariable has already run, otherwise the empty list the field starts with.
 */
package com.dravenix.pro.cn.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.dravenix.pro.R;
import com.dravenix.pro.bean.PersonCooperationBean;
import com.dravenix.pro.cn.activity.PersonDetailActivity;
import com.dravenix.pro.cn.adapter.CooperationPersonAdapter;
import com.dravenix.pro.widgets.XListView;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DirectorFragment extends BaseFragment {

    private XListView recyclerViewDirecator;

    /**
     * Starts as an empty list, so the adapter never receives null even if the activity's list is
     * never read.
     */
    private List<PersonCooperationBean.ListBean.ItemsBean> direcatorList = new ArrayList<>();


    @Override
    protected View onInitView(LayoutInflater inflater, Bundle bundle) {
        View view = inflater.inflate(R.layout.person_analysis_cooperation_layout, null);
        initView(view);
        return view;
    }

    @Override
    protected void onInitVariable() {
        // Takes the activity's list reference itself rather than a copy; the cast throws
        // ClassCastException if the host is not a PersonDetailActivity.
        direcatorList = ((PersonDetailActivity) this.getActivity()).direcatorList;
    }

    @Override
    protected void onRequestData() {

    }

    private void initView(View view) {
        recyclerViewDirecator = (XListView) view.findViewById(R.id.recycler_view_person_cooperation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewDirecator.setLayoutManager(layoutManager);

        // The adapter is built once with the current list; assigning the field again later does
        // not change what the adapter shows.
        CooperationPersonAdapter cooperationPersonAdapter = new CooperationPersonAdapter(getActivity(), direcatorList);
        recyclerViewDirecator.setAdapter(cooperationPersonAdapter);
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
}
