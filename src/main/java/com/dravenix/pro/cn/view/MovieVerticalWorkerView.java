/*
 * Shows actors or staff in one vertical list, with two tabs switching between them. initView, run
 * from onFinishInflate, sets up the recycler without pull refresh or load more and selects the
 * actor tab. setActorData fills the list at once, while setStaffData only stores its list until
 * the staff tab is tapped. Each tab switch first sets an empty adapter, then either shows the
 * stored list or resizes and shows the empty layout. The hosting context must be a BaseActivity,
 * since every empty-layout call casts it.
 */
package com.dravenix.pro.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.autolayout.AutoLinearLayout;
import com.library.autolayout.AutoRelativeLayout;
import com.library.autolayout.utils.ScreenUtils;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.adapter.ActorAdapter;
import com.dravenix.pro.cn.viewbean.CastViewBean;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.SmoothXRecyclerView;
import com.pridevik.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MovieVerticalWorkerView extends AutoRelativeLayout implements View.OnClickListener {
    private AutoLinearLayout llTitleTag;
    private TextView     tvActorTag;
    private TextView     tvStaffTag;
    private SmoothXRecyclerView llActor;
    private View         emptyView;
    private Context      context;
    private List<CastViewBean> actorList;
    private List<CastViewBean> staffList;


    public MovieVerticalWorkerView(Context context) {
        super(context);
        this.context = context;
    }

    public MovieVerticalWorkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MovieVerticalWorkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        llTitleTag = (AutoLinearLayout) findViewById(R.id.ll_title_tag);
        tvActorTag = (TextView) findViewById(R.id.tv_actor_tag);
        tvStaffTag = (TextView) findViewById(R.id.tv_staff_tag);
        emptyView = findViewById(R.id.view_empty_celebrate_ver);
        llActor = (SmoothXRecyclerView) findViewById(R.id.ll_actor);

        FullyLinearLayoutManager linearlayoutManager = new FullyLinearLayoutManager(context);
        linearlayoutManager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        llActor.setLayoutManager(linearlayoutManager);
        // 关闭下拉刷新和加载更多
        llActor.setPullRefreshEnabled(false);
        llActor.setLoadingMoreEnabled(false);

        tvActorTag.setOnClickListener(this);
        tvStaffTag.setOnClickListener(this);

        //默认选中演员页签
        tvActorTag.setSelected(true);
        llActor.setVisibility(View.VISIBLE);
    }

    public void setActorData(List<CastViewBean> list) {
        // On null or empty input, the previous actorList is kept and the empty layout is shown
        // instead of a new adapter.
        if (list == null || list.size() == 0) {
            emptyDataResize();
            DialogUtils.showLoadingDataEmptyLayout((BaseActivity) context, R.id.view_empty_celebrate_ver, true);
            return;
        }
        actorList = list;
        DialogUtils.showLoadingDataEmptyLayout((BaseActivity) context, R.id.view_empty_celebrate_ver, false);
        // Actors use the adapter flags false, true; the staff tab uses true, false.
        ActorAdapter adapter = new ActorAdapter(this.context, actorList, false, true);
        llActor.setAdapter(adapter);
    }

    /**
     * Only stores the list; it is shown when the staff tab is tapped.
     */
    public void setStaffData(List<CastViewBean> list) {
        staffList = list;
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected repeats the same reload.
        switch (v.getId()) {
            case R.id.tv_actor_tag:
                tvActorTag.setSelected(true);
                tvStaffTag.setSelected(false);
                //先清空列表
                llActor.setAdapter(new ActorAdapter(context, new ArrayList<CastViewBean>(), false, true));
                if (actorList == null || actorList.size() == 0) {
                    emptyDataResize();
                    DialogUtils.showLoadingDataEmptyLayout((BaseActivity) context, R.id.view_empty_celebrate_ver, true);
                } else {
                    DialogUtils.showLoadingDataEmptyLayout((BaseActivity) context, R.id.view_empty_celebrate_ver, false);
                    ActorAdapter adapter = new ActorAdapter(this.context, actorList, false, true);
                    llActor.setAdapter(adapter);
                }

                break;
            case R.id.tv_staff_tag:
                tvActorTag.setSelected(false);
                tvStaffTag.setSelected(true);
                // Same sequence as the actor tab, with the staff adapter flags.
                llActor.setAdapter(new ActorAdapter(context, new ArrayList<CastViewBean>(), true, false));
                if (staffList == null || staffList.size() == 0) {
                    emptyDataResize();
                    DialogUtils.showLoadingDataEmptyLayout((BaseActivity) context, R.id.view_empty_celebrate_ver, true);
                } else {
                    DialogUtils.showLoadingDataEmptyLayout((BaseActivity) context, R.id.view_empty_celebrate_ver, false);
                    ActorAdapter adapter = new ActorAdapter(this.context, staffList, true, false);
                    llActor.setAdapter(adapter);
                }

                break;
        }
    }

    private void emptyDataResize() {
        // Sets the empty view to the full screen width and a height of offset_280px by editing its
        // existing layout params. Does nothing if the layout has no empty view.
        if (emptyView != null) {
            ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenSize(ProApplication.getInstance().getApplicationContext(), true)[0];
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.offset_280px);
        }
    }

    /**
     * The null check makes a call made before inflation has finished do nothing.
     */
    public void setStaffTagText(String text) {
        if (tvStaffTag != null) {
            tvStaffTag.setText(text);
        }
    }

}
