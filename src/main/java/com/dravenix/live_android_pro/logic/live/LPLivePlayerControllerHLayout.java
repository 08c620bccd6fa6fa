/*
 * Drives a control overlay for a live video player: it inflates its own layout and forwards button
 * actions to a ControllerListener and an OnSendClickListener. mOrientation chooses between a
 * vertical bar set and a horizontal one. show() makes the overlay visible, lays out the bars for
 * that mode through setVLayout or setHLayout, and restarts a 3500 ms timer that runs hide(). In
 * vertical mode hide() only removes the bottom bars, while in horizontal mode it hides the whole
 * overlay. Two play/pause toggles, one per mode, mirror each other's checked state, and a quality
 * picker swaps the label on its button. A first-run tip is shown once, tracked through a
 * SharedPreferences flag.
 */
package com.dravenix.live_android_pro.logic.live;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dravenix.live_android_pro.R;

/**
 * 直播播放器控制层，支持横竖屏切换
 */
public class LPLivePlayerControllerHLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Values for mOrientation; show() and hide() only test for ORIENTATION_VERTIACAL, so any other
     * value is handled as horizontal.
     */
    public static final int ORIENTATION_VERTIACAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;
    /**
     * Milliseconds the overlay stays up after show(true) before mHideRunnable calls hide().
     */
    private static final int SHOW_DURATION = 3500;
    /**
     * Preferences file name, and the key/value pair for the first-run tip: the key holds
     * FIRST_INSTALL_APP_VALUE once the tip has been shown.
     */
    public static final String SP_LIVE = "sp_name";
    public static final String FIRST_INSTALL_APP_KEY = "first_install_app_key";
    public static final String FIRST_INSTALL_APP_VALUE = "first_install_app_value";
    private Context mContext;
    /**
     * Same object as this layout, because inflating with this as the root attaches the children
     * and returns the root.
     */
    private View mView;
    private ImageView iv_live_topbar_back;
    private TextView tv_live_topbar_title;
    private ImageView iv_live_topbar_share;
    private View layout_live_sdk_controller_top;
    private ToggleButton iv_live_bottombar_change;
    private ToggleButton iv_live_bottombar_pause;
    private ImageView iv_live_bottombar_full_screen;
    private ToggleButton btn_live_bottombar_open_text;
    private TextView tv_live_bottom_tip;
    private ImageView mOnlineAudienceicon;
    /**
     * Starts at 0, which is vertical; change it through setOrientation so the bars are rebuilt for
     * the new mode.
     */
    public int mOrientation;
    // 横屏布局
    private ToggleButton btn_live_bottombar_h_lock;
    private TextView textview_live_bottom_h_change;
    private TextView mCommonQuality, mHighQuality, mSuperQuality;
    private TextView mInputTv;
    private TextView mDrawQualityButton;
    private LinearLayout mDrawQualityLayout;
    private ToggleButton btn_live_bottombar_h_play;
    private ImageView btn_live_bottombar_reload;
    private OnSendClickListener mSendListener;
    /**
     * Flipped on each tap of the quality button and cleared when a quality is picked, so the next
     * button tap always opens the list.
     */
    private boolean isDrawQualityVisible;
    private TextView mOnlineAudienceNum;
    private ControllerListener controllerListener;
    /**
     * Kept in fields so setIsPlay and the mirroring code can detach them and reattach them around
     * setChecked.
     */
    private CompoundButton.OnCheckedChangeListener mHorizonPlayOrPauseListener;
    private CompoundButton.OnCheckedChangeListener mVerticalPlayOrPauseListener;
    /**
     * Labels in the order common, high, super; onClick writes index 0, 1 or 2 into the quality
     * button. Field initializers run after the super constructor, so getResources() is usable
     * here.
     */
    private String[] drawQualities = new String[]{getResources().getString(R.string.live_quality_commom), getResources().getString(R.string.live_quality_high), getResources().getString(R.string.live_quality_super)};

    public LPLivePlayerControllerHLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LPLivePlayerControllerHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LPLivePlayerControllerHLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    /**
     * Each constructor calls this once. It looks up the children, with most lookups null-checked
     * so missing ids are tolerated, and registers this as the click listener on the plain buttons.
     * It then installs the toggle listeners, hides both bottom bars until show() runs, and decides
     * whether to show the first-run tip.
     */
    public void init() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_controller, this);
        iv_live_topbar_back = mView.findViewById(R.id.iv_live_topbar_back);

        if (null != iv_live_topbar_back) {
            iv_live_topbar_back.setOnClickListener(this);
        }
        tv_live_topbar_title = mView.findViewById(R.id.tv_live_topbar_title);
        iv_live_topbar_share = mView.findViewById(R.id.iv_live_topbar_share);
        if (null != iv_live_topbar_share) {
            iv_live_topbar_share.setOnClickListener(this);
        }
        // 在线观众
        mOnlineAudienceNum = mView.findViewById(R.id.tv_live_online_audince_num);
        mOnlineAudienceicon = mView.findViewById(R.id.iv_live_online_audince);
        layout_live_sdk_controller_top = mView.findViewById(R.id.layout_live_sdk_controller_top);
        iv_live_bottombar_pause = mView.findViewById(R.id.iv_live_bottombar_pause);
        tv_live_bottom_tip = mView.findViewById(R.id.tv_live_bottom_tip);
        iv_live_bottombar_change = mView.findViewById(R.id.iv_live_bottombar_change);
        iv_live_bottombar_full_screen = mView.findViewById(R.id.iv_live_bottombar_full_screen);
        if (null != iv_live_bottombar_full_screen) {
            iv_live_bottombar_full_screen.setOnClickListener(this);
        }
        // 横屏布局控件
        mDrawQualityLayout = mView.findViewById(R.id.layout_live_bottom_drawquality);
        mCommonQuality = mView.findViewById(R.id.textview_live_bottom_h_drawquality_low);
        if (null != mCommonQuality) {
            mCommonQuality.setOnClickListener(this);
        }
        mHighQuality = mView.findViewById(R.id.textview_live_bottom_h_drawquality_high);
        if (null != mHighQuality) {
            mHighQuality.setOnClickListener(this);
        }
        mSuperQuality = mView.findViewById(R.id.textview_live_bottom_h_drawquality_super);
        if (null != mSuperQuality) {
            mSuperQuality.setOnClickListener(this);
        }
        btn_live_bottombar_h_lock = (ToggleButton) findViewById(R.id.btn_live_bottombar_h_lock);
        btn_live_bottombar_h_play = mView.findViewById(R.id.btn_live_bottombar_h_play);
        btn_live_bottombar_reload = mView.findViewById(R.id.btn_live_bottombar_reload);
        if (null != btn_live_bottombar_reload) {
            btn_live_bottombar_reload.setOnClickListener(this);
        }
        mInputTv = mView.findViewById(R.id.et_live_bottombar_edit);
        btn_live_bottombar_open_text = mView.findViewById(R.id.btn_live_bottombar_open_text);
        textview_live_bottom_h_change = mView.findViewById(R.id.textview_live_bottom_h_change);
        mDrawQualityButton = mView.findViewById(R.id.textview_live_bottom_h_drawquality);
        if (null != mDrawQualityButton) {
            mDrawQualityButton.setOnClickListener(this);
        }

        // Must follow the lookups above, since initListener attaches to the fields they fill.
        initListener();
        //默认隐藏底部布局
        setViewVisibility(R.id.layout_live_sdk_controller_bottom_h, GONE);
        setViewVisibility(R.id.layout_live_sdk_controller_bottom_v, GONE);


        //获取app第一次安装的标志位 值不存在为第一次安装，显示提示并写入
        String value = mContext.getSharedPreferences(SP_LIVE, Context.MODE_PRIVATE)
                .getString(FIRST_INSTALL_APP_KEY, "");
        if (value.equals(FIRST_INSTALL_APP_VALUE)) {
            if (tv_live_bottom_tip != null) {
                tv_live_bottom_tip.setVisibility(GONE);
            }
        } else {
            if (tv_live_bottom_tip != null) {
                tv_live_bottom_tip.setVisibility(VISIBLE);
            }
            // commit() writes synchronously, so the flag is stored before init returns.
            mContext.getSharedPreferences(SP_LIVE, Context.MODE_PRIVATE).edit()
                    .putString(FIRST_INSTALL_APP_KEY, FIRST_INSTALL_APP_VALUE).commit();
        }
        setOnClickListener(this);
    }

    /**
     * Looks the id up among this layout's descendants and does nothing if it is absent.
     */
    private void setViewVisibility(int id, int visibility) {
        View v = findViewById(id);
        if (null != v) {
            v.setVisibility(visibility);
        }
    }


    /**
     * The lock and play/pause listeners call controllerListener without a null check, so
     * setControllerListener must run before the user can touch those toggles.
     */
    private void initListener() {
        if (null != btn_live_bottombar_h_lock) {
            btn_live_bottombar_h_lock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    show();
                    controllerListener.onLock(isChecked);
                    // The cast requires this view to be created with an Activity context. Checking
                    // the toggle requests an orientation chosen by API level, and unchecking
                    // returns to sensor landscape.
                    Activity context = (Activity) getContext();
                    if (isChecked) {
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            context.setRequestedOrientation(14);
                        }

                    } else {
                        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }
            });
        }
        mVerticalPlayOrPauseListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The other play button's listener is detached while it mirrors this state, so
                // onPause or onPlay is delivered once per tap; the show() it ran is called here.
                if (btn_live_bottombar_h_play.isChecked() != isChecked) {
                    show();
                    btn_live_bottombar_h_play.setOnCheckedChangeListener(null);
                    btn_live_bottombar_h_play.setChecked(isChecked);
                    btn_live_bottombar_h_play.setOnCheckedChangeListener(mHorizonPlayOrPauseListener);
                }
                // Checked means paused: a check calls onPause and an uncheck calls onPlay.
                if (isChecked) {
                    controllerListener.onPause();
                } else {
                    controllerListener.onPlay();
                }
            }
        };
        mHorizonPlayOrPauseListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the vertical listener, this one runs show() on every change, restarting
                // the auto-hide timer.
                show();
                // Same mirroring as the vertical listener; the other button's listener is detached
                // while its state is set.
                if (iv_live_bottombar_pause.isChecked() != isChecked) {
                    iv_live_bottombar_pause.setOnCheckedChangeListener(null);
                    iv_live_bottombar_pause.setChecked(isChecked);
                    iv_live_bottombar_pause.setOnCheckedChangeListener(mVerticalPlayOrPauseListener);
                }
                if (isChecked) {
                    controllerListener.onPause();
                } else {
                    controllerListener.onPlay();
                }

            }
        };
        if (null != iv_live_bottombar_pause) {
            iv_live_bottombar_pause.setOnCheckedChangeListener(mVerticalPlayOrPauseListener);
        }
        if (null != btn_live_bottombar_h_play) {
            btn_live_bottombar_h_play.setOnCheckedChangeListener(mHorizonPlayOrPauseListener);
        }

        if (null != iv_live_bottombar_change) {
            iv_live_bottombar_change.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    show();
                    if (controllerListener != null) {
                        controllerListener.onSectionShown(isChecked);
                    }
                    // Flipping the section toggle also dismisses the first-run tip if it is still
                    // showing.
                    if (tv_live_bottom_tip.getVisibility() == VISIBLE) {
                        tv_live_bottom_tip.setVisibility(GONE);
                    }
                }
            });
        }

        if (btn_live_bottombar_open_text != null) {
            btn_live_bottombar_open_text.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // show(true) equals show() and restarts the auto-hide timer. Checking reveals
                    // the input view, while unchecking leaves its visibility as it is.
                    show(true);
                    if (isChecked) {
                        mInputTv.setVisibility(VISIBLE);
                    }
                    if (null != controllerListener) {
                        controllerListener.onDanMuButtonClickListener(isChecked);
                    }
                }
            });
        }
        if (null != mInputTv) {
            mInputTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without an OnSendClickListener the tap is ignored.
                    if (null != mSendListener) {
                        mSendListener.onSendClick();
                    }
                }
            });
        }
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        mSendListener = listener;
    }

    /**
     * Cancels any pending auto-hide first, so an earlier timer cannot fire afterwards. Vertical
     * mode leaves the overlay itself visible with its top bar, so isShow() still returns true.
     * Horizontal mode hides the whole overlay.
     */
    public void hide() {
        removeCallbacks(mHideRunnable);
        if (mOrientation == ORIENTATION_VERTIACAL) {
            if (null != layout_live_sdk_controller_top) {
                layout_live_sdk_controller_top.setVisibility(VISIBLE);
            }
            setViewVisibility(R.id.layout_live_sdk_controller_bottom_v, GONE);
            setViewVisibility(R.id.layout_live_sdk_controller_bottom_h, GONE);
            if (null != btn_live_bottombar_h_lock) {
                btn_live_bottombar_h_lock.setVisibility(GONE);
            }

        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Stores the mode and rebuilds the bars for it through show(), which also starts the auto-hide
     * timer.
     */
    public void setOrientation(int o) {
        mOrientation = o;
        show();
    }

    /**
     * Reports only the overlay's own visibility, not which bars are showing.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        show(true);
    }

    /**
     * Example: in horizontal mode with the lock checked, the top bar and both bottom bars are
     * hidden while the lock button stays; unchecked, the top bar and the horizontal bottom bar are
     * shown. The quality list is closed in both modes, so callers that want it open must make it
     * visible after calling this. removeCallbacks before postDelayed keeps at most one pending
     * hide, so each call restarts the 3500 ms countdown, and show(false) leaves none pending.
     */
    public void show(boolean isAutoHide) {
        if (mOrientation == ORIENTATION_VERTIACAL) {
            if (null != btn_live_bottombar_h_lock) {
                btn_live_bottombar_h_lock.setVisibility(GONE);
            }
            if (null != mDrawQualityLayout) {
                mDrawQualityLayout.setVisibility(GONE);
            }
            setVLayout();
        } else {
            if (null != btn_live_bottombar_h_lock) {
                btn_live_bottombar_h_lock.setVisibility(VISIBLE);
            }
            if (null != mDrawQualityLayout) {
                mDrawQualityLayout.setVisibility(GONE);
            }
            if (null != btn_live_bottombar_h_lock) {
                if (btn_live_bottombar_h_lock.isChecked()) {
                    setViewVisibility(R.id.layout_live_sdk_controller_bottom_h, GONE);
                    setViewVisibility(R.id.layout_live_sdk_controller_bottom_v, GONE);
                    if (null != layout_live_sdk_controller_top) {
                        layout_live_sdk_controller_top.setVisibility(GONE);
                    }
                } else {
                    if (null != layout_live_sdk_controller_top) {
                        layout_live_sdk_controller_top.setVisibility(VISIBLE);
                    }
                    setHLayout();
                }
            }

        }
        setVisibility(VISIBLE);
        removeCallbacks(mHideRunnable);
        if (isAutoHide) {
            postDelayed(mHideRunnable, SHOW_DURATION);
        }

    }

    /**
     * 设置画质选项布局
     *
     * @param visibility
     */
    public void setDrawQualityLayout(int visibility) {
        // Sets the quality list's visibility directly, without touching isDrawQualityVisible or
        // the auto-hide timer.
        if (null != mDrawQualityLayout) {
            mDrawQualityLayout.setVisibility(visibility);
        }
    }

    public void setOnlineAudinceNum(String num) {
        if (mOnlineAudienceNum != null) {
            mOnlineAudienceNum.setText(num);
        }
    }

    public void setTitle(String title) {
        if (null != tv_live_topbar_title) {
            tv_live_topbar_title.setText(title);
        }
    }

    /**
     * 设置控制器播放状态
     *
     * @param isPause true 暂停
     */
    public void setIsPause(boolean isPause) {
        // Passes the same flag on, because a checked toggle means paused: setIsPause(true) checks
        // both toggles.
        setIsPlay(isPause);
    }

    /**
     * 设置播放/暂停按钮的选中状态，不触发回调
     *
     * @param isPlay true 暂停
     */
    public void setIsPlay(boolean isPlay) {
        // Both listeners are detached before either state changes. Otherwise setChecked would fire
        // them, calling show() and onPause or onPlay for a change that came from the caller.
        if (null != iv_live_bottombar_pause) {
            iv_live_bottombar_pause.setOnCheckedChangeListener(null);
        }
        if (null != btn_live_bottombar_h_play) {
            btn_live_bottombar_h_play.setOnCheckedChangeListener(null);
        }
        if (null != iv_live_bottombar_pause) {
            iv_live_bottombar_pause.setChecked(isPlay);
        }
        if (null != btn_live_bottombar_h_play) {
            btn_live_bottombar_h_play.setChecked(isPlay);
        }
        if (null != iv_live_bottombar_pause) {
            iv_live_bottombar_pause.setOnCheckedChangeListener(mVerticalPlayOrPauseListener);
        }
        if (null != btn_live_bottombar_h_play) {
            btn_live_bottombar_h_play.setOnCheckedChangeListener(mHorizonPlayOrPauseListener);
        }
    }


    public void setHLayout() {
        if (layout_live_sdk_controller_top != null) {
            // Horizontal look: the top bar gets a solid colour, the share button and audience
            // count are hidden, the title is shown, and the horizontal bottom bar replaces the
            // vertical one.
            layout_live_sdk_controller_top.setBackgroundColor(getResources().getColor(R.color.bg_live_bottombar_btn));
        }
        setViewVisibility(R.id.layout_live_sdk_controller_bottom_h, VISIBLE);
        setViewVisibility(R.id.layout_live_sdk_controller_bottom_v, GONE);

        if (iv_live_topbar_share != null) {
            iv_live_topbar_share.setVisibility(GONE);
        }
        if (tv_live_topbar_title != null) {
            tv_live_topbar_title.setVisibility(VISIBLE);
        }
        if (mOnlineAudienceNum != null) {
            mOnlineAudienceNum.setVisibility(GONE);
        }
        if (mOnlineAudienceicon != null) {
            mOnlineAudienceicon.setVisibility(GONE);
        }
    }

    public void setVLayout() {
        // Vertical counterpart of setHLayout; the title's visibility is left as it was.
        if (layout_live_sdk_controller_top != null) {
            layout_live_sdk_controller_top.setBackgroundResource(R.drawable.bg_live_top_v);
        }
        setViewVisibility(R.id.layout_live_sdk_controller_bottom_h, GONE);
        setViewVisibility(R.id.layout_live_sdk_controller_bottom_v, VISIBLE);

        if (iv_live_topbar_share != null) {
            iv_live_topbar_share.setVisibility(VISIBLE);
        }
        if (mOnlineAudienceNum != null) {
            mOnlineAudienceNum.setVisibility(VISIBLE);
        }
        if (mOnlineAudienceicon != null) {
            mOnlineAudienceicon.setVisibility(VISIBLE);
        }
    }

    /**
     * Posted by show(true) and cancelled by both show and hide; it runs on the UI thread through
     * the view's handler.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the touch stream, so touches on empty parts of the overlay
        // reach the views beneath it.
        return false;
    }

    public boolean isLockScreen() {
        // Returns false when the layout has no lock button.
        if (null != btn_live_bottombar_h_lock) {
            return btn_live_bottombar_h_lock.isChecked();
        }
        return false;
    }

    public void setLockScreen(boolean lock) {
        // setChecked fires the lock listener when the state changes, so this also calls show(),
        // onLock and an orientation request; setting the current state does nothing.
        if (null != btn_live_bottombar_h_lock) {
            btn_live_bottombar_h_lock.setChecked(lock);
        }
    }

    public void setDrawQualityText(String quality) {
        if (null != mDrawQualityButton) {
            mDrawQualityButton.setText(quality);
        }
    }

    public String getDrawQualityText() {
        // Returns null when the layout has no quality button.
        if (null != mDrawQualityButton) {
            return mDrawQualityButton.getText().toString();
        }
        return null;
    }

    public void setControllerListener(ControllerListener listener) {
        controllerListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by equals, which for views is identity. The share tap hides the
        // overlay before its callback, while the full-screen and reload taps restart the auto-hide
        // timer.
        if (view.equals(iv_live_topbar_back)) { //返回
            if (null != controllerListener) {
                controllerListener.onBack();
            }
        } else if (view.equals(iv_live_topbar_share)) { //分享
            hide();
            if (null != controllerListener) {
                controllerListener.onShare();
            }
        } else if (view.equals(iv_live_bottombar_full_screen)) { //全屏
            show();
            if (null != controllerListener) {
                controllerListener.onFullScreen();
            }
        } else if (view.equals(btn_live_bottombar_reload)) { //刷新
            show();
            if (null != controllerListener) {
                controllerListener.onRefresh();
            }
        } else if (view.equals(textview_live_bottom_h_change)) { //节目单，由外部监听处理

        } else if (view.equals(this)) { //外部
            hide();
        } else if (view.equals(mDrawQualityButton)) { //画质选项
            // On the first tap, show(false) keeps the overlay up with no timer and then the list
            // is made visible; this order matters because show() closes the list. On the second
            // tap, show() restarts the timer and the list is closed.
            isDrawQualityVisible = !isDrawQualityVisible;
            if (isDrawQualityVisible) {
                show(false);
                if (null != mDrawQualityLayout) {
                    mDrawQualityLayout.setVisibility(VISIBLE);
                }
            } else {
                show();
                if (null != mDrawQualityLayout) {
                    mDrawQualityLayout.setVisibility(GONE);
                }
            }
        } else if (view.equals(mCommonQuality)) { //普通品质
            // Each quality choice restarts the timer, writes its label into the quality button,
            // closes the list and resets isDrawQualityVisible. It then calls the listener without
            // a null check.
            show();
            if (null != mDrawQualityButton) {
                mDrawQualityButton.setText(drawQualities[0]);
            }
            if (null != mDrawQualityLayout) {
                mDrawQualityLayout.setVisibility(GONE);
            }
            isDrawQualityVisible = false;
            controllerListener.onCommonQulityClick();
        } else if (view.equals(mHighQuality)) { //高清品质
            show();
            if (null != mDrawQualityButton) {
                mDrawQualityButton.setText(drawQualities[1]);
            }
            controllerListener.onHighQulityClick();
            isDrawQualityVisible = false;
            if (null != mDrawQualityLayout) {
                mDrawQualityLayout.setVisibility(GONE);
            }
        } else if (view.equals(mSuperQuality)) { //超清品质
            show();
            if (null != mDrawQualityButton) {
                mDrawQualityButton.setText(drawQualities[2]);
            }
            isDrawQualityVisible = false;
            if (null != mDrawQualityLayout) {
                mDrawQualityLayout.setVisibility(GONE);
            }
            controllerListener.onSuperQulityClick();
        }
    }

    public void setOnClickSectionListListener(OnClickListener listener) {
        // Hands the section-list button to an external listener, then hides the overlay.
        if (textview_live_bottom_h_change != null) {
            textview_live_bottom_h_change.setOnClickListener(listener);
        }
        hide();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Uses this view's window token; flag 0 passes no extra hide conditions.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Notified when the input view is tapped.
     */
    public interface OnSendClickListener {
        void onSendClick();
    }

    /**
     * Receives the overlay's user actions; the toggle listeners and onClick call it on the UI
     * thread.
     */
    public interface ControllerListener {
        void onBack();

        void onShare();

        void onSectionShown(boolean isSectionShown);

        void onFullScreen();

        void onRefresh();

        void onPause();

        void onPlay();

        void onSectionItem(int position);

        void onCommonQulityClick();

        void onHighQulityClick();

        void onSuperQulityClick();

        void onFavour(View view);

        void onLock(boolean isLock);

        // 弹幕按钮状态
        void onDanMuButtonClickListener(Boolean isShown);

        // 重播按钮状态
        void onRetryButtonClick();
    }
}
