/*
 * Shows four order lists as swipeable tabs under a title bar with back, search and scan actions.
 * onInitView reads the starting tab from the launching intent, binds the views, builds the title
 * bar and then fills the pager, so the views must be found before the other two steps use them.
 * The scan action asks for camera permission first and opens CaptureActivity only once it is
 * granted.
 */
package com.dravenix.pro.cn.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.CaptureActivity;
import com.dravenix.pro.cn.adapter.NewsListAdapter;
import com.dravenix.pro.cn.fragment.OrderManageFragmentItem;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单查看界面
 */
public class OrderManagerActivity extends BaseActivity {

    /**
     * Intent extra holding the zero-based index of the tab to show first.
     */
    public static final String TAB = "current_item";
    private View title;

    private NewsListAdapter adapter;
    private List<BaseFragment> orderListFragment;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Stays 0, the first page, when the intent lacks the extra.
     */
    private int tab;

    @Override
    protected void onInitVariable() {
        // Sized for the four pages added in initData2Page.
        orderListFragment = new ArrayList<>(4);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.frag_order_manage);
        if(getIntent() != null){
            tab = getIntent().getIntExtra(TAB,0);
        }
        // Must run first: initTitleBar passes the title view found here, which would otherwise
        // still be null.
        initView();
        initTitleBar();
        initData2Page();
    }

    /**
     * 加载titleBar
     */
    private void initTitleBar() {
        // Back closes this screen, search opens SearchOrderActivity, and the right-hand image
        // starts the camera permission flow.
        TitleOfNormalView titleView = new TitleOfNormalView(this, title, getResources().getString(R.string.order_manage), BaseTitleView.TitleType.TITLE_BACK_TEXT_SEARCH_OTHER_IMAGE, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType action) {
                if (action == BaseTitleView.ActionType.TYPE_BACK) {
                    finish();
                } else if(action == BaseTitleView.ActionType.TYPE_SEARCH){
                    startActivity(new Intent(OrderManagerActivity.this, SearchOrderActivity.class));
                } else if(action == BaseTitleView.ActionType.TYPE_OTHER){
                    openCaptureScreen();
                }
            }
        });
        titleView.setOtherImageViewBackground(R.mipmap.scan); //可选自定义右按钮显示图片
    }

    private void initView() {
        title = findViewById(R.id.nav);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initData2Page() {
        // Pages at indexes 0 to 3 get arguments 1 to 4, so a tab extra of 2 selects the page built
        // with 3.
        OrderManageFragmentItem fragment1 = OrderManageFragmentItem.newInstance(this, 1);
        OrderManageFragmentItem fragment2 = OrderManageFragmentItem.newInstance(this, 2);
        OrderManageFragmentItem fragment3 = OrderManageFragmentItem.newInstance(this, 3);
        OrderManageFragmentItem fragment4 = OrderManageFragmentItem.newInstance(this, 4);
        orderListFragment.add(fragment1);
        orderListFragment.add(fragment2);
        orderListFragment.add(fragment3);
        orderListFragment.add(fragment4);
        // Each page is labelled by the entry at the same position in order_titles, so both lists
        // must keep the same order.
        adapter = new NewsListAdapter(getSupportFragmentManager(), orderListFragment, getResources().getStringArray(R.array.order_titles));
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the pager already has pages to select.
        viewPager.setCurrentItem(tab);
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Left empty: all setup happens in onInitView.
     */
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

    /**
     * 申请相机权限后打开扫码界面
     */
    private void openCaptureScreen(){
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent();
                        intent.setClass(OrderManagerActivity.this,CaptureActivity.class);
                        // CaptureActivity receives the value 3 under "extra_key".
                        intent.putExtra("extra_key", 3);
                        startActivity(intent);
                    }

                    // Denial does nothing, so the user stays on this screen.
                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }

}
