/*
 * Plays one live stream inside a fragment: it asks the presenter for the stream's quality URLs,
 * picks one, checks the network and mobile-data consent, and hands the URL to the texture-view
 * player. Retry, refresh, quality taps, network-change codes and a successful URL response all go
 * through restartPlayer, which queues one RESTART_PLAYER message; its handler hides the error
 * view, resolves the URL and starts playback. Fullscreen switching resizes this fragment's view,
 * toggles the status bar and requests an orientation, while the lock flag blocks that switch.
 * Resume behaviour is driven by two nullable Booleans, where null means "first run" and
 * onPause/execResume flip them between true and false.
 */
package com.dravenix.live_android_pro.logic.live;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.common.lib.utils.ToastUtils;
import com.github.pwittchen.reactivenetwork.library.ConnectivityStatus;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.LPNetWorkChangeResponseFragment;
import com.dravenix.live_android_pro.base.SignalHandler;
import com.dravenix.live_android_pro.common.LPConstants;
import com.dravenix.live_android_pro.manager.LPEventManager;
import com.dravenix.live_android_pro.manager.LPLogicEventManager;
import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;
import com.dravenix.live_android_pro.model.response.LiveTotalUrlModel;
import com.dravenix.mlive.socketiowrapper.LiveCommand;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLNetworkManager;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class LPLivingFragment extends LPNetWorkChangeResponseFragment implements
        LivingContract.View, SignalHandler, AutoRotation {

    /**
     * Bundle key for the Parcelable LiveInfoDescriptionModel; initData reads its title and video
     * id without a null check, so the arguments must carry it.
     */
    public static final String ARG_KEY = "arg_info";

    private static final String TAG = "LPLivingFragmentTest";

    /**
     * The only message code mHandler acts on; restartPlayer removes any pending one first, so a
     * burst of triggers collapses into a single restart.
     */
    private static final int RESTART_PLAYER = 1;

    /**
     * 播放器控制器
     */
    private LPLivePlayerControllerHLayout mVideoController;

    /**
     * 错误提示页面
     */
    private LPPlayerErrorView mErrorView;

    /**
     * 视频地址
     */
    private String mVideoUrl = "";

    /**
     * 当前所处的网络状态
     */
    private ConnectivityStatus mCurrentNetworkStatus = null;

    /**
     * 是否全屏
     */
    private boolean mIsFullScreen;

    /**
     * Quality URLs from the presenter; null until the first successful request, and resetVideoPath
     * returns early while it is null.
     */
    private LiveTotalUrlModel mTotalLiveModel;

    /**
     * 播放View
     */
    private PLVideoTextureView mVideoPlayView;

    /**
     * 直播信息
     */
    private LiveInfoDescriptionModel mInfoDescriptionModel;

    private GestureControllerView mGestureControllerView;

    /**
     * 锁住屏幕
     */
    private boolean mIsLockScreen;

    /**
     * Created in initData with this fragment as the AutoRotation callback; disabled and released
     * in onDestroy.
     */
    private RotationUtil mRotationUtil;

    /**
     * 屏幕的宽
     */
    private int mWidthPixels;

    /**
     * Null until the first execResume, so onResume calls execResume only on the first start;
     * afterwards onPause sets it true and execResume sets it false, and onResume no longer calls
     * execResume itself.
     */
    Boolean mIsNeedExecResume;
    /**
     * Null means no URL has been fetched yet, so execResume fetches one; onPause sets it true only
     * when the player was playing, which makes the next execResume restart playback; execResume
     * then resets it to false.
     */
    Boolean mIsNeedResumePlay;

    /**
     * Set through setPresenter, which the LPLivingPresenter constructor in initData calls;
     * getLiveUrl relies on it being set.
     */
    LivingContract.Presenter mPresenter;
    private LPLoadingView mLoadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.lp_frag_living;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mVideoPlayView = (PLVideoTextureView) view.findViewById(R.id.frag_live_video);
        mLoadingView = (LPLoadingView) view.findViewById(R.id.frag_live_loading);
        mErrorView = (LPPlayerErrorView) view.findViewById(R.id.frag_live_error);
        mGestureControllerView = (GestureControllerView) view.findViewById(R.id.frag_live_gesture_controller);
        mVideoController = (LPLivePlayerControllerHLayout) view.findViewById(R.id.frag_live_controller);
        // The controller starts hidden; onInfo shows it when the first frame renders, and a single
        // tap shows it again.
        mVideoController.hide();
    }

    /**
     * Requests the stream URLs for the current video id, or shows the offline error and returns
     * when there is no network; the answer arrives later through setLiveRoomPlaySuccess or
     * setLiveRoomPlayFailed.
     */
    private void getLiveUrl() {
        if(!isHasNetWork()) {
            return;
        }

        mLoadingView.setVisibility(View.VISIBLE);
        mPresenter.getLiveUrl(mInfoDescriptionModel.getVideoId());
    }

    /**
     * 判断当前是否已联网
     */
    private boolean isHasNetWork() {
        // A fresh synchronous query each call; the result is also kept in mCurrentNetworkStatus
        // for the mobile-data check in startPlay.
        mCurrentNetworkStatus = new ReactiveNetwork().getConnectivityStatus(mActivity, false);
        if (mCurrentNetworkStatus == ConnectivityStatus.OFFLINE) {
            // 显示网络异常
            mErrorView.setPromptText("网络异常");
            mErrorView.show();
            // 隐藏缓冲UI
            mLoadingView.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    @Override
    protected void initListener() {
        // 错误提示框的点击监听事件
        mErrorView.setOnErrorViewListener(new LPErrorViewListener() {
            @Override
            public void onButtonClick() {
                // Retry goes through a new URL request, and its success then leads to
                // restartPlayer.
                getLiveUrl();
            }
        });

        /**
         * 播放器控制器的点击事件监听
         */
        mVideoController.setControllerListener(new VideoControllerListener() {
            @Override
            public void onBack() {
                backPressed();
            }

            @Override
            public void onFullScreen() {
                setFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

            @Override
            public void onRefresh() {
                restartPlayer();
            }

            @Override
            public void onPause() {
                playPause();
            }

            @Override
            public void onPlay() {
                startPlay();
            }

            @Override
            public void onCommonQulityClick() {
                    // All three quality taps only restart; resetVideoPath reads the chosen label
                    // back with getDrawQualityText, so the controller has to hold the new label
                    // when this fires.
                    restartPlayer();
            }

            @Override
            public void onHighQulityClick() {
                    restartPlayer();
            }

            @Override
            public void onSuperQulityClick() {
                    restartPlayer();
            }

            @Override
            public void onLock(boolean isLock) {
                // While locked, setFullScreen returns immediately and back shows the controller
                // instead of leaving fullscreen.
                mIsLockScreen = isLock;
            }
        });

        // The view gets key events once setFullScreen(true) gives it focus; acting on ACTION_UP
        // only makes one press act once.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return backPressed();
                    }
                }
                return false;
            }
        });

        mGestureControllerView.setOnSingleTapUpListener(new GestureControllerView.OnSingleTapUpListener() {
            @Override
            public void onSingleTapUp() {
                mVideoController.show();
            }
        });
    }

    /**
     * Returns true when the press was consumed in fullscreen (locked: reveal the controller,
     * otherwise return to portrait); outside fullscreen it finishes the activity and returns
     * false, so the event is not marked handled.
     */
    private boolean backPressed() {
        if (mIsFullScreen) {
            if (mIsLockScreen) {
                mVideoController.show();
            } else {
                setFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        } else {
            getActivity().finish();
        }
        return false;
    }

    @Override
    protected void initData() {
        try {
            // The DNS cache service started here is stopped in onDestroy; a resolution failure is
            // only logged and setup continues.
            PLNetworkManager.getInstance().startDnsCacheService(getActivity(), LPConstants.DEFAULT_PLAYBACK_DOMAIN_ARRAY);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Mode 1 goes into the "live-streaming" option; the codec argument is not read.
        initPlayer(1, 1);
        mRotationUtil = new RotationUtil(getActivity(), this);
        mRotationUtil.setEnable(true);
        mInfoDescriptionModel = getArguments().getParcelable(ARG_KEY);
        mVideoController.setTitle(mInfoDescriptionModel.title);
        // Constructing the presenter registers it through setPresenter, filling mPresenter.
        new LPLivingPresenter(this);
    }

    /**
     * 初始化播放器
     *
     * @param codec 解码器类型, 当前未使用
     * @param mode  直播模式还是点播模式
     */
    private void initPlayer(int codec, int mode) {
        // The loading view doubles as the player's buffering indicator, so the player toggles it
        // as well as this class.
        mVideoPlayView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);
        AVOptions options = new AVOptions();
        //解码器超时时间
        options.setInteger("timeout", 10 * 1000);
        //读取流超时时间
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        //设置接入点的模式
        options.setInteger("live-streaming", mode);
        options.setInteger("delay-optimization", 1);
        //硬解码
        options.setInteger("mediacodec", 1);
        // 0 here means preparing alone does not begin playback; playResume calls start explicitly.
        options.setInteger("start-on-prepared", 0);
        //播放器缓存buffer
        options.setInteger("cache-buffer-duration", 2000);
        //最大缓存的buffer。
        options.setInteger("max-cache-buffer-duration", 4000);

        mVideoPlayView.setAVOptions(options);
        mVideoPlayView.setDisplayAspectRatio(1);
        mVideoPlayView.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mVideoPlayView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoPlayView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoPlayView.setOnCompletionListener(mOnCompletionListener);
        mVideoPlayView.setOnInfoListener(onInfoListener);
        mVideoPlayView.setOnErrorListener(mOnErrorListener);
    }


    /**
     * With no quality label yet, the model's default from getModel() is taken and the matching
     * label set by identity against sd/hd/ori. With a label, that quality's URL is used if it
     * exists, otherwise mVideoUrl keeps its old value and a toast appears only if that value is
     * empty. Example: label "high", hd null, first play → mVideoUrl stays "" → toast.
     */
    private void resetVideoPath() {
        if(mTotalLiveModel == null) {
            return;
        }

        if(TextUtils.isEmpty(mVideoController.getDrawQualityText())) {
            if(mTotalLiveModel.getModel() == mTotalLiveModel.sd) {
                mVideoController.setDrawQualityText(getResources().getString(R.string.live_quality_commom));
            } else if(mTotalLiveModel.getModel() == mTotalLiveModel.hd) {
                mVideoController.setDrawQualityText(getString(R.string.live_quality_high));
            } else if(mTotalLiveModel.getModel() == mTotalLiveModel.ori) {
                mVideoController.setDrawQualityText(getResources().getString(R.string.live_quality_super));
            }

            // getModel() has to return a non-null entry here, as its URL is read directly.
            mVideoUrl = mTotalLiveModel.getModel().getUrl();
        } else {
            if(mVideoController.getDrawQualityText().equals(getString(R.string.live_quality_commom))
                    && mTotalLiveModel.sd != null) {
                mVideoUrl = mTotalLiveModel.sd.getUrl();
            } else if(mVideoController.getDrawQualityText().equals(getString(R.string.live_quality_high))
                    && mTotalLiveModel.hd != null) {
                mVideoUrl = mTotalLiveModel.hd.getUrl();
            } else if(mVideoController.getDrawQualityText().equals(getString(R.string.live_quality_super))
                    && mTotalLiveModel.ori != null) {
                mVideoUrl = mTotalLiveModel.ori.getUrl();
            }

            if(TextUtils.isEmpty(mVideoUrl)) {
                ToastUtils.showShortToast(mActivity.getApplicationContext(), R.string.lp_drawquality_empty_hint);
            }
        }
    }

    /**
     * Playback gate: offline shows the error and stops; on mobile data without earlier consent it
     * pauses and opens the two-button dialog, whose callback stores consent and plays; in every
     * other case it plays at once.
     */
    private void startPlay() {
        // 判断当前网络连接状态
        if (!isHasNetWork()) {
            return;
        }
        // 获取当前网络状态
        mCurrentNetworkStatus = new ReactiveNetwork().getConnectivityStatus(mActivity, false);
        // 用户是否已同意使用4G播放
        boolean isUserAgree4GLive = LPEventManager.getInstance().isUserConfirmUse4G();
        // Consent lives in the LPEventManager singleton, not in this fragment.
        if (!isUserAgree4GLive) {
            // 用户未同意
            if (mCurrentNetworkStatus != null && mCurrentNetworkStatus == ConnectivityStatus.MOBILE_CONNECTED) {
                // 这个时候是4G的连接状态
                playPause();
                // 显示一个提示框
                mTwoButtonDialog.showWithPositiveBtnCallback(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        LPEventManager.getInstance().setUserConfirmUse4G(true);
                        playResume();
                        return true;
                    }
                });
                return;
            }
        }
        // 播放视频
        playResume();
    }

    /**
     * 播放视频
     */
    private void playResume() {
        // start() runs within this call, while setVideoPath is posted and runs on a later turn of
        // mHandler's looper.
        mVideoController.setIsPause(false);
        mErrorView.hide();
        mLoadingView.setVisibility(View.VISIBLE);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 从头播放一个视频
                mVideoPlayView.setVideoPath(mVideoUrl);
            }
        });
        mVideoPlayView.start();
    }

    /**
     * Hides loading, marks the controller paused and pauses the player, then posts setVideoPath
     * with the current URL so the player is given the source again.
     */
    private void playPause() {
        // 隐藏加载中的动画
        mLoadingView.setVisibility(View.GONE);
        // 设置控制器为暂停状态
        mVideoController.setIsPause(true);
        mVideoPlayView.pause();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mVideoPlayView.setVideoPath(mVideoUrl);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setFullScreen(boolean isFullScreen, int state) {
        if (mIsLockScreen) {
            return;
        }
        // This sends the new state requested by this call.
        LPLogicEventManager.sendPlayerFullScreen(isFullScreen);
        // 模拟一次点击事件
        long downTimd = SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(downTimd, downTimd, MotionEvent.ACTION_UP, 100, 100, 0);
        getView().dispatchTouchEvent(motionEvent);
        // 保存的是否切换为全屏
        mIsFullScreen = isFullScreen;
        // 更新当前的屏幕宽
        if (mWidthPixels == 0) {
            mWidthPixels = getResources().getDisplayMetrics().widthPixels;
        }
        // 得到父控件的布局参数
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        // 如果是全屏
        if (isFullScreen) {
            // Fullscreen height is the cached width value.
            layoutParams.height = mWidthPixels;
            // 显示全屏
            getView().setLayoutParams(layoutParams);
            Activity activity = getActivity();
            // Fullscreen adds FLAG_FULLSCREEN to hide the status bar, and the normal branch clears
            // it; both then request the orientation passed in.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //隐藏状态栏
            // 设置屏幕方向
            activity.setRequestedOrientation(state);
            mVideoController.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 获取焦点以接收返回键
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
        } else {
            // 通过宽计算出正常的高度, 比例的大小为9:16
            layoutParams.height = (mWidthPixels / 16) * 9;
            getView().setLayoutParams(layoutParams);
            Activity activity = getActivity();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //显示状态栏
            // 设置屏幕方向
            activity.setRequestedOrientation(state);
            mVideoController.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    PLMediaPlayer.OnInfoListener onInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer plMediaPlayer, int i, int i1) {
            Log.d(TAG, "onInfo: " + i + "---i1:" + i1);
            // Only rendering start is acted on; returning false marks the info as not consumed.
            if (i == PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // 渲染开始显示控制器
                mVideoController.show();
            }
            return false;
        }
    };

    /**
     * Buffering progress is ignored.
     */
    private PLMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int i) {

        }
    };

    private PLMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new PLMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "onSeekComplete !");
        }
    };

    private PLMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int i, int i1) {
            Log.d(TAG, "onVideoSizeChanged: " + i + "," + i1);
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "Play Completed !");
        }
    };

    /**
     * Maps player error codes to prompt text for the error view; refused and timed-out connections
     * share one message and unlisted codes get the default. Returns true, reporting the error as
     * handled.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int i) {

            String error = "";
            switch (i) {
                case PLMediaPlayer.ERROR_CODE_INVALID_URI:
                    error = "无效的 URL";
                    break;
                case PLMediaPlayer.ERROR_CODE_404_NOT_FOUND:
                    error = "播放资源不存在";
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_REFUSED:
                case PLMediaPlayer.ERROR_CODE_CONNECTION_TIMEOUT:
                    error = "服务器拒绝连接";
                    break;
                case PLMediaPlayer.ERROR_CODE_EMPTY_PLAYLIST:
                    error = "空的播放列表";
                    break;
                case PLMediaPlayer.ERROR_CODE_STREAM_DISCONNECTED:
                    error = "与服务器连接断开";
                    break;
                case PLMediaPlayer.ERROR_CODE_IO_ERROR:
                    error = "网络异常";
                    break;
                case PLMediaPlayer.ERROR_CODE_UNAUTHORIZED:
                    error = "未授权，播放一个禁播的流";
                    break;
                case PLMediaPlayer.ERROR_CODE_PREPARE_TIMEOUT:
                    error = "播放器准备超时";
                    break;
                case PLMediaPlayer.ERROR_CODE_READ_FRAME_TIMEOUT:
                    error = "读取数据超时";
                    break;
                default:
                    error = "未知错误";
                    break;
            }
            // 错误提示
            mErrorView.setPromptText(error);
            // 显示提示框
            mErrorView.show();
            Log.d(TAG, "LiveView error " + i + "-" + error);
            return true;
        }
    };

    private void restartPlayer() {
        // Removing first keeps at most one pending restart, however many triggers arrive.
        mHandler.removeMessages(RESTART_PLAYER);
        mHandler.sendEmptyMessage(RESTART_PLAYER);
    }


    /**
     * Created without a looper argument, so it binds to the thread that constructs the fragment;
     * it also carries the posted setVideoPath and delayed startPlay runnables, which onDestroy
     * clears.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RESTART_PLAYER) {
                // 隐藏错误提示页面
                mErrorView.hide();
                // 初始化播放的地址
                resetVideoPath();
                // 开始播放
                startPlay();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume and only when the view has window focus; otherwise
        // execResume is skipped.
        if (mIsNeedExecResume == null && getView().hasWindowFocus()) {
            execResume();
        }
    }

    /**
     * Does the resume work when mIsNeedExecResume is null or true: keeps the screen on, forces
     * portrait non-fullscreen, then either fetches URLs on the first run or restarts playback
     * after 300 ms if it was paused mid-play and a URL exists. Both flags end false.
     */
    public void execResume() {
        if (mIsNeedExecResume == null || mIsNeedExecResume) {
            // 保持屏幕常亮
            getView().setKeepScreenOn(true);
            setFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if(mIsNeedResumePlay == null) {
                getLiveUrl();
            } else if (mIsNeedResumePlay && !TextUtils.isEmpty(mVideoUrl)) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 开始播放
                        startPlay();
                    }
                }, 300);
            }
            // Cleared so a later execResume with no new pause does not restart again.
            mIsNeedResumePlay = false;
        }
        mIsNeedExecResume = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        //释放常亮
        getView().setKeepScreenOn(false);
        // Only an actually playing player is paused and marked for resume.
        if (mVideoPlayView.isPlaying()) {
            playPause();
            mIsNeedResumePlay = true;
        }
        if (mIsLockScreen) {
            // Asks the controller to release the lock; mIsLockScreen itself changes only through
            // the onLock callback.
            mVideoController.setLockScreen(false);
        }
        mIsNeedExecResume = true;
    }

    @Override
    public void onDestroy() {
        // Stops rotation, drops every pending message and posted runnable so no restart or
        // setVideoPath runs afterwards, stops the player, and stops the DNS service started in
        // initData.
        mRotationUtil.setEnable(false);
        mRotationUtil = null;
        mHandler.removeCallbacksAndMessages(null);
        mVideoPlayView.pause();
        mVideoPlayView.stopPlayback();
        PLNetworkManager.getInstance().stopDnsCacheService(getContext());
        super.onDestroy();
    }

    @Override
    protected void positiveBtnClick(Callable<Boolean> callable) {
        try{
            if(callable != null && callable.call()) {
                return;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        LPEventManager.getInstance().setUserConfirmUse4G(true);
        startPlay();
    }

    @Override
    protected void negativeBtnClick() {
        // 显示取消加载提示
        mErrorView.show();
        mErrorView.setPromptText(getActivity().getString(R.string.live_cancel_loading));
    }

    @Override
    protected void netWorkStatusChanged(int statusCode) {
        switch (statusCode) {
            case 1:
                if (!LPEventManager.getInstance().isUserConfirmUse4G()) {
                    playPause();
                    mTwoButtonDialog.show();
                    mSingButtonDialog.dismiss();
                }
                break;
            case 2:
                ToastUtils.showShortToast(getActivity().getApplicationContext(), R.string.lp_dialog_network_disconnect);
                playPause();
                break;
            case 3:
                if (mTwoButtonDialog.isShowing()) {
                    mTwoButtonDialog.dismiss();
                }
                restartPlayer();
                break;
            case 4:
                playPause();
                // 弹出单按钮提示框
                mSingButtonDialog.show();

                mTwoButtonDialog.dismiss();
                break;
            case 5:
                if (!LPEventManager.getInstance().isUserConfirmUse4G()) {
                    playPause();
                    mTwoButtonDialog.show();
                    mSingButtonDialog.dismiss();
                } else {
                    restartPlayer();
                }
                break;
            case 6:
                restartPlayer();
                break;
        }
    }

    /**
     * 异步直播地址请求成功返回
     */
    @Override
    public void setLiveRoomPlaySuccess(LiveTotalUrlModel liveModel) {

        // Stores the URLs; the restart resolves which one to play through resetVideoPath.
        mTotalLiveModel = liveModel;
        restartPlayer();
    }

    // 播放失败
    @Override
    public void setLiveRoomPlayFailed(String errorMsg, int errorCode) {
        // Loading is hidden in all cases, but an empty message leaves the error view as it was, so
        // the failure shows nothing.
        mLoadingView.setVisibility(View.GONE);

        if(TextUtils.isEmpty(errorMsg)) {
            return;
        }

        mErrorView.setPromptText(errorMsg);
        mErrorView.show();
    }

    @Override
    public void setPresenter(LivingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handleSignal(LiveCommand liveCommand) {
        String showMsg = null;
        try{
            switch (liveCommand.cmdCode) {
                case 101:
                    int videoId = liveCommand.cmdParams.getInt("videoId");
                    boolean isShow = liveCommand.cmdParams.getBoolean("isShow");
                    showMsg = liveCommand.cmdParams.getString("showMsg");
                    break;
                case 106:
                    showMsg = liveCommand.cmdParams.getString("showMsg");
                    break;
                case 102:
                    videoId = liveCommand.cmdParams.getInt("videoId");
                    showMsg = liveCommand.cmdParams.getString("showMsg");

                    // Only a command for the video on screen triggers a refetch.
                    if(mInfoDescriptionModel.getVideoId() == videoId) {
                        getLiveUrl();
                    }
                    break;
                default:
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(!TextUtils.isEmpty(showMsg)) {
            Toast.makeText(getContext(), showMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
