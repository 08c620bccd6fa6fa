/*
 * Base class for pages with a sliding side menu. The page's own layout becomes the content, and
 * setBehindContentView supplies the menu view. The SlidingMenu is attached exactly once, at the
 * first setContentView call or at onPostCreate, whichever comes first. The other
 * SlidingActivityBase methods forward to the menu. Back closes an open menu instead of leaving the
 * page, and results of requests started by the activity itself are passed to every fragment.
 */
package com.dravenix.pro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.slidingmenu.SlidingMenu;
import com.pridevik.frame.BaseActivity;

/**
 * 带侧滑菜单的页面基类（SlidingActivityBase 的实现）：页面内容放在菜单之上，
 * setBehindContentView 设置菜单内容；页面创建完成后把内容挂到 SlidingMenu 里。
 * 菜单打开时按返回键先收起菜单。页面自己发出的请求（如内容页网页选图）的结果交给各碎片。
 */
public abstract class SlidingFragmentActivity extends BaseActivity implements SlidingActivityBase {
    private SlidingMenu slidingMenu;
    /**
     * Chooses SLIDING_WINDOW when true and SLIDING_CONTENT when false; a change after attachMenu
     * has run has no effect.
     */
    private boolean slidingActionBarEnabled = true;
    /**
     * Guards attachMenu so the menu is attached once, although four call paths reach it.
     */
    private boolean attached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onInitView（在父类 onCreate 里）就会用到 getSlidingMenu，所以先创建
        slidingMenu = new SlidingMenu(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        attachMenu();
    }

    // 内容一设好就挂上SlidingMenu：onCreate里提交到菜单或内容容器的碎片在onStart时就要找到容器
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

    private void attachMenu() {
        if (!attached) {
            attached = true;
            slidingMenu.attachToActivity(this, slidingActionBarEnabled ? SlidingMenu.SLIDING_WINDOW : SlidingMenu.SLIDING_CONTENT);
        }
    }

    @Override
    public void setBehindContentView(int layoutResId) {
        // Inflated with a null parent, so the root's own layout params are dropped and replaced
        // with match_parent by the next overload.
        setBehindContentView(LayoutInflater.from(this).inflate(layoutResId, null));
    }

    @Override
    public void setBehindContentView(View view) {
        setBehindContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        slidingMenu.setMenu(view);
    }

    @Override
    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    @Override
    public void toggle() {
        slidingMenu.toggle();
    }

    @Override
    public void showContent() {
        slidingMenu.showContent();
    }

    @Override
    public void showMenu() {
        slidingMenu.showMenu();
    }

    @Override
    public void showSecondaryMenu() {
        slidingMenu.showSecondaryMenu();
    }

    @Override
    public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
        this.slidingActionBarEnabled = slidingActionBarEnabled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back with the menu open only closes the menu and consumes the event; otherwise normal
        // key handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            showContent();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 碎片自己发出的请求（请求码高16位非0）父类已交给该碎片
        if ((requestCode >> 16) == 0) {
            // For example, a request code of 0x0101 shifts to 0 and is handled here, while 0x10101
            // shifts to 1 and is skipped.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
