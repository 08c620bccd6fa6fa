package com.dravenix.pro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.slidingmenu.SlidingMenu;
import com.pridevik.frame.BaseActivity;

/**
 * 带侧滑菜单的页面基类：内容视图放在SlidingMenu的上层，setBehindContentView设置的视图放在菜单层。
 * 生命周期钩子沿用BaseActivity（onInitVariable、onInitView、onRequestData、onLoadData…）。
 */
public abstract class SlidingFragmentActivity extends BaseActivity implements SlidingActivityBase {
    private SlidingMenu slidingMenu;
    private boolean attached;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        getSlidingMenu();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        attachMenu();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        attachMenu();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        attachMenu();
    }

    /**
     * 内容视图一设好就把SlidingMenu挂到窗口上，这样菜单与内容的容器在提交碎片时都能找到。
     */
    private void attachMenu() {
        if (!attached) {
            attached = true;
            getSlidingMenu().attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        }
    }

    @Override
    public void setBehindContentView(int layoutResId) {
        setBehindContentView(LayoutInflater.from(this).inflate(layoutResId, null));
    }

    @Override
    public void setBehindContentView(View view) {
        setBehindContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        getSlidingMenu().setMenu(view);
    }

    @Override
    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    @Override
    public void toggle() {
        getSlidingMenu().toggle();
    }

    @Override
    public void showContent() {
        getSlidingMenu().showContent();
    }

    @Override
    public void showMenu() {
        getSlidingMenu().showMenu();
    }

    @Override
    public void showSecondaryMenu() {
        getSlidingMenu().showSecondaryMenu();
    }

    @Override
    public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
        // 没有ActionBar，内容整体随菜单滑动
    }
}
