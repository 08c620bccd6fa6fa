/*
 * Binds a header made of views inside an existing root layout and forwards taps on them as
 * ActionType events. The constructor first looks up the child views, then hides or shows them
 * according to TitleType. When the stored first_start flag reads false, it opens a full-screen
 * guide dialog; nothing here sets the flag. Taps on seven of the child views map one-to-one to
 * ActionType values sent to the listener. The public setters adjust the background, menu icon,
 * calendar text and share icon, and return early when their view was not found.
 */
package com.dravenix.pro.widgets;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.R;
import com.pridevik.managers.PrefsManager;

/**
 * 头部view
 * 其他列表页的头部Title
 */
public class TitleOfMenuView extends BaseTitleView implements View.OnClickListener {
    private View rootView;
    private View ivTitlemenuBg;
    private ImageView ivMenu,ivLogo,ivSearch,ivShare,ivInfo,ivCalendarPrevious,ivCalendarNext;
    private TextView tvCalendar;
    private View calendarView;
    private ITitleViewActionListener listener;
    private FragmentActivity context;
    private TitleType titleType;

    public TitleOfMenuView(FragmentActivity context , View rootView, TitleType titleType, ITitleViewActionListener listener){
        this.context = context;
        this.rootView=rootView;
        this.titleType=titleType;
        this.listener=listener;
        initView();
        // dispTitleView uses the child views without null checks, so a non-null rootView is
        // required for any TitleType that touches them.
        dispTitleView();
        //是否第一次打开app
        if(!PrefsManager.getInstance().getBoolean("first_start")){
            GuildeDialog guildeDialog = new GuildeDialog(context, R.style.FullScreenDialog);
            guildeDialog.showDialog();
        }
    }

    @SuppressLint("NewApi")
    private void initView(){
        // With a null rootView every child field stays null and no click listeners are attached.
        if(null!=rootView) {
            ivTitlemenuBg=rootView.findViewById(R.id.iv_titlemenu_bg);
            ivMenu = (ImageView) rootView.findViewById(R.id.iv_menu);
            ivLogo = (ImageView) rootView.findViewById(R.id.iv_logo);
            ivSearch = (ImageView) rootView.findViewById(R.id.iv_search);
            ivShare = (ImageView) rootView.findViewById(R.id.iv_share);
            ivInfo=(ImageView)rootView.findViewById(R.id.iv_info);
            calendarView=rootView.findViewById(R.id.title_calendar_view);
            tvCalendar=(TextView)rootView.findViewById(R.id.tv_title_calendar);
            ivCalendarPrevious=(ImageView)rootView.findViewById(R.id.iv_title_calendar_previous);
            ivCalendarNext=(ImageView)rootView.findViewById(R.id.iv_title_calendar_next);

            // The logo and background views get no listener, so tapping them raises no event.
            ivMenu.setOnClickListener(this);
            ivSearch.setOnClickListener(this);
            ivShare.setOnClickListener(this);
            ivInfo.setOnClickListener(this);
            tvCalendar.setOnClickListener(this);
            ivCalendarPrevious.setOnClickListener(this);
            ivCalendarNext.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        // Without a listener, taps are ignored.
        if (null == listener) {
            return;
        }
        if (vID == R.id.iv_menu) {
            listener.onEvent(ActionType.TYPE_MENU);
        } else if (vID == R.id.iv_search) {
            listener.onEvent(ActionType.TYPE_SEARCH);
        } else if (vID == R.id.iv_share) {
            listener.onEvent(ActionType.TYPE_SHARE);
        } else if (vID == R.id.iv_info) {
            listener.onEvent(ActionType.TYPE_INFO);
        }else if(vID== R.id.tv_title_calendar){
            listener.onEvent(ActionType.TYPE_CALENDAR_TEXT);
        }else if(vID== R.id.iv_title_calendar_previous){
            listener.onEvent(ActionType.TYPE_CALENDAR_PREVIOUS);
        }else if(vID== R.id.iv_title_calendar_next){
            listener.onEvent(ActionType.TYPE_CALENDAR_NEXT);
        }
    }

    /**
     * 显示头部view
     */
    private void dispTitleView() {
        // Each type only changes the views it names; all others keep the visibility set in the
        // layout. TITLE_CALENDAR explicitly shows the info icon and the calendar block and hides
        // the logo.
        switch (titleType){
            case TITLE_MENU_LOGO:
                ivSearch.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                break;
            case TITLE_MENU_LOGO_SEARCH:
                ivShare.setVisibility(View.GONE);
                break;
            case TITLE_MENU_LOGO_SHARE:
                ivSearch.setVisibility(View.GONE);
                break;
            case TITLE_CALENDAR:
                ivShare.setVisibility(View.GONE);
                ivInfo.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.GONE);
                calendarView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    public void setAlpha(float animAlpha){
        // View.setAlpha exists only from API 11, so on older devices the call does nothing.
        if(Build.VERSION.SDK_INT < 11){
            return;
        }
        // An exact float comparison skips the call when the alpha is already at the target value.
        if(ivTitlemenuBg.getAlpha()==animAlpha){
            return;
        }
        ivTitlemenuBg.setAlpha(animAlpha);
    }

    /**
     * 设置头部view背景颜色
     */
    public void setTitleBackGroundColor(int color){
        // Like the other setters, this does nothing when the view was not found in rootView.
        if(null==ivTitlemenuBg){
            return;
        }
        ivTitlemenuBg.setBackgroundColor(color);
    }

    /**
     * 设置menu图标
     * @param resId
     */
    public void setMenuIconResource(int resId){
        if(null==ivMenu){
            return;
        }
        ivMenu.setImageResource(resId);
    }

    /**
     * 设置头部日历view的文字
     * @param calendarText
     */
    public void setCalendarText(String calendarText){
        if(null==tvCalendar){
            return;
        }
        tvCalendar.setText(calendarText);
    }

    /**
     * 设置分享按钮是否可见
     * @param visible
     */
    public void setShareIconVisibility(boolean visible){
        if(null==ivShare){
            return;
        }
        // Hiding uses GONE, so the icon's space collapses instead of staying blank.
        ivShare.setVisibility(visible?View.VISIBLE:View.GONE);
    }
}
