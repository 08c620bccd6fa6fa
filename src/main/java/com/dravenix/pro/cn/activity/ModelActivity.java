/*
 * Test screen that shows the franchisee home layout under a blue title bar with back, text and add
 * buttons. Add shows a toast and opens WithdrawCashResultActivity. Back only shows a toast and
 * does not finish.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.dravenix.pro.utils.DialogUtils;

/**
 *  测试页面
 */

public class ModelActivity extends BaseActivity {

    private TextView tvGrabOrder;




    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_franchisee_home);

        tvGrabOrder = (TextView) findViewById(R.id.tvGrabOrder);


        initTitle();

    }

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
    protected void reloadView() {

    }


    private void initTitle() {
        View nav = findViewById(R.id.title);
        // TITLE_BACK_TEXT_ADD gives the bar an add button, so the listener handles TYPE_ADD as
        // well as TYPE_BACK; the constructor gets an empty title and the label is filled in
        // afterwards with setTitleLabel.
        TitleOfNormalView titleView = new TitleOfNormalView(this, nav, "", BaseTitleView.TitleType.TITLE_BACK_TEXT_ADD, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                switch (type) {
                    case TYPE_ADD:
                        DialogUtils.makeToast(ModelActivity.this,"add btn click");
                        startActivity(new Intent(ModelActivity.this , WithdrawCashResultActivity.class));
                        break;
                    case TYPE_BACK:
                        // Only a toast; the activity stays open when back is pressed in the title
                        // bar.
                        DialogUtils.makeToast(ModelActivity.this,"back btn click");
                        break;
                }
            }
        });
        titleView.setTitleBackGroundColor(ContextCompat.getColor(this, R.color.color_1587cd));
        titleView.setTitleLabel(getResources().getString(R.string.income_choose_bankcard));
    }
}
