/*
 * Menu screen for the API test pages: each of six buttons starts a test activity with an explicit
 * Intent. onInitView sets the layout and initWeight binds every button to onClick, which maps the
 * clicked view id to its target activity.
 */
package com.dravenix.pro.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravenix.R;
import com.pridevik.frame.BaseActivity;

public class ApiTestActivity extends BaseActivity implements View.OnClickListener {
    private Button testApi1Btn;
    private Button testApi2Btn;
    private Button testBtn3;
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_api_test);
        // initWeight must follow setContentView, or the button lookups return null.
        initWeight();
    }

    private void initWeight(){
        testApi1Btn = (Button) findViewById(R.id.testAPI1_btn);
        testApi1Btn.setOnClickListener(this);
        testApi2Btn = (Button) findViewById(R.id.testAPI2_btn);
        testApi2Btn.setOnClickListener(this);
        testBtn3 = (Button) findViewById(R.id.testBtn_3);
        testBtn3.setOnClickListener(this);
        // Only three buttons are kept in fields; the others are looked up just long enough to
        // attach the listener.
        findViewById(R.id.btn_four).setOnClickListener(this);
        findViewById(R.id.testAPI5_btn).setOnClickListener(this);
        findViewById(R.id.clear_cookie).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id outside this chain starts nothing.
        int id = v.getId();
        if (id == R.id.testAPI1_btn) {
                startActivity(new Intent(this, ApiTest1Activity.class));
        } else if (id == R.id.testAPI2_btn) {
                startActivity(new Intent(this, ApiTest2Activity.class));
        } else if (id == R.id.testBtn_3) {
                startActivity(new Intent(this, ApiTest3Activity.class));
        } else if (id == R.id.btn_four) {
                startActivity(new Intent(this, ApiTest4Activity.class));
        } else if (id == R.id.testAPI5_btn) {
                startActivity(new Intent(this, ApiTest5Activity.class));
        } else if (id == R.id.clear_cookie) {
                startActivity(new Intent(this, ApiTest5Activity.class));
        }
    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {

    }

}
