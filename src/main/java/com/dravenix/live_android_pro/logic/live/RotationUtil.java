/*
 * Turns orientation sensor readings into switches between portrait and two landscape modes, made
 * through AutoRotation.setFullScreen. mIsLand records the current mode, so readings inside the
 * current band make no further callback. While mClick is set, a matching reading only records the
 * new mode and clears the flag instead of calling back. The listener starts disabled:
 * setEnable(true) starts readings and releaseListener stops them.
 */
package com.dravenix.live_android_pro.logic.live;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class RotationUtil {
    private AutoRotation mAutoRotation;
    private OrientationEventListener orientationEventListener;
    /**
     * 1 for portrait and 0 for either landscape mode; it starts as portrait.
     */
    private int screenType = 1;
    private boolean mEnable = true;
    /**
     * 0 is portrait, 1 is the 230 to 310 degree band, and 2 is the 30 to 95 degree band.
     */
    private int mIsLand;
    private boolean mClick, mClickPort, mClickLand;


    public RotationUtil(Context context, AutoRotation autoRotation) {
        mAutoRotation = autoRotation;
        init(context);
    }


    private void init(final Context context) {
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int rotation) {
                // The setting is read on every reading, so toggling system auto-rotate takes
                // effect without registering the listener again.
                boolean autoRotateOn = (Settings.System.getInt(context.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
                //如果系统自动旋转关闭并且当前是竖屏，则不处理
                if (!autoRotateOn && mIsLand == 0) {
                    // With auto-rotate off, portrait stays locked, but from landscape the sensor
                    // can still bring the player back to portrait.
                    return;
                }
                //0到30度或330度以上：竖屏
                if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330)) {
                    //此时竖屏状态 再次拨向竖屏
                    if (mClick) {
                        // 此时如果是横屏不可转为竖屏 除非点击了切换
                        if (mIsLand > 0 && !mClickLand) {
                            return;
                        }
                        // 点击只做一次不循环否则其他角度不再作为横屏
                        mClickPort = true;
                        mClick = false;
                        mIsLand = 0;
                        return;
                    }
                    //如果不是竖屏
                    if (mIsLand > 0) {
                        screenType = 1;
                        mAutoRotation.setFullScreen(false, 1);
                        mIsLand = 0;
                        mClick = false;
                    }
                    //230到310度：横屏
                } else if (((rotation >= 230) && (rotation <= 310))) {

                    if (mClick) {
                        //一次自动切换 切换过后就不能继续自动切换了 否则由竖屏转为横屏后其他角度就不再是竖屏了
                        if (mIsLand != 1 && !mClickPort) {
                            return;
                        }
                        mClickLand = true;
                        mClick = false;
                        mIsLand = 1;
                        return;
                    }
                    // 如果不是此方向的横屏
                    if (mIsLand != 1) {
                        // From portrait or reverse landscape, for example a reading of 270 while
                        // mIsLand is 0, this calls setFullScreen(true, 0) once; later readings in
                        // the band skip it because mIsLand is now 1.
                        screenType = 0;
                        mAutoRotation.setFullScreen(true, 0);
                        mIsLand = 1;
                        mClick = false;
                    }
                    //30到95度：反向横屏
                } else if ((rotation > 30) && (rotation < 95)) {
                    //一次自动切换 切换过后就不能继续自动切换了 否则由竖屏转为横屏后其他角度就不再是竖屏了
                    if (mClick) {
                        // Same rule as the 230 to 310 band: during a click the mode is recorded
                        // only if it is already 2 or mClickPort is set.
                        if (mIsLand != 2 && !mClickPort) {
                            return;
                        }
                        mClickLand = true;
                        mClick = false;
                        mIsLand = 2;
                        return;
                    }
                    if (mIsLand != 2) {
                        screenType = 0;
                        mAutoRotation.setFullScreen(true, 8);
                        mIsLand = 2;
                        mClick = false;
                    }

                }
            }
        };
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        // mEnable is kept apart from the listener so that isEnable reports the last request.
        mEnable = enable;
        if (mEnable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public void releaseListener() {
        if (orientationEventListener != null) {
            // Stops readings like setEnable(false) but leaves mEnable untouched, so isEnable can
            // still return true afterwards.
            orientationEventListener.disable();
        }
    }

}
