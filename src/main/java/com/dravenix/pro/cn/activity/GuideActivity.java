/*
 * Runs a one-time chooser in which the user picks one of three start tabs; the choice is stored as
 * a "TAB" preference plus Constants.selectGuideName, then the screen closes. When data is
 * requested it shows a privacy-policy dialog if Constants.privacyPolicyBean is set. Agreeing
 * starts a countdown whose end closes the screen without storing a tab. Both exits set
 * "is_first_select_guide" to true, and the back key calls FrameApplication.exitApp instead of
 * leaving normally.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.widgets.PrivacyPolicyDialog;
import com.dravenix.pro.widgets.TimerCountDown;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.FrameApplication;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

    private View layoutHome;
    private ImageView ivHome;

    private View layoutOfficeBox;
    private ImageView ivOfficeBox;

    private View layoutMall;
    private ImageView ivMall;
    private TextView tvGuideHome;
    private TextView tvGuideOfficebox;
    private TextView tvGuideMall;

    /**
     * These three lists are parallel: index 0 is home, 1 is office box and 2 is mall. initView
     * adds to them in the same order, and refresh relies on that matching.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private List<TextView> textViews = new ArrayList<>();

    private List<View> views = new ArrayList<View>();

    /**
     * 30 * 1000 * 2 = 60000, passed to TimerCountDown as the countdown length.
     */
    public static final int TIME_OUT = 30 * 1000 * 2;

    @Override
    protected void onInitVariable() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_guide);
        initView();
    }

    private void initView() {
        layoutHome = findViewById(R.id.layout_home);
        ivHome = (ImageView) findViewById(R.id.iv_home);
        tvGuideHome = (TextView) findViewById(R.id.tv_guide_home);

        layoutOfficeBox = findViewById(R.id.layout_office_box);
        ivOfficeBox = (ImageView) findViewById(R.id.iv_office_box);
        tvGuideOfficebox = (TextView) findViewById(R.id.tv_guide_officebox);
        layoutMall = findViewById(R.id.layout_mall);
        ivMall = (ImageView) findViewById(R.id.iv_mall);
        tvGuideMall = (TextView) findViewById(R.id.tv_guide_mall);

        layoutHome.setOnClickListener(this);
        layoutOfficeBox.setOnClickListener(this);
        layoutMall.setOnClickListener(this);

        views.add(layoutHome);
        views.add(layoutOfficeBox);
        views.add(layoutMall);

        imageViews.add(ivHome);
        imageViews.add(ivOfficeBox);
        imageViews.add(ivMall);

        textViews.add(tvGuideHome);
        textViews.add(tvGuideOfficebox);
        textViews.add(tvGuideMall);
    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRequestData() {
        // The policy dialog is shown here rather than in onInitView, after the views exist.
        showPrivacyPolicy();
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Marks the tapped entry's icon and label selected just before the screen finishes.
        refresh(id);
        if (R.id.layout_home == id) {
            PrefsManager.getInstance().putString("TAB", "tab_home");
            Constants.selectGuideName = getString(R.string.guide_home);
        } else if (R.id.layout_office_box == id) {
            PrefsManager.getInstance().putString("TAB", "tab_boxoffice");
            Constants.selectGuideName = getString(R.string.box_time);
        } else if (R.id.layout_mall == id) {
            PrefsManager.getInstance().putString("TAB", "tab_purchase");
            Constants.selectGuideName = getString(R.string.tab_mall);
        }
        // The flag is written for every tap, after whichever branch stored the tab.
        PrefsManager.getInstance().putBoolean("is_first_select_guide", true);
        finish();
    }

    private void refresh(int id) {
        for (int i = 0; i < views.size(); i++) {
            // Exactly one index matches the tapped layout's id. An id matching none of the three
            // deselects all of them.
            imageViews.get(i).setSelected((views.get(i).getId() == id));
            textViews.get(i).setSelected((views.get(i).getId() == id));
        }
    }


    @Override
    protected void reloadView() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed here and handed to FrameApplication.exitApp, so the normal back
        // handling that would finish only this screen never runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FrameApplication.exitApp();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stays null until the user agrees to the privacy policy, so onDestroy must check it for null.
     */
    private TimerCountDown timerCountDown;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so that onTimeFinish cannot call finish after this screen is
        // destroyed.
        if (timerCountDown != null) {
            timerCountDown.cancel();
            timerCountDown = null;
        }
    }

    private void showPrivacyPolicy() {
        // With no policy bean there is no dialog and no timer, so the screen waits for a tap or
        // back.
        if (Constants.privacyPolicyBean == null) return;
        PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(GuideActivity.this,
                Constants.privacyPolicyBean, new PrivacyPolicyDialog.OnDismissListner() {
            @Override
            public void onDismiss(boolean isAgree) {
                // Declining the policy starts no timer, so only a tap or the back key leaves the
                // screen.
                if (isAgree)
                    startTimer();
            }
        });
        privacyPolicyDialog.show();
    }

    private void startTimer() {
        timerCountDown = new TimerCountDown(TIME_OUT) {
            @Override
            public void onTickCallBack(String tag, String date, String hour, long minute) {

            }

            @Override
            public void onTickCallBack(String tag, String date, String hour) {

            }

            @Override
            public void onTickCallBackTo(String tag, String titleStr, String time, boolean isBefore) {

            }

            @Override
            public void onTimeFinish() {
                LogManager.e("onTimeFinish");
                // On timeout only the first-select flag is set. "TAB" and selectGuideName keep
                // whatever values they had before.
                PrefsManager.getInstance().putBoolean("is_first_select_guide", true);
                GuideActivity.this.finish();
            }
        };
        timerCountDown.start();
    }
}
