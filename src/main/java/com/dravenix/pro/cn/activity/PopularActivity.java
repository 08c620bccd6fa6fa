/*
 * Shows a two-tab screen, film and person, in which each tab holds a fragment managed by a
 * FragmentTabHost. onInitVariable reads the "TAB" extra of the starting intent into currentTag,
 * and initView selects that tab once every tab has been added. A later intent that reaches
 * onNewIntent switches the tab again using the same extra. The three arrays are parallel, so index
 * i pairs a label resource, a tab tag and a fragment class.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.fragment.PopularFilmFragment;
import com.dravenix.pro.cn.fragment.PopularPersonFragment;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;

public class PopularActivity extends BaseActivity {

    private FragmentTabHost fragmentTabHost;
    /**
     * onInitVariable overwrites this default with the "TAB" extra, which getStringExtra returns as
     * null when the intent has none.
     */
    private String currentTag = "tab_popular_film";

    /**
     * The loop in initView takes its bound from this array's length, so the tag and fragment
     * arrays must keep the same length and order.
     */
    private int[] popularTabText = new int[]{R.string.film, R.string.person};
    private String[] popularTabTag = new String[]{"tab_popular_film", "tab_popular_person"};
    private Class[] popularFragment = new Class[]{PopularFilmFragment.class, PopularPersonFragment.class};

    @Override
    protected void onInitVariable() {
        currentTag = getIntent().getStringExtra("TAB");
    }

    @Override
    protected void onInitView(Bundle bundle) {
        setContentView(R.layout.act_popular);
        initView();
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }

    private void initView() {
        View view = findViewById(R.id.title);
        // The title bar reacts only to the back action, which closes the screen; it has no title
        // text.
        new TitleOfNormalView(this, view, null, BaseTitleView.TitleType.TITLE_BACK_LOGO,
                new BaseTitleView.ITitleViewActionListener() {
                    @Override
                    public void onEvent(BaseTitleView.ActionType type) {
                        if (BaseTitleView.ActionType.TYPE_BACK == type) {
                            PopularActivity.this.finish();
                        }
                    }
                }).setTitleBackGroundColor(getResources().getColor(R.color.color_1587cd));

        fragmentTabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab call; each fragment is placed into the
        // android.R.id.tabcontent container.
        fragmentTabHost.setup(getApplicationContext(), getSupportFragmentManager(), android.R.id.tabcontent);
        for (int i = 0; i < popularTabText.length; i++) {
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(popularTabTag[i])
                    .setIndicator(createTabView(popularTabText[i]));
            fragmentTabHost.addTab(tabSpec, popularFragment[i], null);
        }
        // The selection happens after the loop because a tag can only be chosen once its tab
        // exists.
        fragmentTabHost.setCurrentTabByTag(currentTag);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            currentTag = intent.getStringExtra("TAB");
            // This depends on initView having already assigned fragmentTabHost.
            fragmentTabHost.setCurrentTabByTag(currentTag);
        }
    }

    private View createTabView(int resId) {
        // A fresh indicator view is inflated for each tab, with no parent, and only its text
        // differs between tabs.
        View view = getLayoutInflater().inflate(R.layout.view_tab_popular_title, null);
        TextView tvContent = view.findViewById(R.id.tab_widget_content);
        tvContent.setText(getString(resId));
        return view;
    }
}
