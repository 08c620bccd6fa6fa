/*
 * Shows the order list screen: it inflates the layout and sets up a title bar whose back action
 * closes the activity. Every data hook from the base class (variables, load, reload, unload,
 * request) is left empty, so the screen loads nothing itself.
 */
package com.dravenix.pro.activity;

import android.os.Bundle;
import android.view.View;

import com.dravenix.R;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;

public class OrderListActivity extends BaseActivity {
    private TitleOfNormalView titleView;
    private View title;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_order_list);
        title = findViewById(R.id.title);
        // The title text is empty and the bar uses the back-plus-logo type; the listener reacts
        // only to TYPE_BACK, so any other action type does nothing.
        titleView = new TitleOfNormalView(this, title,
                "", BaseTitleView.TitleType.TITLE_BACK_LOGO, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if (type == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
