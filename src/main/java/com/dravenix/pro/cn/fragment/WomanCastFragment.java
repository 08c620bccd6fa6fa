/*
 * Shows, in a vertical list, the cooperation entries that the hosting PersonDetailActivity keeps
 * in its womanCastList. onInitVariable points the field at the activity's own list object, not a
 * copy, and initView hands that object to a CooperationPersonAdapter. The adapter is built on
 * whatever list the field holds when initView runs, so the swap in onInitVariable must come first
 * for the activity's data to appear. The remaining lifecycle hooks do nothing.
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

public class WomanCastFragment extends BaseFragment {

    private XListView recyclerViewDirecator;
    /**
     * Starts as an empty list so the adapter never receives null, even before onInitVariable
     * replaces it.
     */
    private List<PersonCooperationBean.ListBean.ItemsBean> womanCastList = new ArrayList<>();

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {

        // Inflated without a parent, so BaseFragment decides where the returned view is attached.
        View view = inflater.inflate(R.layout.person_analysis_cooperation_layout, null);
        initView(view);
        return view;
    }

    @Override
    protected void onInitVariable() {
        // The cast requires the host to be a PersonDetailActivity, or this throws
        // ClassCastException.
        womanCastList = ((PersonDetailActivity) getActivity()).womanCastList;
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onRelease() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onLoadData() {
    }

    private void initView(View view) {
        recyclerViewDirecator = view.findViewById(R.id.recycler_view_person_cooperation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewDirecator.setLayoutManager(layoutManager);
        CooperationPersonAdapter adapter = new CooperationPersonAdapter(getActivity(), womanCastList);
        recyclerViewDirecator.setAdapter(adapter);
    }

}
