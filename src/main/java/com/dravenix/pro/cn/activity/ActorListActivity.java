/*
 * Shows one of two cast lists handed over in the launching Intent, an actor list and a staff list,
 * with two tab labels to switch between them. The actor tab starts selected and its list is bound
 * first. Each tab click swaps the selected state and binds a new ActorAdapter for that list, or
 * shows the shared empty layout when the list is null or empty. Nothing is requested from the
 * network, so the lists do not change while the screen is open.
 */
package com.dravenix.pro.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.xrecyclerview.XRecyclerView;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.adapter.ActorAdapter;
import com.dravenix.pro.cn.viewbean.CastViewBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.BaseTitleView;
import com.dravenix.pro.widgets.TitleOfNormalView;
import com.pridevik.frame.BaseActivity;

import java.util.List;

public class ActorListActivity extends BaseActivity implements View.OnClickListener{
    private AutoLinearLayout llTitleTag;
    private TextView tvActorTag;
    private TextView tvStaffTag;
    public List<CastViewBean> actorList;
    public List<CastViewBean> staffList;
    private XRecyclerView llActor;

    @Override
    protected void onInitVariable() {
        Intent intent = getIntent();
        // Unchecked casts of the serialized extras; a missing extra leaves the field null, which
        // every later check treats the same as an empty list.
        actorList = (List<CastViewBean>) intent.getSerializableExtra("actorlist");
        staffList = (List<CastViewBean>) intent.getSerializableExtra("stafflist");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_actor_list);
        initView();
        updateInfo();
    }

    private void initView() {
        View view = findViewById(R.id.title);
        // Title bar without text; only the back action is handled, and it closes the screen.
        new TitleOfNormalView(this , view, null, BaseTitleView.TitleType.TITLE_BACK_LOGO, new BaseTitleView.ITitleViewActionListener() {
            @Override
            public void onEvent(BaseTitleView.ActionType type) {
                if(BaseTitleView.ActionType.TYPE_BACK == type){
                    finish();
                }
            }
        });
        llTitleTag = (AutoLinearLayout)findViewById(R.id.ll_title_tag);
        tvActorTag = (TextView)findViewById(R.id.tv_actor_tag);
        tvStaffTag = (TextView)findViewById(R.id.tv_staff_tag);
        llActor = (XRecyclerView)findViewById(R.id.ll_actor);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        llActor.setLayoutManager(manager);
        // Pull-to-refresh and load-more are both off because the lists come only from the Intent
        // and nothing here reloads them.
        llActor.setPullRefreshEnabled(false);
        llActor.setLoadingMoreEnabled(false);

        tvActorTag.setOnClickListener(this);
        tvStaffTag.setOnClickListener(this);
        // Starts on the actor tab to match updateInfo, which binds actorList.
        tvActorTag.setSelected(true);

    }
    private void updateInfo() {
        // The empty layout is shown when actorList, which is bound first, is null or empty.
        if (actorList == null || actorList.size() == 0)
        {
            DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_celebrate, true);
            // Returning here leaves the recycler without any adapter.
            return;
        }
        DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_celebrate, false);
        ActorAdapter adapter = new ActorAdapter(this, actorList, false, true);
        llActor.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Each click builds a fresh adapter instead of updating the old one; when the chosen list
        // is empty no adapter is set, so the previously bound one stays attached.
        if (R.id.tv_actor_tag == vid)
        {
            tvActorTag.setSelected(true);
            tvStaffTag.setSelected(false);
            if (actorList == null || actorList.size() == 0)
            {
                DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_celebrate, true);
            }
            else
            {
                DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_celebrate, false);
                ActorAdapter adapter = new ActorAdapter(this, actorList, false, true);
                llActor.setAdapter(adapter);
            }
        }
        else if (R.id.tv_staff_tag == vid)
        {
            tvActorTag.setSelected(false);
            tvStaffTag.setSelected(true);
            if (staffList == null || staffList.size() == 0)
            {
                DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_celebrate, true);
            }
            else
            {
                DialogUtils.showLoadingDataEmptyLayout(this, R.id.view_empty_celebrate, false);
                // The staff list passes the two boolean flags in the opposite order to the actor
                // list.
                ActorAdapter adapter = new ActorAdapter(this, staffList, true, false);
                llActor.setAdapter(adapter);
            }
        }
    }

    /**
     * Empty hooks: all data arrives with the Intent.
     */
    @Override
    protected void reloadView() {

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
}
