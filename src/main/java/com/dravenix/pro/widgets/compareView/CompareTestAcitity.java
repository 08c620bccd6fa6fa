/*
 * A screen that shows the comparison list in a horizontal RecyclerView backed by CompareAdapter.
 * initDate leaves compareList null, so the adapter starts with a single add slot.
 */
package com.dravenix.pro.widgets.compareView;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravenix.R;
import com.pridevik.frame.BaseActivity;

import java.util.ArrayList;

public class CompareTestAcitity extends BaseActivity {

    private RecyclerView rightRecyclerview;

    private ArrayList<CompareBean> compareList;

    private CompareAdapter rightAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setSwipeBack(false);
        setContentView(R.layout.act_test_compare);
        rightRecyclerview = (RecyclerView) findViewById(R.id.compare_right_recyler);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so each compared film is a column.
        rightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rightRecyclerview.setLayoutManager(rightLayoutManager);
        // Must run before the adapter is built, since CompareAdapter reads the list only in its
        // constructor.
        initDate();
        rightAdapter = new CompareAdapter(this, compareList);
        rightRecyclerview.setAdapter(rightAdapter);
    }

    @Override
    protected void onInitVariable() {

    }

    private void initDate() {
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }
}
