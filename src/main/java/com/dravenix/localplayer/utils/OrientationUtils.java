/*
 * Watches device rotation through an OrientationEventListener and toggles the video view's
 * full-screen state, with setEnable starting or stopping the sensor updates. Each reading is
 * ignored when it is unknown or when the player's screen lock is on. A portrait reading leaves
 * full screen whatever the system auto-rotate setting says. A landscape reading enters full screen
 * only when auto-rotate is on.
 */
package com.dravenix.localplayer.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.dravenix.localplayer.LocalVideoView;

/**
 * 跟随手机方向切换播放器全屏：横过来进入全屏，竖回去退出全屏；锁屏时不切换。
 */
public class OrientationUtils {

    private final Activity mActivity;
    private final LocalVideoView mVideoView;
    private final OrientationEventListener mListener;

    public OrientationUtils(Activity activity, LocalVideoView videoView) {
        mActivity = activity;
        mVideoView = videoView;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN || mVideoView.isScreenLocked()) {
                    return;
                }
                boolean autoRotateOn = Settings.System.getInt(mActivity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                // Portrait is within 30 degrees of upright, e.g. 10 or 345. Landscape covers 230
                // to 310 and 31 to 94. Readings in between (95 to 229, 311 to 329) change nothing,
                // which keeps the state from flipping near the boundaries.
                boolean portrait = rotation <= 30 || rotation >= 330;
                boolean landscape = (rotation >= 230 && rotation <= 310) || (rotation > 30 && rotation < 95);
                if (portrait && mVideoView.isFullScreen()) {
                    mVideoView.setFullScreen(false);
                } else if (landscape && autoRotateOn && !mVideoView.isFullScreen()) {
                    mVideoView.setFullScreen(true);
                }
            }
        };
    }

    /**
     * The constructor does not enable the listener, so nothing happens until setEnable(true).
     */
    public void setEnable(boolean enable) {
        if (enable) {
            mListener.enable();
        } else {
            mListener.disable();
        }
    }
}
