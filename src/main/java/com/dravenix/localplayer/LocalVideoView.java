/*
 * Wraps a PLVideoTextureView in a FrameLayout that adds a control bar, loading, error and
 * definition overlays, touch gestures for seeking, volume and brightness, and switching between
 * portrait and full-screen landscape. Construction inflates the layout, wires the control and
 * definition listeners, then configures the player and orientation handling, so the hosting
 * context must be an Activity. Callers drive playback through startPlay, start, pause, retryClick
 * and release, and every player and control event is forwarded to one OnPlayerListener. Shared
 * state in mCurrentState, set through setStateAndUi, decides audio focus, the play button and
 * whether the 300 ms progress timer runs. That timer reads position and duration, which also
 * record the resume point used by definition switches and retries.
 */
package com.dravenix.localplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.lib.utils.Logger;
import com.common.lib.utils.ToastUtils;
import com.dravenix.localplayer.bean.DefinitionItem;
import com.dravenix.localplayer.control.PlayerControlLayout;
import com.dravenix.localplayer.utils.CommonUtil;
import com.dravenix.localplayer.utils.OrientationUtils;
import com.dravenix.localplayer.view.PlayerDefinitionView;
import com.dravenix.localplayer.view.PlayerErrorView;
import com.dravenix.localplayer.view.PlayerLoadingView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLNetworkManager;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the touch listener of the inner video view, so every gesture on the video surface
 * goes through onTouch, which always consumes the event.
 */
public class LocalVideoView extends FrameLayout implements View.OnTouchListener {

    /**
     * Playback state values stored in mCurrentState; 4 is not used, and -1 marks a view that has
     * not been through setStateAndUi yet.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /**
     * Domain list handed to the DNS cache service started in initDatas and stopped again in
     * release.
     */
    private static final String[] DEFAULT_PLAYBACK_DOMAIN_ARRAY = new String[]{"live.hkstv.hk.lxdns.com"};
    /**
     * Distance in pixels a finger must move from its down point, on either axis, before a gesture
     * is classified; also the minimum vertical step for each brightness change.
     */
    protected int mThreshold = 80;
    protected Dialog mBrightnessDialog;
    protected ProgressBar mDialogProgressBar;
    protected TextView mDialogSeekTime;
    protected TextView mDialogTotalTime;
    protected ImageView mDialogIcon;
    protected Dialog mVolumeDialog;
    protected ProgressBar mDialogVolumeProgressBar;
    protected TextView mBrightnessDialogTv;
    protected AudioManager mAudioManager;
    protected Handler mHandler = new Handler();
    protected OrientationUtils mOrientationUtils;
    /**
     * Window brightness read at the start of each brightness step, in the 0..1 range used by
     * WindowManager.LayoutParams.screenBrightness.
     */
    protected float mBrightnessData = -1;
    /**
     * Display size captured once in initDatas; it is not refreshed after rotation, so the
     * full-screen code uses mScreenHeight as the landscape width.
     */
    protected int mScreenWidth;
    protected int mScreenHeight;
    /**
     * Gesture flags reset on ACTION_DOWN; once one of mChangePosition, mChangeVolume or
     * mBrightness is set, the gesture keeps that meaning until the finger lifts.
     */
    protected boolean mChangeVolume = false;
    protected boolean mChangePosition = false;
    protected boolean mShowVKey = false;
    protected boolean mBrightness = false;
    /**
     * True until the first vertical classification of a gesture, so the brightness-or-volume side
     * is decided once per touch.
     */
    protected boolean mFirstTouch = false;
    // 计时器
    protected Timer UPDATE_PROGRESS_TIMER;
    protected ProgressTimerTask mProgressTimerTask;
    // 滑动进度条得到的新位置
    protected int mSeekTimePosition;
    /**
     * Playback position in ms when a horizontal seek gesture was recognised; the seek target is
     * computed relative to it.
     */
    protected int mDownPosition;
    protected float mDownX;
    protected float mDownY;
    protected float mMoveY;
    protected Dialog mProgressDialog;
    protected int mGestureDownVolume;
    /**
     * Margin of 50dp converted to pixels; touches that start within this distance of the
     * screen-size values from CommonUtil do not start a seek, volume or brightness gesture.
     */
    protected int mSeekEndOffset;
    // 当前播放状态
    protected int mCurrentState = -1;
    private PLVideoTextureView mVideoView;
    private PlayerControlLayout mControlLayout;
    private PlayerLoadingView mLoadingView;
    private PlayerErrorView mErrorView;
    private OnPlayerListener mListener;
    private PlayerDefinitionView mPlayerDefinitionView;
    private boolean mIsFullScreen = false;
    private Context mContext;
    private String mVideoPath = null;
    //记录的播放位置，切换清晰度或重试时从此处继续
    private long mCurrentSeekPostion = 0;
    /**
     * Cached duration in ms; 0 means not known yet, and startPlay and setVideoPath reset it so the
     * next getDuration asks the player again.
     */
    private long mDuration = 0;
    /**
     * Whether sensor-driven rotation is enabled; unlocking the screen restores OrientationUtils to
     * this value.
     */
    protected boolean mRotateViewAuto = true;
    //非全屏时是否也能触发手势
    protected boolean mIsTouchWiget = false;
    //手势调整是否隐藏
    protected boolean mHideKey = true;
    /**
     * Receives button events from the control layer; most are only forwarded, while back,
     * full-screen, definition and lock also change this view.
     */
    private PlayerControlLayout.onControlListener mControlListener = new PlayerControlLayout.onControlListener() {
        @Override
        public void onBack() {
            // Result is ignored here: doBack may exit full screen, re-show locked controls, or
            // finish the Activity, and the listener is told about the back press in every case.
            doBack(false);
            if (mListener != null) {
                mListener.onBack();
            }
        }

        @Override
        public void onShare() {
            if (mListener != null) {
                mListener.onShare();
            }
        }

        @Override
        public void onPlay() {
            if (mListener != null) {
                mListener.onPlay();
            }
        }

        @Override
        public void onPause() {
            if (mListener != null) {
                mListener.onPause();
            }
        }

        @Override
        public void onNextClick() {
            if (mListener != null) {
                mListener.onNextClick();
            }
        }

        @Override
        public void onHScreenSwitchClick() {
            setFullScreen(true);
            if (mListener != null) {
                mListener.onHScreenSwitchClick();
            }
        }

        @Override
        public void onSectionClick() {
            if (mListener != null) {
                mListener.onSectionClick();
            }
        }

        @Override
        public void onSeekBarChange(int progress) {
            if (mListener != null) {
                mListener.onSeekBarChange(progress);
            }
        }

        @Override
        public void onDefinitionClick() {
            // Control bar is hidden so the definition picker is the only overlay on screen.
            mControlLayout.hide();
            mPlayerDefinitionView.show();
            if (mListener != null) {
                mListener.onDefinitionButtonClick();
            }
        }

        @Override
        public void onLock(boolean isLocked) {
            if (mListener != null) {
                mListener.onLock(isLocked);
            }
            // Locking stops automatic rotation; unlocking goes back to the configured
            // mRotateViewAuto rather than always enabling it.
            if (isLocked) {
                if (mOrientationUtils != null) {
                    mOrientationUtils.setEnable(false);
                }
            } else {
                if (mOrientationUtils != null) {
                    mOrientationUtils.setEnable(mRotateViewAuto);
                }
            }
        }
    };
    /**
     * On natural end a toast is shown and the state moves to AUTO_COMPLETE, which stops the
     * progress timer and resets the play button.
     */
    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            ToastUtils.showShortToast(getContext().getApplicationContext(), getResources().getString(R.string.video_complete));
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mListener != null) {
                mListener.onCompletion();
            }
        }
    };
    PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int i1) {
            // For info code 3 the control bar is shown; every code is still forwarded and logged,
            // and returning false does not mark the event as handled.
            if (what == 3) {
                mControlLayout.show();
            }
            if (mListener != null) {
                mListener.onInfo(what, i1);
            }
            Logger.d("OnInfoListener " + what + " " + i1);
            return false;
        }
    };
    /**
     * Once prepared, controls are enabled again (startPlay disables them) and the bar receives the
     * player duration before the PLAYING state starts the progress timer.
     */
    PLMediaPlayer.OnPreparedListener mOnPreparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer plMediaPlayer) {
            Logger.d("onPrepared");
            mControlLayout.setControlEnable(true);
            mControlLayout.setDuration((int) mVideoView.getDuration());
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mListener != null) {
                mListener.onPrepared();
            }
        }
    };
    PLMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int i) {
            Logger.d("onBufferingUpdate" + i);
            if (mListener != null) {
                mListener.onBufferingUpdate(i);
            }
        }
    };
    PLMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new PLMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(PLMediaPlayer plMediaPlayer) {
            Logger.d("onSeekComplete");
            if (mListener != null) {
                mListener.onSeekComplete();
            }
        }
    };
    PLMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int i, int i1) {
            Logger.d("onVideoSizeChanged");
            if (mListener != null) {
                mListener.onVideoSizeChanged(i, i1);
            }
        }
    };

    /**
     * All three constructors store the context and run the same init sequence.
     */
    public LocalVideoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LocalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Order matters: views must be found before listeners are set on them, and initDatas
     * configures the player that initViews found.
     */
    private void init() {
        initViews();
        registerListener();
        initDatas();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.video_layout_player, this);
        mVideoView = findViewById(R.id.video_layout_player_vv);
        mControlLayout = findViewById(R.id.video_layout_player_cl);
        mLoadingView = findViewById(R.id.video_layout_player_lv);
        mErrorView = findViewById(R.id.video_layout_player_ev);
        mPlayerDefinitionView = findViewById(R.id.video_layout_player_definition_layout);
    }

    /**
     * Permanent focus loss releases the player on the handler's thread; transient loss only pauses
     * the inner view and leaves mCurrentState unchanged, so the timer and play button still show
     * the old state.
     */
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            release();
                        }
                    });
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                    }
                    break;
            }
        }
    };

    private void initDatas() {
        // Display metrics are read once here; later layout sizes in screenFull and screenNormal
        // come from these values.
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        mSeekEndOffset = CommonUtil.dip2px(getContext(), 50);
        //初始化 DNS 缓存服务
        try {
            // Fails only with UnknownHostException, which is printed and ignored, so playback
            // setup continues either way.
            PLNetworkManager.getInstance().startDnsCacheService(mContext, DEFAULT_PLAYBACK_DOMAIN_ARRAY);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        // Software decoding and non-live mode by default.
        initPlayer(0, 0);

        // Cast requires mContext to be an Activity; any other Context throws ClassCastException
        // during construction.
        mOrientationUtils = new OrientationUtils((Activity) mContext, this);
        mOrientationUtils.setEnable(mRotateViewAuto);
    }

    private void registerListener() {
        mControlLayout.setControllerListener(mControlListener);
        // Selecting a definition stores it, hides the controls and marks it as current in both the
        // bar and the picker; reloading the stream is left to the listener.
        mPlayerDefinitionView.setOnDefinitionChangeListener(new PlayerDefinitionView.onDefinitionChangeListener() {
            @Override
            public void onDefinitionChange(DefinitionItem item) {
                if (mListener != null) {
                    mListener.onDefinitionSelect(item);
                }
                mCurrentDefinitionItem = item;
                mControlLayout.hide();
                mControlLayout.setCurrentDefinition(item);
                mPlayerDefinitionView.setCurrent(item);
            }
        });
    }

    /**
     * codec is 0 for software and 1 for hardware decoding; liveStreaming 1 also turns on delay
     * optimisation.
     */
    private void initPlayer(int codec, int liveStreaming) {
        // Loading view is the player's buffering indicator, so the library toggles it while
        // buffering.
        mVideoView.setBufferingIndicator(mLoadingView);
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        // Probe size is 128 * 1024 = 131072 bytes, and both timeouts are 10000 ms.
        options.setInteger("probesize", 128 * 1024);
        options.setInteger("cache-buffer-duration", 200);
        options.setInteger("live-streaming", liveStreaming);
        if (liveStreaming == 1) {
            options.setInteger("delay-optimization", 1);
        }
        //编解码器 0 软解，1 硬解
        options.setInteger("mediacodec", codec);
        //prepare 到 开始播放之间是否要调用Start
        options.setInteger("start-on-prepared", 0);
        mVideoView.setAVOptions(options);
        // Aspect ratio mode 1 is set here and again after each full-screen switch in
        // setFullScreen.
        mVideoView.setDisplayAspectRatio(1);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnSeekCompleteListener(mOnSeekCompleteListener);
        // Touches on the video surface go to onTouch, not to the FrameLayout's own handling.
        mVideoView.setOnTouchListener(this);
    }

    /**
     * 设置播放显示状态
     */
    public void setStateAndUi(int state) {
        // State is stored before the switch so the timer task, which reads mCurrentState on
        // another thread, already sees the new value.
        mCurrentState = state;
        switch (mCurrentState) {
            // PREPAREING asks for audio focus and NORMAL gives it up. PLAYING starts the progress
            // timer, and PAUSE and AUTO_COMPLETE stop it. ERROR leaves the timer to setError.
            case CURRENT_STATE_NORMAL:
                if (mAudioManager != null) {
                    mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
                }
                mControlLayout.setPlayStatus(false);
                break;
            case CURRENT_STATE_PREPAREING:
                if (mAudioManager != null) {
                    mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                }
                // Progress and time are cleared and any error overlay is replaced with the loading
                // view before a new source starts.
                mControlLayout.resetProgressAndTime();
                if (mErrorView != null && mLoadingView != null) {
                    mErrorView.hide();
                    mVideoView.setBufferingIndicator(mLoadingView);
                    mLoadingView.setVisibility(VISIBLE);
                }
                break;
            case CURRENT_STATE_PLAYING:
                startProgressTimer();
                mControlLayout.setPlayStatus(true);
                break;
            case CURRENT_STATE_PAUSE:
                cancelProgressTimer();
                mControlLayout.setPlayStatus(false);
                break;
            case CURRENT_STATE_ERROR:
                mControlLayout.setPlayStatus(false);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                mControlLayout.setPlayStatus(false);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is handled; when doBack returns false (the Activity is
        // finishing) the event still goes to super.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK && doBack(true)) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every press toggles the control bar, whether or not the touch then turns into a
                // gesture.
                if (!mControlLayout.isShown()) {
                    mControlLayout.show();
                } else {
                    mControlLayout.hide();
                }
                mDownX = x;
                mDownY = y;
                mMoveY = 0;
                mChangeVolume = false;
                mChangePosition = false;
                mShowVKey = false;
                mBrightness = false;
                mFirstTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                float deltaY = event.getY() - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                Logger.e("ACTION_MOVE" + event.getX() + "  " + event.getY());

                // Classification happens only in full screen or when mIsTouchWiget is set, and
                // only while no gesture has been chosen yet.
                if ((mIsFullScreen || mIsTouchWiget) && !mChangePosition && !mChangeVolume && !mBrightness) {
                    if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
                        // Horizontal wins when absDeltaX reaches the threshold, even if the
                        // vertical move is larger.
                        if (absDeltaX >= mThreshold) {
                            float screenWidthHalf = CommonUtil.getScreenWidth(getContext());
                            // Seeks start only when the down X is more than mSeekEndOffset from
                            // the value getScreenWidth returns; otherwise mShowVKey is set and
                            // nothing moves.
                            if (Math.abs(screenWidthHalf - mDownX) > mSeekEndOffset) {
                                mChangePosition = true;
                                // Reading the position here also stores it in mCurrentSeekPostion.
                                mDownPosition = getCurrentPositionWhenPlaying();
                            } else {
                                mShowVKey = true;
                            }
                        } else {
                            float screenHeightHalf = CommonUtil.getScreenHeight(getContext());
                            boolean noEnd = Math.abs(screenHeightHalf - mDownY) > mSeekEndOffset;

                            // Left half of the view controls brightness and the right half volume;
                            // full screen uses mScreenHeight as the width because the captured
                            // metrics are in portrait.
                            if (mFirstTouch) {
                                if (mIsFullScreen) {
                                    mBrightness = mDownX < mScreenHeight * 0.5f && noEnd;
                                } else {
                                    mBrightness = mDownX < mScreenWidth * 0.5f && noEnd;
                                }
                                mFirstTouch = false;
                            }


                            // Volume is captured as the gesture base only when brightness was not
                            // chosen, so later moves change it relative to this value.
                            if (!mBrightness) {
                                mChangeVolume = noEnd;
                                mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            }

                            mShowVKey = !noEnd;
                        }
                    }
                }

                if (mChangePosition) {
                    int totalTimeDuration = getDuration();
                    // Seek target scales horizontal travel by the whole duration over one screen
                    // width: with mDownPosition 60000, duration 600000, deltaX 108 and
                    // mScreenWidth 1080, the target is 60000 + 600000 * 108 / 1080 = 120000 ms.
                    mSeekTimePosition = (int) (mDownPosition + (totalTimeDuration * deltaX) / mScreenWidth);
                    // Target is clamped to 0..duration, so dragging past either edge stops at the
                    // start or the end.
                    if (mSeekTimePosition > totalTimeDuration) {
                        mSeekTimePosition = totalTimeDuration;
                    }
                    if (mSeekTimePosition < 0) {
                        mSeekTimePosition = 0;
                    }
                    String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
                    String totalTime = CommonUtil.stringForTime(totalTimeDuration);

                    showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
                } else if (mChangeVolume) {
                    // Upward movement has negative deltaY, so it is negated to make moving up
                    // raise the volume.
                    deltaY = -deltaY;
                    int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Three screen heights of travel span three times the maximum volume: with max
                    // 15, a 200 px rise and mScreenHeight 1920, deltaV = (int)(15 * 200 * 3 /
                    // 1920) = 4.
                    int deltaV = (int) (max * deltaY * 3 / mScreenHeight);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
                    //dialog中显示百分比
                    int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight);
                    showVolumeDialog(-deltaY, volumePercent);
                } else if (!mChangePosition && mBrightness) {
                    // Brightness changes in steps of more than mThreshold pixels; resetting mDownY
                    // makes each step relative to the last one.
                    if (Math.abs(deltaY) > mThreshold) {
                        float percent = -deltaY / mScreenHeight;
                        onBrightnessSlide(percent);
                        mDownY = y;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dismissProgressDialog();
                dismissVolumeDialog();
                dismissBrightnessDialog();


                // Player seeks only when the finger lifts, so dragging just updates the dialog;
                // the bar is set to percent of duration, with duration 0 replaced by 1.
                if (mChangePosition) {
                    mVideoView.seekTo(mSeekTimePosition);
                    int duration = getDuration();
                    int progress = (int) ((long) mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                    mControlLayout.setProgress(progress);
                }

                if (mHideKey && mShowVKey) {
                    return true;
                }
                break;
        }
        return true;
    }

    /**
     * Any running timer is cancelled first so only one timer ever updates the progress; the first
     * tick is immediate and later ones come every 300 ms.
     */
    protected void startProgressTimer() {
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }

    protected void cancelProgressTimer() {
        if (UPDATE_PROGRESS_TIMER != null) {
            // Cancelling both the Timer and the task stops future runs; a new Timer is needed to
            // restart because a cancelled Timer cannot schedule again.
            UPDATE_PROGRESS_TIMER.cancel();
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    /**
     * 滑动调节亮度
     */
    private void onBrightnessSlide(float percent) {
        // Window brightness of 0 or below (including the default -1) is treated as 0.5 so the
        // slide starts mid-range.
        mBrightnessData = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
        if (mBrightnessData <= 0.00f) {
            mBrightnessData = 0.50f;
        } else if (mBrightnessData < 0.01f) {
            mBrightnessData = 0.01f;
        }
        WindowManager.LayoutParams lpa = ((Activity) mContext).getWindow().getAttributes();
        // With a start of 0.5 and percent 0.1 (192 px up on a 1920 px screen) the new brightness
        // is 0.6, clamped to 0.01..1.0, and the dialog shows 60%.
        lpa.screenBrightness = mBrightnessData + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        showBrightnessDialog(lpa.screenBrightness);
        ((Activity) mContext).getWindow().setAttributes(lpa);
    }

    /**
     * 显示进度dialog
     */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        Log.e("TAG", "showProgressDialog");
        // Dialog is built on first use and rebuilt after each dismiss, since dismissProgressDialog
        // clears the field.
        if (mProgressDialog == null) {
            Log.e("TAG", "showProgressDialog done");
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.video_progress_dialog, null);
            mDialogProgressBar = localView.findViewById(R.id.duration_progressbar);
            mDialogSeekTime = localView.findViewById(R.id.tv_current);
            mDialogTotalTime = localView.findViewById(R.id.tv_duration);
            mDialogIcon = localView.findViewById(R.id.duration_image_tip);
            mProgressDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            mProgressDialog.setContentView(localView);
            // Non-focusable, non-touch-modal and non-touchable flags let the gesture's touches
            // keep reaching the video view while the dialog is up.
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mProgressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Dialog covers this view exactly, placed at its on-screen position with top gravity.
            mProgressDialog.getWindow().setLayout(getWidth(), getHeight());
            WindowManager.LayoutParams localLayoutParams = mProgressDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int location[] = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            mProgressDialog.getWindow().setAttributes(localLayoutParams);

        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        mDialogSeekTime.setText(seekTime);
        mDialogTotalTime.setText(" / " + totalTime);
        // Progress percent is skipped for a zero duration to avoid dividing by zero; the long cast
        // keeps position * 100 from overflowing int.
        if (totalTimeDuration > 0)
            mDialogProgressBar.setProgress((int) ((long) seekTimePosition * 100 / totalTimeDuration));
        // Forward icon for rightward drags, backward icon for zero or leftward movement.
        if (deltaX > 0) {
            mDialogIcon.setBackgroundResource(R.drawable.video_forward_icon);
        } else {
            mDialogIcon.setBackgroundResource(R.drawable.video_backward_icon);
        }
    }

    /**
     * 隐藏进度dialog
     */
    protected void dismissProgressDialog() {
        Log.e("TAG", "dismissProgressDialog");
        if (mProgressDialog != null) {
            Log.e("TAG", "dismissProgressDialog dismiss");
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 显示音量dialog
     */
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        // Volume dialog is built the same way as the progress dialog but with top-left gravity and
        // wrap-content layout before the size is overwritten with this view's size.
        if (mVolumeDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.video_volume_dialog, null);
            mDialogVolumeProgressBar = localView.findViewById(R.id.volume_progressbar);
            mVolumeDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            mVolumeDialog.setContentView(localView);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mVolumeDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = mVolumeDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int location[] = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];

            mVolumeDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
        mDialogVolumeProgressBar.setProgress(volumePercent);
    }

    protected void dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog.dismiss();
            mVolumeDialog = null;
        }
    }

    /**
     * 亮度dialog
     */
    protected void showBrightnessDialog(float percent) {
        // Brightness dialog follows the same pattern with top-right gravity; its text shows the
        // new brightness as a whole percentage.
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.video_brightness, null);
            mBrightnessDialogTv = localView.findViewById(R.id.app_video_brightness);
            mBrightnessDialog = new Dialog(getContext(), R.style.video_style_dialog_progress);
            mBrightnessDialog.setContentView(localView);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mBrightnessDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();
            int location[] = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            mBrightnessDialog.getWindow().setAttributes(localLayoutParams);

        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        if (mBrightnessDialogTv != null)
            mBrightnessDialogTv.setText((int) (percent * 100) + "%");
    }

    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog.dismiss();
            mBrightnessDialog = null;
        }
    }

    /**
     * Height becomes the portrait width, which is the landscape height after the sensor-landscape
     * orientation request.
     */
    private void screenFull() {
        getLayoutParams().height = mScreenWidth;
        Activity activity = (Activity) getContext();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        mControlLayout.setFullScreen(true);
        if (mListener != null)
            mListener.onFullScreen(true);
        // Synthetic ACTION_UP at (100,100) with matching down and event times is sent through this
        // view's touch dispatch after the layout switch.
        long currentTimeMillis = SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(currentTimeMillis, currentTimeMillis, MotionEvent.ACTION_UP, 100, 100, 0);
        dispatchTouchEvent(motionEvent);
    }


    private void screenNormal() {
        // 竖屏下按 16:9 计算高度
        getLayoutParams().height = mScreenWidth / 16 * 9;
        Activity activity = (Activity) getContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mControlLayout.setFullScreen(false);
        // Definition picker is closed when leaving full screen.
        if (mPlayerDefinitionView != null && mPlayerDefinitionView.isShown()) {
            mPlayerDefinitionView.hide();
        }
        if (mListener != null)
            mListener.onFullScreen(false);
        long currentTimeMillis = SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(currentTimeMillis, currentTimeMillis, MotionEvent.ACTION_UP, 100, 100, 0);
        dispatchTouchEvent(motionEvent);
    }

    /**
     * @param fromKey 是否来自按键事件
     * @return 是否已消费返回操作
     */
    private boolean doBack(boolean fromKey) {
        // Lock takes priority: a locked screen only re-shows the controls, and full screen is
        // exited before the Activity can be finished.
        if (mControlLayout.isLockScreen()) {
            mControlLayout.show();
            return true;
        }
        if (mIsFullScreen) {
            setFullScreen(false);
            return true;
        }

        Activity activity = (Activity) getContext();
        activity.finish();
        return false;
    }

    /**
     * Runs on the Timer's background thread, so the UI update is posted to mHandler; ticks in any
     * state other than playing or paused do nothing.
     */
    protected class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setTextAndProgress();
                    }
                });
            }
        }
    }

    /**
     * Percent of duration: position 30000 of 120000 ms gives 25; duration 0 is replaced by 1.
     * Buffer percentage from the player becomes the secondary progress.
     */
    protected void setTextAndProgress() {
        int position = getCurrentPositionWhenPlaying();
        Logger.d("position " + position);
        int duration = getDuration();
        int progress = (int) ((long) position * 100 / (duration == 0 ? 1 : duration));
        int secProgress = mVideoView.getBufferPercentage();
        mControlLayout.setProgressAndTime(progress, secProgress, position, duration);
    }

    /**
     * Duration cache is cleared for the new source; controls stay disabled until onPrepared, and
     * PREPAREING requests audio focus and shows the loading view.
     */
    public void startPlay(String url) {
        mVideoPath = url;
        mDuration = 0;
        mVideoView.pause();
        mVideoView.setVideoPath(mVideoPath);
        mControlLayout.setControlEnable(false);
        mVideoView.start();
        setKeepScreenOn(true);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /**
     * Unlike startPlay, mDuration is kept and playback seeks to the last recorded position, so a
     * definition switch resumes where the old stream was.
     */
    public void startPlayByDefinition(String url) {
        mVideoPath = url;
        mVideoView.pause();
        mVideoView.setVideoPath(mVideoPath);
        mControlLayout.setControlEnable(false);
        mVideoView.start();
        mVideoView.seekTo(mCurrentSeekPostion);
        setKeepScreenOn(true);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /**
     * Only sets the source and clears the cached duration; no state change or playback start.
     */
    public void setVideoPath(String path) {
        mVideoPath = path;
        mDuration = 0;
        mVideoView.setVideoPath(mVideoPath);
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    /**
     * PLAYING state starts the progress timer and shows the pause button.
     */
    public void start() {
        mVideoView.start();
        setKeepScreenOn(true);
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void pause() {
        mVideoView.pause();
        setKeepScreenOn(false);
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void seekTo(int msec) {
        mVideoView.seekTo(msec);
    }

    /**
     * Timer is stopped and the DNS cache service started in initDatas is stopped; mCurrentState is
     * not changed.
     */
    public void release() {
        mVideoView.pause();
        setKeepScreenOn(false);
        cancelProgressTimer();
        //退出后请注销 DNS 缓存服务
        PLNetworkManager.getInstance().stopDnsCacheService(mContext);
    }

    public void setCoverView(ImageView coverView) {
        mVideoView.setCoverView(coverView);
    }

    public void setLocalVideoListener(OnPlayerListener listener) {
        mListener = listener;
    }

    public void setWorkType(WorkType workType) {
        LocalConstants.setWorkType(workType);
    }

    public void showControllerLayout(boolean isShow) {
        if (isShow)
            mControlLayout.show();
        else
            mControlLayout.hide();
    }

    /**
     * Does nothing before any path was set; otherwise reloads the same source at the recorded
     * position and goes straight to PLAYING without passing through PREPAREING.
     */
    public void retryClick() {
        if (null != mVideoPath) {
            mVideoView.setVideoPath(mVideoPath);
            mVideoView.start();
            mVideoView.seekTo(mCurrentSeekPostion);
            mLoadingView.setVisibility(VISIBLE);
            setKeepScreenOn(true);
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * First item becomes current; an empty list leaves the previous current item, and a null list
     * fails at size().
     */
    public void setDefinitionList(List<DefinitionItem> itemList) {
        mPlayerDefinitionView.setDatas(itemList);
        if (itemList.size() > 0) {
            mCurrentDefinitionItem = itemList.get(0);
            mPlayerDefinitionView.setCurrent(mCurrentDefinitionItem);
        }
    }

    private DefinitionItem mCurrentDefinitionItem;

    public void setCurrentDefinition(DefinitionItem definitionItem) {
        mCurrentDefinitionItem = definitionItem;
        mPlayerDefinitionView.setCurrent(mCurrentDefinitionItem);
        mControlLayout.setCurrentDefinition(definitionItem);
    }

    /**
     * Known player error codes are mapped to messages; any other code keeps the default text.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
            String errorInfo = "未知错误";
            switch (errorCode) {
                case -825242872:
                    errorInfo = "未授权，播放一个禁播的流";
                    break;
                case -5:
                    errorInfo = "网络异常";
                    break;
                case -2001:
                    errorInfo = "播放器准备超时";
                    break;
                case -2002:
                    errorInfo = "读取数据超时";
                    break;
                case -541478725:
                    errorInfo = "空的播放列表";
                    break;
                case -11:
                    errorInfo = "与服务器连接断开";
                    break;
                case -2:
                    errorInfo = "无效的 URL";
                    break;
                case -111:
                case -110:
                    errorInfo = "服务器拒绝连接";
                    break;
                case -875574520:
                    errorInfo = "播放资源不存在";
                    break;
            }

            // Error overlay's button only notifies the listener; retrying is up to it, for example
            // by calling retryClick.
            setError(errorInfo, new PlayerErrorView.OnErrorViewListener() {
                @Override
                public void onButtonClick() {
                    if (mListener != null) {
                        mListener.onRetryClick();
                    }
                }
            });
            ToastUtils.showShortToast(getContext().getApplicationContext(), errorInfo);
            if (mListener != null) {
                mListener.onError(errorCode, errorInfo);
            }
            // Returning true marks the error as handled by this view.
            return true;
        }
    };

    public boolean isTouchWiget() {
        return mIsTouchWiget;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    /**
     * Stored value is also what onLock restores after unlocking.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.mRotateViewAuto = rotateViewAuto;
        if (mOrientationUtils != null) {
            mOrientationUtils.setEnable(rotateViewAuto);
        }
    }

    public void setHideKey(boolean hideKey) {
        this.mHideKey = hideKey;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.mIsTouchWiget = isTouchWiget;
    }

    /**
     * Position is read only in the playing or paused state; otherwise 0 is returned and recorded
     * as the resume point, while an IllegalStateException returns 0 without recording it.
     */
    public int getCurrentPositionWhenPlaying() {
        int position = 0;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            try {
                position = (int) mVideoView.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return position;
            }
        }
        mCurrentSeekPostion = position;
        return position;
    }

    /**
     * Positive durations are cached until a new source is set; 0 is not cached, so a failed or
     * early read is retried on the next call.
     */
    public int getDuration() {
        int duration = 0;
        if (mDuration > 0) {
            return (int) mDuration;
        }
        try {
            duration = (int) mVideoView.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return duration;
        }
        mDuration = duration;
        return duration;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public boolean isScreenLocked() {
        return mControlLayout.isLockScreen();
    }

    public ImageView getFullscreenButton() {
        return mControlLayout.getFullscreenButton();
    }

    public void setTitle(String title) {
        mControlLayout.setTitle(title);
    }

    public void setIcon(int resId) {
        mControlLayout.setIcon(resId);
    }

    public void setFullScreen(boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
        // Loading view is told the mode first, then the layout and orientation change.
        mLoadingView.setFullScreen(mIsFullScreen);
        if (mIsFullScreen) {
            screenFull();
        } else {
            screenNormal();
        }
        mVideoView.setDisplayAspectRatio(1);
    }

    public void showLoadingView() {
        if (mErrorView != null && mLoadingView != null) {
            mErrorView.hide();
            mVideoView.setBufferingIndicator(mLoadingView);
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    public void setTip(String tip) {
        mLoadingView.setTip(tip);
    }

    /**
     * State is set to ERROR directly, so unlike setStateAndUi the play button is not changed here;
     * the overlay switch is posted to the view's queue while the listener and timer are handled at
     * once.
     */
    public void setError(final String text, final PlayerErrorView.OnErrorViewListener listener) {
        mCurrentState = CURRENT_STATE_ERROR;
        post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(GONE);
                mErrorView.show();
                mErrorView.setPromptText(text);
            }
        });
        mErrorView.setOnErrorViewListener(listener);
        cancelProgressTimer();
    }
}
