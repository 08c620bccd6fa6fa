/*
 * Shows the video area for one live item. The fragment reads the live id from its arguments; then,
 * if a model was handed in through setLiveInfo beforehand, updateUI either shows the
 * LiveOverLayout cover (status 3) or builds a definition list from the first video entry and
 * starts the LocalVideoView (status 4). Playback is gated on a mobile connection: unless
 * LPEventManager records that the user accepted mobile data, play, retry, definition switches and
 * some network changes pause the player and show the two-button dialog, whose positive button
 * stores that consent. onPause remembers whether the video was playing, onResume restarts it if
 * so, and onDestroy releases the view.
 */
package com.dravenix.live_android_pro.logic.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.lib.utils.ToastUtils;
import com.github.pwittchen.reactivenetwork.library.ConnectivityStatus;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.LPNetWorkChangeResponseFragment;
import com.dravenix.live_android_pro.manager.LPEventManager;
import com.dravenix.live_android_pro.manager.LPLogicEventManager;
import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;
import com.dravenix.localplayer.LocalVideoView;
import com.dravenix.localplayer.OnPlayerListener;
import com.dravenix.localplayer.bean.DefinitionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LPLiveVideoFragment extends LPNetWorkChangeResponseFragment {

    public static final String BUNDLE_LIVEID = "bundle_liveid";

    /**
     * Read from the arguments under BUNDLE_LIVEID, and stays 0 when there are no arguments.
     */
    private int mLiveId;
    /**
     * Set through setLiveInfo, and it must be set before initData runs, because updateUI is only
     * called from there.
     */
    private LiveInfoDescriptionModel mLiveInfo;
    private LocalVideoView mVideoView;
    private LiveOverLayout mOverLayout;
    /**
     * Refreshed from ReactiveNetwork just before each mobile-data check rather than tracked
     * continuously.
     */
    private ConnectivityStatus mCurrentNetworkStatus = null;
    private Boolean isUserConfirmed = null;
    /**
     * Captured in onPause so that onResume only restarts a video that was playing when the
     * fragment paused.
     */
    private boolean mIsNeedResumePlay = false;
    /**
     * Holds up to three definitions in a fixed order (original, high, low), rebuilt by updateUI
     * and read by startPlay.
     */
    private List<DefinitionItem> mDefinitionList = new ArrayList<>();

    private OnPlayerListener mOnPlayerListener = new OnPlayerListener() {
        @Override
        public void onPause() {
            mVideoView.pause();
        }

        @Override
        public void onPlay() {
            mCurrentNetworkStatus = new ReactiveNetwork().getConnectivityStatus(mActivity, false);
            // Blocks playback on a mobile connection until the user has accepted mobile data,
            // keeping the player paused behind the dialog.
            if (!LPEventManager.getInstance().isUserConfirmUse4G() &&
                    mCurrentNetworkStatus == ConnectivityStatus.MOBILE_CONNECTED) {
                mVideoView.pause();
                mTwoButtonDialog.show();
            } else {
                // With no path set yet, nothing has been loaded, so startPlay picks a definition
                // URL; otherwise the stream already loaded is resumed.
                if (TextUtils.isEmpty(mVideoView.getVideoPath())) {
                    startPlay();
                } else {
                    mVideoView.start();
                }
            }
        }

        @Override
        public void onSeekComplete() {

        }

        @Override
        public void onError(int code, String cause) {

        }

        @Override
        public void onBufferingUpdate(int percent) {

        }

        @Override
        public void onSeekBarChange(int progress) {
            mVideoView.seekTo(progress);
        }

        @Override
        public void onShare() {

        }

        @Override
        public void onBack() {

        }

        @Override
        public void onNextClick() {

        }

        @Override
        public void onSectionClick() {

        }

        @Override
        public void onDefinitionButtonClick() {

        }

        @Override
        public void onRetryClick() {
            mCurrentNetworkStatus = new ReactiveNetwork().getConnectivityStatus(mActivity, false);
            // Applies the same mobile-data gate as onPlay, written the other way round: retry goes
            // through with consent or on any status other than mobile.
            if (LPEventManager.getInstance().isUserConfirmUse4G() ||
                    mCurrentNetworkStatus != ConnectivityStatus.MOBILE_CONNECTED) {
                mVideoView.retryClick();
            } else {
                mVideoView.pause();
                mTwoButtonDialog.show();
            }
        }

        @Override
        public void onHScreenSwitchClick() {

        }

        @Override
        public void onInfo(int what, int extra) {

        }

        @Override
        public void onCompletion() {

        }

        @Override
        public void onVideoSizeChanged(int width, int height) {

        }

        @Override
        public void onLock(boolean isLock) {

        }


        @Override
        public void onDefinitionSelect(DefinitionItem definitionItem) {
            //重新设置播放清晰度
            mCurrentNetworkStatus = new ReactiveNetwork().getConnectivityStatus(mActivity, false);
            // Under the same gate, the chosen definition's URL replaces the current stream.
            if (LPEventManager.getInstance().isUserConfirmUse4G() ||
                    mCurrentNetworkStatus != ConnectivityStatus.MOBILE_CONNECTED) {
                mVideoView.startPlayByDefinition(definitionItem.url);
            } else {
                mVideoView.pause();
                mTwoButtonDialog.show();
            }
        }

        @Override
        public void onFullScreen(boolean isFullScreen) {
            //处理是否全屏时sdk中联动效果
            LPLogicEventManager.sendPlayerFullScreen(isFullScreen);
        }

        @Override
        public void onPrepared() {
            // Touch controls are turned off in initData and turned on only once the player reports
            // that it is prepared.
            mVideoView.setIsTouchWiget(true);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.lp_frag_live_video;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        mVideoView = v.findViewById(R.id.lp_frag_live_video_lvv);
        mOverLayout = v.findViewById(R.id.lp_frag_live_video_over);
        // Sizes the cover to a 16:9 box of the screen width, as computed by getVerticalPlayHeight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getVerticalPlayHeight());
        mOverLayout.setLayoutParams(params);

    }

    @Override
    protected void initListener() {
        mVideoView.setLocalVideoListener(mOnPlayerListener);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLiveId = bundle.getInt(BUNDLE_LIVEID);
        }
        // Starts in portrait, with touch and auto-rotation off; updateUI turns rotation on only
        // for status 4.
        mVideoView.setFullScreen(false);
        mVideoView.setIsTouchWiget(false);
        mVideoView.setRotateViewAuto(false);
        // Only a model handed in through setLiveInfo before this point is rendered; a later
        // setLiveInfo call just stores it.
        if (null != mLiveInfo) {
            updateUI(mLiveInfo);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }


    public void setLiveInfo(LiveInfoDescriptionModel liveInfo) {
        mLiveInfo = liveInfo;
    }

    private void updateUI(LiveInfoDescriptionModel liveInfo) {
        if (liveInfo == null) {
            return;
        }
        // Status 3 shows the cover and status 4 plays the video; 1 and any other value leave the
        // views unchanged.
        switch (liveInfo.liveStatus) {
            case 3:
                mOverLayout.setLiveInfo(liveInfo);
                mOverLayout.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.GONE);
                mVideoView.setRotateViewAuto(false);
                break;
            case 1:
                break;
            case 4:
                mOverLayout.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                mVideoView.setRotateViewAuto(true);
                mVideoView.setTitle(liveInfo.title);
                mVideoView.setIcon(R.drawable.player_sdk_icon_review);
                // The list is cleared first so that a repeated call does not append duplicates.
                // Only the first entry of videoList is used, and each empty URL is skipped: a
                // first entry with only streamUrl and streamUrl_480 yields items "1" and "3".
                mDefinitionList.clear();
                if (null != liveInfo.videoList && liveInfo.videoList.size() > 0) {
                    if (!TextUtils.isEmpty(liveInfo.videoList.get(0).streamUrl)) {
                        mDefinitionList.add(new DefinitionItem("1", getString(R.string.video_definition_origin), liveInfo.videoList.get(0).streamUrl));
                    }
                    if (!TextUtils.isEmpty(liveInfo.videoList.get(0).streamUrl_720)) {
                        mDefinitionList.add(new DefinitionItem("2", getString(R.string.video_definition_high), liveInfo.videoList.get(0).streamUrl_720));
                    }
                    if (!TextUtils.isEmpty(liveInfo.videoList.get(0).streamUrl_480)) {
                        mDefinitionList.add(new DefinitionItem("3", getString(R.string.video_definition_low), liveInfo.videoList.get(0).streamUrl_480));
                    }
                }
                mVideoView.setDefinitionList(mDefinitionList);
                //首次判断当前网络状况，具体逻辑在netWorkStatusChanged()方法中
                mCurrentNetworkStatus = new ReactiveNetwork().getConnectivityStatus(mActivity, false);
                // Playback starts at once unless the device is on mobile without consent. In that
                // case the dialog callback records consent and starts playback, then returns true
                // so that positiveBtnClick skips its own start.
                if (LPEventManager.getInstance().isUserConfirmUse4G() ||
                        mCurrentNetworkStatus != ConnectivityStatus.MOBILE_CONNECTED) {
                    startPlay();
                } else {
                    mTwoButtonDialog.showWithPositiveBtnCallback(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            LPEventManager.getInstance().setUserConfirmUse4G(true);
                            startPlay();
                            return true;
                        }
                    });
                }
                break;
        }
    }

    /**
     * 根据状态开始播放
     */
    private void startPlay() {
        if (null == mLiveInfo) {
            return;
        }
        // Prefers the entry whose title equals the localized high-definition string, and otherwise
        // falls back to the first entry, e.g. the original stream when only the original and low
        // streams exist.
        if (mDefinitionList.size() > 0) {
            for (int i = 0; i < mDefinitionList.size(); i++) {
                if (mDefinitionList.get(i).title.equals(getString(R.string.video_definition_high))) {
                    mVideoView.startPlay(mDefinitionList.get(i).url);
                    mVideoView.setCurrentDefinition(mDefinitionList.get(i));
                    return;
                }
            }
            mVideoView.startPlay(mDefinitionList.get(0).url);
            mVideoView.setCurrentDefinition(mDefinitionList.get(0));
        } else {
            // An empty list, such as a status 4 model with no videoList, shows up as a player
            // error instead of starting playback.
            mVideoView.setError("Error: no url", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != isUserConfirmed && isUserConfirmed) {
            mVideoView.start();
        }
        // Restarts only if playback was running when onPause ran and the view is not already
        // playing.
        if (mIsNeedResumePlay && !mVideoView.isPlaying()) {
            mVideoView.start();
        }
        // Reapplies full-screen mode on return when the view reports that it is full screen.
        if (mVideoView.isFullScreen()) {
            mVideoView.setFullScreen(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records whether playback was running before pausing, so onResume can tell a user pause
        // from a lifecycle pause.
        if (mVideoView.isPlaying()) {
            mIsNeedResumePlay = true;
        } else {
            mIsNeedResumePlay = false;
        }
        mVideoView.pause();
    }

    @Override
    protected void positiveBtnClick(Callable<Boolean> callable) {
        if (callable != null) {
            try {
                // A callable that returns true has handled the click itself. A null callable, a
                // false result or a thrown exception falls through to storing consent and resuming
                // playback.
                if (callable.call()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LPEventManager.getInstance().setUserConfirmUse4G(true);
        mVideoView.start();
    }

    @Override
    protected void negativeBtnClick() {
        // On decline, the player is put into state 0 rather than paused, and no consent is
        // recorded.
        mVideoView.setStateAndUi(0);
    }

    @Override
    protected void netWorkStatusChanged(int connectivityStatus) {
        // Reacts only while the loaded item has status 4, the case in which updateUI set up
        // playback. Codes 1 and 5 go through the mobile-data gate, 3 and 6 resume directly (3 also
        // closes the two-button dialog), 2 shows a toast and pauses, and 4 pauses and swaps the
        // two-button dialog for the single-button one.
        if (mLiveInfo != null && mLiveInfo.liveStatus == 4) {
            switch (connectivityStatus) {
                case 1:
                    if (LPEventManager.getInstance().isUserConfirmUse4G()) {
                        mVideoView.start();
                    } else {
                        mVideoView.pause();
                        mTwoButtonDialog.show();
                        mSingButtonDialog.dismiss();
                    }
                    break;
                case 3:
                    if (mTwoButtonDialog.isShowing()) {
                        mTwoButtonDialog.dismiss();
                    }
                    mVideoView.start();
                    break;
                case 2:
                    ToastUtils.showShortToast(getActivity().getApplicationContext(), R.string.lp_dialog_network_disconnect);
                    mVideoView.pause();
                    break;
                case 5:
                    if (LPEventManager.getInstance().isUserConfirmUse4G()) {
                        mVideoView.start();
                    } else {
                        mVideoView.pause();
                        mTwoButtonDialog.show();
                        mSingButtonDialog.dismiss();
                    }
                    break;
                case 6:
                    mVideoView.start();
                    break;
                case 4:
                    mVideoView.pause();
                    mTwoButtonDialog.dismiss();
                    mSingButtonDialog.show();
                    break;
            }
        }
    }


    /**
     * 获得竖向时的视频播放区域的高度
     */
    private int getVerticalPlayHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division runs before the multiply, so a 1080-pixel width gives 1080 / 16 = 67,
        // times 9 = 603, slightly under the exact 607.5.
        return displayMetrics.widthPixels / 16 * 9;
    }

}
