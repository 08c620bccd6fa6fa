/*
 * Builds a horizontal row of cast or crew items inside the inflated layout container. setDirector
 * and setActor append items through updateView, which inflates one item per person with a title,
 * name, optional divider and head image; tapping a head opens that person's detail screen.
 * setActor and setStaff also keep their lists, so the more icon can pass both to the full list
 * screen. initView runs from onFinishInflate, so the view must be inflated from XML before any
 * setter is called.
 */
package com.dravenix.pro.cn.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.autolayout.AutoRelativeLayout;
import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.ActorDetailActivity;
import com.dravenix.pro.cn.activity.ActorListActivity;
import com.dravenix.pro.cn.viewbean.CastViewBean;
import com.pridevik.managers.ImageManager;
import com.pridevik.utils.FrameConstant;

import java.io.Serializable;
import java.util.List;

/**
 * 职员条目
 */
public class MovieHorizontalWorkerView extends AutoRelativeLayout implements View.OnClickListener {
    private Context                   context;
    public  List<CastViewBean>        actorList;
    // 工作人员列表
    public  List<CastViewBean>        staffList;
    private ImageView                 ivMore;
    private LinearLayout              layout;
    /**
     * 避免工种人员列表个数太多导致控件过于庞大，限制展示前多少个人
     */
    private static final int MAXACTORNUM = 20;

    public MovieHorizontalWorkerView(Context context) {
        super(context);
        this.context = context;
    }

    public MovieHorizontalWorkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MovieHorizontalWorkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        ivMore = (ImageView) findViewById(R.id.iv_more);
        ivMore.setOnClickListener(this);
        layout = (LinearLayout) findViewById(R.id.layout);
    }

    /**
     * 移除所有view
     */
    public void removeViewAll() {
        // updateView only appends, so call this first when refilling the row.
        layout.removeAllViews();
        invalidate();
    }

    /**
     * The director list is shown but not stored, so the more icon's screen receives only the actor
     * and staff lists.
     */
    public void setDirector(List<CastViewBean> list) {
        updateView(list, false);
    }

    public void setActor(List<CastViewBean> actorList) {
        this.actorList = actorList;
        updateView(actorList, true);
    }

    /**
     * Only stores the list for the more icon; nothing is drawn for staff here.
     */
    public void setStaff(List<CastViewBean> staffList) {
        this.staffList = staffList;
    }

    public void updateView(List<CastViewBean> list, boolean isShowMoreIcon) {
        if (list == null || list.size() == 0) {
            return;
        }
        // 工种人员数量
        int actorCount = list.size();

        // The 20-item cap applies only in more-icon mode. For example, 35 actors show 20, while 35
        // directors passed with false show all 35.
        if (actorCount > MAXACTORNUM && isShowMoreIcon) {
            actorCount = MAXACTORNUM;
        }

        for (int i = 0; i < actorCount; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) context.getResources()
                    .getDimension(R.dimen.offset_20dp), 1);
            View space = new View(context);
            space.setLayoutParams(lp);
            // A 20dp-wide, 1px-high spacer goes before every item except the first. In more-icon
            // mode the first item gets one too.
            if (i != 0 || isShowMoreIcon) {
                layout.addView(space);
            }

            final CastViewBean bean = list.get(i);
            // A null entry ends the whole loop, so the items after it are not shown.
            if (bean == null) {
                return;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.view_item_horizontal_movie_actor, null);

            TextView titleTv = (TextView) view.findViewById(R.id.tv_character_title);
            ImageView roleHeadImage = (ImageView) view.findViewById(R.id.iv_character);
            TextView roleNameTv = (TextView) view.findViewById(R.id.tv_character_name);
            ImageView line = (ImageView) view.findViewById(R.id.line);

            if (!TextUtils.isEmpty(bean.getTitleCn())) {
                titleTv.setText(bean.getTitleCn());
            }
            titleTv.setVisibility(bean.isShowTitle() ? View.VISIBLE : View.INVISIBLE);

            if (!TextUtils.isEmpty(bean.getNameCn())) {
                roleNameTv.setText(bean.getNameCn());
            }
            line.setVisibility(bean.isShowLine() ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                // Loads through the image proxy at 200 by 200, with the small default head
                // portrait as placeholder. With no URL, the layout's own image stays.
                ImageManager.loadImage(context, FrameConstant.IMAGE_PROXY_URL, bean.getImgUrl(), roleHeadImage,
                        R.mipmap.pic_headportrait_default_small, 200, 200);
            }

            roleHeadImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MovieHorizontalWorkerView.this.context, ActorDetailActivity.class);
                    intent.putExtra("personId", bean.getPersonId());
                    context.startActivity(intent);
                }
            });

            layout.addView(view);
            invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                Intent intent = new Intent(context, ActorListActivity.class);
                // The casts require the lists given to setActor and setStaff to be Serializable. A
                // list that was never set is passed as null.
                intent.putExtra("actorlist", (Serializable) actorList);
                intent.putExtra("stafflist", (Serializable) staffList);
                context.startActivity(intent);
                break;
        }
    }

}
